package com.valderix.presenter;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PaymentListPresenter_Factory implements Factory<PaymentListPresenter> {
  private final MembersInjector<PaymentListPresenter> paymentListPresenterMembersInjector;

  private final Provider<Context> baseContextProvider;

  public PaymentListPresenter_Factory(
      MembersInjector<PaymentListPresenter> paymentListPresenterMembersInjector,
      Provider<Context> baseContextProvider) {
    this.paymentListPresenterMembersInjector = paymentListPresenterMembersInjector;
    this.baseContextProvider = baseContextProvider;
  }

  @Override
  public PaymentListPresenter get() {
    return MembersInjectors.injectMembers(
        paymentListPresenterMembersInjector, new PaymentListPresenter(baseContextProvider.get()));
  }

  public static Factory<PaymentListPresenter> create(
      MembersInjector<PaymentListPresenter> paymentListPresenterMembersInjector,
      Provider<Context> baseContextProvider) {
    return new PaymentListPresenter_Factory(paymentListPresenterMembersInjector, baseContextProvider);
  }
}
