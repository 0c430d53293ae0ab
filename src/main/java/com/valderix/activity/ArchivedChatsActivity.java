/*
 * Lists archived conversations, first from local storage and then from the server, which pages
 * them in groups of ten. A pull, the first load or a filter change calls onRefresh, which resets
 * the offset and asks for request type 1001; onDataReceived sends the reply to the parser. Parsed
 * rows are written to storage on a background thread and merged into listMinChats, the list the
 * adapter draws from. Scrolling calls onLoadMore for the next page at offset start. A long press
 * remembers the row in mMinChat, so the option dialog can block the patient (1021), open their
 * history or reopen the conversation (2032).
 */
package com.valderix.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.FragmentManager;
import android.support.v4.util.ArrayMap;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.valderix.Valderix;
import com.valderix.adapter.ConversationAdapter;
import com.valderix.adapter.FilterAdapter;
import com.valderix.bo.PrivateFilter;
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
import com.valderix.im4a.network.NetworkManager;
import com.valderix.im4a.object.ConversationAdditionalOption;
import com.valderix.im4a.object.MinChat;
import com.valderix.im4a.object.PrivateConversationResponse;
import com.valderix.im4a.utils.ApiProgressDialog;
import com.valderix.im4a.utils.LoadMoreCallbacks;
import com.valderix.im4a.utils.RavenPreferences;
import com.valderix.im4a.utils.RavenUtils;
import com.valderix.im4a.utils.RequestBuilder;
import com.valderix.jsonparser.ParsingExecutor;
import com.valderix.utils.ValderixLogger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

import retrofit2.Call;

/**
 * Registers itself as the refresh, click, load-more, API reply and option listener, so each of
 * those events comes back into this activity's shared fields.
 */
public class ArchivedChatsActivity extends BaseActionBarActivity implements SwipeRefreshLayout.OnRefreshListener, MyClickListener, LoadMoreCallbacks, ApiDataReceiveCallback, DialogConversationOptions.OnAdditionalOptionSelectedListener {

    private SwipeRefreshLayout swipeLayoutPrivateChats;
    private RecyclerView recyclerVw_Chats;
    /**
     * Given to the adapter in onCreate, so each change here must be followed by a notify call on
     * conversationAdapter.
     */
    private List<MinChat> listMinChats = new ArrayList<>();
    /**
     * Set from the size of the last page; when false, onLoadMore sends no request.
     */
    private boolean moreChatsAvailable;
    /**
     * True from onRefresh until the next page reply is handled; it decides whether a reply
     * replaces the list or is appended to it.
     */
    private boolean isPulledToRefresh;
    /**
     * Offset of the next page, equal to the number of rows shown after the last reply; onRefresh
     * resets it to 0.
     */
    private int start;
    private int MAX_RESULTS = 10;
    private View listEmptyView;
    private ConversationAdapter conversationAdapter;
    private RavenStorage ravenStorage;
    private ProgressBar progressLoadUserChats;
    /**
     * Conversation last long-pressed, read later by onAdditionalOptionSelected once the user picks
     * an option.
     */
    private MinChat mMinChat;
    private ProgressDialog progressDialogBlockPatient;
    /**
     * Category used when reading stored conversations.
     */
    private final String category = "archived";
    /**
     * Lower-cased filter label; empty and "all" both mean no filterTag is sent.
     */
    private String currentFilter = "";
    private List<PrivateFilter> privateFilterList = new ArrayList<>();
    /**
     * Index in privateFilterList of the checked filter; its starting value 0 matches the "All"
     * entry that createFilterList adds as checked.
     */
    private int checkedPosition;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Fills the filter list before the FAB dialog can build its adapter from it; it needs no
        // views, so it may run before setContentView.
        createFilterList();

        setContentView(R.layout.activity_archived_chats);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setTitle("Archived Conversations");
        actionBar.setDisplayHomeAsUpEnabled(true);

