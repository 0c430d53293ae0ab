package com.valderix.network.composer;

import com.valderix.network.BaseView;
import com.valderix.network.data.response.GetKeywordsResponse;

import java.util.List;

    /**
     * showData receives only non-empty result lists from TagSpecialityPresenter.
     */
    interface View extends BaseView<TagSpeciality.Presenter> {
        void showData(List<GetKeywordsResponse.Keywords> speciality);
    }
