package com.valderix.network.onboarding.speciality;

import android.os.Bundle;

import com.valderix.network.BasePresenter;
import com.valderix.network.BaseView;
import com.valderix.network.data.response.BaseListModel;

import java.util.List;

/**
 * Contract between SelectSubSpecialityActivity and its presenter.
 */
public interface SelectSubSpeciality {
    interface View extends BaseView<Presenter> {
        void loadData(List<BaseListModel> modelList);
    }

    interface Presenter extends BasePresenter<View> {
        /**
         * Receives the launching intent's extras, which carry "STREAM".
         */
        void start(Bundle extras);
    }
}
