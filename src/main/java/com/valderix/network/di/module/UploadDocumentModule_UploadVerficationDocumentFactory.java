/*
 * Supplies UploadVerficationDocument instances by reading an Executor, a MainThread and a
 * NetworkRegisterInterface from providers. It passes them to
 * UploadDocumentModule.uploadVerficationDocument, which constructs an
 * UploadVerficationDocumentImpl.
 */
package com.valderix.network.di.module;

import com.valderix.im4a.domain.executor.Executor;
import com.valderix.im4a.domain.executor.MainThread;
import com.valderix.network.NetworkRegisterInterface;
import com.valderix.network.domain.UploadVerficationDocument;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UploadDocumentModule_UploadVerficationDocumentFactory
    implements Factory<UploadVerficationDocument> {
  /**
   * Module instance that builds the object; the factory only gathers arguments and checks the
   * result.
   */
  private final UploadDocumentModule module;

  private final Provider<Executor> executorProvider;

  private final Provider<MainThread> mainThreadProvider;

  private final Provider<NetworkRegisterInterface> networkRegisterInterfaceProvider;

  public UploadDocumentModule_UploadVerficationDocumentFactory(
      UploadDocumentModule module,
      Provider<Executor> executorProvider,
      Provider<MainThread> mainThreadProvider,
      Provider<NetworkRegisterInterface> networkRegisterInterfaceProvider) {
    this.module = module;
    this.executorProvider = executorProvider;
    this.mainThreadProvider = mainThreadProvider;
    this.networkRegisterInterfaceProvider = networkRegisterInterfaceProvider;
  }

  @Override
  public UploadVerficationDocument get() {
    UploadVerficationDocument result =
        module.uploadVerficationDocument(
            executorProvider.get(),
            mainThreadProvider.get(),
            networkRegisterInterfaceProvider.get());
    // Converts a null from the module into an immediate NullPointerException instead of handing it
    // to code that expects a use case.
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  /**
   * Static counterpart to the constructor, typed as the Factory interface.
   */
  public static Factory<UploadVerficationDocument> create(
      UploadDocumentModule module,
      Provider<Executor> executorProvider,
      Provider<MainThread> mainThreadProvider,
      Provider<NetworkRegisterInterface> networkRegisterInterfaceProvider) {
    return new UploadDocumentModule_UploadVerficationDocumentFactory(
        module, executorProvider, mainThreadProvider, networkRegisterInterfaceProvider);
  }
}
