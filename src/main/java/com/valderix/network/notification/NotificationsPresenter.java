/*
 * Pages push notifications from GetPushNotifications into the view, turning each page into a list
 * of view models with optional section headers. loadNotifications requests the page at the current
 * offset, and its callback hands the results to loadDataIntoUi. loadDataIntoUi builds the list on
 * a background executor and posts it back through MainThread. The offset, the more-data flag and
 * the loading flag are shared across these steps; viewGeneration, bumped by dropView, lets results
 * that arrive after a dropped view be ignored. Item taps either show the verification blocker
 * chosen at start or mark the item read and open its deep link.
 */
package com.valderix.network.notification;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.valderix.im4a.CallBack.ImRegister;
import com.valderix.im4a.domain.executor.MainThread;
import com.valderix.im4a.executor.DefaultExecutorSupplier;
import com.valderix.network.data.request.BaseServiceRequest;
import com.valderix.network.data.request.MarkNotificationAsReadRequest;
import com.valderix.network.data.request.NewsFeedRequest;
import com.valderix.network.data.response.BaseNotificationModel;
import com.valderix.network.data.response.NotificationHeaderModel;
import com.valderix.network.data.response.NotificationsResponse;
import com.valderix.network.domain.GetPushNotifications;
import com.valderix.network.domain.MarkNotificationAsRead;
import com.valderix.network.domain.MarkNotificationAsSeen;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class NotificationsPresenter implements Notifications.Presenter {

    private NewsFeedRequest newsFeedRequest;
    private GetPushNotifications getPushNotifications;
    private Notifications.View view;
    private boolean isDataLoading;
    /**
     * Offset of the next page to request; grows by each page's size and resets to 0 on a forced
     * reload or dropView.
     */
    private int start = 0;
    /**
     * Cleared when a page comes back with fewer than 10 items; while false, non-forced loads
     * return at once.
     */
    private boolean moreDataAvailable = true;
    private final MainThread mainThread;
    private final Context context;
    private final MarkNotificationAsRead markNotificationAsRead;
    private final MarkNotificationAsSeen markNotificationAsSeen;
    /**
     * Set by shouldShowBlocker during start; while true, item taps show the blocker instead of
     * opening notifications.
     */
    private boolean showBlocker;
    /**
     * Incremented by every dropView; callbacks compare the value they captured with this one and
     * discard their work when they differ.
     */
    private volatile int viewGeneration;

    public NotificationsPresenter(Context mContext, GetPushNotifications getPushNotifications, MainThread mainThread,
                                  MarkNotificationAsRead mMarkNotificationAsRead,
                                  MarkNotificationAsSeen markNotificationAsSeen) {
        this.context = mContext;
        this.getPushNotifications = getPushNotifications;
        this.mainThread = mainThread;
        this.markNotificationAsRead = mMarkNotificationAsRead;
        this.markNotificationAsSeen = markNotificationAsSeen;
    }

    @Override
    public void takeView(Notifications.View view) {
        this.view = view;
    }

    /**
     * Resets paging so the next start begins from offset 0; it is synchronized with the state
     * update in loadDataIntoUi, so a page finishing in the background cannot reapply its offset
     * after the reset.
     */
    @Override
    public synchronized void dropView() {
        viewGeneration++;
        this.view = null;
        moreDataAvailable = true;
        isDataLoading = false;
        start = 0;
    }

    /**
     * Kicks off the first page and decides the blocker state; intentExtras is not read.
     */
    @Override
    public void start(Bundle intentExtras) {
        loadNotifications(false);
        shouldShowBlocker();
    }

    /**
     * Any network status other than "VFD", compared ignoring case, turns the blocker on and shows
     * the text for the user status; "VFD" turns it off.
     */
    private void shouldShowBlocker() {
        Map<String, String> verificationStatus = ImRegister.getAppInstance().getVerificationStatus();
        String networkVerificationStatus = verificationStatus.get("network_verification_status");
        String vfd = verificationStatus.get("user_verification_status");
        if (!networkVerificationStatus.equalsIgnoreCase("VFD")) {
            showVerificationBlocker(vfd);
            showBlocker = true;
        } else {
            showBlocker = false;
        }
    }

    /**
     * Chooses the title, message, button flag and button label for the codes "PAL", "PAD" and
     * "RTD"; an empty status, a missing view or any other code leaves the view untouched.
     */
    private void showVerificationBlocker(String user_verification_status) {
        if (TextUtils.isEmpty(user_verification_status) || view == null)
            return;
        switch (user_verification_status) {
            case "PAL": {
                view.setStaticBlockerText("YOUR PROFILE IS UNDER VERIFICATION", "Verifying profiles helps us ensure only doctors get access to GoodMD. We’ll notify you as soon as your profile is verified.", false, "");
                break;
            }
            case "PAD": {
                view.setStaticBlockerText("YOUR PROFILE IS NOT VERIFIED", "Verifying profiles helps us ensure only doctors get access to GoodMD. Kindly submit your documents to proceed.", true, "GET ACCESS NOW");
                break;
            }
            case "RTD": {
                view.setStaticBlockerText("YOUR PROFILE IS NOT VERIFIED", "We've reviewed your documents and 1 or more of them do not comply with our verification guidelines. Kindly upload all necessary documents below and submit.", true, "REVIEW DOCUMENTS");
                break;
            }
            default:
                break;
        }
    }

    /**
     * Does nothing while a load is in flight. A forced load restarts from offset 0 even after
     * paging has ended; a normal load stops once moreDataAvailable is false and otherwise asks for
     * the page at start.
     */
    @Override
    public void loadNotifications(boolean forceUpdate) {
        if (!isDataLoading) {
            if (!forceUpdate && !moreDataAvailable)
                return;

            if (newsFeedRequest == null) {
                newsFeedRequest = new NewsFeedRequest();
            }

            if (forceUpdate) {
                start = 0;
                newsFeedRequest.start = 0;
            } else {
                newsFeedRequest.start = start;
            }
            isDataLoading = true;
            // Captured so the callback can tell whether dropView ran while the request was out; in
            // that case dropView has already reset isDataLoading.
            final int generation = viewGeneration;
            getPushNotifications.getPushNotifications(newsFeedRequest, new GetPushNotifications.GetPushNotificationsCallback() {
                @Override
                public void onDataFetched(List<NotificationsResponse.PushNotifications> notifications, int unSeenNotificationCount, boolean fromCache) {
                    if (generation == viewGeneration) {
                        loadDataIntoUi(notifications, unSeenNotificationCount, forceUpdate);
                    }
                }

                @Override
                public void onError(String errMsg) {
                    // Clearing the flag lets a later call retry; start and moreDataAvailable are
                    // left as they were.
                    isDataLoading = false;
                    if (view != null) {
                        view.showErrorMessage(errMsg);
                    }
                }
            });
        }
    }


    /**
     * An unread item is flagged read locally, passed by pnCode to MarkNotificationAsRead and
     * redrawn at adapterPosition before its deep link opens as an ACTION_VIEW intent; any
     * exception, such as a header model failing the cast, is caught and printed.
     */
    @Override
    public void onItemClick(BaseNotificationModel notification, int adapterPosition) {
        if (showBlocker) {
            if (view != null) {
                view.showNotVerifiedBlocker();
            }
        } else {
            try {
                final NotificationsResponse.PushNotifications pushNotifications = (NotificationsResponse.PushNotifications) notification;
                if (!pushNotifications.read) {
                    pushNotifications.read = true;
                    markNotificationAsRead(pushNotifications.pnCode);
                    if (view != null) {
                        view.changeItemInUI(adapterPosition);
                    }
                }
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(pushNotifications.deepLink));
                if (view != null) {
                    view.moveToNextScreen(intent, false);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    private void markNotificationAsRead(String pnCode) {
        MarkNotificationAsReadRequest request = new MarkNotificationAsReadRequest(pnCode);
        markNotificationAsRead.markNotificationAsRead(request);
    }

    /**
     * Example with start 0, ten items and 3 unseen: "New Notifications" at index 0, the items at 1
     * to 10, then "Older Notifications" inserted at index 4, right after the three unseen items;
     * start then becomes 10 and moreDataAvailable stays true.
     */
    private void loadDataIntoUi(final List<NotificationsResponse.PushNotifications> notifications, final int unSeenNotificationCount, final boolean forceUpdate) {
        final int generation = viewGeneration;
        DefaultExecutorSupplier.getInstance().forBackgroundTasks().execute(new Runnable() {
            @Override
            public void run() {
                // An empty first page shows the empty view and leaves start and moreDataAvailable
                // unchanged; an empty later page falls through and ends paging.
                if (start == 0 && (notifications == null || notifications.isEmpty())) {
                    isDataLoading = false;
                    mainThread.post(new Runnable() {
                        @Override
                        public void run() {
                            if (view != null) {
                                view.showEmptyView();
                            }
                        }
                    });
                } else {
                    final List<BaseNotificationModel> viewModels = new ArrayList<>();
                    // The count is taken as the number of leading items in the list that are
                    // unseen.
                    if (unSeenNotificationCount > 0) {
                        // Add header
                        NotificationHeaderModel headerModel = new NotificationHeaderModel("New Notifications");
                        viewModels.add(headerModel);
                    }
                    viewModels.addAll(notifications);
                    // Add "Older Notification" header if start is 0 and unSeenNotificationCount is less than number of items in the list
                    if (start == 0) {
                        // Only the first page of a load marks notifications as seen.
                        markNotificationsAsSeen();
                        // No "Older" header is added when every item is unseen or none is; the + 1
                        // skips past the "New" header at index 0.
                        if (unSeenNotificationCount < notifications.size() && unSeenNotificationCount != 0) {
                            NotificationHeaderModel headerModel = new NotificationHeaderModel("Older Notifications");
                            viewModels.add(unSeenNotificationCount + 1, headerModel);
                        }
                    }
                    // Paging state changes under the presenter lock, and only if dropView has not
                    // run since this load began, so a reset cannot be overwritten.
                    synchronized (NotificationsPresenter.this) {
                        if (generation != viewGeneration) {
                            return;
                        }
                        start = start + notifications.size();
                        // We are using "PAGE_SIZE: 10" here, if notifications size is less than 10 then no more pages are available.
                        moreDataAvailable = notifications.size() >= 10;
                        isDataLoading = false;
                    }

                    mainThread.post(new Runnable() {
                        @Override
                        public void run() {
                            if (view != null) {
                                view.loadNotificationsData(viewModels, forceUpdate);
                            }
                        }
                    });
                }
            }
        });
    }

    private void markNotificationsAsSeen() {
        markNotificationAsSeen.markNotificationAsSeen(new BaseServiceRequest());
    }
}