        swipeLayoutPrivateChats = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_private_chats);
        RavenUtils.setSwipeRefreshLayoutColor(swipeLayoutPrivateChats);
        swipeLayoutPrivateChats.setOnRefreshListener(this);

        recyclerVw_Chats = (RecyclerView) findViewById(R.id.recycler_private_chats);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerVw_Chats.setLayoutManager(layoutManager);
        recyclerVw_Chats.setHasFixedSize(true);

        progressDialogBlockPatient = new ApiProgressDialog(this, "Generating Request", 0, 2);

        conversationAdapter = new ConversationAdapter(listMinChats, this);

        ravenStorage = RavenDaggerWrapper.getComponent().ravenStorage();

        recyclerVw_Chats.setAdapter(conversationAdapter);
        conversationAdapter.setOnItemClickListener(this);

        progressLoadUserChats = (ProgressBar) findViewById(R.id.progress_user_chats);

        listEmptyView = findViewById(R.id.listEmptyView);
        RavenUtils.getListEmptyView(listEmptyView,
                getResources().getString(R.string.str_empty_user_private_chats_list_title),
                getResources().getString(R.string.str_empty_user_private_chats_list_subtitle),
                null,
                getResources().getDrawable(R.drawable.ic_empty_private));

        // The empty view starts hidden and transparent; setResponseReceived makes it visible and
        // opaque only when a reply leaves the list empty.
        listEmptyView.setVisibility(View.GONE);
        listEmptyView.setAlpha(0.0f);

        final FloatingActionButton fabOpen = (FloatingActionButton) findViewById(R.id.fab);
        fabOpen.show();
        fabOpen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AlertDialog.Builder builder = new AlertDialog.Builder(ArchivedChatsActivity.this);
                builder.setTitle("Filter Consults");

                final FilterAdapter adapter = new FilterAdapter(privateFilterList);
                // The dialog opens with the current filter checked; tapping the already checked
                // row does nothing and leaves the dialog open.
                builder.setSingleChoiceItems(adapter, checkedPosition, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (privateFilterList != null) {
                            if (checkedPosition != which) {
                                // The old position is read before checkedPosition is overwritten,
                                // so the previously checked row is the one cleared.
                                PrivateFilter filter = privateFilterList.get(checkedPosition);
                                filter.checked = false;

                                filter = privateFilterList.get(which);
                                filter.checked = true;

                                // Choosing "All" stores "all", which onRefresh then treats like no
                                // filter and sends no filterTag.
                                currentFilter = privateFilterList.get(which).filter.toLowerCase();
                                checkedPosition = which;

                                // Shows the spinner and hides both list and empty view until
                                // setResponseReceived decides which to show for the new filter.
                                progressLoadUserChats.setVisibility(View.VISIBLE);
                                progressLoadUserChats.setAlpha(1.0f);
                                recyclerVw_Chats.setVisibility(View.GONE);
                                listEmptyView.setVisibility(View.GONE);

                                // The refreshed list comes from the server reply; storage is not
                                // read again with the new filter here.
                                onRefresh();
                                dialog.dismiss();
                            }
                        }

                    }
                });

                builder.setNegativeButton("Cancel", (dialog, which) -> {
                    dialog.dismiss();
                });

                builder.create().show();
            }
        });

        loadDataIntoUi();
    }

    private void createFilterList() {
        // "All" always comes first, then one unchecked entry per saved filter in the set's
        // iteration order.
        Set<String> filterSet = RavenPreferences.getCurrentPrivateChatFilters(this);
        privateFilterList.add(new PrivateFilter("All", true));

        for (String filter : filterSet) {
            privateFilterList.add(new PrivateFilter(RavenUtils.getFormattedString(filter), false));
        }

    }

    /**
     * A method which loads the previous set of messages from database and also
     * hits the API to refresh the messages if need to.
     */
    private void loadDataIntoUi() {
        // Stored rows are shown first and the server is then asked for fresh ones; the reply
        // clears and replaces them because onRefresh sets isPulledToRefresh.
        getDataFromDbAndNotifyView();
        onRefresh();
    }

    /**
     * Gets the user-chat data from DB and notifies the view
     * to display the data on UI.
     */
    private void getDataFromDbAndNotifyView() {
        // Stored rows are read on a background thread, but the list is refilled and the adapter
        // is told of the change only on the main thread.
        DefaultExecutorSupplier.getInstance().forBackgroundTasks().execute(() -> {
            // The rows are copied into a new list on the background thread, so the main thread
            // only swaps contents and never touches storage.
            final List<MinChat> storedChats = new ArrayList<>(ravenStorage.getAllConversationsByCategory(category, currentFilter));

            new Handler(Looper.getMainLooper()).post(() -> {
                // Clearing before addAll makes this a full replacement, so repeated loads never
                // duplicate rows.
                if (listMinChats != null) {
                    listMinChats.clear();
                }
                listMinChats.addAll(storedChats);
                conversationAdapter.notifyDataSetChanged();
                hideProgressBar();
            });

        });
    }

    @Override
    public void onRefresh() {
        // Marks the coming reply as a replacement of the whole list and blocks onLoadMore until
        // that reply is handled.
        isPulledToRefresh = true;
        start = 0;

        Map<String, String> extraInformationForApi = new HashMap<>();
        extraInformationForApi.put("conversationType", "archived");

        // An empty filter or "all" leaves filterTag out, so the server returns every archived
        // conversation.
        if (!TextUtils.isEmpty(currentFilter) && !currentFilter.equalsIgnoreCase("all")) {
            extraInformationForApi.put("filterTag", currentFilter);
        }

        RequestBuilder getOpenQuestionsBuilder = new RequestBuilder(1001);
        getOpenQuestionsBuilder.setMaxResults(MAX_RESULTS);
        getOpenQuestionsBuilder.setStartCount(start);

        ImRegister.RavenRegisterInterface appInstance = ImRegister.getAppInstance();

        // The app's parameters are merged after the local keys, so an app key with the same name
        // overrides conversationType or filterTag.
        extraInformationForApi.putAll(appInstance.getExtraParametersRequiredForApi());
        getOpenQuestionsBuilder.setExtraParameters(extraInformationForApi);

        ((Valderix) getApplication()).apiController.hitApi(getOpenQuestionsBuilder, this);
        // When called from onCreate, the storage read has only posted its work to the main thread,
        // so the list is still empty here and the spinner shows until one of the two loads hides
        // it.
        if (listMinChats != null) {
            if (listMinChats.size() == 0) {
                showProgressBar();
            }
        }
    }

    @Override
    public void onLoadMore() {
        // Both checks must pass: a page of ten or more was last received, and no refresh reply is
        // pending that would clear the list.
        if (moreChatsAvailable) {
            if (!isPulledToRefresh) {
                Map<String, String> extraInformationForApi = new HashMap<>();
                extraInformationForApi.put("conversationType", "archived");

                RequestBuilder getOpenQuestionsBuilder = new RequestBuilder(1001);

                if (!TextUtils.isEmpty(currentFilter) && !currentFilter.equalsIgnoreCase("all")) {
                    extraInformationForApi.put("filterTag", currentFilter);
                }

                getOpenQuestionsBuilder.setMaxResults(MAX_RESULTS);
                // start is the current row count; for example, after two full pages it is 20, so
                // this asks for rows 20 to 29.
                getOpenQuestionsBuilder.setStartCount(start);

                ImRegister.RavenRegisterInterface appInstance = ImRegister.getAppInstance();

                extraInformationForApi.putAll(appInstance.getExtraParametersRequiredForApi());
                getOpenQuestionsBuilder.setExtraParameters(extraInformationForApi);

                ((Valderix) getApplication()).apiController.hitApi(getOpenQuestionsBuilder, this);
            }
        }
    }

    /**
     * This method starts the conversation flow
     * from the row specified in adapter.
     *
     * @param minChat The chat related data
     */
    private void startConversationFlow(MinChat minChat) {
        Intent startChatIntent = new Intent(this, MessageActivity.class);
        // MessageActivity gets the conversation code, the parameter name it is sent under, its
        // status, and a flag saying it was opened from the archive.
        startChatIntent.putExtra("extra_code", minChat.cCode);
        startChatIntent.putExtra("extra_code_paran", "conversationCode");
        startChatIntent.putExtra("conversation_status", minChat.cStatus);
        startChatIntent.putExtra("from_archieved", true);
        startActivity(startChatIntent);
    }

    @Override
    public void onDataReceived(String apiResponse, int apiRequestType) {
        // Three request types return here: 1001 for a page of conversations, 1021 for blocking a
        // patient and 2032 for reopening a conversation.
        switch (apiRequestType) {
            case 1001:
                parseResponseUsingExecutor(apiResponse);
                break;

            case 1021:
                // The progress dialog is hidden in finally, so it closes whether the reply parses,
                // fails or carries an error status.
                try {
                    JSONObject jObject = new JSONObject(apiResponse);
                    JSONObject jObjectStatus = jObject.getJSONObject("status");

                    if (jObjectStatus.getInt("code") == 200) {
                        RavenUtils.showToast(this, "Patient has been successfully blocked");
                    } else {
                        RavenUtils.showToast(this, jObjectStatus.getString("message"));
                    }
                } catch (Exception e) {
                    ValderixLogger.e("ActivatePackage", e.getMessage());
                } finally {
                    hideProgressDialogForBlockingPatient();
                }
                break;
            case 2032:
                try {
                    ObjectMapper mapper = new ObjectMapper();
                    mapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);

                    JsonNode rootNode = mapper.readTree(apiResponse);

                    // path() on a missing field yields a missing node whose asInt() is 0, so a
                    // malformed reply falls to the else branch, whose message is then empty text.
                    if (rootNode.path("status").path("code").asInt() == 200) {
                        // After a successful reopen the list is reloaded from the first page.
                        onRefresh();
                        RavenUtils.showToast(this, "Conversation reopened succesfully");
                    } else {
                        RavenUtils.showToast(this, rootNode.path("status").path("message").asText());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

        }
    }

    //Json Parser method That parses all the response and calls the
    //onParsingCompleted() method when its task of parsing is done.
    private void parseResponseUsingExecutor(String apiResponse) {
        new ParsingExecutor<PrivateConversationResponse>().execute(PrivateConversationResponse.class, apiResponse, new ParsingExecutor.ParsingCallback<PrivateConversationResponse>() {
            @Override
            public void onParsingCompleted(PrivateConversationResponse parsedObject) {
                // Only a 200 status changes storage or the list; any other status just shows the
                // server's message.
                if (parsedObject.status.getCode() == 200) {
                    List<MinChat> minChats = parsedObject.minChats;
                    // Called before setResponseReceived, so it still sees isPulledToRefresh as
                    // true for a refresh reply; a null list reaches it but is ignored inside.
                    addAllConversations((ArrayList<MinChat>) minChats);

                    if (minChats != null) {
                        setResponseReceived(minChats);
                    }
                } else {
                    RavenUtils.showToast(ArchivedChatsActivity.this, parsedObject.status.getMessage());
                }
            }
        });
    }


    @Override
    public void onItemClick(int position, View view) {
        final MinChat minChat = listMinChats.get(position);
        startConversationFlow(minChat);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == android.R.id.home) {
            // The action bar's home arrow behaves like the back button.
            onBackPressed();
            return true;
        } else {
            return super.onOptionsItemSelected(menuItem);
        }
    }

    @Override
    public void onItemLongClick(int adapterPos) {
        mMinChat = listMinChats.get(adapterPos);
        FragmentManager fm = getSupportFragmentManager();
        DialogConversationOptions editNameDialog = new DialogConversationOptions();
        Bundle bundle = new Bundle();
        // Tells the options dialog the conversation is closed.
        bundle.putBoolean("isConversationClosed", true);
        editNameDialog.setArguments(bundle);
        editNameDialog.setOptionsListener(this);
        editNameDialog.show(fm, "DIALOG_CONVERSATION_ADDITIONAL");
    }

    @Override
    public void onAdditionalOptionSelected(ConversationAdditionalOption conversationAdditionalOption) {
        switch (conversationAdditionalOption.getAdditionalOptionTag()) {
            case "tag_block_user":
                final MinChat minChat = mMinChat;
                if (minChat != null) {
                    final String minChatCode = minChat.cCode;

                    if (progressDialogBlockPatient != null) {
                        // The dialog is shown before the request is sent and hidden in the 1021
                        // branch of onDataReceived.
                        showProgressDialogForBlockingPatient();
                    }

                    blockPatientRequestInitiate(minChatCode);
                }
                break;
            case "tag_view_history":
                final MinChat mchat = mMinChat;
                if (mchat != null) {
                    String patientPersonId = mchat.personUid;
                    Intent historyIntent = new Intent(this, DoctorPatientHistory.class);
                    historyIntent.putExtra("patientPersonId", patientPersonId);
                    startActivity(historyIntent);
                }
                break;
            case "tag_reopen_conversation":
                RequestBuilder requestBuilder = new RequestBuilder(2032);
                final Map<String, String> requestParameters = new ArrayMap<>();
                // Reads mMinChat directly; the option only appears after a long press has set it.
                requestParameters.put("code", mMinChat.cCode);
                requestBuilder.setExtraParameters(requestParameters);
                ImRegister.RavenRegisterInterface ravenObjectRegister = ImRegister.getAppInstance();
                if (ravenObjectRegister != null) {
                    Call<String> call = ravenObjectRegister.getApiFromType(requestBuilder);
                    // Passes 2032 as the request type, the value matched by the reopen branch of
                    // onDataReceived.
                    NetworkManager.getDataFromApi(call, this, 2032);
                }
                break;
        }
    }

    /**
     * Adds all the conversation(s) to the DB in background thread.
     *
     * @param tempMinChatList The ArrayList of chat relate data
     */
    private void addAllConversations(ArrayList<MinChat> tempMinChatList) {
        // The flag is copied now because setResponseReceived sets it to false right after this
        // call, before the background task is likely to run.
        final boolean replaceStored = isPulledToRefresh;
        DefaultExecutorSupplier.getInstance().forBackgroundTasks().execute(() -> {
            // An empty or null page leaves storage untouched, so a refresh that returns nothing
            // keeps the old stored rows.
            if (tempMinChatList != null && tempMinChatList.size() > 0) {
                try {

                    if(replaceStored) {
                        // On a refresh the stored archived rows are deleted first, so storage
                        // mirrors the first page instead of growing with stale rows.
                        ravenStorage.deleteDoctorConversations("archived");
                    }

                    ravenStorage.insertDoctorConversation(tempMinChatList, "archived");
                } catch (Exception e) {
                    // Error while trying to insert (default).
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Handles data received as a response to the
     * private conversation API request
     *
     * @param minChatList The ArrayList of chat related data
     */
    private void setResponseReceived(List<MinChat> minChatList) {
        // Ten or more rows means another page may exist, and a null list also keeps paging on; for
        // example, a page of 10 keeps load-more active, a page of 7 ends it.
        moreChatsAvailable = minChatList == null || minChatList.size() >= 10;
        conversationAdapter.isLoadMore(moreChatsAvailable);
        // A refresh reply replaces the list, including rows loaded from storage; any other reply
        // is appended after the existing rows.
        if (isPulledToRefresh) {
            listMinChats.clear();
        }

        if (minChatList != null) {
            listMinChats.addAll(minChatList);
        }

        swipeLayoutPrivateChats.setRefreshing(false);
        progressLoadUserChats.setVisibility(View.GONE);

        // With no rows, the recycler view is hidden and the empty view is shown and made opaque;
        // otherwise the reverse.
        if (listMinChats != null && listMinChats.size() == 0) {
            recyclerVw_Chats.setVisibility(View.GONE);
            listEmptyView.setVisibility(View.VISIBLE);
            listEmptyView.setAlpha(1.0f);
        } else {
            recyclerVw_Chats.setVisibility(View.VISIBLE);
            recyclerVw_Chats.setAlpha(1.0f);
            listEmptyView.setVisibility(View.GONE);
        }

        if (isPulledToRefresh) {
            conversationAdapter.notifyDataSetChanged();
        } else {
            // start still holds the old row count here, so with 10 rows shown and 10 received the
            // inserted range is positions 10 to 19.
            conversationAdapter.notifyItemRangeInserted(start, minChatList.size());
        }
        // The offset is updated only after the notify call that relies on its old value; here it
        // becomes 20.
        start = listMinChats.size();
        isPulledToRefresh = false;
    }

    private void hideProgressBar() {
        if (progressLoadUserChats != null)
            progressLoadUserChats.setVisibility(View.GONE);
    }

    private void showProgressBar() {
        if (progressLoadUserChats != null)
            progressLoadUserChats.setVisibility(View.VISIBLE);
    }

    private void blockPatientRequestInitiate(String minChatCode) {
        if (!TextUtils.isEmpty(minChatCode)) {
            // The same app parameters as a page request are sent, with the conversation code added
            // after them so it cannot be overridden; an empty code sends nothing.
            RequestBuilder blockPatientRequestBuilder = new RequestBuilder(1021);
            ImRegister.RavenRegisterInterface ravenObjectRegister = ImRegister.getAppInstance();

            Map<String, String> extraParameters = new ArrayMap<>();
            extraParameters.putAll(ravenObjectRegister.getExtraParametersRequiredForApi());
            extraParameters.put("conversationCode", minChatCode);

            blockPatientRequestBuilder.setExtraParameters(extraParameters);
            ((Valderix) getApplication()).apiController.hitApi(blockPatientRequestBuilder, this);
        }
    }

    private void showProgressDialogForBlockingPatient() {
        // The isShowing checks make repeated show or hide calls harmless.
        if (!progressDialogBlockPatient.isShowing()) {
            progressDialogBlockPatient.show();
        }
    }

    private void hideProgressDialogForBlockingPatient() {
        if (progressDialogBlockPatient.isShowing()) {
            progressDialogBlockPatient.dismiss();
        }

    }

    @Override
    public void onError(String errorMessage) {

    }
}
