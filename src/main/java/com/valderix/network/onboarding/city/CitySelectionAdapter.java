/*
 * Shows a mixed list of section headers and named items (cities, specialities, sub-specialities)
 * in a RecyclerView and narrows it by a text query. The adapter keeps two lists: modelList holds
 * everything added, and filteredList holds what is on screen. Positions, view types and binding
 * all read filteredList. addItems appends to both lists and hands a copy of the full list to the
 * filter, which getFilter creates on first use. The filter searches its own copy, and when a query
 * finishes it replaces filteredList's contents and redraws the rows.
 */
package com.valderix.network.onboarding.city;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valderix.im4a.CallBack.MyClickListener;
import com.valderix.im4a.widget.CustomFontTextView;
import com.valderix.network.R;
import com.valderix.network.data.response.BaseListModel;
import com.valderix.network.data.response.CityListResponse;
import com.valderix.network.data.response.ListHeaderModel;
import com.valderix.network.data.response.SpecialityResponse;
import com.valderix.network.data.response.SubSpecialityResponse;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;

public class CitySelectionAdapter extends RecyclerView.Adapter implements Filterable {

    /**
     * Every item passed to addItems, in order; this is the source the filter searches.
     */
    private List<BaseListModel> modelList;
    /**
     * The rows currently displayed; CityFilter.publishResults rewrites this list and addItems
     * appends to it.
     */
    private List<BaseListModel> filteredList;
    /**
     * Each CityViewHolder captures this when it is created, so it must be set before rows are
     * created; changing it later does not reach existing holders.
     */
    private MyClickListener myClickListener;
    private CityFilter cityFilter;

    @Inject
    public CitySelectionAdapter(){
        modelList = new ArrayList<>();
        filteredList = new ArrayList<>();
    }

