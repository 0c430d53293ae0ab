/*
 * Supplies the news-feed activity's injector. It requires a MainComponent to be set, but uses
 * neither the MainComponent nor any module when injecting.
 */
package com.valderix.network.di.component;

import com.valderix.network.di.module.NetworkNewsFeedModule;
import com.valderix.network.news.NewsFeedActivity;

import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

public final class DaggerNetworkNewsFeedComponent implements NetworkNewsFeedComponent {
    /**
     * The builder is accepted but not read, so the MainComponent serves only as the precondition
     * checked in build().
     */
    private DaggerNetworkNewsFeedComponent(Builder builder) {
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public void inject(NewsFeedActivity networkNewsFeedActivity) {
        // The injection is a no-op that leaves every field of the activity unchanged.
        MembersInjectors.<NewsFeedActivity>noOp().injectMembers(networkNewsFeedActivity);
    }

    public static final class Builder {
        private MainComponent mainComponent;

        private Builder() {
        }

        /**
         * The MainComponent must be set before this is called, or it throws IllegalStateException.
         */
        public NetworkNewsFeedComponent build() {
            if (mainComponent == null) {
                throw new IllegalStateException(MainComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerNetworkNewsFeedComponent(this);
        }

        /**
         * @deprecated This module is declared, but an instance is not used in the component. This method is a
         * no-op.
         */
        @Deprecated
        public Builder networkNewsFeedModule(NetworkNewsFeedModule networkNewsFeedModule) {
            Preconditions.checkNotNull(networkNewsFeedModule);
            return this;
        }

        public Builder mainComponent(MainComponent mainComponent) {
            this.mainComponent = Preconditions.checkNotNull(mainComponent);
            return this;
        }
    }
}
