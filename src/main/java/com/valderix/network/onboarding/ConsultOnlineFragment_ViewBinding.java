/*
 * Connects the views of an online-consultation screen to a ConsultOnlineFragment's fields and
 * sends taps on some of them to the fragment's handler methods. The constructor finds each view by
 * id inside the given source view, checks its type, and stores it in the matching target field.
 * For each clickable view it also attaches a debouncing listener that calls one no-argument
 * handler on the target. It keeps its own copy of every clickable view so that unbind can remove
 * those listeners later. unbind may run only once: it clears the target's fields and the
 * listeners, and any later call throws.
 */
package com.valderix.network.onboarding;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valderix.im4a.widget.CustomFontTextView;
import com.valderix.network.R;

public class ConsultOnlineFragment_ViewBinding implements Unbinder {
  /**
   * Stays set from construction until unbind, which uses null here as its marker that the bindings
   * were already cleared and checks it before doing anything else.
   */
  private ConsultOnlineFragment target;

  /**
   * Each field like this one holds a view that received a listener. It is kept apart from the
   * target's fields so unbind can still reach the view to detach its listener after those fields
   * are set to null.
   */
  private View txtDoneView;

  private View layoutWhatsappDoctorCodeShareView;

  private View txtDownloadWhatsappImageView;

  private View txtShareWhatsappCodeView;

  private View txtShareWhatsappStatusView;

  private View txtShareViaEmailView;

  private View txtShareViaSmsView;

  private View txtShareViaSmsValderixView;

  private View txtShareViaOtherMediumsView;

  private View imgVWVideoView;

  private View txtHowShareViaOtherMediumsView;

  private View txtHowShareViaSmsValderixView;

  private View txtHowShareViaSmsView;

  private View txtHowShareViaEmailView;

  private View txtHowShareWhatsappStatusView;

  private View txtHowShareWhatsappCodeView;

  private View txtLearnMoreView;

