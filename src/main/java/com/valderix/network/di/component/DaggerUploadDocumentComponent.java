/*
 * Wires the onboarding fragments (upload document, edit profile, setting up, add clinic, PAN card
 * detail, consult online) to their presenters and use cases. Four providers read the context,
 * executor, main thread and network interface from a required MainComponent. Module factories turn
 * those into use cases and presenters, each wrapped in DoubleCheck so it is created once per
 * component and then shared. For example, the pending-steps and account-state use cases reach the
 * upload-document, edit-profile and add-clinic presenters as the same instances. Callers get an
 * instance from Builder.build() and then call inject on a fragment.
 */
package com.valderix.network.di.component;

import android.content.Context;

import com.valderix.im4a.domain.executor.Executor;
import com.valderix.im4a.domain.executor.MainThread;
import com.valderix.network.NetworkRegisterInterface;
import com.valderix.network.di.module.AddClinicModule;
import com.valderix.network.di.module.AddClinicModule_AddClinicOnBoardingFactory;
import com.valderix.network.di.module.AddClinicModule_PresenterFactory;
import com.valderix.network.di.module.ConsultOnlineWhatsappModule;
import com.valderix.network.di.module.ConsultOnlineWhatsappModule_NuxBankAccountDoneFactory;
import com.valderix.network.di.module.EditProfileModule;
import com.valderix.network.di.module.EditProfileModule_GetAccountStateInformationFactory;
import com.valderix.network.di.module.EditProfileModule_GetPendingNexStepsFactory;
import com.valderix.network.di.module.EditProfileModule_PresenterFactory;
import com.valderix.network.di.module.EditProfileModule_SettingUpDoneFactory;
import com.valderix.network.di.module.EditProfileModule_UpdateProfileFactory;
import com.valderix.network.di.module.EditProfileModule_UploadProfilePicFactory;
import com.valderix.network.di.module.PanCardDetailModule;
import com.valderix.network.di.module.PanCardDetailModule_GetPanDetailsFactory;
import com.valderix.network.di.module.PanCardDetailModule_NuxBankAccountDoneFactory;
import com.valderix.network.di.module.PanCardDetailModule_PresenterFactory;
import com.valderix.network.di.module.PanCardDetailModule_SavePanDetailsFactory;
import com.valderix.network.di.module.PanCardDetailModule_UploadPanCardFactory;
import com.valderix.network.di.module.SettingUpModule;
import com.valderix.network.di.module.SettingUpModule_GetUserProfileFactory;
import com.valderix.network.di.module.SettingUpModule_PresenterFactory;
import com.valderix.network.di.module.UploadDocumentModule;
import com.valderix.network.di.module.UploadDocumentModule_GetPendingDocumentsFactory;
import com.valderix.network.di.module.UploadDocumentModule_PresenterFactory;
import com.valderix.network.di.module.UploadDocumentModule_UploadVerficationDocumentFactory;
import com.valderix.network.domain.AddClinicOnBoarding;
import com.valderix.network.domain.GetAccountStateInformation;
import com.valderix.network.domain.GetPanDetails;
import com.valderix.network.domain.GetPendingDocuments;
import com.valderix.network.domain.GetPendingSteps;
import com.valderix.network.domain.GetUserProfile;
import com.valderix.network.domain.NuxBankAccountDone;
import com.valderix.network.domain.NuxWhatsAppDone;
import com.valderix.network.domain.SavePanDetails;
import com.valderix.network.domain.SettingUpDone;
import com.valderix.network.domain.UpdateProfile;
import com.valderix.network.domain.UploadPanCard;
import com.valderix.network.domain.UploadProfilePic;
import com.valderix.network.domain.UploadVerficationDocument;
import com.valderix.network.onboarding.ConsultOnlineFragment;
import com.valderix.network.onboarding.ConsultOnlineFragment_MembersInjector;
import com.valderix.network.onboarding.clinic.AddClinic;
import com.valderix.network.onboarding.clinic.AddClinicFragment;
import com.valderix.network.onboarding.clinic.AddClinicFragment_MembersInjector;
import com.valderix.network.onboarding.document.UploadDocument;
import com.valderix.network.onboarding.document.UploadDocumentFragment;
import com.valderix.network.onboarding.document.UploadDocumentFragment_MembersInjector;
import com.valderix.network.onboarding.panCard.PanCardDetail;
import com.valderix.network.onboarding.panCard.PanCardDetailFragment;
import com.valderix.network.onboarding.panCard.PanCardDetailFragment_MembersInjector;
import com.valderix.network.onboarding.profile.EditProfile;
import com.valderix.network.onboarding.profile.EditProfileFragment;
import com.valderix.network.onboarding.profile.EditProfileFragment_MembersInjector;
import com.valderix.network.onboarding.settingup.SettingUp;
import com.valderix.network.onboarding.settingup.SettingUpFragment;
import com.valderix.network.onboarding.settingup.SettingUpFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Holds one provider per dependency and one member injector per fragment, all assigned once in
 * initialize and never reassigned afterwards.
 */
