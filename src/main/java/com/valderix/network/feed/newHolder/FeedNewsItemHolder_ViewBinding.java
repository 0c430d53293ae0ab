/*
 * Binds the view fields of a FeedNewsItemHolder to views found under one layout root, and sends
 * clicks on 24 of those views to the holder's handler methods. The constructor finds each view by
 * resource id, casts it to the field's declared type and stores it on the holder. For each
 * clickable view it also keeps the view in a private field and attaches a
 * DebouncingOnClickListener that calls the matching holder method. unbind undoes all of this and
 * may run only once per instance, because a second call finds the target already null and throws
 * IllegalStateException.
 */
package com.valderix.network.feed.newHolder;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valderix.im4a.widget.AvatarView;
import com.valderix.im4a.widget.BaselineGridTextView;
import com.valderix.im4a.widget.CustomFontTextView;
import com.valderix.im4a.widget.ExpandableTextView;
import com.valderix.network.R;
import com.valderix.network.widget.WrappingViewPager;

public class FeedNewsItemHolder_ViewBinding implements Unbinder {
  /**
   * The holder being bound. The constructor sets it and unbind clears it, and unbind uses its null
   * state to detect that the bindings were already cleared.
   */
  private FeedNewsItemHolder target;

  /**
   * Each of these fields keeps one clickable view so unbind can later remove its listener. unbind
   * nulls the holder's own fields first, so these private references are the only way back to the
   * views at that point.
   */
  private View avatarViewClickedView;
  private View txtVwNameClickedView;
  private View txtVwSubtextClickedView;
  private View txtVwSubtext2ClickedView;
  private View btnFollowClickedView;
  private View txtVwNewsTitleClickedView;
  private View txtVwLeftClickedView;
  private View txtVwCenterClickedView;
  private View txtVwRightClickedView;
  private View lnrLytOneClickedView;
  private View lnrLytTwoClickedView;
  private View lnrLytThreeClickedView;
  private View imageVwMoreClickedView;
  private View txtVwTitleClickedView;
  private View txtVwDesExternalClickedView;
  private View txtVwSubtextExternalClickedView;
  private View btnCtaClickedView;
  private View avatarViewNestedClickedView;
  private View txtVwNameNestedClickedView;
  private View txtVwSubtextNestedClickedView;
  private View txtVwSubtext2NestedClickedView;
  private View txtVwTitleNestedClickedView;
  private View txtVwDesExternalNestedClickedView;
  private View txtVwSubtextExternalNestedClickedView;

