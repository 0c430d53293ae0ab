/*
 * Connects EditProfileModule.presenter to Dagger, so the graph can build the edit-profile
 * presenter. The factory holds the module and seven Providers: one for the Context and one for
 * each of the six use cases. On each get() it draws one value from every Provider and passes all
 * seven to the module method, which constructs an EditProfilePresenter. A null return is refused.
 * This factory keeps no state beyond those references, so how long the presenter lives is decided
 * by whatever calls get().
 */
package com.valderix.network.di.module;

import android.content.Context;

import com.valderix.network.domain.GetAccountStateInformation;
import com.valderix.network.domain.GetPendingSteps;
import com.valderix.network.domain.GetUserProfile;
import com.valderix.network.domain.SettingUpDone;
import com.valderix.network.domain.UpdateProfile;
import com.valderix.network.domain.UploadProfilePic;
import com.valderix.network.onboarding.profile.EditProfile;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EditProfileModule_PresenterFactory implements Factory<EditProfile.Presenter> {
  private final EditProfileModule module;

  /**
   * Every dependency is held as a Provider rather than a value, so constructing this factory
   * creates no use case and reads no Context; everything is deferred to get().
   */
  private final Provider<Context> contextProvider;

  private final Provider<UpdateProfile> updateProfileProvider;

  private final Provider<SettingUpDone> settingUpDoneProvider;

  private final Provider<UploadProfilePic> uploadProfilePicProvider;

  private final Provider<GetUserProfile> getUserProfileProvider;

  private final Provider<GetPendingSteps> getPendingStepsProvider;

  private final Provider<GetAccountStateInformation> getAccountStateInformationProvider;

  /**
   * The parameter order here mirrors the module method's parameter list, which is also the order
   * in which get() passes the values on.
   */
  public EditProfileModule_PresenterFactory(EditProfileModule module,
      Provider<Context> contextProvider, Provider<UpdateProfile> updateProfileProvider,
      Provider<SettingUpDone> settingUpDoneProvider,
      Provider<UploadProfilePic> uploadProfilePicProvider,
      Provider<GetUserProfile> getUserProfileProvider,
      Provider<GetPendingSteps> getPendingStepsProvider,
      Provider<GetAccountStateInformation> getAccountStateInformationProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.updateProfileProvider = updateProfileProvider;
    this.settingUpDoneProvider = settingUpDoneProvider;
    this.uploadProfilePicProvider = uploadProfilePicProvider;
    this.getUserProfileProvider = getUserProfileProvider;
    this.getPendingStepsProvider = getPendingStepsProvider;
    this.getAccountStateInformationProvider = getAccountStateInformationProvider;
  }

  @Override
  public EditProfile.Presenter get() {
    // The seven providers are each queried once per call, left to right in the module method's
    // parameter order. All values exist before module.presenter runs, so the presenter never sees
    // a partially resolved set.
    EditProfile.Presenter provided = module.presenter(contextProvider.get(), updateProfileProvider.get(), settingUpDoneProvider.get(), uploadProfilePicProvider.get(), getUserProfileProvider.get(), getPendingStepsProvider.get(), getAccountStateInformationProvider.get());
    // A null presenter fails here with a NullPointerException carrying this message, rather than
    // being injected into the view.
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  /**
   * Static shortcut for the constructor; the arguments are stored as given and nothing is resolved
   * yet.
   */
  public static Factory<EditProfile.Presenter> create(EditProfileModule module,
      Provider<Context> contextProvider, Provider<UpdateProfile> updateProfileProvider,
      Provider<SettingUpDone> settingUpDoneProvider,
      Provider<UploadProfilePic> uploadProfilePicProvider,
      Provider<GetUserProfile> getUserProfileProvider,
      Provider<GetPendingSteps> getPendingStepsProvider,
      Provider<GetAccountStateInformation> getAccountStateInformationProvider) {
    return new EditProfileModule_PresenterFactory(module, contextProvider, updateProfileProvider, settingUpDoneProvider, uploadProfilePicProvider, getUserProfileProvider, getPendingStepsProvider, getAccountStateInformationProvider);
  }
}
