/*
 * Lets the user edit a list of availability rows, each made of seven day check boxes and from and
 * to times picked from popup lists. On creation, rows are rebuilt from a list passed under
 * CLINIC_AVAILABILITY or a single blank row is shown; tapping txtVwEmpty appends more rows, and
 * each row except the one added first can remove itself. Every row's ViewHolder is stored as the
 * row view's tag, and the continue handler reads it back to turn rows into DTOs whose days are
 * comma-joined indices 0 (Sunday) to 6 (Saturday). The list is returned as the activity result;
 * the cross icon calls onBackPressed.
 */
package com.valderix.network.onboarding.clinic;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListPopupWindow;
import android.widget.ScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valderix.im4a.widget.BaselineGridTextView;
import com.valderix.im4a.widget.CustomFontTextView;
import com.valderix.im4a.widget.button.CircularProgressButton;
import com.valderix.network.BaseActivity;
import com.valderix.network.R;
import com.valderix.network.data.request.AddClinicRequest;
import com.valderix.network.di.component.MainComponent;

import java.util.ArrayList;
import java.util.List;

public class ClinicAvailabilityActivity extends BaseActivity {

    /**
     * Tapping it appends a new blank row; its bottom edge is also the scroll target after adding.
     */
    @BindView(R.id.txtVw_empty)
    CustomFontTextView txtVwEmpty;
    @BindView(R.id.txtVw_title)
    BaselineGridTextView txtVwTitle;
    /**
     * Container of the row views; every child is an inflated row whose tag holds its ViewHolder,
     * and onButtonContinueClicked depends on that tag.
     */
    @BindView(R.id.lnrLyt_availability)
    LinearLayout lnrLytAvailability;
    @BindView(R.id.scrollVw_availability)
    ScrollView scrollVwAvailability;
    @BindView(R.id.button_continue)
    CircularProgressButton buttonContinue;
    @BindView(R.id.imageView_cross)
    ImageView imageViewCross;

    @Override
    public void initializePresenter() {

    }

    @Override
    public void injectComponent(MainComponent mainComponent) {

    }

    @Override
    protected int getMainLayout() {
        return R.layout.activity_clinic_availability;
    }

    /**
     * One row's views, bound by ButterKnife from the row root, plus per-row adapters for the two
     * time popups.
     */
    static class ViewHolder {
        @BindView(R.id.constraint_main)
        ConstraintLayout constraintMain;

        @BindView(R.id.chk_sunday)
        CheckBox chkSunday;
        @BindView(R.id.chk_monday)
        CheckBox chkMonday;
        @BindView(R.id.chk_Tuesday)
        CheckBox chkTuesday;
        @BindView(R.id.chk_wednesday)
        CheckBox chkWednesday;
        @BindView(R.id.chk_thursday)
        CheckBox chkThursday;
        @BindView(R.id.chk_friday)
        CheckBox chkFriday;
        @BindView(R.id.chk_saturday)
        CheckBox chkSaturday;
        @BindView(R.id.txtVw_remove)
        CustomFontTextView txtVw_remove;
        @BindView(R.id.txtVw_hintAvailability)
        CustomFontTextView txtVwHintAvailability;
        @BindView(R.id.txtVw_hintFrom)
        CustomFontTextView txtVwHintFrom;
        @BindView(R.id.txtVw_from)
        CustomFontTextView txtVwFrom;
        @BindView(R.id.txtVw_hintTo)
        CustomFontTextView txtVwHintTo;
        @BindView(R.id.txtVw_to)
        CustomFontTextView txtVwTo;
        /**
         * Separate adapter instances for the from and to popups, both built over the same time
         * array read in the constructor.
         */
        ArrayAdapter<String> fromAdapter, toAdapter;

        @OnClick(R.id.txtVw_from)
        void fromClicked(View view) {
            // A new popup is built on every click and anchored to the tapped view; picking an item
            // writes its text into txtVwFrom and closes the popup.
            ListPopupWindow listPopupWindow = new ListPopupWindow(view.getContext());
            listPopupWindow.setAnchorView(view);
            listPopupWindow.setOnItemClickListener((parent, view1, position, id) -> {
                txtVwFrom.setText(parent.getAdapter().getItem(position).toString());
                listPopupWindow.dismiss();
            });
            listPopupWindow.setAdapter(fromAdapter);
            listPopupWindow.show();
        }

