/*
 * Backs a spinner-style dropdown of consult actions built by
 * DoctorConsultControlItem.getDoctorConsultControlItems. Each row shows the item's name in dark
 * grey when the row is enabled and light grey when it is not. The adapter's isEnabled decides both
 * selectability and colour, and it keeps the item with id 2 enabled whatever its own flag says.
 */
package com.valderix.im4a.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.valderix.im4a.R;

import java.util.ArrayList;

public class DoctorConsultControlAdapter extends BaseAdapter {

    private Context mContext;
    private ArrayList<DoctorConsultControlItem> listDoctorConsultControlItems = null;
    private LayoutInflater mInflater;

    public DoctorConsultControlAdapter(Context context, ArrayList<DoctorConsultControlItem> listDoctorConsultControlItems) {
        this.listDoctorConsultControlItems = listDoctorConsultControlItems;
        mContext = context;
        if (mInflater == null) {
            mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }
    }

    @Override
    public int getCount() {
        return listDoctorConsultControlItems.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, not the DoctorConsultControlItem, so callers must look the
        // item up in their own list.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Positions outside the list yield an empty title instead of throwing.
     */
    private String getTitle(int position) {
        return position >= 0 && position < listDoctorConsultControlItems.size()
                ? listDoctorConsultControlItems.get(position).consultControlItemName : "";
    }

    /**
     * Unlike getTitle, this indexes the list directly, so a position outside the list throws. Id 2
     * overrides the stored flag: with isRescheduleEnabled false, the "Schedule Later" item is
     * built disabled, yet this still returns true and the row stays selectable.
     */
    @Override
    public boolean isEnabled(int position) {
        DoctorConsultControlItem doctorConsultControlItem = listDoctorConsultControlItems.get(position);
        boolean isEnabled = doctorConsultControlItem.isEnabled();
        if (doctorConsultControlItem.getItemId() == 2) {
            return true;
        } else {
            return isEnabled;
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Because this reads the adapter's isEnabled, the id-2 row is always drawn in dark grey,
        // even when its stored flag is false.
        boolean isItemEnabled = isEnabled(position);
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.layout_spinner_dropdown_item, parent, false);
        }
        TextView headerTextView = (TextView) convertView.findViewById(R.id.header_text);
        View dividerView = convertView.findViewById(R.id.divider_view);
        TextView normalTextView = (TextView) convertView.findViewById(R.id.tv_spinnner_simple_item);
        if (isItemEnabled) {
            normalTextView.setTextColor(mContext.getResources().getColor(R.color.darkest_grey));
        } else {
            normalTextView.setTextColor(mContext.getResources().getColor(R.color.light_gray));
        }

        // Visibility is set on every call, so a recycled view always shows only the plain text
        // line, with the header and divider hidden.
        headerTextView.setVisibility(View.GONE);
        normalTextView.setVisibility(View.VISIBLE);
        dividerView.setVisibility(View.GONE);

        normalTextView.setText(getTitle(position));

        return convertView;
    }

    public static class DoctorConsultControlItem {

        private String consultControlItemName;
        private int itemId;
        private boolean isEnabled;

        public DoctorConsultControlItem(String consultControlItemName, int itemId,
                                        boolean isEnabled) {
            this.isEnabled = isEnabled;
            this.consultControlItemName = consultControlItemName;
            this.itemId = itemId;
        }

        public int getItemId() {
            return itemId;
        }

        public boolean isEnabled() {
            return isEnabled;
        }

        /**
         * Always returns two items in a fixed order: the call-now item with id 0, always enabled,
         * then the reschedule item with id 2. For example, (true, false) gives "Video Call Now"
         * (0, enabled) followed by "Schedule Later" (2, disabled).
         */
        public static ArrayList<DoctorConsultControlItem> getDoctorConsultControlItems(boolean isVideoCall, boolean isRescheduleEnabled) {
            ArrayList<DoctorConsultControlItem> doctorConsultControlItemArrayList = new ArrayList<>();
            DoctorConsultControlItem callNowItem = new DoctorConsultControlItem(isVideoCall ? "Video Call Now" : "Audio Call now", 0, true);
            doctorConsultControlItemArrayList.add(callNowItem);
            DoctorConsultControlItem rescheduleItem = new DoctorConsultControlItem(isRescheduleEnabled ? "Reschedule Appointment" : "Schedule Later", 2, isRescheduleEnabled);
            doctorConsultControlItemArrayList.add(rescheduleItem);
            return doctorConsultControlItemArrayList;

        }


    }

}
