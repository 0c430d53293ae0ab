/*
 * Sets the activity's presenter field from a provider, taking a value from it on each
 * injectMembers call. create and the constructor only store the provider. Passing a null activity
 * throws NullPointerException before the provider is used.
 */
package com.valderix.network.composer;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TagSpecialityActivity_MembersInjector implements MembersInjector<TagSpecialityActivity> {
    private final Provider<TagSpeciality.Presenter> presenterProvider;

    public TagSpecialityActivity_MembersInjector(Provider<TagSpeciality.Presenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<TagSpecialityActivity> create(Provider<TagSpeciality.Presenter> presenterProvider) {
        return new TagSpecialityActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(TagSpecialityActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.presenter = presenterProvider.get();
    }
}
