/*
 * Adapter for patient search suggestions. `getView` fills a recycled or newly inflated row with
 * the patient's ID, name and, when present, phone number. The filter matches the typed text
 * against a copy of the patients taken at construction and puts the matches into the adapter's
 * displayed items. When a suggestion is picked, it is turned into text as the patient's id.
 */
package com.valderix.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.ImageView;

import com.valderix.bo.PatientSRO;
import com.valderix.im4a.widget.CustomFontTextView;
import com.valderix.network.R;

import java.util.ArrayList;
import java.util.List;

public class PatientSROAdapter extends ArrayAdapter<PatientSRO> {
    /**
     * Copy of the patients made at construction. Filtering always searches this list, so matches
     * cleared from the displayed items stay searchable.
     */
    List<PatientSRO> list;

    public PatientSROAdapter(Context context, List<PatientSRO> result) {
        super(context, 0, result);
        list = new ArrayList<>(result);
    }

    @Override
    public Filter getFilter() {
        return patientFilter;
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        // `convertView` is null only when there is no row to reuse. Otherwise the old row is
        // refilled, which is why both branches of the phone check set visibility.
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.text_patient_suggestion, parent, false);
        }

        PatientSRO patientSro = getItem(position);
        if (patientSro != null) {
            ((CustomFontTextView) convertView.findViewById(R.id.txtVw_patientId)).setText("ID - " + patientSro.getId());
            ((CustomFontTextView) convertView.findViewById(R.id.txt_name)).setText(patientSro.getName());

            if (!TextUtils.isEmpty(patientSro.getMobile())) {
                ((CustomFontTextView) convertView.findViewById(R.id.txt_phone)).setText(patientSro.getMobile());
                ((CustomFontTextView) convertView.findViewById(R.id.txt_phone)).setVisibility(View.VISIBLE);
                ((ImageView) convertView.findViewById(R.id.img_phone)).setVisibility(View.VISIBLE);
            } else {
                ((CustomFontTextView) convertView.findViewById(R.id.txt_phone)).setVisibility(View.GONE);
                ((ImageView) convertView.findViewById(R.id.img_phone)).setVisibility(View.GONE);
            }
        }
        return convertView;
    }

    /**
     * Instance field initialisers run before the constructor body, so `getFilter` can return this
     * object as soon as the adapter exists.
     */
    private Filter patientFilter = new Filter() {

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();

            List<PatientSRO> listSuggestions = new ArrayList<>();

            // A null or empty query restores every patient from `list`.
            if (constraint == null || constraint.length() == 0) {
                listSuggestions.addAll(list);
            } else {
                String filterPattern = constraint.toString().toLowerCase().trim();

                for (PatientSRO customer : list) {
                    // Case-insensitive substring match on the name. For example, "ann" matches
                    // both "Annabel" and "Joanne".
                    if (customer.getName().toLowerCase().contains(filterPattern)) {
                        listSuggestions.add(customer);
                    }
                }
            }
            results.values = listSuggestions;
            results.count = listSuggestions.size();
            return results;
        }

        @Override
        public CharSequence convertResultToString(Object resultValue) {
            // A picked suggestion becomes its patient id, not its name.
            return ((PatientSRO) resultValue).getId();
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // The displayed items are replaced, but `list` is left as it is.
            clear();
            addAll((List) results.values);
            notifyDataSetChanged();
        }

    };
}
