/*
 * Submits one medicine form to the server and reports the resulting medicine master id back to the
 * view. makeAddEditMedicineRequest flattens the fields of a SearchMedicineResponse.Medicine into
 * form parameters under tag 214. It then passes this presenter to apiController.hitApi as the
 * callback. onDataReceived sends a reply with that tag to the parser. The parser's callback either
 * passes the id to the view or signals an error.
 */
package com.valderix.presenter;

import android.content.Context;
import android.support.v4.util.ArrayMap;
import android.text.TextUtils;

import com.valderix.data.response.AddEditMedicineResponse;
import com.valderix.data.response.SearchMedicineResponse;
import com.valderix.database.DBAdapter;
import com.valderix.im4a.CallBack.ApiDataReceiveCallback;
import com.valderix.im4a.utils.RequestBuilder;
import com.valderix.jsonparser.ParsingExecutor;
import com.valderix.utils.ApiController;
import com.valderix.utils.Utils;

import java.util.Map;

import javax.inject.Inject;

public class AddNewMedicinePresenter extends BasePresenterImpl<AddNewMedicineView> implements ApiDataReceiveCallback {

    @Inject
    DBAdapter dbAdapter;

    @Inject
    ParsingExecutor parsingExecutor;

    @Inject
    ApiController apiController;

    public AddNewMedicinePresenter(Context baseContext) {
        super(baseContext);
    }

    @Override
    public void onDataReceived(String response, int tag) {
        if (tag == 214) {
            parseAddEditMedicineResponse(response);
        }
    }

    @Override
    public void onError(String errorMsg) {
        if (view != null) {
            view.onError();
        }
        Utils.showToast(baseContext, errorMsg);
    }

    public void makeAddEditMedicineRequest(SearchMedicineResponse.Medicine medicine,
                                           Context context) {
        RequestBuilder builder = new RequestBuilder(214);
        Map<String, String> params = new ArrayMap<>();
        params.put("addMedicineForm.medicineName", medicine.name);
        // The frequency joins two fields with fixed text. For example, timing number "8" and unit
        // "Day" give "Every 8rs x Day".
        params.put("addMedicineForm.medicineFrequency", "Every "
                + medicine.selectedTimingNumber + "rs x " + medicine.selectedTimingUnit);
        params.put("addMedicineForm.medicineDosage", medicine.selectedDosage);
        // A numeric duration takes precedence over a duration condition
        if (!TextUtils.isEmpty(medicine.selectedDurationNumber)) {
            params.put("addMedicineForm.medicineDuration", medicine.selectedDurationNumber);
        } else {
            params.put("addMedicineForm.medicineDuration", medicine.selectedDurationCondition);
        }
        params.put("addMedicineForm.medicineTakeTime", medicine.selectedMedicineTakeTime);
        // Without instructions, the key is left out of the parameters entirely rather than sent
        // empty.
        if (!TextUtils.isEmpty(medicine.instructions)) {
            params.put("addMedicineForm.medicineInstruction", medicine.instructions);
        }
        params.put("addMedicineForm.medicineDosageType", medicine.selectedDosageType);
        params.put("addMedicineForm.medicineDurationType", medicine.selectedDurationUnit);
        params.put("addMedicineForm.medicineId", "");
        builder.setExtraParameters(params);
        apiController.hitApi(builder, this);
    }

    private void parseAddEditMedicineResponse(String jsonData) {
        new ParsingExecutor<>().execute(AddEditMedicineResponse.class, jsonData, new ParsingExecutor.ParsingCallback<AddEditMedicineResponse>() {
            @Override
            public void onParsingCompleted(AddEditMedicineResponse addEditMedicineResponse) {
                // A reply with no items block counts as a failure. The view gets onError, but
                // unlike onError(String) no toast is shown. With no view attached, nothing happens
                // at all.
                if (view != null && addEditMedicineResponse.items != null) {
                    view.addNewMedicineFromResponse(addEditMedicineResponse.items.medicineMasterId);
                } else if (view != null) {
                    view.onError();
                }
            }
        });
    }
}
