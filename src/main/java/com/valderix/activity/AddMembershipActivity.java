/*
 * Lets the user add a membership by name, rename an existing one, or delete it, keeping the local
 * DBAdapter copy in step with the server's reply. onCreate fills the autocomplete suggestions from
 * the stored membership list, then reads an optional "userMembership" parcelable from the intent.
 * When that parcelable is present, the screen edits that entry: the text is prefilled, the delete
 * action is shown and the entry's id goes out on save. Save and delete each build a RequestBuilder
 * and hand this activity to apiController.hitApi as the callback. A 200 reply updates the
 * database, posts EventProfileUpdated and closes the screen; any other reply shows a toast and
 * stays open.
 */
package com.valderix.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.util.ArrayMap;
import android.support.v7.app.ActionBar;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnTextChanged;

import com.valderix.bo.MembershipSRO;
import com.valderix.bo.UserMembership;
import com.valderix.control.RequestProgressDialog;
import com.valderix.database.DBAdapter;
import com.valderix.di.component.ApplicationComponent;
import com.valderix.events.EventProfileUpdated;
import com.valderix.im4a.CallBack.ApiDataReceiveCallback;
import com.valderix.im4a.R;
import com.valderix.im4a.utils.RequestBuilder;
import com.valderix.im4a.widget.CustomFontTextView;
import com.valderix.jsonparser.ParsingManager;
import com.valderix.object.ProfileData;
import com.valderix.utils.ApiController;
import com.valderix.utils.AsyncHttpRequest;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Implements two callback interfaces. onDataReceived and onError handle the 2100 and 2101 request
 * types that this class sends. onRequestStarted, onRequestCompleted and onRequestError handle the
 * RequestListener side, where onRequestCompleted acts on ids 109, 110 and 111.
 */
public class AddMembershipActivity extends BaseActivity implements AsyncHttpRequest.RequestListener, ApiDataReceiveCallback {
    /**
     * Floating label above the input, faded by onStateTextChanged; assigned by
     * AddMembershipActivity_ViewBinding.
     */
    @BindView(R.id.txtVw_hint_membership)
    CustomFontTextView txtVwHintMembership;

    /**
     * Membership name input; its suggestions come from mMembershipNames and its text changes drive
     * onStateTextChanged.
     */
    @BindView(R.id.edtTxt_membership)
    AutoCompleteTextView edtTxtMembership;

    /**
     * Set only in injectComponent; init reads it, so injection has to happen before init runs.
     */
    private DBAdapter dbAdapter;
    /**
     * Names of every stored membership, in database order and with duplicates kept, used as
     * autocomplete suggestions.
     */
    private List<String> mMembershipNames;

    /**
     * Null until onCreateOptionsMenu runs, which is why onRequestCompleted checks it before use.
     */
    private MenuItem deleteItem;

    /**
     * Null means a new membership is being added; non-null means an existing one is being edited
     * or deleted.
     */
    private UserMembership mUserMembership;

    private ApiController apiController;

