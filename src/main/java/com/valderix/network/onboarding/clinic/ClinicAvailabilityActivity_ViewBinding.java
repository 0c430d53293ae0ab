/*
 * Binds the clinic-availability activity's views and click handlers from a root view, and undoes
 * this in unbind. The constructor looks up six views by id, assigns them to the target's fields
 * and hooks three of them to the target's click methods. Those three clickable views are also kept
 * here so unbind can detach their listeners. unbind may run once: after it the target reference is
 * null and a second call throws.
 */
package com.valderix.network.onboarding.clinic;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valderix.im4a.widget.BaselineGridTextView;
import com.valderix.im4a.widget.CustomFontTextView;
import com.valderix.im4a.widget.button.CircularProgressButton;
import com.valderix.network.R;

public class ClinicAvailabilityActivity_ViewBinding implements Unbinder {
  private ClinicAvailabilityActivity target;

  /**
   * Clickable views are kept only so unbind can clear their listeners.
   */
  private View view2131298400;

  private View view2131296462;

  private View view2131297006;

  public ClinicAvailabilityActivity_ViewBinding(final ClinicAvailabilityActivity target, View source) {
    this.target = target;

    View view;
    // This view serves both a field and a click handler, so it is looked up once and then cast to
    // its widget type.
    view = Utils.findRequiredView(source, R.id.txtVw_empty, "field 'txtVwEmpty' and method 'onTxtVwEmptyClicked'");
    target.txtVwEmpty = Utils.castView(view, R.id.txtVw_empty, "field 'txtVwEmpty'", CustomFontTextView.class);
    view2131298400 = view;
    // DebouncingOnClickListener drops a click that follows right after another, so a quick double
    // tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTxtVwEmptyClicked();
      }
    });
    // Views without click handlers are found and cast in one step.
    target.txtVwTitle = Utils.findRequiredViewAsType(source, R.id.txtVw_title, "field 'txtVwTitle'", BaselineGridTextView.class);
    target.lnrLytAvailability = Utils.findRequiredViewAsType(source, R.id.lnrLyt_availability, "field 'lnrLytAvailability'", LinearLayout.class);
    target.scrollVwAvailability = Utils.findRequiredViewAsType(source, R.id.scrollVw_availability, "field 'scrollVwAvailability'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.button_continue, "field 'buttonContinue' and method 'onButtonContinueClicked'");
    target.buttonContinue = Utils.castView(view, R.id.button_continue, "field 'buttonContinue'", CircularProgressButton.class);
    view2131296462 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonContinueClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.imageView_cross, "field 'imageViewCross' and method 'onImageViewCrossClicked'");
    target.imageViewCross = Utils.castView(view, R.id.imageView_cross, "field 'imageViewCross'", ImageView.class);
    view2131297006 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImageViewCrossClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ClinicAvailabilityActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtVwEmpty = null;
    target.txtVwTitle = null;
    target.lnrLytAvailability = null;
    target.scrollVwAvailability = null;
    target.buttonContinue = null;
    target.imageViewCross = null;

    // Listeners are removed so the views no longer reach back into the released activity.
    view2131298400.setOnClickListener(null);
    view2131298400 = null;
    view2131296462.setOnClickListener(null);
    view2131296462 = null;
    view2131297006.setOnClickListener(null);
    view2131297006 = null;
  }
}
