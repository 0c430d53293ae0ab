/*
 * Lets the user edit a first name, a last name and a set of chosen sub-specialities, then posts
 * them to the server. init loads every sub-speciality from the local database into a name list,
 * which feeds the auto-complete box, and into a name-to-id map. getBundleData then moves the
 * profile's current sub-specialities into the selected-items adapter and fills the name fields
 * from the stored login JSON. Picking a suggestion moves that name in the same way. Saving
 * validates the fields and sends a POST; a 200 reply replaces the local user sub-speciality rows
 * before the screen closes.
 */
package com.valderix.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.valderix.Valderix;
import com.valderix.adapter.SelectedSubSpecialityAdapter;
import com.valderix.bo.ProfileSRO;
import com.valderix.bo.SubSpeciality;
import com.valderix.bo.UserSubSpeciality;
import com.valderix.control.MessageView;
import com.valderix.control.RequestProgressDialog;
import com.valderix.database.DBAdapter;
import com.valderix.jsonparser.ParsingManager;
import com.valderix.network.R;
import com.valderix.object.ProfileData;
import com.valderix.object.UserLogin;
import com.valderix.utils.AppPreferences;
import com.valderix.utils.AsyncHttpRequest;
import com.valderix.utils.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity is the listener for its own clicks, request callbacks, suggestion picks and
 * progress-dialog cancels, so all of these callbacks land in this one instance.
 */
