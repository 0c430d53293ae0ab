package com.valderix.network.pointsHistory;

import com.valderix.network.BasePresenter;
import com.valderix.network.BaseView;
import com.valderix.network.data.response.pointsHistory.BasePointsHistoryModel;

import java.util.ArrayList;

public class PointsHistory {

    /**
     * Presenter for the points history screen; start() runs the fetch once a view has been taken.
     */
    public interface Presenter extends BasePresenter<PointsHistory.View> {
        void start();
    }

    public interface View extends BaseView<PointsHistory.Presenter> {
        /**
         * clearData true replaces the rows already shown instead of appending to them.
         */
        void addItems(ArrayList<BasePointsHistoryModel> models,boolean clearData);
        void showToast(String message);
    }
}
