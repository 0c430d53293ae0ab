/*
 * Runs the steps of booking an appointment: getBundleExtra copies the intent extras into fields,
 * setupActionBar titles the screen from the consultation type, and replaceFragment shows the first
 * fragment chosen by fragmentTypeEnum. Hosted fragments move the flow forward through
 * onRescheduleAppointmentRequested, which swaps fragments, retitles the bar and flips attributes
 * in localyticsMap from "No" to "Yes". When booking or cancellation completes, setResult returns
 * the outcome to the caller and finishes. onStop sends the collected map as one event whose name
 * depends on the last step reached. getBundleExtra must run before the other two setup calls,
 * because they read the fields it fills.
 */
package com.valderix.im4a.patientqna;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.ActionBar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;

import com.valderix.im4a.CallBack.ImRegister;
import com.valderix.im4a.R;
import com.valderix.im4a.fragment.FragmentVideoCallRequestStatus;
import com.valderix.im4a.fragment.VideoTimeSlotFragment;
import com.valderix.im4a.utils.VideoSchedulingListener;

import java.util.HashMap;
import java.util.Map;

public class VideoSchedulerActivity extends BaseActionBarActivity implements VideoSchedulingListener {

    /**
     * Extra key for a promo code; the same key is used again when the code is forwarded to the
     * confirmation fragment.
     */
    public static String EXTRA_PROMO_CODE = "promoCode";
    /**
     * Filled from the "doctorProfileSlug" extra; it stays empty when that key is absent.
     */
    String userName = "";
    boolean isFromPatient;
    /**
     * Current step of the flow, first set from the extras and then by each listener callback;
     * onStop chooses its event from this value.
     */
    FragmentTypeEnum mCurrentFragmentEnum;
    boolean isScheduleEnabled;
    ActionBar actionBar;
    Menu menu;
    /**
     * Yes/No attributes collected across the flow and sent as a single event from onStop.
     */
    private Map<String, String> localyticsMap = new HashMap<>();
    /**
     * Set only by the presence of a "packageType" extra, whatever its value; once true,
     * "isAlreadyPaid" is added to every bundle passed to a fragment.
     */
    boolean isAlreadyPaid = false;
    String mPromoCode="";
    /**
     * "V", in any letter case, means video; any other value, including the empty default, gives
     * the audio titles.
     */
    String consultationType="";

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        overridePendingTransition(R.anim.rav_push_activity_in, R.anim.scale_activity_down);
        setContentView(R.layout.activity_video_schedule);
        // Must run before setupActionBar and replaceFragment, which read consultationType,
        // isAlreadyPaid and mCurrentFragmentEnum; the Bundle it returns is not used here.
        getBundleExtra();
        // Reads the flag again without a containsKey check, so a missing key gives false; this
        // line expects the intent to carry extras.
        isFromPatient = getIntent().getExtras().getBoolean("is_from_patient");

