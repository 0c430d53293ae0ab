/*
 * Sets the fragment's presenter field from a Provider. The constructor or create keeps the
 * provider, and each injectMembers call rejects a null fragment with NullPointerException before
 * assigning the provider's value.
 */
package com.valderix.fragment;

import com.valderix.presenter.RoiDeliverablePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RoiDeliverableFragment_MembersInjector implements MembersInjector<RoiDeliverableFragment> {
  private final Provider<RoiDeliverablePresenter> roiDeliverablePresenterProvider;

  public RoiDeliverableFragment_MembersInjector(
      Provider<RoiDeliverablePresenter> roiDeliverablePresenterProvider) {
    this.roiDeliverablePresenterProvider = roiDeliverablePresenterProvider;
  }

  public static MembersInjector<RoiDeliverableFragment> create(
      Provider<RoiDeliverablePresenter> roiDeliverablePresenterProvider) {
      return new RoiDeliverableFragment_MembersInjector(roiDeliverablePresenterProvider);
  }

  @Override
  public void injectMembers(RoiDeliverableFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get() is called once per injection, so whether fragments share a presenter depends on the
    // provider.
    instance.roiDeliverablePresenter = roiDeliverablePresenterProvider.get();
  }
}
