/*
 * Loads the user's points history and turns it into flat list rows for the view. start sends one
 * request and, on success, builds the rows in order: a status row from the membership summary held
 * by the app instance, a margin row, and then for each summary entry a date row, one data row per
 * points entry and a closing margin row. The finished list goes to the view with clearData true,
 * replacing what was shown, while errors go to a toast. takeView must come before the reply for
 * anything to show, and after dropView replies do nothing.
 */
package com.valderix.network.pointsHistory;

import android.content.Context;

import com.valderix.im4a.CallBack.ImRegister;
import com.valderix.network.data.request.BaseServiceRequest;
import com.valderix.network.data.response.GetPointsHistoryResponse;
import com.valderix.network.data.response.pointsHistory.BasePointsHistoryModel;
import com.valderix.network.data.response.pointsHistory.PointsHistoryDataModel;
import com.valderix.network.data.response.pointsHistory.PointsHistoryDateModel;
import com.valderix.network.data.response.pointsHistory.PointsHistoryMarginModel;
import com.valderix.network.data.response.pointsHistory.PointsStatusModel;
import com.valderix.network.domain.GetPointsHistory;

import java.util.ArrayList;
import java.util.List;

public class PointsHistoryPresenter implements PointsHistory.Presenter {
    private Context context;
    /**
     * Null until takeView and again after dropView; both callbacks check it before use.
     */
    private PointsHistory.View view;
    private GetPointsHistory getPointsHistory;

    public PointsHistoryPresenter(Context context, GetPointsHistory getPointsHistory) {
        this.context = context;
        this.getPointsHistory = getPointsHistory;
    }

    @Override
    public void takeView(PointsHistory.View view) {
        this.view = view;
    }

    @Override
    public void dropView() {
        this.view = null;
    }


    @Override
    public void start() {
        // A plain BaseServiceRequest is sent, with no fields set here.
        getPointsHistory.getPointsHistory(new BaseServiceRequest(), new GetPointsHistory.GetPointsHistoryCallback() {
            @Override
            public void onDataFetched(GetPointsHistoryResponse getPointsHistoryResponse) {
                ArrayList<BasePointsHistoryModel> models = new ArrayList<>();
                //first setup membership data
                PointsStatusModel pointsStatusModel = new PointsStatusModel();
                // Membership data comes from the app instance, not from this response, so the
                // status row is built even when the response is null.
                pointsStatusModel.userMembership = ImRegister.getAppInstance().getUserMembershipSummary();
                models.add(pointsStatusModel);
                PointsHistoryMarginModel marginModel = new PointsHistoryMarginModel();
                models.add(marginModel);
                // With a null response or an empty summary, the list still holds two rows: status,
                // then margin.
                if (getPointsHistoryResponse != null) {
                    List<GetPointsHistoryResponse.PointSummaryBean> pointSummary = getPointsHistoryResponse.pointSummary;
                    if (pointSummary != null && !pointSummary.isEmpty()) {
                        // Example: with two dates holding three and one points entries, the list
                        // becomes status, margin, date, data, data, data, margin, date, data,
                        // margin, which is ten rows.
                        for (int i = 0; i < getPointsHistoryResponse.pointSummary.size(); i++) {
                            GetPointsHistoryResponse.PointSummaryBean bean = getPointsHistoryResponse.pointSummary.get(i);
                            PointsHistoryDateModel dateModel = new PointsHistoryDateModel();
                            dateModel.date = bean.date;
                            models.add(dateModel);
                            for (GetPointsHistoryResponse.PointSummaryBean.PointsBean pointsBean : bean.points) {
                                PointsHistoryDataModel model = new PointsHistoryDataModel();
                                model.pointsBean = pointsBean;
                                models.add(model);
                            }
                            PointsHistoryMarginModel historyMarginModel = new PointsHistoryMarginModel();
                            models.add(historyMarginModel);
                        }
                    }
                }
                if (view != null) {
                    // Passing true clears the adapter first, so each start call replaces the list
                    // rather than adding to it.
                    view.addItems(models,true);
                }

            }

            @Override
            public void onError(String error) {
                if (view != null) {
                    view.showToast(error);
                }
            }
        });
    }
}
