/*
 * Produces an UploadDocument.Presenter. It takes a Context and four use cases from their providers
 * and passes them to UploadDocumentModule.presenter, which constructs an UploadDocumentPresenter.
 * The providers are kept rather than their values, so each get() asks all five again. The static
 * create only wraps the constructor.
 */
package com.valderix.network.di.module;

import android.content.Context;

import com.valderix.network.domain.GetAccountStateInformation;
import com.valderix.network.domain.GetPendingDocuments;
import com.valderix.network.domain.GetPendingSteps;
import com.valderix.network.domain.UploadVerficationDocument;
import com.valderix.network.onboarding.document.UploadDocument;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UploadDocumentModule_PresenterFactory
    implements Factory<UploadDocument.Presenter> {
  /**
   * Module instance whose presenter method builds the result; the factory forwards to it without
   * changing any argument.
   */
  private final UploadDocumentModule module;

  private final Provider<Context> contextProvider;

  private final Provider<UploadVerficationDocument> uploadVerficationDocumentProvider;

  private final Provider<GetPendingDocuments> getPendingDocumentsProvider;

  /**
   * Supplies GetPendingSteps; UploadDocumentModule has no method that builds one, so this
   * provider's binding comes from outside that module.
   */
  private final Provider<GetPendingSteps> getPendingStepsProvider;

  /**
   * Supplies GetAccountStateInformation, which UploadDocumentModule also does not build; it must
   * be bound outside that module.
   */
  private final Provider<GetAccountStateInformation> getAccountStateInformationProvider;

  public UploadDocumentModule_PresenterFactory(
      UploadDocumentModule module,
      Provider<Context> contextProvider,
      Provider<UploadVerficationDocument> uploadVerficationDocumentProvider,
      Provider<GetPendingDocuments> getPendingDocumentsProvider,
      Provider<GetPendingSteps> getPendingStepsProvider,
      Provider<GetAccountStateInformation> getAccountStateInformationProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.uploadVerficationDocumentProvider = uploadVerficationDocumentProvider;
    this.getPendingDocumentsProvider = getPendingDocumentsProvider;
    this.getPendingStepsProvider = getPendingStepsProvider;
    this.getAccountStateInformationProvider = getAccountStateInformationProvider;
  }

  @Override
  public UploadDocument.Presenter get() {
    UploadDocument.Presenter result =
        module.presenter(
            contextProvider.get(),
            uploadVerficationDocumentProvider.get(),
            getPendingDocumentsProvider.get(),
            getPendingStepsProvider.get(),
            getAccountStateInformationProvider.get());
    // A null from the module fails fast as a NullPointerException, so no caller ever receives a
    // null presenter.
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  /**
   * Same as calling the constructor, returning the Factory interface type.
   */
  public static Factory<UploadDocument.Presenter> create(
      UploadDocumentModule module,
      Provider<Context> contextProvider,
      Provider<UploadVerficationDocument> uploadVerficationDocumentProvider,
      Provider<GetPendingDocuments> getPendingDocumentsProvider,
      Provider<GetPendingSteps> getPendingStepsProvider,
      Provider<GetAccountStateInformation> getAccountStateInformationProvider) {
    return new UploadDocumentModule_PresenterFactory(
        module,
        contextProvider,
        uploadVerficationDocumentProvider,
        getPendingDocumentsProvider,
        getPendingStepsProvider,
        getAccountStateInformationProvider);
  }
}
