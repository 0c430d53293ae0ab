package com.valderix.activity;

import android.app.AlertDialog;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.valderix.bo.Availability;
import com.valderix.contract.AddClinicContract;
import com.valderix.di.component.ApplicationComponent;
import com.valderix.di.component.DaggerAddClinicComponent;
import com.valderix.di.module.AddClinicModule;
import com.valderix.events.EventProfileUpdated;
import com.valderix.im4a.R;
import com.valderix.im4a.widget.CustomFontTextView;
import com.valderix.presenter.AddClinicPresenter;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Adds a clinic, or edits the one passed in the extras ("clinicLocationMapping" or "clinicData",
 * with "my_clinic" for the doctor's own clinics): name, contact, address, fees, website listing,
 * appointment mode, slot length and weekly time slots.
 */
public class NewAddClinicActivity extends BaseViewPresenterActivity<AddClinicPresenter> implements AddClinicContract.View {

    private static final int MENU_SAVE = 1;
    private static final String[] SLOT_DURATIONS = {"5 minutes", "10 minutes", "15 minutes", "20 minutes", "30 minutes"};
    private static final String[] DAY_NAMES = {"Sunday", "Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday"};

    /**
     * Set by NewAddClinicActivity_MembersInjector.
     */
    AddClinicPresenter addClinicPresenter;

    EditText editTextName;
    TextInputLayout inputLayoutName;
    EditText editTextFriendlyName;
    TextInputLayout inputLayoutFriendlyName;
    EditText editTextMobile;
    TextInputLayout inputLayoutMobile;
    EditText editTextAddress;
    TextInputLayout inputLayoutAddress;
    CustomFontTextView txtVwHintCity;
    AutoCompleteTextView edtTxtCity;
    CustomFontTextView txtVwHintState;
    AutoCompleteTextView edtTxtState;
    EditText editTextPincode;
    TextInputLayout inputLayoutPincode;
    EditText editTextConsultationCharge;
    TextInputLayout inputLayoutConsultationCharge;
    SwitchCompat switchShowOnWebsite;
    CustomFontTextView txtVwHintSlots;
    CustomFontTextView txtVwSlots;
    CustomFontTextView txtVwHintAppointmentMode;
    RadioButton rdBtnInstant;
    RadioButton rdBtnNonInstant;
    RadioGroup radioGroup;
    NestedScrollView mainContent;
    LinearLayout lnrLytAppointmentDetail;
    LinearLayout lnrLytSlots;
    RecyclerView recyclerVwPhotos;
    CustomFontTextView txtVwAddSlot;
    CustomFontTextView txtVwHintSlotDuration;
    CustomFontTextView txtVwAppointmentDuration;
    /**
     * The times of day a slot can start or end at, bound by NewAddClinicActivity_ViewBinding.
     */
    String[] timeSlots;

    @Override
    protected int getMainLayout() {
        return R.layout.activity_new_add_clinic;
    }

    @Override
    public void injectComponent(ApplicationComponent applicationComponent) {
        DaggerAddClinicComponent.builder()
                .applicationComponent(applicationComponent)
                .addClinicModule(new AddClinicModule())
                .build()
                .inject(this);
    }

    @Override
    public void initializePresenter() {
        super.initializePresenter(addClinicPresenter, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle("Clinic Details");
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        // The address is edited field by field here, so the fees variant is not used.
        addClinicPresenter.start(getIntent().getExtras(), false);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add(0, MENU_SAVE, 0, "Save").setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == MENU_SAVE) {
            addClinicPresenter.saveDataOnServer(text(editTextName), text(editTextFriendlyName), text(editTextMobile),
                    text(editTextAddress), text(edtTxtCity), text(edtTxtState), text(editTextPincode),
                    text(editTextConsultationCharge), txtVwAppointmentDuration.getText().toString(),
                    switchShowOnWebsite.isChecked(), rdBtnInstant.isChecked());
            return true;
        } else if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private static String text(TextView textView) {
        return textView.getText().toString().trim();
    }

    //region Click and text handlers bound by NewAddClinicActivity_ViewBinding
    public void onCityTextChanged(CharSequence text) {
        txtVwHintCity.setVisibility(TextUtils.isEmpty(text) ? View.INVISIBLE : View.VISIBLE);
    }

    public void onStateTextChanged(CharSequence text) {
        txtVwHintState.setVisibility(TextUtils.isEmpty(text) ? View.INVISIBLE : View.VISIBLE);
    }

    /**
     * Adds a weekly slot: the days first, then the start and end times.
     */
    public void onTxtVwSlotsClicked() {
        final boolean[] checked = new boolean[DAY_NAMES.length];
        new AlertDialog.Builder(this)
                .setTitle("Select days")
                .setMultiChoiceItems(DAY_NAMES, checked, (dialog, which, isChecked) -> checked[which] = isChecked)
                .setPositiveButton("Next", (dialog, which) -> {
                    List<String> days = new ArrayList<>();
                    for (int i = 0; i < checked.length; i++) {
                        if (checked[i])
                            days.add(String.valueOf(i));
                    }
                    if (days.isEmpty()) {
                        showErrorMessage("Please select at least one day");
                        return;
                    }
                    pickTimes(TextUtils.join(",", days));
                })
                .setNegativeButton("Cancel", null)
                .show();
    }

    /**
     * The start and then the end time are picked from timeSlots, for example "07:00 AM".
     */
    private void pickTimes(final String dayOfWeeks) {
        new AlertDialog.Builder(this)
                .setTitle("From")
                .setItems(timeSlots, (startDialog, start) -> new AlertDialog.Builder(this)
                        .setTitle("To")
                        .setItems(timeSlots, (endDialog, end) -> {
                            Availability availability = new Availability();
                            availability.dayOfWeeks = dayOfWeeks;
                            availability.startTime = timeSlots[start];
                            availability.endTime = timeSlots[end];
                            addClinicPresenter.timeSlotAdded(availability);
                            addSlotRow(availability, describe(availability));
                        })
                        .show())
                .show();
    }

    private static String describe(Availability availability) {
        StringBuilder days = new StringBuilder();
        for (String day : availability.dayOfWeeks.split(",")) {
            if (days.length() > 0)
                days.append(", ");
            days.append(DAY_NAMES[Integer.parseInt(day.trim())].substring(0, 3));
        }
        return days + " " + availability.startTime + " - " + availability.endTime;
    }

    public void onTxtVwAppointmentSlotClicked() {
        new AlertDialog.Builder(this)
                .setTitle("Appointment slot")
                .setItems(SLOT_DURATIONS, (dialog, which) -> setTimeSlotDuration(SLOT_DURATIONS[which]))
                .show();
    }
    //endregion

    private void addSlotRow(final Availability availability, String label) {
        final View row = LayoutInflater.from(this).inflate(R.layout.layout_new_time_slot, lnrLytSlots, false);
        TimeSlotViewHolder holder = new TimeSlotViewHolder(row);
        holder.txtVwDays.setText(label);
        holder.imageVwDelete.setOnClickListener(v -> {
            addClinicPresenter.removeSlot(availability);
            lnrLytSlots.removeView(row);
        });
        lnrLytSlots.addView(row);
    }

    //region AddClinicContract.View
    @Override
    public void setCityAndStateData(List<String> cities, String[] states) {
        if (cities != null)
            edtTxtCity.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_dropdown_item_1line, cities));
        if (states != null)
            edtTxtState.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_dropdown_item_1line, states));
    }

    @Override
    public void setClinicName(String name) {
        editTextName.setText(name);
    }

    @Override
    public void setFriendlyName(String friendlyName) {
        editTextFriendlyName.setText(friendlyName);
    }

    @Override
    public void setMobileNumber(String mobile) {
        editTextMobile.setText(mobile);
    }

    @Override
    public void setConsultationCharges(String charges) {
        editTextConsultationCharge.setText(charges);
    }

    @Override
    public void setFormattedAddress(String address) {
        editTextAddress.setText(address);
    }

    @Override
    public void setClinicAddress(String address) {
        editTextAddress.setText(address);
    }

    @Override
    public void setClinicCity(String city) {
        edtTxtCity.setText(city);
    }

    @Override
    public void setClinicState(String state) {
        edtTxtState.setText(state);
    }

    @Override
    public void setClinicPinCode(String pinCode) {
        editTextPincode.setText(pinCode);
    }

    @Override
    public void setWebViewEnabled(boolean webViewEnabled) {
        switchShowOnWebsite.setChecked(webViewEnabled);
    }

    @Override
    public void showDeleteButton() {
        // An existing clinic is being edited, so it is titled as such.
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null)
            actionBar.setTitle("Edit Clinic");
    }

    @Override
    public void setInstantAppointmentAllowed(boolean instantAppointmentAllowed) {
        if (instantAppointmentAllowed)
            rdBtnInstant.setChecked(true);
        else
            rdBtnNonInstant.setChecked(true);
    }

    @Override
    public void setTimeSlotDuration(String duration) {
        txtVwAppointmentDuration.setText(duration);
    }

    @Override
    public void showAddMoreSlotView() {
        txtVwAddSlot.setVisibility(View.VISIBLE);
    }

    /**
     * Rows are labelled with the server's display timings where it sent one per slot.
     */
    @Override
    public void addAllTimeSlots(List<Availability> availabilities, List<String> displayTimings) {
        lnrLytSlots.removeAllViews();
        for (int i = 0; i < availabilities.size(); i++) {
            Availability availability = availabilities.get(i);
            String label = displayTimings != null && i < displayTimings.size() ? displayTimings.get(i) : describe(availability);
            addSlotRow(availability, label);
        }
    }

    @Override
    public void hideBottomLayout() {
        lnrLytAppointmentDetail.setVisibility(View.GONE);
    }

    @Override
    public void hideConsultationCharge() {
        inputLayoutConsultationCharge.setVisibility(View.GONE);
    }

    @Override
    public boolean isActive() {
        return !isFinishing();
    }

    @Override
    public void successfullySaved() {
        Toast.makeText(this, "Clinic saved", Toast.LENGTH_SHORT).show();
        EventBus.getDefault().post(new EventProfileUpdated());
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void successfullyLoggedOut() {
        finish();
    }
    //endregion

    /**
     * One weekly slot row: its days and times, and a delete icon.
     */
    public static class TimeSlotViewHolder {
        public final TextView txtVwDays;
        public final ImageView imageVwDelete;

        public TimeSlotViewHolder(View view) {
            txtVwDays = view.findViewById(R.id.txtVwDays);
            imageVwDelete = view.findViewById(R.id.imageVwDelete);
        }
    }
}
