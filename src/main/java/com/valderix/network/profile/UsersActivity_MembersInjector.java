/*
 * Supplies a UsersActivity with its GetFollowers dependency. create wraps a provider, and each
 * injectMembers call takes one instance from it and writes it into the activity's package-visible
 * field, throwing NullPointerException for a null activity.
 */
package com.valderix.network.profile;

import com.valderix.network.domain.GetFollowers;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * A {@link MembersInjector} for {@link UsersActivity}
 *
 */
public final class UsersActivity_MembersInjector implements MembersInjector<UsersActivity> {
    private final Provider<GetFollowers> getFollowersProvider;

    public UsersActivity_MembersInjector(Provider<GetFollowers> getFollowersProvider) {
        this.getFollowersProvider = getFollowersProvider;
    }

    public static MembersInjector<UsersActivity> create(Provider<GetFollowers> getFollowersProvider) {
        return new UsersActivity_MembersInjector(getFollowersProvider);
    }

    @Override
    public void injectMembers(UsersActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Whether repeated injections share one GetFollowers depends on the provider passed in.
        instance.getFollowers = getFollowersProvider.get();
    }
}