  /**
   * source is the root under which every id below must resolve. A missing id or a view of the
   * wrong type throws from the lookup helpers, and the description string naming the field and
   * method is used only in that error message.
   */
  public FeedNewsItemHolder_ViewBinding(final FeedNewsItemHolder target, View source) {
    this.target = target;

    // Reused for each view that has both a field and a click handler, so one lookup serves both
    // the field assignment and the listener.
    View view;
    view = Utils.findRequiredView(source, R.id.avatarView, "field 'avatarView' and method 'onAvatarViewClicked'");
    // castView checks that the found view is an AvatarView before assigning it, so a layout that
    // puts a different widget under this id fails here rather than at first use.
    target.avatarView = Utils.castView(view, R.id.avatarView, "field 'avatarView'", AvatarView.class);
    // The reference is stored before the listener is attached so that unbind can detach exactly
    // this listener.
    avatarViewClickedView = view;
    // The anonymous listener captures the final constructor parameter target, not the field. It
    // therefore keeps calling the holder even after this.target is nulled, which is why unbind
    // removes each listener explicitly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed straight through, so the handler receives the same view
        // instance stored in the holder field.
        target.onAvatarViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txtVw_name, "field 'txtVwName' and method 'onTxtVwNameClicked'");
    target.txtVwName = Utils.castView(view, R.id.txtVw_name, "field 'txtVwName'", CustomFontTextView.class);
    txtVwNameClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTxtVwNameClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txtVw_subtext, "field 'txtVwSubtext' and method 'onTxtVwSubtextClicked'");
    target.txtVwSubtext = Utils.castView(view, R.id.txtVw_subtext, "field 'txtVwSubtext'", CustomFontTextView.class);
    txtVwSubtextClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTxtVwSubtextClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txtVw_subtext_2, "field 'txtVwSubtext2' and method 'onTxtVwSubtext2Clicked'");
    target.txtVwSubtext2 = Utils.castView(view, R.id.txtVw_subtext_2, "field 'txtVwSubtext2'", CustomFontTextView.class);
    txtVwSubtext2ClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTxtVwSubtext2Clicked(p0);
      }
    });
    // findRequiredViewAsType combines the lookup and the type check for views without a click
    // handler. No reference is kept here because there is no listener to detach later.
    target.lnrLytText = Utils.findRequiredViewAsType(source, R.id.lnrLyt_text, "field 'lnrLytText'", LinearLayout.class);
    // findRequiredView with no cast is used because this field is typed as a plain View, so any
    // widget under this id is accepted.
    target.vWLeftDividerPerson = Utils.findRequiredView(source, R.id.vW_left_divider_person, "field 'vWLeftDividerPerson'");
    target.vwRightDividerPerson = Utils.findRequiredView(source, R.id.vw_right_divider_person, "field 'vwRightDividerPerson'");
    target.lnrLytPerson = Utils.findRequiredViewAsType(source, R.id.lnrLyt_person, "field 'lnrLytPerson'", LinearLayout.class);
    // The layout id, the field name and the handler name differ in spelling here. Only the id has
    // to match the layout, and the two names only have to match the holder's members.
    view = Utils.findRequiredView(source, R.id.button_follow, "field 'btnFollow' and method 'onButtonFollowClicked'");
    target.btnFollow = Utils.castView(view, R.id.button_follow, "field 'btnFollow'", Button.class);
    btnFollowClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonFollowClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txtVw_NewsTitle, "field 'txtVwNewsTitle' and method 'onTxtVwNewsTitleClicked'");
    target.txtVwNewsTitle = Utils.castView(view, R.id.txtVw_NewsTitle, "field 'txtVwNewsTitle'", BaselineGridTextView.class);
    txtVwNewsTitleClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTxtVwNewsTitleClicked(p0);
      }
    });
    target.txtVwBody = Utils.findRequiredViewAsType(source, R.id.txtVw_body, "field 'txtVwBody'", BaselineGridTextView.class);
    target.vWLeftDivider = Utils.findRequiredView(source, R.id.vW_left_divider, "field 'vWLeftDivider'");
    target.vwRightDivider = Utils.findRequiredView(source, R.id.vw_right_divider, "field 'vwRightDivider'");
    // The tags field must be an ExpandableTextView, and the type check rejects a plain text view
    // placed under this id.
    target.txtVwTags = Utils.findRequiredViewAsType(source, R.id.txtVw_tags, "field 'txtVwTags'", ExpandableTextView.class);
    // The field name keeps its underscore as written, unlike the camel-case names around it.
    target.imageVw_icon = Utils.findRequiredViewAsType(source, R.id.imageVw_icon, "field 'imageVw_icon'", ImageView.class);
    // The pager must be a WrappingViewPager. A standard pager under this id would fail the cast.
    target.vWPager = Utils.findRequiredViewAsType(source, R.id.vW_pager, "field 'vWPager'", WrappingViewPager.class);
    // The left, center and right text views each get their own handler, so the holder can tell
    // them apart by method rather than by inspecting the view.
    view = Utils.findRequiredView(source, R.id.txtVw_left, "field 'txtVwLeft' and method 'onTxtVwLeftClicked'");
    target.txtVwLeft = Utils.castView(view, R.id.txtVw_left, "field 'txtVwLeft'", CustomFontTextView.class);
    txtVwLeftClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTxtVwLeftClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txtVw_center, "field 'txtVwCenter' and method 'onTxtVwCenterClicked'");
    target.txtVwCenter = Utils.castView(view, R.id.txtVw_center, "field 'txtVwCenter'", CustomFontTextView.class);
    txtVwCenterClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTxtVwCenterClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txtVw_right, "field 'txtVwRight' and method 'onTxtVwRightClicked'");
    target.txtVwRight = Utils.castView(view, R.id.txtVw_right, "field 'txtVwRight'", CustomFontTextView.class);
    txtVwRightClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTxtVwRightClicked(p0);
      }
    });
    // Each of the three numbered groups binds an image, a text view and a container. Only the
    // container receives a listener, and the image and text are bound as fields only.
    target.imgVwOne = Utils.findRequiredViewAsType(source, R.id.imgVw_one, "field 'imgVwOne'", ImageView.class);
    target.txtVwOne = Utils.findRequiredViewAsType(source, R.id.txtVw_one, "field 'txtVwOne'", CustomFontTextView.class);
    view = Utils.findRequiredView(source, R.id.lnrLyt_one, "field 'lnrLytOne' and method 'onLnrLytOneClicked'");
    target.lnrLytOne = Utils.castView(view, R.id.lnrLyt_one, "field 'lnrLytOne'", LinearLayout.class);
    lnrLytOneClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLnrLytOneClicked(p0);
      }
    });
    target.imgVwTwo = Utils.findRequiredViewAsType(source, R.id.imgVw_two, "field 'imgVwTwo'", ImageView.class);
    target.txtVwTwo = Utils.findRequiredViewAsType(source, R.id.txtVw_two, "field 'txtVwTwo'", CustomFontTextView.class);
    view = Utils.findRequiredView(source, R.id.lnrLyt_two, "field 'lnrLytTwo' and method 'onLnrLytTwoClicked'");
    target.lnrLytTwo = Utils.castView(view, R.id.lnrLyt_two, "field 'lnrLytTwo'", LinearLayout.class);
    lnrLytTwoClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLnrLytTwoClicked(p0);
      }
    });
    target.imgVwThree = Utils.findRequiredViewAsType(source, R.id.imgVw_three, "field 'imgVwThree'", ImageView.class);
    target.txtVwThree = Utils.findRequiredViewAsType(source, R.id.txtVw_three, "field 'txtVwThree'", CustomFontTextView.class);
    view = Utils.findRequiredView(source, R.id.lnrLyt_three, "field 'lnrLytThree' and method 'onLnrLytThreeClicked'");
    target.lnrLytThree = Utils.castView(view, R.id.lnrLyt_three, "field 'lnrLytThree'", LinearLayout.class);
    lnrLytThreeClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLnrLytThreeClicked(p0);
      }
    });
    // This id uses the imageVw prefix while the neighbouring images use imgVw, and the lookup
    // matches the id exactly as written.
    view = Utils.findRequiredView(source, R.id.imageVw_more, "field 'imageVwMore' and method 'onImageVwMoreClicked'");
    target.imageVwMore = Utils.castView(view, R.id.imageVw_more, "field 'imageVwMore'", ImageView.class);
    imageVwMoreClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImageVwMoreClicked(p0);
      }
    });
    // The external block binds a container, three clickable text views and an inner text
    // container. Its ids all carry the external suffix.
    target.lnrLytExternal = Utils.findRequiredViewAsType(source, R.id.lnrLyt_external, "field 'lnrLytExternal'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.txtVw_title, "field 'txtVwTitle' and method 'onTxtVwTitleClicked'");
    target.txtVwTitle = Utils.castView(view, R.id.txtVw_title, "field 'txtVwTitle'", BaselineGridTextView.class);
    txtVwTitleClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTxtVwTitleClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txtVw_des_external, "field 'txtVwDesExternal' and method 'onTxtVwDesExternalClicked'");
    target.txtVwDesExternal = Utils.castView(view, R.id.txtVw_des_external, "field 'txtVwDesExternal'", BaselineGridTextView.class);
    txtVwDesExternalClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTxtVwDesExternalClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txtVw_subtext_external, "field 'txtVwSubtextExternal' and method 'onTxtVwSubtextExternalClicked'");
    target.txtVwSubtextExternal = Utils.castView(view, R.id.txtVw_subtext_external, "field 'txtVwSubtextExternal'", BaselineGridTextView.class);
    txtVwSubtextExternalClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTxtVwSubtextExternalClicked(p0);
      }
    });
    target.lnrLytTextExternal = Utils.findRequiredViewAsType(source, R.id.lnrLyt_text_external, "field 'lnrLytTextExternal'", LinearLayout.class);
    // The call-to-action button gets its own handler, separate from the follow button bound
    // earlier.
    view = Utils.findRequiredView(source, R.id.btn_cta, "field 'btnCta' and method 'onBtnCtaClicked'");
    target.btnCta = Utils.castView(view, R.id.btn_cta, "field 'btnCta'", Button.class);
    btnCtaClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnCtaClicked(p0);
      }
    });
    // The nested block repeats the person, text, body, pager and external views under ids ending
    // in _nested. The layout must contain both sets of ids, or construction fails at the first
    // missing one.
    target.lnrLytNested = Utils.findRequiredViewAsType(source, R.id.lnrLyt_nested, "field 'lnrLytNested'", LinearLayout.class);
    target.lnrLytPersonNested = Utils.findRequiredViewAsType(source, R.id.lnrLyt_person_nested, "field 'lnrLytPersonNested'", LinearLayout.class);
    // The nested avatar has its own handler, separate from the top-level avatar, so the two are
    // told apart by method.
    view = Utils.findRequiredView(source, R.id.avatarView_nested, "field 'avatarViewNested' and method 'onAvatarViewNestedClicked'");
    target.avatarViewNested = Utils.castView(view, R.id.avatarView_nested, "field 'avatarViewNested'", AvatarView.class);
    avatarViewNestedClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAvatarViewNestedClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txtVw_name_nested, "field 'txtVwNameNested' and method 'onTxtVwNameNestedClicked'");
    target.txtVwNameNested = Utils.castView(view, R.id.txtVw_name_nested, "field 'txtVwNameNested'", CustomFontTextView.class);
    txtVwNameNestedClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTxtVwNameNestedClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txtVw_subtext_nested, "field 'txtVwSubtextNested' and method 'onTxtVwSubtextNestedClicked'");
    target.txtVwSubtextNested = Utils.castView(view, R.id.txtVw_subtext_nested, "field 'txtVwSubtextNested'", CustomFontTextView.class);
    txtVwSubtextNestedClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTxtVwSubtextNestedClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txtVw_subtext_2_nested, "field 'txtVwSubtext2Nested' and method 'onTxtVwSubtext2NestedClicked'");
    target.txtVwSubtext2Nested = Utils.castView(view, R.id.txtVw_subtext_2_nested, "field 'txtVwSubtext2Nested'", CustomFontTextView.class);
    txtVwSubtext2NestedClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTxtVwSubtext2NestedClicked(p0);
      }
    });
    // This container is only bound as a field. Its clickable children above carry their own
    // listeners.
    target.lnrLytTextNested = Utils.findRequiredViewAsType(source, R.id.lnrLyt_text_nested, "field 'lnrLytTextNested'", LinearLayout.class);
    target.txtVwBodyNested = Utils.findRequiredViewAsType(source, R.id.txtVw_body_nested, "field 'txtVwBodyNested'", BaselineGridTextView.class);
    // The nested pager must also be a WrappingViewPager, checked the same way as the top-level
    // one.
    target.vWPagerNested = Utils.findRequiredViewAsType(source, R.id.vW_pager_nested, "field 'vWPagerNested'", WrappingViewPager.class);
    target.lnrLytExternalNested = Utils.findRequiredViewAsType(source, R.id.lnrLyt_external_nested, "field 'lnrLytExternalNested'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.txtVw_title_nested, "field 'txtVwTitleNested' and method 'onTxtVwTitleNestedClicked'");
    target.txtVwTitleNested = Utils.castView(view, R.id.txtVw_title_nested, "field 'txtVwTitleNested'", BaselineGridTextView.class);
    txtVwTitleNestedClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTxtVwTitleNestedClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txtVw_des_external_nested, "field 'txtVwDesExternalNested' and method 'onTxtVwDesExternalNestedClicked'");
    target.txtVwDesExternalNested = Utils.castView(view, R.id.txtVw_des_external_nested, "field 'txtVwDesExternalNested'", BaselineGridTextView.class);
    txtVwDesExternalNestedClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTxtVwDesExternalNestedClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txtVw_subtext_external_nested, "field 'txtVwSubtextExternalNested' and method 'onTxtVwSubtextExternalNestedClicked'");
    target.txtVwSubtextExternalNested = Utils.castView(view, R.id.txtVw_subtext_external_nested, "field 'txtVwSubtextExternalNested'", BaselineGridTextView.class);
    txtVwSubtextExternalNestedClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTxtVwSubtextExternalNestedClicked(p0);
      }
    });
    // This is the final lookup. If any earlier lookup throws, construction stops at that point:
    // fields and listeners set before it stay in place, and no binding object is returned that
    // could unbind them.
    target.lnrLytTextExternalNested = Utils.findRequiredViewAsType(source, R.id.lnrLyt_text_external_nested, "field 'lnrLytTextExternalNested'", LinearLayout.class);
  }

  /**
   * Clears every holder field the constructor set and detaches all 24 listeners. The holder must
   * not touch these fields after this call, because they will be null.
   */
  @Override
  public void unbind() {
    // The target is copied to a local first so the field can be cleared before the holder's fields
    // are nulled through the local copy.
    FeedNewsItemHolder target = this.target;
    // A second call, or a call after the target was cleared, stops here with IllegalStateException
    // instead of failing on a null dereference further down.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is marked cleared before any other step, so the binding counts as cleared even if
    // a later step throws.
    this.target = null;

    // Nulls each field the constructor assigned, in the same order. The holder then no longer
    // holds references to these views through its fields.
    target.avatarView = null;
    target.txtVwName = null;
    target.txtVwSubtext = null;
    target.txtVwSubtext2 = null;
    target.lnrLytText = null;
    target.vWLeftDividerPerson = null;
    target.vwRightDividerPerson = null;
    target.lnrLytPerson = null;
    target.btnFollow = null;
    target.txtVwNewsTitle = null;
    target.txtVwBody = null;
    target.vWLeftDivider = null;
    target.vwRightDivider = null;
    target.txtVwTags = null;
    target.imageVw_icon = null;
    target.vWPager = null;
    target.txtVwLeft = null;
    target.txtVwCenter = null;
    target.txtVwRight = null;
    target.imgVwOne = null;
    target.txtVwOne = null;
    target.lnrLytOne = null;
    target.imgVwTwo = null;
    target.txtVwTwo = null;
    target.lnrLytTwo = null;
    target.imgVwThree = null;
    target.txtVwThree = null;
    target.lnrLytThree = null;
    target.imageVwMore = null;
    target.lnrLytExternal = null;
    target.txtVwTitle = null;
    target.txtVwDesExternal = null;
    target.txtVwSubtextExternal = null;
    target.lnrLytTextExternal = null;
    target.btnCta = null;
    target.lnrLytNested = null;
    target.lnrLytPersonNested = null;
    target.avatarViewNested = null;
    target.txtVwNameNested = null;
    target.txtVwSubtextNested = null;
    target.txtVwSubtext2Nested = null;
    target.lnrLytTextNested = null;
    target.txtVwBodyNested = null;
    target.vWPagerNested = null;
    target.lnrLytExternalNested = null;
    target.txtVwTitleNested = null;
    target.txtVwDesExternalNested = null;
    target.txtVwSubtextExternalNested = null;
    target.lnrLytTextExternalNested = null;

    // Passing null replaces the debouncing listener, which held the holder through its captured
    // target. After a successful construction none of these stored views is null, so these calls
    // cannot fail on a null reference.
    avatarViewClickedView.setOnClickListener(null);
    // The stored reference is dropped right after its listener is removed, so the binding itself
    // no longer references the view either.
    avatarViewClickedView = null;
    txtVwNameClickedView.setOnClickListener(null);
    txtVwNameClickedView = null;
    txtVwSubtextClickedView.setOnClickListener(null);
    txtVwSubtextClickedView = null;
    txtVwSubtext2ClickedView.setOnClickListener(null);
    txtVwSubtext2ClickedView = null;
    btnFollowClickedView.setOnClickListener(null);
    btnFollowClickedView = null;
    txtVwNewsTitleClickedView.setOnClickListener(null);
    txtVwNewsTitleClickedView = null;
    txtVwLeftClickedView.setOnClickListener(null);
    txtVwLeftClickedView = null;
    txtVwCenterClickedView.setOnClickListener(null);
    txtVwCenterClickedView = null;
    txtVwRightClickedView.setOnClickListener(null);
    txtVwRightClickedView = null;
    lnrLytOneClickedView.setOnClickListener(null);
    lnrLytOneClickedView = null;
    lnrLytTwoClickedView.setOnClickListener(null);
    lnrLytTwoClickedView = null;
    lnrLytThreeClickedView.setOnClickListener(null);
    lnrLytThreeClickedView = null;
    imageVwMoreClickedView.setOnClickListener(null);
    imageVwMoreClickedView = null;
    txtVwTitleClickedView.setOnClickListener(null);
    txtVwTitleClickedView = null;
    txtVwDesExternalClickedView.setOnClickListener(null);
    txtVwDesExternalClickedView = null;
    txtVwSubtextExternalClickedView.setOnClickListener(null);
    txtVwSubtextExternalClickedView = null;
    btnCtaClickedView.setOnClickListener(null);
    btnCtaClickedView = null;
    // The nested views are detached in the same way as the top-level ones, each through its own
    // stored reference.
    avatarViewNestedClickedView.setOnClickListener(null);
    avatarViewNestedClickedView = null;
    txtVwNameNestedClickedView.setOnClickListener(null);
    txtVwNameNestedClickedView = null;
    txtVwSubtextNestedClickedView.setOnClickListener(null);
    txtVwSubtextNestedClickedView = null;
    txtVwSubtext2NestedClickedView.setOnClickListener(null);
    txtVwSubtext2NestedClickedView = null;
    txtVwTitleNestedClickedView.setOnClickListener(null);
    txtVwTitleNestedClickedView = null;
    txtVwDesExternalNestedClickedView.setOnClickListener(null);
    txtVwDesExternalNestedClickedView = null;
    // This is the last of the 24 detachments. After it, neither the binding nor the holder's bound
    // fields reference any view from source.
    txtVwSubtextExternalNestedClickedView.setOnClickListener(null);
    txtVwSubtextExternalNestedClickedView = null;
  }
}
