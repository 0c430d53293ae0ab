/*
 * Fills the single @Inject field of an EnquiryDetailPresenter.
 */
package com.valderix.presenter;

import com.valderix.domain.EnquiryAction;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EnquiryDetailPresenter_MembersInjector
    implements MembersInjector<EnquiryDetailPresenter> {
  private final Provider<EnquiryAction> enquiryActionProvider;

  public EnquiryDetailPresenter_MembersInjector(Provider<EnquiryAction> enquiryActionProvider) {
    this.enquiryActionProvider = enquiryActionProvider;
  }

  public static MembersInjector<EnquiryDetailPresenter> create(
      Provider<EnquiryAction> enquiryActionProvider) {
    return new EnquiryDetailPresenter_MembersInjector(enquiryActionProvider);
  }

  @Override
  public void injectMembers(EnquiryDetailPresenter instance) {
    // A null target fails fast with NullPointerException instead of failing on the assignment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked on every injection, so whether presenters share one EnquiryAction
    // depends on its scope.
    instance.enquiryAction = enquiryActionProvider.get();
  }
}
