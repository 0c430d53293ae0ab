/*
 * Dagger injector that sets the activity's presenter field from a provider, asking the provider
 * for a value on each injectMembers call.
 */
package com.valderix.network.onboarding.education;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddEducationActivity_MembersInjector implements MembersInjector<AddEducationActivity> {
    private final Provider<AddEducation.Presenter> presenterProvider;

    public AddEducationActivity_MembersInjector(Provider<AddEducation.Presenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<AddEducationActivity> create(Provider<AddEducation.Presenter> presenterProvider) {
        return new AddEducationActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(AddEducationActivity instance) {
        // A null activity fails fast with a NullPointerException before the provider is asked for
        // anything.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.presenter = presenterProvider.get();
    }
}
