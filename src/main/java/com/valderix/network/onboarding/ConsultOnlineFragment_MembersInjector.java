/*
 * Fills ConsultOnlineFragment's nuxBankAccountDone field from a Provider, calling get() afresh on
 * each injectMembers call; create is a static factory for the same constructor.
 */
package com.valderix.network.onboarding;

import com.valderix.network.domain.NuxWhatsAppDone;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ConsultOnlineFragment_MembersInjector implements MembersInjector<ConsultOnlineFragment> {
    private final Provider<NuxWhatsAppDone> nuxBankAccountDoneProvider;

    public ConsultOnlineFragment_MembersInjector(Provider<NuxWhatsAppDone> nuxBankAccountDoneProvider) {
        this.nuxBankAccountDoneProvider = nuxBankAccountDoneProvider;
    }

    public static MembersInjector<ConsultOnlineFragment> create(Provider<NuxWhatsAppDone> nuxBankAccountDoneProvider) {
        return new ConsultOnlineFragment_MembersInjector(nuxBankAccountDoneProvider);
    }

    @Override
    public void injectMembers(ConsultOnlineFragment instance) {
        // A null target is rejected with NullPointerException before the provider is asked for a
        // value.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.nuxBankAccountDone = this.nuxBankAccountDoneProvider.get();
        }
    }
}
