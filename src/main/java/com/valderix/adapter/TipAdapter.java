/*
 * Shows a list of tips with checkboxes and supports text filtering over them. tempTipList holds
 * the full set and listTips the set shown. Filtering swaps listTips for a filtered copy, and
 * getView sorts whatever is shown with TipComparator before each row is bound. A checkbox click
 * flips the tip's selected flag and adds it to, or removes it from, the caller's listSelectedTips.
 * The full list also serves as the lock shared by sorting and filtering.
 */
package com.valderix.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.valderix.im4a.R;
import com.valderix.object.TipSRO;
import com.valderix.utils.StringUtils;
import com.valderix.utils.TipComparator;

import java.util.ArrayList;
import java.util.Collections;

public class TipAdapter extends BaseAdapter implements Filterable {
    private LayoutInflater mInflater;
    /**
     * Full, unfiltered tips; filtering always reads from here, and an empty constraint restores
     * it.
     */
    private ArrayList<TipSRO> tempTipList = new ArrayList<>();
    private ArrayList<TipSRO> listTips = new ArrayList<>();
    /**
     * The caller's own list object is kept and edited in place by checkbox clicks, so the caller
     * sees selections without asking the adapter.
     */
    private ArrayList<TipSRO> listSelectedTips = new ArrayList<>();
    private TipFilter tipFilter;


    public TipAdapter(Context context, ArrayList<TipSRO> listTips, ArrayList<TipSRO> listSelectedTips) {
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.listTips = listTips;
        this.listSelectedTips = listSelectedTips;
        // At construction tempTipList and listTips are the same object, so until the first filter
        // result the sort in getView reorders the caller's list too.
        tempTipList = listTips;
    }

    @Override
    public int getCount() {
        return listTips.size();
    }

    @Override
    public Object getItem(int position) {
        return listTips.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // The lock is the full list, the same object performFiltering locks while reading it.
        synchronized (tempTipList) {
            Collections.sort(listTips, new TipComparator());
        }
        final TipSRO tip = listTips.get(position);

        ViewHolder tipHolder;
        if (convertView == null) {
            tipHolder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.layout_tip_item, null);

            tipHolder.tvTipContent = (TextView) convertView.findViewById(R.id.tvTipContent);
            tipHolder.tvTipCategory = (TextView) convertView.findViewById(R.id.tvTipCategory);
            tipHolder.tvTipSubCategory = (TextView) convertView.findViewById(R.id.tvTipSubCategory);
            tipHolder.cbTipSelector = (CheckBox) convertView.findViewById(R.id.cbTipSelector);
            convertView.setTag(tipHolder);
        } else {
            tipHolder = (ViewHolder) convertView.getTag();
            // Recycled rows have their texts blanked before the new tip is bound.
            tipHolder.tvTipCategory.setText("");
            tipHolder.tvTipContent.setText("");
            tipHolder.tvTipSubCategory.setText("");
        }

        // The checkbox carries its tip, so the click listener acts on the tip this row shows at
        // click time.
        tipHolder.cbTipSelector.setTag(tip);
        tipHolder.tvTipContent.setText(tip.getAppContent());
        if (StringUtils.isEmpty(tip.getCategory())) {
            tipHolder.tvTipCategory.setVisibility(View.GONE);
        } else {
            tipHolder.tvTipCategory.setText(tip.getCategory());
            tipHolder.tvTipCategory.setVisibility(View.VISIBLE);
        }

        if (StringUtils.isEmpty(tip.getSubCategory())) {
            tipHolder.tvTipSubCategory.setVisibility(View.GONE);
        } else {
            tipHolder.tvTipSubCategory.setText(tip.getSubCategory());
            tipHolder.tvTipSubCategory.setVisibility(View.VISIBLE);
        }
        tipHolder.cbTipSelector.setChecked(listTips.get(position).isTipSelected());
        tipHolder.cbTipSelector.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The selected flag and listSelectedTips change together: checking adds the tip
                // and unchecking removes it.
                TipSRO tip = (TipSRO) v.getTag();
                if (tip.isTipSelected()) {
                    tip.setTipSelected(false);
                    listSelectedTips.remove(tip);
                } else {
                    tip.setTipSelected(true);
                    listSelectedTips.add(tip);
                }
            }
        });
        return convertView;
    }

    @Override
    public Filter getFilter() {
        // One filter is created lazily and reused on later calls.
        if (tipFilter == null)
            tipFilter = new TipFilter();
        return tipFilter;
    }


    private class TipFilter extends Filter {
        /**
         * Android's Filter runs this off the UI thread. A tip matches when its app content or its
         * category contains the constraint, ignoring case, and null fields are skipped. For
         * example, "dia" matches a tip with category "Diabetes"; sub-category is not searched. A
         * null or empty constraint returns the full list itself, not a copy.
         */
        @SuppressLint("DefaultLocale")
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults filteredResult = new FilterResults();
            if (constraint != null && constraint.length() > 0) {
                ArrayList<TipSRO> filteredTips = new ArrayList<>();

                synchronized (tempTipList) {
                    for (TipSRO tipSRO : tempTipList) {
                        if (tipSRO.getAppContent() != null && tipSRO.getAppContent().toUpperCase().contains(constraint.toString().toUpperCase()) || tipSRO.getCategory() != null && tipSRO.getCategory().toUpperCase().contains(constraint.toString().toUpperCase())) {
                            filteredTips.add(tipSRO);
                        }
                    }
                }
                filteredResult.count = filteredTips.size();
                filteredResult.values = filteredTips;
            } else {
                filteredResult.count = tempTipList.size();
                filteredResult.values = tempTipList;
            }
            return filteredResult;
        }

        @SuppressWarnings("unchecked")
        protected void publishResults(CharSequence constraint, FilterResults filteredResults) {
            // Runs on the UI thread and replaces the shown list, which the next getView sorts
            // again.
            listTips = (ArrayList<TipSRO>) filteredResults.values;
            notifyDataSetChanged();
        }
    }

    class ViewHolder {
        TextView tvTipContent;
        TextView tvTipCategory;
        TextView tvTipSubCategory;
        CheckBox cbTipSelector;
    }
}
