/*
 * Shows consultants in a BaseAdapter list, one row per ConsultantSRO with name, mobile, email and
 * share percentage. getView reuses recycled rows through a holder stored in the row's tag. It
 * fills the four text views and hides any whose text is empty.
 */
package com.valderix.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valderix.R;
import com.valderix.bo.ConsultantSRO;

import java.util.List;

public class ConsultantAdapter extends BaseAdapter {

    /**
     * Kept as passed, so the caller's list is the data source that getCount and getItem read
     * directly.
     */
    private List<ConsultantSRO> listConsultants;

    static class ConsultantViewHolder {

        TextView tvConsultantName;

        TextView tvConsultantNumber;

        TextView tvConsultantEmail;

        TextView tvConsultantShare;

        ConsultantViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public ConsultantAdapter(List<ConsultantSRO> consultants) {
        this.listConsultants = consultants;
    }

    @Override

    public int getCount() {
        return listConsultants.size();
    }

    @Override
    public ConsultantSRO getItem(int position) {
        return listConsultants.get(position);
    }

    @Override

    public long getItemId(int position) {
        // The position doubles as the id, so an id follows the row slot, not the consultant.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ConsultantViewHolder holder;
        // With no row to recycle, inflate one, bind a new holder and keep it in the tag so later
        // reuse skips the lookups.
        if (convertView == null) {
            convertView =
                    LayoutInflater.from(parent.getContext()).inflate(R.layout.raw_consultant, null);
            holder = new ConsultantViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ConsultantViewHolder) convertView.getTag();
        }

        ConsultantSRO consultant = getItem(position);

        String consultantName = consultant.getName();
        String consultantNumber = consultant.getMobile();
        String consultantEmail = consultant.getEmail();
        // The suffix is always appended, so this text is never empty and its view always ends
        // visible; a default cut of 20 gives "20% share".
        String consultantShare = consultant.getDefaultCut() + "% share";

        holder.tvConsultantName.setText(consultantName);
        holder.tvConsultantNumber.setText(consultantNumber);
        holder.tvConsultantEmail.setText(consultantEmail);
        holder.tvConsultantShare.setText(consultantShare);

        // Visibility is set on every bind because a recycled row may still carry GONE from an
        // earlier consultant.
        setTextVisibility(consultantName, holder.tvConsultantName);
        setTextVisibility(consultantNumber, holder.tvConsultantNumber);
        setTextVisibility(consultantEmail, holder.tvConsultantEmail);
        setTextVisibility(consultantShare, holder.tvConsultantShare);

        return convertView;
    }

    private void setTextVisibility(String text, TextView textView) {
        // TextUtils.isEmpty treats null and "" alike, so a missing field hides its view.
        if (TextUtils.isEmpty(text))
            textView.setVisibility(View.GONE);
        else
            textView.setVisibility(View.VISIBLE);
    }
}
