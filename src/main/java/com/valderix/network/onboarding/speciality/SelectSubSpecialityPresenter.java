/*
 * Fetches the sub-specialities for a stream through GetAllSubSpeciality and passes them to the
 * attached view with a header row in front. takeView must run before start for any result to be
 * shown. Because of the null checks, results that arrive after dropView are discarded.
 */
package com.valderix.network.onboarding.speciality;

import android.os.Bundle;

import com.valderix.network.data.request.SpecialityRequest;
import com.valderix.network.data.response.BaseListModel;
import com.valderix.network.data.response.ListHeaderModel;
import com.valderix.network.data.response.SubSpecialityResponse;
import com.valderix.network.domain.GetAllSubSpeciality;

import java.util.ArrayList;
import java.util.List;

public class SelectSubSpecialityPresenter implements SelectSubSpeciality.Presenter {
    private final GetAllSubSpeciality getAllSubSpeciality;
    private SelectSubSpeciality.View view;

    public SelectSubSpecialityPresenter(GetAllSubSpeciality getAllSubSpeciality) {
        this.getAllSubSpeciality = getAllSubSpeciality;
    }

    @Override
    public void takeView(SelectSubSpeciality.View view) {
        this.view = view;
    }

    @Override
    public void dropView() {
        this.view = null;
    }

    @Override
    public void start(Bundle extras) {
        // extras must be non-null or this throws; a missing "STREAM" key gives a null stream,
        // which is still sent in the request.
        String stream = extras.getString("STREAM");
        loadSpecialityData(stream);
    }

    private void loadSpecialityData(String stream) {

        getAllSubSpeciality.getAllSubSpeciality(new SpecialityRequest(stream),
                new GetAllSubSpeciality.GetAllSubSpecialityCallback() {
                    @Override
                    public void onDataFetched(List<SubSpecialityResponse.SubSpecialities> subSpecialities) {
                        // The callback may run after dropView, so a null view means the fetched
                        // data is discarded.
                        if (view != null) {
                            List<BaseListModel> modelList = new ArrayList<>();
                            // The header always comes first, so the list has one row more than the
                            // results: 3 sub-specialities give 4 rows.
                            modelList.add(new ListHeaderModel("Select Sub-specialities"));
                            modelList.addAll(subSpecialities);
                            if (view != null)
                                view.loadData(modelList);
                        }
                    }

                    @Override
                    public void onError(String msg) {}
                });
    }

}
