/*
 * Shows one category of content items as a list loaded from the API, with pull-to-refresh, an
 * empty state, and a comment or approve action on each item. newInstance stores the category type
 * in the arguments, onCreate reads it, onCreateView sets up the list and empty view, and
 * onActivityCreated starts the first load. API results come back through onDataReceived and are
 * told apart by action code. List responses are parsed through ParsingExecutor and then shown by
 * loadDataIntoUi. An approval response with status 200, or a refresh event arriving on EventBus,
 * removes the row at tappedPosition.
 */
package com.valderix.fragment;

import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.util.ArrayMap;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.valderix.Valderix;
import com.valderix.adapter.ContentPanelAdapter;
import com.valderix.bo.ContentPanelResponse;
import com.valderix.control.RequestProgressDialog;
import com.valderix.di.component.ApplicationComponent;
import com.valderix.dialog.DialogAddDoctorComment;
import com.valderix.im4a.CallBack.ApiDataReceiveCallback;
import com.valderix.im4a.CallBack.EventRefreshAction;
import com.valderix.im4a.R;
import com.valderix.im4a.executor.ParsingExecutor;
import com.valderix.im4a.manager.ParsingManager;
import com.valderix.im4a.object.SubmitApiResponse;
import com.valderix.im4a.utils.AppAnimationUtils;
import com.valderix.im4a.utils.DialogUtils;
import com.valderix.im4a.utils.RavenUtils;
import com.valderix.im4a.utils.RecyclerViewDecoration;
import com.valderix.im4a.utils.RequestBuilder;
import com.valderix.im4a.widget.SlideInItemAnimator;
import com.valderix.utils.AppPreferences;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * One instance receives API results, swipe-refresh requests and adapter option taps, so all three
 * paths share the fields below.
 */
