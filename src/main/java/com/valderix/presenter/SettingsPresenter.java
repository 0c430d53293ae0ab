/*
 * Runs a settings screen. When the view is created it shows settings cached as JSON in
 * preferences, then asks the server for fresh settings with request code 105. The API controller
 * sends replies back through onDataReceived, which routes each one by request code to a parser. A
 * 200 settings reply is saved to preferences, kept in settingsData and pushed to the view. The
 * three public sync methods request medicine, medicine group and consultant lists; on a 200 reply
 * they write the list to the database and save its new update time.
 */
package com.valderix.presenter;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.bluelinelabs.logansquare.LoganSquare;
import com.valderix.activity.AccountDetailsActivity;
import com.valderix.activity.ActivityConsultationSettings;
import com.valderix.activity.AddSignatureActivity;
import com.valderix.activity.AllHolidaysActivity;
import com.valderix.activity.ChangePasswordActivity;
import com.valderix.activity.ConsultantsListActivity;
import com.valderix.activity.EmailSettingsActivity;
import com.valderix.activity.MedicalGroupActivity;
import com.valderix.activity.MedicineListActivity;
import com.valderix.activity.SmsSettingsActivity;
import com.valderix.activity.YourClinicActivity;
import com.valderix.bo.MedicineGroupSRO;
import com.valderix.bo.MedicineGroupSyncResponse;
import com.valderix.bo.MedicineSRO;
import com.valderix.bo.MedicineSyncResponse;
import com.valderix.bo.SettingSRO;
import com.valderix.bo.UserSettingsResponse;
import com.valderix.bo.UserSubscriptionSRO;
import com.valderix.database.DBAdapter;
import com.valderix.im4a.CallBack.ApiDataReceiveCallback;
import com.valderix.im4a.CallBack.ImRegister;
import com.valderix.im4a.executor.DefaultExecutorSupplier;
import com.valderix.im4a.utils.RequestBuilder;
import com.valderix.jsonparser.ParsingExecutor;
import com.valderix.jsonparser.ParsingManager;
import com.valderix.object.ProfileData;
import com.valderix.utils.ApiController;
import com.valderix.utils.AppPreferences;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.Executor;

import javax.inject.Inject;

public class SettingsPresenter extends BasePresenterImpl<SettingsView> implements ApiDataReceiveCallback {

    /**
     * Filled by SettingsPresenter_MembersInjector after the constructor runs, so it is still null
     * inside the constructor; this presenter is passed as the callback for every request it sends.
     */
    @Inject
    ApiController apiController;

    @Inject
    DBAdapter dbAdapter;

    /**
     * Stays null until cached or server settings arrive. The account, SMS and email click handlers
     * return early while it is null.
     */
    private SettingSRO settingsData;


    /**
     * Package-private, so it is built through SettingsPresenter_Factory, which then injects the
     * fields.
     */
    SettingsPresenter(Context baseContext) {
        super(baseContext);
    }

    @Override
    public void onCreate() {
        super.onCreate();

    }

    @Override
    public void onCreateView() {
        super.onCreateView();

        // The server request starts without waiting for the cached read. If the server reply fills
        // settingsData first, the null check in setDataFromPreference drops the cached copy.
        setDataFromPreference();
        syncDataFromServer();
    }

