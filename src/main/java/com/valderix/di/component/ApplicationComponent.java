/*
 * Declares the application-wide dependency graph. Its inject methods fill the dependencies of
 * specific activities, fragments, services and the application object. Its provision methods hand
 * out shared objects. Feature components such as DaggerAddClinicComponent depend on it and get
 * their database, API, threading and context objects only through these provision methods,
 * treating a null result as an error.
 */
package com.valderix.di.component;

import android.content.Context;

import com.valderix.Valderix;
import com.valderix.activity.ActivityCustomComposer;
import com.valderix.activity.AddNewMedicineActivity;
import com.valderix.activity.AddNewSympFindDiagActivity;
import com.valderix.activity.AddPrescriptionActivity;
import com.valderix.activity.AppointmentViewActivity;
import com.valderix.activity.AssignPlanActivity;
import com.valderix.activity.AssignSelfPackageActivity;
import com.valderix.activity.EmailSettingsActivity;
import com.valderix.activity.ManageDetailActivity;
import com.valderix.activity.MobileSignInActivity;
import com.valderix.activity.NewAddPrescriptionActivity;
import com.valderix.activity.PatientInfoEditActivity;
import com.valderix.activity.PatientProfileActivity;
import com.valderix.activity.RescheduleAppointmentActivity;
import com.valderix.activity.SignUpActivity;
import com.valderix.activity.SmsSettingsActivity;
import com.valderix.database.DBAdapter;
import com.valderix.database.UserDatabaseManager;
import com.valderix.domain.executor.Executor;
import com.valderix.domain.executor.MainThread;
import com.valderix.fragment.CreateAppointmentFragment;
import com.valderix.fragment.ManageSettingsFragment;
import com.valderix.fragment.MultipleAppointmentFragment;
import com.valderix.fragment.NewCalendarFragment;
import com.valderix.fragment.NewPatientListFragment;
import com.valderix.fragment.NewPaymentListFragment;
import com.valderix.fragment.PatientFeedbackCategoryFragment;
import com.valderix.fragment.RoiDeliverableFragment;
import com.valderix.fragment.SettingsFragment;
import com.valderix.fragment.TreatmentsSettingsFragment;
import com.valderix.fragment.UnconfirmedAppointmentCategoryFragment;
import com.valderix.jsonparser.ParsingExecutor;
import com.valderix.retrofit.ApiService;
import com.valderix.retrofit.ApiV2Service;
import com.valderix.service.ConsultantSyncService;
import com.valderix.service.ExpenseTypeSyncService;
import com.valderix.service.UserMedicineSyncService;
import com.valderix.utils.ApiController;
import com.valderix.utils.PatientSyncService;

public interface ApplicationComponent {

	/**
	 * Overloads are chosen by the argument's static type, so each caller passes its own concrete
	 * class to get its fields filled.
	 */
	void inject(Valderix valderix);

	void inject(ActivityCustomComposer activity);

	void inject(PatientSyncService service);

	void inject(NewPatientListFragment fragment);

	void inject(NewCalendarFragment fragment);

	void inject(NewPaymentListFragment fragment);

	void inject(PatientFeedbackCategoryFragment fragment);

	void inject(RoiDeliverableFragment fragment);

	void inject(TreatmentsSettingsFragment fragment);

	void inject(PatientProfileActivity patientProfileActivity);

	void inject(AppointmentViewActivity activity);

	void inject(MultipleAppointmentFragment fragment);

	void inject(UnconfirmedAppointmentCategoryFragment fragment);

	void inject(SignUpActivity signUpActivity);

	void inject(MobileSignInActivity mobileSignInActivity);

	void inject(AddNewMedicineActivity addNewMedicineActivity);

	void inject(ConsultantSyncService service);

	void inject(RescheduleAppointmentActivity activity);

	void inject(SettingsFragment settingsFragment);

	void inject(AssignPlanActivity assignPlanActivity);

	void inject(AddPrescriptionActivity addPrescriptionActivity);

	void inject(NewAddPrescriptionActivity addPrescriptionActivity);

	void inject(ExpenseTypeSyncService service);

	void inject(SmsSettingsActivity smsSettingsActivity);

	void inject(EmailSettingsActivity emailSettingsActivity);

	void inject(AddNewSympFindDiagActivity activity);

	void inject(CreateAppointmentFragment fragment);

	void inject(ManageSettingsFragment fragment);

	void inject(PatientInfoEditActivity activity);

	void inject(ManageDetailActivity activity);

	void inject(UserMedicineSyncService service);

	void inject(AssignSelfPackageActivity activity);

	/**
	 * The provision methods from here down return the shared instances that dependent components
	 * read. DaggerAddClinicComponent calls dbAdapter, apiController, executor, mainThread and
	 * context, and throws NullPointerException if any of them returns null.
	 */
	ApiService apiService();

	ApiV2Service apiV2Service();

	Context context();

	DBAdapter dbAdapter();

	ParsingExecutor parsingExecutor();

	ApiController apiController();

	/**
	 * Executor and MainThread are handed to AddClinicModule, together with ApiController and
	 * DBAdapter, when AddClinic is built.
	 */
	Executor executor();

	MainThread mainThread();

	/**
	 * Exposes the user database manager so that dependent components can reach the cached user
	 * record.
	 */
	UserDatabaseManager userDatabaseManager();
}
