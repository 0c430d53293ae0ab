package com.valderix.core;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;

import com.valderix.Valderix;
import com.valderix.activity.NewHomeScreenActivity;
import com.valderix.backend.Backend;
import com.valderix.database.DBAdapter;
import com.valderix.database.NotificationSettingsDataManager;
import com.valderix.host.AppHost;
import com.valderix.host.HostRunner;
import com.valderix.service.CitySyncService;
import com.valderix.service.ConsultantSyncService;
import com.valderix.service.CustomTaskService;
import com.valderix.service.ExpenseTypeSyncService;
import com.valderix.service.MasterDataSyncService;
import com.valderix.service.UserDataSyncService;
import com.valderix.service.UserMedicineSyncService;
import com.valderix.utils.PatientSyncService;
import com.valderix.utils.AppPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(HostRunner.class)
public class SyncTest {
    /** The city sync the splash starts stores the backend's cities, most searched first. */
    @Test
    public void citySyncStoresTheCities() {
        CoreHost.signedIn("Dr Anil Kapoor");
        CoreHost.awaitNextIntent(AppHost.launch());
        assertEquals(1, CoreHost.runStartedServices(CitySyncService.class));
        DBAdapter db = ((Valderix) AppHost.application()).getComponent().dbAdapter();
        List<String> cities = AppHost.backend().core.cities;
        assertTrue(CoreHost.await(() -> db.getCityList() != null && db.getCityList().size() == cities.size()));
        assertEquals(cities.get(0), db.getCityList().get(0));
    }

    /** The first home screen after sign-in starts the data syncs and schedules them; each job later starts its sync again. */
    @Test
    public void firstHomeSchedulesTheSyncJobs() {
        CoreHost.signedIn("Dr Rekha Pillai");
        AppPreferences.setShouldShowMessagesNux(AppHost.application());
        Activity home = CoreHost.awaitNext(AppHost.launch());
        assertTrue(String.valueOf(home), home instanceof NewHomeScreenActivity);
        List<String> started = CoreHost.startedServices();
        List<String> syncs = List.of(MasterDataSyncService.class.getName(), UserMedicineSyncService.class.getName(),
                ExpenseTypeSyncService.class.getName(), ConsultantSyncService.class.getName());
        assertTrue(started.toString(), started.containsAll(syncs));
        home.finish();
        AppHost.idle(172_800_000L);
        assertEquals("one job a sync", 4, CoreHost.runStartedServices(CustomTaskService.class));
        List<String> again = CoreHost.startedServices();
        assertTrue(again.toString(), again.containsAll(syncs));
    }

    /** The treatment master sync that the first home screen starts stores the backend's catalogue and the time it changed. */
    @Test
    public void masterSyncStoresTheTreatmentCatalogue() {
        CoreHost.signedIn("Dr Maya Sen");
        AppPreferences.setShouldShowMessagesNux(AppHost.application());
        CoreHost.awaitNext(AppHost.launch());
        assertEquals(1, CoreHost.runStartedServices(MasterDataSyncService.class));
        DBAdapter db = ((Valderix) AppHost.application()).getComponent().dbAdapter();
        assertTrue(CoreHost.await(() -> db.getMasterCategorySROs().size() == 2));
        // the time it changed is stored last, after the services
        CoreHost.await(() -> !AppPreferences.getMasterUpdateTime(AppHost.application()).isEmpty());
        assertEquals("Consultation", db.getMasterServiceSROs("1").get(0).getName());
        assertEquals(AppHost.backend().core.treatmentsUpdated, AppPreferences.getMasterUpdateTime(AppHost.application()));
    }

    /** The consultant sync that the first home screen starts stores the doctor's consultants from the backend. */
    @Test
    public void consultantSyncStoresTheConsultants() {
        Backend.Account doctor = CoreHost.signedIn("Dr Kavita Rao");
        AppHost.backend().prescriptions.shelf(doctor).consultants.add(new java.util.LinkedHashMap<>(
                java.util.Map.of("id", 7, "name", "Dr Arjun Mehta", "mobile", "9800000061")));
        AppPreferences.setShouldShowMessagesNux(AppHost.application());
        CoreHost.awaitNext(AppHost.launch());
        assertEquals(1, CoreHost.runStartedServices(ConsultantSyncService.class));
        DBAdapter db = ((Valderix) AppHost.application()).getComponent().dbAdapter();
        assertTrue(CoreHost.await(() -> db.getSearchConsultantSROList().size() == 1));
        assertEquals("Dr Arjun Mehta", db.getSearchConsultantSROList().get(0).getName());
    }

