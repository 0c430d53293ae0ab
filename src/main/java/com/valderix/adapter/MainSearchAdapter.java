/*
 * Lists patient search results in rows that can slide sideways, each showing a balance-due summary
 * and opening the patient detail screen when tapped, and filters them by name. The list passed to
 * the constructor is both what the adapter shows and what filtering rewrites. A snapshot copied at
 * construction is what gets searched, and the shown list is cleared and refilled in place, so the
 * caller's list changes too. Each row's slide control reports screen changes back to the
 * SlideListView, and getView asks that list view which row is open so recycled rows restore or
 * reset their slide position.
 */
package com.valderix.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valderix.activity.PatientDetailActivity;
import com.valderix.bo.PatientSRO;
import com.valderix.control.SlideListView;
import com.valderix.control.UserSlideControl;
import com.valderix.control.viewflipper.ViewFlinger;
import com.valderix.im4a.R;
import com.valderix.im4a.widget.AvatarView;

import java.util.ArrayList;
import java.util.List;

public class MainSearchAdapter extends BaseAdapter implements Filterable {

    private Context mContext;
    private SlideListView mListViewPatients;
    /**
     * This is the shown list and the same object the caller passed; the filter empties and refills
     * it.
     */
    private List<PatientSRO> mListPatients;
    /**
     * Snapshot of the list as it was at construction. Filtering always searches this, so later
     * changes the caller makes to its list are not seen by the filter.
     */
    private ArrayList<PatientSRO> mListCopyPatients;
    private LayoutInflater inflator;

    public MainSearchAdapter(Context context, List<PatientSRO> listPatients, SlideListView listViewPatients) {
        super();
        mContext = context;
        mListPatients = listPatients;
        mListCopyPatients = new ArrayList<>();
        mListCopyPatients.addAll(listPatients);
        mListViewPatients = listViewPatients;
        inflator = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return mListPatients.size();
    }

    @Override
    public PatientSRO getItem(int position) {
        return mListPatients.get(position);
    }

