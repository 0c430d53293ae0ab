/*
 * Supplies ComposerPollAdapter instances for Dagger. get() creates a new adapter with no arguments
 * and runs the members injector on it, so each request returns a separate instance.
 */
package com.valderix.network.composer;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ComposerPollAdapter_Factory implements Factory<ComposerPollAdapter> {
  private final MembersInjector<ComposerPollAdapter> composerPollAdapterMembersInjector;

  public ComposerPollAdapter_Factory(
      MembersInjector<ComposerPollAdapter> composerPollAdapterMembersInjector) {
    this.composerPollAdapterMembersInjector = composerPollAdapterMembersInjector;
  }

  @Override
  public ComposerPollAdapter get() {
    return MembersInjectors.injectMembers(
        composerPollAdapterMembersInjector, new ComposerPollAdapter());
  }

  public static Factory<ComposerPollAdapter> create(
      MembersInjector<ComposerPollAdapter> composerPollAdapterMembersInjector) {
    return new ComposerPollAdapter_Factory(composerPollAdapterMembersInjector);
  }
}
