/*
 * Shows a bottom-anchored dialog that collects a free-text comment and sends it to the server. The
 * constructor configures the window and binds the views through ButterKnife, so by the time
 * onCreate runs the fields are set and the title can be applied. The view binding routes taps on
 * the submit view to onClick, which requires non-empty text and, for source 101, sends request
 * code 2081 through NetworkManager with this dialog as callback. onDataReceived dismisses the
 * dialog and posts a refresh event on a 200 status, and shows a toast otherwise.
 */
package com.valderix.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.util.ArrayMap;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.valderix.im4a.CallBack.ApiDataReceiveCallback;
import com.valderix.im4a.CallBack.EventRefreshAction;
import com.valderix.im4a.CallBack.ImRegister;
import com.valderix.im4a.manager.ParsingManager;
import com.valderix.im4a.network.NetworkManager;
import com.valderix.im4a.object.SubmitApiResponse;
import com.valderix.im4a.utils.RavenUtils;
import com.valderix.im4a.utils.RequestBuilder;
import com.valderix.im4a.widget.CustomFontTextView;
import com.valderix.network.R;

import de.greenrobot.event.EventBus;

import java.util.Map;

public class DialogAddDoctorComment extends Dialog implements ApiDataReceiveCallback {
    CustomFontTextView txtVwTitle;

    EditText editTextFeedback;

    CustomFontTextView txtVwSubmit;

    private final int source;
    private final String title;
    private final Bundle bundle;

    public DialogAddDoctorComment(Context context, String title, int source, Bundle bundle) {
        super(context);
        this.title = title;
        this.source = source;
        this.bundle = bundle;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_doctor_comment);
        // Binding here rather than in onCreate means txtVwTitle and editTextFeedback are already
        // non-null when onCreate sets the title.
        ButterKnife.bind(this);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        // Window attributes are set before the dialog is shown, so the slide-up animation applies
        // to its first appearance.
        getWindow().getAttributes().windowAnimations = R.style.rav_SlideUpFadeOutDialogAnimation;
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setGravity(Gravity.BOTTOM);
        setCancelable(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A null or empty title leaves the layout's default title text unchanged.
        if (!TextUtils.isEmpty(title)) {
            txtVwTitle.setText(title);
        }
    }

    public void onClick() {
        if (editTextFeedback.getText().length() > 0) {
            hitServerRequest();
        } else {
            RavenUtils.showToast(getContext(), "Please enter your comment.");
        }
    }

    /**
     * Any other source value ends the click here with no request sent and no message shown.
     */
    private void hitServerRequest() {
        // Only comments opened from the content panel are submitted
        if (source == 101) {
            submitDoctorCommentForContentPanel();
        }
    }

    private void submitDoctorCommentForContentPanel() {
        RequestBuilder requestBuilder = new RequestBuilder(2081);
        Map<String, String> params = new ArrayMap<>();
        // Bundle.getInt returns 0 when the "id" key is absent, so a missing id is sent as "0".
        params.put("userContentId", String.valueOf(bundle.getInt("id")));
        params.put("approve", String.valueOf(false));
        params.put("comment", editTextFeedback.getText().toString().trim());
        requestBuilder.setExtraParameters(params);
        ImRegister.RavenRegisterInterface imRegister = ImRegister.getAppInstance();
        // The same request code 2081 is passed as the callback code so that onDataReceived can
        // match this reply.
        NetworkManager.getDataFromApi(imRegister.getApiFromType(requestBuilder), this, 2081);
    }

    @Override
    public void onDataReceived(String response, int requestCode) {
        // Replies carrying any other request code are ignored.
        if (requestCode == 2081) {
            try {
                SubmitApiResponse submitApiResponse = ParsingManager.doParsing(SubmitApiResponse.class, response);
                if (submitApiResponse != null && submitApiResponse.status.getCode() == 200) {
                    // The EventRefreshAction is posted 300 ms later on the main looper, after
                    // dismiss has already been called.
                    new Handler(Looper.getMainLooper()).postDelayed(() -> EventBus.getDefault().post(new EventRefreshAction(true)), 300);
                    dismiss();
                } else {
                    RavenUtils.showToast(getContext(), "There was some problem, Please try again later.");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Network errors are ignored: the dialog stays open and shows no message.
     */
    @Override
    public void onError(String error) {
    }
}
