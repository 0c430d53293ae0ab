/*
 * Manages a list of treatments and their prices against a server. When the view is created it
 * fetches the activated treatments. The public methods search, add, edit and delete by sending
 * requests through ApiController, with this presenter as the callback. Each request carries a
 * numeric code that onDataReceived later uses to pick a parser, so a request code and its case
 * must be changed together. Replies are parsed through ParsingExecutor, whose callbacks update the
 * view on status 200 and, for add, edit and delete, show the server's message otherwise.
 * attemptDeleteTreatment and attemptEditTreatment send nothing and only open a dialog.
 */
package com.valderix.presenter;

import android.content.Context;
import android.support.v4.util.ArrayMap;
import android.text.TextUtils;

import com.valderix.bo.ActivatedTreatmentResponse;
import com.valderix.bo.AddTreatmentResponse;
import com.valderix.bo.SearchTreatmentResponse;
import com.valderix.database.DBAdapter;
import com.valderix.im4a.CallBack.ApiDataReceiveCallback;
import com.valderix.im4a.object.SubmitApiResponse;
import com.valderix.im4a.utils.RequestBuilder;
import com.valderix.jsonparser.ParsingExecutor;
import com.valderix.utils.ApiController;
import com.valderix.utils.AppPreferences;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class TreatmentSettingsPresenter extends BasePresenterImpl<TreatmentSettingsView> implements ApiDataReceiveCallback {

    @Inject
    DBAdapter dbAdapter;
    @Inject
    ApiController apiController;
    @Inject
    ParsingExecutor parsingExecutor;

    @Inject
    TreatmentSettingsPresenter(Context context) {
        super(context);
    }

    @Override
    public void onViewCreated() {
        super.onViewCreated();
        syncActivatedTreatmentsFromServer();
    }

    private void syncActivatedTreatmentsFromServer() {
        // Shown here; hidden only when the activated-treatments reply is parsed or when onError is
        // called.
        view.changeProgressBarVisibility(true);
        // Code 2063 sends the reply to parseActivatedTreatments in onDataReceived.
        RequestBuilder requestBuilder = new RequestBuilder(2063);
        apiController.hitApi(requestBuilder, this);
    }

    public void addTreatment(SearchTreatmentResponse.Data.HealthCorpusResponseDTOs healthCorpusResponseDTO, String cost) {
        // An exception while building the parameters, such as a null argument, is printed, and the
        // method returns without sending and without telling the caller.
        try {
            RequestBuilder requestBuilder = new RequestBuilder(2064);
            Map<String, String> extraParams = new ArrayMap<>();
            extraParams.put("treatmentName", healthCorpusResponseDTO.keyWord);
            extraParams.put("healthCorpusId", String.valueOf(healthCorpusResponseDTO.id));
            // Add takes userId from stored preferences, while edit takes it from the existing
            // mapping.
            extraParams.put("userId", AppPreferences.getDoctorUserid(baseContext));
            extraParams.put("price", cost);
            extraParams.put("actionType", "add");
            extraParams.put("enabled", String.valueOf(true));
            // pageUrl is sent only when it is non-empty.
            if(!TextUtils.isEmpty(healthCorpusResponseDTO.pageUrl))
                extraParams.put("pageUrl", healthCorpusResponseDTO.pageUrl);
            requestBuilder.setExtraParameters(extraParams);
            apiController.hitApi(requestBuilder, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void editTreatment(ActivatedTreatmentResponse.Data.UserTreatmentMappings userTreatmentMappings,
                              String price) {
        try {
            // Code 2065 shares its reply handling with 2064: both are parsed as
            // AddTreatmentResponse.
            RequestBuilder requestBuilder = new RequestBuilder(2065);
            Map<String, String> extraParams = new ArrayMap<>();
            extraParams.put("treatmentName", userTreatmentMappings.treatmentName);
            extraParams.put("id", String.valueOf(userTreatmentMappings.id));
            extraParams.put("healthCorpusId", String.valueOf(userTreatmentMappings.healthCorpusId));
            extraParams.put("userId", String.valueOf(userTreatmentMappings.userId));
            extraParams.put("price", price);
            extraParams.put("enabled", String.valueOf(true));
            extraParams.put("actionType", "edit");
            if(!TextUtils.isEmpty(userTreatmentMappings.pageUrl))
                extraParams.put("pageUrl", userTreatmentMappings.pageUrl);
            requestBuilder.setExtraParameters(extraParams);
            apiController.hitApi(requestBuilder, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void deleteTreatment(ActivatedTreatmentResponse.Data.UserTreatmentMappings userTreatmentMappings,
                                int deleteposition) {
        try {
            RequestBuilder requestBuilder = new RequestBuilder(2066);
            Map<String, String> extraParams = new ArrayMap<>();
            extraParams.put("id", String.valueOf(userTreatmentMappings.id));
            extraParams.put("actionType", "delete");
            extraParams.put("price", String.valueOf(userTreatmentMappings.price));
            // The position is sent as sid, alongside the mapping's id and price.
            extraParams.put("sid", String.valueOf(deleteposition));
            requestBuilder.setExtraParameters(extraParams);
            apiController.hitApi(requestBuilder, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void searchTreatment(CharSequence charSequence) {
        try {
            RequestBuilder requestBuilder = new RequestBuilder(2062);
            Map<String, String> extraParams = new ArrayMap<>();
            extraParams.put("name", charSequence.toString());
            // At most 10 matches are requested; sType is passed through unchanged.
            extraParams.put("maxResults", String.valueOf(10));
            extraParams.put("sType", "TRMT");
            requestBuilder.setExtraParameters(extraParams);
            apiController.hitApi(requestBuilder, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDataReceived(String jsonData, int actionType) {
        // Codes not listed here are ignored, so a reply to any other request does nothing.
        switch (actionType) {
            case 2062:
                parseResponseUsingExecutor(jsonData);
                break;
            case 2063:
                parseActivatedTreatments(jsonData);
                break;
            case 2064:
            case 2065:
                parseAddTreatment(jsonData);
                break;

            case 2066:
                parseDeleteTreatment(jsonData);
                break;
        }
    }

    @Override
    public void onError(String jsonData) {
        // Hides the progress bar for any failed request, whichever was in flight, and shows no
        // message.
        view.changeProgressBarVisibility(false);
    }

    private void parseDeleteTreatment(String jsonData) {
        parsingExecutor.execute(SubmitApiResponse.class, jsonData, new ParsingExecutor.ParsingCallback<SubmitApiResponse>() {
            @Override
            public void onParsingCompleted(SubmitApiResponse result) {
            // removeTreatment takes no argument, so the view decides which row to drop.
            if (result.status.getCode() == 200) {
                view.removeTreatment();
            }else{
                view.showErrorMessage(result.status.getMessage());
            }
            }
        });
    }

    private void parseAddTreatment(String jsonData) {
        parsingExecutor.execute(AddTreatmentResponse.class, jsonData, new ParsingExecutor.ParsingCallback<AddTreatmentResponse>() {
            @Override
            public void onParsingCompleted(AddTreatmentResponse result) {
            if(result.status.getCode()==200){
                // Add and edit replies both land here, so the same success text also appears after
                // an edit.
                view.showErrorMessage("Successfully added treatment!!");
                // The server returns the updated mappings, which go to the view's addTreatment; a
                // null list shows the message but changes nothing.
                List<ActivatedTreatmentResponse.Data.UserTreatmentMappings> updatedTreatments = result.data.updatedTreatments;
                if (null != updatedTreatments) {
                    view.addTreatment(updatedTreatments);
                }

            }else{
                view.showErrorMessage(result.status.getMessage());
            }
            }
        });
    }

    private void parseActivatedTreatments(String jsonData) {
        parsingExecutor.execute(ActivatedTreatmentResponse.class, jsonData, new ParsingExecutor.ParsingCallback<ActivatedTreatmentResponse>() {
            @Override
            public void onParsingCompleted(ActivatedTreatmentResponse result) {
                // Hidden before the status check, so a failed reply still clears the spinner.
                view.changeProgressBarVisibility(false);
                // Non-200 replies and null lists leave the list unchanged.
                if (result.status.getCode() == 200) {
                    List<ActivatedTreatmentResponse.Data.UserTreatmentMappings> userTreatmentMappings = result.data.userTreatmentMappings;
                    if (null != userTreatmentMappings) {
                        view.loadActivatedTreatments(userTreatmentMappings);
                    }
                }
            }
        });
    }

    private void parseResponseUsingExecutor(String result) {
        parsingExecutor.execute(SearchTreatmentResponse.class, result, new ParsingExecutor.ParsingCallback<SearchTreatmentResponse>() {
            @Override
            public void onParsingCompleted(SearchTreatmentResponse result) {
                // A non-200 reply or a null list is dropped silently, and the view's current
                // suggestions stay in place.
                if (result.status.getCode() == 200) {
                    List<SearchTreatmentResponse.Data.HealthCorpusResponseDTOs> healthCorpusResponseDTOs = result.data.healthCorpusResponseDTOs;
                    if (null != healthCorpusResponseDTOs) {
                        view.refineTreatmentData(healthCorpusResponseDTOs);
                    }
                }
            }
        });
    }

    public void attemptDeleteTreatment(ActivatedTreatmentResponse.Data.UserTreatmentMappings deleteTreatmentMap) {
        // Sends nothing; it only asks the view to confirm the delete.
        view.showConfirmDialogForDelete(deleteTreatmentMap);
    }

    public void attemptEditTreatment(ActivatedTreatmentResponse.Data.UserTreatmentMappings editTreatmentMap) {
        view.showTreatmentEditDialog(editTreatmentMap);
    }
}
