/*
 * Lists clinic locations with a name (plus an optional friendly name), a phone number, a one-line
 * address and a website button. The list passed to the constructor is used directly and is never
 * modified here. Each ViewHolder copies the MyClickListener when it is created, so
 * setMyClickListener has to be called before holders are made.
 */
package com.valderix.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.valderix.R;
import com.valderix.im4a.CallBack.MyClickListener;
import com.valderix.im4a.object.ClinicLocation;
import com.valderix.im4a.widget.CustomFontTextView;

import java.util.List;

public class ClinicSROAdapter extends RecyclerView.Adapter<ClinicSROAdapter.ViewHolder> {

    private MyClickListener myClickListener;
    private List<ClinicLocation> mClinicList;

    public ClinicSROAdapter(List<ClinicLocation> clinicDataList) {
        this.mClinicList = clinicDataList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_my_clinic, parent, false);
        return new ViewHolder(convertView, myClickListener);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        ClinicLocation clinicLocationSRO = mClinicList.get(position);

        // A null entry skips all binding for that row.
        if (clinicLocationSRO != null) {
            String name = clinicLocationSRO.name;

            String friendlyName = clinicLocationSRO.friendlyName;
            String phone = TextUtils.isEmpty(clinicLocationSRO.phone) ? "" : clinicLocationSRO.phone;
            String address = TextUtils.isEmpty(clinicLocationSRO.line1) ? "" : clinicLocationSRO.line1;
            // City and state each get a leading comma and pincode a hyphen: line1 "12 Main St",
            // city "Pune", an empty state and pincode "411001" give "12 Main St,Pune-411001".
            String city = TextUtils.isEmpty(clinicLocationSRO.city) ? "" : "," + clinicLocationSRO.city;
            String state = TextUtils.isEmpty(clinicLocationSRO.state) ? "" : "," + clinicLocationSRO.state;
            String pincode = TextUtils.isEmpty(clinicLocationSRO.pincode) ? "" : "-" + clinicLocationSRO.pincode;

            // Only a null friendly name leaves the name alone; an empty one still adds the
            // "Friendly Name: " line.
            name = friendlyName != null ? name + "\n" + "Friendly Name: " + friendlyName : name;

            viewHolder.tvClinicName.setText(name);

            // Made visible first and hidden only when empty, so a reused holder never stays hidden
            // for a clinic that has a phone number.
            viewHolder.tvClinicPhone.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(phone))
                viewHolder.tvClinicPhone.setText(phone);
            else
                viewHolder.tvClinicPhone.setVisibility(View.GONE);

            String fullAddress = address + city + state + pincode;
            viewHolder.tvClinicAddress.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(fullAddress))
                viewHolder.tvClinicAddress.setText(fullAddress);
            else
                viewHolder.tvClinicAddress.setVisibility(View.GONE);

            // The website button shows only when webViewEnabled is false.
            if (!clinicLocationSRO.webViewEnabled) {
                viewHolder.btnShowOnWebsite.setVisibility(View.VISIBLE);
            } else {
                viewHolder.btnShowOnWebsite.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public long getItemId(int position) {
        // Each id must be a decimal string that fits in a long, since Long.parseLong throws
        // NumberFormatException otherwise.
        return Long.parseLong(mClinicList.get(position).id);
    }

    @Override
    public int getItemCount() {
        return mClinicList.size();
    }

    public void setMyClickListener(MyClickListener myClickListener) {
        this.myClickListener = myClickListener;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        CustomFontTextView tvClinicName;

        CustomFontTextView tvClinicPhone;

        CustomFontTextView tvClinicAddress;

        CustomFontTextView btnShowOnWebsite;

        /**
         * The listener is captured here, and the click lambda reports the holder's current adapter
         * position.
         */
        ViewHolder(View itemView, MyClickListener myClickListener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(v -> {
                if (myClickListener != null) {
                    myClickListener.onItemClick(getAdapterPosition(), v);
                }
            });
        }
    }
}