        @OnClick(R.id.txtVw_to)
        void toClicked(View view) {
            // Same as fromClicked, but the choice is written to txtVwTo and the list comes from
            // toAdapter.
            ListPopupWindow listPopupWindow = new ListPopupWindow(view.getContext());
            listPopupWindow.setAnchorView(view);
            listPopupWindow.setOnItemClickListener((parent, view1, position, id) -> {
                txtVwTo.setText(parent.getAdapter().getItem(position).toString());
                listPopupWindow.dismiss();
            });
            listPopupWindow.setAdapter(toAdapter);
            listPopupWindow.show();
        }

        ViewHolder(View view, Context context) {
            // Binding comes first so the fields are set before anything uses them; the time list
            // is read from the array resource array_time_am_pm.
            ButterKnife.bind(this, view);
            final String[] time = context.getResources().getStringArray(R.array.array_time_am_pm);
            fromAdapter = new ArrayAdapter<String>(context, android.R.layout.simple_spinner_dropdown_item, time);
            toAdapter = new ArrayAdapter<String>(context, android.R.layout.simple_spinner_dropdown_item, time);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent().hasExtra("CLINIC_AVAILABILITY")) {
            //If User wants to edit than this will handle the changes
            List<AddClinicRequest.ClinicLocationRequest.UserAvailablityDTOs> userAvailablityDTOS = getIntent().getParcelableArrayListExtra("CLINIC_AVAILABILITY");
            // The extra is read under the same key that onButtonContinueClicked writes its result
            // to, so a list this screen returned earlier can be passed back in to restore the
            // rows.
            addAvailabilityIntoUI(userAvailablityDTOS);
        } else {
            //Initial view when the user is in this screen for the first time only
            inflateAvailabilityLayout();
        }
    }

    /**
     * Builds one row per DTO in list order. The container is empty when onCreate calls this, so
     * the first restored row loses its remove control and becomes the fixed row. Example: two DTOs
     * give rows labelled Availability 1 and Availability 2, each with its saved days and times.
     */
    private void addAvailabilityIntoUI(List<AddClinicRequest.ClinicLocationRequest.UserAvailablityDTOs> availablityDTOsList) {
        int counter = 0;
        for (AddClinicRequest.ClinicLocationRequest.UserAvailablityDTOs userAvailablityDTO : availablityDTOsList) {
            View view = LayoutInflater.from(ClinicAvailabilityActivity.this).inflate(R.layout.row_clinic_availability, null);
            final ViewHolder viewHolder = new ViewHolder(view, ClinicAvailabilityActivity.this);
            if (lnrLytAvailability.getChildCount() == 0) {
                viewHolder.txtVw_remove.setVisibility(View.INVISIBLE);
                viewHolder.txtVw_remove.setEnabled(false);
            }
            // dayOfWeeks is a comma-separated list of day indices; for example, "1,3" checks
            // Monday and Wednesday.
            String[] dayArray = userAvailablityDTO.dayOfWeeks.split(",");
            addDayAvailability(dayArray, viewHolder);
            viewHolder.txtVwHintAvailability.setText("Availability " + (counter + 1));
            viewHolder.txtVwFrom.setText(userAvailablityDTO.startTime);
            viewHolder.txtVwTo.setText(userAvailablityDTO.endTime);
            // Removes the remove control's direct parent from the container, so the whole row goes
            // only if that control sits directly under the row root.
            viewHolder.txtVw_remove.setOnClickListener(v -> lnrLytAvailability.removeView((View) v.getParent()));
            // The tag is how onButtonContinueClicked finds this row's ViewHolder again.
            view.setTag(viewHolder);
            lnrLytAvailability.addView(view);
            counter++;
        }
    }

    /**
     * Each token is compared against "0" to "6", with 0 as Sunday; any other token, including the
     * single empty token that an empty string splits into, checks nothing. Boxes are only ever set
     * here, never cleared.
     */
    private void addDayAvailability(String[] dayArray, ViewHolder viewHolder) {
        for (String day : dayArray) {
            if (day.equalsIgnoreCase("0")) {
                viewHolder.chkSunday.setChecked(true);
            } else if (day.equalsIgnoreCase("1")) {
                viewHolder.chkMonday.setChecked(true);
            } else if (day.equalsIgnoreCase("2")) {
                viewHolder.chkTuesday.setChecked(true);
            } else if (day.equalsIgnoreCase("3")) {
                viewHolder.chkWednesday.setChecked(true);
            } else if (day.equalsIgnoreCase("4")) {
                viewHolder.chkThursday.setChecked(true);
            } else if (day.equalsIgnoreCase("5")) {
                viewHolder.chkFriday.setChecked(true);
            } else if (day.equalsIgnoreCase("6")) {
                viewHolder.chkSaturday.setChecked(true);
            }
        }
    }


