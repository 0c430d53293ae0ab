package com.valderix.network.nux;

import com.valderix.network.BaseView;
import com.valderix.network.data.response.PymkSuggestionsResponse;

import java.util.List;

/**
 * View side of PymkNux, bound to PymkNux.Presenter through BaseView.
 */
interface View extends BaseView<PymkNux.Presenter> {

    void addSuggestions(List<PymkSuggestionsResponse.Items> data, boolean resetList);

    void showConfirmationModal();

    void showErrorMessage(String errorMessage);

    void successfullyFollowed();
}
