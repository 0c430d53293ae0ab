/*
 * Fills the two injected fields of the open-questions fragment from Dagger providers. The
 * constructor, or create, stores the providers, and injectMembers takes one value from each
 * provider and assigns it to the fragment. The fields stay unset until injectMembers runs on a
 * constructed fragment.
 */
package com.valderix.im4a.fragment;

import com.valderix.im4a.database.PublicMessageManager;
import com.valderix.im4a.database.RavenStorage;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FragmentOpenQuestions_MembersInjector implements MembersInjector<FragmentOpenQuestions> {
  private final Provider<PublicMessageManager> publicMessageManagerProvider;

  private final Provider<RavenStorage> ravenStorageProvider;

  public FragmentOpenQuestions_MembersInjector(Provider<PublicMessageManager> publicMessageManagerProvider, Provider<RavenStorage> ravenStorageProvider) {
    this.publicMessageManagerProvider = publicMessageManagerProvider;
    this.ravenStorageProvider = ravenStorageProvider;
  }

  public static MembersInjector<FragmentOpenQuestions> create(Provider<PublicMessageManager> publicMessageManagerProvider, Provider<RavenStorage> ravenStorageProvider) {
    return new FragmentOpenQuestions_MembersInjector(publicMessageManagerProvider, ravenStorageProvider);
  }

  @Override
  public void injectMembers(FragmentOpenQuestions instance) {
    // A null instance is rejected here with an explicit message.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get is called on every injection, so whether fragments share an instance depends on how the
    // binding behind each provider is scoped.
    instance.publicMessageManager = publicMessageManagerProvider.get();
    instance.ravenStorage = ravenStorageProvider.get();
  }
}
