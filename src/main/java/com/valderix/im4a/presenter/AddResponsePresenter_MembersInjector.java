/*
 * Fills AddResponsePresenter's injected AddOrEditResponse field from a provider; the factory calls
 * it right after constructing each presenter.
 */
package com.valderix.im4a.presenter;

import com.valderix.im4a.domain.AddOrEditResponse;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddResponsePresenter_MembersInjector implements MembersInjector<AddResponsePresenter> {
  private final Provider<AddOrEditResponse> addOrEditResponseProvider;

  public AddResponsePresenter_MembersInjector(Provider<AddOrEditResponse> addOrEditResponseProvider) {
    this.addOrEditResponseProvider = addOrEditResponseProvider;
  }

  public static MembersInjector<AddResponsePresenter> create(Provider<AddOrEditResponse> addOrEditResponseProvider) {    
    return new AddResponsePresenter_MembersInjector(addOrEditResponseProvider);
  }

  @Override
  public void injectMembers(AddResponsePresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is consulted on each injection, so whether presenters share one
    // AddOrEditResponse depends on how that provider is bound.
    instance.addOrEditResponse = addOrEditResponseProvider.get();
  }
}
