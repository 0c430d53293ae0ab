/*
 * Declares the contract between the add-education screen and its presenter. The view fills the
 * three fields, shows errors, hands back the finished entry and shows degree or institute
 * suggestions, while the presenter receives the launch extras, the continue tap with raw field
 * text, and search text.
 */
package com.valderix.network.onboarding.education;

import android.os.Bundle;

import com.valderix.network.BasePresenter;
import com.valderix.network.BaseView;
import com.valderix.network.data.request.UpdateProfileRequest;
import com.valderix.network.data.response.SearchKeyResponse;

import java.util.List;

public interface AddEducation {

    interface View extends BaseView<Presenter> {

        void loadData(String degree, String institute, String passingYear);

        void showErrorMessage(String message);

        void onEducationAdded(UpdateProfileRequest.EducationDetails educationDetails);

        void loadDegreeResult(List<SearchKeyResponse.SearchResults> items);

        void loadInstituteResult(List<SearchKeyResponse.SearchResults> items);
    }

    interface Presenter extends BasePresenter<View> {

        void start(Bundle bundle);

        void continueTapped(CharSequence degree, CharSequence institute, CharSequence year);

        void searchDegree(CharSequence text);

        void searchInstitute(CharSequence text);
    }
}
