/*
 * Wires the membership activity's dependencies from a GoodMdMembershipModule and the context of a
 * parent MainComponent. initialize() builds a parent-backed context provider, a cached presenter
 * built from the module and that context, and an uncached adapter provider, and then combines the
 * presenter and adapter providers into the injector that inject() uses.
 */
package com.valderix.network.di.component;

import android.content.Context;

import com.valderix.network.di.module.GoodMdMembershipModule;
import com.valderix.network.di.module.GoodMdMembershipModule_PresenterFactory;
import com.valderix.network.goodMdMembership.GoodMdMembership;
import com.valderix.network.goodMdMembership.GoodMdMembershipActivity;
import com.valderix.network.goodMdMembership.GoodMdMembershipActivity_MembersInjector;
import com.valderix.network.goodMdMembership.GoodMdMembershipAdapter;
import com.valderix.network.goodMdMembership.GoodMdMembershipAdapter_Factory;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerGoodMdMembershipComponent implements GoodMdMembershipComponent {
    /**
     * Only the context is taken from the parent; none of the parent's executors, network interface
     * or cache are used here.
     */
    private Provider<Context> contextProvider;
    private Provider<GoodMdMembership.Presenter> presenterProvider;
    private Provider<GoodMdMembershipAdapter> goodMdMembershipAdapterProvider;
    private MembersInjector<GoodMdMembershipActivity> goodMdMembershipActivityMembersInjector;

    private DaggerGoodMdMembershipComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {
        // Calls the parent's context() on each get() and throws NullPointerException if it returns
        // null, so a missing context shows up at first use.
        this.contextProvider =
                new Factory<Context>() {
                    private final MainComponent mainComponent = builder.mainComponent;

                    @Override
                    public Context get() {
                        Context provided = mainComponent.context();
                        if (provided == null) {
                            throw new NullPointerException(
                                    "Cannot return null from a non-@Nullable component method");
                        }
                        return provided;
                    }
                };

        // DoubleCheck builds the presenter on first get() and then returns that same instance for
        // the life of this component.
        this.presenterProvider =
                DoubleCheck.provider(
                        GoodMdMembershipModule_PresenterFactory.create(
                                builder.goodMdMembershipModule, this.contextProvider));

        // The no-op members injector means adapters get no field injection after construction.
        this.goodMdMembershipAdapterProvider =
                GoodMdMembershipAdapter_Factory.create(MembersInjectors.<GoodMdMembershipAdapter>noOp());

        // Here the presenter provider is passed before the adapter provider, the reverse of the
        // chat search injector.
        this.goodMdMembershipActivityMembersInjector =
                GoodMdMembershipActivity_MembersInjector.create(
                        presenterProvider,
                        goodMdMembershipAdapterProvider
                );
    }

    @Override
    public void inject(GoodMdMembershipActivity activity) {
        goodMdMembershipActivityMembersInjector.injectMembers(activity);
    }

    public static final class Builder {
        private GoodMdMembershipModule goodMdMembershipModule;
        private MainComponent mainComponent;

        private Builder() {
        }

        /**
         * build() creates a default module when none is set, but throws IllegalStateException when
         * mainComponent was never supplied.
         */
        public GoodMdMembershipComponent build() {
            if (goodMdMembershipModule == null) {
                this.goodMdMembershipModule = new GoodMdMembershipModule();
            }
            if (mainComponent == null) {
                throw new IllegalStateException(MainComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerGoodMdMembershipComponent(this);
        }

        public Builder mainComponent(MainComponent mainComponent) {
            this.mainComponent = Preconditions.checkNotNull(mainComponent);
            return this;
        }
    }
}
