/*
 * Shows the user's stored referral code and offers three ways to pass it on: long-pressing the
 * code copies it to the clipboard, the share icon sends it as text through a system chooser, and
 * the invite button leads to a contact picker. The invite path goes through
 * ReferAndEarnActivityPermissionsDispatcher, which opens the picker for result only once
 * READ_CONTACTS is held. Each returned contact is expanded into indexed name, mobile and email
 * parameters by querying the contacts provider, and all of them go out in one API request with
 * this activity as the callback. The response is parsed by ParsingExecutor. A success status
 * closes the screen through onBackPressed, which first starts the home screen when the activity
 * was opened from the splash flow.
 */
package com.valderix.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.support.v4.util.ArrayMap;
import android.support.v7.app.ActionBar;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import com.valderix.Valderix;
import com.valderix.im4a.CallBack.ApiDataReceiveCallback;
import com.valderix.im4a.executor.ParsingExecutor;
import com.valderix.im4a.object.SubmitApiResponse;
import com.valderix.im4a.utils.RavenUtils;
import com.valderix.im4a.utils.RequestBuilder;
import com.valderix.im4a.widget.CustomFontTextView;
import com.valderix.network.R;
import com.valderix.network.dialogs.ContactSyncDialog;
import com.valderix.object.IcssSRO;
import com.valderix.utils.AppPreferences;
import com.valderix.utils.ValderixLogger;

import java.util.ArrayList;
import java.util.Map;

