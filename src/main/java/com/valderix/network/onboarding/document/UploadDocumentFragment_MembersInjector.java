/*
 * Sets an UploadDocumentFragment's presenter field from the stored provider when injectMembers is
 * called; create and the constructor only keep the provider. A null fragment throws
 * NullPointerException before the provider is asked.
 */
package com.valderix.network.onboarding.document;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UploadDocumentFragment_MembersInjector implements MembersInjector<UploadDocumentFragment> {
  private final Provider<UploadDocument.Presenter> presenterProvider;

  public UploadDocumentFragment_MembersInjector(Provider<UploadDocument.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<UploadDocumentFragment> create(
      Provider<UploadDocument.Presenter> presenterProvider) {
    return new UploadDocumentFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(UploadDocumentFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked on each call.
    instance.presenter = presenterProvider.get();
  }
}
