/*
 * Drives the add-holiday screen. It loads the clinics the user may manage, tracks which ones are
 * ticked in a chooser, and sends the holiday with the chosen clinic ids to the server. The
 * holidays the server returns are stored in the local database. start must be called before the
 * chooser or addHoliday, because it builds clinicArray and selectedClinics, which share indexes
 * with operatingClinicLocationSROses. takeView attaches the view that gets the chooser, the
 * selected names and the success notice.
 */
package com.valderix.presenter;

import android.content.Context;
import android.support.v4.util.ArrayMap;

import com.valderix.bo.Holidays;
import com.valderix.contract.AddHoliday;
import com.valderix.database.DBAdapter;
import com.valderix.im4a.CallBack.ApiDataReceiveCallback;
import com.valderix.im4a.object.OperatingClinicLocationSROs;
import com.valderix.im4a.utils.RequestBuilder;
import com.valderix.jsonparser.ParsingExecutor;
import com.valderix.utils.ApiController;
import com.valderix.utils.MultiClinicUtils;
import com.valderix.utils.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class AddHolidayPresenter implements AddHoliday.Presenter {

    private Context context;
    private ApiController apiController;
    private AddHoliday.View view;

    /**
     * Labels for the chooser. Index i matches selectedClinics[i] and
     * operatingClinicLocationSROses.get(i).
     */
    private String[] clinicArray;
    private boolean[] selectedClinics;

    private DBAdapter dbAdapter;

    private List<OperatingClinicLocationSROs> operatingClinicLocationSROses = new ArrayList<>();

    public AddHolidayPresenter(Context context, ApiController apiController, DBAdapter dbAdapter) {
        this.context = context;
        this.apiController = apiController;
        this.dbAdapter = dbAdapter;
    }

    @Override
    public void takeView(AddHoliday.View view) {
        this.view = view;
    }


    @Override
    public void selectClinicClicked() {
        if (view != null)
            view.showClinicChooser(clinicArray, selectedClinics);
    }

    @Override
    public void start() {
        operatingClinicLocationSROses = MultiClinicUtils.getManageAllowedClinicListFromJsonArray(context);
        clinicArray = new String[operatingClinicLocationSROses.size()];
        selectedClinics = new boolean[operatingClinicLocationSROses.size()];
        int counter = 0;
        for (OperatingClinicLocationSROs operatingClinicLocationSRO : operatingClinicLocationSROses) {
            clinicArray[counter] = operatingClinicLocationSRO.toString();
            selectedClinics[counter] = false;
            counter++;
        }
    }

    /**
     * which is the chooser position and must lie within the array built by start.
     */
    @Override
    public void clinicSelected(int which) {
        selectedClinics[which] = true;
    }

    @Override
    public void clinicRemoved(int which) {
        selectedClinics[which] = false;
    }

    @Override
    public void addHoliday(long startDateInMilliSeconds, long endDateInMilliSeconds, boolean isDoctor) {
        // 2143 is the request type used for adding a holiday.
        RequestBuilder requestBuilder = new RequestBuilder(2143);
        Map<String, String> map = new ArrayMap<>();
        map.put("holidayFor", (isDoctor ? "doctor" : "clinic"));
        map.put("from", startDateInMilliSeconds + "");
        map.put("to", endDateInMilliSeconds + "");
        // Holidays from this screen are always marked in-person and never online.
        map.put("isInPersonHoliday", "true");
        map.put("isOnlineHoliday", "false");
        int counter = 0;
        StringBuilder locations = new StringBuilder();

        // Builds the comma-separated ids of the ticked clinics. For example, flags true,false,true
        // over clinics with ids 5, 9 and 12 give "5,12"; with none ticked the string is empty.
        for (boolean selectedClinic : selectedClinics) {
            if (selectedClinic) {
                if (locations.length() != 0)
                    locations.append(",");
                locations.append(operatingClinicLocationSROses.get(counter).clinicLocationSRO.id);
            }
            counter++;
        }
        map.put("clinicLocations", locations.toString());

        requestBuilder.setExtraParameters(map);

        apiController.hitApi(requestBuilder, new ApiDataReceiveCallback() {
            @Override
            public void onDataReceived(String data, int mRequestType) {
                // With no view attached the reply is dropped, so the holiday is not stored locally
                // either.
                if (view != null)
                    parseResponse(data);
            }

            @Override
            public void onError(String error) {
                Utils.showToast(context, error);
            }
        });
    }

    @Override
    public void clinicSelectionDone() {
        int counter = 0;

        StringBuilder clinicNames = new StringBuilder();

        // Walks the flags the same way as addHoliday but joins friendly names with ", " for
        // display, while the chooser itself shows toString labels.
        for (boolean selectedClinic : selectedClinics) {
            if (selectedClinic) {
                if (clinicNames.length() != 0) {
                    clinicNames.append(", ");
                }
                clinicNames.append(operatingClinicLocationSROses.get(counter).clinicLocationSRO.friendlyName);
            }
            counter++;
        }

        view.setClinicName(clinicNames.toString());
    }

    private void parseResponse(String response) {
        new ParsingExecutor<Holidays>().execute(Holidays.class, response, new ParsingExecutor.ParsingCallback<Holidays>() {
            @Override
            public void onParsingCompleted(Holidays holidays) {
                // Stores the holidays the server returned, then notifies the view only if it is
                // still attached.
                dbAdapter.addHolidays(holidays.holidaySROs, false);
                if (view != null)
                    view.holidayAddedSuccessfully();
            }
        });
    }
}
