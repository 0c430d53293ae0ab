/*
 * Produces a TagDoctors.Presenter by passing a Context and a GetDoctors from their providers to
 * TagDoctorsModule.presenter. It throws if the module returns null.
 */
package com.valderix.network.di.module;

import android.content.Context;

import com.valderix.network.composer.TagDoctors;
import com.valderix.network.domain.GetDoctors;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TagDoctorsModule_PresenterFactory implements Factory<TagDoctors.Presenter> {
  private final TagDoctorsModule module;

  private final Provider<Context> contextProvider;

  /**
   * Supplies the use case the presenter receives; whether it is shared or fresh per presenter
   * depends on this provider's binding.
   */
  private final Provider<GetDoctors> getDoctorsProvider;

  public TagDoctorsModule_PresenterFactory(
      TagDoctorsModule module,
      Provider<Context> contextProvider,
      Provider<GetDoctors> getDoctorsProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.getDoctorsProvider = getDoctorsProvider;
  }

  @Override
  public TagDoctors.Presenter get() {
    TagDoctors.Presenter result =
        module.presenter(contextProvider.get(), getDoctorsProvider.get());
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  /**
   * Same as calling the constructor, typed as the Factory interface.
   */
  public static Factory<TagDoctors.Presenter> create(
      TagDoctorsModule module,
      Provider<Context> contextProvider,
      Provider<GetDoctors> getDoctorsProvider) {
    return new TagDoctorsModule_PresenterFactory(module, contextProvider, getDoctorsProvider);
  }
}