    /**
     * Appends to both lists and announces only the new range, starting at the old visible size:
     * with 5 rows shown, adding 3 items notifies positions 5 to 7. If the filter exists, it gets a
     * fresh copy of the full list, so later queries include the new items.
     */
    public void addItems(List<BaseListModel> baseListModelList){
        modelList.addAll(baseListModelList);
        int start = filteredList.size();
        filteredList.addAll(baseListModelList);
        notifyItemRangeInserted(start,baseListModelList.size());
        if (cityFilter != null) {
            cityFilter.replaceOriginalList(modelList);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The model's own type code picks both the layout in onCreateViewHolder and the branch in
        // onBindViewHolder.
        return filteredList.get(position).getType();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // View types: 737 header, 197 city, 110 speciality, 109 sub-speciality
        switch (viewType) {
            case 737: {
                final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_header_item, parent, false);
                return new HeaderViewHolder(view);
            }
            // The three item types share one row layout and one holder class; only the model class
            // bound to them differs.
            case 197: {
                final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_keyword_item, parent, false);
                return new CityViewHolder(view, myClickListener);
            }
            case 110: {
                final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_keyword_item, parent, false);
                return new CityViewHolder(view, myClickListener);
            }
            case 109:{
                final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_keyword_item, parent, false);
                return new CityViewHolder(view, myClickListener);
            }
            default: {
                return null;
            }
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BaseListModel baseListModel = filteredList.get(position);
        // The holder's type equals the item's type because the holder was created for it; each
        // cast below assumes its type code belongs to that model class.
        switch (holder.getItemViewType()) {
            case 737: {
                final HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;
                final ListHeaderModel listHeaderModel = (ListHeaderModel) baseListModel;
                headerViewHolder.txtVwHeader.setText(listHeaderModel.getHeader());
                break;
            }
            case 197: {
                final CityViewHolder cityViewHolder = (CityViewHolder) holder;
                CityListResponse.City city = (CityListResponse.City) baseListModel;
                cityViewHolder.txtVwName.setText(city.name);
                // The model is stored on the row view so a click handler can read the item from
                // the clicked view rather than by position.
                holder.itemView.setTag(baseListModel);
                break;
            }
            case 110: {
                final CityViewHolder cityViewHolder = (CityViewHolder) holder;
                SpecialityResponse.Speciality speciality = (SpecialityResponse.Speciality) baseListModel;
                cityViewHolder.txtVwName.setText(speciality.name);
                holder.itemView.setTag(baseListModel);
                break;
            }
            case 109:{
                final CityViewHolder cityViewHolder = (CityViewHolder) holder;
                SubSpecialityResponse.SubSpecialities subSpeciality = (SubSpecialityResponse.SubSpecialities) baseListModel;
                cityViewHolder.txtVwName.setText(subSpeciality.name);
                holder.itemView.setTag(baseListModel);
                break;
            }
        }
    }

    @Override
    public int getItemCount() {
        return filteredList.size();
    }

    @Override
    public Filter getFilter() {
        // Created on the first request with a copy of modelList as it is then; after that,
        // addItems keeps the copy current.
        if (cityFilter == null) {
            cityFilter = new CityFilter(this, modelList);
        }
        return cityFilter;
    }

    public void setMyClickListener(MyClickListener myClickListener) {
        this.myClickListener = myClickListener;
    }

    static class HeaderViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.txtVw_header)
        CustomFontTextView txtVwHeader;

        HeaderViewHolder(View view) {
            super(view);
            ButterKnife.bind(this,view);
        }
    }

    static class CityViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.imageVw_item)
        ImageView imageVwItem;
        @BindView(R.id.txtVw_name)
        CustomFontTextView txtVwName;
        @BindView(R.id.txtVw_type)
        CustomFontTextView txtVwType;

        CityViewHolder(View view, final MyClickListener myClickListener) {
            super(view);
            ButterKnife.bind(this, view);
            // Item rows here show only the name, so the icon and type views are hidden once per
            // holder.
            imageVwItem.setVisibility(View.GONE);
            txtVwType.setVisibility(View.GONE);
            view.setOnClickListener(v -> {
                if (myClickListener != null) {
                    // Reports the holder's current adapter position, which indexes filteredList,
                    // not modelList; after filtering, the same position can refer to a different
                    // item.
                    myClickListener.onItemClick(getAdapterPosition(), v);
                }
            });
        }
    }

    private static class CityFilter extends Filter {

        private final CitySelectionAdapter adapter;

        /**
         * Volatile because replaceOriginalList swaps it on the calling thread while
         * performFiltering reads it on Filter's worker thread. Swapping in a new copy instead of
         * changing the list in place means a running query iterates a list that nothing else
         * changes.
         */
        private volatile List<BaseListModel> originalList;

        private final List<BaseListModel> filteredList;

        /**
         * Copies the given list, so later changes to the adapter's modelList do not reach the
         * filter directly.
         */
        private CityFilter(CitySelectionAdapter adapter, List<BaseListModel> originalList) {
            this.adapter = adapter;
            this.originalList = new LinkedList<>(originalList);
            this.filteredList = new ArrayList<>();
        }

        @Override
        protected FilterResults performFiltering(CharSequence charSequence) {
            // A new list is built on every run, so results never pile up across queries.
            final List<BaseListModel> filteredList = new ArrayList<>();
            final FilterResults results = new FilterResults();

            // An empty query restores every item, headers included. This length check runs before
            // any trimming.
            if (charSequence.length() == 0) {
                filteredList.addAll(originalList);
            } else {
                // Matching is a case-insensitive substring test on the name. Example: the query "
                // Pun" becomes "pun" and keeps an item named "Pune". A query of only spaces trims
                // to an empty pattern, which every name contains, so all named items stay but the
                // headers go.
                final String filterPattern = charSequence.toString().toLowerCase().trim();

                // Headers have none of the three checked types, so any non-empty query drops them.
                for (BaseListModel listModel : originalList) {

                    if (listModel.getType() == 197) {
                        CityListResponse.City city = (CityListResponse.City) listModel;
                        String name = city.name;
                        if (name.toLowerCase().contains(filterPattern)) {
                            filteredList.add(listModel);
                        }
                    }else if (listModel.getType() == 110) {
                        SpecialityResponse.Speciality speciality = (SpecialityResponse.Speciality) listModel;
                        String name = speciality.name;
                        if (name.toLowerCase().contains(filterPattern)) {
                            filteredList.add(listModel);
                        }
                    }else if (listModel.getType() == 109){
                        SubSpecialityResponse.SubSpecialities subSpeciality = (SubSpecialityResponse.SubSpecialities) listModel;
                        String name = subSpeciality.name;
                        if (name.toLowerCase().contains(filterPattern)) {
                            filteredList.add(listModel);
                        }
                    }
                }
            }
            results.values = filteredList;
            results.count = filteredList.size();
            return results;
        }

        @Override
        protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
            // Runs on the main thread, so the adapter's list can be changed here safely before the
            // redraw.
            adapter.filteredList.clear();
            // Copies the results into the adapter's own list, so the rows on screen do not share a
            // list with the filter.
            adapter.filteredList.addAll((ArrayList<BaseListModel>) filterResults.values);
            adapter.notifyDataSetChanged();
        }

        public void replaceOriginalList(final List<BaseListModel> newList) {
            // Takes effect on the next performFiltering run; rows already on screen stay until
            // another query is filtered.
            originalList = new LinkedList<>(newList);
        }
    }
}
