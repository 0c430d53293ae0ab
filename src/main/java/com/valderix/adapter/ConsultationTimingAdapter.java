/*
 * Lists editable video-consultation availability slots in a RecyclerView, one row per
 * VideoAvailabilitiesBean with seven weekday checkboxes, start and end times and a remove icon.
 * Edits go straight back into the beans. The checkboxes keep bean.list as day codes from "0" for
 * Sunday to "6" for Saturday, the time pickers set startTime and endTime, and the cancel icon
 * drops the bean from the adapter's list. bean.list is seeded from the comma-separated dayOfWeeks
 * text once per bean instance, tracked in parsedBeans, so later rebinds keep the user's edits.
 * getItems returns the live list, so callers read the edited beans from it.
 */
package com.valderix.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.valderix.R;
import com.valderix.data.response.GetOnlineConsultationResponse.DataBean.VideoAvailabilitiesBean;
import com.valderix.im4a.widget.CustomFontTextView;
import com.valderix.utils.DialogStringPicker;
import com.valderix.utils.Utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Set;

public class ConsultationTimingAdapter extends RecyclerView.Adapter<ConsultationTimingAdapter.ViewHolder> {

    /**
     * Owned by the adapter; addItems copies elements in, but getItems hands out this same list, so
     * changes made through it are not announced to the view.
     */
    private ArrayList<VideoAvailabilitiesBean> beans;

    // Beans whose dayOfWeeks has already been read into bean.list.
    private final Set<VideoAvailabilitiesBean> parsedBeans =
            Collections.newSetFromMap(new IdentityHashMap<VideoAvailabilitiesBean, Boolean>());

    public ConsultationTimingAdapter() {
        beans = new ArrayList<>();
    }

    /**
     * Appends listBeans, emptying the list first when shouldClearList is true, then redraws all
     * rows. parsedBeans is not cleared, so a bean instance added again keeps its edited bean.list
     * rather than being reparsed.
     */
    public void addItems(ArrayList<VideoAvailabilitiesBean> listBeans, boolean shouldClearList) {
        if (shouldClearList) {
            beans.clear();
        }
        beans.addAll(listBeans);
        notifyDataSetChanged();
    }

    /**
     * Adds one bean at the end; notifyDataSetChanged rebinds every visible row, not only the new
     * one.
     */
    public void addItem(VideoAvailabilitiesBean videoAvailabilitiesBean) {
        beans.add(videoAvailabilitiesBean);
        notifyDataSetChanged();
    }

