/*
 * onActivityCreated sends request 2019 with doctorProfileSlug and consultationType taken from the
 * arguments. onDataReceived parses "videoTimeSlots" into VideoTimeSlot days and flattens them into
 * one list row per slot. It also fills two lists kept index-aligned with the adapter's rows. A
 * click looks up its position in those lists, turns the slot's two ends into times on that day,
 * and passes them with a copy of the arguments to the activity as a CONFIRM_VIDEO_SCHEDULE step.
 */
package com.valderix.im4a.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.valderix.im4a.CallBack.ApiDataReceiveCallback;
import com.valderix.im4a.CallBack.ImRegister;
import com.valderix.im4a.network.NetworkManager;
import com.valderix.im4a.object.VideoTimeSlot;
import com.valderix.im4a.patientqna.VideoSchedulerActivity;
import com.valderix.im4a.utils.RavenUtils;
import com.valderix.im4a.utils.RequestBuilder;
import com.valderix.im4a.utils.VideoSchedulingListener;

import org.json.JSONArray;
import org.json.JSONObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;

/**
 * Lists the doctor's free video/audio call slots, day by day. Picking one hands it, with the
 * request parameters this step was given, to the scheduler for confirmation. With
 * readOnlyTimeSlots "true" the slots are only shown.
 */
public class VideoTimeSlotFragment extends Fragment implements ApiDataReceiveCallback {

    private final List<VideoTimeSlot> days = new ArrayList<>();
    /**
     * rowTimes and rowSlots run parallel to the adapter rows: index i holds row i's day in
     * milliseconds and its raw slot text, so a click position indexes both.
     */
    private final List<Long> rowTimes = new ArrayList<>();
    private final List<String> rowSlots = new ArrayList<>();
    private ArrayAdapter<String> adapter;

    public static VideoTimeSlotFragment newInstance(Bundle bundle) {
        VideoTimeSlotFragment fragment = new VideoTimeSlotFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ListView listView = new ListView(getContext());
        // The adapter starts empty and is filled only by onDataReceived.
        adapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, new ArrayList<String>());
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, view, position, id) -> onSlotPicked(position));
        return listView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The request starts after onCreateView has built the adapter that the response will fill.
        fetchTimeSlots();
    }

    /** The scheduler hands this step its own extras (appointment code, patient, step type) as the arguments. */
    private Bundle extraParamsForApi() {
        // This never returns null, so callers can read keys from it and copy it without checking.
        return getArguments() != null ? getArguments() : new Bundle();
    }

    private void fetchTimeSlots() {
        ImRegister.RavenRegisterInterface appInstance = ImRegister.getAppInstance();
        // Without a registered app instance no request is sent, and the list stays empty.
        if (appInstance == null)
            return;
        RequestBuilder requestBuilder = new RequestBuilder(2019);
        requestBuilder.setExtraParameters(appInstance.getExtraParametersRequiredForApi());
        Bundle extras = extraParamsForApi();
        // Only keys present in the arguments are sent; a missing key is left out rather than sent
        // as null.
        for (String key : new String[]{"doctorProfileSlug", "consultationType"}) {
            String value = extras.getString(key);
            if (value != null)
                requestBuilder.getExtraParameters().put(key, value);
        }
        Call<String> call = appInstance.getApiFromType(requestBuilder);
        NetworkManager.getDataFromApi(call, this, 2019);
    }

    @Override
    public void onDataReceived(String response, int type) {
        // A response that arrives after the fragment is detached is dropped, since there is no
        // activity to show a toast on.
        if (!isAdded())
            return;
        // Days are cleared before parsing, so a failed response leaves no days. A parse error
        // midway keeps the days parsed before the bad entry.
        days.clear();
        try {
            JSONArray slots = new JSONObject(response).optJSONArray("videoTimeSlots");
            for (int i = 0; slots != null && i < slots.length(); i++) {
                days.add(new VideoTimeSlot(slots.getJSONObject(i)));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // One row per slot, for example "Mon, 4 Mar  10:30 AM - 10:45 AM".
        SimpleDateFormat dayFormat = new SimpleDateFormat("EEE, d MMM", Locale.getDefault());
        rowTimes.clear();
        rowSlots.clear();
        List<String> rows = new ArrayList<>();
        for (VideoTimeSlot day : days) {
            // A day without a date or without slots adds no rows, which keeps the three lists
            // aligned.
            if (day.getDate() == null || day.getTimeSlots() == null)
                continue;
            for (String slot : day.getTimeSlots()) {
                rowTimes.add(day.getDate().getTime());
                rowSlots.add(slot);
                rows.add(dayFormat.format(day.getDate()) + "  " + slot);
            }
        }
        // An empty result still clears the adapter below, so rows from an earlier response
        // disappear.
        if (rows.isEmpty())
            RavenUtils.showToast(getActivity(), "No slots available");
        adapter.clear();
        adapter.addAll(rows);
    }

    @Override
    public void onError(String error) {
        if (isAdded())
            RavenUtils.showToast(getActivity(), error);
    }

    private void onSlotPicked(int position) {
        // In read-only mode a click does nothing.
        if (getArguments() != null && "true".equals(getArguments().getString("readOnlyTimeSlots")))
            return;
        if (!(getActivity() instanceof VideoSchedulingListener))
            return;
        // The arguments are copied, so the puts below leave the fragment's own arguments
        // unchanged.
        Bundle extras = new Bundle(extraParamsForApi());
        String slot = rowSlots.get(position);
        extras.putString("slotSelected", slot);
        // A slot reads "hh:mm a - hh:mm a": its two ends are hours of the row's day.
        String[] ends = slot.split(" - ");
        // The first part is the start and the last part is the end. A slot without " - " gives the
        // same time for both. Example: "10:30 AM - 10:45 AM" on a row for 4 Mar gives 10:30 and
        // 10:45 on 4 Mar.
        extras.putLong("startTime", timeOfDay(rowTimes.get(position), ends[0]));
        extras.putLong("endTime", timeOfDay(rowTimes.get(position), ends[ends.length - 1]));
        ((VideoSchedulingListener) getActivity()).onRescheduleAppointmentRequested(
                VideoSchedulerActivity.FragmentTypeEnum.CONFIRM_VIDEO_SCHEDULE, extras);
    }

    /**
     * Puts the hour and minute parsed from a 12-hour "hh:mm a" string onto the calendar day in
     * day. Seconds and milliseconds are kept from day, and an unparsable string returns day
     * unchanged. Example: day at midnight on 4 Mar with "02:15 PM" gives 14:15 on 4 Mar.
     */
    private static long timeOfDay(long day, String hour) {
        Calendar time = Calendar.getInstance();
        try {
            // Locale.ENGLISH makes "AM" and "PM" parse whatever the device language is.
            time.setTime(new SimpleDateFormat("hh:mm a", Locale.ENGLISH).parse(hour.trim()));
        } catch (ParseException e) {
            return day;
        }
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(day);
        at.set(Calendar.HOUR_OF_DAY, time.get(Calendar.HOUR_OF_DAY));
        at.set(Calendar.MINUTE, time.get(Calendar.MINUTE));
        return at.getTimeInMillis();
    }
}