    /**
     * The steps are ordered: init must fill mMembershipNames before initView wraps it in the
     * adapter. getBundleData must set mUserMembership before the options menu reads it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setupActionBar();

        init();
        initView();
        getBundleData();
    }

    private void setupActionBar() {
        ActionBar actionBar = getSupportActionBar();
        String title = "Memberships";
        actionBar.setTitle(title);
        actionBar.setDisplayHomeAsUpEnabled(true);
    }

    /**
     * The delete item is made visible only in edit mode; otherwise it keeps the visibility it was
     * inflated with from menu_add_patient.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_add_patient, menu);
        deleteItem = menu.findItem(R.id.action_delete);
        if (mUserMembership != null) {
            deleteItem.setVisible(true);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        switch (id) {
            // The Up arrow enabled in setupActionBar arrives here and behaves like Back.
            case android.R.id.home:
                onBackPressed();
                return true;
            // Nothing is sent when the field is blank; isDataValid shows its own toast in that
            // case.
            case R.id.action_save:
                if (isDataValid()) {
                    addUpdateMembershipToServer();
                }
                return true;
            // Delete never goes straight to the server; showConfirmDialog sends the request only
            // if the user confirms.
            case R.id.action_delete:
                showConfirmDialog();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected int getMainLayout() {
        return R.layout.activity_add_membership;
    }

    @Override
    public void injectComponent(ApplicationComponent applicationComponent) {
        dbAdapter = applicationComponent.dbAdapter();
        apiController = applicationComponent.apiController();
    }

    @Override
    public void initializePresenter() {
    }

    /**
     * A null list from the database leaves the suggestions empty rather than failing.
     */
    private void init() {
        mMembershipNames = new ArrayList<>();
        List<MembershipSRO> membershipList = dbAdapter.getMembershipList();
        if (membershipList != null) {
            for (MembershipSRO membership : membershipList) {
                mMembershipNames.add(membership.getName());
            }
        }
    }

