/*
 * Fetches doctors for a search string and passes non-empty results to the attached view. start
 * creates a single request object that every later fetch reuses, changing only its query, so start
 * must run before fetchDoctors.
 */
package com.valderix.network.composer;

import android.content.Context;
import android.os.Bundle;

import com.valderix.network.data.request.GetDoctorsRequest;
import com.valderix.network.data.response.Users;
import com.valderix.network.domain.GetDoctors;

import java.util.List;

public class TagDoctorsPresenter implements TagDoctors.Presenter {

    private final Context context;
    private final GetDoctors getDoctors;
    private TagDoctors.View view;
    /**
     * Null until start runs. fetchDoctors writes to it directly.
     */
    private GetDoctorsRequest getDoctorsRequest;

    public TagDoctorsPresenter(Context context, GetDoctors getDoctors) {
        this.context = context;
        this.getDoctors = getDoctors;
    }

    @Override
    public void takeView(TagDoctors.View view) {
        this.view = view;
    }

    @Override
    public void dropView() {
        this.view = null;
    }

    @Override
    public void start(Bundle bundle) {
        getDoctorsRequest = new GetDoctorsRequest();
        fetchDoctors("");
    }

    @Override
    public void fetchDoctors(String query) {
        // Every fetch mutates this same shared request, so the request always holds the most
        // recent query.
        getDoctorsRequest.query = query;
        getDoctors.getDoctors(getDoctorsRequest, new GetDoctors.GetDoctorsCallback() {
            @Override
            public void onDataFetched(List<Users> usersList) {
                // Null or empty results are dropped, so a query with no matches leaves the
                // previous rows on screen. Results that arrive after dropView are dropped as well.
                if(view != null && usersList != null && !usersList.isEmpty()){
                    view.loadData(usersList);
                }
            }

            @Override
            public void onError(String error) {

            }
        });
    }
}
