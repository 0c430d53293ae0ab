/*
 * Drives the home screen's tabs and floating button from launch extras, user config and stored
 * preferences. start runs once on creation: it picks the tab layout from the network flag, turns
 * pending steps and deep links into either a jump to another screen or a redirect id, maps that id
 * to a tab and a currentFragment id, starts first-login sync work and may post the rating dialog.
 * startFromNewIntent repeats the extras handling for a later intent. The view then reports tab
 * changes through updateCurrentFragment, and currentFragment decides how the floating button looks
 * and what onFilterTapped opens.
 */
package com.valderix.presenter;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import com.valderix.activity.ActivityCustomComposer;
import com.valderix.activity.AppointmentEditActivity;
import com.valderix.activity.PatientInfoEditActivity;
import com.valderix.contract.HomeScreen;
import com.valderix.database.DBAdapter;
import com.valderix.database.UserDatabaseManager;
import com.valderix.im4a.utils.EventCustomizeTapped;
import com.valderix.im4a.utils.RavenPreferences;
import com.valderix.jsonparser.ParsingExecutor;
import com.valderix.network.chatDetail.GoodMDChatDetailActivity;
import com.valderix.network.composer.PostComposerActivity;
import com.valderix.network.newFeedDetail.NewPostDetailActivity;
import com.valderix.network.nux.NetworkNuxActivity;
import com.valderix.network.utils.ReusableFragmentActivity;
import com.valderix.service.ConsultantSyncService;
import com.valderix.service.ExpenseTypeSyncService;
import com.valderix.service.MasterDataSyncService;
import com.valderix.service.UserMedicineSyncService;
import com.valderix.utils.ApiController;
import com.valderix.utils.AppPreferences;
import com.valderix.utils.GcmNetworkManagerUtil;

import de.greenrobot.event.EventBus;

import java.util.List;

import okhttp3.HttpUrl;

