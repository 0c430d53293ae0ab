/*
 * Shows a doctor's conversation list as a fragment. It first reads stored rows for the current
 * category and filter on a background executor and shows them. It then always asks the server for
 * the first page through ApiController. Every server reply comes back through onDataReceived,
 * keyed by request code, and is parsed with ParsingExecutor. Chat pages are written to
 * RavenStorage and turned into adapter row models: cards, margins, headings, audio/video rows and
 * chat rows. Paging state is shared by onRefresh, onLoadMore and setResponseReceived, namely
 * start, isPulledToRefresh and moreChatsAvailable. Filter and category changes arrive through
 * EventBus events or the filter dialog, and each change starts a reload.
 */
package com.valderix.fragment;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.support.v4.util.ArrayMap;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.valderix.activity.ArchivedChatsActivity;
import com.valderix.adapter.FilterTagAdapter;
import com.valderix.adapter.PrivateConversationAdapter;
import com.valderix.analytics.AnalyticsManager;
import com.valderix.bo.FilterTags;
import com.valderix.bo.GetFilterTags;
import com.valderix.di.component.ApplicationComponent;
import com.valderix.im4a.CallBack.ApiDataReceiveCallback;
import com.valderix.im4a.CallBack.ImRegister;
import com.valderix.im4a.CallBack.MyClickListener;
import com.valderix.im4a.R;
import com.valderix.im4a.activity.DoctorPatientHistory;
import com.valderix.im4a.activity.MessageActivity;
import com.valderix.im4a.database.RavenStorage;
import com.valderix.im4a.di.RavenDaggerWrapper;
import com.valderix.im4a.dialogs.DialogConversationOptions;
import com.valderix.im4a.executor.DefaultExecutorSupplier;
import com.valderix.im4a.object.ConversationAdditionalOption;
import com.valderix.im4a.object.MinChat;
import com.valderix.im4a.object.PrivateConversationResponse;
import com.valderix.im4a.utils.ApiProgressDialog;
import com.valderix.im4a.utils.ChatUtil;
import com.valderix.im4a.utils.EventCustomizeTapped;
import com.valderix.im4a.utils.LoadMoreCallbacks;
import com.valderix.im4a.utils.RavenPreferences;
import com.valderix.im4a.utils.RavenUtils;
import com.valderix.im4a.utils.RequestBuilder;
import com.valderix.jsonparser.ParsingExecutor;
import com.valderix.network.utils.ReusableFragmentActivity;
import com.valderix.object.privateConversation.ArchivedChatModel;
import com.valderix.object.privateConversation.BasePrivateConversationModel;
import com.valderix.object.privateConversation.DoctorCodeModel;
import com.valderix.object.privateConversation.HeadingModel;
import com.valderix.object.privateConversation.MarginModel;
import com.valderix.object.privateConversation.NormalChatModel;
import com.valderix.object.privateConversation.UpcomingAudioVideoChatModel;
import com.valderix.utils.ApiController;
import com.valderix.utils.AppPreferences;
import com.valderix.utils.ValderixLogger;
import com.valderix.view_holder.privateConversation.ArchivedChatHolder;
import com.valderix.view_holder.privateConversation.DoctorCodeHolder;
import com.valderix.view_holder.privateConversation.UpcomingAudioVideoChatHolder;

import butterknife.Bind;
import butterknife.OnClick;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import me.leolin.shortcutbadger.ShortcutBadger;

import org.json.JSONException;
import org.json.JSONObject;