    public ArrayList<VideoAvailabilitiesBean> getItems() {
        return beans;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.raw_consultation_timing, parent, false);
        return new ViewHolder(view, parent.getContext());
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        VideoAvailabilitiesBean bean = beans.get(position);
        viewHolder.loadDataIntoUI(bean);
    }

    @Override
    public int getItemCount() {
        return beans.size();
    }

    /**
     * Non-static so the cancel handler can reach beans and the adapter's notify methods. The
     * holder itself is the change listener for all seven checkboxes.
     */
    class ViewHolder extends RecyclerView.ViewHolder implements CompoundButton.OnCheckedChangeListener {

        CheckBox checkboxMonday;

        CheckBox checkboxTuesday;

        CheckBox checkboxWednesday;

        CheckBox checkboxThursday;

        CheckBox checkboxFriday;

        CheckBox checkboxSaturday;

        CheckBox checkboxSunday;

        CustomFontTextView txtStartTime;

        CustomFontTextView txtEndTime;

        CustomFontTextView txtSlotDuration;

        ImageView imgVwCancel;

        /**
         * Replaced on each bind, so checkbox callbacks always edit the bean the row shows now.
         */
        VideoAvailabilitiesBean bean;

        // True while loadDataIntoUI sets the checkboxes, so those changes leave bean.list alone.
        boolean binding;

        View view;
        Context context;

        ViewHolder(View itemView, Context context) {
            super(itemView);
            this.view = itemView;
            this.context = context;
            ButterKnife.bind(this, view);
        }

        private void loadDataIntoUI(VideoAvailabilitiesBean bean) {
            // Set before any checkbox changes, so listeners attached on an earlier bind read the
            // current bean.
            this.bean = bean;
            // Stays true until every checkbox is set, so the setChecked(false) calls below cannot
            // strip days out of bean.list through onCheckedChanged.
            binding = true;

            // Clear checkbox selection first.
            checkboxSunday.setChecked(false);
            checkboxMonday.setChecked(false);
            checkboxTuesday.setChecked(false);
            checkboxWednesday.setChecked(false);
            checkboxThursday.setChecked(false);
            checkboxFriday.setChecked(false);
            checkboxSaturday.setChecked(false);

            String dayOfWeeks = bean.dayOfWeeks;
            // parsedBeans.add returns false for a bean already seen, so the text is parsed once
            // per instance. For example, dayOfWeeks "1,3" gives ["1","3"] and ticks Monday and
            // Wednesday. With null or empty text nothing is recorded, and bean.list is shown as it
            // stands.
            if (dayOfWeeks != null && !dayOfWeeks.isEmpty() && parsedBeans.add(bean)) {
                // bean.list must be non-null. When dayOfWeeks has text, bean.list is rebuilt from
                // it on the first bind of that bean.
                bean.list.clear();
                // split keeps surrounding spaces, so "1, 3" yields " 3", which matches no case
                // below and ticks no box.
                bean.list.addAll(Arrays.asList(bean.dayOfWeeks.split(",")));
            }
            // Keys outside "0" to "6" fall through the switch unchanged; a null key would throw
            // NullPointerException in the string switch.
            for (int index = 0; index < bean.list.size(); index++) {
                String key = bean.list.get(index);
                switch (key) {
                    case "0":
                        checkboxSunday.setChecked(true);
                        break;
                    case "1":
                        checkboxMonday.setChecked(true);
                        break;
                    case "2":
                        checkboxTuesday.setChecked(true);
                        break;
                    case "3":
                        checkboxWednesday.setChecked(true);
                        break;
                    case "4":
                        checkboxThursday.setChecked(true);
                        break;
                    case "5":
                        checkboxFriday.setChecked(true);
                        break;
                    case "6":
                        checkboxSaturday.setChecked(true);
                        break;
                }
            }

            // Cleared before the listeners are attached below; from here on, taps by the user
            // update bean.list.
            binding = false;

            // An empty startTime only shows 07:00AM; bean.startTime stays empty until the user
            // picks a time.
            if (!TextUtils.isEmpty(bean.startTime)) {
                txtStartTime.setText(bean.startTime);
            } else {
                txtStartTime.setText("07:00AM");
            }

            // Same rule for the end: 10:00PM is shown, and bean.endTime stays empty until a pick.
            if (!TextUtils.isEmpty(bean.endTime)) {
                txtEndTime.setText(bean.endTime);
            } else {
                txtEndTime.setText("10:00PM");
            }

            // Listeners are replaced on every bind. Each picker callback captures this bind's bean
            // parameter and writes the chosen value to both the bean and the label.
            txtStartTime.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    DialogStringPicker picker = new DialogStringPicker(context,
                            Utils.ONLINE_CONSULTATION_TIMING_ARRAY,
                            value -> {
                                bean.startTime = value;
                                txtStartTime.setText(value);
                            }, "Select start time", txtStartTime.getText().toString().trim());
                    picker.show();
                }
            });

            txtEndTime.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    DialogStringPicker picker = new DialogStringPicker(context,
                            Utils.ONLINE_CONSULTATION_TIMING_ARRAY,
                            value -> {
                                bean.endTime = value;
                                txtEndTime.setText(value);
                            }, "Select end time", txtEndTime.getText().toString().trim());
                    picker.show();
                }
            });

            imgVwCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Removes this row's bean and animates only this row out instead of redrawing
                    // the list; parsedBeans still holds the removed bean.
                    beans.remove(getAdapterPosition());
                    notifyItemRemoved(getAdapterPosition());
                }
            });

            // Attached after the checkboxes are set, so the first bind's setChecked calls fire no
            // callback; on later binds, the binding flag covers them.
            checkboxSunday.setOnCheckedChangeListener(this);
            checkboxMonday.setOnCheckedChangeListener(this);
            checkboxTuesday.setOnCheckedChangeListener(this);
            checkboxWednesday.setOnCheckedChangeListener(this);
            checkboxThursday.setOnCheckedChangeListener(this);
            checkboxFriday.setOnCheckedChangeListener(this);
            checkboxSaturday.setOnCheckedChangeListener(this);
        }

        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
            if (binding) return;
            // Matches the sender by view id. Each branch adds its code only if absent and removes
            // it on uncheck, and List.remove drops only the first equal string. For example,
            // dayOfWeeks "1,1" gives ["1","1"]; unchecking Monday leaves one "1", so the next bind
            // ticks Monday again.
            if (compoundButton.getId() == checkboxSunday.getId()) {
                // Sunday
                if (isChecked) {
                    if (!checkIfListContainTheElement("0")) {
                        bean.list.add("0");
                    }
                } else {
                    bean.list.remove("0");
                }
            } else if (compoundButton.getId() == checkboxMonday.getId()) {
                // Monday
                if (isChecked) {
                    if (!checkIfListContainTheElement("1")) {
                        bean.list.add("1");
                    }
                } else {
                    bean.list.remove("1");
                }
            } else if (compoundButton.getId() == checkboxTuesday.getId()) {
                // Tuesday
                if (isChecked) {
                    if (!checkIfListContainTheElement("2")) {
                        bean.list.add("2");
                    }
                } else {
                    bean.list.remove("2");
                }
            } else if (compoundButton.getId() == checkboxWednesday.getId()) {
                // Wednesday
                if (isChecked) {
                    if (!checkIfListContainTheElement("3")) {
                        bean.list.add("3");
                    }
                } else {
                    bean.list.remove("3");
                }
            } else if (compoundButton.getId() == checkboxThursday.getId()) {
                // Thursday
                if (isChecked) {
                    if (!checkIfListContainTheElement("4")) {
                        bean.list.add("4");
                    }
                } else {
                    bean.list.remove("4");
                }
            } else if (compoundButton.getId() == checkboxFriday.getId()) {
                // Friday
                if (isChecked) {
                    if (!checkIfListContainTheElement("5")) {
                        bean.list.add("5");
                    }
                } else {
                    bean.list.remove("5");
                }
            } else if (compoundButton.getId() == checkboxSaturday.getId()) {
                // Saturday
                if (isChecked) {
                    if (!checkIfListContainTheElement("6")) {
                        bean.list.add("6");
                    }
                } else {
                    bean.list.remove("6");
                }
            }
        }

        /**
         * Returns false for a null bean, a null or empty list, or no match. The caller then adds
         * to bean.list, which needs it non-null. equalsIgnoreCase acts as equals for these digit
         * codes.
         */
        private boolean checkIfListContainTheElement(String key) {
            boolean result = false;
            if (bean == null) return result;
            if (bean.list == null || bean.list.isEmpty()) return result;

            for (String checkKey : bean.list) {
                if (checkKey.equalsIgnoreCase(key)) {
                    result = true;
                    break;
                }
            }
            return result;
        }
    }
}
