/*
 * Shows a searchable list of patients in a RecyclerView. The adapter keeps two lists: the full
 * list and the filtered one that rows are drawn from. `PatientFilter` keeps its own copy of the
 * full list, matches a typed query against each name word and the mobile number, and copies its
 * result into the adapter's filtered list before redrawing. `replaceList` refreshes all three
 * lists together. Row taps go from `ViewHolder` to a `PatientAdapterListener` together with the
 * row's adapter position.
 */
package com.valderix.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;
import com.valderix.bo.PatientSRO;
import com.valderix.im4a.CallBack.MyClickListener;
import com.valderix.im4a.utils.RavenUtils;
import com.valderix.im4a.widget.AvatarView;
import com.valderix.im4a.widget.CustomFontTextView;
import com.valderix.network.R;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class PatientListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {
    private Context mContext;
    private PatientFilter patientFilter;
    private PatientAdapterListener myClickListener;
    /**
     * Full list, shared with the caller through the constructor. `replaceList` changes it in
     * place.
     */
    private List<PatientSRO> originalPatientLists = new ArrayList<>();
    /**
     * The list that rows are drawn from. It always holds a copy of the entries, so filtering never
     * changes the full list.
     */
    private List<PatientSRO> filteredPatientLists = new ArrayList<>();

    public PatientListAdapter(Context context, List<PatientSRO> patientLists, PatientAdapterListener listener) {
        mContext = context;
        originalPatientLists = patientLists;
        filteredPatientLists.addAll(originalPatientLists);
        myClickListener = listener;
    }

    public List<PatientSRO> getFilteredPatientLists() {
        return filteredPatientLists;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_patients_list_item, parent, false);
        // Each holder keeps the listener it was created with. A later `setOnItemClickListener`
        // only reaches holders created after that call.
        return new ViewHolder(view, myClickListener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Any exception thrown while binding is printed and ignored, which can leave the row
        // partly filled in.
        try {
            ViewHolder patientHolder = (ViewHolder) holder;
            PatientSRO patientSro = filteredPatientLists.get(position);

            SpannableString name = patientSro.getFormattedName(mContext);

            // Name and info are cleared when empty, so a recycled view does not keep old text.
            if (!TextUtils.isEmpty(name.toString())) {
                patientHolder.txtVwPatientName.setText(name);
            } else {
                patientHolder.txtVwPatientName.setText("");
            }

            if (!TextUtils.isEmpty(patientSro.getFormattedProfileInfo())) {
                patientHolder.txtVwPatientInfo.setText(patientSro.getFormattedProfileInfo());
            } else {
                patientHolder.txtVwPatientInfo.setText("");
            }
            if (!TextUtils.isEmpty(patientSro.getMobile())) {
                patientHolder.txtVwPatientNumbr.setVisibility(View.VISIBLE);
                patientHolder.txtVwPatientNumbr.setText(patientSro.getMobile());
            } else {
                // The number view is hidden instead of cleared, and it is shown again when the
                // next bound patient has a mobile number.
                patientHolder.txtVwPatientNumbr.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(patientSro.getName())) {
                // The avatar background colour depends only on the first letter. For example,
                // "maria" and "Mark" both give initial "M" and the same colour.
                String initial = patientSro.getName().substring(0, 1).toUpperCase();
                patientHolder.avatarView.setInitialsAndBackGround(initial, RavenUtils.getColorForName(mContext, initial));
            } else {
                patientHolder.avatarView.setImageResource(R.drawable.ic_default_avatar);
            }

            if (!TextUtils.isEmpty(patientSro.getProfilePic())) {
                // When a photo URL exists, the image is loaded over the initials drawn just above.
                patientHolder.avatarView.loadImageFromUrl(patientSro.getProfilePic());
            } else {
                // A recycled row drops the photo still loading for its previous patient.
                Picasso.with(mContext).cancelRequest(patientHolder.avatarView);
            }
            // Read back by the recommendation icon's click handler.
            patientHolder.allPatientsRecommendationIcon.setTag(TextUtils.isEmpty(patientSro.getDocRecoState()));

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public int getItemCount() {
        return filteredPatientLists.size();
    }

    public void setOnItemClickListener(PatientAdapterListener onItemClickListener) {
        this.myClickListener = onItemClickListener;
    }

    @Override
    public android.widget.Filter getFilter() {
        // The filter is created once and copies the full list at that moment. Later list changes
        // reach it only through `replaceList`.
        if (patientFilter == null) {
            patientFilter = new PatientFilter(this, originalPatientLists);
        }
        return patientFilter;
    }

    public void replaceList(List<PatientSRO> patientSROList) {
        // The full list is the caller's own list object, so clearing it here also clears it for
        // the caller.
        originalPatientLists.clear();
        originalPatientLists.addAll(patientSROList);

        filteredPatientLists.clear();
        filteredPatientLists.addAll(originalPatientLists);
        ((PatientFilter)getFilter()).replaceOriginalList(patientSROList);
    }

    public interface PatientAdapterListener extends MyClickListener {
        void onAdditionalInfoTapped(View v, int position);
        /**
         * `allowRecommendation` carries the Boolean tag that `onBindViewHolder` set on the icon.
         */
        void onRecommendationTapped(boolean allowRecommendation, int position);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivAdditionalPatientOptions) ImageView ivAdditionalPatientOptions;
        @BindView(R.id.all_patients_recommendation_icon) ImageView allPatientsRecommendationIcon;
        @BindView(R.id.txtVw_patientName) CustomFontTextView txtVwPatientName;
        @BindView(R.id.txtVw_patientInfo) CustomFontTextView txtVwPatientInfo;
        @BindView(R.id.txtVw_patientNumber) CustomFontTextView txtVwPatientNumbr;
        @BindView(R.id.avtar_view) AvatarView avatarView;

        private final PatientAdapterListener myClickListener;

        @OnClick(R.id.all_patients_recommendation_icon)
        public void onRecommendClicked(View v) {
            // The tag is unboxed here, so it must already have been set by `onBindViewHolder`.
            boolean allowRecommendation = (boolean) v.getTag();
            // `getAdapterPosition` gives -1 (`RecyclerView.NO_POSITION`) if the row is no longer
            // tied to an adapter position, and that value is passed on unchanged.
            myClickListener.onRecommendationTapped(allowRecommendation, getAdapterPosition());
        }

        @OnClick(R.id.ivAdditionalPatientOptions)
        public void onAdditionalInfoTapped(View v) {
            myClickListener.onAdditionalInfoTapped(v, getAdapterPosition());
        }

        ViewHolder(View itemView, PatientAdapterListener listener) {
            super(itemView);
            // `bind` runs the `_ViewBinding` constructor, which fills the `@BindView` fields and
            // attaches the icon click handlers.
            ButterKnife.bind(this, itemView);
            myClickListener = listener;

            itemView.setOnClickListener(v -> {

                int position2 = getAdapterPosition();
                myClickListener.onItemClick(position2, v);
            });
        }

    }

    private static class PatientFilter extends android.widget.Filter {
        private final PatientListAdapter adapter;
        private final List<PatientSRO> originalList;

        private PatientFilter(PatientListAdapter adapter, List<PatientSRO> originalList) {
            this.adapter = adapter;
            // The filter searches its own `LinkedList` copy, so changes to the adapter's lists do
            // not reach it except through `replaceOriginalList`.
            this.originalList = new LinkedList<>(originalList);
        }

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            // A new list is made on every call and returned as results.values, so a later
            // filtering run cannot change a list that publishResults is still copying.
            final List<PatientSRO> filteredList = new ArrayList<>();
            final FilterResults results = new FilterResults();
            // The length is checked before trimming. A query of only spaces therefore reaches the
            // loop with an empty pattern, which every name word and mobile number starts with, so
            // only patients with neither a name nor a mobile are dropped.
            if (constraint.length() == 0) {
                filteredList.addAll(originalList);
            } else {
                final String filterPattern = constraint.toString().toLowerCase().trim();
                for (final PatientSRO user : originalList) {

                    // filter nameStartsWith
                    if (!TextUtils.isEmpty(user.getName())) {
                        // Each space-separated word of the name is tried. For example, "Ana Maria
                        // Lopez" matches "ma" through "Maria", and `break` stops after the first
                        // matching word.
                        String[] parts = user.getName().split(" ");
                        for (String part : parts) {
                            if (part.toLowerCase().startsWith(filterPattern)) {
                                filteredList.add(user);
                                break;
                            }
                        }
                    }

                    // filter mobileStartsWith
                    if (!TextUtils.isEmpty(user.getMobile())) {
                        // The `contains` check stops a patient whose name already matched from
                        // being added twice. For example, a mobile "98450" matches "984".
                        if (user.getMobile().toLowerCase().startsWith(filterPattern) && !filteredList.contains(user)) {
                            filteredList.add(user);
                        }
                    }
                }
            }
            results.values = filteredList;
            results.count = filteredList.size();
            return results;
        }

        @Override
        protected void publishResults(final CharSequence constraint, final FilterResults results) {
            if (results != null) {
                adapter.filteredPatientLists.clear();
                // The filtered list is refilled in place, because `getFilteredPatientLists` hands
                // out this same list object.
                adapter.filteredPatientLists.addAll((ArrayList<PatientSRO>) results.values);
                adapter.notifyDataSetChanged();
            }
        }

        void replaceOriginalList(List<PatientSRO> patientSROList) {
            originalList.clear();
            originalList.addAll(patientSROList);
        }
    }
}
