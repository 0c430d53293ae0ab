/*
 * Fills three fields of a PostComposerActivity from Dagger providers. The constructor, or create,
 * stores one provider per field, and injectMembers takes an instance from each provider and
 * assigns it.
 */
package com.valderix.network.composer;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PostComposerActivity_MembersInjector
    implements MembersInjector<PostComposerActivity> {
  private final Provider<ComposerAttachmentAdapter> composerAttachmentAdapterProvider;

  private final Provider<PostComposer.Presenter> presenterProvider;

  private final Provider<ComposerPollAdapter> pollAdapterProvider;

  public PostComposerActivity_MembersInjector(
      Provider<ComposerAttachmentAdapter> composerAttachmentAdapterProvider,
      Provider<PostComposer.Presenter> presenterProvider,
      Provider<ComposerPollAdapter> pollAdapterProvider) {
    this.composerAttachmentAdapterProvider = composerAttachmentAdapterProvider;
    this.presenterProvider = presenterProvider;
    this.pollAdapterProvider = pollAdapterProvider;
  }

  public static MembersInjector<PostComposerActivity> create(
      Provider<ComposerAttachmentAdapter> composerAttachmentAdapterProvider,
      Provider<PostComposer.Presenter> presenterProvider,
      Provider<ComposerPollAdapter> pollAdapterProvider) {
    return new PostComposerActivity_MembersInjector(
        composerAttachmentAdapterProvider, presenterProvider, pollAdapterProvider);
  }

  @Override
  public void injectMembers(PostComposerActivity instance) {
    // A null activity is rejected before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection calls get() again; whether that yields a new object depends on how the
    // provider is bound.
    instance.composerAttachmentAdapter = composerAttachmentAdapterProvider.get();
    instance.presenter = presenterProvider.get();
    instance.pollAdapter = pollAdapterProvider.get();
  }
}
