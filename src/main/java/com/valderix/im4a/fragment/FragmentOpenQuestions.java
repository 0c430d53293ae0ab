/*
 * Shows a list of open questions in a RecyclerView, first filled from the local cache and then
 * replaced by a network page of up to ten. Every network reply comes back through onDataReceived
 * and is routed by request type. List replies are parsed off the main thread, merged into
 * listOpenQuestions (the same list the adapter draws) and written back to the cache. The first
 * reply that carries swan configuration triggers one swan content request, and the returned items
 * are inserted into the adapter at their given positions. EventBus events remove answered or
 * reported questions and then top the list back up, and interaction counters are sent as one
 * analytics summary when the fragment is destroyed.
 */
package com.valderix.im4a.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.ContextCompat;
import android.support.v4.util.ArrayMap;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.valderix.im4a.CallBack.ApiDataReceiveCallback;
import com.valderix.im4a.CallBack.EventFeedbackCallback;
import com.valderix.im4a.CallBack.EventRefreshAction;
import com.valderix.im4a.CallBack.ImRegister;
import com.valderix.im4a.R;
import com.valderix.im4a.View.BaseFragment;
import com.valderix.im4a.activity.NewAddResponseActivity;
import com.valderix.im4a.activity.NewQuestionDetailActivity;
import com.valderix.im4a.adapters.OpenQuestionsAdapter;
import com.valderix.im4a.database.PublicMessageManager;
import com.valderix.im4a.database.RavenStorage;
import com.valderix.im4a.di.RavenDaggerWrapper;
import com.valderix.im4a.dialogs.DialogCustomizeOpen;
import com.valderix.im4a.dialogs.NegativeFeedbackDialog;
import com.valderix.im4a.executor.DefaultExecutorSupplier;
import com.valderix.im4a.executor.ParsingExecutor;
import com.valderix.im4a.network.NetworkManager;
import com.valderix.im4a.object.BaseCommonModel;
import com.valderix.im4a.object.OpenQuestionsResponse;
import com.valderix.im4a.object.PublicMessage;
import com.valderix.im4a.object.SwanConfiguration;
import com.valderix.im4a.object.SwanContentResponse;
import com.valderix.im4a.utils.EventCustomizeTapped;
import com.valderix.im4a.utils.LoadMoreCallbacks;
import com.valderix.im4a.utils.RavenUtils;
import com.valderix.im4a.utils.RecyclerViewDecoration;
import com.valderix.im4a.utils.RequestBuilder;
import com.valderix.im4a.view_holders.FeedSwanAddHolder;
import com.valderix.im4a.view_holders.TopQuestionViewHolder;
import com.valderix.im4a.widget.SlideInItemAnimator;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

/**
 * Acts as the adapter's row and swan listener, the pull-to-refresh listener and the receiver for
 * every network call it starts, so all replies funnel into onDataReceived.
 */
