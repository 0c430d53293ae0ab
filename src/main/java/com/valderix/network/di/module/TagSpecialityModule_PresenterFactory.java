/*
 * Produces a TagSpeciality.Presenter by passing a Context and a GetKeywords from their providers
 * to TagSpecialityModule.presenter. It throws if the module returns null.
 */
package com.valderix.network.di.module;

import android.content.Context;

import com.valderix.network.composer.TagSpeciality;
import com.valderix.network.domain.GetKeywords;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TagSpecialityModule_PresenterFactory
    implements Factory<TagSpeciality.Presenter> {
  private final TagSpecialityModule module;

  private final Provider<Context> contextProvider;

  /**
   * Provider of the GetKeywords use case, despite its getDoctors name; it feeds the second
   * argument of module.presenter.
   */
  private final Provider<GetKeywords> getDoctorsProvider;

  public TagSpecialityModule_PresenterFactory(
      TagSpecialityModule module,
      Provider<Context> contextProvider,
      Provider<GetKeywords> getDoctorsProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.getDoctorsProvider = getDoctorsProvider;
  }

  @Override
  public TagSpeciality.Presenter get() {
    TagSpeciality.Presenter result =
        module.presenter(contextProvider.get(), getDoctorsProvider.get());
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  /**
   * Same as the constructor, returning the Factory interface type.
   */
  public static Factory<TagSpeciality.Presenter> create(
      TagSpecialityModule module,
      Provider<Context> contextProvider,
      Provider<GetKeywords> getDoctorsProvider) {
    return new TagSpecialityModule_PresenterFactory(module, contextProvider, getDoctorsProvider);
  }
}
