/*
 * Factory for AnalyticsManager backed by ApplicationModule. It takes no providers because the
 * module method needs no inputs, and each get() returns the module's newly constructed manager
 * after a null check.
 */
package com.valderix.di.module;

import com.valderix.analytics.AnalyticsManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvidesAnalyticsManagerFactory implements Factory<AnalyticsManager> {
  private final ApplicationModule module;

  public ApplicationModule_ProvidesAnalyticsManagerFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override 
  public AnalyticsManager get() {
    AnalyticsManager result = module.providesAnalyticsManager();
    // Throws NullPointerException rather than hand out a null manager.
    Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
    return result;
  }

  public static Factory<AnalyticsManager> create(ApplicationModule module) {
    return new ApplicationModule_ProvidesAnalyticsManagerFactory(module);
  }
}
