/*
 * Dagger factory for the profile feed adapter: each get() call builds a new adapter through its
 * protected constructor, which is reachable because both classes share a package, then runs the
 * members injector on it.
 */
package com.valderix.network.profile;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class NewProfileFeedAdapter_Factory implements dagger.internal.Factory<NewProfileFeedAdapter> {

    private final MembersInjector<NewProfileFeedAdapter> newProfileFeedAdapterMembersInjector;

    public NewProfileFeedAdapter_Factory(MembersInjector<NewProfileFeedAdapter> newProfileFeedAdapterMembersInjector) {
        this.newProfileFeedAdapterMembersInjector = newProfileFeedAdapterMembersInjector;
    }

    @Override
    public NewProfileFeedAdapter get() {
        return MembersInjectors.injectMembers(
                newProfileFeedAdapterMembersInjector,
                new NewProfileFeedAdapter());
    }

    /**
     * Static entry point that wraps the given injector in a new factory.
     */
    public static Factory<NewProfileFeedAdapter> create(MembersInjector<NewProfileFeedAdapter> newProfileFeedAdapterMembersInjector) {
        return new NewProfileFeedAdapter_Factory(newProfileFeedAdapterMembersInjector);
    }
}
