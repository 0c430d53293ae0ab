/*
 * Shows FilterTags entries in an AdapterView, one row per entry. Each row has the entry's filter
 * text, an icon chosen from that text, and a red-tinted background when checked. Inflated rows are
 * recycled, and their holder is kept in the view's tag. The list is held by reference, so changes
 * made by the caller appear after notifyDataSetChanged.
 */
package com.valderix.adapter;

import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.valderix.bo.FilterTags;
import com.valderix.im4a.R;
import com.valderix.im4a.widget.CustomFontTextView;

import java.util.List;

public class FilterTagAdapter extends BaseAdapter {
    private final List<FilterTags> stringList;

    public FilterTagAdapter(List<FilterTags> stringList) {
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
        FilterTagHolder holder;
        // A row is inflated only when no recycled view is offered; a recycled row yields the
        // holder stored in its tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_private_filter_tag, parent, false);
            holder = new FilterTagHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (FilterTagHolder) convertView.getTag();
        }
        holder.txtVwTag.setText(stringList.get(position).filter);
        setPrivateConversationTag(stringList.get(position).filter, holder.imageVwTag);

        // A color is set in both cases, since a reused row would otherwise keep the previous
        // entry's background.
        if (stringList.get(position).checked) {
            convertView.setBackgroundColor(ContextCompat.getColor(parent.getContext(), R.color.transparent_valderix_red_20));
        } else {
            convertView.setBackgroundColor(ContextCompat.getColor(parent.getContext(), android.R.color.transparent));
        }
        return convertView;
    }

    /**
     * Tests run in order, all ignoring case: exact "prepaid", exact "enquiry", then the substrings
     * "lab" and "clinic". For example, "Lab Clinic" gets the lab icon, and "Main Clinic" the
     * clinic icon. tag must be non-null.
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

    static class FilterTagHolder {

        ImageView imageVwTag;
        CustomFontTextView txtVwTag;

        /**
         * The fields are null until this bind fills them.
         */
        FilterTagHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
