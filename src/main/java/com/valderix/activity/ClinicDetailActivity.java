/*
 * Shows a read-only detail screen for one clinic. onCreate sets up the action bar, reads a clinic
 * location and an optional user-to-clinic mapping from the launching intent, then pushes their
 * fields into the bound text views. The mapping supplies charges and display timings, and each
 * timing becomes an inflated row in a linear container. When the my_clinic flag is true, the
 * charge and slot sections are hidden no matter what was filled in. The edit menu item forwards
 * the same extras to NewAddClinicActivity, so the edit screen sees exactly what this screen
 * received.
 */
package com.valderix.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.valderix.bo.Availability;
import com.valderix.bo.UserClinicLocationMapping;
import com.valderix.di.component.ApplicationComponent;
import com.valderix.im4a.R;
import com.valderix.im4a.object.ClinicLocation;
import com.valderix.im4a.utils.RavenUtils;
import com.valderix.im4a.widget.CustomFontTextView;

import java.util.List;
import java.util.Locale;

public class ClinicDetailActivity extends BaseActivity {
    private UserClinicLocationMapping userClinicLocationMapping;
    private ClinicLocation clinicLocation;
    /**
     * Defaults to true, so when the launching intent carries no my_clinic extra, the charge and
     * slot sections are hidden.
     */
    private boolean myClinic = true;
    /**
     * Container for the time-slot rows built in addAllTimeSlots; it has no BindView annotation
     * here but is assigned from R.id.lnrLyt_slots by ClinicDetailActivity_ViewBinding.
     */
    LinearLayout lnrLytSlots;


    @BindView(R.id.hint_clinic_name)
    CustomFontTextView txtVwHintClinicName;
    @BindView(R.id.vw_clinic_name)
    CustomFontTextView txtVwClinicName;
    @BindView(R.id.hint_friendly_name)
    CustomFontTextView txtVwHintFriendlyName;
    @BindView(R.id.vw_friendly_name)
    CustomFontTextView txtVwFriendlyName;
    @BindView(R.id.hint_phone)
    CustomFontTextView txtVwHintPhone;
    @BindView(R.id.vw_phone)
    CustomFontTextView txtVwPhone;
    @BindView(R.id.hint_clinic_address)
    CustomFontTextView txtVwHintClinicAddress;
    @BindView(R.id.vw_clinic_address)
    CustomFontTextView txtVwClinicAddress;
    @BindView(R.id.hint_charge)
    CustomFontTextView txtVwHintCharge;
    @BindView(R.id.vw_charge)
    CustomFontTextView txtVwCharge;
    @BindView(R.id.hint_slots)
    CustomFontTextView txtVwHintslots;

    @BindView(R.id.vw_photos)
    CustomFontTextView txtVwPhotos;
    @BindView(R.id.vw_photo_list)
    RecyclerView recyclerVwPhotos;
    @BindView(R.id.vw_website)
    CustomFontTextView txtVwWebsite;
    @BindView(R.id.vw_delete)
    CustomFontTextView txtVwDelete;

    //region ActivityLifeCycle

    @Override
    protected int getMainLayout() {
        return R.layout.activity_new_clinic_details;
    }

    @Override
    public void initializePresenter() {
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    public void injectComponent(ApplicationComponent component) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Extras must be read before loadDataIntoView, which only reads the fields that
        // loadDataFromExtras fills; swapping the two calls would show nothing from the intent.
        setupActionBar();
        loadDataFromExtras();
        loadDataIntoView();
    }
    //endregion

    //region UI initialisation

