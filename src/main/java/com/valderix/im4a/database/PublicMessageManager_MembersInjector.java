/*
 * Dagger members injector that sets PublicMessageManager's package-visible ravenStorage field from
 * its provider. It is wired into the factory, which calls it on every newly built instance.
 */
package com.valderix.im4a.database;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PublicMessageManager_MembersInjector
    implements MembersInjector<PublicMessageManager> {
  private final Provider<RavenStorage> ravenStorageProvider;

  public PublicMessageManager_MembersInjector(Provider<RavenStorage> ravenStorageProvider) {
    this.ravenStorageProvider = ravenStorageProvider;
  }

  public static MembersInjector<PublicMessageManager> create(
      Provider<RavenStorage> ravenStorageProvider) {
    return new PublicMessageManager_MembersInjector(ravenStorageProvider);
  }

  @Override
  public void injectMembers(PublicMessageManager instance) {
    // A null instance fails fast with a clear message instead of failing on the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.ravenStorage = ravenStorageProvider.get();
  }
}
