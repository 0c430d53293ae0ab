/*
 * start reads the mode flag from the arguments and fetches suggestions, which replace the view's
 * list. Follow toggles reach either followUser and unFollowUser, which each send a request of
 * their own, or onUserAdded and onUserRemoved, which only change selectedUsers. doneTapped and the
 * confirmation dialog both end in syncFollowList. It sends one follow request for the kept picks,
 * then calls nuxPymkDone and tells the view, without waiting for the follow reply. Every callback
 * checks view for null, because dropView may have run before the reply arrives.
 */
package com.valderix.network.nux;

import android.content.Context;
import android.os.Bundle;

import com.valderix.network.data.request.BaseServiceRequest;
import com.valderix.network.data.request.FollowUserRequest;
import com.valderix.network.data.request.PymkSuggestionsRequest;
import com.valderix.network.data.request.UnfollowUserRequest;
import com.valderix.network.data.response.PymkSuggestionsResponse;
import com.valderix.network.domain.FollowUser;
import com.valderix.network.domain.GetPYMKDoctors;
import com.valderix.network.domain.NuxPymkDone;
import com.valderix.network.domain.UnfollowUser;

import java.util.ArrayList;
import java.util.List;

/**
 * People-you-may-know step. With showIndividualFollow each row follows or unfollows at once;
 * otherwise the picked doctors are kept here and followed together when the user is done.
 */
public class PymkNuxPresenter implements PymkNux.Presenter {
    private final Context context;
    private final GetPYMKDoctors pymkDoctors;
    private final FollowUser followUser;
    private final NuxPymkDone nuxPymkDone;
    private final UnfollowUser unfollowUser;
    /**
     * Set by takeView and cleared by dropView; null outside that span.
     */
    private PymkNux.View view;
    private boolean showIndividualFollow;
    /**
     * Picks made in pick mode, in tap order.
     */
    private final List<PymkSuggestionsResponse.Items.User> selectedUsers = new ArrayList<>();

    public PymkNuxPresenter(Context context, GetPYMKDoctors pymkDoctors, FollowUser followUser, NuxPymkDone nuxPymkDone, UnfollowUser unfollowUser) {
        this.context = context;
        this.pymkDoctors = pymkDoctors;
        this.followUser = followUser;
        this.nuxPymkDone = nuxPymkDone;
        this.unfollowUser = unfollowUser;
    }

    @Override
    public void takeView(PymkNux.View view) {
        this.view = view;
    }

    @Override
    public void dropView() {
        this.view = null;
    }

    @Override
    public void start(Bundle extras) {
        if (extras != null) {
            // Without extras the flag keeps its previous value, which is false on first use.
            showIndividualFollow = extras.getBoolean("showIndividualFollow", false);
        }
        // The mode flag is also handed to the fetch itself.
        pymkDoctors.getPymkSuggestions(showIndividualFollow, new PymkSuggestionsRequest(), new GetPYMKDoctors.GetPYMKDoctorsCallback() {
            @Override
            public void onDataFetched(List<PymkSuggestionsResponse.Items> itemsList) {
                if (view != null) {
                    // true: the fetched suggestions replace whatever rows the view shows.
                    view.addSuggestions(itemsList, true);
                }
            }

            @Override
            public void onError(String error) {
                if (view != null) {
                    view.showErrorMessage(error);
                }
            }
        });
    }

    @Override
    public void followUser(String followingUserId) {
        // An individual follow is a one-element list sent through the same request as the batch
        // follow.
        List<String> ids = new ArrayList<>();
        ids.add(followingUserId);
        follow(ids);
    }

    @Override
    public void unFollowUser(String followingUserId) {
        UnfollowUserRequest request = new UnfollowUserRequest();
        request.userUidToUnfollow = followingUserId;
        unfollowUser.unfollowUser(request, new UnfollowUser.UnfollowUserCallback() {
            // A successful unfollow needs no UI change, because the adapter has already flipped
            // the row.
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(String error) {
                if (view != null) {
                    view.showErrorMessage(error);
                }
            }
        });
    }

    /**
     * Skipping the step without picking anyone asks the user to confirm first.
     */
    @Override
    public void doneTapped() {
        // With picks, or in individual mode, Done syncs straight away.
        if (!showIndividualFollow && selectedUsers.isEmpty()) {
            if (view != null) {
                view.showConfirmationModal();
            }
        } else {
            syncFollowList();
        }
    }

    @Override
    public void onUserAdded(PymkSuggestionsResponse.Items.User item) {
        // Duplicates are judged by the User's equals, so a pick added twice is kept once.
        if (!selectedUsers.contains(item)) {
            selectedUsers.add(item);
        }
    }

    @Override
    public void onUserRemoved(PymkSuggestionsResponse.Items.User item) {
        // Removing a user that was never picked changes nothing.
        selectedUsers.remove(item);
    }

    /**
     * Follows every picked doctor in one request, marks the step done and closes it.
     */
    @Override
    public void syncFollowList() {
        // No picks, as after Skip, means no follow request. Three picks become one request with
        // three ids in pick order.
        if (!selectedUsers.isEmpty()) {
            List<String> ids = new ArrayList<>();
            for (PymkSuggestionsResponse.Items.User user : selectedUsers) {
                ids.add(user.personUid);
            }
            follow(ids);
        }
        nuxPymkDone.nuxPymkDone(new BaseServiceRequest());
        if (view != null) {
            view.successfullyFollowed();
        }
    }

    /**
     * Only errors are reported; success needs no callback here.
     */
    private void follow(List<String> ids) {
        FollowUserRequest request = new FollowUserRequest();
        request.userUidsToFollow = ids;
        followUser.followUser(request, new FollowUser.FollowUserCallBack() {
            @Override
            public void onError(String error) {
                if (view != null) {
                    view.showErrorMessage(error);
                }
            }
        });
    }
}
