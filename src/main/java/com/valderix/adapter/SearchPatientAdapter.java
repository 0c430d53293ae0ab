/*
 * Fills a list of patient search results, one row per PatientSRO held by the ArrayAdapter. Each
 * row shows name, gender, mobile and ID text, a profile picture loaded with Picasso, and a payment
 * line. Rows are recycled through a ViewHolder kept in the view's tag. The ImageView's own tag
 * records whether the row is waiting on a remote picture, so that a late image load can tell the
 * row has been reused.
 */
package com.valderix.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.valderix.bo.PatientSRO;
import com.valderix.im4a.R;
import com.valderix.im4a.utils.RavenUtils;
import com.valderix.utils.StringUtils;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

public class SearchPatientAdapter extends ArrayAdapter<PatientSRO> {

    /**
     * The simple_list_item_1 layout given to ArrayAdapter is not used for drawing, because getView
     * always inflates layout_search_patient_item itself.
     */
    public SearchPatientAdapter(Context context) {
        super(context, android.R.layout.simple_list_item_1);
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        // findViewById runs only when a row is first inflated; recycled rows get their cached
        // holder back from the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.layout_search_patient_item, parent, false);
            holder = new ViewHolder();
            holder.tvPatientName = (TextView) convertView.findViewById(R.id.tvPatientName);
            holder.tvPatientGender = (TextView) convertView.findViewById(R.id.tvPatientGender);
            holder.tvPatientMobileNo = (TextView) convertView.findViewById(R.id.tvPatientMobileNo);
            holder.tvPatientID = (TextView) convertView.findViewById(R.id.tvPatientID);
            holder.ivPatientImage = (ImageView) convertView.findViewById(R.id.ivPatientImage);
            holder.tvPaymentDueLabel = (TextView) convertView.findViewById(R.id.tvPaymentDueLabel);
            holder.tvPaymentDue = (TextView) convertView.findViewById(R.id.tvPaymentDue);
            convertView.setTag(holder);
        } else
            holder = (ViewHolder) convertView.getTag();

        PatientSRO item = getItem(position);
        // A null item returns the view untouched, so a recycled row would keep the previous
        // patient's content.
        if (item != null) {
            if (StringUtils.isNotEmpty(item.getName()))
                holder.tvPatientName.setText(item.getName());
            else holder.tvPatientName.setText("");
            if (StringUtils.isNotEmpty(item.getGender()))
                holder.tvPatientGender.setText(item.getGender());
            else holder.tvPatientGender.setText("");
            // When the mobile number is empty the field is hidden, not just blanked, so the row
            // closes up.
            if (StringUtils.isNotEmpty(item.getMobile())) {
                holder.tvPatientMobileNo.setVisibility(View.VISIBLE);
                holder.tvPatientMobileNo.setText(item.getMobile());
            } else holder.tvPatientMobileNo.setVisibility(View.GONE);
            if (StringUtils.isNotEmpty(item.getId()))
                holder.tvPatientID.setText("(ID:" + item.getCId() + ")");
            else holder.tvPatientID.setText("");
            // Tag "url" marks this row as waiting on a remote picture. The else branch sets "" so
            // that a pending load for an earlier patient can see the row has changed.
            if (StringUtils.isNotEmpty(item.getProfilePic())) {
                holder.ivPatientImage.setTag("url");

                // The URL is built from the ImageView's layout width and height, while the decoded
                // bitmap is still resized to 100 by 100.
                String url = RavenUtils.getCustomImageUrl(item.getProfilePic(), holder.ivPatientImage.getLayoutParams().width, holder.ivPatientImage.getLayoutParams().height);

                RequestCreator requestCreator = Picasso.with(getContext()).load(url);
                requestCreator.resize(100, 100);
                requestCreator.placeholder(R.drawable.ic_profile);
                requestCreator.into(holder.ivPatientImage, new Callback() {
                    @Override
                    public void onSuccess() {
                        // If the row has meanwhile been bound to a patient with no picture (tag
                        // ""), the placeholder is put back over the image that just arrived.
                        String tag = holder.ivPatientImage.getTag().toString();
                        if (TextUtils.isEmpty(tag)) {
                            holder.ivPatientImage.setImageResource(R.drawable.ic_profile);
                        }
                    }

                    @Override
                    public void onError() {

                    }
                });

            } else {
                holder.ivPatientImage.setTag("");
                holder.ivPatientImage.setImageResource(R.drawable.ic_profile);
            }

            // The sign of the balance picks the display. For example, -250 shows the credit label
            // and "250" in green, 0 shows the no-balance label with an empty amount, and 400 shows
            // the balance-due label and "400" in red.
            int balanceDue = item.getPaymentDue();

            if (balanceDue < 0) {
                holder.tvPaymentDue.setTextColor(getContext().getResources().getColor(R.color.green));
                holder.tvPaymentDueLabel.setText(getContext().getResources().getString(R.string.string_credit));
                holder.tvPaymentDue.setText(Math.abs(balanceDue) + "");
            } else if (balanceDue == 0) {
                holder.tvPaymentDueLabel.setText(getContext().getResources().getString(R.string.string_no_balance_due));
                holder.tvPaymentDue.setText("");
            } else if (balanceDue > 0) {
                holder.tvPaymentDue.setTextColor(getContext().getResources().getColor(com.valderix.network.R.color.red));
                holder.tvPaymentDueLabel.setText(getContext().getResources().getString(R.string.string_balance_due));
                holder.tvPaymentDue.setText(balanceDue + "");
            }
        }
        return convertView;
    }

    /**
     * Caches a row's child views so that binding a recycled row needs no further lookups.
     */
    static class ViewHolder {
        private TextView tvPatientName;
        private TextView tvPatientGender;
        private TextView tvPatientMobileNo;
        private TextView tvPatientID;
        private ImageView ivPatientImage;
        private TextView tvPaymentDueLabel;
        private TextView tvPaymentDue;
    }

}
