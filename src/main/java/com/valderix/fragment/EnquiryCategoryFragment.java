/*
 * Shows one category of enquiries as a paged, pull-to-refresh list where the user can open, call,
 * chat about or report each enquiry. On the first view creation it shows rows cached in the
 * enquiry database, then requests page one (request 2040). Each parsed page is merged into the
 * shared enquiryList that the adapter renders, and is then written back to the database. Scrolling
 * to the end asks for the next page from the start offset, while call and chat taps send request
 * 2041, whose reply can open a conversation. EventBus events drive the filter dialog and the
 * removal of reported rows, and the usage counters are sent as one analytics event when the
 * fragment is destroyed.
 */
package com.valderix.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.ContextCompat;
import android.support.v4.util.ArrayMap;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.valderix.LoadMoreCallbacks;
import com.valderix.Valderix;
import com.valderix.activity.EnquiryDetailActivity;
import com.valderix.adapter.EnquiryPanelAdapter;
import com.valderix.analytics.AnalyticsManager;
import com.valderix.bo.EnquiryActionResponse;
import com.valderix.bo.EnquiryDetails;
import com.valderix.bo.EnquiryPanelResponse;
import com.valderix.database.EnquiryDatabaseManager;
import com.valderix.di.component.ApplicationComponent;
import com.valderix.im4a.CallBack.ApiDataReceiveCallback;
import com.valderix.im4a.CallBack.EventFeedbackCallback;
import com.valderix.im4a.R;
import com.valderix.im4a.activity.MessageActivity;
import com.valderix.im4a.dialogs.NegativeFeedbackDialog;
import com.valderix.im4a.executor.DefaultExecutorSupplier;
import com.valderix.im4a.manager.ParsingManager;
import com.valderix.im4a.utils.EventCustomizeTapped;
import com.valderix.im4a.utils.RavenUtils;
import com.valderix.im4a.utils.RecyclerViewDecoration;
import com.valderix.im4a.utils.RequestBuilder;
import com.valderix.im4a.widget.SlideInItemAnimator;
import com.valderix.jsonparser.ParsingExecutor;
import com.valderix.utils.AppPreferences;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as its own API callback, load-more callback and adapter option listener, so every response
 * and tap comes back into this one instance.
 */
public class EnquiryCategoryFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, ApiDataReceiveCallback, LoadMoreCallbacks, EnquiryPanelAdapter.OptionTappedListener {
    /**
     * Argument key under which newInstance stores the enquiry type that onCreate reads back.
     */
    private final static String KEY_TYPE = "type";
    /**
     * Sent as the "type" request parameter; the filter dialog can replace it, and feedback events
     * are matched against it case-insensitively.
     */
    private String type;
    RecyclerView recyclerVwEnquiry;
    View listEmptyView;
    SwipeRefreshLayout swipeLayout;
    ProgressBar progressBarLoadData;
    private EnquiryPanelAdapter mEnquiryAdapter;
    private EnquiryListener enquiryListener;
    /**
     * True only when the last page returned exactly 10 rows, the requested page size; onLoadMore
     * sends nothing while it is false.
     */
    private boolean isLoadMoreEnabled;
    /**
     * Set while a first-page reload is pending or being applied; it blocks onLoadMore and makes
     * loadDataIntoUi redraw everything instead of inserting a range.
     */
    private boolean isPulledToRefresh;
    private EnquiryDatabaseManager enquiryDatabaseManager;
    /**
     * The single backing list shared with the adapter; every change here must be followed by a
     * notify call on mEnquiryAdapter.
     */
    private List<EnquiryDetails> enquiryList = new ArrayList<>();
    /**
     * Offset of the next page: reset to 0 before a first-page request and advanced by each page's
     * row count once that page is shown.
     */
    private int start;
    /**
     * Stays true until any API response arrives, so the cache is read only for view creations
     * before then.
     */
    private boolean firstTime = true;
    /**
     * Adapter position of the row last reported, kept until the feedback event arrives.
     */
    private int reportPosition;
    Map<String, String> localyticsMap = new HashMap<>();
    /**
     * Counters gathered over the fragment's life and sent together in onDestroy.
     */
    int reportIssueCount = 0;
    int callClickedCount = 0;
    int chatClickedCount = 0;
    int itemClickedCount = 0;

