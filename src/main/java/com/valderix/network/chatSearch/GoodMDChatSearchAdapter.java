/*
 * Keeps the rows of a doctor search in one list and draws each row with the holder that its
 * model's getType picks. addItems either appends a page or, with clearOld, replaces everything;
 * both addItems and clear redraw the whole list.
 */
package com.valderix.network.chatSearch;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.valderix.network.R;
import com.valderix.network.chatSearch.holders.BaseChatSearchHolder;
import com.valderix.network.chatSearch.holders.HeaderSearchDoctorsHolder;
import com.valderix.network.chatSearch.holders.SearchDoctorHolder;
import com.valderix.network.chatSearch.interfaces.SearchDoctorClickListener;
import com.valderix.network.data.response.chatSearch.GoodMdChatSearchModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of a doctor search: a header (type 241) above the first page, then one row per doctor
 * (type 19).
 */
public class GoodMDChatSearchAdapter extends RecyclerView.Adapter<BaseChatSearchHolder> {
    private final List<GoodMdChatSearchModel> models = new ArrayList<>();
    private SearchDoctorClickListener searchDoctorClickListener;

    public void setSearchDoctorClickListener(SearchDoctorClickListener searchDoctorClickListener) {
        this.searchDoctorClickListener = searchDoctorClickListener;
    }

    public void addItems(List<GoodMdChatSearchModel> items, boolean clearOld) {
        if (clearOld) {
            models.clear();
        }
        models.addAll(items);
        notifyDataSetChanged();
    }

    public void clear() {
        models.clear();
        notifyDataSetChanged();
    }

    @Override
    public BaseChatSearchHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Only 241 gets the header holder; every other type, 19 included, is drawn as a doctor
        // row.
        if (viewType == 241) {
            return new HeaderSearchDoctorsHolder(inflater.inflate(R.layout.row_search_doctor_header, parent, false));
        }
        // The click listener is read when a holder is made, so holders built before
        // setSearchDoctorClickListener keep whatever was set then.
        return new SearchDoctorHolder(inflater.inflate(R.layout.row_search_doctor, parent, false), searchDoctorClickListener, parent.getContext());
    }

    @Override
    public void onBindViewHolder(BaseChatSearchHolder holder, int position) {
        holder.loadDataIntoUi(models.get(position));
    }

    @Override
    public int getItemCount() {
        return models.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Each model decides its own row type. For example, a model at position 0 whose getType
        // returns 241 gets the header layout.
        return models.get(position).getType();
    }
}
