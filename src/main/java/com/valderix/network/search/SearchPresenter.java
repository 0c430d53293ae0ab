/*
 * Drives a doctor search screen: on start it reads the verification status and either shows a
 * blocker or requests the first page of doctors, then pages through further results and reacts to
 * taps on items and the search box. Each load goes through getSearchAndSuggestedDoctor, which
 * first replays the disk cache for an empty first-page query and then enqueues a network call. The
 * rows from both sources are wrapped into header and doctor models and handed to the view. The
 * page counter, moreDataAvailable and isDataLoading are shared between loadDoctors and the
 * callbacks to gate pagination. takeView must come before start for view updates to happen, and
 * dropView cancels the pending call and resets paging.
 */
package com.valderix.network.search;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.bluelinelabs.logansquare.LoganSquare;
import com.valderix.im4a.CallBack.ImRegister;
import com.valderix.im4a.manager.ParsingManager;
import com.valderix.network.BaseView;
import com.valderix.network.DiskCacheImpl;
import com.valderix.network.chatSearch.GoodMDChatSearchActivity;
import com.valderix.network.data.request.GoodMDChatSearchRequest;
import com.valderix.network.data.response.GoodMDChatSearchResponse;
import com.valderix.network.data.response.GoodMDChatUser;
import com.valderix.network.data.response.chatSearch.ChatSearchDoctorModel;
import com.valderix.network.data.response.chatSearch.GoodMdChatSearchModel;
import com.valderix.network.data.response.chatSearch.HeaderSearchDoctorModel;
import com.valderix.network.di.NetworkDaggerWrapper;
import com.valderix.network.domain.GetGoodMDChatSearchDoctor;
import com.valderix.network.profile.NewProfileDetailActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SearchPresenter implements Search.Presenter {

    private Search.View view;
    private GetGoodMDChatSearchDoctor getGoodMDChatSearchDoctor;
    /**
     * page is the next page index sent to the server and advances only after a non-empty network
     * page, so page 0 with an empty query marks the cacheable first page; maxResults is the page
     * size sent in every request.
     */
    private int page = 0, maxResults = 20;
    /**
     * Cleared when a page comes back empty, which makes loadDoctors stop scroll paging; a new
     * search sets it back.
     */
    private boolean moreDataAvailable = true;
    /**
     * Set when a scroll-triggered load starts and cleared by the response callbacks, so repeated
     * scroll events don't stack requests.
     */
    private boolean isDataLoading = false;
    private Context context;
    private final DiskCacheImpl diskCache;
    /**
     * The pending request; it is cancelled before a new one is made and on dropView, so only one
     * search call is kept.
     */
    private Call<String> callSearchDoctors;
    /**
     * True when the network verification status is anything but VFD; it then blocks loading, item
     * clicks and the search box.
     */
    private boolean staticFeed;
    private String userVerificationStatus;


    public SearchPresenter(Context context, GetGoodMDChatSearchDoctor getGoodMDChatSearchDoctor, DiskCacheImpl diskCache) {
        this.diskCache = diskCache;
        this.context = context;
        this.getGoodMDChatSearchDoctor = getGoodMDChatSearchDoctor;
    }

    @Override
    public void takeView(Search.View view) {
        this.view = view;
    }

    @Override
    public void dropView() {
        view = null;
        // Resetting page makes the next load start over from the first, cacheable page.
        page = 0;
        if (callSearchDoctors != null) {
            callSearchDoctors.cancel();
            callSearchDoctors = null;
        }
        // Cleared here because the cancelled call's onFailure skips its own reset.
        isDataLoading = false;
    }


    /**
     * Reads both statuses from ImRegister; a non-VFD network status sets staticFeed and then tries
     * to show the blocker text that matches the user status.
     */
    private void setStatic() {
        Map<String, String> verificationParams = ImRegister.getAppInstance().getVerificationStatus();
        final String networkVerificationStatus = verificationParams.get("network_verification_status");
        userVerificationStatus = verificationParams.get("user_verification_status");
        if (!networkVerificationStatus.equalsIgnoreCase("VFD")) {
            staticFeed = true;
        } else {
            staticFeed = false;
        }
        if (staticFeed) {
            mayBeShowVerificationBlocker(userVerificationStatus);
        }
    }

    /**
     * Chooses the blocker title, body, whether an action button shows and its label from the user
     * status code; other codes, an empty status or a missing view leave the blocker text
     * unchanged.
     */
    private void mayBeShowVerificationBlocker(String userVerificationStatus) {
        if (TextUtils.isEmpty(userVerificationStatus) || view == null) {
            return;
        }
        switch (userVerificationStatus) {
            case "PAL":
                view.setStaticBlockerText("YOUR PROFILE IS UNDER VERIFICATION", "Verifying profiles helps us ensure only doctors get access to Search. We’ll notify you as soon as you’r profile is verified.", false, "");
                break;
            case "PAD":
                view.setStaticBlockerText("YOUR PROFILE IS NOT VERIFIED", "Verifying profiles helps us ensure only doctors get access to Search. Kindly submit your documents to proceed.", true, "GET ACCESS NOW");
                break;
            case "RTD":
                view.setStaticBlockerText("YOUR PROFILE IS NOT VERIFIED", "We've reviewed your documents and 1 or more of them do not comply with our verification guidelines. Kindly upload all necessary documents below and submit.", true, "REVIEW DOCUMENTS");
                break;
        }
    }

    /**
     * Builds the request from the current page and the query, leaving the query unset when it is
     * empty, shows cached rows when they apply, then replaces the pending network call with a new
     * one.
     */
    private void getSearchAndSuggestedDoctor(final String query) {

        // A cancelled call makes its onFailure skip its updates, so only the newest query changes
        // the view.
        if (callSearchDoctors != null) {
            callSearchDoctors.cancel();
        }
        GoodMDChatSearchRequest goodMDChatSearchRequest = new GoodMDChatSearchRequest();
        goodMDChatSearchRequest.page = page;
        goodMDChatSearchRequest.maxResults = maxResults;
        if (query != null && !query.isEmpty()) {
            goodMDChatSearchRequest.query = query;
        }
        //show cached suggestions for the first page
        sendDatafromCache(page, query);
        //network req
        callSearchDoctors = NetworkDaggerWrapper.getComponent().networkRegisterInterface().getApiFromType(356, goodMDChatSearchRequest);
        // The callbacks run later, possibly after dropView, so every view use is null-checked.
        callSearchDoctors.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response.isSuccessful()) {
                    GoodMDChatSearchResponse goodMDChatSearchResponse = ParsingManager.doParsing(GoodMDChatSearchResponse.class, response.body());
                    // Success needs a parsed body with status code 200; a null user list leaves
                    // the view untouched, while an empty list reaches parseDoctorDataToList, which
                    // ends pagination.
                    if (goodMDChatSearchResponse != null && goodMDChatSearchResponse.status.code == 200) {
                        isDataLoading = false;
                        List<GoodMDChatUser> doctorList = goodMDChatSearchResponse.users;
                        if (doctorList != null) {
                            parseDoctorDataToList(doctorList, query, false);
                            // Uses the request's page rather than the field because
                            // parseDoctorDataToList has just incremented it; only page 0 with an
                            // empty query is saved.
                            saveDataToCache(goodMDChatSearchRequest.page, query, goodMDChatSearchResponse.users);
                        }
                    } else {
                        isDataLoading = false;
                        if (view != null) {
                            // Falls back to a generic message when the body could not be parsed.
                            view.showErrorMessage(goodMDChatSearchResponse != null ? goodMDChatSearchResponse.status.message : "Something went wrong!!");
                            view.showPaginationLoader(false);
                            view.notifyDataSetChanged();
                        }
                    }
                } else {
                    isDataLoading = false;
                    if (view != null) {
                        view.showPaginationLoader(false);
                        view.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // A cancelled call means a newer request or dropView has taken over, so its
                // failure leaves the loader and loading flag alone.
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
     * Only the empty-query first page reads the cache: the stored JSON is parsed into users and
     * sent through parseDoctorDataToList with isComeFromCache set, so page stays at 0 and the
     * network reply still arrives as a first page. Parse errors are only printed.
     */
    private void sendDatafromCache(int page, String query) {
        if (page == 0 && query.isEmpty()) {
            try {
                String successSearchChatDoctor = diskCache.get("doctor_search_chat");
                List<GoodMDChatUser> doctorsList = LoganSquare.parseList(successSearchChatDoctor, GoodMDChatUser.class);
                if (doctorsList == null || doctorsList.isEmpty()) {
                    return;
                }
                parseDoctorDataToList(doctorsList, query, true);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Mirrors sendDatafromCache: the suggestions for the empty-query first page are serialized to
     * JSON under the same key, replacing the earlier copy.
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
     * For a non-empty list it captures whether page is 0 before incrementing, so the first network
     * reply is sent with isFirstItem true and moves page to 1, and the next scroll page goes out
     * with false. For an empty list it hides the loader, shows the empty view only on page 0 and
     * stops pagination.
     */
    private void parseDoctorDataToList(List<GoodMDChatUser> doctorList, String query, boolean isComeFromCache) {
        if (doctorList != null && !doctorList.isEmpty()) {
            if (view != null) {
                boolean isFirstItem = page == 0;
                if (!isComeFromCache) {
                    page++;
                }
                view.addItemsToList(convertDataToModelList(doctorList, isFirstItem, query), isFirstItem);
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
     * Prepends one header row on the first page, labelled Suggested for an empty query and blank
     * for a search, then wraps each user in its own ChatSearchDoctorModel in order; three users on
     * page 0 give four rows.
     */
    private ArrayList<GoodMdChatSearchModel> convertDataToModelList(List<GoodMDChatUser> doctorsList, boolean isFirstItem, String query) {
        ArrayList<GoodMdChatSearchModel> goodMdChatSearchBaseModels = new ArrayList<>();
        if (isFirstItem) {
            HeaderSearchDoctorModel headerSearchDoctorModel = new HeaderSearchDoctorModel();
            if (query.isEmpty()) {
                headerSearchDoctorModel.headerText = "Suggested";
            } else {
                headerSearchDoctorModel.headerText = "";
            }
            goodMdChatSearchBaseModels.add(headerSearchDoctorModel);
        }
        for (int i = 0; i < doctorsList.size(); i++) {
            GoodMDChatUser usersBean = doctorsList.get(i);
            ChatSearchDoctorModel chatSearchDoctorModel = new ChatSearchDoctorModel();
            chatSearchDoctorModel.usersBean = usersBean;
            goodMdChatSearchBaseModels.add(chatSearchDoctorModel);
        }
        return goodMdChatSearchBaseModels;
    }


    /**
     * setStatic decides between loading suggestions with an empty query, with the pagination
     * loader shown, and showing the verification blocker with the toolbar hidden.
     */
    @Override
    public void start(Bundle bundle) {
        setStatic();
        if (!staticFeed) {
            getSearchAndSuggestedDoctor("");
            if (view != null) {
                view.showPaginationLoader(true);
            }
        } else {
            if (view != null) {
                view.showNotVerifiedBlocker();
                view.hideToolbar();
            }
        }

    }

    /**
     * A search resets to page 0, reopens pagination and loads regardless of isDataLoading, since
     * the old call gets cancelled; a scroll load runs only when none is in progress and more data
     * is available. A null query does nothing.
     */
    @Override
    public void loadDoctors(String query, boolean fromSearch) {
        if (query != null) {
            if (fromSearch) {
                page = 0;
                moreDataAvailable = true;
                getSearchAndSuggestedDoctor(query);
            } else {
                if (!isDataLoading) {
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
    }

    /**
     * Unverified networks get the blocker; otherwise a user with a non-empty personUid opens that
     * profile screen.
     */
    @Override
    public void onSearchDoctorItemClick(ChatSearchDoctorModel chatSearchDoctorModel) {
        if (staticFeed) {
            if (view != null) {
                view.showNotVerifiedBlocker();
            }
        } else {
            if (chatSearchDoctorModel.usersBean == null || TextUtils.isEmpty(chatSearchDoctorModel.usersBean.personUid)) {
                return;
            }
            Intent nextIntent = NewProfileDetailActivity.getStartIntent(context, chatSearchDoctorModel.usersBean.personUid);
            if (nextIntent != null && view != null) {
                view.moveToNextScreen(nextIntent, false);
            }
        }
    }

    /**
     * Opens the chat search screen with the isDoctorProfileSearch extra set, unless staticFeed
     * calls for the blocker.
     */
    @Override
    public void onSearchBoxClick() {

        if (staticFeed) {
            if (view != null) {
                view.showNotVerifiedBlocker();
            }
        } else {
            Intent intent = GoodMDChatSearchActivity.getStartIntent(context);
            intent.putExtra("isDoctorProfileSearch", true);
            if (view != null) {
                view.moveToNextScreen(intent, false);
            }
        }

    }
}
