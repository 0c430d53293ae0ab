/*
 * Adapts EducationListModule.presenter to Dagger's Factory interface for EducationList.Presenter.
 * The module and four Providers, for the RemoveEducation use case, the network interface, the
 * MainThread handle and the Context, are stored at construction. Each get() draws one value from
 * every Provider in the module method's parameter order and returns the presenter that method
 * builds. A null presenter is rejected.
 */
package com.valderix.network.di.module;

import android.content.Context;

import com.valderix.im4a.domain.executor.MainThread;
import com.valderix.network.NetworkRegisterInterface;
import com.valderix.network.domain.RemoveEducation;
import com.valderix.network.onboarding.education.EducationList;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EducationListModule_PresenterFactory implements Factory<EducationList.Presenter> {
  private final EducationListModule module;

  /**
   * The providers are stored unevaluated, so building the factory creates no use case and reads no
   * Context.
   */
  private final Provider<RemoveEducation> removeEducationProvider;

  private final Provider<NetworkRegisterInterface> networkRegisterInterfaceProvider;

  private final Provider<MainThread> mainThreadProvider;

  private final Provider<Context> contextProvider;

  public EducationListModule_PresenterFactory(EducationListModule module,
      Provider<RemoveEducation> removeEducationProvider,
      Provider<NetworkRegisterInterface> networkRegisterInterfaceProvider,
      Provider<MainThread> mainThreadProvider, Provider<Context> contextProvider) {
    this.module = module;
    this.removeEducationProvider = removeEducationProvider;
    this.networkRegisterInterfaceProvider = networkRegisterInterfaceProvider;
    this.mainThreadProvider = mainThreadProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public EducationList.Presenter get() {
    // All four providers are resolved once per call, before module.presenter runs, and in exactly
    // the order that method declares its parameters.
    EducationList.Presenter provided = module.presenter(removeEducationProvider.get(), networkRegisterInterfaceProvider.get(), mainThreadProvider.get(), contextProvider.get());
    // Turns a null presenter into an immediate NullPointerException with this message.
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  /**
   * A static equivalent of the constructor that stores the same four providers without calling
   * them.
   */
  public static Factory<EducationList.Presenter> create(EducationListModule module,
      Provider<RemoveEducation> removeEducationProvider,
      Provider<NetworkRegisterInterface> networkRegisterInterfaceProvider,
      Provider<MainThread> mainThreadProvider, Provider<Context> contextProvider) {
    return new EducationListModule_PresenterFactory(module, removeEducationProvider, networkRegisterInterfaceProvider, mainThreadProvider, contextProvider);
  }
}
