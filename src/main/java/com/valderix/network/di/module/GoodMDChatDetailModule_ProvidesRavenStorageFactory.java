/*
 * Supplies RavenStorage by reading a Context from its provider and passing it to
 * GoodMDChatDetailModule.providesRavenStorage, which creates a new storage object on each get(). A
 * null result is turned into a NullPointerException.
 */
package com.valderix.network.di.module;

import android.content.Context;

import com.valderix.im4a.database.RavenStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GoodMDChatDetailModule_ProvidesRavenStorageFactory implements Factory<RavenStorage> {
    private final Provider<Context> contextProvider;
    private final GoodMDChatDetailModule module;

    public GoodMDChatDetailModule_ProvidesRavenStorageFactory(GoodMDChatDetailModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public RavenStorage get() {
        // Nothing is reused here: two get() calls give two RavenStorage objects, even when the
        // Context is the same.
        RavenStorage provided = this.module.providesRavenStorage(this.contextProvider.get());
        if (provided != null) {
            return provided;
        }
        throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<RavenStorage> create(GoodMDChatDetailModule module, Provider<Context> contextProvider) {
        return new GoodMDChatDetailModule_ProvidesRavenStorageFactory(module, contextProvider);
    }
}
