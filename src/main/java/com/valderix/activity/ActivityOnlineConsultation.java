/*
 * Screen for editing the doctor's online consultation fee. onCreate prefills the field from
 * AppPreferences, and the save button parses and checks the entry before
 * syncConsultationFeeWithServer shows a progress dialog and sends a request built with code 115
 * through the ImRegister app instance. The reply comes back as a local broadcast to
 * onReceiveApiData, which is registered in onResume and unregistered in onPause, so replies that
 * arrive while the screen is paused are not received. On success the fee is saved to preferences
 * and the screen closes; otherwise the dialog is dismissed and an error toast is shown.
 * enteredConsultationFee carries the value from the click handler to the receiver.
 */
package com.valderix.activity;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.valderix.control.MessageView;
import com.valderix.control.RequestProgressDialog;
import com.valderix.im4a.CallBack.ImRegister;
import com.valderix.im4a.object.PublicMessage;
import com.valderix.im4a.utils.RequestBuilder;
import com.valderix.jsonparser.JsonParser;
import com.valderix.network.R;
import com.valderix.utils.AppPreferences;
import com.valderix.utils.Utils;

public class ActivityOnlineConsultation extends com.valderix.BaseActivity implements View.OnClickListener{

	/***** GENERAL VARIABLES *****/
    private View mHeaderView;
    private MessageView mMessageView;
    private EditText mEtOnlineConsultation;
    private RequestProgressDialog mRequestProgressDialog;