    @OnClick(R.id.imageView_cross)
    public void onImageViewCrossClicked() {
        // The close icon goes through onBackPressed, so leaving this way does not set the
        // RESULT_OK result.
        onBackPressed();
    }

    @OnClick(R.id.txtVw_empty)
    public void onTxtVwEmptyClicked() {
        inflateAvailabilityLayout();
        // Scrolls toward the bottom edge of txtVwEmpty so the area where rows are added comes into
        // view.
        scrollVwAvailability.smoothScrollTo(txtVwEmpty.getLeft(), txtVwEmpty.getBottom());
    }

    /**
     * Appends one blank row labelled with the current row count plus one; with two rows present it
     * is labelled Availability 3.
     */
    private void inflateAvailabilityLayout() {
        View view = LayoutInflater.from(ClinicAvailabilityActivity.this).inflate(R.layout.row_clinic_availability, null);
        ViewHolder viewHolder = new ViewHolder(view, ClinicAvailabilityActivity.this);
        // Only a row added to an empty container gets a hidden, disabled remove control, so once a
        // row exists the list cannot be emptied through the remove controls.
        if (lnrLytAvailability.getChildCount() == 0) {
            viewHolder.txtVw_remove.setVisibility(View.INVISIBLE);
            viewHolder.txtVw_remove.setEnabled(false);
        }
        viewHolder.txtVwHintAvailability.setText("Availability " + (lnrLytAvailability.getChildCount() + 1));
        viewHolder.txtVw_remove.setOnClickListener(v -> lnrLytAvailability.removeView((View) v.getParent()));
        view.setTag(viewHolder);
        lnrLytAvailability.addView(view);
    }

    /**
     * Walks the rows from top to bottom and builds one DTO per row. The first row with no day
     * checked shows a toast and stops the loop, and nothing is returned. With no rows at all,
     * nothing happens either.
     */
    @OnClick(R.id.button_continue)
    public void onButtonContinueClicked() {
        final int count = lnrLytAvailability.getChildCount();
        final List<AddClinicRequest.ClinicLocationRequest.UserAvailablityDTOs> userAvailablityDTOs = new ArrayList<>();
        boolean error = false;
        for (int i = 0; i < count; i++) {
            final View view = lnrLytAvailability.getChildAt(i);
            ViewHolder viewHolder = (ViewHolder) view.getTag();
            final AddClinicRequest.ClinicLocationRequest.UserAvailablityDTOs availablityDTOs = new AddClinicRequest.ClinicLocationRequest.UserAvailablityDTOs();
            List<String> daysList = new ArrayList<>();
            // Days are collected in fixed Sunday-to-Saturday order, not in the order they were
            // tapped; Monday and Friday checked give "1,5".
            if (viewHolder.chkSunday.isChecked()) {
                daysList.add("0");
            }
            if (viewHolder.chkMonday.isChecked()) {
                daysList.add("1");
            }
            if (viewHolder.chkTuesday.isChecked()) {
                daysList.add("2");
            }
            if (viewHolder.chkWednesday.isChecked()) {
                daysList.add("3");
            }
            if (viewHolder.chkThursday.isChecked()) {
                daysList.add("4");
            }
            if (viewHolder.chkFriday.isChecked()) {
                daysList.add("5");
            }
            if (viewHolder.chkSaturday.isChecked()) {
                daysList.add("6");
            }
            if (daysList.isEmpty()) {
                showToastMessage("Please select day/s");
                error = true;
                break;
            }
            // Times are copied as displayed, so a row where no time was picked carries whatever
            // text its from and to views show.
            availablityDTOs.startTime = viewHolder.txtVwFrom.getText().toString();
            availablityDTOs.endTime = viewHolder.txtVwTo.getText().toString();
            availablityDTOs.dayOfWeeks = TextUtils.join(",", daysList);
            userAvailablityDTOs.add(availablityDTOs);
        }
        // The isEmpty check covers a screen with no rows; error covers the early break, where the
        // list holds only the rows before the empty one.
        if (!error && !userAvailablityDTOs.isEmpty()) {
            Intent intent = new Intent();
            // The cast holds because the list was created as an ArrayList, and the key matches the
            // one onCreate reads.
            intent.putParcelableArrayListExtra("CLINIC_AVAILABILITY", (ArrayList<? extends Parcelable>) userAvailablityDTOs);
            // RESULT_OK with the list reaches the activity that started this one for a result, and
            // finish closes the screen.
            ClinicAvailabilityActivity.this.setResult(Activity.RESULT_OK, intent);
            finish();
        }
    }

}
