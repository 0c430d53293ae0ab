/*
 * Supplies a UserProfile by fetching an ApiController, an Executor, a MainThread and a DBAdapter
 * from their providers and passing them to ProfileModule.userProfile. The module method wraps them
 * in a new UserProfileInteractor. Every get() therefore yields a distinct instance and asks each
 * of the four providers again.
 */
package com.valderix.di.module;

import com.valderix.database.DBAdapter;
import com.valderix.domain.UserProfile;
import com.valderix.domain.executor.Executor;
import com.valderix.domain.executor.MainThread;
import com.valderix.utils.ApiController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProfileModule_UserProfileFactory implements Factory<UserProfile> {
  private final ProfileModule module;
  private final Provider<ApiController> apiControllerProvider;
  private final Provider<Executor> executorProvider;
  private final Provider<MainThread> mainThreadProvider;
  private final Provider<DBAdapter> dbAdapterProvider;
  
  public ProfileModule_UserProfileFactory(ProfileModule module, Provider<ApiController> apiControllerProvider, Provider<Executor> executorProvider, Provider<MainThread> mainThreadProvider, Provider<DBAdapter> dbAdapterProvider) {
    this.module = module;
    this.apiControllerProvider = apiControllerProvider;
    this.executorProvider = executorProvider;
    this.mainThreadProvider = mainThreadProvider;
    this.dbAdapterProvider = dbAdapterProvider;
  }

  @Override
  public UserProfile get() {  
    // Arguments must match the parameter order of userProfile. The four providers are called left
    // to right before the module method runs.
    UserProfile provided = module.userProfile(apiControllerProvider.get(), executorProvider.get(), mainThreadProvider.get(), dbAdapterProvider.get());
    // This check cannot fail with the current module, since userProfile returns the result of new,
    // which is never null.
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  public static Factory<UserProfile> create(ProfileModule module, Provider<ApiController> apiControllerProvider, Provider<Executor> executorProvider, Provider<MainThread> mainThreadProvider, Provider<DBAdapter> dbAdapterProvider) {  
    return new ProfileModule_UserProfileFactory(module, apiControllerProvider, executorProvider, mainThreadProvider, dbAdapterProvider);
  }
}
