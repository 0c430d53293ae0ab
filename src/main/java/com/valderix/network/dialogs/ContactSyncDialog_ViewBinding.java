/*
 * Connects ContactSyncDialog's annotated fields and click handlers to views found under a given
 * root view, and undoes that wiring on unbind. For each required view the constructor looks it up,
 * casts it to the field's type, stores it on the target and attaches a debounced listener that
 * forwards to the matching handler. It keeps its own references to the clickable views so unbind
 * can detach their listeners. unbind may run once; after that target is null and a second call
 * throws.
 */
package com.valderix.network.dialogs;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valderix.im4a.widget.CustomFontTextView;
import com.valderix.network.R;

public class ContactSyncDialog_ViewBinding implements Unbinder {
  private ContactSyncDialog target;

  private View imageVwCloseView;

  private View buttonInsideView;

  private View txtVwLaterView;

  @UiThread
  public ContactSyncDialog_ViewBinding(ContactSyncDialog target, View source) {
    this.target = target;

    View view;
    // If the id is absent from source, findRequiredView throws IllegalStateException naming both
    // the field and the method. A layout missing any of these views therefore fails at bind time
    // rather than on the first click.
    view = Utils.findRequiredView(source, R.id.imageVw_close, "field 'imageVwClose' and method 'onImageVwCloseClicked'");
    target.imageVwClose = Utils.castView(view, R.id.imageVw_close, "field 'imageVwClose'", ImageView.class);
    imageVwCloseView = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks, so a double tap does not run the
    // handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImageVwCloseClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_inside, "field 'buttonInside' and method 'onButtonInsideClicked'");
    target.buttonInside = Utils.castView(view, R.id.button_inside, "field 'buttonInside'", Button.class);
    buttonInsideView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonInsideClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.txtVw_later, "field 'txtVwLater' and method 'onTxtVwLaterClicked'");
    target.txtVwLater = Utils.castView(view, R.id.txtVw_later, "field 'txtVwLater'", Button.class);
    txtVwLaterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTxtVwLaterClicked();
      }
    });
    // The privacy text has no click handler, so it is looked up and cast in one step and no view
    // reference is kept for unbind.
    target.txtPrivacyPolicy = Utils.findRequiredViewAsType(source, R.id.txt_privacy_policy, "field 'txtPrivacyPolicy'", CustomFontTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContactSyncDialog target = this.target;
    // Clearing target first makes a second unbind throw instead of silently nulling the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageVwClose = null;
    target.buttonInside = null;
    target.txtVwLater = null;
    target.txtPrivacyPolicy = null;

    // Removing the listeners stops these views from holding the anonymous listeners, which capture
    // target.
    imageVwCloseView.setOnClickListener(null);
    imageVwCloseView = null;
    buttonInsideView.setOnClickListener(null);
    buttonInsideView = null;
    txtVwLaterView.setOnClickListener(null);
    txtVwLaterView = null;
  }
}
