/*
 * Common base for every row holder: the constructor binds the holder's annotated views to its row
 * view, and each subclass fills those views from the model that the adapter passes to
 * loadDataIntoUi.
 */
package com.valderix.network.pointsHistory.holders;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.valderix.network.data.response.pointsHistory.BasePointsHistoryModel;

public abstract class BasePointsHistoryHolder extends RecyclerView.ViewHolder {
    public BasePointsHistoryHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
    public abstract void loadDataIntoUi(BasePointsHistoryModel pointsHistoryModel);
}
