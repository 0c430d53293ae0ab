/*
 * Sets the activity's presenter field from a provider, taking a value from it on each
 * injectMembers call. create and the constructor only store the provider. A null activity throws
 * NullPointerException before the provider is touched.
 */
package com.valderix.network.composer;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TagDoctorsActivity_MembersInjector implements MembersInjector<TagDoctorsActivity> {
    private final Provider<TagDoctors.Presenter> presenterProvider;

    public TagDoctorsActivity_MembersInjector(Provider<TagDoctors.Presenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<TagDoctorsActivity> create(Provider<TagDoctors.Presenter> presenterProvider) {
        return new TagDoctorsActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(TagDoctorsActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.presenter = presenterProvider.get();
    }
}
