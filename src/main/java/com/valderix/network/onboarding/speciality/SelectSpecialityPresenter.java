/*
 * Fetches specialities once per start call and turns the two returned lists into one flat list for
 * the view, with a header row before each group that has items. The result goes to whichever view
 * is attached when the callback arrives; with none attached it is dropped.
 */
package com.valderix.network.onboarding.speciality;

import android.os.Bundle;

import com.valderix.network.data.request.SpecialityRequest;
import com.valderix.network.data.response.BaseListModel;
import com.valderix.network.data.response.ListHeaderModel;
import com.valderix.network.data.response.SpecialityResponse;
import com.valderix.network.domain.GetAllSpeciality;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the specialities of the stream passed to start(): the recently searched ones and the
 * others, each group under its header row.
 */
public class SelectSpecialityPresenter implements SelectSpeciality.Presenter {
    private final GetAllSpeciality getAllSpeciality;
    private SelectSpeciality.View view;

    public SelectSpecialityPresenter(GetAllSpeciality getAllSpeciality) {
        this.getAllSpeciality = getAllSpeciality;
    }

    @Override
    public void takeView(SelectSpeciality.View view) {
        this.view = view;
    }

    @Override
    public void dropView() {
        this.view = null;
    }

    @Override
    public void start(Bundle extras) {
        // extras must be non-null and should carry STREAM, as getStartIntent sets it. The stream
        // name is the only request input.
        getAllSpeciality.getAllSpeciality(new SpecialityRequest(extras.getString("STREAM")),
                new GetAllSpeciality.GetAllSpecialityCallback() {
                    @Override
                    public void onDataFetched(List<SpecialityResponse.Speciality> recentlySearched, List<SpecialityResponse.Speciality> others) {
                        // Checked before building the list, so no work is done once the screen has
                        // gone.
                        if (view == null) {
                            return;
                        }
                        List<BaseListModel> modelList = new ArrayList<>();
                        // A null or empty group adds neither its header nor any rows. For example,
                        // 2 recent and 3 other items give 7 rows: a header, 2 rows, a header, 3
                        // rows.
                        if (recentlySearched != null && !recentlySearched.isEmpty()) {
                            modelList.add(new ListHeaderModel("Recently Searched"));
                            modelList.addAll(recentlySearched);
                        }
                        if (others != null && !others.isEmpty()) {
                            modelList.add(new ListHeaderModel("Others"));
                            modelList.addAll(others);
                        }
                        // If both groups are empty, loadData is still called with an empty list,
                        // which hides the progress bar.
                        view.loadData(modelList);
                    }

                    @Override
                    public void onError(String error) {
                        if (view != null) {
                            view.showErrorMessage(error);
                        }
                    }
                });
    }
}