    /**
     * Stays null when no fee is stored, because a stored value of 0 is treated the same as no fee.
     */
    private Integer currentOnlineConsultationValue = null;
    /**
     * Last value parsed on save; the receiver reads it and persists it only after the server reply
     * has been verified.
     */
    private Integer enteredConsultationFee = null;
	/***** METHODS *****/
	/*----- ACTIVITY'S METHODS -----*/
	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_online_consultation);

        // Preference reads and the broadcast manager below need a Context, so the activity itself
        // is used if the base class left none.
        if (mContext == null) {
            mContext = this;
        }

        if (AppPreferences.getDoctorOnlineConsutationCharges(mContext) != 0) {
            currentOnlineConsultationValue = AppPreferences.getDoctorOnlineConsutationCharges(mContext);
        }

        mMessageView = (MessageView) findViewById(R.id.rlyt_message_view);
        mHeaderView = findViewById(R.id.rlyt_tab_header_base);
        mEtOnlineConsultation = (EditText) findViewById(R.id.et_online_consultation);

        // A stored fee is shown as editable text; otherwise the field stays empty and shows only a
        // hint.
        if (currentOnlineConsultationValue != null && currentOnlineConsultationValue != 0) {
            mEtOnlineConsultation.setText(String.valueOf(currentOnlineConsultationValue));
        } else {
            mEtOnlineConsultation.setHint("Enter fee");
        }

        ((TextView) mHeaderView.findViewById(R.id.basetab_textview_header)).setText(R.string.activity_title_online_consultation);

        ImageView imgBackBtn = (ImageView) mHeaderView.findViewById(R.id.basetab_button_back);
        imgBackBtn.setVisibility(View.VISIBLE);

        ImageView imgSaveBtn  = (ImageView) mHeaderView.findViewById(R.id.cm_header_btn_save);
        imgSaveBtn.setVisibility(View.VISIBLE);

        // setBackground exists only from API 16 (JELLY_BEAN), so older devices use
        // setBackgroundDrawable; this branch is why NewApi is suppressed.
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.JELLY_BEAN) {
            imgSaveBtn.setBackgroundDrawable(getResources().getDrawable(R.drawable.selector_save));
        } else {
            imgSaveBtn.setBackground(getResources().getDrawable(R.drawable.selector_save));
        }

        // The dialog is created once and reused across later saves.
        if (mRequestProgressDialog == null) {
            mRequestProgressDialog = new RequestProgressDialog(this, getResources().getString(R.string.loading), 1);
        }

        imgSaveBtn.setOnClickListener(this);
        imgBackBtn.setOnClickListener(this);
	}

	@Override
	protected void onResume() {
	    super.onResume();
	    // Paired with unRegister in onPause, so the message view is only attached while the screen
	    // is in the foreground.
	    if(mMessageView != null) {
		    mMessageView.register(this);
	    }
        registerLocalBroadCastManager();
    }

    /**
     * Listens for two actions: "115", the same code the fee request is built with, and "1013",
     * which the receiver treats as a failure. Registration on each resume is balanced by the
     * unregister in onPause.
     */
    private void registerLocalBroadCastManager() {
        IntentFilter intentFilter = new IntentFilter(String.valueOf(115));
        intentFilter.addAction(String.valueOf(1013));
        LocalBroadcastManager.getInstance(mContext).
                registerReceiver(onReceiveApiData, intentFilter);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if(mMessageView != null) {
            mMessageView.unRegister(this);
        }
        LocalBroadcastManager.getInstance(mContext).
                unregisterReceiver(onReceiveApiData);
    }

    @Override
    public void onDataFetchRequested(int requestCode) {
        super.onDataFetchRequested(requestCode);
    }

    @Override
    protected void onDestroy() {
	    super.onDestroy();
    }

	/*----- END OF ACTIVITY'S METHODS -----*/

    /*----- EVENT LISTENER -----*/
    @Override
    public void onClick(final View button) {
        // Hides the soft keyboard before closing so it does not stay over the previous screen.
        if (button.getId() == R.id.basetab_button_back) {
            Utils.hideKeyboard(button, ActivityOnlineConsultation.this);
            finish();
        } else if (button.getId() == R.id.cm_header_btn_save) {
            // An empty field makes save close the screen without sending anything.
            if (mEtOnlineConsultation != null && !TextUtils.isEmpty(mEtOnlineConsultation.getText().toString())){
                try {
                    // Non-numeric text or text beyond int range, such as "12a" or "99999999999",
                    // throws and is caught below, so nothing is sent and no message is shown.
                    enteredConsultationFee = Integer.parseInt(mEtOnlineConsultation.getText().toString());
                    // An entry of 0 is ignored. With a stored fee of 500, an entry of "500" only
                    // shows a toast asking for a change, while "600" is sent; with no stored fee,
                    // any non-zero entry is sent.
                    if (enteredConsultationFee != 0) {
                        if (currentOnlineConsultationValue != null) {
                            if (enteredConsultationFee.intValue() != currentOnlineConsultationValue.intValue()) {
                                syncConsultationFeeWithServer(enteredConsultationFee);
                            } else {
                                Utils.showToast(mContext, "Please change your consultation fee to update.");
                            }
                        } else {
                            syncConsultationFeeWithServer(enteredConsultationFee);
                        }
                    }
                } catch (NumberFormatException nfe) {
                    nfe.printStackTrace();
                }
            } else {
                finish();
            }
        }
    }
    /*----- END OF EVENT LISTENER -----*/

    /*----- INNER CLASS' DECLARACTION -----*/

    private void syncConsultationFeeWithServer(int enteredConsultationFee) {
        // Skips show() while a dialog from an earlier request is still visible.
        if (mRequestProgressDialog != null && !mRequestProgressDialog.isShowing()) {
            mRequestProgressDialog.show();
        }

        // Code 115 matches the action that onReceiveApiData accepts with a "response" extra.
        RequestBuilder getOpenQuestionsBuilder = new RequestBuilder(115);
        ImRegister.RavenRegisterInterface appInstance = ImRegister.getAppInstance();
        getOpenQuestionsBuilder.setExtraParameters(appInstance.getExtraParametersRequiredForApi());
        // The fee is added as a string under "onlineConsultationCharge" to the parameter map taken
        // from the app instance.
        getOpenQuestionsBuilder.getExtraParameters().put("onlineConsultationCharge", String.valueOf(enteredConsultationFee));
        if (appInstance != null) {
            appInstance.getAppDataFromApi(PublicMessage.class,getOpenQuestionsBuilder, null);
        }
    }

    /**
     * The mContext parameter of onReceive shadows the activity field, so the preference write and
     * toasts inside use the Context passed in by the broadcast manager.
     */
    private BroadcastReceiver onReceiveApiData = new BroadcastReceiver() {
        @Override
        public void onReceive(Context mContext, Intent incomingIntent) {
            // If verifyResponse throws, the catch below skips storing the fee and finishing, and
            // dismisses the dialog with an error.
            if(incomingIntent.hasExtra("response") && incomingIntent.getAction().equalsIgnoreCase(String.valueOf(115))){
                try {
                    JsonParser.getInstance().verifyResponse(incomingIntent.getStringExtra("response"));
                    Utils.log(incomingIntent.getStringExtra("response"));
                    // Holds the value from the most recent save click. It is stored only when
                    // verifyResponse returns normally.
                    if (enteredConsultationFee != null) {
                        AppPreferences.setDoctorOnlineConsultationCharges(mContext, enteredConsultationFee);
                    }
                    if (mRequestProgressDialog != null && mRequestProgressDialog.isShowing()) {
                        mRequestProgressDialog.dismiss();
                    }
                    Utils.showToast(mContext, "Online consultation Fee has been successfully updated");
                    ActivityOnlineConsultation.this.finish();
                    // Runs after finish() has been requested, using whichever view currently has
                    // focus.
                    Utils.hideKeyboard(getCurrentFocus(), ActivityOnlineConsultation.this);
                } catch (Exception e) {
                    e.printStackTrace();
                    if (mRequestProgressDialog != null && mRequestProgressDialog.isShowing()) {
                        mRequestProgressDialog.dismiss();
                    }
                    Utils.showToast(mContext, "There was an error. Please try Again");
                }
            } else if (incomingIntent.getAction().equalsIgnoreCase(String.valueOf(1013))) {

                if (mRequestProgressDialog != null && mRequestProgressDialog.isShowing()) {
                    mRequestProgressDialog.dismiss();
                }
                Utils.showToast(mContext, "There was an error. Please try Again");
            }

        }
    };
    /*----- END OF INNER CLASS' DECLARACTION -----*/
}