public class PersonalDetailsActivity extends Activity implements View.OnClickListener,
        AsyncHttpRequest.RequestListener, AdapterView.OnItemClickListener, DialogInterface.OnCancelListener {

    private AutoCompleteTextView mAutoTvSubSpeciality;
    private DisplayMetrics mDisplayMetrics;
    /**
     * Maps each sub-speciality name to its database id. If two entries share a name, the later id
     * wins, because put overwrites the earlier value.
     */
    private HashMap<String, Long> mHashMap = new HashMap<String, Long>();
    private SelectedSubSpecialityAdapter mSelectedSubSpecialityAdapter;
    /**
     * Names offered as suggestions; a name is removed here once it is selected.
     */
    private List<String> mSubSpecialityNames;
    /**
     * The most recent save request, kept so that a new save or onDestroy can cancel it.
     */
    private AsyncHttpRequest mAsyncHttpRequest;
    private MessageView mMessageView;
    private EditText mEtUserFirstName;
    private EditText mEtUserLastName;
    private DBAdapter mDBAdapter;

    /**
     * Returns the live field itself, so callers see later removals.
     */
    public List<String> getmSubSpecialityNames() {
        return mSubSpecialityNames;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_details);

        // The order matters: init creates the metrics, name list, map and adapter that initView
        // binds, and getBundleData reads the map that init filled.
        init();
        initView();
        getBundleData();
    }

    private void init() {
        mDBAdapter = ((Valderix) this.getApplication()).getComponent().dbAdapter();
        List<SubSpeciality> mSubSpecialityList = mDBAdapter.getSubSpecialityList();
        mSubSpecialityNames = new ArrayList<String>();
        mDisplayMetrics = new DisplayMetrics();
        mHashMap = new HashMap<String, Long>();
        mSelectedSubSpecialityAdapter = new SelectedSubSpecialityAdapter(this);
        // Fills the metrics with the display size; initView uses the width for the suggestion
        // drop-down.
        getWindowManager().getDefaultDisplay().getMetrics(mDisplayMetrics);

        // A null list from the database leaves both the name list and the map empty, so no
        // suggestions are offered.
        if (mSubSpecialityList != null) {
            for (SubSpeciality subSpeciality : mSubSpecialityList) {
                mSubSpecialityNames.add(subSpeciality.getName().toString());
                mHashMap.put(subSpeciality.getName().toString(), subSpeciality.getId());
            }
        }
    }

    @SuppressLint("NewApi")
    private void initView() {
        ListView mListView = findViewById(R.id.lv_subspecialities);
        mListView.setAdapter(mSelectedSubSpecialityAdapter);
        View mHeaderView = findViewById(R.id.layout_header);
        mMessageView = findViewById(R.id.imgvi_msgview);
        mMessageView.register(this);
        mEtUserFirstName = findViewById(R.id.ed_first);
        mEtUserLastName = findViewById(R.id.ed_last);
        mAutoTvSubSpeciality = findViewById(R.id.auto_et_sub_speciality);
        mAutoTvSubSpeciality.setDropDownWidth(mDisplayMetrics.widthPixels);
        mAutoTvSubSpeciality.setOnItemClickListener(this);
        // Suggestions start appearing after one typed character.
        mAutoTvSubSpeciality.setThreshold(1);
        ArrayAdapter<String> subSpecialityAdapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_dropdown_item, mSubSpecialityNames);
        mAutoTvSubSpeciality.setAdapter(subSpecialityAdapter);
        // Tapping the box opens the full drop-down without any typing.
        mAutoTvSubSpeciality.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mAutoTvSubSpeciality.showDropDown();
            }
        });
        ImageView imgBackBtn = mHeaderView.findViewById(R.id.basetab_button_back);
        imgBackBtn.setVisibility(View.VISIBLE);
        imgBackBtn.setOnClickListener(this);
        ImageView imgSaveBtn = mHeaderView.findViewById(R.id.button_edit);
        imgSaveBtn.setVisibility(View.VISIBLE);
        imgSaveBtn.setOnClickListener(this);
        ((TextView) mHeaderView.findViewById(R.id.basetab_textview_header)).setText(R.string.activity_title_personal_details);
    }


    private void getBundleData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // The caller passes the current profile under this key. Without it, nothing is
            // preselected, but the name fields are still filled below.
            ProfileSRO mProfileSRO = bundle.getParcelable("profileSRO");
            if (mProfileSRO != null) {
                List<UserSubSpeciality> list = mProfileSRO.userSubSpecialities;
                if (list != null) {
                    for (UserSubSpeciality userSubSpeciality : list) {
                        SubSpeciality subSpeciality = new SubSpeciality();
                        subSpeciality.setName(userSubSpeciality.name);
                        // A name that is not in the local map is still added, but without an id
                        // being set.
                        if (mHashMap.get(userSubSpeciality.name) != null) {
                            subSpeciality.setId(mHashMap.get(userSubSpeciality.name));
                        }
                        mSelectedSubSpecialityAdapter.add(subSpeciality);
                        // Takes the already-selected name out of the suggestion name list.
                        mSubSpecialityNames.remove(userSubSpeciality.name);
                    }
                }
            }
            mSelectedSubSpecialityAdapter.notifyDataSetChanged();

            // The names come from the stored login JSON, not from the profile in the bundle, and
            // this part runs only when the intent has extras.
            String userdata = AppPreferences.getUserDetails(this);
            try {
                UserLogin user = new UserLogin(new JSONObject(userdata));
                String name = user.getUserName().trim();
                // Splits on single spaces. "Ann Lee" fills first "Ann" and last "Lee". "Ann Lee
                // Ray" fills "Ann" and "Lee" and drops "Ray". A name without a space fills only
                // the first field.
                if (name.contains(" ")) {
                    String[] firstNLast = name.split(" ");
                    mEtUserFirstName.setText(firstNLast[0]);
                    String lastName = firstNLast[1];
                    // Two spaces in a row make the second part empty, and that empty part leaves
                    // the last-name field unset.
                    if (!StringUtils.isEmpty(lastName)) {
                        mEtUserLastName.setText(lastName);
                    }
                } else {
                    mEtUserFirstName.setText(name);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onClick(View view) {
        // Back hides the keyboard and closes the screen without saving anything.
        if (view.getId() == R.id.basetab_button_back) {
            hideVirtualKeyboard();
            finish();
        } else if (view.getId() == R.id.button_edit) {
            updateSubSpeciality();
        }


    }

    private void updateSubSpeciality() {
        final String url = Valderix.BASE_URL + getResources().getString(R.string.api_update_sub_speciality);
        Bundle params = new Bundle();
        params.putString(getString(R.string.string_auth_token), AppPreferences
                .getAuthToken(this));
        List<SubSpeciality> subSpecialities = mSelectedSubSpecialityAdapter
                .getList();
        // Adds indexed form keys for each selected item. With two selections the keys are
        // userSubSpecialitySROs[0].keyword, [0].subSpecialityId, [1].keyword and
        // [1].subSpecialityId.
        for (int i = 0; i < subSpecialities.size(); i++) {
            SubSpeciality subSpeciality = subSpecialities.get(i);
            params.putString("userSubSpecialitySROs[" + i + "].keyword",
                    subSpeciality.getName().toString());
            params.putString("userSubSpecialitySROs[" + i + "].subSpecialityId",
                    subSpeciality.getId() + "");
        }
        // The sub-speciality parameters are built before validation, but nothing is sent unless
        // all three checks pass.
        if (isDataValid()) {
            params.putString("firstName", mEtUserFirstName.getText().toString());
            params.putString("lastName", mEtUserLastName.getText().toString());
            // Cancels any earlier save still in progress before a new one is started.
            cancelAsyncTaskIfRunning();
            // onRequestCompleted checks for this same request id, 116.
            mAsyncHttpRequest = new AsyncHttpRequest(this, url, params, 116, AsyncHttpRequest.Type.POST);
            mAsyncHttpRequest.setRequestListener(this);
            mAsyncHttpRequest.execute();
        }
    }

    /**
     * Runs the checks in order and reports only the first failure: a blank first name (spaces
     * alone count as blank), then a blank last name, then no selected sub-speciality.
     */
    private boolean isDataValid() {
        if (mEtUserFirstName.getText().toString().trim().length() == 0) {
            Toast toast = Toast.makeText(this, "First keyword cannot be blank", Toast.LENGTH_LONG);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
            return false;
        } else if (mEtUserLastName.getText().toString().trim().length() == 0) {
            Toast toast = Toast.makeText(this, "Last keyword cannot be blank", Toast.LENGTH_LONG);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
            return false;
        } else if (mSelectedSubSpecialityAdapter.getCount() == 0) {
            Toast toast = Toast.makeText(this, "Please select atleast one sub-speciality", Toast.LENGTH_LONG);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
            return false;
        }
        return true;
    }

    private void cancelAsyncTaskIfRunning() {
        // Does nothing when no request has been started yet.
        if (mAsyncHttpRequest != null) {
            mAsyncHttpRequest.cancel(false);
        }
    }

    private void hideVirtualKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(
                Context.INPUT_METHOD_SERVICE);
        // The first-name field's window token identifies this activity's window.
        imm.hideSoftInputFromWindow(
                mEtUserFirstName.getWindowToken(), 0);
    }


    @Override
    protected void onDestroy() {
        // Stops any pending save and undoes the register call made in initView.
        cancelAsyncTaskIfRunning();
        mMessageView.unRegister(this);
        super.onDestroy();
    }

    @Override
    public void onRequestCompleted(String response, int requestId) {

        mMessageView.setVisibility(View.GONE);
        // Replies with other request ids skip parsing but still close the screen below.
        if (requestId == 116) {
            ProfileData data = ParsingManager.doParsing(ProfileData.class, response);
            // Only a 200 status touches the database. All user sub-speciality rows are deleted
            // first, then each row from the reply is inserted.
            if (data.getStatus().getCode() == 200) {
                mDBAdapter.deleteAllRowsFromUserSubSpeciality();
                for (UserSubSpeciality subSpeciality : data.getData().getUserSubSpecialitySRO()) {
                    mDBAdapter.addUserSubSpeciality(subSpeciality);
                }
            }
        }
        // The screen closes after any completed reply, including a non-200 status; in that case
        // the local data is left unchanged.
        hideVirtualKeyboard();
        finish();

    }

    @Override
    public void onRequestError(Exception e, int requestId) {
        // Shows the exception's message in the message view, and the screen stays open.
        mMessageView.setMessage(e.getMessage(),
                com.valderix.im4a.R.drawable.ic_app_icon);
    }

    @Override
    public void onRequestStarted(int requestId) {
        // A new progress dialog is created for each request, with this activity as its cancel
        // listener.
        RequestProgressDialog mRequestProgressDialog = new RequestProgressDialog(this, getResources().getString(R.string.loading), requestId);
        mRequestProgressDialog.setOnCancelListener(this);
        mRequestProgressDialog.show();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // Reads the picked name from the box text, which the auto-complete fills with the chosen
        // item before calling this method, rather than using position.
        String selectedName = mAutoTvSubSpeciality.getText().toString();
        SubSpeciality subSpeciality = new SubSpeciality();
        subSpeciality.setName(selectedName);
        // The id comes from the name map that init built.
        subSpeciality.setId(mHashMap.get(selectedName));
        mSelectedSubSpecialityAdapter.add(subSpeciality);
        mSelectedSubSpecialityAdapter.notifyDataSetChanged();
        // Clears the box, then removes the name from the name list and from the box's adapter so
        // it is no longer suggested.
        mAutoTvSubSpeciality.setText("");
        mSubSpecialityNames.remove(selectedName);
        ((ArrayAdapter<String>) mAutoTvSubSpeciality.getAdapter()).remove(selectedName);
        hideVirtualKeyboard();
    }

    /**
     * No action is taken here when the progress dialog is cancelled.
     */
    @Override
    public void onCancel(DialogInterface dialog) {

    }

}
