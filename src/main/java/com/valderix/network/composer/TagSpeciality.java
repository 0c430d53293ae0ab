package com.valderix.network.composer;

import android.os.Bundle;

import com.valderix.network.BasePresenter;
import com.valderix.network.BaseView;
import com.valderix.network.data.response.GetKeywordsResponse;

import java.util.List;

/**
 * Contract for the speciality-tagging screen.
 */
public interface TagSpeciality {

    /**
     * start runs a search with an empty query, and fetchKeywords searches by the given text.
     */
    interface Presenter extends BasePresenter<TagSpeciality.View> {
        void start(Bundle bundle);

        void fetchKeywords(String query);
    }

    /**
     * showData receives only non-empty result lists from TagSpecialityPresenter.
     */
    interface View extends BaseView<TagSpeciality.Presenter> {
        void showData(List<GetKeywordsResponse.Keywords> speciality);
    }
}
