/*
 * Shows a mixed list of medicine groups and single medicines, one text row each, with an icon that
 * tells them apart, and filters both kinds by medicine name. The list passed in is the
 * ArrayAdapter's backing list and is also held as mListMedicine. The filter's clear-and-refill of
 * that list therefore changes what getItem and getCount return, while the search itself always
 * runs over a copy taken at construction. getItemViewType decides for each item whether getView
 * treats it as a group or as a single medicine.
 */
package com.valderix.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import com.valderix.bo.MedicineBase;
import com.valderix.bo.MedicineGroupSRO;
import com.valderix.bo.MedicineSRO;
import com.valderix.im4a.R;

import java.util.ArrayList;
import java.util.List;

public class MedicineBaseAdapter extends ArrayAdapter<MedicineBase> {

    /**
     * Snapshot of the items at construction; every filter pass searches this copy.
     */
    private List<MedicineBase> mListMedicineCopy = new ArrayList<>();
    private List<MedicineBase> mListMedicine;

    public MedicineBaseAdapter(Context context, List<MedicineBase> listMedicine) {
        super(context, android.R.layout.simple_list_item_1, listMedicine);
        mListMedicineCopy.addAll(listMedicine);
        mListMedicine = listMedicine;
    }

    @Override
    public Filter getFilter() {
        // A new Filter is returned on each call, replacing the ArrayAdapter's built-in filter.
        // Every instance reads the same snapshot and writes to the same backing list.
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                final FilterResults results = new FilterResults();
                final ArrayList<MedicineBase> filteredList = new ArrayList<>();
                if (constraint != null && constraint.toString().length() > 0) {
                    for (int i = 0; i < mListMedicineCopy.size(); i++) {
                        MedicineBase contact = mListMedicineCopy.get(i);
                        // Items that are neither a group nor a single medicine keep this empty
                        // name, so they never match a non-empty constraint. They stay out of the
                        // list until the constraint is cleared.
                        String name = "";
                        if (contact instanceof MedicineGroupSRO) {
                            MedicineGroupSRO medicineGroupSRO = (MedicineGroupSRO) contact;
                            name = medicineGroupSRO.getMedicineName();
                        }
                        else if (contact instanceof MedicineSRO) {
                            MedicineSRO medicineSRO = (MedicineSRO) contact;
                            name = medicineSRO.getMedicineName();
                        }
                        // The match is a case-insensitive substring, so "para" matches
                        // "Paracetamol".
                        if (name.toLowerCase().contains(constraint.toString().toLowerCase())) {
                            filteredList.add(contact);
                        }
                    }
                    results.values = filteredList;
                    results.count = filteredList.size();
                } else {
                    results.values = mListMedicineCopy;
                    results.count = mListMedicineCopy.size();
                }
                return results;
            }

            @SuppressWarnings("unchecked")
            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                mListMedicine.clear();
                mListMedicine.addAll((ArrayList<MedicineBase>) results.values);
                notifyDataSetChanged();
            }
        };
    }

    /**
     * Two view types keep recycled group rows and medicine rows in separate pools, even though
     * both use the same row layout.
     */
    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        MedicineBase medicineBase = getItem(position);
        // Type 0 is a group and everything else is type 1. getView casts type 1 to MedicineSRO, so
        // every non-group item is expected to be a single medicine.
        if (medicineBase instanceof MedicineGroupSRO)
            return 0;
        else
            return 1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The base ArrayAdapter inflates or reuses the simple list row. Its default text is
        // overwritten below with the medicine name, and the drawable padding of 8 is in pixels.
        View view = super.getView(position, convertView, parent);
        TextView textView = (TextView) view.findViewById(android.R.id.text1);
        textView.setCompoundDrawablePadding(8);
        if (getItemViewType(position) == 0) {
            MedicineGroupSRO medicineGroupSRO = (MedicineGroupSRO) getItem(position);
            textView.setText(medicineGroupSRO.getMedicineName());
            textView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.medicine_group_dark, 0, 0, 0);
            // The item is stored as the text view's tag so a click handler can read the chosen
            // object back from the view.
            textView.setTag(medicineGroupSRO);
        }
        else {
            MedicineSRO medicineSearchSRO = (MedicineSRO) getItem(position);
            textView.setText(medicineSearchSRO.getMedicineName());
            textView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.medicine_dark, 0, 0, 0);
            textView.setTag(medicineSearchSRO);
        }
        return view;
    }
}
