package com.valderix;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.valderix.im4a.View.RoundedImage;
import com.valderix.object.IcssSRO;
import com.valderix.utils.StringUtils;

import java.util.ArrayList;

public class ICSSAdapter extends ArrayAdapter<IcssSRO> {

    ArrayList<IcssSRO> icssList = new ArrayList<>();
    LayoutInflater inflater;
    Context mContext;
    IcssSRO icssSRO;

    public ICSSAdapter(Context context, ArrayList<IcssSRO> receivedICSSList) {
        super(context, R.layout.inner_contact, receivedICSSList);
        mContext = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        icssList = receivedICSSList;
    }

    @Override
    public View getView(int position, View covertView, ViewGroup parent) {

        // Only used for the item tag below. On reuse this tag is never updated.
        IcssSRO contactSRO = icssList.get(position);
        ViewHolder holder;
        if (covertView == null) {
            covertView = inflater.inflate(R.layout.nav_contacts, null);
            holder = new ViewHolder();

            holder.icssName = (TextView) covertView
                    .findViewById(R.id.contact_name);
            holder.icssNumber = (TextView) covertView.findViewById(R.id.contact_number);
            holder.icssEmail = (TextView) covertView.findViewById(R.id.contact_email);
            holder.icssImage = (RoundedImage) covertView.findViewById(R.id.row_user_image);
            holder.icssSelected = (CheckBox) covertView.findViewById(R.id.row_checkbox);
            covertView.setTag(holder);
            covertView.setTag(R.id.icss_item, contactSRO);

            // Final copy so the anonymous listener can capture this row's holder.
            final ViewHolder clickHolder = holder;
            covertView.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Toggling the checkbox fires its change listener, which stores the
                            // new state in the item.
                            if (clickHolder.icssSelected.isChecked()) {
                                clickHolder.icssSelected.setChecked(false);
                            } else {
                                clickHolder.icssSelected.setChecked(true);
                            }
                        }
                    }
            );

            holder.icssSelected
                    .setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

                        @Override
                        public void onCheckedChanged(CompoundButton buttonView,
                                                     boolean isChecked) {

                            // Relies on the Integer position set just before setChecked. A missing
                            // or non-Integer tag throws here.
                            int rowPosition = (Integer) buttonView.getTag();// Here we get the position that we have set for the checkbox using setTag.
                            icssList.get(rowPosition).setSelected(buttonView.isChecked()); // Store the checkbox state in the item.

                        }
                    });

        } else {
            holder = (ViewHolder) covertView.getTag();
            // Number and email are set only when their lists are non-empty, so reused rows are
            // cleared first. Otherwise the previous row's values would remain.
            holder.icssName.setText("");
            holder.icssName.setText("");
            holder.icssNumber.setText("");
            holder.icssEmail.setText("");
        }

        icssSRO = icssList.get(position);
        // Must precede setChecked, which fires the listener. The listener then writes to this
        // row's item, not the one the view last showed.
        holder.icssSelected.setTag(position);
        holder.icssName.setText(StringUtils.trim(icssSRO.getICSSName(), 25));
        holder.icssImage.setImageBitmap(icssSRO.getContactImage());
        if (icssSRO.getPhoneNumbers().size() != 0) {
            holder.icssNumber.setText(icssSRO.getPhoneNumbers().get(0));
        }
        if (icssSRO.getEmails().size() != 0) {
            holder.icssEmail.setText(icssSRO.getEmails().get(0));
        }
        // The change listener fires here and writes the same value back into the item.
        holder.icssSelected.setChecked(icssList.get(position).isSelected());

        return covertView;
    }

    public static class ViewHolder {
        TextView icssName;
        TextView icssNumber;
        TextView icssEmail;
        CheckBox icssSelected;
        RoundedImage icssImage;
    }
}
