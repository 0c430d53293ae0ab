/*
 * Looks up the views of an instruction form inside a given root view and stores each one in the
 * matching field of an AddNewInstructionHolder. Thirteen of those views also get a click listener,
 * and every listener forwards to the holder's single onViewClicked method. The constructor does
 * all the lookups and wiring in one pass. unbind undoes this: it nulls every holder field, removes
 * each listener, and can run only once per binding object.
 */
package com.valderix.view_holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valderix.im4a.R;
import com.valderix.im4a.View.FlowLayout;
import com.valderix.im4a.widget.CustomFontTextView;

public class AddNewInstructionHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled; it stays non-null from construction until unbind, and unbind uses a
   * null value to detect a second call.
   */
  private AddNewInstructionHolder target;

  /**
   * This field and the twelve like it below keep each clickable view, so unbind can detach its
   * listener after the holder's own fields have been nulled.
   */
  private View view2131298767;

  private View view2131298770;

  private View view2131298772;

  private View view2131298774;

  private View view2131298775;

  private View view2131298776;

  private View view2131298769;

  private View view2131298771;

  private View view2131298773;

  private View view2131298860;

  private View view2131298782;

  private View view2131296814;

  private View view2131298748;

  @UiThread
  public AddNewInstructionHolder_ViewBinding(final AddNewInstructionHolder target, View source) {
    this.target = target;

    // Scratch variable reused for each clickable view, so that the plain View can be stored and
    // given a listener after the typed cast.
    View view;
    target.txtHeading = Utils.findRequiredViewAsType(source, R.id.txtHeading, "field 'txtHeading'", CustomFontTextView.class);
    target.edtxtInstruction = Utils.findRequiredViewAsType(source, R.id.edtxtInstruction, "field 'edtxtInstruction'", EditText.class);
    target.tilInstruction = Utils.findRequiredViewAsType(source, R.id.tilInstruction, "field 'tilInstruction'", TextInputLayout.class);
    target.txtFollowup = Utils.findRequiredViewAsType(source, R.id.txtFollowup, "field 'txtFollowup'", CustomFontTextView.class);
    // Finding and casting are split here, unlike the plain fields: the uncast view must be kept in
    // view2131298767 for unbind. castView throws if the view is not a CustomFontTextView.
    view = Utils.findRequiredView(source, R.id.txtDur1, "field 'txtDur1' and method 'onViewClicked'");
    target.txtDur1 = Utils.castView(view, R.id.txtDur1, "field 'txtDur1'", CustomFontTextView.class);
    view2131298767 = view;
    // Butter Knife's debouncing listener drops rapid repeat clicks before they reach doClick, so
    // the holder does not handle a burst of taps as several clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The same handler receives clicks from every bound view, so the holder must tell them
        // apart using the clicked view p0.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txtDur2, "field 'txtDur2' and method 'onViewClicked'");
    target.txtDur2 = Utils.castView(view, R.id.txtDur2, "field 'txtDur2'", CustomFontTextView.class);
    view2131298770 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txtDur3, "field 'txtDur3' and method 'onViewClicked'");
    target.txtDur3 = Utils.castView(view, R.id.txtDur3, "field 'txtDur3'", CustomFontTextView.class);
    view2131298772 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txtDur4, "field 'txtDur4' and method 'onViewClicked'");
    target.txtDur4 = Utils.castView(view, R.id.txtDur4, "field 'txtDur4'", CustomFontTextView.class);
    view2131298774 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txtDur5, "field 'txtDur5' and method 'onViewClicked'");
    target.txtDur5 = Utils.castView(view, R.id.txtDur5, "field 'txtDur5'", CustomFontTextView.class);
    view2131298775 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txtDur6, "field 'txtDur6' and method 'onViewClicked'");
    target.txtDur6 = Utils.castView(view, R.id.txtDur6, "field 'txtDur6'", CustomFontTextView.class);
    view2131298776 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The three "w" duration views are wired the same way as txtDur1 to txtDur6 and share the same
    // handler.
    view = Utils.findRequiredView(source, R.id.txtDur1w, "field 'txtDur1w' and method 'onViewClicked'");
    target.txtDur1w = Utils.castView(view, R.id.txtDur1w, "field 'txtDur1w'", CustomFontTextView.class);
    view2131298769 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txtDur2w, "field 'txtDur2w' and method 'onViewClicked'");
    target.txtDur2w = Utils.castView(view, R.id.txtDur2w, "field 'txtDur2w'", CustomFontTextView.class);
    view2131298771 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txtDur3w, "field 'txtDur3w' and method 'onViewClicked'");
    target.txtDur3w = Utils.castView(view, R.id.txtDur3w, "field 'txtDur3w'", CustomFontTextView.class);
    view2131298773 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The views bound from here through chkViaEmail take no click handler, so they are typed and
    // assigned directly and no extra field keeps them.
    target.txtDate = Utils.findRequiredViewAsType(source, R.id.txtDate, "field 'txtDate'", CustomFontTextView.class);
    target.chkSendSms = Utils.findRequiredViewAsType(source, R.id.chkSendSms, "field 'chkSendSms'", CheckBox.class);
    target.txtSendVia = Utils.findRequiredViewAsType(source, R.id.txtSendVia, "field 'txtSendVia'", CustomFontTextView.class);
    target.chkViaSms = Utils.findRequiredViewAsType(source, R.id.chkViaSms, "field 'chkViaSms'", CheckBox.class);
    target.chkViaEmail = Utils.findRequiredViewAsType(source, R.id.chkViaEmail, "field 'chkViaEmail'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.txtStartTime, "field 'txtStartTime' and method 'onViewClicked'");
    // txtStartTime, txtEndTime and edtxtDate are cast to EditText but are still wired to
    // onViewClicked like the text views above.
    target.txtStartTime = Utils.castView(view, R.id.txtStartTime, "field 'txtStartTime'", EditText.class);
    view2131298860 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txtEndTime, "field 'txtEndTime' and method 'onViewClicked'");
    target.txtEndTime = Utils.castView(view, R.id.txtEndTime, "field 'txtEndTime'", EditText.class);
    view2131298782 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.edtxtDate, "field 'edtxtDate' and method 'onViewClicked'");
    target.edtxtDate = Utils.castView(view, R.id.edtxtDate, "field 'edtxtDate'", EditText.class);
    view2131296814 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txtClearFollowup, "field 'txtClearFollowup' and method 'onViewClicked'");
    target.txtClearFollowup = Utils.castView(view, R.id.txtClearFollowup, "field 'txtClearFollowup'", CustomFontTextView.class);
    view2131298748 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The last four views are display-only and are bound directly, like the first four.
    target.flwlytTimings = Utils.findRequiredViewAsType(source, R.id.flwlytTimings, "field 'flwlytTimings'", FlowLayout.class);
    target.tilDate = Utils.findRequiredViewAsType(source, R.id.tilDate, "field 'tilDate'", TextInputLayout.class);
    target.tilStart = Utils.findRequiredViewAsType(source, R.id.tilStart, "field 'tilStart'", TextInputLayout.class);
    target.tilEnd = Utils.findRequiredViewAsType(source, R.id.tilEnd, "field 'tilEnd'", TextInputLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddNewInstructionHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before any other step, so a later call fails at the check above even
    // though the local copy is still being used below.
    this.target = null;

    // Nulling the holder's fields drops its references to the views of this layout.
    target.txtHeading = null;
    target.edtxtInstruction = null;
    target.tilInstruction = null;
    target.txtFollowup = null;
    target.txtDur1 = null;
    target.txtDur2 = null;
    target.txtDur3 = null;
    target.txtDur4 = null;
    target.txtDur5 = null;
    target.txtDur6 = null;
    target.txtDur1w = null;
    target.txtDur2w = null;
    target.txtDur3w = null;
    target.txtDate = null;
    target.chkSendSms = null;
    target.txtSendVia = null;
    target.chkViaSms = null;
    target.chkViaEmail = null;
    target.txtStartTime = null;
    target.txtEndTime = null;
    target.edtxtDate = null;
    target.txtClearFollowup = null;
    target.flwlytTimings = null;
    target.tilDate = null;
    target.tilStart = null;
    target.tilEnd = null;

    // Each anonymous listener captured the final target, so removing the listeners stops the views
    // from keeping the holder reachable. The stored view fields are then nulled as well.
    view2131298767.setOnClickListener(null);
    view2131298767 = null;
    view2131298770.setOnClickListener(null);
    view2131298770 = null;
    view2131298772.setOnClickListener(null);
    view2131298772 = null;
    view2131298774.setOnClickListener(null);
    view2131298774 = null;
    view2131298775.setOnClickListener(null);
    view2131298775 = null;
    view2131298776.setOnClickListener(null);
    view2131298776 = null;
    view2131298769.setOnClickListener(null);
    view2131298769 = null;
    view2131298771.setOnClickListener(null);
    view2131298771 = null;
    view2131298773.setOnClickListener(null);
    view2131298773 = null;
    view2131298860.setOnClickListener(null);
    view2131298860 = null;
    view2131298782.setOnClickListener(null);
    view2131298782 = null;
    view2131296814.setOnClickListener(null);
    view2131296814 = null;
    view2131298748.setOnClickListener(null);
    view2131298748 = null;
  }
}
