/*
 * A Dagger factory that builds a new TipDetailAdapter on each get() and runs the members injector
 * on it before returning it.
 */
package com.valderix.adapter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class TipDetailAdapter_Factory implements Factory<TipDetailAdapter> {

    private final MembersInjector<TipDetailAdapter> tipDetailAdapterMembersInjector;

    public TipDetailAdapter_Factory(MembersInjector<TipDetailAdapter> tipDetailAdapterMembersInjector) {
        this.tipDetailAdapterMembersInjector = tipDetailAdapterMembersInjector;

    }

    @Override
    public TipDetailAdapter get() {
        return (TipDetailAdapter) MembersInjectors.injectMembers(
                tipDetailAdapterMembersInjector, new TipDetailAdapter());
    }

    /**
     * Wraps the given injector in a new factory, for Dagger's generated component code to call.
     */
    public static Factory<TipDetailAdapter> create(
            MembersInjector<TipDetailAdapter> tipDetailAdapterMembersInjector) {
        return new TipDetailAdapter_Factory(tipDetailAdapterMembersInjector);
    }
}
