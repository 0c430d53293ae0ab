/*
 * Fills an EducationListActivity's injected presenter and adapter fields from two providers.
 * injectMembers rejects a null activity with a NullPointerException and then asks each provider
 * once. Whether the activity gets shared or fresh objects depends on what the providers return.
 */
package com.valderix.network.onboarding.education;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EducationListActivity_MembersInjector
    implements MembersInjector<EducationListActivity> {
  private final Provider<EducationList.Presenter> presenterProvider;

  private final Provider<EducationAdapter> educationAdapterProvider;

  public EducationListActivity_MembersInjector(
      Provider<EducationList.Presenter> presenterProvider,
      Provider<EducationAdapter> educationAdapterProvider) {
    this.presenterProvider = presenterProvider;
    this.educationAdapterProvider = educationAdapterProvider;
  }

  public static MembersInjector<EducationListActivity> create(
      Provider<EducationList.Presenter> presenterProvider,
      Provider<EducationAdapter> educationAdapterProvider) {
    return new EducationListActivity_MembersInjector(presenterProvider, educationAdapterProvider);
  }

  @Override
  public void injectMembers(EducationListActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Both fields are package-visible in the activity, so they can be assigned directly here.
    instance.presenter = presenterProvider.get();
    instance.educationAdapter = educationAdapterProvider.get();
  }
}
