/*
 * Shows a profile's education and membership entries as tappable rows that open edit screens, and
 * lets the user rename the short website name through a dialog that posts the new name to the
 * server. getInstance puts the profile into the arguments, onCreate reads it back, and
 * onViewCreated wires the click listeners and then builds the rows and the website label;
 * refreshData rebuilds them from a new profile. The website name is kept in AppPreferences, and
 * the label is rebuilt from that stored value whenever a save fails. Only one rename request is
 * tracked at a time, through mAsyncHttpRequest and the request code 117 checked in each callback.
 */
package com.valderix.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.NestedScrollView;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.valderix.Valderix;
import com.valderix.activity.AddEducationActivity;
import com.valderix.activity.AddMembershipActivity;
import com.valderix.activity.TimeSlotActivity.EventShouldRefreshTimeSlots;
import com.valderix.bo.ProfileSRO;
import com.valderix.bo.UserEducation;
import com.valderix.bo.UserMembership;
import com.valderix.control.RequestProgressDialog;
import com.valderix.im4a.R;
import com.valderix.im4a.widget.CustomFontTextView;
import com.valderix.jsonparser.ParsingManager;
import com.valderix.object.ProfileData;
import com.valderix.utils.AppPreferences;
import com.valderix.utils.AsyncHttpRequest;
import com.valderix.utils.StringUtils;

import de.greenrobot.event.EventBus;

import java.util.List;

public class PersonalFragment extends Fragment implements View.OnClickListener, AsyncHttpRequest.RequestListener, DialogInterface.OnCancelListener {

    TextView mTvAddEducation;

    LinearLayout mEducationLayout;

    TextView mTvAddMembership;

    NestedScrollView scrollView;

    LinearLayout mMembershipLayout;

    CustomFontTextView mTvEditWebsiteAddress;

    private RequestProgressDialog mRequestProgressDialog;

    private AsyncHttpRequest mAsyncHttpRequest;

    /**
     * One params object is shared by every row added in addView, so changing its margins affects
     * all rows.
     */
    private LinearLayout.LayoutParams mLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

    private ProfileSRO mProfileSRO;

    private EventBus mEventBus;

    /**
     * Pixel sizes read from dimension resources by the view binding, despite the dp in the names;
     * they are used as row padding.
     */
    int twelve_dp;

    int sixteen_dp;

    Unbinder unbinder;

    /**
     * The profile travels through the arguments bundle, so onCreate can read it again when the
     * fragment is recreated from its arguments.
     */
    public static PersonalFragment getInstance(ProfileSRO profileSRO) {
        PersonalFragment personalFragment = new PersonalFragment();

        Bundle arguments = new Bundle();
        arguments.putParcelable("profileSRO", profileSRO);
        personalFragment.setArguments(arguments);

        return personalFragment;
    }

    public PersonalFragment() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (mEventBus == null)
            mEventBus = EventBus.getDefault();

