/*
 * Renders drop-down suggestions for a medicine search, showing each item's display string. Items
 * whose type is "type_header" get a header layout, and all other items get the normal item layout.
 * getView inflates a fresh view on every call instead of reusing convertView. Both layouts must
 * have a CustomFontTextView as their root, because the inflated view is cast to it directly.
 */
package com.valderix.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.valderix.bo.MedicineSearchObject;
import com.valderix.im4a.R;
import com.valderix.im4a.widget.CustomFontTextView;

import java.util.ArrayList;
import java.util.List;

public class MedicineSearchAdapter extends ArrayAdapter<MedicineSearchObject> {

    List<MedicineSearchObject> list;

    public MedicineSearchAdapter(Context context, List<MedicineSearchObject> objects) {
        super(context, 0, objects);
        this.list = new ArrayList<>(objects);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MedicineSearchObject obj = getItem(position);
        // For a null item, the incoming convertView is returned unchanged.
        if (obj != null) {
            if (obj.getType().equals("type_header")){
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.app_autocompletetextview_dropdownitemheader, parent, false);
            }else{
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.app_autocompletetextview_dropdownitem, parent, false);
            }
            CustomFontTextView tv = (CustomFontTextView) convertView;
            tv.setText(obj.getDisplayString());
        }
        return convertView;
    }

}