    private void setupActionBar() {
        final ActionBar actionBar = getSupportActionBar();
        actionBar.setTitle("Clinic Details");
        // The up arrow reaches onOptionsItemSelected as android.R.id.home and is treated like the
        // back button.
        actionBar.setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_with_edit, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Exit from the activity
                onBackPressed();
                return true;
            case R.id.edit:
                editTapped();
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    private void editTapped() {
        Intent intent = new Intent(this, NewAddClinicActivity.class);
        // getExtras() is used here and in loadDataFromExtras without a null check, so this screen
        // assumes it was launched with extras; copying all of them passes the mapping, the clinic
        // and the my_clinic flag on unchanged.
        intent.putExtras(getIntent().getExtras());
        startActivity(intent);
    }
    //endregion

    //region Data handling methods

    private void loadDataFromExtras() {
        // When both clinicLocationMapping and clinicData are present, clinicData wins because it
        // is read second and overwrites the location taken from the mapping.
        if (getIntent().getExtras().containsKey("clinicLocationMapping")) {
            userClinicLocationMapping = getIntent().getExtras().getParcelable("clinicLocationMapping");
            if (userClinicLocationMapping != null)
                clinicLocation = userClinicLocationMapping.clinicLocation;
        }
        if (getIntent().hasExtra("clinicData")) {
            clinicLocation = getIntent().getExtras().getParcelable("clinicData");
        }
        if (getIntent().hasExtra("my_clinic")) {
            // The false default applies only if the key exists without a boolean value; an absent
            // key keeps the field's true default.
            myClinic = getIntent().getBooleanExtra("my_clinic", false);
        }
    }

    private void loadDataIntoView() {
        if (clinicLocation != null) {
            setClinicName(clinicLocation.name);
            setFriendlyName(clinicLocation.friendlyName);
            setMobileNumber(clinicLocation.phone);
            setFormattedAddress(clinicLocation.getFormattedAddress());
            setWebViewEnabled(clinicLocation.webViewEnabled);
        }
        if (userClinicLocationMapping != null) {
            // Charges are an integer printed right after the currency symbol, so 500 becomes the
            // symbol followed by 500; zero or a negative value shows Not Added instead.
            if (userClinicLocationMapping.consultationCharges > 0)
                setConsultationCharges(String.format(Locale.getDefault(), "%s%d",
                        RavenUtils.getCurrencySymbol("", this),
                        userClinicLocationMapping.consultationCharges));
            else
                setConsultationCharges("Not Added");
            setInstantAppointmentAllowed(userClinicLocationMapping.instantAppointmentAllowed);
            setTimeSlotDuration(userClinicLocationMapping.timeSlotDuration + " minutes");

            // Rows are built only when the availability list is non-empty, but each row's text
            // comes from displayTimings, so that list must be non-null whenever availablities has
            // entries.
            List<Availability> availability = userClinicLocationMapping.availablities;
            if (availability != null && !availability.isEmpty())
                addAllTimeSlots(userClinicLocationMapping.displayTimings);
        }
        // Runs last so it overrides whatever the charge and slot steps above made visible.
        if (myClinic) {
            txtVwHintslots.setVisibility(View.GONE);
            lnrLytSlots.setVisibility(View.GONE);
            txtVwCharge.setVisibility(View.GONE);
            txtVwHintCharge.setVisibility(View.GONE);
        }
    }
    //endregion

    //region View setters
    public void setClinicName(String name) {
        txtVwClinicName.setText(name);
    }

    public void setFriendlyName(String friendlyName) {
        txtVwFriendlyName.setText(friendlyName);
    }

    public void setMobileNumber(String number) {
        txtVwPhone.setText(number);
    }

    /**
     * True hides the website view and false shows it.
     */
    public void setWebViewEnabled(boolean enabled) {
        txtVwWebsite.setVisibility(enabled ? View.GONE : View.VISIBLE);
    }

    public void setConsultationCharges(String charges) {
        // Null or empty hides both the value and its hint; loadDataIntoView always passes a
        // non-empty string, so from there the value is always set.
        if (!TextUtils.isEmpty(charges)) {
            txtVwCharge.setText(charges);
        } else {
            txtVwCharge.setVisibility(View.GONE);
            txtVwHintCharge.setVisibility(View.GONE);
        }
    }

    public void setInstantAppointmentAllowed(boolean allowed) {
    }

    public void setTimeSlotDuration(String duration) {
    }

    /**
     * trim() needs a non-null address; a null would throw here.
     */
    public void setFormattedAddress(String address) {
        txtVwClinicAddress.setText(address.trim());
    }

    public void addAllTimeSlots(List<String> timeSlots) {
        final int listSize = timeSlots.size();
        for (int i = 0; i < listSize; i++) {
            // A fresh row is inflated for each entry with no parent, then attached to lnrLytSlots
            // below.
            View slotRowLayout = LayoutInflater.from(this).inflate(R.layout.layout_new_time_slot, null);
            NewAddClinicActivity.TimeSlotViewHolder holder = new NewAddClinicActivity.TimeSlotViewHolder(slotRowLayout);
            holder.txtVwDays.setText(timeSlots.get(i));
            // INVISIBLE hides the delete icon but keeps its space, so slots cannot be removed from
            // this screen.
            holder.imageVwDelete.setVisibility(View.INVISIBLE);
            lnrLytSlots.addView(slotRowLayout);
        }
    }
    //endregion
}
