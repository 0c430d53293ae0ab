/*
 * Fetches speciality keywords for a query and passes non-empty results to the attached view. start
 * fetches with an empty query. Each fetch builds its own request, so fetchKeywords does not depend
 * on start having run.
 */
package com.valderix.network.composer;

import android.os.Bundle;

import com.valderix.network.data.request.GetKeywordsRequest;
import com.valderix.network.data.response.GetKeywordsResponse;
import com.valderix.network.domain.GetKeywords;

import java.util.List;

public class TagSpecialityPresenter implements TagSpeciality.Presenter {

    private final GetKeywords getKeywords;
    private TagSpeciality.View view;

    public TagSpecialityPresenter(GetKeywords getKeywords) {
        this.getKeywords = getKeywords;
    }

    @Override
    public void takeView(TagSpeciality.View view) {
        this.view = view;
    }

    @Override
    public void dropView() {
        this.view = null;
    }

    @Override
    public void start(Bundle bundle) {
        fetchKeywords("");
    }

    @Override
    public void fetchKeywords(String query) {
        // A new request per call means an earlier fetch's request is never changed by a later
        // query.
        GetKeywordsRequest getKeywordsRequest = new GetKeywordsRequest();
        getKeywordsRequest.query = query;

        getKeywords.getKeywords(getKeywordsRequest, new GetKeywords.GetKeywordsCallback() {
            @Override
            public void onDataFetched(List<GetKeywordsResponse.Keywords> keywordsList) {
                // Null or empty results, and results that arrive after dropView, are discarded,
                // and the list keeps its previous rows.
                if(view != null && keywordsList != null && !keywordsList.isEmpty()){
                    view.showData(keywordsList);
                }
            }

            @Override
            public void onError(String error) {

            }
        });
    }
}
