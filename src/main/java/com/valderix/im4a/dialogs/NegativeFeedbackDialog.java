package com.valderix.im4a.dialogs;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v4.util.ArrayMap;
import android.text.TextUtils;
import android.widget.EditText;

import com.valderix.im4a.CallBack.ApiDataReceiveCallback;
import com.valderix.im4a.CallBack.ImRegister;
import com.valderix.im4a.R;
import com.valderix.im4a.utils.RavenUtils;
import com.valderix.im4a.utils.RequestBuilder;
import com.valderix.network.NetworkRegisterInterface;

import java.util.Map;

/**
 * Lets the doctor tell what went wrong on a screen or with an item: the text goes to the server's
 * report-issue call with the screen category, the item code and the type.
 */
public class NegativeFeedbackDialog extends AlertDialog {

    private final String category;
    private final String code;
    private final String type;
    private final EditText editTextComments;

    /**
     * @param category  the screen or subject the feedback is about, such as "d2d_general"
     * @param code      the item it is about, or ""
     * @param isSorry   opens with an apology instead of the plain title
     * @param type      the kind of item, or ""
     */
    public NegativeFeedbackDialog(Context context, String category, String code, boolean isSorry, String type) {
        super(context);
        this.category = category;
        this.code = code;
        this.type = type;
        setTitle(isSorry ? R.string.negative_feed_title_sorry : R.string.negative_feed_title_default);
        editTextComments = new EditText(context);
        editTextComments.setId(R.id.edtTxt_comments);
        editTextComments.setHint(R.string.enter_your_feedback);
        editTextComments.setMinLines(3);
        setView(editTextComments, 48, 16, 48, 0);
        setButton(BUTTON_NEGATIVE, context.getString(android.R.string.cancel), (OnClickListener) null);
        setButton(BUTTON_POSITIVE, "Submit", (DialogInterface.OnClickListener) null);
        setOnShowListener(dialog -> getButton(BUTTON_POSITIVE).setOnClickListener(v -> submit()));
    }

    private void submit() {
        String feedback = editTextComments.getText().toString().trim();
        if (TextUtils.isEmpty(feedback)) {
            editTextComments.setError("Please tell us what went wrong");
            return;
        }
        ImRegister.RavenRegisterInterface app = ImRegister.getAppInstance();
        RequestBuilder requestBuilder = new RequestBuilder(2060);
        Map<String, String> parameters = new ArrayMap<>();
        parameters.putAll(app.getExtraParametersRequiredForApi());
        parameters.put("issue", feedback);
        parameters.put("source", category);
        parameters.put("code", code);
        parameters.put("type", type);
        requestBuilder.setExtraParameters(parameters);
        final Context context = getContext();
        ((NetworkRegisterInterface) app).hitServerRequest(requestBuilder, new ApiDataReceiveCallback() {
            @Override
            public void onDataReceived(String data, int requestID) {
                RavenUtils.showToast(context, "Thanks for your feedback");
            }

            @Override
            public void onError(String error) {
                RavenUtils.showToast(context, error);
            }
        });
        dismiss();
    }
}