    /**
     * The row position doubles as the id, so ids shift whenever a filter changes the list.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View covertView, ViewGroup parent) {
        ViewHolder holder = new ViewHolder();
        if (covertView == null) {
            covertView = inflator.inflate(R.layout.app_main_search_patient_item, null);
            holder.tvName = (TextView) covertView.findViewById(R.id.search_list_item_patient_name);
            holder.tvProfileInfo = (TextView) covertView.findViewById(R.id.search_list_item_age);
            holder.tvNumber = (TextView) covertView.findViewById(R.id.search_list_item_patient_number);
            holder.flinger = (UserSlideControl) covertView.findViewById(R.id.mainsearch_lv_flipper_search_userslidecontrl);
            holder.rlConatiner = (RelativeLayout) covertView.findViewById(R.id.main_search_lv_search_item);
            holder.tvPaymentDueLabel = (TextView) covertView.findViewById(R.id.search_list_item_patient_account_text);
            holder.tvPaymentDue = (TextView) covertView.findViewById(R.id.search_list_item_patient_account);
            // The listener is attached once per inflated view. onScreenChanged reports the row
            // position that getView sets on the flinger at each bind.
            holder.flinger.setOnScreenChangeListener(new ViewFlinger.OnScreenChangeListener() {
                @Override
                public void onScreenChanging(View newScreen, int newScreenIndex) {}

                @Override
                public void onScreenChanged(View newScreen, int newScreenIndex, int posInListView) {
                    mListViewPatients.itemChanged(newScreenIndex, posInListView);
                }
            }, false);
            holder.ivProfilePic = (AvatarView) covertView.findViewById(R.id.patient_listview_item_patient_image);
            // The click handler is also attached only once, so it reads the patient id from the
            // container's tag at click time instead of holding on to one patient. getView
            // refreshes that tag on every bind.
            holder.rlConatiner.setOnClickListener(v -> {
                Intent intent = new Intent(mContext, PatientDetailActivity.class);
                intent.putExtra("patientId", String.valueOf(v.getTag()));
                mContext.startActivity(intent);
            });
            covertView.setTag(holder);
        } else {
            holder = (ViewHolder) covertView.getTag();
        }
        // Because rows are recycled, the slide state must be set on every bind. The row the list
        // view marks as open is moved to the screen for its slide direction, and every other row
        // goes back to screen 1, so a reused view never shows another patient slid open.
        holder.flinger.setPositionInListView(position);
        if (mListViewPatients.getCurrentOpenInedex() == position) {
            holder.flinger.setCurrentScreenNow(mListViewPatients.getSlideDirection(), false);
        } else {
            holder.flinger.setCurrentScreenNow(1, false);
        }
        PatientSRO patientSRO = getItem(position);
        holder.flinger.setPatientSRO(patientSRO);
        holder.rlConatiner.setTag(patientSRO.getId());
        holder.tvName.setText(patientSRO.getFormattedName(mContext));
        holder.tvNumber.setText(patientSRO.getMobile());

        // A negative value is shown as a credit in green with the sign dropped; for example, -250
        // shows the credit label and "250". Zero shows the all-paid label with an empty amount,
        // and a positive value shows in red under the due label.
        int balanceDue = patientSRO.getPaymentDue();
        if (balanceDue < 0) {
            holder.tvPaymentDue.setTextColor(mContext.getResources().getColor(R.color.green));
            holder.tvPaymentDueLabel.setText(mContext.getResources().getString(R.string.due_balance_credit));
            holder.tvPaymentDue.setText("" + Math.abs(balanceDue));
        } else if (balanceDue == 0) {
            holder.tvPaymentDueLabel.setText(mContext.getResources().getString(R.string.all_dues_paid));
            holder.tvPaymentDue.setText("");
        } else if (balanceDue > 0) {
            holder.tvPaymentDue.setTextColor(mContext.getResources().getColor(com.valderix.network.R.color.red));
            holder.tvPaymentDueLabel.setText(mContext.getResources().getString(R.string.due_balance));
            holder.tvPaymentDue.setText("" + balanceDue);
        }
        holder.tvProfileInfo.setText(patientSRO.getFormattedProfileInfo());
        // Clearing the drawable when there is no picture URL keeps a recycled row from showing the
        // previous patient's photo.
        if (!TextUtils.isEmpty(patientSRO.getProfilePic())) {
            holder.ivProfilePic.loadImageFromUrl(patientSRO.getProfilePic());
        } else {
            holder.ivProfilePic.setImageDrawable(null);
        }
        return covertView;
    }

    @Override
    public Filter getFilter() {
        return filter;
    }

    /**
     * One Filter instance is shared by every getFilter call. As with any Android Filter,
     * performFiltering runs on a worker thread and publishResults runs on the UI thread.
     */
    private Filter filter = new Filter() {

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            final FilterResults results = new FilterResults();
            final ArrayList<PatientSRO> filteredList = new ArrayList<>();
            // Names are matched against the snapshot as a case-insensitive substring, so "an"
            // matches both "Anita" and "Susan". A null or empty constraint returns the whole
            // snapshot, which restores the full list.
            if (constraint != null && constraint.toString().length() > 0) {
                for (int i = 0; i < mListCopyPatients.size(); i++) {
                    PatientSRO contact = mListCopyPatients.get(i);
                    if (contact.getName().toLowerCase()
                            .contains(constraint.toString().toLowerCase())) {
                        filteredList.add(contact);
                    }
                }
                results.values = filteredList;
                results.count = filteredList.size();
            } else {
                results.values = mListCopyPatients;
                results.count = mListCopyPatients.size();
            }
            return results;
        }

        @SuppressWarnings("unchecked")
        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // The shown list's content is replaced in place before notifying, so getCount and
            // getItem already see the new content when the views redraw.
            mListPatients.clear();
            mListPatients.addAll((ArrayList<PatientSRO>) results.values);
            notifyDataSetChanged();
        }
    };

    class ViewHolder {
        UserSlideControl flinger;
        RelativeLayout rlConatiner;
        TextView tvName;
        TextView tvNumber;
        TextView tvProfileInfo;
        TextView tvPaymentDueLabel;
        TextView tvPaymentDue;
        AvatarView ivProfilePic;
    }
}
