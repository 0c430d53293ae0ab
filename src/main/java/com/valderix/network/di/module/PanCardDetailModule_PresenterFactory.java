/*
 * Builds a PanCardDetail.Presenter for Dagger by calling PanCardDetailModule.presenter with values
 * from five stored Providers. One Provider supplies the Context, and the other four yield the
 * use-case types that the same module also binds. No MainThread Provider is held because the
 * module method does not take one.
 */
package com.valderix.network.di.module;

import android.content.Context;

import com.valderix.network.domain.GetPanDetails;
import com.valderix.network.domain.NuxBankAccountDone;
import com.valderix.network.domain.SavePanDetails;
import com.valderix.network.domain.UploadPanCard;
import com.valderix.network.onboarding.panCard.PanCardDetail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PanCardDetailModule_PresenterFactory implements Factory<PanCardDetail.Presenter> {
  private final PanCardDetailModule module;

  private final Provider<Context> contextProvider;

  private final Provider<UploadPanCard> uploadPanCardProvider;

  private final Provider<GetPanDetails> getPanDetailsProvider;

  private final Provider<SavePanDetails> savePanDetailsProvider;

  private final Provider<NuxBankAccountDone> nuxBankAccountDoneProvider;

  public PanCardDetailModule_PresenterFactory(
      PanCardDetailModule module,
      Provider<Context> contextProvider,
      Provider<UploadPanCard> uploadPanCardProvider,
      Provider<GetPanDetails> getPanDetailsProvider,
      Provider<SavePanDetails> savePanDetailsProvider,
      Provider<NuxBankAccountDone> nuxBankAccountDoneProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.uploadPanCardProvider = uploadPanCardProvider;
    this.getPanDetailsProvider = getPanDetailsProvider;
    this.savePanDetailsProvider = savePanDetailsProvider;
    this.nuxBankAccountDoneProvider = nuxBankAccountDoneProvider;
  }

  @Override
  public PanCardDetail.Presenter get() {
    // Providers are called left to right, Context, then UploadPanCard, GetPanDetails,
    // SavePanDetails and NuxBankAccountDone, once each per get. Because all five types differ, a
    // parameter reorder in the module without a matching change here fails to compile instead of
    // swapping values.
    PanCardDetail.Presenter provided = module.presenter(contextProvider.get(), uploadPanCardProvider.get(), getPanDetailsProvider.get(), savePanDetailsProvider.get(), nuxBankAccountDoneProvider.get());
    // A null presenter from the module raises a NullPointerException with this message.
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  /**
   * Equivalent to the constructor; it stores the arguments as given and checks none of them.
   */
  public static Factory<PanCardDetail.Presenter> create(
      PanCardDetailModule module,
      Provider<Context> contextProvider,
      Provider<UploadPanCard> uploadPanCardProvider,
      Provider<GetPanDetails> getPanDetailsProvider,
      Provider<SavePanDetails> savePanDetailsProvider,
      Provider<NuxBankAccountDone> nuxBankAccountDoneProvider) {
    return new PanCardDetailModule_PresenterFactory(module, contextProvider, uploadPanCardProvider, getPanDetailsProvider, savePanDetailsProvider, nuxBankAccountDoneProvider);
  }
}