    /**
     * Implemented by a host activity that wants to recount its enquiries after rows are acted on
     * or removed.
     */
    interface EnquiryListener {
        void refreshEnquiryCount();
    }

    /**
     * The type goes into the fragment arguments so onCreate can read it, including after the
     * system recreates the fragment.
     */
    public static EnquiryCategoryFragment newInstance(String enquiryType) {
        EnquiryCategoryFragment enquiryCategoryFragment = new EnquiryCategoryFragment();
        Bundle args = new Bundle();
        args.putString(KEY_TYPE, enquiryType);
        enquiryCategoryFragment.setArguments(args);
        return enquiryCategoryFragment;
    }

    public EnquiryCategoryFragment() {
        // Required empty public constructor
    }

    @Override
    public void onError(String errorMessage) {
        // Clearing the flag lets load more work again after a failed refresh; the toast is skipped
        // when detached or when the message is empty.
        isPulledToRefresh = false;
        if (swipeLayout != null) swipeLayout.setRefreshing(false);
        if (progressBarLoadData != null) progressBarLoadData.setVisibility(View.GONE);
        if (getActivity() != null && !TextUtils.isEmpty(errorMessage)) {
            Toast.makeText(getActivity(), errorMessage, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that doesn't implement EnquiryListener leaves it null, and every caller checks
        // for null.
        if (context instanceof EnquiryListener) {
            enquiryListener = (EnquiryListener) context;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Expects the arguments set by newInstance.
        type = getArguments().getString(KEY_TYPE);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Guarded because setUserVisibleHint may already have registered this instance.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Once any response has arrived, a recreated view keeps the in-memory list instead of
        // re-reading the database.
        if (firstTime) {
            loadCachedData();
        }
    }

    /**
     * Reads the database on a background thread, then on the main thread appends the rows and
     * redraws if there are any. Page one is requested only after the cached rows are in place, and
     * because start is 0 its reply replaces them.
     */
    private void loadCachedData() {
        DefaultExecutorSupplier.getInstance().forBackgroundTasks().execute(new Runnable() {
            @Override
            public void run() {
                final List<EnquiryDetails> cachedList = new ArrayList<>(enquiryDatabaseManager.getAllEnquiries());
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        enquiryList.addAll(cachedList);
                        if (!enquiryList.isEmpty()) {
                            mEnquiryAdapter.notifyDataSetChanged();
                        }
                        getDataFromApi();
                    }
                });
            }
        });
    }

    /**
     * Registers only while this tab is visible to the user, so filter and feedback events reach
     * that tab; onStart and onStop register and unregister as well.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }
        } else {
            if (EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().unregister(this);
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        localyticsMap.put("Type", type);
        localyticsMap.put("Report Issue Count", String.valueOf(reportIssueCount));
        localyticsMap.put("Call Clicked Count", String.valueOf(callClickedCount));
        localyticsMap.put("Chat Clicked Count", String.valueOf(chatClickedCount));
        localyticsMap.put("Enquiry Tapped Count", String.valueOf(itemClickedCount));

        // The map is a field, so each key is overwritten with the final counter values before the
        // single summary event is sent.
        AnalyticsManager.getInstance().sendEventToAnalytics("Enquiry Feed Summary", 101, localyticsMap);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Requests page one for the current type. Unlike onRefresh it leaves isPulledToRefresh unset,
     * but loadDataIntoUi still replaces the list because start is reset to 0 here.
     */
    private void getDataFromApi() {
        // The spinner shows only when nothing, not even a cached row, is on screen.
        if (enquiryList.size() == 0 && progressBarLoadData != null) progressBarLoadData.setVisibility(View.VISIBLE);
        RequestBuilder requestBuilder = new RequestBuilder(2040);
        Map<String, String> extraParam = new ArrayMap<>();
        start = 0;
        extraParam.put("start", String.valueOf(start));
        extraParam.put("maxResults", "10");
        extraParam.put("type", type);
        requestBuilder.setExtraParameters(extraParam);
        ((Valderix) getActivity().getApplication()).apiController.hitApi(requestBuilder, this);
    }

    @Override
    protected void initializePresenter() {

    }