public class FragmentOpenQuestions extends BaseFragment implements LoadMoreCallbacks,
        SwipeRefreshLayout.OnRefreshListener, ApiDataReceiveCallback, TopQuestionViewHolder.TopQuestionHolderListener, FeedSwanAddHolder.SwanClickListener {

    @SuppressWarnings("unused")
    private static final String TAG = FragmentOpenQuestions.class.getSimpleName();
    /**
     * Injected in onCreate; used only inside addToDatabase to rebuild the cached public contacts.
     */
    @Inject
    RavenStorage ravenStorage;
    /**
     * Injected in onCreate, which runs before onViewCreated starts loadCachedData, so it is set
     * before the first cache read.
     */
    @Inject
    PublicMessageManager publicMessageManager;
    private RecyclerView lvOpenQuestionsList;
    private SwipeRefreshLayout swipeLayoutOpenQuestions;
    private ProgressBar progressLoadOpenQuestions;
    private OpenQuestionsAdapter mOpenQuestionsAdapter = null;

    /**
     * Offset of the next list request. When it is 0, the reply replaces the list; otherwise the
     * reply is appended. After each reply it is set to the list size.
     */
    private int start = 0;
    /**
     * The same instance is handed to the adapter in setupFeedView, so any change here needs a
     * notify call. Rows are cast to PublicMessage wherever a tapped question is read.
     */
    private ArrayList<BaseCommonModel> listOpenQuestions = new ArrayList<>();
    private View listEmptyView = null;
    /**
     * Analytics summary. onCreate seeds default values and onDestroy overwrites them with the
     * final counters before sending.
     */
    private Map<String, String> openQuestionsSummaryMap = new ArrayMap<>();
    private int replyTappedCount;
    private int shareTappedCount;
    /**
     * Remembered when a report event arrives, and used later when the feedback dialog's
     * EventFeedbackCallback says the report was rated.
     */
    private int reportedPosition;
    private boolean reportIssueTapped;
    private boolean reportIssueSubmitted;
    /**
     * Stays true until the first swan content reply is handled; after that, getSwanContent sends
     * nothing.
     */
    private boolean hitSwanApi = true;
    private boolean customizeTapped;
    private boolean customizeSubmitted;
    /**
     * Set by hitDynamicAPI and read when the 596 reply arrives. It decides whether that reply's
     * redirectUrl is opened.
     */
    private boolean takeDynamicCallAction = false;
    /**
     * Taken from the first swan configuration entry and stamped on every swan item added to the
     * adapter.
     */
    private String pageType = "";
    private Context mContext;
    /**
     * Cleared by the first reply of any type. While it is true, onViewCreated loads the cache, so
     * a view created again after data has arrived does not add the cached rows a second time.
     */
    private boolean firstTime = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getActivity();
        // Must run before loadCachedData, which is started from onViewCreated and reads
        // publicMessageManager.
        RavenDaggerWrapper.getComponent().inject(this);
        // Seeds the summary with defaults; onDestroy replaces the report and issue values with
        // "true" or "false".
        if (openQuestionsSummaryMap != null) {
            openQuestionsSummaryMap.put("Reply Clicked Count", "0");
            openQuestionsSummaryMap.put("Answer Submitted Count", "0");
            openQuestionsSummaryMap.put("Report Issue Clicked", "No");
            openQuestionsSummaryMap.put("Issue Submitted", "No");
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // setUserVisibleHint may already have registered this instance, so registration is checked
        // first to avoid a second one.
        if (!EventBus.getDefault().isRegistered(FragmentOpenQuestions.this)) {
            EventBus.getDefault().register(FragmentOpenQuestions.this);
        }

    }

    /**
     * In a paged container, the hidden page drops its EventBus subscription, so only the visible
     * page reacts to shared events. It registers again when it becomes visible.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (!EventBus.getDefault().isRegistered(FragmentOpenQuestions.this)) {
                EventBus.getDefault().register(FragmentOpenQuestions.this);
            }

        } else {
            if (EventBus.getDefault().isRegistered(FragmentOpenQuestions.this)) {
                EventBus.getDefault().unregister(FragmentOpenQuestions.this);
            }
        }

    }

    @Override
    public void onStop() {
        super.onStop();
        if (EventBus.getDefault().isRegistered(FragmentOpenQuestions.this)) {
            EventBus.getDefault().unregister(FragmentOpenQuestions.this);
        }
    }

    /**
     * Asks for 10 questions starting at start, as request type 1002; the reply comes back through
     * onDataReceived. With no connection, it only shows a toast and sends nothing.
     */
    private void getDataFromApi() {
        if (RavenUtils.checkIfInternetAvialable(getActivity())) {
            // The spinner appears only over an empty list, so cached rows stay in view without it
            // while the fresh page loads.
            if (listOpenQuestions.isEmpty())
                showProgressBar();
            else hideProgressBar();
            RequestBuilder getOpenQuestionsBuilder = new RequestBuilder(1002);
            ImRegister.RavenRegisterInterface appInstance = ImRegister.getAppInstance();
            getOpenQuestionsBuilder.setMaxResults(10);
            getOpenQuestionsBuilder.setStartCount(start);
            getOpenQuestionsBuilder.setExtraParameters(appInstance.getExtraParametersRequiredForApi());
            Call<String> call = appInstance.getApiFromType(getOpenQuestionsBuilder);
            NetworkManager.getDataFromApi(call, this, 1002);
        } else {
            RavenUtils.showToast(mContext, getString(R.string.rav_no_internet_connection));
        }
    }

    @Override
    public void onDestroy() {
        // Runs once per fragment instance and sends the counters gathered during its life. The
        // boolean flags are written as "true" or "false".
        super.onDestroy();
        if (openQuestionsSummaryMap != null) {
            openQuestionsSummaryMap.put("Reply Clicked Count", String.valueOf(replyTappedCount));
            openQuestionsSummaryMap.put("Share Tapped Count", String.valueOf(shareTappedCount));
            openQuestionsSummaryMap.put("Report Issue Clicked", String.valueOf(reportIssueTapped));
            openQuestionsSummaryMap.put("Issue Submitted", String.valueOf(reportIssueSubmitted));
            openQuestionsSummaryMap.put("Customize Topics Clicked", String.valueOf(customizeTapped));
            openQuestionsSummaryMap.put("Customize Topics Submitted", String.valueOf(customizeSubmitted));
            RavenUtils.sendEventToAnalytics("Public Feed Summary", openQuestionsSummaryMap);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.layout_fragment_open_questions, container, false);

        listEmptyView = v.findViewById(R.id.layout_empty_view);
        RavenUtils.getListEmptyView(listEmptyView, getActivity().getResources()
                        .getString(R.string.str_empty_open_questions_list_title),
                getActivity().getResources().getString(R.string.str_empty_open_questions_list_subtitle), "",
                ContextCompat.getDrawable(getActivity(), R.drawable.ic_empty_open));
        progressLoadOpenQuestions = (ProgressBar) v.findViewById(R.id.prgrs_loading);

        // Must come before any data arrives, because the cache and network paths call
        // mOpenQuestionsAdapter directly.
        setupFeedView(v);
        swipeLayoutOpenQuestions = (SwipeRefreshLayout) v.findViewById(R.id.swipeLyt_items);
        RavenUtils.setSwipeRefreshLayoutColor(swipeLayoutOpenQuestions);
        swipeLayoutOpenQuestions.setOnRefreshListener(this);
        return v;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The cache is read only until the first reply sets firstTime to false.
        if (firstTime)
            loadCachedData();
    }

    /**
     * Cached rows are read off the main thread and added to the adapter's list on it. The network
     * request is issued only from the posted runnable, so a response that clears and replaces the
     * list always lands after the cached rows were added. A fragment no longer added does neither.
     */
    private void loadCachedData() {
        DefaultExecutorSupplier.getInstance().forBackgroundTasks().execute(new Runnable() {
            @Override
            public void run() {
                // The database read runs on a background thread.
                final List<PublicMessage> cachedQuestions = publicMessageManager.getOpenQuestion();
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        // The fragment may have been detached during the read; touching the list
                        // or views then is skipped, and so is the request.
                        if (!isAdded())
                            return;
                        listOpenQuestions.addAll(cachedQuestions);
                        if (!listOpenQuestions.isEmpty())
                            mOpenQuestionsAdapter.notifyDataSetChanged();
                        getDataFromApi();
                    }
                });
            }
        });
    }

    /**
     * Sets up a vertical list with 4dp item spacing and a slide-in animator on API 21 and above.
     * The adapter wraps listOpenQuestions directly and reports row, reply, share and swan taps
     * back to this fragment.
     */
    private void setupFeedView(View view) {
        lvOpenQuestionsList = (RecyclerView) view.findViewById(R.id.recyclerVw_items);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        lvOpenQuestionsList.setLayoutManager(linearLayoutManager);
        int dp4 = (int) RavenUtils.convertDpToPixels(4, getActivity());
        lvOpenQuestionsList.addItemDecoration(new RecyclerViewDecoration(dp4, false));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            lvOpenQuestionsList.setItemAnimator(new SlideInItemAnimator());
        } else {
            lvOpenQuestionsList.setItemAnimator(new DefaultItemAnimator());
        }

        mOpenQuestionsAdapter = new OpenQuestionsAdapter(getActivity(), listOpenQuestions);
        mOpenQuestionsAdapter.setDoctorProfilePic(ImRegister.getAppInstance().getDoctorProfilePic());
        mOpenQuestionsAdapter.setOnItemClickListener(this);
        mOpenQuestionsAdapter.setSwanClickListener(this);
        lvOpenQuestionsList.setAdapter(mOpenQuestionsAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        RavenUtils.trackScreenForLocalytics("Open Questions Screen");
    }

    private void showProgressBar() {
        progressLoadOpenQuestions.setVisibility(View.VISIBLE);
    }

    private void hideProgressBar() {
        progressLoadOpenQuestions.setVisibility(View.GONE);
    }

    /**
     * Tops the list back up after a row is removed. With 5 or fewer adapter rows, it asks for
     * enough rows to reach 10, starting at the current row count; for example, 4 rows gives start
     * 4 and max 6. Because start is no longer 0, setResponseReceived appends the reply. It counts
     * adapter rows, not listOpenQuestions, and sends the request without checking the connection.
     */
    private void checkIfMoreQuestionsRequired() {
        if (mOpenQuestionsAdapter.getItemCount() <= 5) {
            RequestBuilder getOpenQuestionsBuilder = new RequestBuilder(1002);
            ImRegister.RavenRegisterInterface appInstance = ImRegister.getAppInstance();
            getOpenQuestionsBuilder.setMaxResults(10 - mOpenQuestionsAdapter.getItemCount());
            start = mOpenQuestionsAdapter.getItemCount();
            getOpenQuestionsBuilder.setStartCount(mOpenQuestionsAdapter.getItemCount());
            getOpenQuestionsBuilder.setExtraParameters(appInstance.getExtraParametersRequiredForApi());
            Call<String> call = appInstance.getApiFromType(getOpenQuestionsBuilder);
            NetworkManager.getDataFromApi(call, this, 1002);
        }
    }

    @Override
    public void onRefresh() {
        // A freshly created adapter here is not attached to the RecyclerView; the check only
        // guards later notify calls against null.
        if (mOpenQuestionsAdapter == null) mOpenQuestionsAdapter = new OpenQuestionsAdapter(getActivity(), listOpenQuestions);
        // A start of 0 makes the reply replace the whole list rather than extend it.
        start = 0;
        getDataFromApi();
    }

    @Override
    public void onLoadMore() {
    }

    private void showListEmptyView() {
        // Hides the list and shows the empty placeholder; parseSwanContent is the place in this
        // class that shows the list again.
        lvOpenQuestionsList.setVisibility(View.GONE);
        listEmptyView.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onFragmentSelectedByUser() {

    }

    @Override
    public void onDataReceived(String response, int type) {

        // Any reply, including a swan or dynamic one, ends the cache-loading phase.
        firstTime = false;
        // 1002: open questions list, 154: swan content, 596: swan dynamic call
        switch (type) {
            case 1002:
                parseResponseUsingExecutor(response);
                break;
            case 154:
                parseSwanContent(response);
                // Set only once a swan reply arrives, so later list replies do not ask for swan
                // content again.
                hitSwanApi = false;
                break;
            case 596:
                parseSwanDynamicContent(response);
                break;
        }
    }

    @Override
    public void onError(String error) {

    }

    /**
     * Parses the list reply with ParsingExecutor. Questions are applied only while the fragment is
     * visible. A non-empty swan configuration triggers getSwanContent either way. A status other
     * than 200 shows the server's message.
     */
    private void parseResponseUsingExecutor(String response) {
        // Inside the anonymous callback, this would mean the callback, so the fragment is kept in
        // a local for isVisible.
        final FragmentOpenQuestions fragment = this;
        new ParsingExecutor<OpenQuestionsResponse>().execute(OpenQuestionsResponse.class, response, new ParsingExecutor.ParsingCallback<OpenQuestionsResponse>() {
            @Override
            public void onParsingCompleted(OpenQuestionsResponse result) {
                if (result.status.getCode() == 200) {
                    if (result.questions != null && fragment.isVisible())
                        setResponseReceived(result.questions);
                    if (result.swanConfiguration != null && result.swanConfiguration.size() > 0) {
                        getSwanContent(result.swanConfiguration);
                    }
                } else RavenUtils.showToast(getActivity(), result.status.getMessage());
            }
        });
    }

    /**
     * Sends the swan configuration as indexed form fields, request type 154. For example, two
     * entries give spcDTO[0].posNums through spcDTO[1].pageType. The plain "pageType" key is
     * overwritten on each pass, so it holds the last entry's value, while the field keeps the
     * first entry's.
     */
    private void getSwanContent(List<SwanConfiguration> swanConfigurationList) {
        if (hitSwanApi) {
            Map<String, String> map = new ArrayMap<>();
            int counter = 0;
            for (SwanConfiguration swanConfiguration : swanConfigurationList) {
                map.put("spcDTO[" + counter + "].posNums", swanConfiguration.posNums);
                map.put("spcDTO[" + counter + "].posType", swanConfiguration.posType);
                map.put("spcDTO[" + counter + "].pageType", swanConfiguration.pageType);
                map.put("pageType", swanConfiguration.pageType);
                counter++;
            }
            if(swanConfigurationList.size()>0) {
                pageType = swanConfigurationList.get(0).pageType;
            }
            RequestBuilder requestBuilder = new RequestBuilder(154);
            requestBuilder.setExtraParameters(map);
            ImRegister.RavenRegisterInterface appInstance = ImRegister.getAppInstance();
            Call<String> call = appInstance.getApiFromType(requestBuilder);
            NetworkManager.getDataFromApi(call, this, 154);
        }
    }

    /**
     * Inserts each returned swan item at its own position. It sends an impression pixel only when
     * the item has a non-empty IMPR value. After any 200 reply it shows the list and hides the
     * empty view, even when no items came back.
     */
    private void parseSwanContent(String response) {
        new ParsingExecutor<SwanContentResponse>().execute(SwanContentResponse.class, response, new ParsingExecutor.ParsingCallback<SwanContentResponse>() {
            @Override
            public void onParsingCompleted(SwanContentResponse result) {
                if (result.status.getCode() == 200) {
                    if (result.swanContent != null && result.swanContent.size() > 0) {
                        for (int i = 0; i < result.swanContent.size(); i++) {
                            SwanContentResponse.SwanContentBean bean = result.swanContent.get(i);
                            // The page type comes from the earlier configuration request, not from
                            // this reply.
                            bean.pageType = pageType;
                            mOpenQuestionsAdapter.addItem(bean, bean.position);
                            if (bean.extPixelsBean != null) {
                                if(bean.extPixelsBean.IMPR!=null && !bean.extPixelsBean.IMPR.isEmpty())
                                    ImRegister.getAppInstance().hitPixelApi(bean.extPixelsBean.IMPR,bean.code, bean.type, "IMPR");
                            }
                        }
                    }
                    lvOpenQuestionsList.setVisibility(View.VISIBLE);
                    listEmptyView.setVisibility(View.GONE);
                }
            }
        });

    }

    /**
     * A question with no answers opens the add-response screen for result 10001; one with answers
     * opens the detail screen without waiting for a result. The reply counter goes up before the
     * row is read, and any failure, such as a cast or index error, is printed and the tap is
     * dropped.
     */
    @Override
    public void onItemClick(int position, View v) {
        try {
            replyTappedCount++;
            PublicMessage associatedQuestion = (PublicMessage) listOpenQuestions.get(position);
            if (associatedQuestion.answerCount == 0) {
                Intent addResponseIntent = new Intent(getActivity(), NewAddResponseActivity.class);
                addResponseIntent.putExtra("question", associatedQuestion);
                addResponseIntent.putExtra("pos", position);
                addResponseIntent.putExtra("Answer Source", "DA-OPN");
                startActivityForResult(addResponseIntent, 10001);
            } else {
                Intent addResponseIntent = new Intent(getActivity(), NewQuestionDetailActivity.class);
                addResponseIntent.putExtra("question", associatedQuestion);
                addResponseIntent.putExtra("pos", position);
                addResponseIntent.putExtra("Answer Source", "DA-OPN");
                startActivity(addResponseIntent);
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onItemLongClick(int position) {
    }

    /**
     * Arrives from the NegativeFeedbackDialog opened in the report handler. When the report was
     * rated, the row at reportedPosition is removed and the list is topped up.
     */
    public void onEvent(EventFeedbackCallback eventFeedbackCallback) {
        if (eventFeedbackCallback != null) {
            if (eventFeedbackCallback.isRated) {
                listOpenQuestions.remove(reportedPosition);
                mOpenQuestionsAdapter.notifyItemRemoved(reportedPosition);
                reportIssueSubmitted = true;
                checkIfMoreQuestionsRequired();
            }
        }

    }

    /**
     * A first page (start 0) replaces the whole list; a top-up from the current count is appended
     * to the questions still shown. An empty result shows the empty view and disables
     * pull-to-refresh. start then becomes the list size, e.g. 10 after a full page.
     */
    private void setResponseReceived(final List<PublicMessage> resultListFromTask) {
        // The caller passes a non-null list only, so the null checks here just guard the field.
        if (listOpenQuestions != null && resultListFromTask != null) {
            if (start == 0)
                listOpenQuestions.clear();
            listOpenQuestions.addAll(resultListFromTask);
        }
        hideProgressBar();
        if (listOpenQuestions != null && listOpenQuestions.size() == 0) {
            showListEmptyView();
            swipeLayoutOpenQuestions.setEnabled(false);
        } else {
            swipeLayoutOpenQuestions.setEnabled(true);
        }
        swipeLayoutOpenQuestions.setRefreshing(false);
        mOpenQuestionsAdapter.notifyDataSetChanged();
        if (listOpenQuestions != null)
            start = listOpenQuestions.size();
        // Rewrites the cache from this reply's rows only, not from the whole displayed list.
        addToDatabase(resultListFromTask);

    }

    /**
     * On a background thread, clears the OPEN and LAST cached messages and the PUBLIC contacts,
     * then writes each question and, if present, its last message. Before each write it copies the
     * sender's uid into fromPUID.
     */
    private void addToDatabase(final List<PublicMessage> resultListFromTask) {
        DefaultExecutorSupplier.getInstance().forBackgroundTasks().execute(() -> {
            publicMessageManager.deleteMessagesByType("OPEN");
            publicMessageManager.deleteMessagesByType("LAST");
            ravenStorage.deleteContactByQuestionType("PUBLIC");
            for (PublicMessage publicMessage : resultListFromTask) {
                publicMessage.fromPUID = publicMessage.from.getUid();
                if (publicMessage.lastMessage != null) {
                    publicMessage.lastMessageCode = publicMessage.lastMessage.code;
                    publicMessage.lastMessage.fromPUID = publicMessage.lastMessage.from.getUid();
                    publicMessageManager.addMessage(publicMessage.lastMessage, "LAST");
                    ravenStorage.insertChatPerson(publicMessage.lastMessage.from, "PUBLIC");
                }
                publicMessageManager.addMessage(publicMessage, "OPEN");
                ravenStorage.insertChatPerson(publicMessage.from, "PUBLIC");
            }
        });
    }

    /**
     * Posted on EventBus by other code; the subscriber below reads only the position, which it
     * removes from the list before topping up. The abstract accessor is package-private, so
     * subclasses must live in this package.
     */
    public abstract static class EventAnsweredFromOpenQuestion {
        abstract int getOpenQuestionPosition();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful add-response carrying "pos" is handled. That row is removed and the
        // same question is reopened in the detail screen; unlike the event handlers, no top-up
        // request follows.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 10001:
                    if (data != null && data.hasExtra("pos")) {
                        int questionPosition = data.getIntExtra("pos", 0);
                        // The question is read before removal so it can still be passed to the
                        // detail screen.
                        PublicMessage publicMessage = (PublicMessage) listOpenQuestions.get(questionPosition);
                        listOpenQuestions.remove(questionPosition);
                        // The adapter's footer row goes with the last question, so that removal
                        // changes two rows.
                        if (listOpenQuestions.isEmpty())
                            mOpenQuestionsAdapter.notifyDataSetChanged();
                        else
                            mOpenQuestionsAdapter.notifyItemRemoved(questionPosition);
                        Intent addResponseIntent = new Intent(getActivity(), NewQuestionDetailActivity.class);
                        addResponseIntent.putExtra("question", publicMessage);
                        addResponseIntent.putExtra("Answer Source", "DA-OPN");
                        startActivity(addResponseIntent);
                    }
                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onAgreeTapped(int position) {

    }

    /**
     * Shares the question as plain text, taking the body and subject from the map RavenUtils
     * builds under "question_share_content" and "question_share_subject".
     */
    @Override
    public void onShareTapped(int position) {
        shareTappedCount++;
        PublicMessage question = (PublicMessage) listOpenQuestions.get(position);
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        final Map<String, String> buildQuestionShareText = RavenUtils
                .buildQuestionShareText(mContext, question);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_TEXT,
                buildQuestionShareText.get("question_share_content"));
        sendIntent.putExtra(Intent.EXTRA_SUBJECT,
                buildQuestionShareText.get("question_share_subject"));
        mContext.startActivity(sendIntent);
    }

    /**
     * Unlike onItemClick, this always opens the add-response screen, whatever the answer count. A
     * successful result comes back to onActivityResult under 10001.
     */
    @Override
    public void onReplyTapped(int position) {
        replyTappedCount++;
        PublicMessage associatedQuestion = (PublicMessage) listOpenQuestions.get(position);
        Intent addResponseIntent = new Intent(getActivity(), NewAddResponseActivity.class);
        addResponseIntent.putExtra("question", associatedQuestion);
        addResponseIntent.putExtra("pos", position);
        addResponseIntent.putExtra("Answer Source", "DA-OPN");
        startActivityForResult(addResponseIntent, 10001);
    }

    @Override
    public void onSwanCtaButtonClick(SwanContentResponse.SwanContentBean.CtasBean cta, boolean takeAction) {
        // A CTA with an empty dUrl does nothing. Type "DL" opens the URL as given, a conversion or
        // engage URL goes through hitDynamicAPI, and any other URL is opened after
        // maybeAddAutoLoginURL.
        if(!TextUtils.isEmpty(cta.dUrl)) {
            if(cta.type != null && cta.type.equalsIgnoreCase("DL")){
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(cta.dUrl));
                startActivity(intent);
            } else if(RavenUtils.isConversionOrEngageApi(cta.dUrl)) {
                hitDynamicAPI(cta.dUrl, cta.redirectUrl, takeAction);
            } else {
                String dLink = ImRegister.getAppInstance().maybeAddAutoLoginURL(cta.dUrl);
                Intent deepLinkIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(dLink));
                startActivity(deepLinkIntent);
            }
        }
    }

    @Override
    public void onSwanHolderClickListener(String deepLink) {
        // Same routing as the CTA handler, without the "DL" branch; a dynamic call from here
        // always acts on its redirect.
        if (!TextUtils.isEmpty(deepLink)) {
            if(RavenUtils.isConversionOrEngageApi(deepLink)) {
                hitDynamicAPI(deepLink, null, true);
            } else {
                String dLink = ImRegister.getAppInstance().maybeAddAutoLoginURL(deepLink);
                Intent deepLinkIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(dLink));
                startActivity(deepLinkIntent);
            }
        }
    }

    /**
     * Calls dUrl through request type 596 and adds redirectUrl only when it is non-empty. The
     * spinner stays up until parseSwanDynamicContent hides it.
     */
    private void hitDynamicAPI(String dUrl, String redirectUrl, boolean takeAction) {
        showProgressBar();
        RequestBuilder requestBuilder = new RequestBuilder(596);
        Map<String, String> map = new ArrayMap<>();
        map.put("dUrl", dUrl);
        if(!TextUtils.isEmpty(redirectUrl))
            map.put("redirectUrl", redirectUrl);
        requestBuilder.setExtraParameters(map);
        ImRegister.RavenRegisterInterface appInstance = ImRegister.getAppInstance();
        Call<String> call = appInstance.getApiFromType(requestBuilder);
        NetworkManager.getDataFromApi(call, this, 596);
        // One field serves every pending call, so a second tap before the reply changes what that
        // reply does.
        takeDynamicCallAction = takeAction;
    }

    /**
     * Hides the spinner in every case. It acts only if the triggering call asked it to, the status
     * code reads "200" and redirectUrl is neither empty nor the text "null" that optString gives
     * for a JSON null. The link is then opened with maybeAddAutoLoginURL applied. Malformed JSON
     * is printed and ignored.
     */
    private void parseSwanDynamicContent(String response) {
        hideProgressBar();
        if(takeDynamicCallAction) {
            try {
                JSONObject responseObj = new JSONObject(response);
                if (responseObj.getJSONObject("status").optString("code").equals("200")) {
                    String dLink = responseObj.optString("redirectUrl");
                    if (!TextUtils.isEmpty(dLink) && !dLink.equalsIgnoreCase("null")) {
                        dLink = ImRegister.getAppInstance().maybeAddAutoLoginURL(dLink);
                        Intent deepLinkIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(dLink));
                        startActivity(deepLinkIntent);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Marks the customize flow as submitted. With rows shown, it either reloads from offset 0 or
     * just stops the refresh spinner; with no rows, it shows the empty view.
     */
    public void onEvent(EventRefreshAction event) {
        customizeSubmitted = true;
        if (listOpenQuestions != null && listOpenQuestions.size() != 0) {
            if (event.isShouldRefresh())
                onRefresh();
            else if (swipeLayoutOpenQuestions != null) {
                swipeLayoutOpenQuestions.setRefreshing(false);
            }
        } else {

            hideProgressBar();
            showListEmptyView();
        }
    }

    /**
     * The position must index listOpenQuestions; after removal, the list is topped up from the
     * adapter's new row count.
     */
    public void onEvent(EventAnsweredFromOpenQuestion eventAnsweredFromOpenQuestion) {
        if (eventAnsweredFromOpenQuestion != null) {
            int position = eventAnsweredFromOpenQuestion.getOpenQuestionPosition();
            listOpenQuestions.remove(position);
            mOpenQuestionsAdapter.notifyItemRemoved(position);
            checkIfMoreQuestionsRequired();
        }
    }

    /**
     * Stores the row position for the later EventFeedbackCallback, then opens the feedback dialog
     * for this question's code.
     */
    public void onEvent(EventOpenQuestionReported eventOpenQuestionReported) {
        if (eventOpenQuestionReported != null) {
            PublicMessage openQuestion = eventOpenQuestionReported.getOpenQuestion();
            reportedPosition = eventOpenQuestionReported.getOpenQuestionPosition();
            new NegativeFeedbackDialog(getActivity(), "dr_opn", openQuestion.code, false, "").show();
            reportIssueTapped = true;
        }
    }

    /**
     * Only the page currently visible to the user opens the customize dialog and records the tap.
     */
    public void onEvent(EventCustomizeTapped eventCustomizeTapped) {
        if (getUserVisibleHint()) {
            customizeTapped = true;
            DialogCustomizeOpen dialogCustomize = new DialogCustomizeOpen(getActivity());
            dialogCustomize.show();
        }
    }

    /**
     * Event carrying a reported question and its row position; the accessors are package-private,
     * so only classes in this package read them.
     */
    public static class EventOpenQuestionReported {
        private PublicMessage openQuestion;
        private int position;

        public EventOpenQuestionReported(PublicMessage openQuestion, int position) {
            this.openQuestion = openQuestion;
            this.position = position;
        }

        PublicMessage getOpenQuestion() {
            return openQuestion;
        }

        int getOpenQuestionPosition() {
            return position;
        }

    }
}