public final class DaggerUploadDocumentComponent implements UploadDocumentComponent {
  private Provider<Context> contextProvider;
  private Provider<Executor> executorProvider;
  private Provider<MainThread> mainThreadProvider;
  private Provider<NetworkRegisterInterface> networkRegisterInterfaceProvider;
  private Provider<UploadVerficationDocument> uploadVerficationDocumentProvider;
  private Provider<GetPendingDocuments> getPendingDocumentsProvider;
  /**
   * Built from EditProfileModule but shared by three presenters: upload-document, edit-profile and
   * add-clinic.
   */
  private Provider<GetPendingSteps> getPendingNexStepsProvider;
  private Provider<GetAccountStateInformation> getAccountStateInformationProvider;
  private Provider<UploadDocument.Presenter> presenterProvider;
  private MembersInjector<UploadDocumentFragment> uploadDocumentFragmentMembersInjector;
  private Provider<UpdateProfile> updateProfileProvider;
  private Provider<SettingUpDone> settingUpDoneProvider;
  private Provider<UploadProfilePic> uploadProfilePicProvider;
  private Provider<GetUserProfile> getUserProfileProvider;
  /**
   * The numeric suffixes on presenterProvider2 to presenterProvider5 only keep the field names
   * apart; each holds the presenter for a different screen, as its type shows.
   */
  private Provider<EditProfile.Presenter> presenterProvider2;
  private MembersInjector<EditProfileFragment> editProfileFragmentMembersInjector;
  private Provider<SettingUp.Presenter> presenterProvider3;
  private MembersInjector<SettingUpFragment> settingUpFragmentMembersInjector;
  private Provider<AddClinicOnBoarding> addClinicOnBoardingProvider;
  private Provider<AddClinic.Presenter> presenterProvider4;
  private MembersInjector<AddClinicFragment> addClinicFragmentMembersInjector;
  private Provider<UploadPanCard> uploadPanCardProvider;
  private Provider<GetPanDetails> getPanDetailsProvider;
  private Provider<SavePanDetails> savePanDetailsProvider;
  private Provider<NuxBankAccountDone> nuxBankAccountDoneProvider;
  private Provider<PanCardDetail.Presenter> presenterProvider5;
  private MembersInjector<PanCardDetailFragment> panCardDetailFragmentMembersInjector;
  /**
   * Holds a NuxWhatsAppDone from ConsultOnlineWhatsappModule, separate from the NuxBankAccountDone
   * in nuxBankAccountDoneProvider.
   */
  private Provider<NuxWhatsAppDone> nuxBankAccountDoneProvider2;
  private MembersInjector<ConsultOnlineFragment> consultOnlineFragmentMembersInjector;