        // Throws if the fragment was built without arguments, so it must be created through
        // getInstance.
        mProfileSRO = getArguments().getParcelable("profileSRO");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_prof_personal, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        // Runs after initView so the label and row views are bound and have listeners before the
        // data is shown.
        checkProfileData();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Registration lasts only while the fragment is resumed, matching the register call in
        // onResume.
        if (mEventBus != null)
            mEventBus.unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Relies on onCreate having set mEventBus, which always happens before onResume.
        mEventBus.register(this);
    }

    private void initView() {

        mTvEditWebsiteAddress.setOnClickListener(this);
        mTvAddEducation.setOnClickListener(this);
        mTvAddMembership.setOnClickListener(this);
    }

    /**
     * Does nothing when no profile was given. The stored short name wins over the profile's: it is
     * copied from the profile only when preferences hold none, so with "drsmith1" stored and
     * "other" in the profile, the label shows the prefix plus "drsmith1".
     */
    private void checkProfileData() {
        if (mProfileSRO != null) {

            List<UserMembership> membership = mProfileSRO.userMemberships;
            List<UserEducation> educationList = mProfileSRO.userEducations;

            addView(educationList, membership);
            if (StringUtils.isEmpty(AppPreferences.getShortURL(getActivity()))) {
                AppPreferences.setShortURL(getActivity(), mProfileSRO.shortUrl);
            }
            mTvEditWebsiteAddress.setText("www.docprofile.example/" + AppPreferences.getShortURL(getActivity()));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Rows are rebuilt from scratch on each call. Education rows are replaced only when the
     * education list is non-null, while the membership layout is emptied before its null check, so
     * a null membership list leaves no membership rows.
     */
    private void addView(List<UserEducation> educationList, List<UserMembership> membershipList) {
        mLayoutParams.setMargins(0, 0, 0, 2);
        if (educationList != null) {

            mEducationLayout.removeAllViews();
            for (UserEducation userEducation : educationList) {
                CustomFontTextView textView = new CustomFontTextView(getActivity());
                textView.setBackgroundColor(getResources().getColor(android.R.color.white));
                textView.setTextColor(getResources().getColor(R.color.black));
                textView.setText(userEducation.degree + ", " + userEducation.institute + ", " + userEducation.yearOfPassing);
                textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow, 0);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                textView.setLayoutParams(mLayoutParams);
                textView.setPadding(sixteen_dp, twelve_dp, sixteen_dp, twelve_dp);
                textView.setCompoundDrawablePadding(10);
                // The entry object is stored as the tag so textViewClickListener can tell which
                // edit screen to open and what to pass to it.
                textView.setTag(userEducation);
                textView.setOnClickListener(textViewClickListener);
                mEducationLayout.addView(textView);
            }
        }
        mMembershipLayout.removeAllViews();

        if (membershipList != null) {
            for (UserMembership userMembership : membershipList) {
                CustomFontTextView textView = new CustomFontTextView(getActivity());
                textView.setBackgroundColor(getResources().getColor(android.R.color.white));
                textView.setText(userMembership.name);
                textView.setTextColor(getResources().getColor(R.color.black));
                textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow, 0);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                textView.setLayoutParams(mLayoutParams);
                textView.setPadding(sixteen_dp, twelve_dp, sixteen_dp, twelve_dp);
                textView.setCompoundDrawablePadding(10);
                textView.setTag(userMembership);
                textView.setOnClickListener(textViewClickListener);
                mMembershipLayout.addView(textView);
            }
        }
    }

    /**
     * Dispatches on the tag's type: an education entry opens the education editor with it under
     * "userEducation", and a membership entry opens the membership editor under "userMembership".
     * Views with no tag or another tag type are ignored.
     */
    private View.OnClickListener textViewClickListener = (view) -> {
        if (view.getTag() != null) {
            Object object = view.getTag();
            if (object instanceof UserEducation) {
                Intent intent = new Intent(getActivity(), AddEducationActivity.class);
                Bundle bundle = new Bundle();
                bundle.putParcelable("userEducation", (UserEducation) object);
                intent.putExtras(bundle);
                startActivity(intent);
            } else if (object instanceof UserMembership) {
                Intent intent = new Intent(getActivity(), AddMembershipActivity.class);
                Bundle bundle = new Bundle();
                bundle.putParcelable("userMembership", (UserMembership) object);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        }
    };

    /**
     * The add links open the same editors as the rows but with no entry in the intent.
     */
    @Override
    public void onClick(View view) {
        if (view == mTvAddEducation) {
            Intent intent = new Intent(getActivity(),
                    AddEducationActivity.class); //Start Activity
            this.startActivity(intent);

        } else if (view == mTvAddMembership) {
            Intent intent = new Intent(getActivity(),
                    AddMembershipActivity.class); //Start Activity
            this.startActivity(intent);

        } else if (view == mTvEditWebsiteAddress) {
            showEditWebsiteDialog();
        }
    }

    protected void showEditWebsiteDialog() {
        final Dialog editWebsiteDialog = new Dialog(getActivity());
        editWebsiteDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        editWebsiteDialog.setContentView(R.layout.view_edit_website);
        editWebsiteDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

        final EditText editText = (EditText) editWebsiteDialog.findViewById(R.id.txtURLName);
        editText.requestFocus();
        // Takes the text after the first slash of the label, which checkProfileData and the rename
        // button always write as the fixed prefix followed by the name.
        String shortUrl = mTvEditWebsiteAddress.getText().toString().split("/")[1];
        editText.setText(shortUrl);
        editText.setSelection(shortUrl.length());

        InputMethodManager imm = (InputMethodManager) PersonalFragment.this.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Forces the soft keyboard open because the edit field takes focus as soon as the dialog
        // is built.
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);

        Button buttonRename = (Button) editWebsiteDialog.findViewById(R.id.btnRnm);
        buttonRename.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                String url = editText.getText().toString().trim();
                // A name is accepted when its trimmed text has 5 to 30 letters or numbers. Otherwise
                // the dialog stays open and shows the error.
                if (url.matches("[A-Za-z0-9]{5,30}")) {

                    InputMethodManager imm = (InputMethodManager) PersonalFragment.this.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
                    editWebsiteDialog.dismiss();
                    // The comparison ignores case, so renaming "DrSmith1" to "drsmith1" closes the
                    // dialog but neither updates the label nor sends a request.
                    if (!url.equalsIgnoreCase(mTvEditWebsiteAddress.getText().toString().split("/")[1])) {
                        // The label shows the new name before the server answers;
                        // onRequestCompleted or onRequestError restores the stored name if the
                        // save fails.
                        mTvEditWebsiteAddress.setText("www.docprofile.example/" + url);
                        updateShortURLToServer(url);
                    }
                } else {
                    editText.setError("Your custom URL must contain 5 - 30 letters or numbers. Please do not use spaces, symbols, or special characters.");
                }

            }
        });

        //now that the dialog is set up, it's time to show it
        editWebsiteDialog.show();
    }

    /**
     * Posts the auth token and the new short name with request code 117; the callbacks on this
     * fragment handle the answer.
     */
    private void updateShortURLToServer(String url) {
        String reqUrl = Valderix.BASE_URL + getResources().getString(R.string.req_url_api_edit_website);

        Bundle bundle = new Bundle();
        bundle.putString(getString(R.string.auth_token), AppPreferences.getAuthToken(getActivity()));

        // Any earlier request is cancelled before the new one replaces mAsyncHttpRequest, so only
        // the latest rename is tracked.
        cancelAsyncTaskIfRunning();

        bundle.putString("shortUrl", url);

        mAsyncHttpRequest = new AsyncHttpRequest(getActivity(),
                reqUrl, bundle, 117, AsyncHttpRequest.Type.POST);
        mAsyncHttpRequest.setRequestListener(this);
        mAsyncHttpRequest.execute();

    }

    private void cancelAsyncTaskIfRunning() {
        if (mAsyncHttpRequest != null) {
            // Passes false here, unlike onDestroyView, which passes true.
            mAsyncHttpRequest.cancel(false);
        }
    }

    @Override
    public void onRequestCompleted(String result, int resultCode) {

        if (mRequestProgressDialog != null) {
            mRequestProgressDialog.dismiss();
        }

        if (resultCode == 117) {
            ProfileData profileData = ParsingManager.doParsing(ProfileData.class, result);
            if (profileData != null) {
                if(profileData.getStatus().getCode()==200){
                    AppPreferences.setShortURL(getActivity(), profileData.getShortUrl());
                }else{
                    Toast toast = Toast.makeText(getActivity(), profileData.getStatus().getMessage(), Toast.LENGTH_LONG);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                    mTvEditWebsiteAddress.setText("www.docprofile.example/" + AppPreferences.getShortURL(getActivity()));
                }
            }
        } else {
            Toast toast = Toast.makeText(getActivity(), "Please try after some time.", Toast.LENGTH_LONG);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        }
    }

    @Override
    public void onRequestError(Exception error, int resultCode) {
        if (mRequestProgressDialog != null) {
            mRequestProgressDialog.dismiss();
        }
        if (resultCode == 117 && mTvEditWebsiteAddress != null && getActivity() != null) {
            Toast toast = Toast.makeText(getActivity(), "Please try after some time.", Toast.LENGTH_LONG);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
            mTvEditWebsiteAddress.setText("www.docprofile.example/" + AppPreferences.getShortURL(getActivity()));
        }
    }

    @Override
    public void onRequestStarted(int resultCode) {
        // A progress dialog is shown only for the rename request, matching the dismiss calls in
        // both completion callbacks.
        if (resultCode == 117) {
            mRequestProgressDialog = new RequestProgressDialog(getActivity(), getResources().getString(R.string.progress_saving), resultCode);
            mRequestProgressDialog.setOnCancelListener(this);
            mRequestProgressDialog.show();
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {

    }

    @Override
    public void onDestroyView() {
        // Cancels the running request before the views are unbound and the label field is set to
        // null.
        if (mAsyncHttpRequest != null) {
            mAsyncHttpRequest.cancel(true);
        }
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Gives the fragment an event handler method for the greenrobot EventBus to find when onResume
     * registers it; the handler itself does nothing.
     */
    public void onEvent(EventShouldRefreshTimeSlots event) {

    }

    /**
     * Replaces the profile in memory only; the arguments bundle still holds the one passed to
     * getInstance.
     */
    public void refreshData(ProfileSRO profileSRO) {
        mProfileSRO = profileSRO;
        checkProfileData();
    }
}
