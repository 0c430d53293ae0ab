/*
 * Builds EnquiryDetailPresenter instances for Dagger. Each get() constructs a fresh presenter from
 * the Context provider and then runs the members injector on it, so enquiryAction is set before
 * the presenter is returned. create is a static shortcut for the constructor.
 */
package com.valderix.presenter;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class EnquiryDetailPresenter_Factory implements Factory<EnquiryDetailPresenter> {
  private final MembersInjector<EnquiryDetailPresenter> enquiryDetailPresenterMembersInjector;
  private final Provider<Context> baseContextProvider;

  public EnquiryDetailPresenter_Factory(
      MembersInjector<EnquiryDetailPresenter> enquiryDetailPresenterMembersInjector,
      Provider<Context> baseContextProvider) {
    this.enquiryDetailPresenterMembersInjector = enquiryDetailPresenterMembersInjector;
    this.baseContextProvider = baseContextProvider;
  }

  @Override
  public EnquiryDetailPresenter get() {
    // The order is construction first, then field injection, and the same instance comes back, so
    // code in the presenter's constructor cannot use enquiryAction.
    return MembersInjectors.injectMembers(
        enquiryDetailPresenterMembersInjector,
        new EnquiryDetailPresenter(baseContextProvider.get()));
  }

  public static Factory<EnquiryDetailPresenter> create(
      MembersInjector<EnquiryDetailPresenter> enquiryDetailPresenterMembersInjector,
      Provider<Context> baseContextProvider) {
    return new EnquiryDetailPresenter_Factory(
        enquiryDetailPresenterMembersInjector, baseContextProvider);
  }
}
