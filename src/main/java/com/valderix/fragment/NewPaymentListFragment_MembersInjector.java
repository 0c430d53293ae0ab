/*
 * Fills NewPaymentListFragment's @Inject presenter field from a Dagger provider, with one provider
 * lookup for each injectMembers call.
 */
package com.valderix.fragment;

import com.valderix.presenter.PaymentListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewPaymentListFragment_MembersInjector implements MembersInjector<NewPaymentListFragment> {
  private final Provider<PaymentListPresenter> paymentListPresenterProvider;

  public NewPaymentListFragment_MembersInjector(Provider<PaymentListPresenter> paymentListPresenterProvider) {
    this.paymentListPresenterProvider = paymentListPresenterProvider;
  }

  public static MembersInjector<NewPaymentListFragment> create(Provider<PaymentListPresenter> paymentListPresenterProvider) {
      return new NewPaymentListFragment_MembersInjector(paymentListPresenterProvider);
  }

  @Override
  public void injectMembers(NewPaymentListFragment instance) {
    // Fails fast with a message when handed null, before any field is written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get() is called on every injection, so presenter sharing between fragments follows the
    // provider's scope.
    instance.paymentListPresenter = paymentListPresenterProvider.get();
  }
}
