/*
 * Builds and holds the application's object graph. initialize connects providers from four modules
 * to members injectors, and each inject method hands one activity, fragment, service or the
 * application object to its injector, which fills that object's fields from those providers.
 * Providers wrapped in DoubleCheck build their object on the first get() and return that same
 * object afterwards, so the network clients, API services, database objects, ApiController,
 * AnalyticsManager and module ParsingExecutor are shared by everything that receives them.
 * Presenters are not cached: their factories build a new one with the application Context and then
 * run that presenter's own members injector. Accessors expose the shared objects, and a component
 * can be made only through builder(), whose build() checks the modules before initialize runs.
 */
package com.valderix.di.component;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.valderix.Valderix;
import com.valderix.Valderix_MembersInjector;
import com.valderix.activity.ActivityCustomComposer;
import com.valderix.activity.ActivityCustomComposer_MembersInjector;
import com.valderix.activity.AddNewMedicineActivity;
import com.valderix.activity.AddNewMedicineActivity_MembersInjector;
import com.valderix.activity.AddNewSympFindDiagActivity;
import com.valderix.activity.AddNewSympFindDiagActivity_MembersInjector;
import com.valderix.activity.AddPrescriptionActivity;
import com.valderix.activity.AddPrescriptionActivity_MembersInjector;
import com.valderix.activity.AppointmentViewActivity;
import com.valderix.activity.AppointmentViewActivity_MembersInjector;
import com.valderix.activity.AssignPlanActivity;
import com.valderix.activity.AssignSelfPackageActivity;
import com.valderix.activity.AssignSelfPackageActivity_MembersInjector;
import com.valderix.activity.EmailSettingsActivity;
import com.valderix.activity.EmailSettingsActivity_MembersInjector;
import com.valderix.activity.ManageDetailActivity;
import com.valderix.activity.ManageDetailActivity_MembersInjector;
import com.valderix.activity.MobileSignInActivity;
import com.valderix.activity.MobileSignInActivity_MembersInjector;
import com.valderix.activity.NewAddPrescriptionActivity;
import com.valderix.activity.NewAddPrescriptionActivity_MembersInjector;
import com.valderix.activity.PatientInfoEditActivity;
import com.valderix.activity.PatientInfoEditActivity_MembersInjector;
import com.valderix.activity.PatientProfileActivity;
import com.valderix.activity.PatientProfileActivity_MembersInjector;
import com.valderix.activity.RescheduleAppointmentActivity;
import com.valderix.activity.RescheduleAppointmentActivity_MembersInjector;
import com.valderix.activity.SignUpActivity;
import com.valderix.activity.SignUpActivity_MembersInjector;
import com.valderix.activity.SmsSettingsActivity;
import com.valderix.activity.SmsSettingsActivity_MembersInjector;
import com.valderix.adapter.NewPrescriptionAdapter;
import com.valderix.adapter.NewPrescriptionAdapter_Factory;
import com.valderix.analytics.AnalyticsManager;
import com.valderix.database.DBAdapter;
import com.valderix.database.UserDatabaseManager;
import com.valderix.di.module.ApplicationModule;
import com.valderix.di.module.ApplicationModule_ProvideApplicationContextFactory;
import com.valderix.di.module.ApplicationModule_ProvidesAnalyticsManagerFactory;
import com.valderix.di.module.ApplicationModule_ProvidesParsingExecutorFactory;
import com.valderix.di.module.ApplicationModule_ProvidesUserDatabaseManagerFactory;
import com.valderix.di.module.DatabaseModule;
import com.valderix.di.module.DatabaseModule_ProvideDBHelperFactory;
import com.valderix.di.module.DatabaseModule_ProvidesDBAdapterFactory;
import com.valderix.di.module.DatabaseModule_SqLiteDatabaseFactory;
import com.valderix.di.module.NetModule;
import com.valderix.di.module.NetModule_ProvideConverterFactory;
import com.valderix.di.module.NetModule_ProvideQueryParamApiServiceFactory;
import com.valderix.di.module.NetModule_ProvideQueryParamROkHttpClientFactory;
import com.valderix.di.module.NetModule_ProvideQueryParamRetrofitFactory;
import com.valderix.di.module.NetModule_ProvideRequestBodyApiServiceFactory;
import com.valderix.di.module.NetModule_ProvideRequestBodyOkHttpClientFactory;
import com.valderix.di.module.NetModule_ProvideRequestBodyRetrofitFactory;
import com.valderix.di.module.NetModule_ProvidesApiControllerFactory;
import com.valderix.domain.executor.Executor;
import com.valderix.domain.executor.ExecutorModule;
import com.valderix.domain.executor.ExecutorModule_ProvideExecutorFactory;
import com.valderix.domain.executor.ExecutorModule_ProvideMainThreadFactory;
import com.valderix.domain.executor.MainThread;
import com.valderix.domain.executor.MainThreadImpl_Factory;
import com.valderix.domain.executor.ThreadExecutor_Factory;
import com.valderix.fragment.CreateAppointmentFragment;
import com.valderix.fragment.CreateAppointmentFragment_MembersInjector;
import com.valderix.fragment.ManageSettingsFragment;
import com.valderix.fragment.ManageSettingsFragment_MembersInjector;
import com.valderix.fragment.MultipleAppointmentFragment;
import com.valderix.fragment.MultipleAppointmentFragment_MembersInjector;
import com.valderix.fragment.NewCalendarFragment;
import com.valderix.fragment.NewCalendarFragment_MembersInjector;
import com.valderix.fragment.NewPatientListFragment;
import com.valderix.fragment.NewPatientListFragment_MembersInjector;
import com.valderix.fragment.NewPaymentListFragment;
import com.valderix.fragment.NewPaymentListFragment_MembersInjector;
import com.valderix.fragment.PatientFeedbackCategoryFragment;
import com.valderix.fragment.PatientFeedbackCategoryFragment_MembersInjector;
import com.valderix.fragment.RoiDeliverableFragment;
import com.valderix.fragment.RoiDeliverableFragment_MembersInjector;
import com.valderix.fragment.SettingsFragment;
import com.valderix.fragment.SettingsFragment_MembersInjector;
import com.valderix.fragment.TreatmentsSettingsFragment;
import com.valderix.fragment.TreatmentsSettingsFragment_MembersInjector;
import com.valderix.fragment.UnconfirmedAppointmentCategoryFragment;
import com.valderix.fragment.UnconfirmedAppointmentCategoryFragment_MembersInjector;
import com.valderix.jsonparser.ParsingExecutor;
import com.valderix.jsonparser.ParsingExecutor_Factory;
import com.valderix.presenter.AddNewAdditionPresenter;
import com.valderix.presenter.AddNewAdditionPresenter_Factory;
import com.valderix.presenter.AddNewAdditionPresenter_MembersInjector;
import com.valderix.presenter.AddNewMedicinePresenter;
import com.valderix.presenter.AddNewMedicinePresenter_Factory;
import com.valderix.presenter.AddNewMedicinePresenter_MembersInjector;
import com.valderix.presenter.AddPrescriptionPresenter;
import com.valderix.presenter.AddPrescriptionPresenter_Factory;
import com.valderix.presenter.AddPrescriptionPresenter_MembersInjector;
import com.valderix.presenter.CalendarPresenter;
import com.valderix.presenter.CalendarPresenter_Factory;
import com.valderix.presenter.CalendarPresenter_MembersInjector;
import com.valderix.presenter.CreateAppointmentPresenter;
import com.valderix.presenter.CreateAppointmentPresenter_Factory;
import com.valderix.presenter.CreateAppointmentPresenter_MembersInjector;
import com.valderix.presenter.ManageDetailPresenter;
import com.valderix.presenter.ManageDetailPresenter_Factory;
import com.valderix.presenter.ManageDetailPresenter_MembersInjector;
import com.valderix.presenter.NewAddPrescriptionPresenter;
import com.valderix.presenter.NewAddPrescriptionPresenter_Factory;
import com.valderix.presenter.NewAddPrescriptionPresenter_MembersInjector;
import com.valderix.presenter.PatientFeedbackPresenter;
import com.valderix.presenter.PatientFeedbackPresenter_Factory;
import com.valderix.presenter.PatientFeedbackPresenter_MembersInjector;
import com.valderix.presenter.PatientInfoEditPresenter;
import com.valderix.presenter.PatientInfoEditPresenter_Factory;
import com.valderix.presenter.PatientInfoEditPresenter_MembersInjector;
import com.valderix.presenter.PatientListPresenter;
import com.valderix.presenter.PatientListPresenter_Factory;
import com.valderix.presenter.PatientListPresenter_MembersInjector;
import com.valderix.presenter.PatientProfilePresenter;
import com.valderix.presenter.PatientProfilePresenter_Factory;
import com.valderix.presenter.PaymentListPresenter;
import com.valderix.presenter.PaymentListPresenter_Factory;
import com.valderix.presenter.PaymentListPresenter_MembersInjector;
import com.valderix.presenter.RoiDeliverablePresenter;
import com.valderix.presenter.RoiDeliverablePresenter_Factory;
import com.valderix.presenter.RoiDeliverablePresenter_MembersInjector;
import com.valderix.presenter.SettingsPresenter;
import com.valderix.presenter.SettingsPresenter_Factory;
import com.valderix.presenter.SettingsPresenter_MembersInjector;
import com.valderix.presenter.SignUpPresenter;
import com.valderix.presenter.SignUpPresenter_Factory;
import com.valderix.presenter.SignUpPresenter_MembersInjector;
import com.valderix.presenter.TreatmentSettingsPresenter;
import com.valderix.presenter.TreatmentSettingsPresenter_Factory;
import com.valderix.presenter.TreatmentSettingsPresenter_MembersInjector;
import com.valderix.presenter.UnconfirmedAppointmentPresenter;
import com.valderix.presenter.UnconfirmedAppointmentPresenter_Factory;
import com.valderix.presenter.UnconfirmedAppointmentPresenter_MembersInjector;
import com.valderix.presenter.VerificationPresenter;
import com.valderix.presenter.VerificationPresenter_Factory;
import com.valderix.presenter.VerificationPresenter_MembersInjector;
import com.valderix.retrofit.ApiService;
import com.valderix.retrofit.ApiV2Service;
import com.valderix.retrofit.ToStringConverter;
import com.valderix.service.ConsultantSyncService;
import com.valderix.service.ConsultantSyncService_MembersInjector;
import com.valderix.service.ExpenseTypeSyncService;
import com.valderix.service.ExpenseTypeSyncService_MembersInjector;
import com.valderix.service.UserMedicineSyncService;
import com.valderix.service.UserMedicineSyncService_MembersInjector;
import com.valderix.utils.ApiController;
import com.valderix.utils.PatientSyncService;
import com.valderix.utils.PatientSyncService_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Implements ApplicationComponent by keeping one Provider or MembersInjector per binding as a
 * field. The fields are assigned only in initialize, which runs from the constructor, so every
 * inject and accessor call after construction reads the same set of providers. Two components
 * built separately share nothing, and each caches its own singletons.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
  /**
   * Each presenter has a members injector and a factory, paired like these two. The injector sets
   * the presenter's injected fields. The factory builds the presenter with the application Context
   * and passes it through that injector before returning it, so a screen receives a presenter
   * whose fields are already set.
   */
  private MembersInjector<VerificationPresenter> verificationPresenterMembersInjector;

  private Provider<VerificationPresenter> verificationPresenterProvider;

  private MembersInjector<MobileSignInActivity> mobileSignInActivityMembersInjector;

  /**
   * Cached application Context. It is the constructor argument of every presenter factory below,
   * and it also feeds the query-parameter OkHttp client and ApiController.
   */
  private Provider<Context> provideApplicationContextProvider;

  private MembersInjector<Valderix> valderixMembersInjector;

  /**
   * Two OkHttp clients and two Retrofit instances exist side by side and share the types
   * OkHttpClient and Retrofit. Only the field names tell them apart, so passing the wrong one of
   * the pair to a factory below would still compile.
   */
  private Provider<OkHttpClient> provideQueryParamROkHttpClientProvider;

  /**
   * One cached ToStringConverter is passed to both Retrofit factories, so the query-parameter and
   * request-body Retrofit instances use the same converter object.
   */
  private Provider<ToStringConverter> provideConverterProvider;

  private Provider<Retrofit> provideQueryParamRetrofitProvider;

  private Provider<ApiService> provideQueryParamApiServiceProvider;

  /**
   * The database bindings form a chain: the helper feeds DBAdapter, DBAdapter feeds the
   * SQLiteDatabase provider, and that feeds UserDatabaseManager. The first get() on any later link
   * creates each earlier link it depends on, once.
   */
  private Provider<DBAdapter.DatabaseHelper> provideDBHelperProvider;

  private Provider<DBAdapter> providesDBAdapterProvider;

  private Provider<OkHttpClient> provideRequestBodyOkHttpClientProvider;

  private Provider<Retrofit> provideRequestBodyRetrofitProvider;

  private Provider<ApiV2Service> provideRequestBodyApiServiceProvider;

  /**
   * ApiController depends on both API services, DBAdapter, UserDatabaseManager and the Context.
   * Resolving it for the first time therefore builds both network stacks and the whole database
   * chain.
   */
  private Provider<ApiController> providesApiControllerProvider;

  private Provider<AnalyticsManager> providesAnalyticsManagerProvider;

  private Provider<UserDatabaseManager> providesUserDatabaseManagerProvider;

  private Provider<SQLiteDatabase> sqLiteDatabaseProvider;

  /**
   * Cached ParsingExecutor from ApplicationModule, received by most presenters.
   * AppointmentViewActivity and RoiDeliverablePresenter are wired to ParsingExecutor_Factory
   * instead, so they are not served by this provider.
   */
  private Provider<ParsingExecutor> providesParsingExecutorProvider;

  private MembersInjector<SignUpPresenter> signUpPresenterMembersInjector;

  private Provider<SignUpPresenter> signUpPresenterProvider;

  private MembersInjector<SignUpActivity> signUpActivityMembersInjector;

  private MembersInjector<ManageDetailPresenter> manageDetailPresenterMembersInjector;

  private Provider<ManageDetailPresenter> manageDetailPresenterProvider;

  private MembersInjector<ManageDetailActivity> manageDetailActivityMembersInjector;

  private MembersInjector<AddNewMedicinePresenter> addNewMedicinePresenterMembersInjector;

  private Provider<AddNewMedicinePresenter> addNewMedicinePresenterProvider;

  private MembersInjector<AddNewMedicineActivity> addNewMedicineActivityMembersInjector;

  private MembersInjector<AddNewAdditionPresenter> addNewAdditionPresenterMembersInjector;

  private Provider<AddNewAdditionPresenter> addNewAdditionPresenterProvider;

  private MembersInjector<AddNewSympFindDiagActivity> addNewSympFindDiagActivityMembersInjector;

  private MembersInjector<PatientInfoEditPresenter> patientInfoEditPresenterMembersInjector;

  private Provider<PatientInfoEditPresenter> patientInfoEditPresenterProvider;

  private MembersInjector<PatientInfoEditActivity> patientInfoEditActivityMembersInjector;

  private MembersInjector<PatientListPresenter> patientListPresenterMembersInjector;

  private Provider<PatientListPresenter> patientListPresenterProvider;

  private MembersInjector<NewPatientListFragment> newPatientListFragmentMembersInjector;

  /**
   * These two screens take the cached DBAdapter straight into a field, with no presenter in
   * between.
   */
  private MembersInjector<ActivityCustomComposer> activityCustomComposerMembersInjector;

  private MembersInjector<AssignSelfPackageActivity> assignSelfPackageActivityMembersInjector;

  private MembersInjector<PaymentListPresenter> paymentListPresenterMembersInjector;

  private Provider<PaymentListPresenter> paymentListPresenterProvider;

  private MembersInjector<NewPaymentListFragment> newPaymentListFragmentMembersInjector;

  private MembersInjector<AppointmentViewActivity> appointmentViewActivityMembersInjector;

  private MembersInjector<CalendarPresenter> calendarPresenterMembersInjector;

  private Provider<CalendarPresenter> calendarPresenterProvider;

  private MembersInjector<NewCalendarFragment> newCalendarFragmentMembersInjector;

  private MembersInjector<TreatmentSettingsPresenter> treatmentSettingsPresenterMembersInjector;

  private Provider<TreatmentSettingsPresenter> treatmentSettingsPresenterProvider;

  private MembersInjector<TreatmentsSettingsFragment> treatmentsSettingsFragmentMembersInjector;

  private MembersInjector<RoiDeliverablePresenter> roiDeliverablePresenterMembersInjector;

  private Provider<RoiDeliverablePresenter> roiDeliverablePresenterProvider;

  private MembersInjector<RoiDeliverableFragment> roiDeliverableFragmentMembersInjector;

  private MembersInjector<PatientFeedbackPresenter> patientFeedbackPresenterMembersInjector;

  private Provider<PatientFeedbackPresenter> patientFeedbackPresenterProvider;

  private MembersInjector<PatientFeedbackCategoryFragment>
      patientFeedbackCategoryFragmentMembersInjector;

  private MembersInjector<UserMedicineSyncService> userMedicineSyncServiceMembersInjector;

  private MembersInjector<AddPrescriptionPresenter> addPrescriptionPresenterMembersInjector;

  private Provider<AddPrescriptionPresenter> addPrescriptionPresenterProvider;

  private MembersInjector<NewAddPrescriptionActivity> newAddPrescriptionActivityMembersInjector;

  /**
   * The adapter is built by its factory with a no-op members injector, so it receives no field
   * injection, and each get() returns a new adapter.
   */
  private Provider<NewPrescriptionAdapter> newPrescriptionAdapterProvider;

  private MembersInjector<NewAddPrescriptionPresenter> newAddPrescriptionPresenterMembersInjector;

  private Provider<NewAddPrescriptionPresenter> newAddPrescriptionPresenterProvider;

  private MembersInjector<AddPrescriptionActivity> addPrescriptionActivityMembersInjector;

  private MembersInjector<CreateAppointmentPresenter> createAppointmentPresenterMembersInjector;

  private Provider<CreateAppointmentPresenter> createAppointmentPresenterProvider;

  private MembersInjector<CreateAppointmentFragment> createAppointmentFragmentMembersInjector;

  private MembersInjector<UnconfirmedAppointmentPresenter>
      unconfirmedAppointmentPresenterMembersInjector;

  private Provider<UnconfirmedAppointmentPresenter> unconfirmedAppointmentPresenterProvider;

  private MembersInjector<UnconfirmedAppointmentCategoryFragment>
      unconfirmedAppointmentCategoryFragmentMembersInjector;

  private MembersInjector<PatientSyncService> patientSyncServiceMembersInjector;

  private MembersInjector<SettingsPresenter> settingsPresenterMembersInjector;

  private Provider<SettingsPresenter> settingsPresenterProvider;

  private MembersInjector<SettingsFragment> settingsFragmentMembersInjector;

  private MembersInjector<RescheduleAppointmentActivity> rescheduleAppointmentActivityMembersInjector;

  private MembersInjector<SmsSettingsActivity> smsSettingsActivityMembersInjector;

  private MembersInjector<EmailSettingsActivity> emailSettingsActivityMembersInjector;

  private MembersInjector<ExpenseTypeSyncService> expenseTypeSyncServiceMembersInjector;

  private MembersInjector<MultipleAppointmentFragment> multipleAppointmentFragmentMembersInjector;

  private MembersInjector<ConsultantSyncService> consultantSyncServiceMembersInjector;

  private MembersInjector<ManageSettingsFragment> manageSettingsFragmentMembersInjector;

  /**
   * PatientProfilePresenter is the only presenter provider here without a members injector field;
   * see where it is built near the end of initialize.
   */
  private Provider<PatientProfilePresenter> patientProfilePresenterProvider;

  private MembersInjector<PatientProfileActivity> patientProfileActivityMembersInjector;

  /**
   * Executor and MainThread are cached but are not passed to any injector in this component. Other
   * code reaches them only through executor() and mainThread().
   */
  private Provider<Executor> provideExecutorProvider;

  private Provider<MainThread> provideMainThreadProvider;

  /**
   * The constructor is private, so the only way in is Builder.build(), which has already checked
   * the three required modules, or supplied a default ExecutorModule, before initialize reads
   * them.
   */
  private DaggerApplicationComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Returns a fresh Builder on each call, so modules set on one builder do not carry over to
   * another.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Fields are assigned in dependency order. Each factory keeps the Provider reference it is given
   * at creation, not the field, so a provider must be assigned before any line that passes it on;
   * moving a line above its dependency would hand that factory null. Nothing is instantiated here:
   * module methods run only on the first get().
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Wrapped in DoubleCheck like every module binding in this method, so later get() calls from
    // any thread return the first object built.
    this.provideApplicationContextProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideApplicationContextFactory.create(builder.applicationModule));

    // Unlike the request-body client further down, the query-parameter client needs the Context,
    // so the context provider has to be assigned before this line.
    this.provideQueryParamROkHttpClientProvider =
        DoubleCheck.provider(
            NetModule_ProvideQueryParamROkHttpClientFactory.create(
                builder.netModule, provideApplicationContextProvider));

    this.provideConverterProvider =
        DoubleCheck.provider(NetModule_ProvideConverterFactory.create(builder.netModule));

    // This Retrofit instance combines the client above with the shared converter; the ApiService
    // is created from it next.
    this.provideQueryParamRetrofitProvider =
        DoubleCheck.provider(
            NetModule_ProvideQueryParamRetrofitFactory.create(
                builder.netModule, provideQueryParamROkHttpClientProvider, provideConverterProvider));

    // Backs apiService() and is handed directly to Valderix and the sync services, as well as to
    // ApiController.
    this.provideQueryParamApiServiceProvider =
        DoubleCheck.provider(
            NetModule_ProvideQueryParamApiServiceFactory.create(
                builder.netModule, provideQueryParamRetrofitProvider));

    // Second network stack. Its client takes only the module, and its Retrofit reuses the same
    // converter provider, so the two stacks differ only in the client and in the service interface
    // created from it.
    this.provideRequestBodyOkHttpClientProvider =
        DoubleCheck.provider(
            NetModule_ProvideRequestBodyOkHttpClientFactory.create(builder.netModule));

    this.provideRequestBodyRetrofitProvider =
        DoubleCheck.provider(
            NetModule_ProvideRequestBodyRetrofitFactory.create(
                builder.netModule,
                provideRequestBodyOkHttpClientProvider,
                provideConverterProvider));

    this.provideRequestBodyApiServiceProvider =
        DoubleCheck.provider(
            NetModule_ProvideRequestBodyApiServiceFactory.create(
                builder.netModule, provideRequestBodyRetrofitProvider));

    // The helper comes first and then the adapter built on it. DBAdapter is also handed directly
    // to the sync services and to several screens, not only to presenters.
    this.provideDBHelperProvider =
        DoubleCheck.provider(DatabaseModule_ProvideDBHelperFactory.create(builder.databaseModule));

    this.providesDBAdapterProvider =
        DoubleCheck.provider(
            DatabaseModule_ProvidesDBAdapterFactory.create(
                builder.databaseModule, provideDBHelperProvider));

    // The SQLiteDatabase is obtained from the cached DBAdapter, so it comes through the same
    // adapter object the rest of the app receives, and it is created at most once per component.
    this.sqLiteDatabaseProvider =
        DoubleCheck.provider(
            DatabaseModule_SqLiteDatabaseFactory.create(builder.databaseModule, providesDBAdapterProvider));

    // UserDatabaseManager is built on that SQLiteDatabase. It has to be wired after the database
    // provider and before ApiController, which takes it as an argument.
    this.providesUserDatabaseManagerProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvidesUserDatabaseManagerFactory.create(
                builder.applicationModule, sqLiteDatabaseProvider));

    // Placed after both API services and the database chain because it takes all of them plus the
    // Context. These five arguments have distinct types, so a mismatch with the factory's
    // parameters fails to compile.
    this.providesApiControllerProvider =
        DoubleCheck.provider(
            NetModule_ProvidesApiControllerFactory.create(
                builder.netModule,
                provideApplicationContextProvider,
                provideQueryParamApiServiceProvider,
                provideRequestBodyApiServiceProvider,
                providesDBAdapterProvider,
                providesUserDatabaseManagerProvider));

    // AnalyticsManager needs only the module. It is injected into Valderix,
    // AddPrescriptionPresenter and CreateAppointmentPresenter.
    this.providesAnalyticsManagerProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvidesAnalyticsManagerFactory.create(builder.applicationModule));

    // The injector stores providers, not instances; the objects are resolved when inject(Valderix)
    // runs, which is the first point the network and database singletons may be created.
    this.valderixMembersInjector =
        Valderix_MembersInjector.create(
            provideQueryParamApiServiceProvider,
            providesApiControllerProvider,
            providesAnalyticsManagerProvider,
            providesUserDatabaseManagerProvider);

    // Assigned after the Valderix injector but before the first presenter injector that takes it;
    // Valderix itself does not receive a ParsingExecutor.
    this.providesParsingExecutorProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvidesParsingExecutorFactory.create(builder.applicationModule));

    // VerificationPresenter receives ApiController and the cached ParsingExecutor in fields and
    // the Context through its constructor. MobileSignInActivity gets a new presenter from the
    // provider each time it is injected.
    this.verificationPresenterMembersInjector =
        VerificationPresenter_MembersInjector.create(
            providesApiControllerProvider, providesParsingExecutorProvider);

    this.verificationPresenterProvider =
        VerificationPresenter_Factory.create(
            verificationPresenterMembersInjector, provideApplicationContextProvider);

    this.mobileSignInActivityMembersInjector =
        MobileSignInActivity_MembersInjector.create(verificationPresenterProvider);

    // SignUpPresenter is the only presenter here that also gets UserDatabaseManager, in addition
    // to ApiController, ParsingExecutor and DBAdapter.
    this.signUpPresenterMembersInjector =
        SignUpPresenter_MembersInjector.create(
            providesApiControllerProvider,
            providesParsingExecutorProvider,
            providesDBAdapterProvider,
            providesUserDatabaseManagerProvider);

    this.signUpPresenterProvider =
        SignUpPresenter_Factory.create(signUpPresenterMembersInjector, provideApplicationContextProvider);

    this.signUpActivityMembersInjector =
        SignUpActivity_MembersInjector.create(signUpPresenterProvider);

    // The ManageDetail, AddNewMedicine and AddNewAddition presenters take the same three bindings
    // in the same order: DBAdapter, ParsingExecutor, ApiController.
    this.manageDetailPresenterMembersInjector =
        ManageDetailPresenter_MembersInjector.create(
            providesDBAdapterProvider, providesParsingExecutorProvider, providesApiControllerProvider);

    this.manageDetailPresenterProvider =
        ManageDetailPresenter_Factory.create(
            manageDetailPresenterMembersInjector, provideApplicationContextProvider);

    this.manageDetailActivityMembersInjector =
        ManageDetailActivity_MembersInjector.create(manageDetailPresenterProvider);

    this.addNewMedicinePresenterMembersInjector =
        AddNewMedicinePresenter_MembersInjector.create(
            providesDBAdapterProvider, providesParsingExecutorProvider, providesApiControllerProvider);

    this.addNewMedicinePresenterProvider =
        AddNewMedicinePresenter_Factory.create(
            addNewMedicinePresenterMembersInjector, provideApplicationContextProvider);

    this.addNewMedicineActivityMembersInjector =
        AddNewMedicineActivity_MembersInjector.create(addNewMedicinePresenterProvider);

    this.addNewAdditionPresenterMembersInjector =
        AddNewAdditionPresenter_MembersInjector.create(
            providesDBAdapterProvider, providesParsingExecutorProvider, providesApiControllerProvider);

    this.addNewAdditionPresenterProvider =
        AddNewAdditionPresenter_Factory.create(
            addNewAdditionPresenterMembersInjector, provideApplicationContextProvider);

    // AddNewSympFindDiagActivity is given an AddNewAdditionPresenter. Screen and presenter names
    // do not always match, so look here rather than at the names to find which presenter a screen
    // gets.
    this.addNewSympFindDiagActivityMembersInjector =
        AddNewSympFindDiagActivity_MembersInjector.create(addNewAdditionPresenterProvider);

    // The argument order here is ApiController, ParsingExecutor, DBAdapter, unlike the presenters
    // above. Each members injector has its own parameter order, so take it from that injector's
    // create method.
    this.patientInfoEditPresenterMembersInjector =
        PatientInfoEditPresenter_MembersInjector.create(
            providesApiControllerProvider, providesParsingExecutorProvider, providesDBAdapterProvider);

    this.patientInfoEditPresenterProvider =
        PatientInfoEditPresenter_Factory.create(
            patientInfoEditPresenterMembersInjector, provideApplicationContextProvider);

    this.patientInfoEditActivityMembersInjector =
        PatientInfoEditActivity_MembersInjector.create(patientInfoEditPresenterProvider);

    // PatientListPresenter gets DBAdapter and ApiController but no ParsingExecutor.
    // NewPatientListFragment receives a new one on each inject call.
    this.patientListPresenterMembersInjector =
        PatientListPresenter_MembersInjector.create(
            providesDBAdapterProvider, providesApiControllerProvider);

    this.patientListPresenterProvider =
        PatientListPresenter_Factory.create(
            patientListPresenterMembersInjector, provideApplicationContextProvider);

    this.newPatientListFragmentMembersInjector =
        NewPatientListFragment_MembersInjector.create(patientListPresenterProvider);

    this.activityCustomComposerMembersInjector =
        ActivityCustomComposer_MembersInjector.create(providesDBAdapterProvider);

    this.assignSelfPackageActivityMembersInjector =
        AssignSelfPackageActivity_MembersInjector.create(providesDBAdapterProvider);

    // PaymentListPresenter takes the same two bindings in the same order as PatientListPresenter.
    this.paymentListPresenterMembersInjector =
        PaymentListPresenter_MembersInjector.create(
            providesDBAdapterProvider, providesApiControllerProvider);

    this.paymentListPresenterProvider =
        PaymentListPresenter_Factory.create(
            paymentListPresenterMembersInjector, provideApplicationContextProvider);

    this.newPaymentListFragmentMembersInjector =
        NewPaymentListFragment_MembersInjector.create(paymentListPresenterProvider);

    // AppointmentViewActivity takes a ParsingExecutor from ParsingExecutor_Factory rather than
    // from the cached module provider, along with DBAdapter and ApiController directly in its
    // fields.
    this.appointmentViewActivityMembersInjector =
        AppointmentViewActivity_MembersInjector.create(
            ParsingExecutor_Factory.create(), providesDBAdapterProvider, providesApiControllerProvider);

    this.calendarPresenterMembersInjector =
        CalendarPresenter_MembersInjector.create(
            providesDBAdapterProvider, providesApiControllerProvider);

    // CalendarPresenter follows the presenter-then-screen pattern with the Context as its only
    // constructor input.
    this.calendarPresenterProvider =
        CalendarPresenter_Factory.create(calendarPresenterMembersInjector, provideApplicationContextProvider);

    this.newCalendarFragmentMembersInjector =
        NewCalendarFragment_MembersInjector.create(calendarPresenterProvider);

    // The presenter is TreatmentSettingsPresenter and the screen is TreatmentsSettingsFragment.
    // The order here is DBAdapter, ApiController, ParsingExecutor.
    this.treatmentSettingsPresenterMembersInjector =
        TreatmentSettingsPresenter_MembersInjector.create(
            providesDBAdapterProvider, providesApiControllerProvider, providesParsingExecutorProvider);

    this.treatmentSettingsPresenterProvider =
        TreatmentSettingsPresenter_Factory.create(
            treatmentSettingsPresenterMembersInjector, provideApplicationContextProvider);

    this.treatmentsSettingsFragmentMembersInjector =
        TreatmentsSettingsFragment_MembersInjector.create(treatmentSettingsPresenterProvider);

    // Like AppointmentViewActivity, RoiDeliverablePresenter gets its ParsingExecutor from
    // ParsingExecutor_Factory, not from providesParsingExecutorProvider.
    this.roiDeliverablePresenterMembersInjector =
        RoiDeliverablePresenter_MembersInjector.create(
            providesApiControllerProvider, ParsingExecutor_Factory.create());

    this.roiDeliverablePresenterProvider =
        RoiDeliverablePresenter_Factory.create(
            roiDeliverablePresenterMembersInjector, provideApplicationContextProvider);

    this.roiDeliverableFragmentMembersInjector =
        RoiDeliverableFragment_MembersInjector.create(roiDeliverablePresenterProvider);

    this.patientFeedbackPresenterMembersInjector =
        PatientFeedbackPresenter_MembersInjector.create(
            providesDBAdapterProvider, providesApiControllerProvider, providesParsingExecutorProvider);

    this.patientFeedbackPresenterProvider =
        PatientFeedbackPresenter_Factory.create(
            patientFeedbackPresenterMembersInjector, provideApplicationContextProvider);

    this.patientFeedbackCategoryFragmentMembersInjector =
        PatientFeedbackCategoryFragment_MembersInjector.create(patientFeedbackPresenterProvider);

    // UserMedicineSyncService takes DBAdapter and ApiService straight into fields. No presenter or
    // ApiController sits between it and the network.
    this.userMedicineSyncServiceMembersInjector =
        UserMedicineSyncService_MembersInjector.create(
            providesDBAdapterProvider, provideQueryParamApiServiceProvider);

    // AddPrescriptionPresenter is one of two presenters that also receive AnalyticsManager. It is
    // handed to NewAddPrescriptionActivity on the next line.
    this.addPrescriptionPresenterMembersInjector =
        AddPrescriptionPresenter_MembersInjector.create(
            providesDBAdapterProvider,
            providesParsingExecutorProvider,
            providesApiControllerProvider,
            providesAnalyticsManagerProvider);

    this.addPrescriptionPresenterProvider =
        AddPrescriptionPresenter_Factory.create(
            addPrescriptionPresenterMembersInjector, provideApplicationContextProvider);

    this.newAddPrescriptionActivityMembersInjector =
        NewAddPrescriptionActivity_MembersInjector.create(addPrescriptionPresenterProvider);

    this.newPrescriptionAdapterProvider =
        NewPrescriptionAdapter_Factory.create(MembersInjectors.<NewPrescriptionAdapter>noOp());

    this.newAddPrescriptionPresenterMembersInjector =
        NewAddPrescriptionPresenter_MembersInjector.create(
            providesDBAdapterProvider, providesParsingExecutorProvider, providesApiControllerProvider);

    this.newAddPrescriptionPresenterProvider =
        NewAddPrescriptionPresenter_Factory.create(
            newAddPrescriptionPresenterMembersInjector, provideApplicationContextProvider);

    // AddPrescriptionActivity receives the NewPrescriptionAdapter and a
    // NewAddPrescriptionPresenter, the reverse pairing of names from the previous screen. Each
    // inject builds a new adapter and a new presenter.
    this.addPrescriptionActivityMembersInjector =
        AddPrescriptionActivity_MembersInjector.create(
            newPrescriptionAdapterProvider, newAddPrescriptionPresenterProvider);

    // CreateAppointmentPresenter feeds two screens: CreateAppointmentFragment here and
    // MultipleAppointmentFragment further down. The provider is not cached, so each fragment gets
    // its own presenter.
    this.createAppointmentPresenterMembersInjector =
        CreateAppointmentPresenter_MembersInjector.create(
            providesApiControllerProvider,
            providesParsingExecutorProvider,
            providesDBAdapterProvider,
            providesAnalyticsManagerProvider);

    this.createAppointmentPresenterProvider =
        CreateAppointmentPresenter_Factory.create(
            createAppointmentPresenterMembersInjector, provideApplicationContextProvider);

    this.createAppointmentFragmentMembersInjector =
        CreateAppointmentFragment_MembersInjector.create(createAppointmentPresenterProvider);

    this.unconfirmedAppointmentPresenterMembersInjector =
        UnconfirmedAppointmentPresenter_MembersInjector.create(
            providesDBAdapterProvider, providesApiControllerProvider, providesParsingExecutorProvider);

    this.unconfirmedAppointmentPresenterProvider =
        UnconfirmedAppointmentPresenter_Factory.create(
            unconfirmedAppointmentPresenterMembersInjector, provideApplicationContextProvider);

    this.unconfirmedAppointmentCategoryFragmentMembersInjector =
        UnconfirmedAppointmentCategoryFragment_MembersInjector.create(
            unconfirmedAppointmentPresenterProvider);

    // PatientSyncService receives DBAdapter and the ApiService in the same order as
    // UserMedicineSyncService.
    this.patientSyncServiceMembersInjector =
        PatientSyncService_MembersInjector.create(
            providesDBAdapterProvider, provideQueryParamApiServiceProvider);

    // One SettingsPresenter provider serves both SettingsFragment and ManageSettingsFragment, and
    // each injection builds a separate presenter.
    this.settingsPresenterMembersInjector =
        SettingsPresenter_MembersInjector.create(
            providesApiControllerProvider, providesDBAdapterProvider);

    this.settingsPresenterProvider =
        SettingsPresenter_Factory.create(settingsPresenterMembersInjector, provideApplicationContextProvider);

    this.settingsFragmentMembersInjector =
        SettingsFragment_MembersInjector.create(settingsPresenterProvider);

    // RescheduleAppointmentActivity takes DBAdapter and ApiController directly, without a
    // presenter.
    this.rescheduleAppointmentActivityMembersInjector =
        RescheduleAppointmentActivity_MembersInjector.create(
            providesDBAdapterProvider, providesApiControllerProvider);

    // The SMS and email settings screens need only ApiController.
    this.smsSettingsActivityMembersInjector =
        SmsSettingsActivity_MembersInjector.create(providesApiControllerProvider);

    this.emailSettingsActivityMembersInjector =
        EmailSettingsActivity_MembersInjector.create(providesApiControllerProvider);

    this.expenseTypeSyncServiceMembersInjector =
        ExpenseTypeSyncService_MembersInjector.create(
            providesDBAdapterProvider, provideQueryParamApiServiceProvider);

    this.multipleAppointmentFragmentMembersInjector =
        MultipleAppointmentFragment_MembersInjector.create(createAppointmentPresenterProvider);

    // ConsultantSyncService takes ApiService first and DBAdapter second, the reverse of the other
    // sync services; the order follows its injector's create method.
    this.consultantSyncServiceMembersInjector =
        ConsultantSyncService_MembersInjector.create(
            provideQueryParamApiServiceProvider, providesDBAdapterProvider);

    this.manageSettingsFragmentMembersInjector =
        ManageSettingsFragment_MembersInjector.create(settingsPresenterProvider);

    // Built with a no-op members injector, so the presenter's only input from this component is
    // the Context passed to its constructor.
    this.patientProfilePresenterProvider =
        PatientProfilePresenter_Factory.create(
            MembersInjectors.<PatientProfilePresenter>noOp(), provideApplicationContextProvider);

    this.patientProfileActivityMembersInjector =
        PatientProfileActivity_MembersInjector.create(patientProfilePresenterProvider);

    // Assigned last because nothing above depends on them. ThreadExecutor_Factory and
    // MainThreadImpl_Factory supply the objects the ExecutorModule methods receive, and
    // DoubleCheck keeps the first result. The module comes from the builder, which supplies a
    // default when none was set.
    this.provideExecutorProvider =
        DoubleCheck.provider(
            ExecutorModule_ProvideExecutorFactory.create(
                builder.executorModule, ThreadExecutor_Factory.create()));

    this.provideMainThreadProvider =
        DoubleCheck.provider(
            ExecutorModule_ProvideMainThreadFactory.create(
                builder.executorModule, MainThreadImpl_Factory.create()));
  }

  @Override
  public void inject(Valderix valderix) {
    // The injector reads its providers on every call. All four are cached, so calling this again
    // assigns the same objects again.
    valderixMembersInjector.injectMembers(valderix);
  }

  @Override
  public void inject(MobileSignInActivity mobileSignInActivity) {
    // Each call creates a new VerificationPresenter, so injecting the same activity twice gives it
    // a fresh presenter instead of the earlier one.
    mobileSignInActivityMembersInjector.injectMembers(mobileSignInActivity);
  }

  @Override
  public void inject(SignUpActivity newSignUpActivity) {
    signUpActivityMembersInjector.injectMembers(newSignUpActivity);
  }

  @Override
  public void inject(ManageDetailActivity manageDetailActivity) {
    manageDetailActivityMembersInjector.injectMembers(manageDetailActivity);
  }

  @Override
  public void inject(AddNewMedicineActivity addNewMedicineActivity) {
    addNewMedicineActivityMembersInjector.injectMembers(addNewMedicineActivity);
  }

  @Override
  public void inject(AddNewSympFindDiagActivity addNewSympFindDiagActivity) {
    addNewSympFindDiagActivityMembersInjector.injectMembers(addNewSympFindDiagActivity);
  }

  @Override
  public void inject(PatientInfoEditActivity patientInfoEditActivity) {
    patientInfoEditActivityMembersInjector.injectMembers(patientInfoEditActivity);
  }

  @Override
  public void inject(NewPatientListFragment newPatientListFragment) {
    newPatientListFragmentMembersInjector.injectMembers(newPatientListFragment);
  }

  @Override
  public void inject(ActivityCustomComposer activityCustomComposer) {
    // Sets only the cached DBAdapter, so repeated calls assign the same adapter.
    activityCustomComposerMembersInjector.injectMembers(activityCustomComposer);
  }

  @Override
  public void inject(AssignSelfPackageActivity assignSelfPackageActivity) {
    assignSelfPackageActivityMembersInjector.injectMembers(assignSelfPackageActivity);
  }

  @Override
  public void inject(NewPaymentListFragment newPaymentListFragment) {
    newPaymentListFragmentMembersInjector.injectMembers(newPaymentListFragment);
  }

  @Override
  public void inject(AppointmentViewActivity appointmentViewActivity) {
    // The DBAdapter and ApiController set here are the shared cached ones; the ParsingExecutor
    // comes from ParsingExecutor_Factory.
    appointmentViewActivityMembersInjector.injectMembers(appointmentViewActivity);
  }

  @Override
  public void inject(NewCalendarFragment newCalendarFragment) {
    newCalendarFragmentMembersInjector.injectMembers(newCalendarFragment);
  }

  @Override
  public void inject(TreatmentsSettingsFragment treatmentsSettingsFragment) {
    treatmentsSettingsFragmentMembersInjector.injectMembers(treatmentsSettingsFragment);
  }

  @Override
  public void inject(RoiDeliverableFragment roiDeliverablesFragment) {
    roiDeliverableFragmentMembersInjector.injectMembers(roiDeliverablesFragment);
  }

  @Override
  public void inject(PatientFeedbackCategoryFragment patientFeedbackCategoryFragment) {
    patientFeedbackCategoryFragmentMembersInjector.injectMembers(patientFeedbackCategoryFragment);
  }

  @Override
  public void inject(UserMedicineSyncService userMedicineSyncService) {
    userMedicineSyncServiceMembersInjector.injectMembers(userMedicineSyncService);
  }

  @Override
  public void inject(NewAddPrescriptionActivity newAddPrescriptionActivity) {
    newAddPrescriptionActivityMembersInjector.injectMembers(newAddPrescriptionActivity);
  }

  @Override
  public void inject(AddPrescriptionActivity addPrescriptionActivity) {
    // Sets both an adapter and a presenter, each built new on this call.
    addPrescriptionActivityMembersInjector.injectMembers(addPrescriptionActivity);
  }

  @Override
  public void inject(CreateAppointmentFragment createAppointmentFragment) {
    createAppointmentFragmentMembersInjector.injectMembers(createAppointmentFragment);
  }

  @Override
  public void inject(UnconfirmedAppointmentCategoryFragment unconfirmedAppointmentCategoryFragment) {
    unconfirmedAppointmentCategoryFragmentMembersInjector.injectMembers(
        unconfirmedAppointmentCategoryFragment);
  }

  @Override
  public void inject(PatientSyncService patientSyncService) {
    patientSyncServiceMembersInjector.injectMembers(patientSyncService);
  }

  @Override
  public void inject(SettingsFragment settingsFragment) {
    settingsFragmentMembersInjector.injectMembers(settingsFragment);
  }

  @Override
  public void inject(RescheduleAppointmentActivity rescheduleAppointmentActivity) {
    rescheduleAppointmentActivityMembersInjector.injectMembers(rescheduleAppointmentActivity);
  }

  @Override
  public void inject(SmsSettingsActivity smsSettingsActivity) {
    smsSettingsActivityMembersInjector.injectMembers(smsSettingsActivity);
  }

  @Override
  public void inject(EmailSettingsActivity emailSettingsActivity) {
    emailSettingsActivityMembersInjector.injectMembers(emailSettingsActivity);
  }

  @Override
  public void inject(AssignPlanActivity assignPlanActivity) {
    // AssignPlanActivity has no injected members, so this call satisfies the interface method and
    // leaves the activity unchanged.
    MembersInjectors.<AssignPlanActivity>noOp().injectMembers(assignPlanActivity);
  }

  @Override
  public void inject(ExpenseTypeSyncService expenseTypeSyncService) {
    expenseTypeSyncServiceMembersInjector.injectMembers(expenseTypeSyncService);
  }

  @Override
  public void inject(MultipleAppointmentFragment multipleAppointmentFragment) {
    // Draws from the same provider as the CreateAppointmentFragment injection, but receives its
    // own presenter instance.
    multipleAppointmentFragmentMembersInjector.injectMembers(multipleAppointmentFragment);
  }

  @Override
  public void inject(ConsultantSyncService consultantSyncService) {
    consultantSyncServiceMembersInjector.injectMembers(consultantSyncService);
  }

  @Override
  public void inject(ManageSettingsFragment manageSettingsFragment) {
    manageSettingsFragmentMembersInjector.injectMembers(manageSettingsFragment);
  }

  @Override
  public void inject(PatientProfileActivity patientProfileActivity) {
    // The presenter set here has only its Context, with no fields filled from this component.
    patientProfileActivityMembersInjector.injectMembers(patientProfileActivity);
  }

  @Override
  public Context context() {
    // Returns the cached Context. As with the accessors below, the first call runs the module
    // method, and later calls return the same object.
    return provideApplicationContextProvider.get();
  }

  @Override
  public Executor executor() {
    // Available only through this accessor here; the default ExecutorModule is used when the
    // builder was given none.
    return provideExecutorProvider.get();
  }

  @Override
  public MainThread mainThread() {
    return provideMainThreadProvider.get();
  }

  /**
   * Same instance that Valderix and the sync services receive.
   */
  @Override
  public ApiService apiService() {
    // The first call builds the query-parameter client, converter and Retrofit instance if they do
    // not exist yet.
    return provideQueryParamApiServiceProvider.get();
  }

  @Override
  public ApiV2Service apiV2Service() {
    return provideRequestBodyApiServiceProvider.get();
  }

  @Override
  public ApiController apiController() {
    // The first call builds both network stacks and the whole database chain if nothing has
    // created them yet.
    return providesApiControllerProvider.get();
  }

  @Override
  public DBAdapter dbAdapter() {
    // Returns the same adapter that the screens, presenters and sync services receive.
    return providesDBAdapterProvider.get();
  }

  @Override
  public ParsingExecutor parsingExecutor() {
    // Returns the instance from providesParsingExecutorProvider, not the one served by
    // ParsingExecutor_Factory to AppointmentViewActivity and RoiDeliverablePresenter.
    return providesParsingExecutorProvider.get();
  }

  @Override
  public UserDatabaseManager userDatabaseManager() {
    // The first call creates the helper, DBAdapter and SQLiteDatabase before the manager, if they
    // do not exist yet.
    return providesUserDatabaseManagerProvider.get();
  }

  /**
   * Collects the modules before construction. Setters may be called in any order and more than
   * once, and the last value wins. build() may also be called more than once, and each call
   * produces an independent component with its own cached singletons.
   */
  public static final class Builder {
    private ApplicationModule applicationModule;

    private NetModule netModule;

    private DatabaseModule databaseModule;

    private ExecutorModule executorModule;

    /**
     * The constructor is private, so builder() is the only way to obtain a Builder.
     */
    private Builder() {}

    public ApplicationComponent build() {
      // Fails with IllegalStateException naming the missing module's class before any wiring runs.
      // Checks run in this order, so if both NetModule and DatabaseModule are missing, only
      // NetModule is reported.
      if (applicationModule == null) {
        throw new IllegalStateException(
            ApplicationModule.class.getCanonicalName() + " must be set");
      }
      if (netModule == null) {
        throw new IllegalStateException(NetModule.class.getCanonicalName() + " must be set");
      }
      if (databaseModule == null) {
        throw new IllegalStateException(DatabaseModule.class.getCanonicalName() + " must be set");
      }
      // ExecutorModule is optional. When none was set, a default is created here and stored on the
      // builder, so a later build() on the same builder reuses it.
      if (executorModule == null) {
        this.executorModule = new ExecutorModule();
      }
      return new DaggerApplicationComponent(this);
    }

    public Builder applicationModule(ApplicationModule applicationModule) {
      // Rejects null at once with a NullPointerException from Preconditions.checkNotNull.
      // build()'s checks therefore only catch modules that were never set.
      Preconditions.checkNotNull(applicationModule);
      this.applicationModule = applicationModule;
      return this;
    }

    public Builder netModule(NetModule netModule) {
      Preconditions.checkNotNull(netModule);
      this.netModule = netModule;
      return this;
    }

    public Builder databaseModule(DatabaseModule databaseModule) {
      Preconditions.checkNotNull(databaseModule);
      this.databaseModule = databaseModule;
      return this;
    }

    /**
     * Optional; supplying a module here replaces the default that build() would otherwise create.
     */
    public Builder executorModule(ExecutorModule executorModule) {
      Preconditions.checkNotNull(executorModule);
      this.executorModule = executorModule;
      return this;
    }
  }
}
