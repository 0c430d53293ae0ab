/*
 * Binds a payment row holder to its views. The constructor stores four text views and the call
 * icon in the holder, and it sends taps on the call icon and the additional-info icon to the
 * holder's methods through debounced listeners. `unbind` clears those fields and listeners, and it
 * may be called only once.
 */
package com.valderix.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valderix.im4a.widget.CustomFontTextView;
import com.valderix.network.R;

public class PaymentListAdapter$PaymentViewHolder_ViewBinding implements Unbinder {
  private PaymentListAdapter.PaymentViewHolder target;

  /**
   * Both clickable views are kept only so that `unbind` can remove their listeners.
   */
  private View imageVwCallView;

  private View additionalInfoView;

  @UiThread
  public PaymentListAdapter$PaymentViewHolder_ViewBinding(
      final PaymentListAdapter.PaymentViewHolder target, View source) {
    this.target = target;

    View view;
    target.txtVwPayment = Utils.findRequiredViewAsType(source, R.id.txtVw_payment, "field 'txtVwPayment'", CustomFontTextView.class);
    target.txtVwPatientName = Utils.findRequiredViewAsType(source, R.id.txtVw_patientName, "field 'txtVwPatientName'", CustomFontTextView.class);
    target.txtVwPatientInfo = Utils.findRequiredViewAsType(source, R.id.txtVw_patientInfo, "field 'txtVwPatientInfo'", CustomFontTextView.class);
    target.txtVwPaymentDate = Utils.findRequiredViewAsType(source, R.id.txtVw_paymentDate, "field 'txtVwPaymentDate'", CustomFontTextView.class);
    // The call icon is both a field and a click target, so it is looked up once and used for both.
    view = Utils.findRequiredView(source, R.id.imageVw_call, "field 'imageVw_call' and method 'callPatientTapped'");
    target.imageVw_call = Utils.castView(view, R.id.imageVw_call, "field 'imageVw_call'", ImageView.class);
    imageVwCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.callPatientTapped();
      }
    });
    // The additional-info icon is not stored in the holder, only in this binding, so that its
    // listener can be removed.
    view = Utils.findRequiredView(source, R.id.imageVw_additionalInfo, "method 'additionalInfoTapped'");
    additionalInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.additionalInfoTapped(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PaymentListAdapter.PaymentViewHolder target = this.target;
    // A second call to `unbind` fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtVwPayment = null;
    target.txtVwPatientName = null;
    target.txtVwPatientInfo = null;
    target.txtVwPaymentDate = null;
    target.imageVw_call = null;

    imageVwCallView.setOnClickListener(null);
    imageVwCallView = null;
    additionalInfoView.setOnClickListener(null);
    additionalInfoView = null;
  }
}
