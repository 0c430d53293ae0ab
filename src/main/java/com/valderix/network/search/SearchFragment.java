/*
 * Renders the Search tab for the presenter. injectComponent fills adapter and presenter from the
 * NewNetworkFeedComponent, and initializePresenter gives this fragment to the presenter, so it
 * needs injection to have run first. onViewCreated finds the views and wires the list, the search
 * box and the blocker button, then calls presenter.start with the fragment arguments. After that
 * the presenter pushes state through the Search.View methods, and scrolling to the end of the list
 * or tapping a doctor calls back into the presenter. onDestroyView drops the view.
 */
package com.valderix.network.search;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.valderix.network.BaseFragment;
import com.valderix.network.R;
import com.valderix.network.chatSearch.GoodMDChatSearchAdapter;
import com.valderix.network.chatSearch.interfaces.SearchDoctorClickListener;
import com.valderix.network.data.response.chatSearch.ChatSearchDoctorModel;
import com.valderix.network.data.response.chatSearch.GoodMdChatSearchModel;
import com.valderix.network.di.component.NewNetworkFeedComponent;
import com.valderix.network.onboarding.OnBoardingActivity;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * The Search tab: a search box that opens the doctor search, above the doctors suggested to the
 * signed-in doctor, loaded a page at a time. Doctors who are not yet verified see a blocker.
 */
public class SearchFragment extends BaseFragment implements Search.View, SearchDoctorClickListener {

    /**
     * Package-private so that injection can assign these fields directly; both are null until the
     * component injects this fragment.
     */
    @Inject
    GoodMDChatSearchAdapter adapter;
    @Inject
    Search.Presenter presenter;

    /**
     * These are set in onViewCreated; the Search.View methods that use them assume it has already
     * run.
     */
    private View lnrLytToolbar;
    private View progress;
    private TextView txtVwEmpty;
    private View frmLytStatic;
    private TextView txtVwStaticTitle;
    private TextView txtVwStaticDescription;
    private Button buttonUpload;

    @Override
    public int getFragmentLayout() {
        return R.layout.fragment_search;
    }

    @Override
    protected void injectComponent() {
        getComponent(NewNetworkFeedComponent.class).inject(this);
    }

    @Override
    protected void initializePresenter() {
        // presenter is null until injection, so this must come after injectComponent.
        presenter.takeView(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        lnrLytToolbar = view.findViewById(R.id.lnrLyt_toolbar);
        progress = view.findViewById(R.id.progress);
        txtVwEmpty = view.findViewById(R.id.txtVw_empty);
        frmLytStatic = view.findViewById(R.id.frmLytStatic);
        txtVwStaticTitle = view.findViewById(R.id.txtVw_staticTitle);
        txtVwStaticDescription = view.findViewById(R.id.txtVw_staticDescription);
        buttonUpload = view.findViewById(R.id.button_upload);
        // The blocker's button starts OnBoardingActivity on top of this screen; nothing here
        // finishes the host activity.
        buttonUpload.setOnClickListener(v -> startActivity(OnBoardingActivity.getStartIntent(getActivity(), 10004, null)));
        // The search box is not an input here; a tap is only forwarded to the presenter.
        view.findViewById(R.id.txtVw_searchBox).setOnClickListener(v -> presenter.onSearchBoxClick());

        RecyclerView recyclerView = view.findViewById(R.id.recyclerView_search);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        // The listener is set before the adapter is attached, so taps on doctor rows reach
        // onSearchChatItemClick.
        adapter.setSearchDoctorClickListener(this);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Only a downward scroll (dy > 0) whose last visible row is the last item asks for
                // more. Example: with 20 items, a last visible position of 19 is >= 19 and
                // triggers a load. Every further downward scroll at the end fires again, so repeat
                // calls reach the presenter.
                if (dy > 0 && layoutManager.findLastVisibleItemPosition() >= adapter.getItemCount() - 1) {
                    presenter.loadDoctors("", false);
                }
            }
        });
        // Called last, once the list, adapter and listeners exist, because the presenter may push
        // items or blockers into these views straight away.
        presenter.start(getArguments());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaches this fragment so the presenter stops calling into views whose layout has been
        // torn down.
        presenter.dropView();
    }

    @Override
    public void addItemsToList(ArrayList<GoodMdChatSearchModel> models, boolean forceUpdate) {
        // Any page that arrives hides the pagination loader first, even an empty one.
        showPaginationLoader(false);
        adapter.addItems(models, forceUpdate);
    }

    @Override
    public void showOrHideEmptyView(boolean show, String query) {
        if (show) {
            // Clearing the adapter when the empty state shows keeps stale results from staying
            // under the message.
            adapter.clear();
        }
        txtVwEmpty.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showPaginationLoader(boolean show) {
        progress.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void notifyDataSetChanged() {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showErrorMessage(String message) {
        showToastMessage(message);
    }

    @Override
    public void moveToNextScreen(Intent intent, boolean finish) {
        startActivity(intent);
        if (finish) {
            // With finish set to true, the host activity closes after the launch, so pressing back
            // does not return to this tab.
            getActivity().finish();
        }
    }

    @Override
    public void setStaticBlockerText(String title, String description, boolean showCTA, String ctaText) {
        // Each text is applied only when it is non-empty, so null or "" keeps the layout's text.
        // The button's visibility follows showCTA, whatever ctaText is.
        if (!TextUtils.isEmpty(title)) {
            txtVwStaticTitle.setText(title);
        }
        if (!TextUtils.isEmpty(description)) {
            txtVwStaticDescription.setText(description);
        }
        if (!TextUtils.isEmpty(ctaText)) {
            buttonUpload.setText(ctaText);
        }
        buttonUpload.setVisibility(showCTA ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showNotVerifiedBlocker() {
        // Only makes the blocker visible; its texts come from setStaticBlockerText, and nothing in
        // this class hides it again.
        frmLytStatic.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideToolbar() {
        lnrLytToolbar.setVisibility(View.GONE);
    }

    @Override
    public void onInviteDoctorClick(int itemPosition, Integer id) {
    }

    @Override
    public void onSearchChatItemClick(ChatSearchDoctorModel chatSearchDoctorModel) {
        presenter.onSearchDoctorItemClick(chatSearchDoctorModel);
    }
}
