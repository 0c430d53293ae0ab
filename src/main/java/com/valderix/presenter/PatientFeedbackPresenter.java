/*
 * Loads patient feedback for a screen and sends replies and visibility changes back to the server.
 * When the view is created it receives the stored user profile's picture. Once the activity
 * exists, the presenter requests the feedback list, filtered by the view's category. Each request
 * goes through apiController with this presenter as the callback. onDataReceived routes each
 * response by request code to a parser, and that parser's callback updates the view. Reply and
 * visibility requests send the list position as sid, and the sid parsed from a successful response
 * is handed back to the view as the row to update.
 */
package com.valderix.presenter;

import android.content.Context;
import android.support.v4.util.ArrayMap;
import android.text.TextUtils;

import com.valderix.bo.PatientFeedbackResponse;
import com.valderix.bo.ProfileSRO;
import com.valderix.database.DBAdapter;
import com.valderix.im4a.CallBack.ApiDataReceiveCallback;
import com.valderix.im4a.object.SubmitApiResponse;
import com.valderix.im4a.utils.RequestBuilder;
import com.valderix.jsonparser.ParsingExecutor;
import com.valderix.utils.ApiController;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class PatientFeedbackPresenter extends BasePresenterImpl<PatientFeedbackView> implements ApiDataReceiveCallback {

    /**
     * These injected fields are set by the members injector only after the constructor has run, so
     * they are null inside the constructor.
     */
    @Inject
    DBAdapter dbAdapter;

    @Inject
    ApiController apiController;

    @Inject
    ParsingExecutor parsingExecutor;

    PatientFeedbackPresenter(Context baseContext) {
        super(baseContext);
    }

    @Override
    public void onCreateView() {
        super.onCreateView();
        if (view != null) {
            view.setUpFeedView(getDoctorProfilePic());
        }
    }

    /**
     * Returns an empty string when no profile is stored; otherwise it returns whatever profilePic
     * holds.
     */
    private String getDoctorProfilePic() {
        ProfileSRO data = dbAdapter.getUserProfile();
        String url = "";
        if (data != null) {
            url = data.profilePic;
        }
        return url;
    }

    @Override
    public void onActivityCreated() {
        super.onActivityCreated();
        if (view != null) {
            // The category is read from the view at this point, so the first list request uses
            // whatever filter the view reports once its activity exists.
            fetchFeedbackFromServer(view.getFeedbackCategory());
        }
    }

    public void fetchFeedbackFromServer(String statusCode) {
        RequestBuilder builder = new RequestBuilder(2067);
        Map<String, String> keyValuePair = new ArrayMap<>();
        // A null or empty status code adds no statusCode entry, so the request goes out with an
        // empty parameter map.
        if (!TextUtils.isEmpty(statusCode)) {
            keyValuePair.put("statusCode", statusCode);
        }
        builder.setExtraParameters(keyValuePair);
        apiController.hitApi(builder, this);
    }

    @Override
    public void onDataReceived(String response, int requestCode) {
        // Codes 2068 and 2069 both come from attemptReply and share one parser, and 2070 comes
        // from attemptMakeVisible. Any other code is ignored.
        switch (requestCode) {
            case 2067:
                // Progress is hidden only for the list response, and before parsing starts; reply
                // and visibility responses leave it as it is.
                if (view != null) {
                    view.changeProgressVisibility(false);
                }
                parseResponseUsingExecutor(response);
                break;

            case 2068:
                parseAddResponse(response);
                break;

            case 2069:
                parseAddResponse(response);
                break;

            case 2070:
                parseUpdateResponse(response);
                break;
        }
    }

    @Override
    public void onError(String message) {

    }

    private void parseAddResponse(String response) {
        parsingExecutor.execute(SubmitApiResponse.class, response, new ParsingExecutor.ParsingCallback<SubmitApiResponse>() {
            @Override
            public void onParsingCompleted(SubmitApiResponse object) {
                // The catch also covers a missing status and a non-numeric or null sid, where
                // parseInt throws, so a bad response skips the row update instead of crashing.
                try {
                    // attemptReply sends the row position as sid. If a 200 response carries sid
                    // "3", changeDoctorReplied(3) is called; any other code does nothing.
                    if (object.status.getCode() == 200) {
                        if (view != null) {
                            view.changeDoctorReplied(Integer.parseInt(object.sid));
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void parseUpdateResponse(String response) {
        parsingExecutor.execute(SubmitApiResponse.class, response, new ParsingExecutor.ParsingCallback<SubmitApiResponse>() {
            @Override
            public void onParsingCompleted(SubmitApiResponse object) {
                try {
                    // Mirrors the reply path: the position sent by attemptMakeVisible as sid is
                    // parsed back, so a 200 response with sid "5" calls changeFeedbackStatus(5).
                    if (object.status.getCode() == 200) {
                        if (view != null) {
                            view.changeFeedbackStatus(Integer.parseInt(object.sid));
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void parseResponseUsingExecutor(String response) {
        parsingExecutor.execute(PatientFeedbackResponse.class, response, new ParsingExecutor.ParsingCallback<PatientFeedbackResponse>() {
            @Override
            public void onParsingCompleted(PatientFeedbackResponse object) {
                // A non-200 status shows the server's message. A 200 with a null feedbacks list
                // leaves the screen unchanged, while an empty list is still passed to
                // loadDataIntoUi.
                if (object.status.getCode() == 200) {
                    List<PatientFeedbackResponse.Data.Feedback> feedbacks = object.data.feedbacks;
                    if (feedbacks != null) {
                        if (view != null) {
                            view.loadDataIntoUi(feedbacks);
                        }
                    }
                } else {
                    if (view != null) {
                        view.showErrorMessage(object.status.getMessage());
                    }
                }
            }
        });
    }

    public void attemptReply(PatientFeedbackResponse.Data.Feedback feedback, String text, int position) {
        RequestBuilder builder;

        // A null or empty doctorReply selects request 2068, and an existing reply selects 2069.
        if (TextUtils.isEmpty(feedback.doctorReply)) {
            builder = new RequestBuilder(2068);
        } else {
            builder = new RequestBuilder(2069);
        }

        Map<String, String> keyValuePair = new ArrayMap<>();
        keyValuePair.put("feedbackId", String.valueOf(feedback.id));
        keyValuePair.put("message", text);
        // The position travels as sid so the response parser can name the row to change.
        keyValuePair.put("sid", String.valueOf(position));
        builder.setExtraParameters(keyValuePair);
        apiController.hitApi(builder, this);
    }

    public void attemptMakeVisible(PatientFeedbackResponse.Data.Feedback model, int position) {
        RequestBuilder builder = new RequestBuilder(2070);
        Map<String, String> keyValuePair = new ArrayMap<>();
        // A single id is sent under the key feedbackIds, and the status value is fixed to LIVE.
        keyValuePair.put("feedbackIds", String.valueOf(model.id));
        keyValuePair.put("status", "LIVE");
        keyValuePair.put("sid", String.valueOf(position));
        builder.setExtraParameters(keyValuePair);
        apiController.hitApi(builder, this);
    }
}
