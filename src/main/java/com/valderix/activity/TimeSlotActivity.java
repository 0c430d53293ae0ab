/*
 * Screen for choosing weekdays and a start and end time from two spinners. The save button works
 * in one of three modes. It builds an Availability and either returns it as the activity result or
 * passes the updated slot list to Utils.addVideoTimeSlotsToServer, or it posts a reschedule for
 * the appointment passed in the intent. Requests report back through the RequestListener
 * callbacks, which manage a progress dialog, close the screen on completion and show errors in a
 * message view. The nested AddVideoSlotRequestListener handles a video-slot request on its own: it
 * checks the response, replaces the stored video slots in the database, shows a toast, and can
 * finish the calling activity and notify a listener.
 */
package com.valderix.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.valderix.Valderix;
import com.valderix.bo.Availability;
import com.valderix.bo.RfAppointmentDTO;
import com.valderix.control.MessageView;
import com.valderix.control.RequestProgressDialog;
import com.valderix.database.DBAdapter;
import com.valderix.im4a.utils.ApiProgressDialog;
import com.valderix.im4a.utils.RavenUtils;
import com.valderix.jsonparser.JsonParser;
import com.valderix.network.R;
import com.valderix.utils.AppPreferences;
import com.valderix.utils.AsyncHttpRequest;
import com.valderix.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/****************************************************************************
 * Displays Time Slot screen to add or reschedule appointment.
 ****************************************************************************/