public class ContentPanelCategoryFragment extends BaseFragment implements ApiDataReceiveCallback,
        SwipeRefreshLayout.OnRefreshListener, ContentPanelAdapter.OptionTappedListener{

    @BindView(R.id.recyclrVw_enquiry)
    RecyclerView recyclrVwEnquiry;

    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout swipeLayout;

    @BindView(R.id.progressBar_loadData)
    ProgressBar progressBarLoadData;

    @BindView(R.id.listEmptyView)
    View listEmptyView;

    /**
     * This list is handed to the adapter in setUpFeedView, and each change to it here is followed
     * by a matching adapter notify call.
     */
    private List<ContentPanelResponse.ContentSROs> contentList = new ArrayList<>();
    private ContentPanelAdapter contentPanelAdapter;
    /**
     * Set by onRefresh and cleared at the end of loadDataIntoUi, so only the load that follows a
     * swipe counts as a refresh.
     */
    private boolean isPulledToRefresh;
    /**
     * Created in onActivityCreated, shown while an approval request is pending, and dismissed when
     * the 2081 response arrives.
     */
    private RequestProgressDialog mProgressDialog;
    /**
     * Holds the adapter position from the last onOptionTapped; the approval response and onEvent
     * both remove the row at this position.
     */
    private int tappedPosition;
    /**
     * Read in onCreate; 101 selects request 2079, the pending empty title and pending-count
     * updates, while 102 sets the adapter's flag.
     */
    private int type;

    /**
     * The type goes into the arguments bundle so that the framework can restore it when it
     * recreates the fragment.
     */
    public static ContentPanelCategoryFragment newInstance(int type) {
        ContentPanelCategoryFragment fragment = new ContentPanelCategoryFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needs the arguments set by newInstance, and must run before onCreateView, which reads
        // type.
        type = getArguments().getInt("type");
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration lasts only from onStart to onStop, so refresh events posted while the
        // fragment is stopped do not reach onEvent.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The first load starts here, after onCreateView has bound the list; the dialog is only
        // needed later, by the approval path.
        getDataFromApi();
        mProgressDialog = new RequestProgressDialog(getActivity(),
                getActivity().getResources().getString(R.string.please_wait),
                2058);
    }

    @Override
    protected void injectComponent(ApplicationComponent applicationComponent) {

    }

    @Override
    protected void initializePresenter() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The bound view fields used below must already be set when super returns.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        setUpFeedView();
        RavenUtils.setSwipeRefreshLayoutColor(swipeLayout);
        swipeLayout.setOnRefreshListener(this);
        View emptyView = listEmptyView;
        String title = "No Approved Content";
        // Type 101 shows "No Pending Approvals" when empty, and every other type shows "No
        // Approved Content".
        if (type == 101) {
            title = "No Pending Approvals";
        }
        RavenUtils.getListEmptyView(
                emptyView,
                title,
                "",
                "",
                ContextCompat.getDrawable(getActivity(), R.drawable.ic_empty_enquiry));
        listEmptyView = emptyView;
        // Starts hidden and fully transparent so that crossFadeView can fade it in if a load comes
        // back empty.
        listEmptyView.setVisibility(View.GONE);
        listEmptyView.setAlpha(0f);
        return view;
    }

    private void setUpFeedView() {
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclrVwEnquiry.setLayoutManager(layoutManager);
        recyclrVwEnquiry.setHasFixedSize(true);
        final int spacing = RavenUtils.dipToPix(getResources(), 4f);
        recyclrVwEnquiry.addItemDecoration(new RecyclerViewDecoration(spacing, false));

        // Set custom item animator
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // On versions older than Lollipop the RecyclerView keeps its default animator.
            recyclrVwEnquiry.setItemAnimator(new SlideInItemAnimator());
        }

        // The adapter reports taps back through onOptionTapped, and its flag is true only for type
        // 102.
        contentPanelAdapter = new ContentPanelAdapter(getContext(), contentList, this, (type == 102));
        recyclrVwEnquiry.setAdapter(contentPanelAdapter);
    }

    @Override
    int getFragmentLayout() {
        return R.layout.fragment_content_panel_category;
    }

    @Override
    public void onRefresh() {
        // Setting the flag first makes the result replace the list and stop the swipe spinner.
        isPulledToRefresh = true;
        getDataFromApi();
    }

    private void getDataFromApi() {
        // The centre spinner appears only when nothing is listed yet; during a swipe refresh the
        // rows stay visible under the swipe indicator.
        if (contentList.size() == 0)
            progressBarLoadData.setVisibility(View.VISIBLE);
        RequestBuilder requestBuilder = null;
        // Type 101 loads with action code 2079 and all other types with 2080, and the extra
        // parameters are empty in both cases.
        if (type == 101)
            requestBuilder = new RequestBuilder(2079);
        else
            requestBuilder = new RequestBuilder(2080);

        final Map<String, String> extraParams = new ArrayMap<>();
        requestBuilder.setExtraParameters(extraParams);
        ((Valderix) getActivity().getApplication()).apiController.hitApi(requestBuilder, this);
    }

    @Override
    public void onDataReceived(String response, int actionCode) {
        // The code passed to hitApi comes back here: 2079 and 2080 are list loads, and 2081 is an
        // approval.
        switch (actionCode) {
            case 2079:
            case 2080:
                parseResponseUsingExecutor(response);
                break;
            case 2081:
                if (mProgressDialog.isShowing()) {
                    mProgressDialog.dismiss();
                }
                try {
                    SubmitApiResponse submitApiResponse = ParsingManager.doParsing(SubmitApiResponse.class,
                            response);
                    // Only a non-null response with code 200 removes a row; for example, approving
                    // position 3 removes row 3 and the rows after it move up one.
                    if (submitApiResponse != null && submitApiResponse.status.getCode() == 200) {
                        contentList.remove(tappedPosition);
                        contentPanelAdapter.notifyItemRemoved(tappedPosition);
                        // The stored pending count follows the remaining list size, so five
                        // pending items become four after one approval.
                        if (type == 101)
                            AppPreferences.setPendingContentCount(getContext(), contentList.size());
                    } else
                        RavenUtils.showToast(getContext(), "There was some problem, Please try again later.");
                } catch (Exception e) {
                    // A parse failure only prints the stack trace; the list stays as it is and no
                    // toast is shown.
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    public void onError(String result) {

    }

    private void parseResponseUsingExecutor(String response) {
        new ParsingExecutor<ContentPanelResponse>().execute(ContentPanelResponse.class, response,
                new ParsingExecutor.ParsingCallback<ContentPanelResponse>() {

                    @Override
                    public void onParsingCompleted(final ContentPanelResponse response) {
                        // A null result, a status other than 200, or a fragment that is not
                        // visible leaves the list, spinner and swipe indicator as they were.
                        if (response == null || response.status.getCode() != 200 || !isVisible())
                            return;
                        loadDataIntoUi(response.contentSROs);
                    }
                });
    }

    private void loadDataIntoUi(List<ContentPanelResponse.ContentSROs> response) {
        // A refresh, or a reload into a list that already holds items, replaces the list. A first
        // load into an empty list appends to it.
        final boolean replaceList = isPulledToRefresh || !contentList.isEmpty();
        if (replaceList) {
            contentList.clear();
            if (swipeLayout != null)
                swipeLayout.setRefreshing(false);
        }
        contentList.addAll(response);
        progressBarLoadData.setVisibility(View.GONE);
        // An empty result fades the empty view in over the list and turns off pull-to-refresh, and
        // nothing in this class turns it back on.
        if (contentList.size() == 0) {
            AppAnimationUtils.crossFadeView(listEmptyView, recyclrVwEnquiry);
            swipeLayout.setEnabled(false);
        }
        // A replaced list changes every row, so the whole adapter is refreshed; a first load of 12
        // items reports inserted rows 0 to 11.
        if (replaceList)
            contentPanelAdapter.notifyDataSetChanged();
        else
            contentPanelAdapter.notifyItemRangeInserted(0, contentList.size());
        // Clearing the flag means the next load refreshes only because the list is non-empty or
        // because of a new swipe.
        isPulledToRefresh = false;
    }

    @Override
    public void onOptionTapped(boolean isComment, int tappedPosition) {
        // The position is stored before either dialog opens, because the later removal uses it
        // once the dialog's work completes.
        ContentPanelResponse.ContentSROs contentSROs = contentList.get(tappedPosition);
        this.tappedPosition = tappedPosition;
        if (isComment) {
            Bundle bundle = new Bundle();
            bundle.putInt("id", contentSROs.id);
            // The item id goes to the dialog under "id"; any removal after a comment happens in
            // onEvent, not here.
            DialogAddDoctorComment dialogAddComment = new DialogAddDoctorComment(getContext(),
                    "Please add your comment below", 101, bundle);
            dialogAddComment.show();
        } else {
            // Only the Approve button sends the request, and Cancel leaves the list unchanged.
            DialogUtils.normalDialogTwoButtons(getActivity(), "", String.format("Approve this %s?",
                    contentSROs.getFormattedType()), "Approve",
                    "Cancel", 101, new DialogUtils.DialogOptionSelectedListener() {
                        @Override
                        public void onDoneButtonClick(int type) {
                            hitServerRequestToApproveContent(contentSROs.id);
                        }

                        @Override
                        public void onCancelButtonClick(int type) {

                        }
                    });
        }
    }

    /**
     * Sends userContentId with approve=true under action code 2081, then shows the blocking dialog
     * until onDataReceived dismisses it.
     */
    private void hitServerRequestToApproveContent(int id) {
        final RequestBuilder requestBuilder = new RequestBuilder(2081);
        final Map<String, String> extraParams = new ArrayMap<>();
        extraParams.put("userContentId", String.valueOf(id));
        extraParams.put("approve", String.valueOf(true));
        requestBuilder.setExtraParameters(extraParams);
        ((Valderix) getActivity().getApplication()).apiController.hitApi(requestBuilder, this);
        mProgressDialog.show();
    }

    @SuppressWarnings("unused")
    public void onEvent(EventRefreshAction eventRefreshAction) {
        if (eventRefreshAction != null) {
            contentList.remove(tappedPosition);
            contentPanelAdapter.notifyItemRemoved(tappedPosition);
            if (type == 101)
                AppPreferences.setPendingContentCount(getContext(), contentList.size());
        }
    }
}
