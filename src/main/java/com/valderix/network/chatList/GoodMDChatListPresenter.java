/*
 * Drives the chat list screen: it decides between loading conversations and showing a verification
 * blocker, pages the list from a feed use case, converts responses into row models and opens chat
 * detail or search screens for a result. start reads the forward-message extras and the
 * verification map, then either calls getChatList with the cache allowed or shows the blocker.
 * getChatList tracks paging in start, hasMoreData and isLoading, and its callback updates the
 * view, the stored unread count and a sticky EventBus event. The view is null between dropView and
 * takeView, so every view call is guarded; takeView must come before start or the blocker text is
 * skipped.
 */
package com.valderix.network.chatList;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.valderix.im4a.CallBack.ImRegister;
import com.valderix.im4a.utils.RavenPreferences;
import com.valderix.network.chatDetail.GoodMDChatDetailActivity;
import com.valderix.network.chatSearch.GoodMDChatSearchActivity;
import com.valderix.network.data.request.GetGoodMDChatListRequest;
import com.valderix.network.data.response.GetGoodMDChatListResponse;
import com.valderix.network.data.response.GoodMDChatUser;
import com.valderix.network.data.response.chatDetail.GetGoodMDChatDetailResponse;
import com.valderix.network.data.response.chatList.ChatSearchModel;
import com.valderix.network.data.response.chatList.ChatSuggestionModel;
import com.valderix.network.data.response.chatList.GoodMDChatListModel;
import com.valderix.network.data.response.chatList.RecentChatModel;
import com.valderix.network.domain.GetGoodMDChatList;
import com.valderix.network.events.GoodMDUnreadChatCount;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class GoodMDChatListPresenter implements GoodMDChatList.Presenter {

    /**
     * Request codes that onActivityResult switches on to tell a returning detail screen from a
     * returning search screen.
     */
    private final int REQUEST_OPEN_CHAT_DETAIL = 1;
    private final int REQUEST_OPEN_CHAT_SEARCH = 2;
    /**
     * Offset of the next page; reset to 0 on a first-page load and advanced only by network
     * responses.
     */
    private int start; // start index
    private int maxResult; // no of items to receive in response
    private GoodMDChatList.View view;
    private GetGoodMDChatList getGoodMDChatList;
    private Context context;
    /**
     * Forward mode: when set and chatsBean is present, every chat opened from this screen receives
     * the message to forward.
     */
    private boolean isFromForwardScreen = false;
    private GetGoodMDChatDetailResponse.ChatsBean chatsBean = null;
    /**
     * True when the latest callback came from the network; paging and refreshChatList wait for
     * this so they do not build on cached data.
     */
    private boolean isDataFromNetwork = false;
    private boolean hasMoreData = false;
    private boolean isLoading = false;
    private String userVerificationStatus;
    // static blocker
    private boolean staticFeed;

    /**
     * Paging begins at offset 0 with pages of 20 items.
     */
    public GoodMDChatListPresenter(Context context, GetGoodMDChatList getGoodMDChatList) {
        this.start = 0;
        this.maxResult = 20;
        this.context = context;
        this.getGoodMDChatList = getGoodMDChatList;
    }

    @Override
    public void takeView(GoodMDChatList.View view) {
        this.view = view;
    }

    @Override
    public void start(Bundle extras) {
        if (extras != null) {
            if (extras.containsKey("forward_message_data")) {
                chatsBean = extras.getParcelable("forward_message_data");
            }

            if (extras.containsKey("is_from_forward_message")) {
                isFromForwardScreen = extras.getBoolean("is_from_forward_message");
            }

        }

        // Set up Static
        setStatic();

        if (!staticFeed) {
            getChatList(true, true);
        } else {
            view.showNotVerifiedBlocker();
        }


    }

    private void setStatic() {
        // Case-insensitive check of the network status; a missing "network_verification_status"
        // entry would make the equalsIgnoreCase call fail.
        Map<String, String> documentVerificationStatus = ImRegister.getAppInstance().getVerificationStatus();
        String networkVerificationStatus = documentVerificationStatus.get("network_verification_status");
        userVerificationStatus = documentVerificationStatus.get("user_verification_status");

        if (!networkVerificationStatus.equalsIgnoreCase("VFD")) {
            staticFeed = true;
        } else {
            staticFeed = false;
        }

        if (staticFeed) {
            mayBeShowVerificationBlocker(userVerificationStatus);
        }
    }

    private void mayBeShowVerificationBlocker(String userVerificationStatus) {
        // Only "RTD", "PAD" and "PAL" set blocker text; any other value, an empty status or a
        // missing view leaves the blocker text as it was.
        if (!TextUtils.isEmpty(userVerificationStatus) && view != null) {
            switch (userVerificationStatus) {
                case "RTD":
                    view.setStaticBlockerText(
                            "YOUR PROFILE IS NOT VERIFIED",
                            "We've reviewed your documents and 1 or more of them do not " +
                                    "comply with our verification guidelines. Kindly upload all " +
                                    "necessary documents below and submit.",
                            true,
                            "REVIEW DOCUMENTS"
                    );
                    break;

                case "PAD":
                    view.setStaticBlockerText(
                            "YOUR PROFILE IS NOT VERIFIED",
                            "Verifying profiles helps us ensure only doctors get access " +
                                    "to Messages" +
                                    ". Kindly submit your documents to proceed.",
                            true,
                            "GET ACCESS NOW"
                    );
                    break;
                case "PAL":
                    // Unlike the other two cases, this one passes false and an empty button label.
                    view.setStaticBlockerText(
                            "YOUR PROFILE IS UNDER VERIFICATION",
                            "Verifying profiles helps us ensure only doctors get access to Messages " +
                                    ". We’ll notify you as soon as you’r profile is verified.",
                            false,
                            ""
                    );
                    break;

            }
        }
    }

    @Override
    public void loadChat(boolean forceUpdate) {
        if (forceUpdate) {
            getChatList(true, false);
        } else if (hasMoreData && !isLoading && isDataFromNetwork) {
            getChatList(false, false);

        }
    }

    @Override
    public void refreshChatList() {
        // Ignored until a network response has arrived; the refresh flag in preferences is cleared
        // only when a reload is actually started.
        if (isDataFromNetwork) {
            loadChat(true);
            RavenPreferences.setShouldRefreshGoodMDChatListScreen(false, context);
        }
    }

    /**
     * isStart picks a first-page load, resetting the offset; later pages instead show a loader row
     * that the callback removes. loadDataFromCacheFirst lets a cached response fill the list
     * before the network one.
     */
    private void getChatList(final boolean isStart, final boolean loadDataFromCacheFirst) {
        GetGoodMDChatListRequest request = new GetGoodMDChatListRequest();
        request.maxResults = maxResult;
        if (isStart) {
            start = 0;
        } else {
            if (view != null) {
                view.addLoader();
            }
        }
        request.start = start;
        // Set before the request and cleared in both callbacks; loadChat reads it so scrolling
        // cannot start a second page request while one is pending.
        isLoading = true;
        getGoodMDChatList.getFeed(request, new GetGoodMDChatList.GetChatListCallback() {
            @Override
            public void onDataReceived(GetGoodMDChatListResponse getGoodMDChatListResponse, boolean isFromNetwork) {

                isDataFromNetwork = isFromNetwork;
                if (view != null) {
                    view.removeLoader();
                }
                if (getGoodMDChatListResponse != null) {
                    if (getGoodMDChatListResponse.chats != null && !getGoodMDChatListResponse.chats.isEmpty()) {
                        if (view != null) {
                            // Cached data is shown only when the caller allowed it; network data
                            // is always shown. A cached callback on a forced reload therefore
                            // updates nothing in the list.
                            if (loadDataFromCacheFirst && !isFromNetwork) {
                                view.addItemsToList(convertDataToModelList(getGoodMDChatListResponse, isStart), isStart);
                            } else if (isFromNetwork) {
                                view.addItemsToList(convertDataToModelList(getGoodMDChatListResponse, isStart), isStart);
                            }

                        }
                    } else {
                        // chats is empty. show suggestions
                        if (getGoodMDChatListResponse.suggested != null && !getGoodMDChatListResponse.suggested.isEmpty()) {
                            if (view != null) {
                                view.setUpEmptyViewWithSuggestions(getGoodMDChatListResponse.suggested, getGoodMDChatListResponse.suggestedCount);
                            }
                        }
                    }
                    // Worked example with maxResult 20: a network page of 20 moves start from 0 to
                    // 20 and keeps hasMoreData true; a following page of 7 moves it to 27 and sets
                    // hasMoreData false. Cached responses never move the offset.
                    if (isFromNetwork && getGoodMDChatListResponse.chats != null) {
                        start += getGoodMDChatListResponse.chats.size();
                        // check whether any more data left or not.
                        hasMoreData = getGoodMDChatListResponse.chats.size() >= maxResult;
                    }
                    // Runs for every non-null response, cached ones included, so the badge count
                    // follows the last response received.
                    RavenPreferences.setUnreadGoodMDChatCount(context, getGoodMDChatListResponse.unreadChatCount);
                    EventBus.getDefault().postSticky(new GoodMDUnreadChatCount());
                } else {
                    // A null response ends paging until the next first-page load.
                    hasMoreData = false;
                }

                isLoading = false;

            }

            @Override
            public void onError(String message) {
                // The loader is removed and paging stopped only while a view is attached, but
                // isLoading is cleared in every case.
                if (view != null) {
                    view.removeLoader();
                    view.showErrorMessage(message);
                    hasMoreData = false;
                }
                isLoading = false;
            }
        });
    }

    /**
     * Builds the rows for one response. On the first page it may prepend a search row (forward
     * mode) and one suggestion row holding all followers, then adds one RecentChatModel per chat.
     * Example: first page in forward mode with 3 followers and 5 chats gives 1 + 1 + 5 = 7 rows; a
     * later page with 5 chats gives 5.
     */
    private ArrayList<GoodMDChatListModel> convertDataToModelList(GetGoodMDChatListResponse getGoodMDChatListResponse, boolean isStart) {
        ArrayList<GoodMDChatListModel> modelList = new ArrayList<>();
        if (isStart) {
            // add search feed
            if (isFromForwardScreen) {
                modelList.add(new ChatSearchModel());
                // Remove Header when open from forward screen
                if (view != null) {
                    // Header visibility is set here as a side effect, so it changes only on
                    // first-page loads that contain chats.
                    view.removeHeader();
                }
            } else {
                // show header
                if (view != null) {
                    view.showHeader();
                }
            }
            // add suggestions feed
            if (getGoodMDChatListResponse.followers != null && !getGoodMDChatListResponse.followers.isEmpty()) {
                ChatSuggestionModel chatSuggestionModel = new ChatSuggestionModel();
                chatSuggestionModel.followers = getGoodMDChatListResponse.followers;
                modelList.add(chatSuggestionModel);
            }
        }

        // chats is non-null and non-empty here, because the only caller checks both.
        for (int i = 0; i < getGoodMDChatListResponse.chats.size(); i++) {
            GetGoodMDChatListResponse.ChatsBean chatsBean = getGoodMDChatListResponse.chats.get(i);
            RecentChatModel recentChatModel = new RecentChatModel();
            recentChatModel.chatsBean = chatsBean;
            modelList.add(recentChatModel);
        }
        return modelList;

    }

    @Override
    public void dropView() {
        // Pending callbacks stay registered; they see the null view and skip all UI work.
        view = null;
    }


    @Override
    public void onRecentChatCLick(RecentChatModel obj, int adapterPosition) {
        // open chat
        if (obj != null) {
            Intent intent = new Intent(context, GoodMDChatDetailActivity.class);
            intent.putExtra("user", obj.chatsBean.user);
            intent.putExtra("conversationCode", obj.chatsBean.conversationCode);
            intent.putExtra("chatListAdapterPosition", adapterPosition);
            if (isFromForwardScreen && chatsBean != null) {
                intent.putExtra("forward_message_data", chatsBean);
                intent.putExtra("is_from_forward_message", true);
            }

            // modifying the unread message count.
            if (obj.chatsBean.unreadMessageCount > 0) {
                RavenPreferences.setUnreadGoodMDChatCount(context, RavenPreferences.getUnreadGoodMDChatCount(context) - 1);
                EventBus.getDefault().postSticky(new GoodMDUnreadChatCount());
            }

            if (view != null) {
                // The view is told about the forward before the detail screen starts.
                if (isFromForwardScreen) {
                    view.onMessageForwardToUser();
                }
                view.startActivityWithResult(intent, REQUEST_OPEN_CHAT_DETAIL);
            }
        }
    }

    @Override
    public void onSearchChatClick() {

        if (staticFeed) {
            if (view != null) {
                view.showNotVerifiedBlocker();
            }
        } else {
            Intent intent = GoodMDChatSearchActivity.getStartIntent(context);
            if (isFromForwardScreen && chatsBean != null) {
                intent.putExtra("forward_message_data", chatsBean);
                intent.putExtra("is_from_forward_message", true);
            }

            if (view != null) {
                view.startActivityWithResult(intent, REQUEST_OPEN_CHAT_SEARCH);
            }
        }
    }

    @Override
    public void onChatSuggestionClick(GoodMDChatUser bean) {
        // open chat
        if (bean != null) {
            Intent intent = new Intent(context, GoodMDChatDetailActivity.class);
            intent.putExtra("user", bean);
            if (isFromForwardScreen && chatsBean != null) {
                intent.putExtra("forward_message_data", chatsBean);
                intent.putExtra("is_from_forward_message", true);
            }
            if (view != null) {
                if (isFromForwardScreen) {
                    view.onMessageForwardToUser();
                }
                view.startActivityWithResult(intent, REQUEST_OPEN_CHAT_DETAIL);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, Intent data) {
        switch (requestCode) {
            case REQUEST_OPEN_CHAT_DETAIL:
                // update only those objects in list which are updated.
                int previousAdapterPosition = data.getIntExtra("chatListAdapterPosition", 0);
                boolean hasUserSendAnyMessage = data.getBooleanExtra("hasNewMessages", false);
                GetGoodMDChatDetailResponse.ChatsBean lastMessage = data.getParcelableExtra("lastMessage");
                boolean isMessageForwarded = data.getBooleanExtra("isComingFromForwardMessage", false);
                // Traced cases: a forwarded message, or a position of 0 or less, or no last
                // message, reloads the first page; position 3 with a last message moves that row
                // to the top. Nothing changes if no message was sent.
                if (hasUserSendAnyMessage) {
                    if (isMessageForwarded) {
                        getChatList(true, false);
                    } else if (previousAdapterPosition > 0 && lastMessage != null) {
                        if (view != null) {
                            view.updateItemAndMoveToTop(previousAdapterPosition, lastMessage);
                        }
                    } else {
                        getChatList(true, false);
                    }
                }
                break;
            case REQUEST_OPEN_CHAT_SEARCH:
                // The search screen asks for a reload through its extra; without it the list is
                // kept as is.
                boolean shouldRefresh = data.getBooleanExtra("shouldRefreshData", false);
                if (shouldRefresh) {
                    getChatList(true, false);
                }
                break;
        }
    }
}