public class TimeSlotActivity extends Activity implements
        AsyncHttpRequest.RequestListener, View.OnClickListener, DialogInterface.OnCancelListener,
        AdapterView.OnItemSelectedListener {

    /**
     * Read only in startFlow, where each checked box adds its day code.
     */
    private CheckBox mChkFriday, mChkSaturday, mChkSunday, mChkMonday, mChkTuesday, mChkWednesday, mChkThursday;
    private Spinner mSpFromTime, mSpToTime;
    /**
     * Rebuilt from the checkboxes on every save; holds codes "0" to "6" with Sunday as 0.
     */
    private List<String> mDaysSelected;
    private RequestProgressDialog mRequestProgressDialog;
    /**
     * Number of entries in the start spinner, read once in initView; used to avoid moving the end
     * spinner past its last item.
     */
    private int mTimeSlotCount;
    private MessageView mMessageView;
    private View mHeaderView;
    private RelativeLayout mRLayout;
    /**
     * Both handles are asked to cancel before a new request starts.
     */
    private AsyncHttpRequest mAsyncHttpRequest, mAddVideoSlotsRequest;
    /**
     * Non-null means reschedule mode, so save posts a reschedule instead of returning a new slot.
     */
    private RfAppointmentDTO mAppointmentDTO;
    private DBAdapter db;
    /**
     * Starts empty and may be replaced by the list from the intent; startFlow appends each new
     * slot to it.
     */
    private List<Availability> mCurrentlyAddedSlots = new ArrayList<Availability>();
    /**
     * Set from the intent; when true, save always sends video slots, even if an appointment was
     * also passed in.
     */
    private boolean isAddingVideoSlot;

    /*
     * (non-Javadoc)
     *
     * @see android.app.Activity#onCreate(android.os.Bundle)
     */

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_time_slot);
        init();
        initView();
        // Must run after initView because it hides mRLayout, which initView looks up.
        getDataFromBundle();
    }

    /**
     * Initialize the Elements.
     */
    private void init() {
        mDaysSelected = new ArrayList<String>();
        db = ((Valderix) getApplication()).getComponent().dbAdapter();
    }

    /**
     * Assign Element to Views.
     */
    @SuppressLint("NewApi")
    private void initView() {
        mHeaderView = findViewById(R.id.headerView);
        mMessageView = (MessageView) findViewById(R.id.time_slot_message);
        mChkFriday = (CheckBox) findViewById(R.id.chk_friday);
        mChkSaturday = (CheckBox) findViewById(R.id.chk_saturday);
        mChkSunday = (CheckBox) findViewById(R.id.chk_sunday);
        mChkMonday = (CheckBox) findViewById(R.id.chk_monday);
        mChkTuesday = (CheckBox) findViewById(R.id.chk_Tuesday);
        mChkWednesday = (CheckBox) findViewById(R.id.chk_wednesday);
        mChkThursday = (CheckBox) findViewById(R.id.chk_thursday);
        mSpFromTime = (Spinner) findViewById(R.id.spFromTime);
        mSpFromTime.setOnItemSelectedListener(this);
        // The start spinner must already have an adapter from the layout, or getCount fails on
        // null.
        ArrayAdapter<String> startTimeArrayAdapter=(ArrayAdapter<String>) mSpFromTime.getAdapter();
        mTimeSlotCount= startTimeArrayAdapter.getCount();
        mSpToTime = (Spinner) findViewById(R.id.spToTime);
        mRLayout = (RelativeLayout) findViewById(R.id.chk_weekdays_container);
        // Assign Header text and button
        ((TextView) mHeaderView.findViewById(R.id.basetab_textview_header))
                .setText(R.string.activity_title_time_slot);
        ImageView imgBackBtn = (ImageView) mHeaderView
                .findViewById(R.id.basetab_button_back);
        imgBackBtn.setVisibility(View.VISIBLE);
        imgBackBtn.setOnClickListener(this);
        ImageView imgSaveBtn = (ImageView) mHeaderView
                .findViewById(R.id.basetab_button_action);
        imgSaveBtn.setVisibility(View.VISIBLE);
        imgSaveBtn.setOnClickListener(this);
    }

    /*
     * (non-Javadoc)
     *
     * @see android.app.Activity#onPause()
     */
    @Override
    protected void onPause() {
        super.onPause();
        // Unregistered in onPause and registered again in onResume, so the message view is only
        // registered while the screen is in the foreground.
        if (null != mMessageView) {
            mMessageView.unRegister(this);
        }
    }

    /*
     * (non-Javadoc)
     *
     * @see android.app.Activity#onResume()
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (null != mMessageView) {
            mMessageView.register(this);
        }
    }

    /**
     * To get the Appointment object values from previous Activity and set the
     * field.
     */
    private void getDataFromBundle() {
        Bundle data = getIntent().getExtras();
        if (null != data) {
            // The slot list is read only when the video-slot flag key is present. A null list is
            // swapped for an empty one so startFlow can always append.
            if (data.containsKey("is_adding_video_slot")) {
                isAddingVideoSlot = data.getBoolean("is_adding_video_slot");
                if (data.containsKey("added_video_slot_list")) {
                    mCurrentlyAddedSlots = data.getParcelableArrayList("added_video_slot_list");
                    if (mCurrentlyAddedSlots == null) {
                        mCurrentlyAddedSlots = new ArrayList<Availability>();
                    }
                }
            }
            // In reschedule mode the weekday container is hidden, since the reschedule request
            // sends only the two times.
            if (data.containsKey("RfAppointment")) {
                mAppointmentDTO = (RfAppointmentDTO) data
                        .getSerializable("RfAppointment");
                mRLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Implements RequestListener to return the response and dismiss the
     * progress dialog.
     */
    @Override
    public void onRequestCompleted(String response, int requestCode) {
        // Any completed request closes the screen; the response text is not inspected here.
        mMessageView.setVisibility(View.GONE);
        if (mRequestProgressDialog != null && mRequestProgressDialog.isShowing())
            mRequestProgressDialog.dismiss();
        finish();
    }

    /**
     * Implements RequestListener to return the error exception if any and
     * follow dismiss the progress dialog.
     */
    @Override
    public void onRequestError(Exception e, int requestCode) {
        if (mRequestProgressDialog != null && mRequestProgressDialog.isShowing())
            mRequestProgressDialog.dismiss();
        // On error the screen stays open with the message shown, so the user can try again.
        mMessageView.setMessage(e.getMessage(),com.valderix.im4a.R.drawable.ic_app_icon);
    }

    /**
     * Implements RequestListener to start progress dialog.
     */
    @Override
    public void onRequestStarted(int requestCode) {
        // A new dialog is created for each request; its cancel listener is this class, whose
        // onCancel does nothing.
        mRequestProgressDialog = new RequestProgressDialog(TimeSlotActivity.this,
                getResources()
                        .getString(R.string.loading), requestCode);
        mRequestProgressDialog.setOnCancelListener(this);
        mRequestProgressDialog.show();
    }

    /**
     * Hide the virtual keyboard.
     */
    private void hideVirtualKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // The keyboard is hidden using the header view's window token.
        imm.hideSoftInputFromWindow(mHeaderView.getWindowToken(), 0);
    }

    /*
     * (non-Javadoc)
     *
     * @see android.view.View.OnClickListener#onClick(android.view.View)
     */
    @Override
    public void onClick(View v) {
        // Back hides the keyboard and closes. Save picks a mode: the video-slot flag wins, then no
        // appointment means a new slot returned to the caller, otherwise a reschedule.
        if (v.getId() == R.id.basetab_button_back) {
            hideVirtualKeyboard();
            finish();
        } else if (v.getId() == R.id.basetab_button_action) {
            if (isAddingVideoSlot) {
                startFlow(true);
            } else {
                if (mAppointmentDTO == null) {
                    startFlow(false);
                } else {
                    rescheduleAppointment();
                }
            }
        }
    }

    private void cancelAsyncTaskIfRunning() {
        if (mAsyncHttpRequest != null) {
            mAsyncHttpRequest.cancel(false);
        }
        if (mAddVideoSlotsRequest != null) {
            mAddVideoSlotsRequest.cancel(false);
        }
    }

    /*
     * Method to reschedule Appointment by sending the values to the server.
     */
    private void rescheduleAppointment() {
        // Sends the appointment code as text along with the start and end spinner labels as shown.
        cancelAsyncTaskIfRunning();
        String url = Valderix.BASE_URL
                + getResources().getString(
                R.string.api_appointment_reschedule);
        Bundle param = new Bundle();
        param.putString("authToken", AppPreferences.getAuthToken(this));
        param.putString("rfAppointmentCode", mAppointmentDTO.getCode() + "");
        param.putString("startTime", mSpFromTime.getSelectedItem().toString());
        param.putString("endTime", mSpToTime.getSelectedItem().toString());
        // Request code 121 is passed back to the callbacks, but this class's callbacks do not
        // branch on it.
        mAsyncHttpRequest = new AsyncHttpRequest(this, url, param,
                121,
                AsyncHttpRequest.Type.POST);
        mAsyncHttpRequest.setRequestListener(this);
        mAsyncHttpRequest.execute();
    }

    private void addVideoTimeSlots() {
        cancelAsyncTaskIfRunning();
        // Sends the whole current list, including the slot startFlow has just appended.
        Utils.addVideoTimeSlotsToServer(this, mCurrentlyAddedSlots, db, true, false, false);
    }

    /**
     * error message is shown if no day is selected or the End time is not
     * greater than Start Time.else time slot is added in above list based on selection.
     *
     * @param isTimeSlotAdded whether the slot is sent to the server as a video slot
     */
    private void startFlow(boolean isTimeSlotAdded) {
        // Cleared first so days unchecked since the last save are dropped.
        mDaysSelected.clear();
        // Codes are added in Sunday-to-Saturday order, whatever the order of the checkboxes on
        // screen.
        if (mChkSunday.isChecked())
            mDaysSelected.add("0");// Sunday
        if (mChkMonday.isChecked())
            mDaysSelected.add("1");// Monday
        if (mChkTuesday.isChecked())
            mDaysSelected.add("2");// Tuesday
        if (mChkWednesday.isChecked())
            mDaysSelected.add("3");// Wednesday
        if (mChkThursday.isChecked())
            mDaysSelected.add("4");// Thursday
        if (mChkFriday.isChecked())
            mDaysSelected.add("5");// Friday
        if (mChkSaturday.isChecked()) {
            mDaysSelected.add("6");// Saturday
        }
        // An empty day list is rejected only when no appointment was passed in.
        if (mDaysSelected.size()==0 && mAppointmentDTO==null) {
            Toast.makeText(this,"Please select day/s",Toast.LENGTH_LONG).show();
        } else if (mSpFromTime.getSelectedItemPosition() >= mSpToTime
                .getSelectedItemPosition()) {
            Toast.makeText(this,"End time should be greater than start time",Toast.LENGTH_LONG).show();
        } else {
            String startTime = mSpFromTime.getSelectedItem().toString();
            String endTime = mSpToTime.getSelectedItem().toString();
            final Availability availablity = new Availability();
            // The current time in milliseconds serves as the slot id.
            availablity.id = String.valueOf(System.currentTimeMillis());
            // ArrayList.toString gives bracket form, so Monday and Wednesday become "[1, 3]".
            availablity.dayOfWeeks = mDaysSelected.toString();
            availablity.startTime = startTime;
            availablity.endTime = endTime;
            // The contains check uses Availability's equals on the bracket-form slot, and the slot
            // is added before any rewrite.
            if (mCurrentlyAddedSlots != null) {
                if (!mCurrentlyAddedSlots.contains(availablity)) {
                    mCurrentlyAddedSlots.add(availablity);
                }
            }
            if (isTimeSlotAdded) {
                // The same object is already in mCurrentlyAddedSlots, so this rewrite also changes
                // the entry that addVideoTimeSlots sends. The cast holds because init creates
                // mDaysSelected as an ArrayList.
                availablity.dayOfWeeks = RavenUtils.getCommaSeperatedStringFromList((ArrayList<String>) mDaysSelected);
                addVideoTimeSlots();
            }
            // Only plain new-slot mode returns the slot as the result and closes the screen.
            if (mAppointmentDTO == null && !isTimeSlotAdded) {
                Intent returnIntent = new Intent();
                returnIntent.putExtra("availablity", availablity);
                setResult(Activity.RESULT_OK, returnIntent);
                finish();
            }
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int pos,
                               long id) {
        Spinner spinnerParent = (Spinner) parent;
        // Only start-spinner changes are handled; the setSelection call on the end spinner also
        // reaches this method but fails the id check. With 10 items, picking 3 moves the end to 4.
        // Picking 9, the last, leaves the end unchanged, so startFlow rejects the save unless the
        // end sits later.
        if(spinnerParent.getId()==R.id.spFromTime) {
            if (pos < (mTimeSlotCount - 1)) {
                mSpToTime.setSelection(pos+1);
            }
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }

    /**
     * Static so it holds no reference to an outer activity. Callers set the loading message, slot
     * list and flags through the setters before the request starts.
     */
    public static class AddVideoSlotRequestListener implements AsyncHttpRequest.RequestListener {

        private OnRequestListener onRequestListener;

        public interface OnRequestListener {
            public void onRequestCompleteed();
        }

        /**
         * Created in onRequestStarted. Both completion callbacks call isShowing on it, so
         * onRequestStarted must run before either of them.
         */
        private ApiProgressDialog mVideoSlotProgressDialog;
        private String loadingMessage;
        private Context mContext;
        private DBAdapter db;
        private List<Availability> videoSlotAvailabilities;
        /**
         * True by default, so a successful request finishes mContext as an Activity unless a
         * caller turns this off.
         */
        private boolean shouldEndActivity = true;
        private boolean isAttemptingToRemove = false;

        public AddVideoSlotRequestListener(DBAdapter db,
                                           Context mContext) {
            this.mContext = mContext;
            this.db = db;
        }

        @Override
        public void onRequestCompleted(String response, int requestCode) {
            if (mVideoSlotProgressDialog.isShowing()) {
                mVideoSlotProgressDialog.dismiss();
            }
            try {
                // Any exception from the response check or the database calls lands in the catch,
                // which shows a generic toast.
                JsonParser.getInstance().verifyResponse(response);
                // Replaces every stored video slot with the list given to
                // setVideoSlotAvailability; skipped if no list was set.
                if (videoSlotAvailabilities != null && db != null) {
                    db.deleteVideoSlots();
                    db.addVideoTimeSlot(videoSlotAvailabilities);
                }
                if (isAttemptingToRemove()) {
                    RavenUtils.showToast(mContext, "Timings for video consultation have been removed successfully");
                } else {
                    RavenUtils.showToast(mContext, "Timings for video consultation have been added successfully");
                }
            } catch (Exception e) {
                e.printStackTrace();
                RavenUtils.showToast(mContext, "There was some error. Please try again.");
                // Returning here skips both finishing the activity and notifying the listener.
                return;
            }
            // Runs only after a successful response check. While this is true, mContext
            // must be an Activity or the cast throws.
            if (isShouldEndActivity()) {
                Intent returnIntent = new Intent();
                ((Activity) mContext).setResult(Activity.RESULT_OK, returnIntent);
                ((Activity) mContext).finish();
            }
            // Notified only after a successful response check, never from
            // onRequestError().
            if (onRequestListener != null) {
                onRequestListener.onRequestCompleteed();
            }
        }

        @Override
        public void onRequestError(Exception e, int requestCode) {
            // The error path only dismisses the dialog and toasts the exception message; nothing
            // is finished or notified.
            if (mVideoSlotProgressDialog.isShowing()) {
                mVideoSlotProgressDialog.dismiss();
            }
            RavenUtils.showToast(mContext, e.getMessage());
        }

        @Override
        public void onRequestStarted(int requestCode) {
            // From Honeycomb on, the dialog uses the dark Holo theme.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                mVideoSlotProgressDialog = new ApiProgressDialog(mContext, loadingMessage, 0, ProgressDialog.THEME_HOLO_DARK, false);
            } else {
                mVideoSlotProgressDialog = new ApiProgressDialog(mContext, loadingMessage, 0, false);
            }
            if (!mVideoSlotProgressDialog.isShowing()) {
                mVideoSlotProgressDialog.show();
            }
        }

        /**
         * If this is never called, the dialog is built with a null message.
         */
        public void setLoadingMessage(String loadingMessage) {
            this.loadingMessage = loadingMessage;
        }

        public void setVideoSlotAvailability(List<Availability> videoSlotAvailabilities) {
            this.videoSlotAvailabilities = videoSlotAvailabilities;
        }

        public boolean isShouldEndActivity() {
            return shouldEndActivity;
        }

        public void setShouldEndActivity(boolean shouldEndActivity) {
            this.shouldEndActivity = shouldEndActivity;
        }

        public boolean isAttemptingToRemove() {
            return isAttemptingToRemove;
        }

        public void setAttemptingToRemove(boolean isAttemptingToRemove) {
            this.isAttemptingToRemove = isAttemptingToRemove;
        }

        public void setOnRequestListener(OnRequestListener onRequestListener) {
            this.onRequestListener = onRequestListener;
        }
    }

    /**
     * EventBus event telling a listener that the video time slots changed and should be reloaded.
     */
    public static class EventShouldRefreshTimeSlots {
    }
}