  /**
   * Private, so the only way in is Builder.build(), which has already checked that mainComponent
   * is set.
   */
  private DaggerUploadDocumentComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Field order matters: each provider must be assigned before a later create call receives it,
   * otherwise that factory would hold null and fail only when first used.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.contextProvider =
        new Factory<Context>() {
          // The MainComponent reference is read from the builder once, when this factory is
          // created, and kept for every later get().
          private final MainComponent mainComponent = builder.mainComponent;

          @Override
          public Context get() {
            Context context = mainComponent.context();
            // This factory is not memoized, so every get() asks mainComponent again; a null result
            // throws at that point, during injection, not when the component is built.
            if (context == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return context;
          }
        };

    this.executorProvider =
        new Factory<Executor>() {
          private final MainComponent mainComponent = builder.mainComponent;

          @Override
          public Executor get() {
            Executor executor = mainComponent.executor();
            if (executor == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return executor;
          }
        };

    this.mainThreadProvider =
        new Factory<MainThread>() {
          private final MainComponent mainComponent = builder.mainComponent;

          @Override
          public MainThread get() {
            MainThread mainThread = mainComponent.mainThread();
            if (mainThread == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return mainThread;
          }
        };

    this.networkRegisterInterfaceProvider =
        new Factory<NetworkRegisterInterface>() {
          private final MainComponent mainComponent = builder.mainComponent;

          @Override
          public NetworkRegisterInterface get() {
            NetworkRegisterInterface networkRegisterInterface =
                mainComponent.networkRegisterInterface();
            if (networkRegisterInterface == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return networkRegisterInterface;
          }
        };

    // DoubleCheck stores the first object the factory returns and hands the same object to every
    // later caller of this component.
    this.uploadVerficationDocumentProvider = DoubleCheck.provider(
        UploadDocumentModule_UploadVerficationDocumentFactory.create(builder.uploadDocumentModule,
            executorProvider, mainThreadProvider, networkRegisterInterfaceProvider));

    this.getPendingDocumentsProvider = DoubleCheck.provider(
        UploadDocumentModule_GetPendingDocumentsFactory.create(builder.uploadDocumentModule,
            executorProvider, mainThreadProvider, networkRegisterInterfaceProvider));

    // Comes from editProfileModule even though the upload-document presenter is its first consumer
    // here; moving it into another module would change which module instance supplies it.
    this.getPendingNexStepsProvider = DoubleCheck.provider(
        EditProfileModule_GetPendingNexStepsFactory.create(builder.editProfileModule,
            executorProvider, mainThreadProvider, networkRegisterInterfaceProvider));

    this.getAccountStateInformationProvider = DoubleCheck.provider(
        EditProfileModule_GetAccountStateInformationFactory.create(builder.editProfileModule,
            executorProvider, mainThreadProvider, networkRegisterInterfaceProvider));

    // The presenter depends on the context and four use cases; because it is memoized, every
    // UploadDocumentFragment injected by this component receives the same presenter.
    this.presenterProvider = DoubleCheck.provider(
        UploadDocumentModule_PresenterFactory.create(builder.uploadDocumentModule, contextProvider,
            uploadVerficationDocumentProvider, getPendingDocumentsProvider,
            getPendingNexStepsProvider, getAccountStateInformationProvider));

    // The injector receives the provider, not a presenter, so DoubleCheck creates the presenter on
    // the first get() rather than here.
    this.uploadDocumentFragmentMembersInjector =
        UploadDocumentFragment_MembersInjector.create(presenterProvider);

    this.updateProfileProvider = DoubleCheck.provider(
        EditProfileModule_UpdateProfileFactory.create(builder.editProfileModule, executorProvider,
            mainThreadProvider, networkRegisterInterfaceProvider));

    this.settingUpDoneProvider = DoubleCheck.provider(
        EditProfileModule_SettingUpDoneFactory.create(builder.editProfileModule, executorProvider,
            mainThreadProvider, networkRegisterInterfaceProvider));

    this.uploadProfilePicProvider = DoubleCheck.provider(
        EditProfileModule_UploadProfilePicFactory.create(builder.editProfileModule,
            executorProvider, mainThreadProvider, networkRegisterInterfaceProvider));

    // Supplied by settingUpModule and shared by two presenters: edit-profile and setting-up.
    this.getUserProfileProvider = DoubleCheck.provider(
        SettingUpModule_GetUserProfileFactory.create(builder.settingUpModule, executorProvider,
            mainThreadProvider, networkRegisterInterfaceProvider));

    // Takes seven dependencies; the last two are the same memoized pending-steps and account-state
    // providers the upload-document presenter uses.
    this.presenterProvider2 = DoubleCheck.provider(
        EditProfileModule_PresenterFactory.create(builder.editProfileModule, contextProvider,
            updateProfileProvider, settingUpDoneProvider, uploadProfilePicProvider,
            getUserProfileProvider, getPendingNexStepsProvider, getAccountStateInformationProvider));

    this.editProfileFragmentMembersInjector =
        EditProfileFragment_MembersInjector.create(presenterProvider2);

    // Unlike the other presenters, this one receives no context, only the user-profile use case.
    this.presenterProvider3 =
        DoubleCheck.provider(SettingUpModule_PresenterFactory.create(
            builder.settingUpModule,
            getUserProfileProvider));

    this.settingUpFragmentMembersInjector =
        SettingUpFragment_MembersInjector.create(presenterProvider3);

    this.addClinicOnBoardingProvider = DoubleCheck.provider(
        AddClinicModule_AddClinicOnBoardingFactory.create(builder.addClinicModule, executorProvider,
            mainThreadProvider, networkRegisterInterfaceProvider));

    // Combines the clinic use case with the shared pending-steps and account-state use cases.
    this.presenterProvider4 = DoubleCheck.provider(
        AddClinicModule_PresenterFactory.create(builder.addClinicModule, contextProvider,
            addClinicOnBoardingProvider, getPendingNexStepsProvider,
            getAccountStateInformationProvider));

    this.addClinicFragmentMembersInjector =
        AddClinicFragment_MembersInjector.create(presenterProvider4);

    this.uploadPanCardProvider = DoubleCheck.provider(
        PanCardDetailModule_UploadPanCardFactory.create(builder.panCardDetailModule,
            executorProvider, mainThreadProvider, networkRegisterInterfaceProvider));

    this.getPanDetailsProvider = DoubleCheck.provider(
        PanCardDetailModule_GetPanDetailsFactory.create(builder.panCardDetailModule,
            executorProvider, mainThreadProvider, networkRegisterInterfaceProvider));

    this.savePanDetailsProvider = DoubleCheck.provider(
        PanCardDetailModule_SavePanDetailsFactory.create(builder.panCardDetailModule,
            executorProvider, mainThreadProvider, networkRegisterInterfaceProvider));

    this.nuxBankAccountDoneProvider = DoubleCheck.provider(
        PanCardDetailModule_NuxBankAccountDoneFactory.create(builder.panCardDetailModule,
            executorProvider, mainThreadProvider, networkRegisterInterfaceProvider));

    // All four PAN-card use cases come from panCardDetailModule and are not shared with any other
    // presenter in this component.
    this.presenterProvider5 = DoubleCheck.provider(
        PanCardDetailModule_PresenterFactory.create(builder.panCardDetailModule, contextProvider,
            uploadPanCardProvider, getPanDetailsProvider, savePanDetailsProvider,
            nuxBankAccountDoneProvider));

    this.panCardDetailFragmentMembersInjector =
        PanCardDetailFragment_MembersInjector.create(presenterProvider5);

    this.nuxBankAccountDoneProvider2 = DoubleCheck.provider(
        ConsultOnlineWhatsappModule_NuxBankAccountDoneFactory.create(
            builder.consultOnlineWhatsappModule, executorProvider, mainThreadProvider,
            networkRegisterInterfaceProvider));

    // ConsultOnlineFragment is injected with a use case directly; no presenter is created for it.
    this.consultOnlineFragmentMembersInjector =
        ConsultOnlineFragment_MembersInjector.create(nuxBankAccountDoneProvider2);
  }

  /**
   * Each inject overload only forwards to the matching member injector, so the fragment's fields
   * are filled from the memoized providers set up in initialize.
   */
  @Override
  public void inject(UploadDocumentFragment uploadDocumentFragment) {
    uploadDocumentFragmentMembersInjector.injectMembers(uploadDocumentFragment);
  }

  @Override
  public void inject(EditProfileFragment editProfileFragment) {
    editProfileFragmentMembersInjector.injectMembers(editProfileFragment);
  }

  @Override
  public void inject(SettingUpFragment settingUpFragment) {
    settingUpFragmentMembersInjector.injectMembers(settingUpFragment);
  }

  @Override
  public void inject(AddClinicFragment addClinicFragment) {
    addClinicFragmentMembersInjector.injectMembers(addClinicFragment);
  }

  @Override
  public void inject(PanCardDetailFragment panCardDetailFragment) {
    panCardDetailFragmentMembersInjector.injectMembers(panCardDetailFragment);
  }

  @Override
  public void inject(ConsultOnlineFragment consultOnlineFragment) {
    consultOnlineFragmentMembersInjector.injectMembers(consultOnlineFragment);
  }

  /**
   * Of the seven fields, only mainComponent has a setter; build() creates the six modules with
   * their no-argument constructors.
   */
  public static final class Builder {
    private UploadDocumentModule uploadDocumentModule;
    private EditProfileModule editProfileModule;
    private SettingUpModule settingUpModule;
    private AddClinicModule addClinicModule;
    private PanCardDetailModule panCardDetailModule;
    private MainComponent mainComponent;
    private ConsultOnlineWhatsappModule consultOnlineWhatsappModule;

    private Builder() {
    }

    /**
     * Example: builder().mainComponent(mc).build() creates six default modules and returns a
     * component, while builder().build() throws IllegalStateException naming MainComponent.
     */
    public UploadDocumentComponent build() {
      if (uploadDocumentModule == null) {
        this.uploadDocumentModule = new UploadDocumentModule();
      }
      if (editProfileModule == null) {
        this.editProfileModule = new EditProfileModule();
      }
      if (settingUpModule == null) {
        this.settingUpModule = new SettingUpModule();
      }
      if (addClinicModule == null) {
        this.addClinicModule = new AddClinicModule();
      }
      if (panCardDetailModule == null) {
        this.panCardDetailModule = new PanCardDetailModule();
      }
      if (consultOnlineWhatsappModule == null) {
        this.consultOnlineWhatsappModule = new ConsultOnlineWhatsappModule();
      }
      if (mainComponent == null) {
        throw new IllegalStateException(MainComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerUploadDocumentComponent(this);
    }

    /**
     * checkNotNull rejects a null argument immediately with an exception, so build() only ever
     * sees a missing value when this method was never called.
     */
    public Builder mainComponent(MainComponent mainComponent) {
      Preconditions.checkNotNull(mainComponent);
      this.mainComponent = mainComponent;
      return this;
    }
  }
}