  /**
   * Every id used below must exist in source, or Utils throws IllegalStateException, with the
   * quoted description naming the field and handler in the message. A view of the wrong class
   * fails the same way. Binding runs top to bottom, so a failure partway leaves the earlier target
   * fields assigned and no binding object is returned.
   */
  public ConsultOnlineFragment_ViewBinding(final ConsultOnlineFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView returns a plain View here instead of the typed lookup, because the same
    // untyped view is needed twice: once for the cast into the field and once for attaching the
    // listener.
    view = Utils.findRequiredView(source, R.id.txt_done, "field 'txtDone' and method 'onViewClicked'");
    target.txtDone = Utils.castView(view, R.id.txt_done, "field 'txtDone'", CustomFontTextView.class);
    // Saved so unbind can detach the listener. Nulling target.txtDone alone would leave the
    // listener in place.
    txtDoneView = view;
    // Butterknife's debouncing listener ignores a click that arrives while an earlier debounced
    // click is still being handled. This stops a quick double tap from running the handler twice.
    // doClick runs instead of onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view p0 is ignored and the handler takes no arguments, so the fragment can
        // only tell views apart because each view is wired to its own handler. The anonymous
        // listener captures the constructor's target parameter, so the view holds a reference to
        // the fragment until unbind removes the listener.
        target.onViewClicked();
      }
    });
    // Views that need no listener use findRequiredViewAsType, which combines the lookup and the
    // cast and keeps no separate View reference.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CardView.class);
    // The separators are bound as plain View with no cast, so any widget class in the layout
    // satisfies these ids.
    target.seperator = Utils.findRequiredView(source, R.id.seperator, "field 'seperator'");
    target.txtHeadingWhatsapp = Utils.findRequiredViewAsType(source, R.id.txt_heading_whatsapp, "field 'txtHeadingWhatsapp'", CustomFontTextView.class);
    target.txtWhatsappExplain = Utils.findRequiredViewAsType(source, R.id.txt_whatsapp_explain, "field 'txtWhatsappExplain'", CustomFontTextView.class);
    // This text view only displays the code. Taps meant to share it are bound to the layout id on
    // the next binding, not to this view.
    target.txtDoctorCode = Utils.findRequiredViewAsType(source, R.id.txt_doctor_code, "field 'txtDoctorCode'", CustomFontTextView.class);
    view = Utils.findRequiredView(source, R.id.layout_whatsapp_doctor_code_share, "field 'layoutWhatsappDoctorCodeShare' and method 'onShareDoctorCodeClicked'");
    // The layout element for this id must be a LinearLayout or a subclass, or castView throws.
    // Changing it to another container class in the layout requires changing this class too.
    target.layoutWhatsappDoctorCodeShare = Utils.castView(view, R.id.layout_whatsapp_doctor_code_share, "field 'layoutWhatsappDoctorCodeShare'", LinearLayout.class);
    layoutWhatsappDoctorCodeShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShareDoctorCodeClicked();
      }
    });
    target.layoutWhatsAppCode = Utils.findRequiredViewAsType(source, R.id.layout_whats_app_code, "field 'layoutWhatsAppCode'", LinearLayout.class);
    target.txtHowItWorks = Utils.findRequiredViewAsType(source, R.id.txt_how_it_works, "field 'txtHowItWorks'", CustomFontTextView.class);
    target.txtHowItWorksExplain = Utils.findRequiredViewAsType(source, R.id.txt_how_it_works_explain, "field 'txtHowItWorksExplain'", CustomFontTextView.class);
    target.seperator11 = Utils.findRequiredView(source, R.id.seperator11, "field 'seperator11'");
    target.txtHeading = Utils.findRequiredViewAsType(source, R.id.txt_heading, "field 'txtHeading'", CustomFontTextView.class);
    // Although the handler name says Layout, the listener goes on the text view with id
    // txt_download_whatsapp_image. Whatever encloses that view gets no click handling from this
    // class.
    view = Utils.findRequiredView(source, R.id.txt_download_whatsapp_image, "field 'txtDownloadWhatsappImage' and method 'onLayoutDownloadWhatsappImageClicked'");
    target.txtDownloadWhatsappImage = Utils.castView(view, R.id.txt_download_whatsapp_image, "field 'txtDownloadWhatsappImage'", CustomFontTextView.class);
    txtDownloadWhatsappImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLayoutDownloadWhatsappImageClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_share_whatsapp_code, "field 'txtShareWhatsappCode' and method 'onLayoutShareWhatsappCodeClicked'");
    target.txtShareWhatsappCode = Utils.castView(view, R.id.txt_share_whatsapp_code, "field 'txtShareWhatsappCode'", CustomFontTextView.class);
    txtShareWhatsappCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLayoutShareWhatsappCodeClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_share_whatsapp_status, "field 'txtShareWhatsappStatus' and method 'onLayoutShareWhatsappStatusClicked'");
    target.txtShareWhatsappStatus = Utils.castView(view, R.id.txt_share_whatsapp_status, "field 'txtShareWhatsappStatus'", CustomFontTextView.class);
    txtShareWhatsappStatusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLayoutShareWhatsappStatusClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_share_via_email, "field 'txtShareViaEmail' and method 'onLayoutShareViaEmailClicked'");
    target.txtShareViaEmail = Utils.castView(view, R.id.txt_share_via_email, "field 'txtShareViaEmail'", CustomFontTextView.class);
    txtShareViaEmailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLayoutShareViaEmailClicked();
      }
    });
    // The SMS option and the SMS Valderix option on the next binding use separate ids and separate
    // handlers, so each one can behave differently.
    view = Utils.findRequiredView(source, R.id.txt_share_via_sms, "field 'txtShareViaSms' and method 'onLayoutShareViaSmsClicked'");
    target.txtShareViaSms = Utils.castView(view, R.id.txt_share_via_sms, "field 'txtShareViaSms'", CustomFontTextView.class);
    txtShareViaSmsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLayoutShareViaSmsClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_share_via_sms_valderix, "field 'txtShareViaSmsValderix' and method 'onLayoutShareViaSmsValderixClicked'");
    target.txtShareViaSmsValderix = Utils.castView(view, R.id.txt_share_via_sms_valderix, "field 'txtShareViaSmsValderix'", CustomFontTextView.class);
    txtShareViaSmsValderixView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLayoutShareViaSmsValderixClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_share_via_other_mediums, "field 'txtShareViaOtherMediums' and method 'onLayoutShareViaOtherMediumsClicked'");
    target.txtShareViaOtherMediums = Utils.castView(view, R.id.txt_share_via_other_mediums, "field 'txtShareViaOtherMediums'", CustomFontTextView.class);
    txtShareViaOtherMediumsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLayoutShareViaOtherMediumsClicked();
      }
    });
    // layoutTellYourPatients, like the other layouts bound with the typed lookup, gets no listener
    // and is bound only so the fragment can reach it.
    target.layoutTellYourPatients = Utils.findRequiredViewAsType(source, R.id.layout_tell_your_patients, "field 'layoutTellYourPatients'", LinearLayout.class);
    target.txtHeading2 = Utils.findRequiredViewAsType(source, R.id.txt_heading2, "field 'txtHeading2'", CustomFontTextView.class);
    target.seperator1 = Utils.findRequiredView(source, R.id.seperator1, "field 'seperator1'");
    target.txtHeading3 = Utils.findRequiredViewAsType(source, R.id.txt_heading3, "field 'txtHeading3'", CustomFontTextView.class);
    target.seperator3 = Utils.findRequiredView(source, R.id.seperator3, "field 'seperator3'");
    target.txtHeading4 = Utils.findRequiredViewAsType(source, R.id.txt_heading4, "field 'txtHeading4'", CustomFontTextView.class);
    // Besides the share layout, this is the one clickable view bound as something other than
    // CustomFontTextView. The view with id imgVW_Video must be an ImageView or a subclass.
    view = Utils.findRequiredView(source, R.id.imgVW_Video, "field 'imgVWVideo' and method 'onImgVWVideoClicked'");
    target.imgVWVideo = Utils.castView(view, R.id.imgVW_Video, "field 'imgVWVideo'", ImageView.class);
    imgVWVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImgVWVideoClicked();
      }
    });
    target.seperator4 = Utils.findRequiredView(source, R.id.seperator4, "field 'seperator4'");
    // The numbered headings, dots and separators from here on are display-only. They are bound
    // only so the fragment can change them, and none of them gets a listener.
    target.txtHeading5 = Utils.findRequiredViewAsType(source, R.id.txt_heading5, "field 'txtHeading5'", CustomFontTextView.class);
    target.txtDot = Utils.findRequiredViewAsType(source, R.id.txt_dot, "field 'txtDot'", CustomFontTextView.class);
    target.txtHeading6 = Utils.findRequiredViewAsType(source, R.id.txt_heading6, "field 'txtHeading6'", CustomFontTextView.class);
    target.seperator5 = Utils.findRequiredView(source, R.id.seperator5, "field 'seperator5'");
    target.txtHeading7 = Utils.findRequiredViewAsType(source, R.id.txt_heading7, "field 'txtHeading7'", CustomFontTextView.class);
    target.txtDot1 = Utils.findRequiredViewAsType(source, R.id.txt_dot1, "field 'txtDot1'", CustomFontTextView.class);
    target.txtHeading8 = Utils.findRequiredViewAsType(source, R.id.txt_heading8, "field 'txtHeading8'", CustomFontTextView.class);
    target.seperator6 = Utils.findRequiredView(source, R.id.seperator6, "field 'seperator6'");
    target.txtHeading9 = Utils.findRequiredViewAsType(source, R.id.txt_heading9, "field 'txtHeading9'", CustomFontTextView.class);
    target.txtHeading10 = Utils.findRequiredViewAsType(source, R.id.txt_heading10, "field 'txtHeading10'", CustomFontTextView.class);
    target.seperator7 = Utils.findRequiredView(source, R.id.seperator7, "field 'seperator7'");
    target.txtHeading11 = Utils.findRequiredViewAsType(source, R.id.txt_heading11, "field 'txtHeading11'", CustomFontTextView.class);
    target.txtHeading12 = Utils.findRequiredViewAsType(source, R.id.txt_heading12, "field 'txtHeading12'", CustomFontTextView.class);
    // These target fields use underscore names, unlike the camel-case fields above. The
    // description strings repeat those names so that error messages point to the right field.
    view = Utils.findRequiredView(source, R.id.txt_how_share_via_other_mediums, "field 'txt_how_share_via_other_mediums' and method 'onHowToShareOtherMediumClicked'");
    target.txt_how_share_via_other_mediums = Utils.castView(view, R.id.txt_how_share_via_other_mediums, "field 'txt_how_share_via_other_mediums'", CustomFontTextView.class);
    txtHowShareViaOtherMediumsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Each how-to-share view has its own handler, distinct from the matching share action
        // above, so explaining an option and performing it stay separate.
        target.onHowToShareOtherMediumClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_how_share_via_sms_valderix, "field 'txt_how_share_via_sms_valderix' and method 'onHowToShareSMSViaValderixClicked'");
    target.txt_how_share_via_sms_valderix = Utils.castView(view, R.id.txt_how_share_via_sms_valderix, "field 'txt_how_share_via_sms_valderix'", CustomFontTextView.class);
    txtHowShareViaSmsValderixView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHowToShareSMSViaValderixClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_how_share_via_sms, "field 'txt_how_share_via_sms' and method 'onHowToShareSMSClicked'");
    target.txt_how_share_via_sms = Utils.castView(view, R.id.txt_how_share_via_sms, "field 'txt_how_share_via_sms'", CustomFontTextView.class);
    txtHowShareViaSmsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHowToShareSMSClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_how_share_via_email, "field 'txt_how_share_via_email' and method 'onHowToShareViaEmailClicked'");
    target.txt_how_share_via_email = Utils.castView(view, R.id.txt_how_share_via_email, "field 'txt_how_share_via_email'", CustomFontTextView.class);
    txtHowShareViaEmailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHowToShareViaEmailClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_how_share_whatsapp_status, "field 'txt_how_share_whatsapp_status' and method 'onHowToShareViaWhatsappStatusClicked'");
    target.txt_how_share_whatsapp_status = Utils.castView(view, R.id.txt_how_share_whatsapp_status, "field 'txt_how_share_whatsapp_status'", CustomFontTextView.class);
    txtHowShareWhatsappStatusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHowToShareViaWhatsappStatusClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_how_share_whatsapp_code, "field 'txt_how_share_whatsapp_code' and method 'onHowToShareViaWhatsappCodeClicked'");
    target.txt_how_share_whatsapp_code = Utils.castView(view, R.id.txt_how_share_whatsapp_code, "field 'txt_how_share_whatsapp_code'", CustomFontTextView.class);
    txtHowShareWhatsappCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHowToShareViaWhatsappCodeClicked();
      }
    });
    // The last listener is attached here. Its stored view, txtLearnMoreView, is also the last one
    // released in unbind, so the two lists line up in the same order.
    view = Utils.findRequiredView(source, R.id.txt_learn_more, "field 'txt_learn_more' and method 'onLearnClicked'");
    target.txt_learn_more = Utils.castView(view, R.id.txt_learn_more, "field 'txt_learn_more'", CustomFontTextView.class);
    txtLearnMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLearnClicked();
      }
    });
  }

  /**
   * Example: the first call clears everything. A second call finds this.target already null and
   * throws IllegalStateException with the message Bindings already cleared., instead of silently
   * doing nothing.
   */
  @Override
  public void unbind() {
    // The local copy keeps access to the fragment after the field below is set to null, and that
    // field is what marks the binding as spent.
    ConsultOnlineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the fragment's view fields to null stops it from keeping the view tree alive after
    // the views are torn down. Fragment code that reads these fields after unbind will see null.
    target.txtDone = null;
    target.toolbar = null;
    target.seperator = null;
    target.txtHeadingWhatsapp = null;
    target.txtWhatsappExplain = null;
    target.txtDoctorCode = null;
    target.layoutWhatsappDoctorCodeShare = null;
    target.layoutWhatsAppCode = null;
    target.txtHowItWorks = null;
    target.txtHowItWorksExplain = null;
    target.seperator11 = null;
    target.txtHeading = null;
    target.txtDownloadWhatsappImage = null;
    target.txtShareWhatsappCode = null;
    target.txtShareWhatsappStatus = null;
    target.txtShareViaEmail = null;
    target.txtShareViaSms = null;
    target.txtShareViaSmsValderix = null;
    target.txtShareViaOtherMediums = null;
    target.layoutTellYourPatients = null;
    target.txtHeading2 = null;
    target.seperator1 = null;
    target.txtHeading3 = null;
    target.seperator3 = null;
    target.txtHeading4 = null;
    target.imgVWVideo = null;
    target.seperator4 = null;
    target.txtHeading5 = null;
    target.txtDot = null;
    target.txtHeading6 = null;
    target.seperator5 = null;
    target.txtHeading7 = null;
    target.txtDot1 = null;
    target.txtHeading8 = null;
    target.seperator6 = null;
    target.txtHeading9 = null;
    target.txtHeading10 = null;
    target.seperator7 = null;
    target.txtHeading11 = null;
    target.txtHeading12 = null;
    target.txt_how_share_via_other_mediums = null;
    target.txt_how_share_via_sms_valderix = null;
    target.txt_how_share_via_sms = null;
    target.txt_how_share_via_email = null;
    target.txt_how_share_whatsapp_status = null;
    target.txt_how_share_whatsapp_code = null;
    target.txt_learn_more = null;

    // Detaching each listener matters because every anonymous listener still refers to the
    // fragment. Without this step, a retained view would keep the fragment reachable and could
    // deliver clicks to it after unbind.
    txtDoneView.setOnClickListener(null);
    // Releasing the saved view drops this object's own hold on the view tree, so a binding object
    // that is kept alive does not keep the views in memory.
    txtDoneView = null;
    layoutWhatsappDoctorCodeShareView.setOnClickListener(null);
    layoutWhatsappDoctorCodeShareView = null;
    txtDownloadWhatsappImageView.setOnClickListener(null);
    txtDownloadWhatsappImageView = null;
    txtShareWhatsappCodeView.setOnClickListener(null);
    txtShareWhatsappCodeView = null;
    txtShareWhatsappStatusView.setOnClickListener(null);
    txtShareWhatsappStatusView = null;
    txtShareViaEmailView.setOnClickListener(null);
    txtShareViaEmailView = null;
    txtShareViaSmsView.setOnClickListener(null);
    txtShareViaSmsView = null;
    txtShareViaSmsValderixView.setOnClickListener(null);
    txtShareViaSmsValderixView = null;
    txtShareViaOtherMediumsView.setOnClickListener(null);
    txtShareViaOtherMediumsView = null;
    imgVWVideoView.setOnClickListener(null);
    imgVWVideoView = null;
    txtHowShareViaOtherMediumsView.setOnClickListener(null);
    txtHowShareViaOtherMediumsView = null;
    txtHowShareViaSmsValderixView.setOnClickListener(null);
    txtHowShareViaSmsValderixView = null;
    txtHowShareViaSmsView.setOnClickListener(null);
    txtHowShareViaSmsView = null;
    txtHowShareViaEmailView.setOnClickListener(null);
    txtHowShareViaEmailView = null;
    txtHowShareWhatsappStatusView.setOnClickListener(null);
    txtHowShareWhatsappStatusView = null;
    txtHowShareWhatsappCodeView.setOnClickListener(null);
    txtHowShareWhatsappCodeView = null;
    // Last pair. Every stored view must be non-null here, which holds because the constructor
    // either assigned every one of them or threw before this object was returned.
    txtLearnMoreView.setOnClickListener(null);
    txtLearnMoreView = null;
  }
}