public class ReferAndEarnActivity extends BaseActionBarActivity implements View.OnClickListener, ApiDataReceiveCallback {
    /**
     * Set once from the launching intent's extra and read only in onBackPressed, where it decides
     * whether the home screen is started before finishing.
     */
    private boolean isFromSplashScreen;
    /**
     * Kept as a field because the long-press copy and the share message both read the code from
     * this view's current text.
     */
    private CustomFontTextView txtVw_referCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refer_and_earn);
        isFromSplashScreen = getIntent().getBooleanExtra("isFromSplashScreen", false);
        ActionBar mActionBar = getSupportActionBar();
        if (mActionBar != null) {
            mActionBar.setTitle("Invite Other Doctors");
            mActionBar.setDisplayHomeAsUpEnabled(true);
            mActionBar.setDisplayShowHomeEnabled(true);
        }

        // Stores the current epoch time in milliseconds, as a string, in preferences each time
        // this screen is created.
        AppPreferences.setAppOpenTime(mContext,String.valueOf(System.currentTimeMillis()));

        setupUiElements();
    }

    private void setupUiElements() {
        Button btn_invite = (Button) findViewById(R.id.btn_invite);
        ImageView imgVw_share = (ImageView) findViewById(R.id.imgVw_share);
        txtVw_referCode = (CustomFontTextView) findViewById(R.id.txtVw_referCode);
        txtVw_referCode.setText(AppPreferences.getReferralCode(this));
        CustomFontTextView txtVw_referAndEarnBody = (CustomFontTextView) findViewById(R.id.txtVw_referAndEarnBody);
        txtVw_referAndEarnBody.setText("Help patients get access to great Doctors like you.\nInvite now!");
        btn_invite.setOnClickListener(this);
        imgVw_share.setOnClickListener(this);

        txtVw_referCode.setOnLongClickListener(new View.OnLongClickListener(){
            @Override
            public boolean onLongClick(View v) {
                // An empty code returns false, so nothing is copied and the long press is not
                // consumed; returning true marks the event as handled.
                if(!TextUtils.isEmpty(txtVw_referCode.getText().toString())){
                    ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData clip = ClipData.newPlainText("Refer Code", txtVw_referCode.getText().toString());
                    clipboard.setPrimaryClip(clip);
                    RavenUtils.showToast(ReferAndEarnActivity.this, "Referral Code copied!");
                    return true;
                }else{
                    return false;
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_invite:

                // When contacts are already readable, the explanatory dialog is skipped; the
                // dispatcher checks again and opens the picker.
                if (RavenUtils.isReadContactPermissionGranted(this)) {
                    ReferAndEarnActivityPermissionsDispatcher.openContactsScreenWithCheck(this);
                } else {
                    // Explain why contacts are needed before asking for the permission
                    ContactSyncDialog contactSyncDialog = new ContactSyncDialog(ReferAndEarnActivity.this, new ContactSyncDialog.OnGetContactPermission() {
                        @Override
                        public void onGetContactPermissionTapped() {
                            // This runs only after the user taps the dialog's permission action.
                            // The dispatcher then either opens the picker or requests
                            // READ_CONTACTS, and the outcome arrives through
                            // onRequestPermissionsResult.
                            ReferAndEarnActivityPermissionsDispatcher.openContactsScreenWithCheck(ReferAndEarnActivity.this);
                        }
                    });
                    contactSyncDialog.show();
                }

                break;
            case R.id.imgVw_share:
                // The code's text fills the %s of the referralCode query parameter, so an empty
                // code leaves that parameter empty.
                String message = String.format("Hi, I'm using CareConnect to grow my practice. Please accept my invitation & sign up from https://doctor.careconnect.example/signup?referralCode=%s", txtVw_referCode.getText().toString());
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.putExtra(Intent.EXTRA_TEXT, message);
                sendIntent.setType("text/plain");
                startActivity(Intent.createChooser(sendIntent, "Share via"));
        }
    }

    /**
     * The dispatcher calls this only once READ_CONTACTS is granted; request code 1 ties the
     * picker's result to onActivityResult.
     */
    public void openContactsScreen() {
        Intent intent = new Intent(this, PromoteActivity.class);
        startActivityForResult(intent, 1);
    }

    /**
     * The dispatcher calls this whenever the permission request comes back refused.
     */
    public void onContactPermissionDenied() {
        Toast.makeText(this, "Contact permission denied", Toast.LENGTH_LONG).show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding the result lets the dispatcher learn how its request ended and continue to
        // either the picker or the denial toast.
        ReferAndEarnActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 1 is the one used by openContactsScreen. A cancelled result, or a missing
        // or empty list, sends no request.
        if (requestCode == 1) {
            ArrayList<IcssSRO> selectedContacts = null;
            if (resultCode == RESULT_OK) {
                selectedContacts = data.getParcelableArrayListExtra("selectedContacts");
            }
            if (selectedContacts != null && selectedContacts.size() > 0) {
                hitServerRequest(selectedContacts);
            }
        }
    }

    /**
     * For contact index i this always puts contacts[i].keyword (the name) and adds
     * contacts[i].mobile or contacts[i].email only when a lookup finds one. For example, two
     * contacts where only the second has a mobile give contacts[0].keyword, contacts[1].keyword
     * and contacts[1].mobile.
     */
    private void hitServerRequest(ArrayList<IcssSRO> selectedContacts) {
        RequestBuilder requestObject = new RequestBuilder(2036);
        Map<String, String> params = new ArrayMap<>();
        int size = selectedContacts.size();
        for (int i = 0; i < size; i++) {
            IcssSRO selectedContact = selectedContacts.get(i);
            params.put(String.format("contacts[%s].keyword", i), selectedContact.getICSSName());
            String number, email;
            long contactId = selectedContact.getICSSId();
            // Only phone rows of mobile type for this contact id match, and of several rows only
            // the first is used.
            Cursor phone = getContentResolver().query(
                    ContactsContract.CommonDataKinds.Phone.CONTENT_URI, new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER},
                    ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ? AND " + ContactsContract.CommonDataKinds.Phone.TYPE + " = " + ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE,
                    new String[]{String.valueOf(contactId)}, null);
            try {
                if (phone != null) {
                    if (phone.moveToFirst()) {
                        number = phone.getString(phone.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                        ValderixLogger.d("number", number);
                        // Only spaces are stripped, so "98 765 43210" becomes "9876543210" while
                        // dashes or parentheses are kept.
                        number = number.replace(" ", "");
                        params.put(String.format("contacts[%s].mobile", i), number);
                    }
                }
            } catch (Exception e) {
                // A failed lookup only drops this contact's mobile; the email lookup and the
                // remaining contacts still run.
                e.printStackTrace();
            } finally {
                // Closing the cursor in finally releases it even when reading from it threw.
                if (phone != null) {
                    phone.close();
                }
            }

            // The email query matches any email row of the contact, with no type filter, and the
            // first row wins.
            Cursor mCursor = getContentResolver().query(ContactsContract.CommonDataKinds.Email.CONTENT_URI, new String[]{ContactsContract.CommonDataKinds.Email.DATA}, ContactsContract.CommonDataKinds.Email.CONTACT_ID + " = ?", new String[]{String.valueOf(contactId)}, null);

            try {
                if (mCursor != null && mCursor.moveToFirst()) {
                    email = mCursor.getString(mCursor.getColumnIndex(ContactsContract.CommonDataKinds.Email.DATA));
                    params.put(String.format("contacts[%s].email", i), email);
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (mCursor != null) {
                    mCursor.close();
                }
            }

        }
        // All collected parameters are attached and the request is sent once, with this activity
        // as the callback receiving onDataReceived or onError.
        requestObject.setExtraParameters(params);
        ((Valderix) getApplication()).apiController.hitApi(requestObject, this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // The toolbar up arrow takes the same path as the back key, so launches from
                // splash also lead to the home screen.
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // The home screen is started first, and super then finishes this activity.
        if (isFromSplashScreen) {
            Intent startAction = new Intent(ReferAndEarnActivity.this, NewHomeScreenActivity.class);
            startActivity(startAction);
        }
        super.onBackPressed();
    }

    @Override
    public void onDataReceived(String response, int context) {
        try {
            // Exceptions while starting the parse are printed and swallowed, so a bad response
            // does not crash the screen.
            parseResponse(response);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void parseResponse(String response) {
        new ParsingExecutor<SubmitApiResponse>().execute(SubmitApiResponse.class, response, new ParsingExecutor.ParsingCallback<SubmitApiResponse>() {
            @Override
            public void onParsingCompleted(SubmitApiResponse apiResponse) {
                // A null parse result is ignored, with no toast shown.
                if (apiResponse == null) {
                    return;
                }

                // A code of 200 means success: a toast, then onBackPressed closes the screen. Any
                // other code shows the server's status message and keeps the screen open.
                if (apiResponse.status.getCode() == 200) {
                    RavenUtils.showToast(ReferAndEarnActivity.this, "Successfully sent.");
                    onBackPressed();
                } else {
                    RavenUtils.showToast(ReferAndEarnActivity.this, apiResponse.status.getMessage());
                }
            }
        });

    }

    @Override
    public void onError(String errorMessage) {

    }
}
