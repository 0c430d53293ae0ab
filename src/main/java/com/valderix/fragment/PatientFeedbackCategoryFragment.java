/*
 * Lists the patient feedback for one category in a RecyclerView with pull-to-refresh, and serves
 * as the view for PatientFeedbackPresenter. The category comes from the arguments set in
 * newInstance. The presenter is injected, attached through initializePresenter, and calls back
 * into setUpFeedView, changeProgressVisibility, loadDataIntoUi and the two change methods.
 * feedbackList is the same list the adapter displays, so it is changed in place and each change is
 * followed by an adapter notification. Row taps come back through onMakeVisibleTapped and
 * onReplyTapped, which confirm in a dialog before calling the presenter.
 */
package com.valderix.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.valderix.adapter.PatientFeedbackAdapter;
import com.valderix.bo.PatientFeedbackResponse;
import com.valderix.di.component.ApplicationComponent;
import com.valderix.im4a.utils.AppAnimationUtils;
import com.valderix.im4a.utils.RavenUtils;
import com.valderix.im4a.utils.RecyclerViewDecoration;
import com.valderix.network.R;
import com.valderix.presenter.PatientFeedbackPresenter;
import com.valderix.presenter.PatientFeedbackView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class PatientFeedbackCategoryFragment extends BaseViewPresenterFragment<PatientFeedbackPresenter> implements PatientFeedbackView, PatientFeedbackAdapter.FeedbackAdapterListener, SwipeRefreshLayout.OnRefreshListener {

    String category;
    /**
     * Filled in by the view binding from the empty_list_view id.
     */
    View listEmptyView;
    private PatientFeedbackAdapter patientFeedbackAdapter;
    /**
     * The adapter is handed this very list, cast to ArrayList, so it must stay an ArrayList and
     * should only be changed in place.
     */
    private List<PatientFeedbackResponse.Data.Feedback> feedbackList = new ArrayList<>();

    @BindView(R.id.recyclerVw_items)
    RecyclerView recyclerVwItems;
    @BindView(R.id.swipeLyt_items)
    SwipeRefreshLayout swipeLytItems;
    @BindView(R.id.prgrs_loading)
    ProgressBar prgrsLoading;

    /**
     * Assigned by the members injector when injectComponent runs.
     */
    @Inject
    PatientFeedbackPresenter patientfeedbackPresenter;


    public static PatientFeedbackCategoryFragment newInstance(String category) {

        PatientFeedbackCategoryFragment patientFeedbackCategoryFragment = new PatientFeedbackCategoryFragment();
        Bundle bundle = new Bundle();
        bundle.putString("category", category);
        patientFeedbackCategoryFragment.setArguments(bundle);
        return patientFeedbackCategoryFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // The fragment has to be created through newInstance, or no arguments bundle exists to
        // read the category from.
        category = bundle.getString("category");
    }

    @Override
    protected void initializePresenter() {
        super.initializePresenter(patientfeedbackPresenter, this);
    }

    @Override
    protected void injectComponent(ApplicationComponent applicationComponent) {
        applicationComponent.inject(this);
    }

    @Override
    int getFragmentLayout() {
        return R.layout.layout_fragment_open_questions;
    }

    @Override
    public void setUpFeedView(String doctorProfilePic) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerVwItems.setLayoutManager(linearLayoutManager);
        recyclerVwItems.setHasFixedSize(true);
        int horizontalSpace = RavenUtils.dipToPix(getResources(),4);
        boolean isVerticalSpace = false;
        recyclerVwItems.addItemDecoration(new RecyclerViewDecoration(horizontalSpace, isVerticalSpace));
        // Because the adapter wraps feedbackList itself, the clear, addAll and remove calls below
        // take effect once the adapter is notified.
        patientFeedbackAdapter = new PatientFeedbackAdapter(getActivity(), (ArrayList<PatientFeedbackResponse.Data.Feedback>) feedbackList, this, doctorProfilePic);
        recyclerVwItems.setAdapter(patientFeedbackAdapter);
        patientFeedbackAdapter.setFeedCategory(category);
        RavenUtils.getListEmptyView(listEmptyView, "No Patient Feedback", "", "", ContextCompat.getDrawable(getActivity(), R.drawable.ic_empty_feedback));
        // The empty view starts out transparent; loadDataIntoUi cross-fades it in when a load
        // returns no items.
        listEmptyView.setAlpha(0);
        swipeLytItems.setOnRefreshListener(this);
    }

    @Override
    public String getFeedbackCategory() {
        return category;
    }

    @Override
    public void changeProgressVisibility(boolean isVisibleAction) {
        // Progress, load and change callbacks all return early while the fragment is not visible.
        if (!isVisible())
            return;

        if (isVisibleAction) {
            prgrsLoading.setVisibility(View.VISIBLE);
        } else {
            prgrsLoading.setVisibility(View.GONE);
        }
    }

    @Override
    public void loadDataIntoUi(List<PatientFeedbackResponse.Data.Feedback> list) {
        if (!isVisible())
            return;

        // The refresh spinner stops whether or not the load returned any items.
        swipeLytItems.setRefreshing(false);
        // A non-empty result replaces the whole list; an empty one leaves the old items in
        // feedbackList and only cross-fades to the empty view.
        if (list.size() > 0) {
            feedbackList.clear();
            feedbackList.addAll(list);
            patientFeedbackAdapter.notifyDataSetChanged();
            recyclerVwItems.setVisibility(View.VISIBLE);
            recyclerVwItems.setAlpha(1);
            listEmptyView.setAlpha(0);
        } else {
            AppAnimationUtils.crossFadeView(listEmptyView, recyclerVwItems);
        }
    }

    @Override
    public void changeFeedbackStatus(int position) {
        if (!isVisible())
            return;

        // Removing and then notifying keeps the adapter in step; removing index 2 of five items
        // shifts the old items 3 and 4 to 2 and 3.
        feedbackList.remove(position);
        patientFeedbackAdapter.notifyItemRemoved(position);
    }

    @Override
    public void changeDoctorReplied(int position) {
        if (!isVisible())
            return;

        // Only rebinds the row; its reply text was already stored on the item in onReplyTapped.
        patientFeedbackAdapter.notifyItemChanged(position);
    }


    @Override
    public void onMakeVisibleTapped(final int position) {
        // The item and its position are captured now, so the Yes action refers to the row that was
        // tapped.
        final PatientFeedbackResponse.Data.Feedback feedback = feedbackList.get(position);
        final AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), R.style.AppCompatAlertDialogStyle);
        builder.setTitle("Make Visible");
        builder.setPositiveButton("Yes", (dialog, id) -> {
            patientfeedbackPresenter.attemptMakeVisible(feedback, position);
        });
        builder.setNegativeButton("No", (dialog, which) -> {
            dialog.cancel();
        });
        builder.setMessage("Are you sure you want to make this feedback visible?");
        final AlertDialog alert = builder.create();
        alert.show();

    }

    @Override
    public void onReplyTapped(final int position) {
        final PatientFeedbackResponse.Data.Feedback feedback = feedbackList.get(position);

        View alertLayout = LayoutInflater.from(getContext()).inflate(R.layout.layout_alert_reply, null);
        EditText textBox = (EditText) alertLayout.findViewById(R.id.text_box);
        final AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), R.style.AppCompatAlertDialogStyle);
        builder.setTitle("Feedback");
        builder.setPositiveButton("Reply", (dialog, id) -> {
            // A blank reply shows a toast, but the dialog still closes because AlertDialog buttons
            // dismiss it after the click.
            if (!TextUtils.isEmpty(textBox.getText().toString())) {
                patientfeedbackPresenter.attemptReply(feedback, textBox.getText().toString(), position);
                // The item's reply is set as soon as the request starts, so changeDoctorReplied
                // only needs to redraw the row.
                feedback.doctorReply = textBox.getText().toString();
                RavenUtils.hideKeyboard(getActivity().getCurrentFocus(), getContext());
            } else {
                RavenUtils.showToast(getContext(), "Text cannot be blank!!");
            }
        });
        builder.setNegativeButton("Cancel", (dialog, which) -> {
            dialog.cancel();
            RavenUtils.hideKeyboard(getActivity().getCurrentFocus(), getContext());
        });
        builder.setMessage(feedback.feedback);
        builder.setView(alertLayout);
        final AlertDialog alert = builder.create();
        alert.show();
    }

    @Override
    public void onRefresh() {
        // A pull-to-refresh fetches this fragment's own category from the server again.
        patientfeedbackPresenter.fetchFeedbackFromServer(getFeedbackCategory());
    }
}