    /**
     * Reads and parses the stored JSON on a background executor, then posts the result to the main
     * thread. An empty stored string returns before anything is posted, so nothing is shown until
     * the server replies.
     */
    private void setDataFromPreference() {
        performTaskOnBackgroundThread(new Runnable() {
            @Override
            public void run() {

                String settingsSRO = AppPreferences.getUserProfileDetails(baseContext);

                SettingSRO parsedSettings = null;
                if (!TextUtils.isEmpty(settingsSRO)) {
                    try {
                        parsedSettings = LoganSquare.parse(settingsSRO, SettingSRO.class);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else {
                    return;
                }

                final SettingSRO cachedSettings = parsedSettings;
                performTaskOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        // If parsing threw IOException, cachedSettings is null here. Settings that
                        // are already loaded are kept.
                        if (settingsData == null && cachedSettings != null) {
                            settingsData = cachedSettings;
                            loadSettingsData();
                        }
                    }
                });

            }
        });
    }

    /**
     * Needs settingsData and its userSubscriptionSRO to be non-null. Future plans are passed to
     * the view only when the list is non-null and non-empty, so an empty list leaves the view's
     * future plan display untouched.
     */
    private void loadSettingsData() {

        SettingSRO settingSRO = settingsData;

        UserSubscriptionSRO userSubscriptionSRO = settingSRO.userSubscriptionSRO;

        int availableSms = settingSRO.availableSmsCount;

        view.setSubscriptionData(userSubscriptionSRO.currentPlan, availableSms);

        if (userSubscriptionSRO.futurePlans != null && !userSubscriptionSRO.futurePlans.isEmpty()) {
            List<UserSubscriptionSRO.CurrentPlan> futurePlans = userSubscriptionSRO.futurePlans;
            view.setFutureSubscription(futurePlans);
        }
    }

    private void syncDataFromServer() {
        // The code 105 must match the case in onDataReceived that sends the reply to
        // parseResponseUsingExecutor.
        RequestBuilder fetchUserDetails = new RequestBuilder(105);
        apiController.hitApi(fetchUserDetails, this);
    }

    /**
     * Sends request 102, adding the default extra parameters. A saved update time of 0 means no
     * earlier sync, so no "updated" parameter is sent. A saved time of 5000 adds "updated" =
     * "5000".
     */
    public void syncMedicineGroupsWithServer() {

        RequestBuilder fetchMedicinesGroupsBuilder = new RequestBuilder(102);
        fetchMedicinesGroupsBuilder.setCachingAllowed();
        ImRegister.RavenRegisterInterface appInstance = ImRegister.getAppInstance();
        fetchMedicinesGroupsBuilder.setExtraParameters(appInstance.getExtraParametersRequiredForApi());
        long updatedTime = AppPreferences.getAllClinicMedicineGroupLastUpdateTime(baseContext);
        if (updatedTime != 0) {
            // Writes into the map that was just set on the builder; the string concatenation turns
            // the long into text.
            fetchMedicinesGroupsBuilder.getExtraParameters().put("updated", "" + updatedTime);
        }
        apiController.hitApi(fetchMedicinesGroupsBuilder, this);

        // Shown as soon as the request is handed off, before any reply arrives.
        view.showErrorMessage("Medicine Group Sync Started");
    }

    /**
     * Same flow as the medicine group sync, but with request 101 and the medicine update time.
     */
    public void syncMedicinesWithServer() {

        RequestBuilder fetchMedicinesBuilder = new RequestBuilder(101);
        fetchMedicinesBuilder.setCachingAllowed();
        ImRegister.RavenRegisterInterface appInstance = ImRegister.getAppInstance();
        fetchMedicinesBuilder.setExtraParameters(appInstance.getExtraParametersRequiredForApi());
        long updatedTime = AppPreferences.getAllClinicMedicineLastUpdateTime(baseContext);
        if (updatedTime != 0) {
            fetchMedicinesBuilder.getExtraParameters().put("updated", "" + updatedTime);
        }
        apiController.hitApi(fetchMedicinesBuilder, this);

        // Like the group sync, this message appears before the reply comes back.
        view.showErrorMessage("Medicine Sync Started");
    }

    /**
     * Same flow with request 103 and the consultant update time; the reply is parsed by
     * parseConsultantResponse.
     */
    public void syncConsultantsWithServer() {

        RequestBuilder fetchConsultatntsBuilder = new RequestBuilder(103);
        fetchConsultatntsBuilder.setCachingAllowed();
        ImRegister.RavenRegisterInterface appInstance = ImRegister.getAppInstance();
        fetchConsultatntsBuilder.setExtraParameters(appInstance.getExtraParametersRequiredForApi());
        long updatedTime = AppPreferences.getAllConsultantsLastUpdateTime(baseContext);
        if (updatedTime != 0) {
            fetchConsultatntsBuilder.getExtraParameters().put("updated", "" + updatedTime);
        }
        apiController.hitApi(fetchConsultatntsBuilder, this);

        view.showErrorMessage("Consultants Sync Started");
    }

    /**
     * Each call makes a new Handler on the main looper, so the runnable runs on the UI thread
     * whichever thread calls this.
     */
    private void performTaskOnMainThread(Runnable runnable) {
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(runnable);
    }

    private void performTaskOnBackgroundThread(Runnable runnable) {
        Executor executor = DefaultExecutorSupplier.getInstance().forBackgroundTasks();
        executor.execute(runnable);
    }

    /**
     * Replies are routed by the code given to RequestBuilder. Codes with no case here are ignored.
     */
    @Override
    public void onDataReceived(String response, int requestCode) {
        switch (requestCode){
            case 101 :
                parseMedicineResponse(response);
                break;
            case 103 :
                parseConsultantResponse(response);
                break;
            case 102 :
                parseMedicineGroupResponse(response);
                break;
            case 105 :
                parseResponseUsingExecutor(response);
                break;
        }
    }

    /**
     * A failed request changes nothing here, and the view gets no message.
     */
    @Override
    public void onError(String message) {

    }

    /**
     * Parsing goes through ParsingExecutor. Only status 200 stores rows, saves the update time and
     * shows the message. The update time is saved without waiting for the background insert to
     * finish.
     */
    private void parseMedicineResponse(String response){

        ParsingExecutor<MedicineSyncResponse> parsingExecutor = new ParsingExecutor<>();
        parsingExecutor.execute(MedicineSyncResponse.class, response,
                new ParsingExecutor.ParsingCallback<MedicineSyncResponse>() {
                    @Override
                    public void onParsingCompleted(final MedicineSyncResponse object) {
                        if(object.getStatus().getCode() == 200){
                            insertIntoDataBase(object.getMedicineSearchSROs());
                            AppPreferences.setAllClinicMedicineLastUpdateTime(baseContext, object.getUpdated());
                            view.showErrorMessage("Medicines Updated Successfully");
                        }
                    }
                });
    }

    /**
     * Runs the database write on the shared background executor.
     */
    private void insertIntoDataBase(final List<MedicineSRO> medicineSearchSROs) {
        DefaultExecutorSupplier.getInstance().forBackgroundTasks().execute(new Runnable() {
            @Override
            public void run() {
                dbAdapter.addSearchMedicines(medicineSearchSROs);
            }
        });
    }

    /**
     * Same pattern as the medicine reply, using the group list and the group update time.
     */
    private void parseMedicineGroupResponse(String response){

        ParsingExecutor<MedicineGroupSyncResponse> parsingExecutor = new ParsingExecutor<>();
        parsingExecutor.execute(MedicineGroupSyncResponse.class, response,
                new ParsingExecutor.ParsingCallback<MedicineGroupSyncResponse>() {
                    @Override
                    public void onParsingCompleted(final MedicineGroupSyncResponse object) {
                        if(object.getStatus().getCode() == 200){
                            insertGroupIntoDataBase(object.getMedicineGroupSROs());
                            AppPreferences.setAllClinicMedicineGroupLastUpdateTime(
                                    baseContext, object.getUpdated());
                            view.showErrorMessage("Medicine Groups Updated Successfully");
                        }
                    }
                });
    }

    /**
     * Writes the group list on the background executor.
     */
    private void insertGroupIntoDataBase(final List<MedicineGroupSRO> medicineGroupSROList) {
        DefaultExecutorSupplier.getInstance().forBackgroundTasks().execute(new Runnable() {
            @Override
            public void run() {
                dbAdapter.addMedicineGroups(medicineGroupSROList);
            }
        });
    }

    /**
     * Unlike the other two list replies, this one parses and writes the database on the same
     * background thread. The consultant update time is therefore saved only after
     * addSearchConsultants returns.
     */
    private void parseConsultantResponse(final String response){
        DefaultExecutorSupplier.getInstance().forBackgroundTasks().execute(new Runnable() {
            @Override
            public void run() {
                ProfileData object = ParsingManager.doParsing(ProfileData.class, response);
                // The consultants, their sync time and the message all need a parsed reply with
                // status 200.
                if(object==null || object.getStatus().getCode() != 200){
                    return;
                }
                dbAdapter.addSearchConsultants(object.getConsultantSROs());
                AppPreferences.setAllConsultantsLastUpdateTime(baseContext, object.getUpdated());
                // The message goes back to the main thread because the view is touched.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        view.showErrorMessage("Consultants Updated Successfully");
                    }
                });
            }
        });
    }

    /**
     * On status 200 it stores the serialized settings, so the next setDataFromPreference reads
     * this copy. It then replaces settingsData even if cached settings were already shown. If
     * serialize throws IOException, the later steps do not run and settingsData keeps its old
     * value.
     */
    private void parseResponseUsingExecutor(final String response) {
        ParsingExecutor<UserSettingsResponse> parsingExecutor = new ParsingExecutor<>();
        parsingExecutor.execute(UserSettingsResponse.class, response, (object) -> {
            if (object.status.getCode() == 200) {
                try {
                    String serialize = LoganSquare.serialize(object.data.settingSRO);
                    AppPreferences.setUserProfileDetails(baseContext, serialize);
                    settingsData = object.data.settingSRO;
                    // Saves the appointment-created SMS flag on its own in preferences, from the
                    // settings just received.
                    AppPreferences.setSMSOnAppointCreated(settingsData.smsSettingsSRO.appointmentCreatedSms, baseContext);
                    loadSettingsData();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Does nothing until settingsData is loaded, because it passes settingsData.userSRO under
     * "user_settings".
     */
    public void accountSettingsClicked(){
        if (settingsData == null) {
            return;
        }
        Intent intent = new Intent(baseContext, AccountDetailsActivity.class);
        intent.putExtra("user_settings", settingsData.userSRO);
        view.moveToNextScreen(intent, false);
    }

    /**
     * Screens that need no settings extras open even before any settings have loaded.
     */
    public void changePasswordClicked(){
        Intent intent = new Intent(baseContext, ChangePasswordActivity.class);
        view.moveToNextScreen(intent, false);
    }

    public void clinicSettingsClicked(){
        Intent intent = new Intent(baseContext, YourClinicActivity.class);
        view.moveToNextScreen(intent, false);
    }

    public void holidaySettingsClicked(){
        Intent intent = new Intent(baseContext, AllHolidaysActivity.class);
        view.moveToNextScreen(intent, false);
    }

    public void consultationSettingsClicked(){
        Intent intent = new Intent(baseContext, ActivityConsultationSettings.class);
        view.moveToNextScreen(intent, false);
    }

    public void signatureSettingsClicked(){
        Intent intent = new Intent(baseContext, AddSignatureActivity.class);
        view.moveToNextScreen(intent, false);
    }

    /**
     * Passes settingsData.smsSettingsSRO under "sms_settings", so it waits for loaded settings.
     */
    public void smsSettingsClicked(){
        if (settingsData == null) {
            return;
        }
        Intent intent = new Intent(baseContext, SmsSettingsActivity.class);
        intent.putExtra("sms_settings", settingsData.smsSettingsSRO);
        view.moveToNextScreen(intent, false);
    }

    /**
     * Passes settingsData.emailSettingSRO under "email_settings", with the same null guard.
     */
    public void emailSettingsClicked(){
        if (settingsData == null) {
            return;
        }
        Intent intent = new Intent(baseContext, EmailSettingsActivity.class);
        intent.putExtra("email_settings", settingsData.emailSettingSRO);
        view.moveToNextScreen(intent, false);
    }

    /**
     * Opens its list screen with no extras. Syncing that list is a separate call to the public
     * sync methods.
     */
    public void consultantSettingsClicked(){
        Intent intent = new Intent(baseContext, ConsultantsListActivity.class);
        view.moveToNextScreen(intent, false);
    }

    public void medicineSettingsClicked(){
        Intent intent = new Intent(baseContext, MedicineListActivity.class);
        view.moveToNextScreen(intent, false);
    }

    public void medicineGroupSettingsClicked(){
        Intent intent = new Intent(baseContext, MedicalGroupActivity.class);
        view.moveToNextScreen(intent, false);
    }

}
