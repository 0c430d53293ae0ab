/*
 * Connects the chat fragment to the views of its inflated layout. The constructor looks up each
 * required view by id, casts it into a field on the fragment, and attaches listeners that forward
 * clicks, touches and text edits to the fragment's handler methods. Each view that carries a
 * listener is also kept in a field of this object, so unbind can detach the listeners later. The
 * constructor must run before the fragment uses any bound field, and unbind may run only once
 * after that; a second call throws.
 */
package com.valderix.im4a.fragment;

import android.annotation.SuppressLint;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valderix.im4a.R;
import com.valderix.im4a.widget.CustomFontTextView;
import com.valderix.im4a.widget.ValderixNotificationTextView;
import com.valderix.im4a.widget.indicator.AVLoadingIndicatorView;

public class FragmentChat_ViewBinding implements Unbinder {
  /**
   * The fragment that receives the views; unbind sets it to null, which is what makes a second
   * unbind fail.
   */
  private FragmentChat target;

  /**
   * Views that carry listeners are held here apart from the fragment's fields, because unbind
   * nulls the fragment's fields first and still needs these views to remove the listeners.
   */
  private View buttonUploadView;
  /**
   * Kept so the same watcher instance can be removed in unbind, since removeTextChangedListener
   * only removes the instance that was added.
   */
  private TextWatcher etChatMessageTextWatcher;
  private View etChatMessageView;
  private View buttonSendView;
  private View recyclerVwChatView;
  private View txtVwBookAppointmentView;
  private View txtVwDirectionsView;
  private View txtVwFollowupView;
  private View txtVwFileView;
  private View txtVwPackageView;
  private View txtVwPrescriptionView;
  private View txtVwLabTestView;
  private View txtVwAskForPaymentView;

