package com.valderix.network.nux;

import android.os.Bundle;

import com.valderix.network.BasePresenter;
import com.valderix.network.BaseView;
import com.valderix.network.data.response.PymkSuggestionsResponse;

import java.util.List;

public class PymkNux {

    /**
     * Presenter side of PymkNux. followUser and unFollowUser take the id of the user to follow or
     * unfollow.
     */
    public interface Presenter extends BasePresenter<PymkNux.View> {
        void start(Bundle extras);

        void followUser(String followingUserId);

        void unFollowUser(String followingUserId);

        void doneTapped();

        void onUserAdded(PymkSuggestionsResponse.Items.User item);

        void onUserRemoved(PymkSuggestionsResponse.Items.User item);

        void syncFollowList();
    }

    /**
     * View side of PymkNux, bound to PymkNux.Presenter through BaseView.
     */
    public interface View extends BaseView<PymkNux.Presenter> {

        void addSuggestions(List<PymkSuggestionsResponse.Items> data, boolean resetList);

        void showConfirmationModal();

        void showErrorMessage(String errorMessage);

        void successfullyFollowed();
    }
}
