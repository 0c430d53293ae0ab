package com.valderix.network.pointsHistory;

import com.valderix.network.BaseView;
import com.valderix.network.data.response.pointsHistory.BasePointsHistoryModel;

import java.util.ArrayList;

interface View extends BaseView<PointsHistory.Presenter> {
    /**
     * clearData true replaces the rows already shown instead of appending to them.
     */
    void addItems(ArrayList<BasePointsHistoryModel> models,boolean clearData);
    void showToast(String message);
}