    /** The account status the splash fetches starts the user-data sync: the doctor's profile, notification settings and settings from the backend are stored. */
    @Test
    public void userDataSyncStoresProfileAndSettings() {
        Backend.Account account = CoreHost.signedIn("Dr Neha Batra");
        AppHost.backend().profile.profile(account).city = "Pune";
        AppHost.launch();
        assertTrue(CoreHost.await(() -> CoreHost.runStartedServices(UserDataSyncService.class) == 1));
        Valderix app = (Valderix) AppHost.application();
        assertTrue(CoreHost.await(() -> AppPreferences.getUserProfileDetails(app).contains(account.email)));
        assertEquals("Pune", app.getComponent().userDatabaseManager().getUserConfigFromDB().city());
        assertEquals(7, new NotificationSettingsDataManager(app.getComponent().dbAdapter().open()).getAllSettings().size());
    }

    /** The medicine and expense-type syncs that the first home screen starts store the doctor's medicines, medicine groups and the expense types. */
    @Test
    public void medicineAndExpenseTypeSyncsStoreTheirLists() {
        Backend.Account doctor = CoreHost.signedIn("Dr Ritu Sharma");
        Map<String, Object> medicine = new HashMap<>(Map.of("id", 4243L, "medicineName", "Paracetamol 650"));
        AppHost.backend().prescriptions.shelf(doctor).medicines.add(medicine);
        AppHost.backend().prescriptions.shelf(doctor).groups.add(new HashMap<>(Map.of("id", 77L, "medicineName", "Fever", "medicines", List.of(medicine))));
        AppPreferences.setShouldShowMessagesNux(AppHost.application());
        CoreHost.awaitNext(AppHost.launch());
        assertEquals(2, CoreHost.runStartedServices(UserMedicineSyncService.class, ExpenseTypeSyncService.class));
        DBAdapter db = ((Valderix) AppHost.application()).getComponent().dbAdapter();
        assertTrue(CoreHost.await(() -> db.getAllExpenseType().size() == 4 && db.getAllMedicineGroup().size() == 1));
        assertEquals("Paracetamol 650", db.getSearchMedicineSROList().get(0).getMedicineName());
        assertEquals("Fever", db.getAllMedicineGroup().get(0).getMedicineName());
        assertEquals("Rent", db.getAllExpenseType().get(0).name);
    }

    /** A second medicine sync asks only for what changed since the first, so each medicine group is stored once. */
    @Test
    public void medicineSyncStoresEachGroupOnce() {
        Backend.Account doctor = CoreHost.signedIn("Dr Kiran Rao");
        AppHost.backend().prescriptions.shelf(doctor).groups.add(new HashMap<>(Map.of("id", 78L, "medicineName", "Cold", "medicines", List.of())));
        for (int run = 0; run < 2; run++)
            Robolectric.buildIntentService(UserMedicineSyncService.class).create().handleIntent();
        assertEquals(1, ((Valderix) AppHost.application()).getComponent().dbAdapter().getAllMedicineGroup().size());
    }

    /** The account status tells how many patients the doctor has: with fewer stored, the patient sync pages them from the backend into the database. */
    @Test
    public void patientSyncStoresThePatients() {
        Backend.Account doctor = CoreHost.signedIn("Dr Sameer Joshi");
        for (String name : List.of("Ravi", "Sita", "Arun"))
            AppHost.backend().patients.addPatient(doctor, Map.of("firstName", name, "mobile", "98000001" + name.length(), "gender", "Male"));
        AppHost.launch();
        assertTrue(CoreHost.await(() -> CoreHost.runStartedServices(PatientSyncService.class) == 1));
        DBAdapter db = ((Valderix) AppHost.application()).getComponent().dbAdapter();
        assertTrue(CoreHost.await(() -> db.getPatientList().size() == 3));
        assertEquals(3, AppPreferences.getNumberOfPatientsAlreadyAdded(AppHost.application()));
    }

    /** A patient sync whose page request fails (the session has ended since the account status came) takes away its progress notification. */
    @Test
    public void failedPatientSyncRemovesItsNotification() {
        Backend.Account doctor = CoreHost.signedIn("Dr Sameer Joshi");
        AppHost.backend().patients.addPatient(doctor, Map.of("firstName", "Ravi", "mobile", "9800000141", "gender", "Male"));
        Valderix app = (Valderix) AppHost.application();
        AppHost.launch();
        assertTrue(CoreHost.await(() -> shadowOf(app).getAllStartedServices().stream()
                .anyMatch(intent -> PatientSyncService.class.getName().equals(intent.getComponent().getClassName()))));
        AppPreferences.setAuthToken(app, "ended");
        long before = pageCalls();
        assertEquals(1, CoreHost.runStartedServices(PatientSyncService.class));
        assertTrue(CoreHost.await(() -> pageCalls() > before));
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertTrue(CoreHost.await(() -> shadowOf(notifications).getNotification(101) == null));
    }

    private static long pageCalls() {
        synchronized (AppHost.backend().calls) {
            return AppHost.backend().calls.stream().filter(call -> call.endsWith(" patient/list/paginated")).count();
        }
    }
}
