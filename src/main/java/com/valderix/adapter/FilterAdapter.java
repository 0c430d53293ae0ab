/*
 * Lists PrivateFilter entries in an AdapterView, one row per entry. Each row shows the entry's
 * filter text, an icon picked from that text, and a tinted background when the entry is checked.
 * Rows are reused through the holder stored in each view's tag. The list is held by reference, so
 * changes made by the caller appear once notifyDataSetChanged runs.
 */
package com.valderix.adapter;

import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.valderix.bo.PrivateFilter;
import com.valderix.im4a.R;
import com.valderix.im4a.widget.CustomFontTextView;

import java.util.List;

public class FilterAdapter extends BaseAdapter {

    private final List<PrivateFilter> stringList;

    public FilterAdapter(List<PrivateFilter> stringList) {
        this.stringList = stringList;
    }

    @Override
    public int getCount() {
        return stringList.size();
    }

    @Override
    public Object getItem(int position) {
        return stringList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        FilterHolder holder;
        // A new row is inflated only when no recycled view is offered; otherwise the holder comes
        // from the tag stored here.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_private_filter_tag, parent, false);
            holder = new FilterHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (FilterHolder) convertView.getTag();
        }
        holder.txtVwTag.setText(stringList.get(position).filter);
        setPrivateConversationTag(stringList.get(position).filter, holder.imageVwTag);

        // Both branches set a color, because a recycled row keeps the background of the entry it
        // last showed.
        if (stringList.get(position).checked) {
            convertView.setBackgroundColor(ContextCompat.getColor(parent.getContext(), R.color.transparent_valderix_red_20));
        } else {
            convertView.setBackgroundColor(ContextCompat.getColor(parent.getContext(), android.R.color.transparent));
        }
        return convertView;
    }

    /**
     * Checks run in order, all ignoring case: exact "prepaid", exact "enquiry", then the
     * substrings "lab" and "clinic". For example, "Clinic Lab" gets the lab icon because that test
     * comes first. tag must be non-null.
     */
    private void setPrivateConversationTag(String tag, ImageView imageView) {
        if (tag.equalsIgnoreCase("prepaid")) {
            imageView.setImageResource(R.drawable.rounded_prepaid_tag);
        } else if (tag.equalsIgnoreCase("enquiry")) {
            imageView.setImageResource(R.drawable.rounded_enquiry_tag);
        } else if (tag.toLowerCase().contains("lab")) {
            imageView.setImageResource(R.drawable.rounded_lab_tag);
        } else if (tag.toLowerCase().contains("clinic")) {
            imageView.setImageResource(R.drawable.rounded_clinic_tag);
        } else {
            imageView.setImageResource(R.drawable.rounded_default_tag);
        }
    }

    static class FilterHolder {

        ImageView imageVwTag;
        CustomFontTextView txtVwTag;

        /**
         * The fields stay null until bind fills them from the row view.
         */
        FilterHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