public class FragmentConversations extends BaseFragment implements
        SwipeRefreshLayout.OnRefreshListener, LoadMoreCallbacks,
        ApiDataReceiveCallback, DialogConversationOptions.OnAdditionalOptionSelectedListener, MyClickListener, View.OnClickListener, UpcomingAudioVideoChatHolder.AudioVideoChatListener, ArchivedChatHolder.ArchivedChatListener, DoctorCodeHolder.ShareDoctorCodeListener {


    /**
     * Chats loaded so far in the current category and filter. It is cleared on a refresh or a
     * storage load and appended on each later page. Its size becomes the next page offset and
     * feeds the empty view and the badge count.
     */
    private List<MinChat> listMinChats = new ArrayList<>();
    private PrivateConversationAdapter adapter;
    private Context mContext;
    /**
     * Set by onRefresh and cleared by setResponseReceived or onError. While it is true, onLoadMore
     * does nothing, the next page replaces the rows instead of appending, and saveIntoDatabase
     * first deletes the category's stored rows.
     */
    private boolean isPulledToRefresh;
    /**
     * Page size sent with every list request. setResponseReceived treats a page of 10 or more as
     * full.
     */
    private int MAX_RESULTS = 10;
    /**
     * Offset for the next list request. onRefresh resets it to 0 and setResponseReceived sets it
     * to listMinChats.size() after each page.
     */
    private int start;
    /**
     * Starts false, so onLoadMore does nothing until the first page has been handled.
     */
    private boolean moreChatsAvailable;
    /**
     * Chat last long-pressed. Every option chosen in the options dialog acts on this value.
     */
    private MinChat mMinChat;
    private ProgressDialog progressDialogCloseConversation;
    private ProgressDialog progressDialogBlockPatient;
    @Bind(R.id.recyclerView)
    RecyclerView reclrVwchats;
    /**
     * Filter code sent as filterTag. An empty value, "all" or "null" sends no tag at all, and the
     * launcher badge is only updated while the value is empty or "All".
     */
    private String currentFilter = "";
    /**
     * Sent as conversationType and used as the key for reading and writing stored rows.
     * onEvent(EventPrivateCheckChanged) replaces it.
     */
    private String currentCategory = "active";
    @Bind(R.id.listEmptyView)
    View listEmptyView;
    @Bind(R.id.progressLoadUserChats)
    ProgressBar progressLoadUserChats;
    @Bind(R.id.swipeLayoutUserChats)
    SwipeRefreshLayout swipeLayoutPrivateChats;
    private ProgressDialog progressDialogFilterTags;
    private boolean firstTime = true;
    private boolean firstTimeArchived = true;
    /**
     * Index into privateFilterList of the selected filter. It starts at 0 and is preselected when
     * the filter dialog opens.
     */
    private int checkedPosition;
    /**
     * Rebuilt from each filter tag response before the filter dialog is shown.
     */
    private List<FilterTags> privateFilterList = new ArrayList<FilterTags>();
    /**
     * Collects the summary values that onDestroy sends to analytics.
     */
    private Map<String, String> localyticsMap = new ArrayMap<>();
    /**
     * Counts every call to startConversationFlow and is reported in onDestroy.
     */
    private int chatTappedCount;
    private boolean archivedTapped;
    private boolean filterTapped;
    private ApiController apiController;

    @Bind(R.id.btn_consult)
    Button btn_consult;

    @Bind(R.id.btn_bank_detail)
    Button btn_bank_detail;

    @Bind(R.id.btn_whatsApp)
    LinearLayout btn_whatsApp;

    @Bind(R.id.layout_consult_promote)
    LinearLayout layout_consult_promote;

    @Bind(R.id.button_action)
    Button buttonAction;

    private RavenStorage ravenStorage;

    public FragmentConversations() {
        super();
    }

    /**
     * Stores the given position in the arguments under the "index" key.
     */
    public static FragmentConversations newInstance(int pos) {
        FragmentConversations fragmentPrivateChats = new FragmentConversations();
        Bundle bundle = new Bundle();
        bundle.putInt("index", pos);
        fragmentPrivateChats.setArguments(bundle);
        return fragmentPrivateChats;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The context is captured here because the three dialogs below are built from it. The show
        // and hide helpers therefore never see a null dialog.
        mContext = getActivity();
        ravenStorage = RavenDaggerWrapper.getComponent().ravenStorage();
        progressDialogCloseConversation = new ApiProgressDialog(mContext, "Closing", 0);
        progressDialogBlockPatient = new ApiProgressDialog(mContext, "Generating Request", 0);
        progressDialogFilterTags = new ApiProgressDialog(mContext, "Loading Tags", 0);
    }

    @Override
    protected void initializePresenter() {
    }

    @Override
    protected void injectComponent(ApplicationComponent component) {
        // Every request made by this class goes through the controller set here.
        apiController = component.apiController();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // swipeLayoutPrivateChats is used right after the base call returns, so that call is what
        // must have filled the @Bind fields.
        View v = super.onCreateView(inflater, container, savedInstanceState);
        RavenUtils.setSwipeRefreshLayoutColor(swipeLayoutPrivateChats);
        swipeLayoutPrivateChats.setOnRefreshListener(this);
        // Taps, long presses, load-more, the archived card, audio/video rows and the doctor-code
        // card all report back to this fragment.
        adapter = new PrivateConversationAdapter();
        adapter.setOnItemClickListener(this);
        adapter.setLoadMoreCallback(this);
        adapter.setArchivedChatListener(this);
        adapter.setAudioVideoChatListener(this);
        adapter.setShareDoctorCodeListener(this);
        reclrVwchats.setLayoutManager(new LinearLayoutManager(getActivity()));
        reclrVwchats.setHasFixedSize(true);
        reclrVwchats.setAdapter(adapter);
        layout_consult_promote.setVisibility(View.VISIBLE);

        // Inside the empty view, this button opens the archived chats through onClick.
        Button button_action = (Button) listEmptyView.findViewById(R.id.button_action);
        button_action.setText("View Archived");
        button_action.setOnClickListener(this);
        button_action.setVisibility(View.VISIBLE);

        RavenUtils.getListEmptyView(listEmptyView, getActivity().getResources().getString(R.string.str_empty_user_private_chats_list_title), getActivity().getResources().getString(R.string.str_empty_user_private_chats_list_subtitle), null, ContextCompat.getDrawable(getActivity(), R.drawable.ic_empty_private));
        ((CardView) listEmptyView.findViewById(R.id.cardVw_image)).setVisibility(View.GONE);
        // The empty view stays hidden until setResponseReceived finds no chats.
        listEmptyView.setVisibility(View.GONE);

        return v;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The storage load starts only after the view exists, because its main-thread step touches
        // the progress bar and the adapter.
        getDataFromDbAndNotifyView();
    }

    @Override
    int getFragmentLayout() {
        return R.layout.layout_chat_conversations;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Loads stored chats for the current category and filter on the background executor, then
     * posts to the main looper to show them. The copy into a new ArrayList is made before the
     * hand-off, so the main thread works on its own list.
     */
    private void getDataFromDbAndNotifyView() {

        DefaultExecutorSupplier.getInstance().forBackgroundTasks().execute(() -> {
            List<MinChat> cachedChats = new ArrayList<>(ravenStorage.getAllConversationsByCategory(currentCategory, currentFilter));
            new Handler(Looper.getMainLooper()).post(() -> {
                // Clearing and then adding the rows makes storage the only source of the list.
                // With nothing stored, the list ends up empty and onRefresh shows the spinner.
                if (listMinChats != null && !listMinChats.isEmpty()) {
                    listMinChats.clear();
                }
                listMinChats.addAll(cachedChats);
                if (listMinChats != null && listMinChats.size() > 0) {
                    // The cast holds because listMinChats is created as an ArrayList and is never
                    // reassigned.
                    addDataToListFromDB((ArrayList<MinChat>) listMinChats);
                    if (progressLoadUserChats != null)
                        progressLoadUserChats.setVisibility(View.GONE);

                }
                // The refresh runs even when stored rows were shown, so the server's first page
                // replaces them.
                onRefresh();
            });
        });
    }

    /**
     * Builds the rows for stored chats: a doctor-code card, a margin, an "All consults" heading,
     * then one NormalChatModel per chat. The true flag matches the full rebuild in
     * setResponseReceived. Unlike that path, no archived card and no audio/video section are
     * added.
     */
    private void addDataToListFromDB(ArrayList<MinChat> tempMinChatList) {
        if (tempMinChatList != null && tempMinChatList.size() > 0) {
            ArrayList<BasePrivateConversationModel> items = new ArrayList<>();
            DoctorCodeModel doctorCodeModel = new DoctorCodeModel();
            items.add(doctorCodeModel);
            MarginModel marginModel = new MarginModel();
            items.add(marginModel);
            HeadingModel headingModel = new HeadingModel();
            headingModel.heading = "All consults";
            items.add(headingModel);
            for (MinChat minChat : tempMinChatList) {
                NormalChatModel normalChatModel = new NormalChatModel();
                normalChatModel.minChat = minChat;
                items.add(normalChatModel);
            }
            adapter.addItems(items, true);
        }
    }

    /**
     * Keeps the EventBus subscription tied to visibility. The isRegistered checks here and in
     * onStart and onStop matter because EventBus rejects a second registration of the same
     * subscriber.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (!EventBus.getDefault().isRegistered(this))
                EventBus.getDefault().register(this);
        } else {
            if (EventBus.getDefault().isRegistered(this))
                EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The screen is reported to analytics on every resume, not only on the first one.
        AnalyticsManager.getInstance().trackCurrentScreenForAnalytics(101, "Private Questions Screen");
    }

    @Override
    public void onStart() {
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    /**
     * Starts a first-page list request, code 1001. Example: category "active" and filter "" send
     * conversationType=active and avAppt=true, with no filterTag. Unlike onLoadMore, it neither
     * enables caching nor adds the app's extra parameters.
     */
    @Override
    public void onRefresh() {
        isPulledToRefresh = true;
        start = 0;
        Map<String, String> extraParams = new ArrayMap<>();
        if (!TextUtils.isEmpty(currentCategory))
            extraParams.put("conversationType", currentCategory);
        extraParams.put("avAppt", String.valueOf(true));
        if (!TextUtils.isEmpty(currentFilter) && !currentFilter.equalsIgnoreCase("all") && !currentFilter.equalsIgnoreCase("null"))
            extraParams.put("filterTag", currentFilter);

        RequestBuilder getOpenQuestionsBuilder = new RequestBuilder(1001);
        getOpenQuestionsBuilder.setMaxResults(MAX_RESULTS);
        getOpenQuestionsBuilder.setStartCount(start);
        getOpenQuestionsBuilder.setExtraParameters(extraParams);

        apiController.hitApi(getOpenQuestionsBuilder, this);
        // The spinner only appears when nothing is already shown, for example when storage had no
        // rows.
        if (listMinChats != null && listMinChats.size() == 0) {
            showProgressBar();
        }
    }

    /**
     * Requests the next page from offset start. Example: after a first page of 10, start is 10, so
     * 10 more rows are asked for from offset 10. It does nothing while a refresh is pending or
     * after a short page.
     */
    @Override
    public void onLoadMore() {
        if (!moreChatsAvailable || isPulledToRefresh)
            return;
        Map<String, String> extraParams = new ArrayMap<>();
        extraParams.put("conversationType", currentCategory);
        extraParams.put("avAppt", String.valueOf(true));
        if (!TextUtils.isEmpty(currentFilter) && !currentFilter.equalsIgnoreCase("all") && !currentFilter.equalsIgnoreCase("null"))
            extraParams.put("filterTag", currentFilter);

        RequestBuilder getOpenQuestionsBuilder = new RequestBuilder(1001);
        getOpenQuestionsBuilder.setCachingAllowed();
        getOpenQuestionsBuilder.setMaxResults(MAX_RESULTS);
        getOpenQuestionsBuilder.setStartCount(start);
        ImRegister.RavenRegisterInterface obj = ImRegister.getAppInstance();
        // The app-wide parameters are merged after the filter parameters, so a key they share
        // takes the app's value.
        extraParams.putAll(obj.getExtraParametersRequiredForApi());
        getOpenQuestionsBuilder.setExtraParameters(extraParams);

        apiController.hitApi(getOpenQuestionsBuilder, this);
    }

    /**
     * Errors are not tied to a request code, so every progress indicator is cleared. Clearing
     * isPulledToRefresh lets load-more work again, and the rows already shown stay as they are.
     */
    @Override
    public void onError(String error) {
        isPulledToRefresh = false;
        hideProgressDialogForClosingConversation();
        hideProgressDialogForBlockingPatient();
        hideFilterTagProgressDialog();
        if (swipeLayoutPrivateChats != null)
            swipeLayoutPrivateChats.setRefreshing(false);
        if (progressLoadUserChats != null)
            progressLoadUserChats.setVisibility(View.GONE);
    }

    /**
     * Opens the conversation screen with the chat's code, contact uid, status, name and tag. Taps,
     * the "open" option and open-chat rows all count toward chatTappedCount.
     */
    private void startConversationFlow(MinChat minChat) {
        Intent intent = new Intent(getActivity(), MessageActivity.class);
        intent.putExtra("extra_code", minChat.cCode);
        intent.putExtra("extra_code_paran",
                "conversationCode");
        intent.putExtra("contact_uid", minChat.personUid);
        intent.putExtra("conversation_status", minChat.cStatus);
        intent.putExtra("personName", minChat.byName);
        intent.putExtra("tag", minChat.tag);
        startActivity(intent);
        chatTappedCount++;
    }

    private void showProgressDialogForClosingConversation() {
        // The isShowing guard keeps a repeated call from showing the same dialog again.
        if (!progressDialogCloseConversation.isShowing()) {
            progressDialogCloseConversation.show();
        }
    }

    private void hideProgressDialogForClosingConversation() {
        if (progressDialogCloseConversation.isShowing()) {
            progressDialogCloseConversation.dismiss();
        }
    }

    private void showProgressDialogForBlockingPatient() {
        if (!progressDialogBlockPatient.isShowing()) {
            progressDialogBlockPatient.show();
        }
    }

    private void hideProgressDialogForBlockingPatient() {
        if (progressDialogBlockPatient.isShowing()) {
            progressDialogBlockPatient.dismiss();
        }
    }

    /**
     * Handles the option picked in the long-press dialog for mMinChat. Block sends request 1021,
     * close sends request 1004, open starts the conversation, and view history opens the patient
     * history with personUid.
     */
    @Override
    public void onAdditionalOptionSelected(ConversationAdditionalOption option) {
        String optionTag = option.getAdditionalOptionTag();

        RequestBuilder requestBuilder;
        switch (optionTag) {
            case "tag_block_user":
                String conversationCode = null;
                if (mMinChat != null) {
                    conversationCode = mMinChat.cCode;
                    if (progressDialogBlockPatient != null) {
                        showProgressDialogForBlockingPatient();
                    }
                    blockPatientRequestInitiate(conversationCode);
                }
                break;

            case "tag_close_conversation":

                // Request 1004 carries the contact uid, the conversation code and the app's extra
                // parameters. Its reply is handled in onDataReceived, which hides this dialog.
                if (null != mMinChat) {
                    showProgressDialogForClosingConversation();
                    requestBuilder = new RequestBuilder(1004);
                    Map<String, String> extraParams = new ArrayMap<>();
                    String contactUid = mMinChat.personUid;
                    extraParams.put("uid", contactUid);
                    extraParams.put("conversationCode", mMinChat.cCode);
                    ImRegister.RavenRegisterInterface obj = ImRegister.getAppInstance();
                    extraParams.putAll(obj.getExtraParametersRequiredForApi());
                    requestBuilder.setExtraParameters(extraParams);
                    apiController.hitApi(requestBuilder, this);

                }
                break;

            case "tag_open_conversation":
                startConversationFlow(mMinChat);
                break;

            case "tag_view_history":
                if (mMinChat != null) {
                    String patientPersonId = mMinChat.personUid;
                    Intent patientHistoryIntent = new Intent(getActivity(), DoctorPatientHistory.class);
                    patientHistoryIntent.putExtra("patientPersonId", patientPersonId);
                    getActivity().startActivity(patientHistoryIntent);
                }
                break;
        }
    }

    @Override
    public void onDataReceived(String json, int requestCode) {
        // This flag is cleared for every reply, whatever its request code.
        firstTime = false;
        switch (requestCode) {
            // 2105 is the filter tag request, 1001 a chat page, 1004 closing a conversation and
            // 1021 blocking a patient.
            case 2105:
                parseFilterTagResponseUsingExecutor(json);
                break;
            case 1001:
                parseResponseUsingExecutor(json);
                break;
            case 1004:
                // The dialog is hidden before parsing, so a malformed reply cannot leave it on
                // screen.
                hideProgressDialogForClosingConversation();
                try {
                    JSONObject jsonObject = new JSONObject(json);

                    String message = jsonObject.getJSONObject("status").getString("message");
                    RavenUtils.showToast(getActivity(), message);
                    if (RavenPreferences.getIsRateValderixAllowedToShow(getActivity()) && !RavenPreferences.getIsRateValderixActionCompleted(getActivity())) {
                        // The rating dialog appears 2000 ms later, and only if the fragment still
                        // has an activity at that moment.
                        new Handler().postDelayed(() -> {
                            if (getActivity() != null) {
                                RavenUtils.showRateValderixDialog(getActivity());
                            }
                        }, 2000);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case 1021:
                try {

                    JSONObject jsonObject = new JSONObject(json);


                    // A status code of 200 gives a fixed success toast; any other code shows the
                    // server's message.
                    if (jsonObject.getJSONObject("status").getInt("code") == 200) {
                        RavenUtils.showToast(mContext, "Patient has been successfully blocked");
                    } else {
                        String message = jsonObject.getJSONObject("status").getString("message");
                        RavenUtils.showToast(getActivity(), message);
                    }
                } catch (Exception e) {
                    ValderixLogger.e("ActivatePackage", e.getMessage());
                } finally {
                    // The finally block hides the dialog even when the reply cannot be parsed.
                    hideProgressDialogForBlockingPatient();
                }
                break;
        }
    }

    /**
     * On status 200, the page is saved to storage before it is shown, and it is only shown while
     * the fragment is visible. A hidden fragment still updates storage. Any other status shows the
     * server's message as a toast.
     */
    private void parseResponseUsingExecutor(String json) {
        new ParsingExecutor<PrivateConversationResponse>().execute(PrivateConversationResponse.class, json, privateConversationResponse -> {
            if (privateConversationResponse.status.getCode() == 200) {

                List<MinChat> minChats = privateConversationResponse.minChats;
                if (minChats != null)
                    saveIntoDatabase((ArrayList<MinChat>) minChats);
                if (isVisible() && minChats != null)
                    setResponseReceived(minChats, privateConversationResponse.avMinChats, privateConversationResponse.archCount);
            } else
                RavenUtils.showToast(getContext(), privateConversationResponse.status.getMessage());
        });
    }

    /**
     * Hides the tag progress dialog on both outcomes. Only a 200 reply rebuilds the filter list
     * and opens the filter dialog.
     */
    private void parseFilterTagResponseUsingExecutor(String json) {
        new ParsingExecutor<GetFilterTags>().execute(GetFilterTags.class, json, getFilterTags -> {
            if (getFilterTags.status.getCode() == 200) {
                hideFilterTagProgressDialog();
                createFilterList(getFilterTags.getFilterTagDTOs());
                showFilterDialog();
            } else {
                hideFilterTagProgressDialog();
                RavenUtils.showToast(getContext(), getFilterTags.status.getMessage());
            }
        });
    }

    /**
     * Every rebuilt entry starts unchecked. checkedPosition keeps its earlier index, and that
     * index is what the dialog preselects.
     */
    private void createFilterList(List<GetFilterTags.FilterTagDTOsBean> filterTagDTOsBeen) {
        privateFilterList.clear();
        for (GetFilterTags.FilterTagDTOsBean filterTagDTOsBean : filterTagDTOsBeen) {
            privateFilterList.add(new FilterTags(filterTagDTOsBean.getDisplayName(), filterTagDTOsBean.getCode(), false));
        }
    }

    /**
     * Only items reporting type 416 are cast to NormalChatModel and opened. Headings, margins and
     * cards do nothing, and any exception, such as a bad position, is printed and ignored.
     */
    @Override
    public void onItemClick(int position, View itemView) {
        try {
            BasePrivateConversationModel minChat = adapter.getItemAtPosition(position);
            if (minChat != null && minChat.getType() == 416) {
                NormalChatModel normalChatModel = (NormalChatModel) minChat;
                startConversationFlow(normalChatModel.minChat);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Remembers the pressed chat in mMinChat before showing the options dialog. The dialog then
     * reports back through onAdditionalOptionSelected.
     */
    @Override
    public void onItemLongClick(int position) {
        try {
            BasePrivateConversationModel minChat = adapter.getItemAtPosition(position);
            if (minChat != null && minChat.getType() == 416) {
                NormalChatModel normalChatModel = (NormalChatModel) minChat;
                mMinChat = normalChatModel.minChat;
                FragmentManager fm = getActivity().getSupportFragmentManager();
                DialogConversationOptions editNameDialogFragment = new DialogConversationOptions();
                Bundle bundle = new Bundle();
                bundle.putBoolean("isConversationClosed", false);
                editNameDialogFragment.setArguments(bundle);
                editNameDialogFragment.setOptionsListener(this);
                editNameDialogFragment.show(fm, "DIALOG_CONVERSATION_ADDITIONAL");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void saveIntoDatabase(ArrayList<MinChat> tempMinChatList) {
        boolean replaceCached = isPulledToRefresh;
        DefaultExecutorSupplier.getInstance().forBackgroundTasks().execute(() -> {
            // An empty page leaves the stored rows untouched, even on a refresh.
            if (tempMinChatList.size() > 0) {
                try {
                    // The flag is read when the page is handed over. While it is set, the category's stored
                    // rows are deleted first, so the cache mirrors the first page rather than
                    // growing with every refresh.
                    if (replaceCached) {
                        ravenStorage.deleteDoctorConversations(currentCategory);
                    }
                    ravenStorage.insertDoctorConversation(tempMinChatList, currentCategory);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * Merges a page into listMinChats and the adapter, switches between the list and the empty
     * view, and updates the badge. Example: 10 chats set moreChatsAvailable to true, while 7 set
     * it to false and stop load-more. A null list also counts as more available, but the shown
     * caller never passes null.
     */
    private void setResponseReceived(List<MinChat> minChats, List<MinChat> avMinChatList, int archCount) {
        moreChatsAvailable = minChats == null || (minChats.size() >= 10);

        if (isPulledToRefresh) {
            listMinChats.clear();
        }
        if (minChats != null) {
            listMinChats.addAll(minChats);
        }


        // These views are used without null checks. The caller only gets here while isVisible() is
        // true.
        swipeLayoutPrivateChats.setRefreshing(false);
        progressLoadUserChats.setVisibility(View.GONE);

        // If there is no chat in the list then make listEmptyView Visible
        // and make conversationList invisible
        if (listMinChats != null && listMinChats.size() == 0) {
            reclrVwchats.setVisibility(View.GONE);
            listEmptyView.setVisibility(View.VISIBLE);
            listEmptyView.setAlpha(1.0f);
        } else {
            reclrVwchats.setVisibility(View.VISIBLE);
            reclrVwchats.setAlpha(1.0f);
            listEmptyView.setVisibility(View.GONE);
        }

        updateBadgeCount();

        // A refresh rebuilds every row in this order: archived card and margin (only when
        // archCount is above 0), doctor-code card and margin, the audio/video heading and rows if
        // there are any, then the "All Consultations" heading and the chats. Example: archCount 3,
        // 2 audio/video chats and 10 chats give 2+2+3+11 = 18 items.
        if (isPulledToRefresh) {
            ArrayList<BasePrivateConversationModel> items = new ArrayList<BasePrivateConversationModel>();

            if (archCount > 0) {
                ArchivedChatModel archivedChatModel = new ArchivedChatModel();
                archivedChatModel.count = archCount;
                items.add(archivedChatModel);
                MarginModel archivedMarginModel = new MarginModel();
                items.add(archivedMarginModel);
            }
            DoctorCodeModel doctorCodeModel = new DoctorCodeModel();
            items.add(doctorCodeModel);
            MarginModel marginModel = new MarginModel();
            items.add(marginModel);

            if (avMinChatList != null && !avMinChatList.isEmpty()) {
                HeadingModel headingModel = new HeadingModel();
                headingModel.heading = "Today's Audio/Video Consultations";
                items.add(headingModel);
                for (MinChat minChat : avMinChatList) {
                    UpcomingAudioVideoChatModel upcomingAudioVideoChatModel = new UpcomingAudioVideoChatModel();
                    upcomingAudioVideoChatModel.minChat = minChat;
                    items.add(upcomingAudioVideoChatModel);
                }

            }
            if (minChats != null && !minChats.isEmpty()) {
                HeadingModel headingModel = new HeadingModel();
                headingModel.heading = "All Consultations";
                items.add(headingModel);
                for (MinChat minChat : minChats) {
                    NormalChatModel normalChatModel = new NormalChatModel();
                    normalChatModel.minChat = minChat;
                    items.add(normalChatModel);
                }
            }
            adapter.addItems(items, true);
        } else {
            // A later page appends only chat rows, with no headings or cards, and passes false to
            // addItems.
            ArrayList<BasePrivateConversationModel> items = new ArrayList<BasePrivateConversationModel>();
            if (minChats != null && !minChats.isEmpty()) {
                for (MinChat minChat : minChats) {
                    NormalChatModel normalChatModel = new NormalChatModel();
                    normalChatModel.minChat = minChat;
                    items.add(normalChatModel);
                }
            }
            adapter.addItems(items, false);
        }

        // The next offset equals the number of chats held. Example: two pages of 10 give 20.
        start = listMinChats.size();
        isPulledToRefresh = false;
    }

    /**
     * Counts chats that need action or have unread messages. Example: three chats, one with actReq
     * and one with unrdCnt 2, give a count of 2. The count is applied to the launcher badge only
     * when no filter is set, so a filtered list cannot lower it.
     */
    private void updateBadgeCount() {
        int count = 0;
        for (MinChat minChat : listMinChats) {
            if (minChat.actReq || minChat.unrdCnt > 0)
                count++;
        }

        try {
            if (getContext() != null && (currentFilter.equalsIgnoreCase("All") || currentFilter.equalsIgnoreCase(""))) {
                ShortcutBadger.applyCount(getActivity(), count);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Show Progress Bar until Api call is running.
     */
    private void showProgressBar() {
        if (progressLoadUserChats != null)
            progressLoadUserChats.setVisibility(View.VISIBLE);
    }

    /**
     * Event carrying a category string from getType. onEvent(EventPrivateCheckChanged) compares
     * it, ignoring case, with currentCategory.
     */
    public abstract static class EventPrivateCheckChanged {
        abstract public String getType();
    }

    /**
     * Handled only while the fragment is visible. A non-empty tag that differs from the current
     * filter shows the spinner, hides both the list and the empty view, and becomes the filter. In
     * every case the list is refreshed and the pending count is synced.
     */
    public void onEvent(MessageActivity.EventRefreshPrivateConversation event) {
        if (event != null && isVisible()) {
            if (!TextUtils.isEmpty(event.tag)) {
                if (!currentFilter.equalsIgnoreCase(event.tag)) {
                    progressLoadUserChats.setVisibility(View.VISIBLE);
                    progressLoadUserChats.setAlpha(1.0f);
                    reclrVwchats.setVisibility(View.GONE);
                    listEmptyView.setVisibility(View.GONE);
                }
                currentFilter = event.tag;
            }
            onRefresh();
            apiController.syncPendingPrivateCount(getContext());
        }
    }

    /**
     * An empty code sends nothing. conversationCode is put after the app's extra parameters, so it
     * wins if they share that key.
     */
    private void blockPatientRequestInitiate(String conversationCode) {
        if (!TextUtils.isEmpty(conversationCode)) {
            RequestBuilder requestBuilder = new RequestBuilder(1021);
            ImRegister.RavenRegisterInterface obj = ImRegister.getAppInstance();
            Map<String, String> params = new ArrayMap<>();
            params.putAll(obj.getExtraParametersRequiredForApi());
            params.put("conversationCode", conversationCode);
            requestBuilder.setExtraParameters(params);
            apiController.hitApi(requestBuilder, this);
        }
    }

    /**
     * Acts only while the fragment is the one the user sees. The 2105 reply goes through
     * parseFilterTagResponseUsingExecutor, which opens the filter dialog.
     */
    public void onEvent(EventCustomizeTapped event) {
        if (getUserVisibleHint()) {
            filterTapped = true;
            showFilterTagProgressDialog();
            RequestBuilder requestBuilder = new RequestBuilder(2105);
            apiController.hitApi(requestBuilder, this);
        }
    }

    /**
     * Opens a single-choice list with checkedPosition preselected. Example: with checkedPosition
     * 0, tapping entry 2 unchecks entry 0, checks entry 2, sets currentFilter to entry 2's code,
     * sets checkedPosition to 2, shows the spinner, refreshes and closes. Tapping the entry
     * already selected does nothing and leaves the dialog open.
     */
    private void showFilterDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("Filter Consults");
        builder.setSingleChoiceItems(new FilterTagAdapter(privateFilterList), checkedPosition, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int choice) {
                if (privateFilterList != null) {
                    if (checkedPosition != choice) {
                        privateFilterList.get(checkedPosition).checked = false;
                        privateFilterList.get(choice).checked = true;
                        currentFilter = privateFilterList.get(choice).filterCode;
                        checkedPosition = choice;
                        progressLoadUserChats.setVisibility(View.VISIBLE);
                        progressLoadUserChats.setAlpha(1.0f);
                        reclrVwchats.setVisibility(View.GONE);
                        listEmptyView.setVisibility(View.GONE);

                        onRefresh();
                        dialogInterface.dismiss();
                    }
                }
            }
        });
        builder.setNegativeButton("Cancel", (dialog, which) -> dialog.dismiss());
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    private void showFilterTagProgressDialog() {
        progressDialogFilterTags.show();
    }

    private void hideFilterTagProgressDialog() {
        if (progressDialogFilterTags != null) {
            progressDialogFilterTags.dismiss();
        }
    }

    /**
     * A category equal to the current one, ignoring case, does nothing. A new category reloads
     * from storage, and that reload then triggers a server refresh.
     */
    public void onEvent(EventPrivateCheckChanged event) {
        if (!event.getType().equalsIgnoreCase(currentCategory)) {
            currentCategory = event.getType();
            getDataFromDbAndNotifyView();
            if (firstTimeArchived) {
                firstTimeArchived = false;
            }
        }
    }

    /**
     * Only the empty view's action button is handled here. It records archivedTapped for the
     * summary before opening the archived chats.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.button_action:
                archivedTapped = true;
                Intent intent = new Intent(getActivity(), ArchivedChatsActivity.class);
                startActivity(intent);
                break;
        }
    }

    @OnClick(R.id.btn_consult)
    public void onConsultButtonClicked() {
        Intent intent = new Intent(getActivity(), ReusableFragmentActivity.class);
        intent.putExtra("fragmentType", 14);
        startActivity(intent);
    }

    @OnClick(R.id.btn_bank_detail)
    public void onBankDetailClicked() {
        // The bank screen's intent comes from the registered app instance, built with false.
        startActivity(ImRegister.getAppInstance().getBankActivity(false));
    }

    @OnClick(R.id.btn_whatsApp)
    public void onWhatsAppClicked() {
        Intent intent = new Intent(getActivity(), ReusableFragmentActivity.class);
        intent.putExtra("fragmentType", 408);
        startActivity(intent);
    }

    /**
     * The summary is sent before super.onDestroy, while the counters still hold this screen's
     * values.
     */
    @Override
    public void onDestroy() {
        localyticsMap.put("Private Chat Tapped", String.valueOf(chatTappedCount));
        localyticsMap.put("Archived Tapped", archivedTapped ? "Yes" : "No");
        localyticsMap.put("Filter Tapped", String.valueOf(filterTapped));
        AnalyticsManager.getInstance().sendEventToAnalytics("Private Questions Feed Viewed Summary", 101, localyticsMap);
        super.onDestroy();
    }

    @Override
    public void onOpenChatClick(MinChat minChat) {
        startConversationFlow(minChat);
    }

    /**
     * Builds the call extras from the chat and the doctor uid in preferences. A cType of "A" takes
     * the "ACN" action and "V" takes "VCN", ignoring case; any other type does nothing.
     */
    @Override
    public void onStartAudioVideoConversationClicked(MinChat minChat) {
        Bundle extras = new Bundle();
        extras.putString("conversationCode", minChat.cCode);
        extras.putBoolean("is_from_patient", false);
        extras.putString("extra_code_paran", "conversationCode");
        extras.putLong("appointment_start_time", minChat.startTime);
        extras.putString("patientUid", minChat.personUid);
        extras.putString("doctorUid", AppPreferences.getDoctorPersonUid(getActivity()));
        if (minChat.cType.equalsIgnoreCase("A")) {
            ChatUtil.takeaudioVideoNextAction(getActivity(), "ACN", extras);
        } else if (minChat.cType.equalsIgnoreCase("V")) {
            ChatUtil.takeaudioVideoNextAction(getActivity(), "VCN", extras);
        }
    }

    /**
     * Opens the same screen as the empty view's button but leaves archivedTapped unchanged.
     */
    @Override
    public void onArchivedChatClicked() {
        Intent intent = new Intent(getActivity(), ArchivedChatsActivity.class);
        startActivity(intent);
    }

    /**
     * Sharing the doctor code goes to the same screen as the WhatsApp button.
     */
    @Override
    public void onShareDoctorCodeClicked() {
        onWhatsAppClicked();
    }
}
