/*
 * Lets the user add an in-person holiday for the doctor or for a clinic over a date range and one
 * or more clinic locations, posting it to the server with code 144. onCreate must set up the
 * action bar first. Then init loads clinics from the local database and keeps those with
 * webViewEnabled, and the header and body are built. When the database has no clinics, init also
 * fetches the profile (code 101); its response stores the profile and reruns init and initView so
 * the clinic list is rebuilt. Date fields open pickers, clinic checkboxes keep mSelectedClinicsID
 * in step, and save validates before posting; a successful add stores the returned holidays
 * locally and closes the screen.
 */
package com.valderix.activity;

import android.app.ActionBar;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.valderix.Valderix;
import com.valderix.analytics.AnalyticsManager;
import com.valderix.bo.Holidays;
import com.valderix.control.MessageView;
import com.valderix.control.RequestProgressDialog;
import com.valderix.im4a.object.ClinicLocation;
import com.valderix.jsonparser.ParsingManager;
import com.valderix.network.R;
import com.valderix.object.ProfileData;
import com.valderix.object.UserLogin;
import com.valderix.utils.AppPreferences;
import com.valderix.utils.AsyncHttpRequest;
import com.valderix.utils.Utils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class AddHolidayActivity extends BaseActionBarActivity implements View.OnClickListener,
        CompoundButton.OnCheckedChangeListener, AsyncHttpRequest.RequestListener, DialogInterface.OnCancelListener
{

    /**
     * Save button in the header; it is unclickable while the add request runs and becomes
     * clickable again in either response callback.
     */
    private ImageView             mIvAction;
    /**
     * Shown instead of the checkbox list when exactly one clinic is available; its tag then holds
     * that ClinicLocation for the request.
     */
    private TextView              mTvSingleClinicName;
    private EditText              mEtFromdate;
    private EditText              mEtToDate;
    /**
     * Both start from Utils.getCalender() and the pickers change only year, month and day, so the
     * time of day these calendars carry is kept in the 'from' and 'to' values sent.
     */
    private Calendar              mStartDate = Utils.getCalender();
    private Calendar              mEndDate   = Utils.getCalender();
    private Spinner               mSpHolidayFor;
    private TextView              mTvClinicLabel;
    private AsyncHttpRequest      mAsyncHttpRequest;
    private MessageView           mMessageView;
    /**
     * Clinics with webViewEnabled set; its size decides between the single-clinic label and the
     * checkbox list, and whether a selection is required.
     */
    private List<ClinicLocation>  mAvailableClinics;
    private RequestProgressDialog mRequestProgressDialog;
    /**
     * Ids of the checked clinics, added and removed by onCheckedChanged; init replaces it with an
     * empty list each time it runs.
     */
    private List<Long>            mSelectedClinicsID;

    @Override
    protected void onCreate(final Bundle savedInstanceState)
    {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_holiday);
        initActionBar();
        init();
        initHeaderView();
        initView();
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        // Runs on every resume, not only on creation, so each return to this screen is tracked
        // again.
        AnalyticsManager.getInstance().trackCurrentScreenForAnalytics(
                101, "Add Holiday Screen");
    }

    private void initActionBar()
    {
        // Must run before initHeaderView, which finds the title and buttons inside this custom
        // view.
        actionBar.setCustomView(R.layout.header_view);
        actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        Utils.removeContentInsetFromActionBar(actionBar);
    }

    private void init()
    {
        List<ClinicLocation> mAllClinics = db.getAllClinics();
        // An empty database triggers the profile request, and the loop below then yields no
        // clinics until the 101 response reruns this method.
        if (mAllClinics.isEmpty())
        {
            getUserProfileDataFromServer();
        }
        // Fresh lists here mean a rerun after the profile response drops any earlier checkbox
        // selections.
        mSelectedClinicsID = new ArrayList<Long>();
        mAvailableClinics = new ArrayList<ClinicLocation>();
        for (ClinicLocation type : mAllClinics)
        {
            if (type.webViewEnabled)
            {
                mAvailableClinics.add(type);
            }
        }
    }

    private void initHeaderView()
    {
        View headerView = actionBar.getCustomView();
        TextView tvHeaderTitle = (TextView) headerView.findViewById(R.id.basetab_textview_header);
        tvHeaderTitle.setText("Add Holiday");
        ImageView ivBack = (ImageView) headerView.findViewById(R.id.basetab_button_back);
        ivBack.setVisibility(View.VISIBLE);
        ivBack.setOnClickListener(this);

        mIvAction = (ImageView) headerView.findViewById(R.id.basetab_button_action);
        mIvAction.setVisibility(View.VISIBLE);
        mIvAction.setOnClickListener(this);
        mTvSingleClinicName = (TextView) findViewById(R.id.tv_single_clinic_name);
    }

    private ArrayAdapter<String> initializingAdapterHolidayFor()
    {
        ArrayAdapter<String> holidayForArrayAdapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_list_item_1)
        {
            // Only the item shown in the closed spinner is styled here: right-aligned, vertically
            // centred, 16sp, no padding; dropdown rows come from getDropDownView, which is not
            // overridden.
            @Override
            public View getView(final int position, final View convertView, final ViewGroup parent)
            {
                View view = super.getView(position, convertView, parent);
                TextView textView = (TextView) view.findViewById(android.R.id.text1);
                textView.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                textView.setPadding(0, 0, 0, 0);
                return view;
            }
        };

        // Position 0 is the doctor entry and position 1 the clinic entry; addHolidayToServer
        // relies on this order to send 'doctor' or 'clinic'.
        String userData = AppPreferences.getUserDetails( this );
        try
        {
            // If the stored user details are not valid JSON, the exception is printed and the
            // adapter is returned empty, so the spinner has no selection (position -1) and the
            // request sends 'clinic'.
            UserLogin user = new UserLogin( new JSONObject( userData ) );
            holidayForArrayAdapter.add( "Dr. " + user.getUserName() );
            holidayForArrayAdapter.add( "A Clinic" );
        }
        catch ( JSONException e )
        {
            e.printStackTrace();
        }
        return holidayForArrayAdapter;
    }

    private void initView()
    {
        mMessageView = (MessageView) findViewById(R.id.addholidaybtn_messageview);
        mMessageView.register(this);

        mEtFromdate = (EditText) findViewById(R.id.et_from_date);
        mEtFromdate.setOnClickListener(this);
        // The fields show dates formatted by Utils.getEEEMMddyyyy; the Calendar fields, not this
        // text, are what gets validated and sent.
        mEtFromdate.setText(Utils.getEEEMMddyyyy(mStartDate.getTime()));

        mEtToDate = (EditText) findViewById(R.id.et_to_date);
        mEtToDate.setOnClickListener(this);
        mEtToDate.setText(Utils.getEEEMMddyyyy(mEndDate.getTime()));

        mSpHolidayFor = (Spinner) findViewById(R.id.sp_holiday_for);
        mTvClinicLabel = (TextView) findViewById(R.id.tv_clinic_label);

        ArrayAdapter<String> holidayForArrayAdapter = initializingAdapterHolidayFor();
        mSpHolidayFor.setAdapter(holidayForArrayAdapter);

        LinearLayout layoutClinics = (LinearLayout) findViewById(R.id.linearlayout_clinics);
        // After an empty database, mAvailableClinics is empty here, so the checkbox layout shows
        // with no rows until the profile response runs initView again.
        addClinicsToView(layoutClinics);
    }

    private void addClinicsToView(final LinearLayout layoutClinics)
    {
        // Exactly one clinic needs no choice: it is shown as text with its ClinicLocation in the
        // tag and the label reads 'Clinic'. Zero or several clinics use the checkbox list, and
        // zero leaves it empty.
        if (mAvailableClinics.size() == 1)
        {
            layoutClinics.setVisibility(View.GONE);
            mTvSingleClinicName.setVisibility(View.VISIBLE);
            mTvSingleClinicName.setText(mAvailableClinics.get(0).name);
            mTvSingleClinicName.setTag(mAvailableClinics.get(0));
            mTvClinicLabel.setText("Clinic");
            mTvClinicLabel.setPadding(getResources().getDimensionPixelOffset(R.dimen.padding),
                    getResources().getDimensionPixelOffset(R.dimen.padding),
                    getResources().getDimensionPixelOffset(R.dimen.padding),
                    getResources().getDimensionPixelOffset(R.dimen.padding));

            mTvSingleClinicName.setPadding(getResources().getDimensionPixelOffset(R.dimen.padding),
                    getResources().getDimensionPixelOffset(R.dimen.padding),
                    getResources().getDimensionPixelOffset(R.dimen.padding),
                    getResources().getDimensionPixelOffset(R.dimen.padding));
        }
        else
        {
            layoutClinics.setVisibility(View.VISIBLE);
            mTvSingleClinicName.setVisibility(View.GONE);
            for (ClinicLocation clinicLocation : mAvailableClinics)
            {
                if (clinicLocation.webViewEnabled)
                {
                    LinearLayout layoutClinic = (LinearLayout) LayoutInflater.from(this).inflate(
                            R.layout.row_clinics, null);

                    TextView tvClinicName = (TextView) layoutClinic
                            .findViewById(R.id.tv_clinic_name);
                    tvClinicName.setText(clinicLocation.name);
                    CheckBox checkBox = (CheckBox) layoutClinic
                            .findViewById(R.id.checkbox_clinic_select);
                    // The tag lets onCheckedChanged read the clinic id straight from the checkbox.
                    checkBox.setTag(clinicLocation);
                    checkBox.setOnCheckedChangeListener(this);
                    layoutClinics.addView(layoutClinic);
                }
            }
        }
    }

    @Override
    public void onClick(final View v)
    {
        // Save validates first; the date fields open pickers seeded from the current calendar
        // values rather than taking typed input.
        switch (v.getId())
        {
            case R.id.basetab_button_action:
                if (isDataValid())
                {
                    addHolidayToServer();
                }
                break;
            case R.id.basetab_button_back:
                finish();
                break;
            case R.id.et_from_date:
                chooseStartDate();
                break;
            case R.id.et_to_date:
                chooseEndDate();
                break;
        }

    }

    private void getUserProfileDataFromServer()
    {
        String url = Valderix.BASE_URL + getResources().getString(R.string.url_user_profile);
        Bundle params = new Bundle();
        params.putString(getString(R.string.key_access_token),
                AppPreferences.getAuthToken(this));

        // Code 101 marks this as the profile response in onRequestCompleted, which stores it and
        // rebuilds the clinic list.
        mAsyncHttpRequest = new AsyncHttpRequest(this, url, params, 101,
                com.valderix.utils.AsyncHttpRequest.Type.POST);
        mAsyncHttpRequest.setRequestListener(this);
        mAsyncHttpRequest.execute();
    }

    public void chooseStartDate()
    {
        // Calendar.MONTH is zero-based like the picker's month, so values pass between them
        // unchanged.
        new DatePickerDialog(this, startdate, mStartDate.get(Calendar.YEAR), mStartDate.get(Calendar.MONTH),
                mStartDate.get(Calendar.DAY_OF_MONTH)).show();

    }

    public void chooseEndDate()
    {
        new DatePickerDialog(this, enddate, mEndDate.get(Calendar.YEAR), mEndDate.get(Calendar.MONTH),
                mEndDate.get(Calendar.DAY_OF_MONTH)).show();
    }

    DatePickerDialog.OnDateSetListener startdate = new DatePickerDialog.OnDateSetListener()
                                                 {

                                                     @Override
                                                     public void onDateSet(final DatePicker view, final int year,
                                                             final int monthOfYear, final int dayOfMonth)
                                                     {
                                                         // Picking a start also moves the end to the same
                                                         // day, so the range becomes a single day until the
                                                         // end is picked separately.
                                                         mStartDate.set(Calendar.YEAR, year);
                                                         mStartDate.set(Calendar.MONTH, monthOfYear);
                                                         mStartDate.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                                                         mEtFromdate.setText(Utils.getEEEMMddyyyy(mStartDate.getTime()));

                                                         mEndDate.set(Calendar.YEAR, year);
                                                         mEndDate.set(Calendar.MONTH, monthOfYear);
                                                         mEndDate.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                                                         mEtToDate.setText(Utils.getEEEMMddyyyy(mEndDate.getTime()));
                                                     }
                                                 };

    DatePickerDialog.OnDateSetListener enddate   = new DatePickerDialog.OnDateSetListener()
                                                 {

                                                     @Override
                                                     public void onDateSet(final DatePicker view, final int year,
                                                             final int monthOfYear, final int dayOfMonth)
                                                     {
                                                         // Only the end changes here; an end before the start
                                                         // is caught by isDataValid, not by the picker.
                                                         mEndDate.set(Calendar.YEAR, year);
                                                         mEndDate.set(Calendar.MONTH, monthOfYear);
                                                         mEndDate.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                                                         mEtToDate.setText(Utils.getEEEMMddyyyy(mEndDate.getTime()));
                                                     }
                                                 };

    @Override
    public void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked)
    {
        // Only views tagged with a ClinicLocation, which are the clinic checkboxes, change the
        // selection.
        if (buttonView.getTag() != null && buttonView.getTag() instanceof ClinicLocation)
        {
            if (isChecked)
            {
                mSelectedClinicsID.add(Long.valueOf(((ClinicLocation) buttonView.getTag()).id));
            }
            else
            {
                // Boxing with Long.valueOf makes this call List.remove(Object), removing the
                // matching id rather than the element at that index.
                mSelectedClinicsID.remove(Long.valueOf(((ClinicLocation) buttonView.getTag()).id));
            }
        }
    }

    /**
     * Checks run in order and only the first failure is shown. A clinic must be chosen unless
     * exactly one is available. The end must not be before the start, and the start must not be in
     * the past. The past check compares the start against the beginning of today, so a start on
     * today passes whatever time of day mStartDate holds.
     */
    private boolean isDataValid()
    {
        if (mSelectedClinicsID.isEmpty() && mAvailableClinics.size() != 1)
        {
            Utils.showToast(this, "Please select clinic.");
            return false;
        }
        else if (mStartDate.getTimeInMillis() > mEndDate.getTimeInMillis())
        {
            Utils.showToast(this, "End date cannot be less than start date.");
            return false;
        }
        else if (mStartDate.getTime().getTime() < getStartOfTodayMillis())
        {
            Utils.showToast(this, "Cannot add a holiday of a previous date");
            return false;
        }
        return true;
    }

    private long getStartOfTodayMillis()
    {
        // Example: at 15:42 this returns the millis of 00:00:00.000 on the same day of the
        // calendar from Utils.getCalender, so any start later today passes.
        Calendar today = Utils.getCalender();
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.SECOND, 0);
        today.set(Calendar.MILLISECOND, 0);
        return today.getTimeInMillis();
    }

    private void addHolidayToServer()
    {
        String url = Valderix.BASE_URL + getResources().getString(R.string.url_add_holiday);
        Bundle params = new Bundle();
        params.putString(getString(R.string.key_access_token),
                AppPreferences.getAuthToken(this));

        // Spinner position 0 is the doctor entry; any other position, including no selection,
        // sends 'clinic'.
        if (mSpHolidayFor.getSelectedItemPosition() == 0)
        {
            params.putString("holidayFor", "doctor");
        }
        else
        {
            params.putString("holidayFor", "clinic");
        }

        // Both bounds go as epoch milliseconds in decimal, including whatever time of day the
        // calendars hold.
        params.putString("from", "" + mStartDate.getTimeInMillis());
        params.putString("to", "" + mEndDate.getTimeInMillis());
        // Holidays from this screen are always marked in-person and never online.
        params.putString("isInPersonHoliday", "true");
        params.putString("isOnlineHoliday", "false");

        // The single-clinic branch sends that clinic's id from the tag; otherwise the checked ids
        // are joined.
        if (mTvSingleClinicName.getVisibility() == View.VISIBLE && mTvSingleClinicName.getTag() != null)
        {
            params.putString("clinicLocations", "" + ((ClinicLocation) mTvSingleClinicName.getTag()).id);
        }
        else
        {
            // List.toString gives e.g. "[12, 34]", and stripping brackets and spaces leaves
            // "12,34"; with several clinics, isDataValid keeps this list from being empty.
            String clinicIDs = mSelectedClinicsID.toString();
            clinicIDs = clinicIDs.replace("[", "");
            clinicIDs = clinicIDs.replace("]", "");
            clinicIDs = clinicIDs.replace(" ", "");
            params.putString("clinicLocations", clinicIDs);
        }

        // Code 144 is the one onRequestCompleted treats as the add response.
        mAsyncHttpRequest = new AsyncHttpRequest(this, url, params, 144,
                com.valderix.utils.AsyncHttpRequest.Type.POST);
        mAsyncHttpRequest.setRequestListener(this);
        mAsyncHttpRequest.execute();
        // Blocks repeated saves until onRequestCompleted or onRequestError re-enables the button.
        mIvAction.setClickable(false);
    }

    @Override
    public void onRequestCompleted(final String response, final int requestCode)
    {
        mIvAction.setClickable(true);
        mMessageView.setVisibility(View.GONE);
        // Dismissing the progress dialog and verifying share one try block; any exception is only
        // printed and parsing still continues.
        try
        {
            if (mRequestProgressDialog != null)
            {
                if (mRequestProgressDialog.isShowing())
                {
                    mRequestProgressDialog.dismiss();
                }
            }
            mJsonparserInstance.verifyResponse(response);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        // Both request codes are parsed as Holidays first, so its status decides success even for
        // the profile response.
        Holidays holidays = ParsingManager.doParsing(Holidays.class, response);

        if (holidays != null)
        {
            if (holidays.status.getCode() == 200)
            {
                if (requestCode == 144)
                {
                    // Stores the returned holidays locally before closing; the false flag is
                    // passed to addHolidays as is.
                    db.addHolidays(holidays.holidaySROs, false);
                    Utils.showToast(this, "Holiday added successfully.");
                    finish();
                    Utils.hideKeyboard(mEtFromdate, this);
                }
                else if (requestCode == 101)
                {
                    // The same body is parsed again as ProfileData; storing it and clearing the
                    // empty-database flag lets init find clinics, and initView then rebuilds the
                    // form.
                    ProfileData mProfileData = ParsingManager.doParsing(ProfileData.class, response);
                    db.addUserProfileData(mProfileData.getData().getProfileSRO());
                    AppPreferences.setIsDatabaseEmpty(this, false);
                    init();
                    initView();
                }
            }
            else
            {
                Toast toast = Toast.makeText(this, holidays.status.getMessage(), Toast.LENGTH_LONG);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            }
        }
        else
        {
            // A body that does not parse as Holidays gives a generic retry toast and the screen
            // stays open.
            Toast toast = Toast.makeText(this, "Please try after some time.", Toast.LENGTH_LONG);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        }
    }

    @Override
    public void onRequestError(final Exception e, final int requestCode)
    {
        // Re-enables save and shows the error in the message view; the screen stays open for
        // another try.
        mIvAction.setClickable(true);
        mMessageView.setMessage(e.getMessage(), com.valderix.im4a.R.drawable.ic_app_icon);
        if (mRequestProgressDialog != null)
        {
            if (mRequestProgressDialog.isShowing())
            {
                mRequestProgressDialog.dismiss();
            }
        }
    }

    @Override
    public void onRequestStarted(final int requestCode)
    {
        // The dialog is built once and keeps the request code it was first created with; later
        // requests show the same instance.
        if (mRequestProgressDialog == null)
        {
            mRequestProgressDialog = new RequestProgressDialog(this,
                    getResources().getString(R.string.loading), requestCode);
        }
        mRequestProgressDialog.setOnCancelListener(this);
        mRequestProgressDialog.show();

    }

    /**
     * Cancelling the progress dialog only closes it; the request keeps running and still reaches
     * the callbacks.
     */
    @Override
    public void onCancel(final DialogInterface dialog)
    {
    }

    @Override
    protected void onDestroy()
    {
        mMessageView.unRegister(this);
        super.onDestroy();
    }

}
