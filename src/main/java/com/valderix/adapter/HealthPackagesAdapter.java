/*
 * Shows HealthPackage items by name in two forms: a recycled row inflated from an app layout for
 * the closed view, and a plain styled TextView built on each call for the drop-down list. Both
 * paths read the item through getItem, so they show whatever list the ArrayAdapter holds at that
 * moment. The constructor passes no list, so nothing appears until items are added through the
 * ArrayAdapter's own add methods.
 */
package com.valderix.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.valderix.im4a.R;
import com.valderix.im4a.object.HealthPackage;

public class HealthPackagesAdapter extends ArrayAdapter<HealthPackage> {

    private Context mContext;
    private LayoutInflater mLayoutInflater;

    public HealthPackagesAdapter(Context context) {
        super(context, android.R.layout.simple_list_item_1);
        mContext = context;
        mLayoutInflater = LayoutInflater.from(mContext);
    }

    /**
     * The row is inflated only when no recycled view is offered, and its name TextView is cached
     * in a holder stored as the view's tag. A recycled view reuses that holder, so the tag must
     * never be replaced with anything else.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        HealthPackageHolder holder;
        if (convertView == null) {
            convertView = mLayoutInflater.inflate(R.layout.app_main_package_list_item, parent, false);
            holder = new HealthPackageHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (HealthPackageHolder) convertView.getTag();
        }
        HealthPackage HealthPackage = getItem(position);
        holder.mTxvPackageName.setText(HealthPackage.name);
        return convertView;
    }

    /**
     * A new TextView is built on every call, with no reuse of convertView. setTextSize(15) is in
     * sp, and getDimension returns pixels as a float that the int cast truncates.
     */
    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        // For the expanded area
        TextView txView = new TextView(mContext);
        HealthPackage HealthPackage = getItem(position);
        txView.setText(HealthPackage.name);
        txView.setTextColor(getContext().getResources().getColor(R.color.black_grey));
        txView.setTextSize(15);
        txView.setSingleLine(true);
        txView.setPadding((int) getContext().getResources().getDimension(R.dimen.padding_small),
                          (int) getContext().getResources().getDimension(R.dimen.padding_small),
                          (int) getContext().getResources().getDimension(R.dimen.padding_small),
                          (int) getContext().getResources().getDimension(R.dimen.padding_small));
        return txView;
    }

    static class HealthPackageHolder {
        TextView mTxvPackageName;

        HealthPackageHolder(View view) {
            mTxvPackageName = (TextView) view.findViewById(R.id.package_name);
        }
    }
}
