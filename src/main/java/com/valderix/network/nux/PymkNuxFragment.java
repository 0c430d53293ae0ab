/*
 * Thin view over PymkNux.Presenter. It wires the suggestion list and the Done button, forwards
 * follow toggles to the presenter, and shows what the presenter reports back. The mode flag
 * arrives in the arguments built by getInstance and is read both here and by the presenter's
 * start. The end of the step reaches the host context only if it implements PymkNuxListener.
 */
package com.valderix.network.nux;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Toast;

import com.valderix.network.BaseFragment;
import com.valderix.network.R;
import com.valderix.network.data.response.PymkSuggestionsResponse;
import com.valderix.network.di.component.NetworkNuxComponent;

import java.util.List;

import javax.inject.Inject;

/**
 * Last step of the network onboarding: doctors the user may know, to follow before entering the
 * feed. The hosting activity hears through PymkNuxListener when the step is done.
 */
public class PymkNuxFragment extends BaseFragment implements PymkNux.View, PymkNuxAdapter.FollowListener {

    public interface PymkNuxListener {
        void onDoneTapped();
    }

    @Inject
    PymkNux.Presenter presenter;
    @Inject
    PymkNuxAdapter adapter;

    /**
     * Stays null when the host context does not implement the interface; successfullyFollowed then
     * does nothing.
     */
    private PymkNuxListener pymkNuxListener;
    private boolean showIndividualFollow;

    /**
     * Stores the flag under showIndividualFollow, the key that onViewCreated and the presenter's
     * start both read.
     */
    public static PymkNuxFragment getInstance(boolean showIndividualFollow) {
        PymkNuxFragment fragment = new PymkNuxFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("showIndividualFollow", showIndividualFollow);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof PymkNuxListener) {
            pymkNuxListener = (PymkNuxListener) context;
        }
    }

    @Override
    public int getFragmentLayout() {
        return R.layout.fragment_pymk_nux;
    }

    @Override
    protected void initializePresenter() {
        presenter.takeView(this);
    }

    @Override
    protected void injectComponent() {
        getComponent(NetworkNuxComponent.class).inject(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Missing arguments or a missing key mean false, the mode where picks are followed on
        // Done.
        showIndividualFollow = getArguments() != null && getArguments().getBoolean("showIndividualFollow", false);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView_Suggestions);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter.setFollowListener(this);
        recyclerView.setAdapter(adapter);
        // Done goes to the presenter, which chooses between a skip confirmation and the final
        // sync.
        view.findViewById(R.id.button_done).setOnClickListener(v -> presenter.doneTapped());
        presenter.start(getArguments());
    }

    /**
     * In individual mode a toggle follows or unfollows at once; otherwise it only picks the doctor
     * for the follow sent when the user is done.
     */
    @Override
    public void onFollowToggled(PymkSuggestionsResponse.Items item, boolean follow) {
        if (showIndividualFollow) {
            if (follow) {
                // Doctors are identified to the follow and unfollow requests by the user's
                // personUid.
                presenter.followUser(item.user.personUid);
            } else {
                presenter.unFollowUser(item.user.personUid);
            }
        } else if (follow) {
            presenter.onUserAdded(item.user);
        } else {
            presenter.onUserRemoved(item.user);
        }
    }

    @Override
    public void addSuggestions(List<PymkSuggestionsResponse.Items> data, boolean resetList) {
        // resetList true replaces the shown rows; false appends to them.
        adapter.addItems(data, resetList);
    }

    @Override
    public void showConfirmationModal() {
        // Skip runs the final sync anyway, which with no picks only marks the step done and closes
        // it. Cancel just dismisses the dialog.
        new AlertDialog.Builder(getContext())
                .setMessage("Follow doctors you know to see their posts in your feed. Skip this step?")
                .setPositiveButton("Skip", (dialog, which) -> presenter.syncFollowList())
                .setNegativeButton("Cancel", null)
                .show();
    }

    @Override
    public void showErrorMessage(String errorMessage) {
        Toast.makeText(getContext(), errorMessage, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void successfullyFollowed() {
        // Reached from the presenter's sync, not from the success of a follow request.
        if (pymkNuxListener != null) {
            pymkNuxListener.onDoneTapped();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.dropView();
    }
}
