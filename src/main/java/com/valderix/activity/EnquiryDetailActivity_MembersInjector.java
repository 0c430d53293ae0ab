/*
 * Sets an EnquiryDetailActivity's presenter field from a provider, calling get on every
 * injectMembers call, so whether the same presenter is reused depends on the provider's scope. A
 * null activity is rejected with NullPointerException before the provider is used.
 */
package com.valderix.activity;

import com.valderix.presenter.EnquiryDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EnquiryDetailActivity_MembersInjector
    implements MembersInjector<EnquiryDetailActivity> {
  private final Provider<EnquiryDetailPresenter> enquiryDetailPresenterProvider;

  public EnquiryDetailActivity_MembersInjector(
      Provider<EnquiryDetailPresenter> enquiryDetailPresenterProvider) {
    this.enquiryDetailPresenterProvider = enquiryDetailPresenterProvider;
  }

  public static MembersInjector<EnquiryDetailActivity> create(
      Provider<EnquiryDetailPresenter> enquiryDetailPresenterProvider) {
    return new EnquiryDetailActivity_MembersInjector(enquiryDetailPresenterProvider);
  }

  @Override
  public void injectMembers(EnquiryDetailActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.enquiryDetailPresenter = enquiryDetailPresenterProvider.get();
  }
}
