/*
 * Runs a doctor search screen. It fetches one page of doctors per request, lets a newer search
 * cancel an older one, and turns each page into list rows, with a header row before the first
 * page. It also routes a tapped doctor either to a profile screen or to a chat screen, and sends
 * invites. Paging state (page, moreDataAvailable, isDataLoading) is shared between loadDoctors and
 * the network callbacks. The first page of suggestions (empty query) is kept on disk under one
 * fixed key, so it can be shown before the network answers. takeView must come before start, and
 * start issues the first empty-query load.
 */
package com.valderix.network.chatSearch;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.bluelinelabs.logansquare.LoganSquare;
import com.valderix.im4a.manager.ParsingManager;
import com.valderix.network.DiskCacheImpl;
import com.valderix.network.chatDetail.GoodMDChatDetailActivity;
import com.valderix.network.data.request.DoctorChatInviteRequest;
import com.valderix.network.data.request.GoodMDChatSearchRequest;
import com.valderix.network.data.response.GoodMDChatSearchResponse;
import com.valderix.network.data.response.GoodMDChatUser;
import com.valderix.network.data.response.chatDetail.GetGoodMDChatDetailResponse;
import com.valderix.network.data.response.chatSearch.ChatSearchDoctorModel;
import com.valderix.network.data.response.chatSearch.GoodMdChatSearchModel;
import com.valderix.network.data.response.chatSearch.HeaderSearchDoctorModel;
import com.valderix.network.di.NetworkDaggerWrapper;
import com.valderix.network.domain.GetGoodMDChatSearchDoctor;
import com.valderix.network.domain.InviteDoctorChat;
import com.valderix.network.profile.NewProfileDetailActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GoodMDChatSearchPresenter implements GoodMDChatSearch.Presenter {

    private Context context;

    private GoodMDChatSearch.View view;
    private GetGoodMDChatSearchDoctor getGoodMDChatSearchDoctor;
    private InviteDoctorChat inviteDoctorChat;
    private final DiskCacheImpl diskCache;

    /**
     * Index of the next page to request. It goes up by one after each non-empty network page and
     * is reset to 0 by a new query. A value of 0 also marks the first page, which gets a header
     * row and replaces the list instead of appending.
     */
    private int page = 0;
    private int maxResults = 20;
    /**
     * moreDataAvailable turns false after an empty page and stops pagination. isDataLoading blocks
     * overlapping pagination loads and is cleared by every response and by every failure that was
     * not a cancellation.
     */
    private boolean moreDataAvailable = true;
    private boolean isDataLoading = false;

    /**
     * Both flags are filled from the start bundle and decide where a tapped doctor leads.
     */
    private boolean isDoctorProfileSearch = false;
    private boolean isFromForwardScreen = false;

    /**
     * The message being forwarded, if any. It is handed on to the chat screen when a doctor is
     * picked.
     */
    private GetGoodMDChatDetailResponse.ChatsBean chatsBean = null;

    /**
     * Holds the request in flight so the next search can cancel it.
     */
    private Call<String> callSearchDoctors;

    public GoodMDChatSearchPresenter(Context context, GetGoodMDChatSearchDoctor getGoodMDChatSearchDoctor, InviteDoctorChat inviteDoctorChat, DiskCacheImpl diskCache) {
        this.context = context;
        this.getGoodMDChatSearchDoctor = getGoodMDChatSearchDoctor;
        this.inviteDoctorChat = inviteDoctorChat;
        this.diskCache = diskCache;
    }

    @Override
    public void takeView(GoodMDChatSearch.View view) {
        this.view = view;
    }

    @Override
    public void dropView() {
        this.view = null;
    }

    /**
     * The invite result is only logged; the view is not told about success or failure.
     */
    private void sendDoctorInviteRequest(int contactId) {
        DoctorChatInviteRequest doctorChatInviteRequest = new DoctorChatInviteRequest();
        doctorChatInviteRequest.contactId = contactId;

        inviteDoctorChat.inviteDoctor(doctorChatInviteRequest, new InviteDoctorChat.InviteDoctorChatCallBack() {
            @Override
            public void onSuccess() {
                Log.e("InviteSuccess", "");
            }

            @Override
            public void onError(String error) {
                Log.e("InviteFailure", error);
            }
        });
    }

    private void getSearchAndSuggestedDoctor(final String query) {

        // Cancelling the older call stops its response from overwriting a newer query's results.
        // Its onFailure then sees isCanceled and changes nothing.
        if (callSearchDoctors != null) {
            callSearchDoctors.cancel();
        }

        final GoodMDChatSearchRequest goodMDChatSearchRequest = new GoodMDChatSearchRequest();
        goodMDChatSearchRequest.page = page;
        goodMDChatSearchRequest.maxResults = maxResults;
        // An empty or null query leaves the query field unset, so the request carries only paging
        // values.
        if (query != null && !query.isEmpty()) {
            goodMDChatSearchRequest.query = query;
        }
        // Cached suggestions are shown before the network call, and only for page 0 with an empty
        // query.
        sendDatafromCache(page, query);
        callSearchDoctors = NetworkDaggerWrapper.getComponent().networkRegisterInterface().getApiFromType(356, goodMDChatSearchRequest);
        callSearchDoctors.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response.isSuccessful()) {
                    GoodMDChatSearchResponse goodMDChatSearchResponse = ParsingManager.doParsing(GoodMDChatSearchResponse.class, response.body());
                    // Beyond HTTP success, the parsed body must carry status code 200. Otherwise
                    // its message, or a generic text when parsing gave null, is shown as the
                    // error.
                    if (goodMDChatSearchResponse != null && goodMDChatSearchResponse.status.code == 200) {
                        isDataLoading = false;
                        List<GoodMDChatUser> doctorsList = goodMDChatSearchResponse.users;
                        if (doctorsList != null) {
                            parseDoctorDataToList(doctorsList, query, false);
                            // The request's page is used here, not the field, because
                            // parseDoctorDataToList has already advanced the field. For example, a
                            // request sent with page 0 leaves the field at 1, yet it is still
                            // saved as page 0.
                            saveDataToCache(goodMDChatSearchRequest.page, query, goodMDChatSearchResponse.users);
                        }
                    } else {
                        isDataLoading = false;
                        if (view != null) {
                            view.showErrorMessage(goodMDChatSearchResponse != null ? goodMDChatSearchResponse.status.message : "Something went wrong!!");
                            view.showPaginationLoader(false);
                            view.notifyDataSetChanged();
                        }
                    }
                } else {
                    isDataLoading = false;
                    if (view != null) {
                        view.showErrorMessage("Something went wrong!!");
                        view.showPaginationLoader(false);
                        view.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // A cancelled call leaves all state alone, since the request that replaced it now
                // owns isDataLoading.
                if (!call.isCanceled()) {
                    isDataLoading = false;
                    if (view != null) {
                        view.showPaginationLoader(false);
                        view.notifyDataSetChanged();
                    }
                }
            }
        });
    }

    /**
     * isFromPresenter is true only for cached data, which must not advance the page counter. A
     * null or empty list ends pagination and shows the empty view only on the first page.
     */
    private void parseDoctorDataToList(List<GoodMDChatUser> doctorsList, String query, boolean isFromPresenter) {
        if (doctorsList != null && !doctorsList.isEmpty()) {
            if (view != null) {
                // forceUpdate is read before the increment. With page 0, forceUpdate is true, the
                // rows replace the list, and page becomes 1. The next page then appends with
                // forceUpdate false.
                boolean forceUpdate = page == 0;
                if (!isFromPresenter) {
                    page++;
                }
                view.addItemsToList(convertDataToModelList(doctorsList, forceUpdate, query), forceUpdate);
                view.showOrHideEmptyView(false, query);
                moreDataAvailable = true;
            }
        } else {
            if (view != null) {
                view.showPaginationLoader(false);
                view.notifyDataSetChanged();
                if (page == 0) {
                    view.showOrHideEmptyView(true, query);
                }
            }
            moreDataAvailable = false;
        }
    }

    /**
     * Builds the rows for one page. With forceUpdate, a header row comes first: "Suggested" for an
     * empty query, and empty text otherwise, which the header holder hides. query must be non-null
     * here.
     */
    private ArrayList<GoodMdChatSearchModel> convertDataToModelList(List<GoodMDChatUser> doctorsList, boolean forceUpdate, String query) {
        ArrayList<GoodMdChatSearchModel> modelList = new ArrayList<>();

        if (forceUpdate) {
            HeaderSearchDoctorModel headerSearchDoctorModel = new HeaderSearchDoctorModel();
            if (query.isEmpty()) {
                headerSearchDoctorModel.headerText = "Suggested";
            } else {
                headerSearchDoctorModel.headerText = "";
            }
            modelList.add(headerSearchDoctorModel);
        }

        for (int i = 0; i < doctorsList.size(); i++) {
            GoodMDChatUser usersBean = doctorsList.get(i);
            ChatSearchDoctorModel chatSearchDoctorModel = new ChatSearchDoctorModel();
            chatSearchDoctorModel.usersBean = usersBean;
            modelList.add(chatSearchDoctorModel);
        }
        return modelList;
    }

    /**
     * Reads the saved first page of suggestions. An IOException is printed and otherwise ignored.
     * Because page stays 0, the network response that follows also has forceUpdate true and
     * replaces these cached rows.
     */
    private void sendDatafromCache(int page, String query) {
        if (page == 0 && query.isEmpty()) {
            try {
                String response = diskCache.get("doctor_search_chat");
                List<GoodMDChatUser> doctorsList = LoganSquare.parseList(response, GoodMDChatUser.class);
                if (doctorsList != null && !doctorsList.isEmpty()) {
                    parseDoctorDataToList(doctorsList, query, true);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes only page 0 of an empty-query search, so the cache only ever holds the first page of
     * suggestions.
     */
    private void saveDataToCache(int page, String query, List<GoodMDChatUser> doctorsList) {
        if (page == 0 && query.isEmpty()) {
            try {
                String feed = LoganSquare.serialize(doctorsList);
                diskCache.put("doctor_search_chat", feed);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Each flag changes only if its key is in the bundle. The view is used without a null check,
     * so takeView must already have been called.
     */
    @Override
    public void start(Bundle bundle) {
        if (bundle != null) {
            if (bundle.containsKey("isDoctorProfileSearch")) {
                isDoctorProfileSearch = bundle.getBoolean("isDoctorProfileSearch", false);
            }

            if (bundle.containsKey("is_from_forward_message")) {
                isFromForwardScreen = bundle.getBoolean("is_from_forward_message", false);
            }
            if (bundle.containsKey("forward_message_data")) {
                chatsBean = bundle.getParcelable("forward_message_data");
            }
        }
        view.showPaginationLoader(true);
        getSearchAndSuggestedDoctor("");
    }

    @Override
    public void loadDoctors(String query, boolean isNewQuery) {
        if (query != null) {
            if (isNewQuery) {
                page = 0;
                moreDataAvailable = true;
                getSearchAndSuggestedDoctor(query);
            } else if (!isDataLoading) {
                isDataLoading = true;
                if (!moreDataAvailable) {
                    return;
                }
                if (view != null) {
                    view.showPaginationLoader(true);
                }
                getSearchAndSuggestedDoctor(query);
            }
        }
    }

    @Override
    public void sendDoctorInvite(int contactId) {
        sendDoctorInviteRequest(contactId);
    }

    @Override
    public void onSearchDoctorItemClick(ChatSearchDoctorModel chatSearchDoctorModel) {
        // A tap does nothing unless the row has a user with a non-empty personUid.
        if (chatSearchDoctorModel != null && chatSearchDoctorModel.usersBean != null && !TextUtils.isEmpty(chatSearchDoctorModel.usersBean.personUid)) {

            if (isDoctorProfileSearch) {
                if (chatSearchDoctorModel.usersBean != null && !TextUtils.isEmpty(chatSearchDoctorModel.usersBean.personUid)) {
                    Intent profileIntent = NewProfileDetailActivity.getStartIntent(context, chatSearchDoctorModel.usersBean.personUid);
                    if (profileIntent != null && view != null) {
                        view.moveToNextScreen(profileIntent, false);
                    }
                }
            } else {
                Intent chatDetailIntent = new Intent(context, GoodMDChatDetailActivity.class);
                chatDetailIntent.putExtra("user", chatSearchDoctorModel.usersBean);

                // Forward data is attached only when the screen came from forwarding and a message
                // was actually passed in.
                if (isFromForwardScreen && chatsBean != null) {
                    chatDetailIntent.putExtra("forward_message_data", chatsBean);
                    chatDetailIntent.putExtra("is_from_forward_message", true);
                }

                if (view != null) {
                    view.moveToNextScreen(chatDetailIntent, false);
                }
            }
        }
    }
}