  /**
   * Touch listeners are set on views without calling performClick, which is what the suppressed
   * lint check warns about.
   */
  @SuppressLint("ClickableViewAccessibility")
  public FragmentChat_ViewBinding(final FragmentChat target, View source) {
    // Stored so unbind can reach the fragment; the listeners below capture the final constructor
    // parameter instead, so they keep pointing at the fragment until they are detached.
    this.target = target;

    // One scratch variable, reused for each view that needs both a typed field and a listener.
    View view;
    // Butter Knife's required lookup throws an exception that quotes the description string when
    // the id is absent from source, so every id used here must exist in the layout.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.button_chat_upload, "field 'buttonUpload' and method 'onButtonChatUploadClicked'");
    // castView checks the found view against the given class and reports the field named in the
    // description if the type does not match.
    target.buttonUpload = Utils.castView(view, R.id.button_chat_upload, "field 'buttonUpload'", ImageView.class);
    buttonUploadView = view;
    // Butter Knife's debouncing listener filters rapid repeated taps before doClick reaches the
    // fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonChatUploadClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_chat_message, "field 'etChatMessage' and method 'onTextChanged'");
    target.etChatMessage = Utils.castView(view, R.id.tv_chat_message, "field 'etChatMessage'", EditText.class);
    etChatMessageView = view;
    // Only onTextChanged is forwarded, and it passes the full current text; the before and after
    // callbacks are left empty.
    etChatMessageTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onTextChanged(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(etChatMessageTextWatcher);
    target.buttonAudioIcon = Utils.findRequiredViewAsType(source, R.id.button_chat_audio_icon, "field 'buttonAudioIcon'", ImageView.class);
    target.tvChatAudioTiming = Utils.findRequiredViewAsType(source, R.id.tv_chat_audio_timing, "field 'tvChatAudioTiming'", TextView.class);
    target.layoutBottomOptions = Utils.findRequiredViewAsType(source, R.id.layout_bottom_options, "field 'layoutBottomOptions'", RelativeLayout.class);
    // The send button gets both a click listener and a touch listener, and the touch listener is
    // consulted first.
    view = Utils.findRequiredView(source, R.id.floatingActionButton, "field 'buttonSend', method 'onFloatingActionButtonClicked', and method 'onSendTouch'");
    target.buttonSend = Utils.castView(view, R.id.floatingActionButton, "field 'buttonSend'", FloatingActionButton.class);
    buttonSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFloatingActionButtonClicked();
      }
    });
    // In Android, if onSendTouch returns true the event is consumed and the button's own touch
    // handling is skipped, including the click that would reach onFloatingActionButtonClicked.
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.onSendTouch(p1);
      }
    });
    target.notificationTextview = Utils.findRequiredViewAsType(source, R.id.valderixNotificationTextView, "field 'notificationTextview'", ValderixNotificationTextView.class);
    view = Utils.findRequiredView(source, R.id.listView_chat_messages, "field 'recyclerVw_chat' and method 'onTouch'");
    target.recyclerVw_chat = Utils.castView(view, R.id.listView_chat_messages, "field 'recyclerVw_chat'", RecyclerView.class);
    recyclerVwChatView = view;
    // The fragment's onTouch result decides whether the list consumes the event; when it returns
    // true, the RecyclerView's own onTouchEvent is skipped for that event.
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.onTouch(p1);
      }
    });
    // The eight option labels that follow share one pattern: look up the view, cast it to
    // CustomFontTextView, remember the view, and attach a click listener that calls the matching
    // fragment method.
    view = Utils.findRequiredView(source, R.id.txtVw_bookAppointment, "field 'txtVwBookAppointment' and method 'onTxtVwBookAppointmentClicked'");
    target.txtVwBookAppointment = Utils.castView(view, R.id.txtVw_bookAppointment, "field 'txtVwBookAppointment'", CustomFontTextView.class);
    txtVwBookAppointmentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTxtVwBookAppointmentClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.txtVw_directions, "field 'txtVwDirections' and method 'onTxtVwDirectionsClicked'");
    target.txtVwDirections = Utils.castView(view, R.id.txtVw_directions, "field 'txtVwDirections'", CustomFontTextView.class);
    txtVwDirectionsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTxtVwDirectionsClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.txtVw_followup, "field 'txtVwFollowup' and method 'onTxtVwFollowupClicked'");
    target.txtVwFollowup = Utils.castView(view, R.id.txtVw_followup, "field 'txtVwFollowup'", CustomFontTextView.class);
    txtVwFollowupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTxtVwFollowupClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.txtVw_file, "field 'txtVwFile' and method 'onTxtVwFileClicked'");
    target.txtVwFile = Utils.castView(view, R.id.txtVw_file, "field 'txtVwFile'", CustomFontTextView.class);
    txtVwFileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTxtVwFileClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.txtVw_package, "field 'txtVwPackage' and method 'onTxtVwPackageClicked'");
    target.txtVwPackage = Utils.castView(view, R.id.txtVw_package, "field 'txtVwPackage'", CustomFontTextView.class);
    txtVwPackageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTxtVwPackageClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.txtVw_prescription, "field 'txtVwPrescription' and method 'onTxtVwPrescriptionClicked'");
    target.txtVwPrescription = Utils.castView(view, R.id.txtVw_prescription, "field 'txtVwPrescription'", CustomFontTextView.class);
    txtVwPrescriptionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTxtVwPrescriptionClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.txtVw_labTest, "field 'txtVwLabTest' and method 'onTxtVwLabTestClicked'");
    target.txtVwLabTest = Utils.castView(view, R.id.txtVw_labTest, "field 'txtVwLabTest'", CustomFontTextView.class);
    txtVwLabTestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTxtVwLabTestClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.txtVw_askForPayment, "field 'txtVwAskForPayment' and method 'onTxtVwAskForPaymentClicked'");
    target.txtVwAskForPayment = Utils.castView(view, R.id.txtVw_askForPayment, "field 'txtVwAskForPayment'", CustomFontTextView.class);
    txtVwAskForPaymentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTxtVwAskForPaymentClicked();
      }
    });
    // The remaining views get fields only and no listeners, so unbind has nothing to detach for
    // them.
    target.chatExtraOptions = Utils.findRequiredViewAsType(source, R.id.chat_extra_options, "field 'chatExtraOptions'", CardView.class);
    target.progressGettingData = Utils.findRequiredViewAsType(source, R.id.progress_gettingData, "field 'progressGettingData'", AVLoadingIndicatorView.class);
    target.progressGetDoctorChats = Utils.findRequiredViewAsType(source, R.id.progress_get_doctor_chats, "field 'progressGetDoctorChats'", ProgressBar.class);
    target.relLytChat = Utils.findRequiredViewAsType(source, R.id.relLyt_chat, "field 'relLytChat'", ConstraintLayout.class);
  }

  /**
   * Releases the fragment's view references and detaches every listener the constructor attached,
   * so the views and the fragment no longer point at each other through this binding.
   */
  @Override
  public void unbind() {
    FragmentChat target = this.target;
    // Because target is cleared right after this check, a repeated call throws here instead of
    // running the teardown twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments, any fragment code that reads a bound view gets null, so nothing may
    // touch these fields after unbind.
    target.imageView = null;
    target.buttonUpload = null;
    target.etChatMessage = null;
    target.buttonAudioIcon = null;
    target.tvChatAudioTiming = null;
    target.layoutBottomOptions = null;
    target.buttonSend = null;
    target.notificationTextview = null;
    target.recyclerVw_chat = null;
    target.txtVwBookAppointment = null;
    target.txtVwDirections = null;
    target.txtVwFollowup = null;
    target.txtVwFile = null;
    target.txtVwPackage = null;
    target.txtVwPrescription = null;
    target.txtVwLabTest = null;
    target.txtVwAskForPayment = null;
    target.chatExtraOptions = null;
    target.progressGettingData = null;
    target.progressGetDoctorChats = null;
    target.relLytChat = null;

    // Each anonymous listener holds the fragment, so a view that outlives the binding would keep
    // the fragment reachable unless its listener is cleared here.
    buttonUploadView.setOnClickListener(null);
    buttonUploadView = null;
    ((TextView) etChatMessageView).removeTextChangedListener(etChatMessageTextWatcher);
    // The watcher is removed through etChatMessageView before either reference is dropped; doing
    // it in the other order would pass null and leave the watcher attached.
    etChatMessageTextWatcher = null;
    etChatMessageView = null;
    // Both listeners set in the constructor are cleared for the send button, the touch listener as
    // well as the click listener.
    buttonSendView.setOnClickListener(null);
    buttonSendView.setOnTouchListener(null);
    buttonSendView = null;
    // Only a touch listener was attached to the chat list, so only that one is cleared.
    recyclerVwChatView.setOnTouchListener(null);
    recyclerVwChatView = null;
    txtVwBookAppointmentView.setOnClickListener(null);
    txtVwBookAppointmentView = null;
    txtVwDirectionsView.setOnClickListener(null);
    txtVwDirectionsView = null;
    txtVwFollowupView.setOnClickListener(null);
    txtVwFollowupView = null;
    txtVwFileView.setOnClickListener(null);
    txtVwFileView = null;
    txtVwPackageView.setOnClickListener(null);
    txtVwPackageView = null;
    txtVwPrescriptionView.setOnClickListener(null);
    txtVwPrescriptionView = null;
    txtVwLabTestView.setOnClickListener(null);
    txtVwLabTestView = null;
    txtVwAskForPaymentView.setOnClickListener(null);
    txtVwAskForPaymentView = null;
  }
}
