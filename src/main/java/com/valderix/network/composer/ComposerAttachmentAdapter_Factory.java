/*
 * Supplies ComposerAttachmentAdapter instances for Dagger. Each get() builds a new adapter from
 * the Context provider, then runs the members injector on it. create() wraps the two dependencies
 * in a factory.
 */
package com.valderix.network.composer;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ComposerAttachmentAdapter_Factory implements Factory<ComposerAttachmentAdapter> {
  private final MembersInjector<ComposerAttachmentAdapter> composerAttachmentAdapterMembersInjector;

  private final Provider<Context> contextProvider;

  public ComposerAttachmentAdapter_Factory(
      MembersInjector<ComposerAttachmentAdapter> composerAttachmentAdapterMembersInjector,
      Provider<Context> contextProvider) {
    this.composerAttachmentAdapterMembersInjector = composerAttachmentAdapterMembersInjector;
    this.contextProvider = contextProvider;
  }

  @Override
  public ComposerAttachmentAdapter get() {
    return MembersInjectors.injectMembers(
        composerAttachmentAdapterMembersInjector,
        new ComposerAttachmentAdapter(contextProvider.get()));
  }

  public static Factory<ComposerAttachmentAdapter> create(
      MembersInjector<ComposerAttachmentAdapter> composerAttachmentAdapterMembersInjector,
      Provider<Context> contextProvider) {
    return new ComposerAttachmentAdapter_Factory(composerAttachmentAdapterMembersInjector, contextProvider);
  }
}