    @Override
    protected void injectComponent(ApplicationComponent appComponent) {
        // Opens the database adapter and wraps it in the manager used to read, delete and insert
        // cached enquiries.
        enquiryDatabaseManager = new EnquiryDatabaseManager(appComponent.dbAdapter().open());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // setUpFeedView and the lines below use the view fields, so those fields must be set by
        // the time super returns.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        setUpFeedView();
        RavenUtils.setSwipeRefreshLayoutColor(swipeLayout);
        swipeLayout.setOnRefreshListener(this);
        // Prepares the empty-state layout but keeps it hidden until a response shows that the list
        // is empty.
        RavenUtils.getListEmptyView(listEmptyView, "No Pending Enquiries", "", "", ContextCompat.getDrawable(getActivity(), R.drawable.ic_empty_enquiry));
        listEmptyView.setVisibility(View.GONE);
        return view;
    }

    private void setUpFeedView() {
        recyclerVwEnquiry.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerVwEnquiry.setHasFixedSize(true);
        int spacingInPixels = RavenUtils.dipToPix(getResources(), 4);
        recyclerVwEnquiry.addItemDecoration(new RecyclerViewDecoration(spacingInPixels, Boolean.FALSE));
        // The slide-in animator is applied only on API 21 and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            recyclerVwEnquiry.setItemAnimator(new SlideInItemAnimator());
        }
        // The adapter renders enquiryList directly, and this fragment is passed twice as the
        // callbacks the adapter uses.
        mEnquiryAdapter = new EnquiryPanelAdapter(getContext(), enquiryList, this, this);
        recyclerVwEnquiry.setAdapter(mEnquiryAdapter);
    }

    @Override
    int getFragmentLayout() {
        return R.layout.fragment_enquiry_category;
    }

    /**
     * Reloads page one after a swipe, a successful action or a filter change; setting
     * isPulledToRefresh blocks load more until the reply or an error clears it.
     */
    @Override
    public void onRefresh() {
        if (enquiryList.size() == 0)
            progressBarLoadData.setVisibility(View.VISIBLE);
        RequestBuilder requestBuilder = new RequestBuilder(2040);
        Map<String, String> extraParam = new ArrayMap<>();
        start = 0;
        extraParam.put("start", String.valueOf(start));
        extraParam.put("maxResults", "10");
        extraParam.put("type", type);
        isPulledToRefresh = true;
        requestBuilder.setExtraParameters(extraParam);
        ((Valderix) getActivity().getApplication()).apiController.hitApi(requestBuilder, this);
    }

    /**
     * Dispatches on the request id the response belongs to; the parameter type here shadows the
     * enquiry type field.
     */
    @Override
    public void onDataReceived(String data, int type) {
        // Any response, even an action reply, stops later view creations from reloading the cache.
        firstTime = false;
        switch (type) {
            case 2040:
                parseResponseUsingExecutor(data);
                break;
            case 2041:
                EnquiryActionResponse enquiryActionResponse = ParsingManager.doParsing(EnquiryActionResponse.class, data);
                // Only a parsed reply with status 200 is acted on; any other reply is ignored
                // silently.
                if (enquiryActionResponse != null && enquiryActionResponse.status.getCode() == 200) {
                    ((Valderix) getActivity().getApplication()).apiController.syncEnquiryCount();
                    // A conversation code means the action opened a conversation, so the list and
                    // the host count are refreshed and the chat screen opens for that code.
                    if(!TextUtils.isEmpty(enquiryActionResponse.conversationCode)){
                        onRefresh();
                        if (enquiryListener != null)
                            enquiryListener.refreshEnquiryCount();
                        Intent intent = new Intent(getActivity(), MessageActivity.class);
                        intent.putExtra("extra_code", enquiryActionResponse.conversationCode);
                        intent.putExtra("extra_code_paran", "conversationCode");
                        intent.putExtra("isFromEnquiryNotification", true);
                        startActivity(intent);
                    }
                }
                break;
        }
    }

    private void showCallInfoDialog() {
        Calendar c = RavenUtils.getCalender();
        int currentHours = c.get(Calendar.HOUR_OF_DAY);
        int currentMinutes = c.get(Calendar.MINUTE);
        AlertDialog.Builder dialogInfo = new AlertDialog.Builder(getActivity(), R.style.MATDialogTheme);
        // The call window runs from 09:00 through 21:00 inclusive: 21:00 gives the connecting
        // message, while 21:01 or 08:59 gives the out-of-hours message.
        if (currentHours >= 9 && currentHours <= 21 && !(currentHours == 21 && currentMinutes > 0))
            dialogInfo.setMessage("Kindly wait while we connect your call");
        else
            dialogInfo.setMessage("Calls can be connected only between 9 AM to 9 PM. Kindly try during that time period.");
        dialogInfo.setPositiveButton("Okay", (dialog, which) -> dialog.dismiss());
        dialogInfo.show();
    }

    /**
     * A parsed result that is null, or that arrives while the fragment is not visible, is dropped
     * without touching the list.
     */
    private void parseResponseUsingExecutor(String data) {
        new ParsingExecutor<>().execute(EnquiryPanelResponse.class, data, value -> {
            if (value != null && isVisible()) {
                loadDataIntoUi(value.enquiryDetails);
            }
        });
    }

    private void loadDataIntoUi(List<EnquiryDetails> enquiryDetailsList) {
        // A first page replaces any existing rows, cached or fetched earlier: database rows
        // are deleted, the list is cleared and a full redraw is forced.
        if (start == 0) {
            // Forces the full redraw below even when the reload came from getDataFromApi rather
            // than onRefresh.
            isPulledToRefresh = true;
            enquiryDatabaseManager.deleteEnquiries();
            enquiryList.clear();
        }
        enquiryList.addAll(enquiryDetailsList);
        // A full page of 10 rows means more may follow; a shorter page, including an empty one,
        // turns load more off.
        isLoadMoreEnabled = enquiryDetailsList.size() == 10;
        mEnquiryAdapter.setLoadMoreEnabled(isLoadMoreEnabled);
        progressBarLoadData.setVisibility(View.GONE);
        // An empty result hides the list and also disables swipe, so pull to refresh is not
        // offered from the empty state.
        if (enquiryList.size() == 0) {
            recyclerVwEnquiry.setVisibility(View.GONE);
            listEmptyView.setVisibility(View.VISIBLE);
            swipeLayout.setEnabled(false);
        } else {
            swipeLayout.setEnabled(true);
            recyclerVwEnquiry.setVisibility(View.VISIBLE);
            listEmptyView.setVisibility(View.GONE);
        }
        if (isPulledToRefresh) {
            mEnquiryAdapter.notifyDataSetChanged();
        } else {
            // start still holds the old offset here, so the new rows are announced right after the
            // existing ones. For example, with start at 10 and a 4-row page, rows 10 to 13 are
            // inserted and start then becomes 14.
            mEnquiryAdapter.notifyItemRangeInserted(start, enquiryDetailsList.size());
        }

        // Persisting runs in the background, and only pages that reach this point are cached.
        addDataIntoDataBase(enquiryDetailsList);
        start += enquiryDetailsList.size();

        if (swipeLayout != null) swipeLayout.setRefreshing(false);
        // Cleared last so load more is allowed again once the page is shown.
        isPulledToRefresh = false;
    }

    /**
     * Inserts each row in list order on a background thread; the caller doesn't wait for it.
     */
    private void addDataIntoDataBase(List<EnquiryDetails> enquiryDetailsList) {
        DefaultExecutorSupplier.getInstance().forBackgroundTasks().execute(new Runnable() {
            @Override
            public void run() {
                for (EnquiryDetails enquiryDetails : enquiryDetailsList) {
                    enquiryDatabaseManager.insertEnquiry(enquiryDetails);
                }
            }
        });
    }


    @Override
    public void onLoadMore() {
        // Skipped while a reload is pending or after a short page; start already points past the
        // rows on screen, so the next page follows them.
        if (!isPulledToRefresh && isLoadMoreEnabled){
            RequestBuilder requestBuilder = new RequestBuilder(2040);
            Map<String, String> extraParam = new ArrayMap<>();
            extraParam.put("start", String.valueOf(start));
            extraParam.put("maxResults", "10");
            extraParam.put("type", type);
            requestBuilder.setExtraParameters(extraParam);
            ((Valderix) getActivity().getApplication()).apiController.hitApi(requestBuilder, this);
        }
    }

    @Override
    public void onItemClicked(int adapterPosition) {
        EnquiryDetails enquiryDetails;
        // When the drop-enquiry nux row is shown it comes before the enquiries, so adapter
        // position 3 maps to list index 2.
        if(AppPreferences.showDropEnquiryNux(getContext())){
            enquiryDetails = enquiryList.get(adapterPosition - 1);
        } else {
            enquiryDetails = enquiryList.get(adapterPosition);
        }

        //Localytics Code
        itemClickedCount++;
        // Request code 101 is what onActivityResult checks before deciding to refresh.
        Intent intent = EnquiryDetailActivity.getStartIntent(getContext(), enquiryDetails,adapterPosition);
        startActivityForResult(intent, 101);
    }

    /**
     * Call taps also show the call-hours dialog; both call and chat taps send request 2041 for the
     * tapped enquiry, and onDataReceived handles the reply.
     */
    @Override
    public void onOptionTapped(boolean isCallTapped, int adapterPosition) {
        EnquiryDetails enquiryDetails;
        if(AppPreferences.showDropEnquiryNux(getContext())){
            enquiryDetails = enquiryList.get(adapterPosition - 1);
        } else {
            enquiryDetails = enquiryList.get(adapterPosition);
        }
        if(isCallTapped) {
            //Localytics Code
            callClickedCount++;

            showCallInfoDialog();
        }else{
            //Localytics Code
            chatClickedCount++;
        }
        RequestBuilder requestBuilder = new RequestBuilder(2041);
        Map<String, String> extraParam = new ArrayMap<>();
        extraParam.put("enquiryId", enquiryDetails.enquiryId);
        extraParam.put("refCodeType", enquiryDetails.refCodeType);
        // A call tap sends "ACN" and a chat tap sends "RIC".
        extraParam.put("actionType", isCallTapped?"ACN":"RIC");
        requestBuilder.setExtraParameters(extraParam);
        ((Valderix) getActivity().getApplication()).apiController.hitApi(requestBuilder, this);
    }

    @Override
    public void onReportIssueTapped(int adapterPosition) {

        EnquiryDetails enquiryDetails;
        if(AppPreferences.showDropEnquiryNux(getContext())){
            enquiryDetails = enquiryList.get(adapterPosition - 1);
        } else {
            enquiryDetails = enquiryList.get(adapterPosition);
        }
        reportIssueCount++;

        // Saved so the feedback event handler can remove this row once rated feedback comes back.
        reportPosition = adapterPosition;
        new NegativeFeedbackDialog(getContext(), "dr_general_enquiry", enquiryDetails.enquiryId, false, type).show();
    }

    /**
     * Acts only on rated feedback whose screen matches this fragment's type, so other tabs ignore
     * it.
     */
    public void onEvent(EventFeedbackCallback event) {
        if(event!=null && event.isRated && event.feebBackScreen.equalsIgnoreCase(type)) {
            // reportPosition is an adapter position; the list index is one less when the nux row is shown
            enquiryList.remove(AppPreferences.showDropEnquiryNux(getContext()) ? reportPosition - 1 : reportPosition);
            // The adapter is given the adapter position rather than the list index, because the
            // nux row counts in the adapter.
            mEnquiryAdapter.notifyItemRemoved(reportPosition);
            if (enquiryListener != null)
                enquiryListener.refreshEnquiryCount();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results other than RESULT_OK are ignored entirely, so super sees only OK results for
        // other request codes.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 101:
                    // The detail screen must return a "position" extra for the list to reload; the
                    // extra's value is not read.
                    if (data != null && data.hasExtra("position")) {
                        onRefresh();
                    }
                    break;

                default:
                    super.onActivityResult(requestCode, resultCode, data);
                    break;
            }
        }
    }

    public void onEvent(EventCustomizeTapped eventCustomizeTapped) {
        // Only the tab the user sees shows the filter dialog; any other registered tab ignores the
        // event.
        if (getUserVisibleHint()) {
            final String[] types = {"All", "Patient Initiated", "Valderix Initiated"};
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setTitle("Choose Filter");
            builder.setItems(types, (dialog, which) -> {
                // Dialog index 0, 1 or 2 maps to one of the type codes below; any other index
                // leaves type unchanged.
                String previousType = type;
                switch (which) {
                    case 0:
                        type = "ALL";
                        break;

                    case 1:
                        type = "INITBYP";
                        break;

                    case 2:
                        type = "INITBYL";
                        break;
                }
                // Picking the current filter again does nothing; a new filter empties the list,
                // announces removal of the old row count and reloads page one with the new type.
                if (!type.equalsIgnoreCase(previousType)) {
                    int count = enquiryList.size();
                    enquiryList.clear();
                    mEnquiryAdapter.notifyItemRangeRemoved(0, count);
                    listEmptyView.setVisibility(View.GONE);
                    onRefresh();
                }
            });
            builder.create().show();
        }
    }

}