public class NewHomeScreenPresenter extends BasePresenterImpl<HomeScreen.View>
		implements HomeScreen.Presenter {
    /**
     * Starts as true and is set again in start. It chooses which set of tab indexes
     * initializeFragment and changeDefaultFragment use, so start must run before either of them.
     */
    private boolean isNetworkAllowed = true;
    /**
     * Holds a screen id such as 1003 or 1009, not a tab index. It stays 0 until start, a new
     * intent or the view sets it, and 0 matches no case in onFilterTapped or
     * updateViewBasedOnCurrentFragment.
     */
    private int currentFragment;
    /**
     * Gates the button for ids 1001 to 1004 and 1009. The manage ids 1005 to 1007 check the clinic
     * count instead.
     */
    private boolean showFabButton = true;

    /**
     * These fields are package-private so the members injector can assign them, which happens only
     * after the constructor has returned.
     */
    DBAdapter dbAdapter;
    ParsingExecutor parsingExecutor;
    ApiController apiController;
    UserDatabaseManager userDatabaseManager;

    NewHomeScreenPresenter(Context context) {
		super(context);
	}

	public void start(Bundle extras) {
        // A missing manager or missing config falls back to allowing the network tabs.
        if(userDatabaseManager != null && userDatabaseManager.getUserConfig() != null){
            isNetworkAllowed = userDatabaseManager.getUserConfig().networkAllowed();
        } else {
            isNetworkAllowed = true;
        }
        if(isNetworkAllowed){
            if (view != null) {
                view.setUpTabsWithNetwork();
            }
        } else {
            if (view != null) {
                view.setUpDefaultTabs();
            }
        }
        // This must run before initializeFragment, because it may write redirect_screen_id into
        // the same bundle for a pending GROW or MANAGE step. Its return value is ignored here, so
        // on creation a tab is still chosen even when a deep link opens another screen.
        loadDataFromExtras(extras, true);
		initializeFragment(extras);
		startSyncServices();
		maybeShowRateValderix();
        // The button stays only when the status equals VFD, ignoring letter case. Any other value
        // hides it here and later in updateViewBasedOnCurrentFragment.
        showFabButton = AppPreferences.getUserVerificationStatus(baseContext).equalsIgnoreCase("VFD");
		if(!showFabButton){
            view.hideFilterButton();
        }
	}

	public void startFromNewIntent(Bundle extras) {
		// A true result means another screen was opened or a delayed tab switch was posted, so the
		// tab from the redirect id is skipped.
		boolean moveToNextScreen = loadDataFromExtras(extras, false);

		if(!moveToNextScreen)
		    initializeFragment(extras);
	}

	private boolean showFabButtonForManage() {
		// Any positive stored count, for example 1, shows the button on the manage screens, while
		// 0 hides it.
		long doctorClinicCount = AppPreferences.getDoctorClinicCount(baseContext);
		return doctorClinicCount > 0;
	}

	/**
	 * Returns true only when control has been handed elsewhere, either an intent passed to the
	 * view or the delayed switch to tab 1. With a null view, the intent branches fall through to
	 * false.
	 */
	private boolean loadDataFromExtras(Bundle extras, boolean created) {

        if(extras != null){
            if(extras.containsKey("PENDING_STEPS")){
                List<String> pendingSteps = extras.getStringArrayList("PENDING_STEPS");
                if(pendingSteps != null && !pendingSteps.isEmpty()) {
                    // Only the first pending step counts. GROW writes 1003 and MANAGE writes 1005
                    // into the bundle, overwriting any redirect id already there, and other values
                    // leave the bundle alone.
                    String nextStep = pendingSteps.get(0);
                    if("GROW".equalsIgnoreCase(nextStep)){
                        extras.putInt("redirect_screen_id", 1003);
                    } else if("MANAGE".equalsIgnoreCase(nextStep)){
                        extras.putInt("redirect_screen_id", 1005);
                    }
                }
            }
        }
		if (extras != null && extras.containsKey("deeplink_data")) {
			String deepLinkData = extras.getString("deeplink_data");
			// The custom scheme becomes https so HttpUrl.parse, which accepts only http and https,
			// can return a URL. replace swaps every "valderix:" in the string, not just the prefix.
			if (deepLinkData != null && deepLinkData.startsWith("valderix:"))
				deepLinkData = deepLinkData.replace("valderix:", "https:");

			HttpUrl deepLink = null;
			if (deepLinkData != null)
				deepLink = HttpUrl.parse(deepLinkData);

			// The branches are tried in order, so a path holding both feed and webinar takes the
			// feed branch. For segments [feed, p, 42] the size is 3 and the id passed on is 42,
			// the third segment, wherever the keyword sits in the path.
			if (deepLink != null && deepLink.pathSegments().contains("feed")
					&& deepLink.pathSegments().size() > 2) {
				Intent intent = NewPostDetailActivity.getStartIntent(baseContext, deepLink.pathSegments().get(2), 980, false);
				// Copying all extras carries the deep link, and any redirect id written above, on
				// to the detail screen.
				intent.putExtras(extras);

                if (view != null) {
                    view.moveToNextScreen(intent, created);
                    return true;
                }

			} else if (deepLink != null && deepLink.pathSegments().contains("webinar")
					&& deepLink.pathSegments().size() > 2) {
				Intent intent = NewPostDetailActivity.getStartIntent(baseContext, deepLink.pathSegments().get(2), 980, false);
				intent.putExtras(extras);

                if (view != null) {
                    view.moveToNextScreen(intent, created);
                    return true;
                }

			} else if (deepLink != null && deepLink.pathSegments().contains("private-conversations")
					&& deepLink.pathSegments().size() > 2) {

                Intent intent = new Intent(baseContext, GoodMDChatDetailActivity.class);
                intent.putExtra("conversationCode", deepLink.pathSegments().get(2));
                // Passes the rewritten https form, not the original valderix: string.
                intent.putExtra("deepLink", deepLinkData);

                if (view != null) {
                    view.moveToNextScreen(intent, created);
                    return true;
                }


            } else if (deepLink != null && deepLink.pathSegments().contains("private-conversations")
                    && deepLink.pathSegments().size() == 2) {

                // A two-segment path opens no screen. Tab 1 is chosen after one second and true is
                // returned at once, with the view checked for null only when the delay ends.
                new Handler().postDelayed(() -> {
                    if (view != null) {
                        view.changeFragment(1);
                    }

                }, 1000);
                return true;
            } else if (deepLink != null && deepLink.pathSegments().contains("invite")
                    && deepLink.pathSegments().size() > 2) {

                Intent intent = new Intent(baseContext, ReusableFragmentActivity.class);
                // Only the keyword and the path length matter in this branch; no segment is
                // forwarded to the new screen.
                intent.putExtra("fragmentType", 408);

                if (view != null) {
                    view.moveToNextScreen(intent, created);
                    return true;
                }

            }
		}
		return false;
	}

	private void maybeShowRateValderix() {

		try {
			// The rating check applies only once the chat extra option has been shown or some
			// answered question codes are stored. The dialog is skipped once the rating action is
			// marked done.
			if (RavenPreferences.getChatExtraOptionShown(baseContext) || !TextUtils.isEmpty(RavenPreferences.getAlreadyAnsweredQuestionCodes(baseContext))) {
				if (RavenPreferences.getIsRateValderixActionCompleted(baseContext) == false) {

					// 86400000 ms is 24 hours. If the last stamp was 25 hours ago, the dialog is
					// posted after 400 ms; at 23 hours nothing is shown.
					if (System.currentTimeMillis() - AppPreferences.getRateLastSyncTime(baseContext) >= 86400000L) {
						new Handler().postDelayed(() -> {
							view.shoeRateDialog();
						}, 400);
					}
				}
				// The stamp is written on every qualifying start, whether or not the dialog was
				// shown. The dialog therefore needs a gap of at least a day between two such
				// starts.
				AppPreferences.setRateLastSyncTime(baseContext, System.currentTimeMillis());
			}
		}catch(Exception e){
			e.printStackTrace();
		}
	}

	// Maps the redirect screen id to the current fragment id and the tab to show
	private void initializeFragment(Bundle extras) {
		// With the network tab set, growth screens are at tab 3 and manage screens at tab 4.
		// Without it they are at 0 and 1, the only two tabs. 1001 maps to 1003 and 1006 to 1005, so currentFragment
		// never holds 1001 or 1006 from here. Unknown ids go to 1009 on tab 0.
		if(isNetworkAllowed) {
			// Without a redirect id, the stored default home screen decides the tab instead.
			if (extras != null && extras.containsKey("redirect_screen_id")) {
				int redirectScreenId = extras.getInt("redirect_screen_id");

				switch (redirectScreenId) {
					case 1001:
					case 1003: {
						currentFragment = 1003;
						view.changeFragment(3);
						break;
					}
					case 1002: {
						currentFragment = 1002;
						// 1002 is the only id sent through changeFragmentFromDeepLink, with tab 3
						// and a second value of 2.
						view.changeFragmentFromDeepLink(3, 2);
						break;
					}
					case 1004: {
						currentFragment = 1004;
						view.changeFragment(3);
						break;
					}
					case 1005:
					case 1006: {
						currentFragment = 1005;
						view.changeFragment(4);
						break;
					}
					case 1007: {
						currentFragment = 1007;
						view.changeFragment(4);
						break;
					}
					// 1009 has its own case but gives the same result as the default branch.
					case 1009: {
						currentFragment = 1009;
						view.changeFragment(0);
						break;
					}
					default: {
						currentFragment = 1009;
						view.changeFragment(0);
						break;
					}
				}
			} else {
				changeDefaultFragment();
			}
		} else {
			if (extras != null && extras.containsKey("redirect_screen_id")) {
				int redirectScreenId = extras.getInt("redirect_screen_id");

				switch (redirectScreenId) {
					case 1001:
					// Without the network tab, 1002 has no case of its own and lands on 1003 at
					// tab 0.
					case 1002:
					case 1003: {
						currentFragment = 1003;
						view.changeFragment(0);
						break;
					}
					case 1004: {
						currentFragment = 1004;
						view.changeFragment(0);
						break;
					}
					case 1005:
					case 1006: {
						currentFragment = 1005;
						view.changeFragment(1);
						break;
					}
					case 1007: {
						currentFragment = 1007;
						view.changeFragment(1);
						break;
					}
					default: {
						currentFragment = 1009;
						view.changeFragment(0);
						break;
					}
				}
			} else {
				changeDefaultFragment();
			}
        }
	}

	/**
	 * Sends growth and manage to the tabs initializeFragment uses for 1003 and 1005. A stored value
	 * other than 0, 1 or 2 leaves the tab and currentFragment unchanged.
	 */
	private void changeDefaultFragment() {
		switch (getDefaultFragmentToShow()) {
		case 0: {
			currentFragment = 1009;
			view.changeFragment(0);
			break;
		}

		case 1: {
			currentFragment = 1003;
			view.changeFragment(isNetworkAllowed ? 3 : 0);
			break;
		}

		case 2: {
			currentFragment = 1005;
			view.changeFragment(isNetworkAllowed ? 4 : 1);
			break;
		}

		}
	}

	private int getDefaultFragmentToShow() {
		return AppPreferences.getDefaultSelectedHomeScreen(baseContext);
	}

	private void startSyncServices() {
		// Runs only on the first start after login. The flag is cleared at the end, so later
		// starts skip both the service starts and the scheduling.
		boolean firstTimeAfterLogin = AppPreferences.isFirstTimeAfterLogin(baseContext);

		if (firstTimeAfterLogin) {
			// From Android O a background app cannot start a plain service, so
			// startForegroundService is used there, and each of those services must then call
			// startForeground promptly.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
				baseContext.startForegroundService(new Intent(baseContext, MasterDataSyncService.class));
				baseContext.startForegroundService(new Intent(baseContext, UserMedicineSyncService.class));
				baseContext.startForegroundService(new Intent(baseContext, ExpenseTypeSyncService.class));
				baseContext.startForegroundService(new Intent(baseContext, ConsultantSyncService.class));
			} else {
				baseContext.startService(new Intent(baseContext, MasterDataSyncService.class));
				baseContext.startService(new Intent(baseContext, UserMedicineSyncService.class));
				baseContext.startService(new Intent(baseContext, ExpenseTypeSyncService.class));
				baseContext.startService(new Intent(baseContext, ConsultantSyncService.class));
			}

			// The four tasks use the same two numeric arguments and differ only by their tag.
			GcmNetworkManagerUtil.schedulePeriodicTask(baseContext, "tag_task_medicine_sync", 172800L, 86400L);
			GcmNetworkManagerUtil.schedulePeriodicTask(baseContext, "tag_task_master_sync", 172800L, 86400L);
			GcmNetworkManagerUtil.schedulePeriodicTask(baseContext, "tag_task_expense_type_sync", 172800L, 86400L);
			GcmNetworkManagerUtil.schedulePeriodicTask(baseContext, "tag_task_consultant_sync", 172800L, 86400L);

			AppPreferences.setFirstTimeAfterLogin(baseContext);
		}
	}

    @Override
    public void updateCurrentFragment(int currentFragment) {
        this.currentFragment = currentFragment;
        updateViewBasedOnCurrentFragment();
    }

    @Override
    public void onFilterTapped() {
        // A null view does nothing, and that includes the event post for ids 1001 to 1003.
        if(this.view == null)
            return;

        Intent intent = null;
        // Ids 1001 to 1003 and 1009 act without an intent. Ids 1008, 1010 to 1012 and 0 match no
        // case and do nothing.
        switch (currentFragment){
            case 1001:
            case 1002:
            case 1003: {
                EventBus.getDefault().post(new EventCustomizeTapped());
                break;
            }
            case 1004: {
                intent = new Intent(baseContext, ActivityCustomComposer.class);
                break;
            }
            case 1005:
            case 1006: {
                intent = new Intent(baseContext, AppointmentEditActivity.class);
                intent.putExtra("source", "Home Screen");
                break;
            }
            case 1007: {
                intent = new Intent(baseContext, PatientInfoEditActivity.class);
                break;
            }
            case 1009: {
                view.showGoodMdOptions();
                break;
            }
        }

        if(intent != null)
            view.moveToNextScreen(intent, false);
    }

    @Override
    public void onGoodMdRecoTapped() {
        Intent intent = NetworkNuxActivity.getStartIntent(baseContext, true, true);
        if(view != null)
            view.moveToNextScreen(intent, false);
    }

    @Override
    public void onGoodMdComposeTapped() {
        Intent intent = new Intent(baseContext, PostComposerActivity.class);
        intent.putExtra("source", "feed");

        // Uses the for-result variant with request code 101, so the view can receive what the
        // composer returns.
        if(view != null)
            view.moveToNextScreenForResult(intent, 101);
    }

    /**
     * Shows, hides or changes the icon of the floating button for the current id. The manage ids
     * 1005 to 1007 check the clinic count, the others check showFabButton, and 1008 and 1010 to
     * 1012 always hide the button.
     */
    private void updateViewBasedOnCurrentFragment(){
        if(view == null)
            return;

        switch (currentFragment){
            case 1001: {
                if(showFabButton) {
                    view.changeFabIconToFilter();
                    view.showFloatingButton();
                } else {
                    view.hideFilterButton();
                }
                break;
            }
            case 1002: {
                if(showFabButton) {
                    view.changeFabIconToFilter();
                    view.hideFilterButton();
                } else {
                    view.hideFilterButton();
                }
                break;
            }
            case 1003: {
                if(showFabButton) {
                    view.showFloatingButton();
                } else {
                    view.hideFilterButton();
                }
                break;
            }
            case 1004: {
                if(showFabButton) {
                    view.changeFabIconToCompose();
                    view.showFloatingButton();
                } else {
                    view.hideFilterButton();
                }
                break;
            }
            // With a clinic count of 0, the button is hidden even when showFabButton is true.
            case 1005: {
                if(showFabButtonForManage()) {
                    view.showFloatingButton();
                    view.changeFabIconToPlus();
                } else {
                    view.hideFilterButton();
                }
                break;
            }
            case 1006: {
                if(showFabButtonForManage()) {
                    view.showFloatingButton();
                    view.changeFabIconToPlus();
                } else {
                    view.hideFilterButton();
                }
                break;
            }
            case 1007: {

                if(showFabButtonForManage()) {
                    view.showFloatingButton();
                    view.changeFabIconToAddPatient();
                } else {
                    view.hideFilterButton();
                }
                break;
            }
            case 1008: {
                view.hideFilterButton();
                break;
            }
            case 1009: {
                if(showFabButton){
                    view.showFloatingButton();
                    view.changeFabIconToPlus();
                } else {
                    view.hideFilterButton();
                }
                break;
            }
            case 1010: {
                view.hideFilterButton();
                break;
            }
            case 1011: {
                view.hideFilterButton();
                break;
            }
            case 1012: {
                view.hideFilterButton();
                break;
            }
        }
    }
}