    /**
     * The adapter is backed by mMembershipNames, so the suggestions are exactly the names gathered
     * in init.
     */
    private void initView() {
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, mMembershipNames);
        edtTxtMembership.setAdapter(adapter);
    }

    /**
     * setText passes through the text watcher installed by the view binding, so a prefilled name
     * also brings up the hint label.
     */
    private void getBundleData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mUserMembership = bundle.getParcelable("userMembership");
            if (mUserMembership != null) {
                edtTxtMembership.setText(mUserMembership.name);
            }
        }
    }

    /**
     * Only the first element of the reply's membership list is stored. For 111, the locally held
     * mUserMembership is deleted rather than anything from the reply. This path changes the
     * database but neither posts an event nor finishes the activity.
     */
    @Override
    public void onRequestCompleted(String result, int requestId) {
        if (deleteItem != null)
            deleteItem.setEnabled(true);
        ProfileData profileResponse;
        profileResponse = ParsingManager.doParsing(ProfileData.class, result);
        if (profileResponse != null) {
            if (profileResponse.getStatus().getCode() == 200) {
                if (requestId == 109) {
                    dbAdapter.addUserMembership(profileResponse.getData().getUserMemberhsipSROs().get(0));
                } else if (requestId == 110) {
                    dbAdapter.updateUserMembership(profileResponse.getData().getUserMemberhsipSROs().get(0));
                } else if (requestId == 111) {
                    dbAdapter.deleteUserMembership(mUserMembership);
                }
            } else {
                Toast toast = Toast.makeText(this, profileResponse.getStatus().getMessage(), Toast.LENGTH_LONG);
                toast.setGravity(Gravity.CENTER_VERTICAL | Gravity.CENTER_HORIZONTAL, 0, 0);
                toast.show();
            }
        } else {
            Toast toast = Toast.makeText(this, "Please try after some time.", Toast.LENGTH_LONG);
            toast.setGravity(Gravity.CENTER_VERTICAL | Gravity.CENTER_HORIZONTAL, 0, 0);
            toast.show();
        }
    }

    @Override
    public void onRequestError(Exception e, int requestId) {
    }

    /**
     * The error text is not shown; the user always sees the same retry message.
     */
    @Override
    public void onError(String error) {
        Toast toast = Toast.makeText(this, "Please try after some time.", Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER_VERTICAL | Gravity.CENTER_HORIZONTAL, 0, 0);
        toast.show();
    }

    @Override
    public void onRequestStarted(int requestId) {
        RequestProgressDialog progressDialog = new RequestProgressDialog(this, getResources().getString(R.string.loading), requestId);
        progressDialog.show();
    }

    /**
     * The check trims, so "   " has length 0 and is rejected. addUpdateMembershipToServer still
     * sends the text as typed.
     */
    private boolean isDataValid() {
        if (edtTxtMembership.getText().toString().trim().length() == 0) {
            Toast toast = Toast.makeText(this, "Please select membership", Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER_VERTICAL | Gravity.CENTER_HORIZONTAL, 0, 0);
            toast.show();
            return false;
        }
        return true;
    }

    /**
     * One request type, 2100, serves both adding and editing. The id entry is included only in
     * edit mode, so a new membership carries just the keyword. The indexed keys describe a
     * single-element list.
     */
    private void addUpdateMembershipToServer() {
        RequestBuilder builder = new RequestBuilder(2100);
        Map<String, String> extraParams = new ArrayMap<>();
        extraParams.put("userMembershipSROs[0].keyword", edtTxtMembership.getText().toString());
        if (mUserMembership != null) {
            extraParams.put("userMembershipSROs[0].id", "" + mUserMembership.id);
        }
        builder.setExtraParameters(extraParams);
        apiController.hitApi(builder, this);
    }

    /**
     * Expects mUserMembership to be non-null; it is reached only through the delete action that
     * onCreateOptionsMenu reveals in edit mode.
     */
    private void deleteMembershipFromServer() {
        RequestBuilder builder = new RequestBuilder(2101);
        Map<String, String> extraParams = new ArrayMap<>();
        extraParams.put("userMembershipSROs[0].id", "" + mUserMembership.id);
        builder.setExtraParameters(extraParams);
        apiController.hitApi(builder, this);
    }

    /**
     * Only the Delete button triggers the request; Cancel just closes the dialog.
     */
    private void showConfirmDialog() {
        AlertDialog.Builder b = new AlertDialog.Builder(this);
        b.setMessage("Are you sure you want to delete the membership?");
        b.setPositiveButton("Delete", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                deleteMembershipFromServer();
                dialog.cancel();
            }
        });

        b.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });

        AlertDialog alertDialog = b.create();
        alertDialog.show();
    }

    @OnTextChanged(R.id.edtTxt_membership)
    void onStateTextChanged(CharSequence text) {
        // The hint fades in once there is text and out when the field is cleared. The alpha
        // checks skip starting an animation when the hint is already at its target value.
        if (text.length() > 0) {
            if (txtVwHintMembership.getAlpha() < 1)
                txtVwHintMembership.animate().alpha(1);
        } else {
            if (txtVwHintMembership.getAlpha() > 0)
                txtVwHintMembership.animate().alpha(0);
        }
    }

    /**
     * For 2100, the stored entry is updated or added depending on whether this screen was opened
     * with a membership, using the first element of the reply's list. For 2101, the locally held
     * mUserMembership is removed. A 200 reply with any other type changes nothing locally but
     * still posts the event and finishes.
     */
    @Override
    public void onDataReceived(String data, int type) {
        ProfileData profileResponse;
        profileResponse = ParsingManager.doParsing(ProfileData.class, data);
        // The local cache changes only on status 200. Any other outcome, including a failed parse,
        // shows a message and keeps the screen open.
        if (profileResponse != null && profileResponse.getStatus().getCode() == 200) {
            switch (type) {
                case 2101:
                    dbAdapter.deleteUserMembership(mUserMembership);
                    break;
                case 2100:
                    if (mUserMembership != null) {
                        dbAdapter.updateUserMembership(profileResponse.getData().getUserMemberhsipSROs().get(0));
                    } else {
                        dbAdapter.addUserMembership(profileResponse.getData().getUserMemberhsipSROs().get(0));
                    }
                    break;
            }
        } else {
            String message = profileResponse != null ? profileResponse.getStatus().getMessage() : null;
            Toast toast = Toast.makeText(this, message != null ? message : "Please try after some time.", Toast.LENGTH_LONG);
            toast.setGravity(Gravity.CENTER_VERTICAL | Gravity.CENTER_HORIZONTAL, 0, 0);
            toast.show();
            return;
        }

        // The event is delayed 100 ms on the main looper, so it is delivered after finish() below
        // has already been called.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                EventBus.getDefault().post(new EventProfileUpdated());
            }
        }, 100);

        finish();
    }
}