        setupActionBar();
        // The intent's own extras bundle is passed on and gains consultationType and the paid flag
        // before it reaches the fragment.
        replaceFragment(getIntent().getExtras());
    }

    /**
     * Each field is overwritten only when its key is present, so an absent key keeps the field
     * default (empty string, false or null).
     */
    private Bundle getBundleExtra() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            if (bundle.containsKey("doctorProfileSlug")) {
                userName = bundle.getString("doctorProfileSlug");
            }
            if (bundle.containsKey("is_from_patient")) {
                isFromPatient = bundle.getBoolean("is_from_patient");
            }
            if (bundle.containsKey("fragmentTypeEnum")) {
                mCurrentFragmentEnum = (FragmentTypeEnum) bundle.getSerializable("fragmentTypeEnum");
            }
            if (bundle.containsKey("is_schedule_enabled")) {
                isScheduleEnabled = bundle.getBoolean("is_schedule_enabled");
            }
            if (bundle.containsKey("packageType")) {
                isAlreadyPaid =true;
            }
            if(bundle.containsKey("consultationType")){
              consultationType= bundle.getString("consultationType");
            }
            if (bundle.containsKey(EXTRA_PROMO_CODE)) {
                mPromoCode = bundle.getString(EXTRA_PROMO_CODE);
            }

        }
        return bundle;
    }

    private void setupActionBar() {
        actionBar = getSupportActionBar();
        if(consultationType.equalsIgnoreCase("V")) {
            actionBar.setTitle("Schedule Video Call");
        }else {
            actionBar.setTitle("Schedule Audio Call");
        }
        actionBar.setDisplayShowTitleEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        try {
            switch (menuItem.getItemId()) {
                // Up pops the confirmation fragment if it was pushed onto the back stack; with an
                // empty stack it closes the activity.
                case android.R.id.home:
                    FragmentManager fm = getSupportFragmentManager();
                    if (fm.getBackStackEntryCount() > 0) {
                        getSupportFragmentManager().popBackStack();
                    } else {
                        finish();
                    }
                    return true;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return super.onOptionsItemSelected(menuItem);
    }

    /**
     * Requires mCurrentFragmentEnum to be set, because a switch on a null enum throws
     * NullPointerException; CONFIRM_VIDEO_SCHEDULE, VIDEO_APPOINTMENT_BOOKED_SUCESSFULLY and
     * VIDEO_APPOINTMENT_CANCELLED show nothing here.
     */
    private void replaceFragment(Bundle bundle) {
        bundle.putString("consultationType", consultationType);
        if (isAlreadyPaid){
            bundle.putBoolean("isAlreadyPaid",true);
        }
        switch (mCurrentFragmentEnum) {
            case SHOW_TIME_SLOTS:
                // Uses the same fragment as the scheduling steps, flagged read-only by the string
                // "true", and seeds no event attributes.
                bundle.putString("readOnlyTimeSlots", "true");
                VideoTimeSlotFragment videoTimeSlotFragment = VideoTimeSlotFragment.newInstance(bundle);
                FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, videoTimeSlotFragment);
                fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                fragmentTransaction.commit();
                break;
            case TIME_SLOT_FRAGMENT:
            case RESCHEDULE_FRAGMENT:
                videoTimeSlotFragment = VideoTimeSlotFragment.newInstance(bundle);
                fragmentTransaction = getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, videoTimeSlotFragment);
                fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                fragmentTransaction.commit();

                // Every attribute starts at "No" so the event always reports each step; the
                // listener later flips the date, time and booking values to "Yes".
                if (isScheduleEnabled) {
                    localyticsMap.put("Scheduled Enabled", "Yes");
                } else {
                    localyticsMap.put("Scheduled Enabled", "No");
                }
                localyticsMap.put("Date Selected", "No");
                localyticsMap.put("Time Selected", "No");
                localyticsMap.put("Appointment Booked", "No");
                break;
            case SHOW_BOOKED_APPOINTMENTS:
                supportInvalidateOptionsMenu();
                actionBar.setTitle("Booked Appointment");
                // A fresh map holds only the cancellation attribute, which the listener sets to
                // "Yes" on VIDEO_APPOINTMENT_CANCELLED.
                localyticsMap = new HashMap<String, String>();
                localyticsMap.put("Appointment Cancelled", "No");
                fragmentTransaction = getSupportFragmentManager()
                        .beginTransaction()
                        .replace(R.id.fragment_container, FragmentVideoCallRequestStatus.newInstance(bundle));
                fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                fragmentTransaction.commit();
        }
    }

    /**
     * Always reports RESULT_OK and then finishes; the caller tells the outcome apart by the two
     * booleans, and the payment URL is added only when it is non-empty.
     */
    void setResult(boolean isVideoScheduled,boolean isSkipped ,String paymentURL) {
        Intent returnIntent = new Intent();
        returnIntent.putExtra("video_scheduled_sucessfully", isVideoScheduled);
        returnIntent.putExtra("video_appointment_skiped",isSkipped);
        if(!TextUtils.isEmpty(paymentURL)) {
            returnIntent.putExtra("paymentUrl", paymentURL);
        }
        setResult(Activity.RESULT_OK, returnIntent);
        finish();
    }

    @Override
    public void onRescheduleAppointmentRequested(FragmentTypeEnum fragmentTypeEnum, Bundle bundle) {
        mCurrentFragmentEnum = fragmentTypeEnum;
        bundle.putString("consultationType", consultationType);
        if (isAlreadyPaid){
            bundle.putBoolean("isAlreadyPaid",true);
        }
        // The confirmation fragment is added on top and pushed onto the back stack instead of
        // replacing the time slots, so back or Up returns to the chosen slot.
        if (mCurrentFragmentEnum.equals(FragmentTypeEnum.CONFIRM_VIDEO_SCHEDULE)) {
            localyticsMap.put("Date Selected", "Yes");
            localyticsMap.put("Time Selected", "Yes");
            supportInvalidateOptionsMenu();
            if (!consultationType.equalsIgnoreCase("V")) {
                actionBar.setTitle("Confirm Audio Call");
            } else {
                actionBar.setTitle("Confirm Video Call");
            }

            if (isAlreadyPaid){
                bundle.putBoolean("isAlreadyPaid", true);
            }
            if(!TextUtils.isEmpty(mPromoCode)) {
                bundle.putString(EXTRA_PROMO_CODE, mPromoCode);
            }
            Fragment fragment = FragmentVideoCallRequestStatus.newInstance(bundle);
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.fragment_container, fragment);
            transaction.addToBackStack(FragmentVideoCallRequestStatus.class.getSimpleName());
            transaction.commit();
        } else if (mCurrentFragmentEnum.equals(FragmentTypeEnum.VIDEO_APPOINTMENT_BOOKED_SUCESSFULLY)) {
            localyticsMap.put("Appointment Booked", "Yes");
            // Takes the payment URL from the fragment's bundle; a null or empty value leaves the
            // paymentUrl extra out of the result.
            setResult(true, false, bundle.getString("paymentUrl"));

        } else if (mCurrentFragmentEnum.equals(FragmentTypeEnum.RESCHEDULE_FRAGMENT)) {
            supportInvalidateOptionsMenu();
            if (!consultationType.equalsIgnoreCase("V")) {
                actionBar.setTitle("Schedule Audio Call");
            } else {
                actionBar.setTitle("Schedule Video Call");
            }
            if (isFromPatient) {
                onPrepareOptionsMenu(menu);
            }
            // Rescheduling replaces the container content without a back-stack entry, so Up with
            // an empty stack closes the activity.
            VideoTimeSlotFragment videoTimeSlotFragment = VideoTimeSlotFragment.newInstance(bundle);
            FragmentTransaction fragmentTransaction = getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.fragment_container, videoTimeSlotFragment);
            fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
            fragmentTransaction.commit();
        }else if(mCurrentFragmentEnum.equals(FragmentTypeEnum.VIDEO_APPOINTMENT_CANCELLED)){
            localyticsMap.put("Appointment Cancelled", "Yes");
            // Cancellation also finishes with RESULT_OK and no payment URL.
            setResult(true,false,null);
        }
    }

    @Override
    public void onStop() {
        super.onStop();

        // Exceptions, including a null mCurrentFragmentEnum, are caught and printed so onStop
        // always completes.
        try {
            ImRegister.RavenRegisterInterface ravenRegisterInterface = ImRegister.getAppInstance();

            // The confirm and booked steps send the "Video Scheduling" event; leaving from
            // SHOW_TIME_SLOTS, TIME_SLOT_FRAGMENT or RESCHEDULE_FRAGMENT sends no event.
            if (mCurrentFragmentEnum.equals(FragmentTypeEnum.CONFIRM_VIDEO_SCHEDULE) ||
                    mCurrentFragmentEnum.equals(FragmentTypeEnum.VIDEO_APPOINTMENT_BOOKED_SUCESSFULLY) ||
                    mCurrentFragmentEnum.equals(FragmentTypeEnum.CONFIRM_VIDEO_SCHEDULE)) {

                ravenRegisterInterface.fireLocalyticsEventFromRaven("Video Scheduling", localyticsMap);

            }
            // The booked-appointments view and cancellation send the map under a separate
            // cancellation event name.
            if (mCurrentFragmentEnum.equals(FragmentTypeEnum.SHOW_BOOKED_APPOINTMENTS) ||
                    mCurrentFragmentEnum.equals(FragmentTypeEnum.VIDEO_APPOINTMENT_CANCELLED)) {

                ravenRegisterInterface.fireLocalyticsEventFromRaven("Video Appointment Cancelled", localyticsMap);

            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * replaceFragment handles the SHOW_TIME_SLOTS, TIME_SLOT_FRAGMENT, RESCHEDULE_FRAGMENT and
     * SHOW_BOOKED_APPOINTMENTS steps; the listener handles CONFIRM_VIDEO_SCHEDULE,
     * RESCHEDULE_FRAGMENT, the booked step and the cancelled step.
     */
    public enum FragmentTypeEnum {
        SHOW_TIME_SLOTS,
        TIME_SLOT_FRAGMENT,
        RESCHEDULE_FRAGMENT,
        CONFIRM_VIDEO_SCHEDULE,
        SHOW_BOOKED_APPOINTMENTS,
        VIDEO_APPOINTMENT_BOOKED_SUCESSFULLY,
        VIDEO_APPOINTMENT_CANCELLED
    }
}
