/*
 * Backs the points history list with one flat list of models of mixed kinds. The type of each
 * position comes from its model, and onCreateViewHolder inflates the matching layout and wraps it
 * in the matching holder. onBindViewHolder then hands the model to that holder, which casts it to
 * its own model class. addItems either appends to the list or replaces it, and then redraws every
 * row.
 */
package com.valderix.network.pointsHistory;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.valderix.network.data.response.pointsHistory.BasePointsHistoryModel;
import com.valderix.network.pointsHistory.holders.BasePointsHistoryHolder;
import com.valderix.network.pointsHistory.holders.PointsHistoryDataHolder;
import com.valderix.network.pointsHistory.holders.PointsHistoryDateHolder;
import com.valderix.network.pointsHistory.holders.PointsHistoryMarginHolder;
import com.valderix.network.pointsHistory.holders.PointsStatusHolder;

import java.util.ArrayList;

public class PointsHistoryAdapter extends RecyclerView.Adapter {
    /**
     * The adapter owns this list; addItems copies elements in rather than keeping the caller's
     * list, so later changes to that list don't show here.
     */
    private ArrayList<BasePointsHistoryModel> models = new ArrayList<>();

    public void addItems(ArrayList<BasePointsHistoryModel> models,boolean clearData) {
        // Null or empty input returns early, so even with clearData true an empty batch leaves the
        // old rows on screen.
        if (models == null || models.isEmpty()) {
            return;
        }
        if (clearData){
            this.models.clear();
        }
        this.models.addAll(models);
        // Redraws every row, as no finer change range is worked out.
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        android.view.View view;
        // view types come from the models' getType()
        switch (viewType) {
            // Each case number must equal the getType value of the model class that its holder
            // casts to, or binding fails with a ClassCastException.
            case 242:
                view = LayoutInflater.from(viewGroup.getContext()).inflate(PointsStatusHolder.getMainLayout(), viewGroup, false);
                return new PointsStatusHolder(view);
            case 553:
                view = LayoutInflater.from(viewGroup.getContext()).inflate(PointsHistoryDataHolder.getMainLayout(), viewGroup, false);
                return new PointsHistoryDataHolder(view);
            case 554:
                view = LayoutInflater.from(viewGroup.getContext()).inflate(PointsHistoryDateHolder.getMainLayout(), viewGroup, false);
                return new PointsHistoryDateHolder(view);
            case 556:
                view = LayoutInflater.from(viewGroup.getContext()).inflate(PointsHistoryMarginHolder.getMainLayout(), viewGroup, false);
                return new PointsHistoryMarginHolder(view);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because every holder created above extends BasePointsHistoryHolder.
        BasePointsHistoryHolder viewHolder = (BasePointsHistoryHolder) holder;
        viewHolder.loadDataIntoUi(models.get(position));
    }

    @Override
    public int getItemCount() {
        return models.size();
    }

    @Override
    public int getItemViewType(int position) {
        return models.get(position).getType();
    }
}
