/*
 * Shows the user's chat list with pull-to-refresh, paging, an empty state with up to five
 * suggested contacts, a blocker panel and live incoming messages. The presenter is attached
 * through initializePresenter and started with the fragment arguments in onViewCreated. It calls
 * back through the View methods to fill the injected list adapter, and row clicks and load-more
 * requests go back to it. While the fragment is resumed, a receiver adds broadcast chat messages
 * to the adapter and plays a sound. A flag in the arguments decides which dependency component
 * injects the fragment.
 */
package com.valderix.network.chatList;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valderix.im4a.CallBack.ImRegister;
import com.valderix.im4a.utils.LoadMoreCallbacks;
import com.valderix.im4a.utils.RavenPreferences;
import com.valderix.im4a.utils.RavenUtils;
import com.valderix.im4a.widget.AvatarView;
import com.valderix.im4a.widget.BaselineGridTextView;
import com.valderix.im4a.widget.CustomFontTextView;
import com.valderix.im4a.widget.SlideInItemAnimator;
import com.valderix.network.BaseFragment;
import com.valderix.network.R;
import com.valderix.network.chatList.holders.ChatSuggestionHolder;
import com.valderix.network.chatList.holders.RecentChatHolder;
import com.valderix.network.chatList.holders.SearchChatHolder;
import com.valderix.network.data.response.GoodMDChatUser;
import com.valderix.network.data.response.chatDetail.GetGoodMDChatDetailResponse;
import com.valderix.network.data.response.chatList.GoodMDChatListModel;
import com.valderix.network.data.response.chatList.RecentChatModel;
import com.valderix.network.di.component.MessageForwardChatListComponent;
import com.valderix.network.di.component.NewNetworkFeedComponent;
import com.valderix.network.events.ProfileIconTapped;
import com.valderix.network.notification.NotificationsFragment;
import com.valderix.network.onboarding.OnBoardingActivity;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class GoodMDChatListFragment extends BaseFragment implements GoodMDChatList.View,
		RecentChatHolder.OnRecentChatClickListener, SearchChatHolder.SearchChatClickListener, ChatSuggestionHolder.ChatSuggestionClickListener, LoadMoreCallbacks {

	/**
	 * Set in onAttach and used as the context both for registering and for unregistering the
	 * message receiver.
	 */
	private Activity activity;
	/**
	 * Plays the incoming-message sound; it is null after onDestroyView until onViewCreated creates
	 * a new one.
	 */
	private MediaPlayer mediaPlayer;

	@Inject
	GoodMDChatList.Presenter presenter;

	@Inject
	GoodMDChatListAdapter adapter;

	@BindView(R.id.recyclerVw_items) RecyclerView recyclerVwItems;
	@BindView(R.id.swpLyt_items) SwipeRefreshLayout swipeLytItems;
	@BindView(R.id.prgrs_loading) ProgressBar prgrsLoading;

	@BindView(R.id.llEmpty) LinearLayout llEmptyView;
	@BindView(R.id.recyclerVw_suggestions) RecyclerView recyclerViewSuggestions;
	@BindView(R.id.txt_startChat) CustomFontTextView txtStartChat;
	@BindView(R.id.fab_newChat) FloatingActionButton fabNewChat;
	@BindView(R.id.txtVw_suggestions) CustomFontTextView txtVwSuggestions;
	@BindView(R.id.cardVw_search) CardView cardVwSearch;
	@BindView(R.id.txt_header_text) CustomFontTextView txtHeaderText;
	@BindView(R.id.txtVw_notificationCount) CustomFontTextView txtVw_notificationCount;

	@BindView(R.id.frameUser) FrameLayout frameUser;
	@BindView(R.id.imgVw_notification) ImageView imgVwNotification;
	@BindView(R.id.layout_header) LinearLayout layoutHeader;
	@BindView(R.id.lnrLyt_searc) LinearLayout lnrLytSearch;
	@BindView(R.id.imgVw_user) AvatarView imgVwUser;
	@BindView(R.id.frmLytStatic) FrameLayout frmLytStatic;
	@BindView(R.id.txtVw_staticTitle) BaselineGridTextView txtVwStaticTitle;
	@BindView(R.id.txtVw_staticDescription) BaselineGridTextView txtVwStaticDescription;
	@BindView(R.id.button_upload) Button buttonUpload;
	@BindView(R.id.btn_cancel) Button btnCancel;

	/**
	 * A new instance is created on each onResume.
	 */
	private IncomingChatMessageReceiver incomingChatMessageReceiver;
	private onMessageForwardListener onMessageForwardListener;
	/**
	 * Read from the arguments in onCreate; injectComponent uses it to choose the component.
	 */
	private boolean isFromForwardMessage = false;

	public static GoodMDChatListFragment getInstance() {
		return new GoodMDChatListFragment();
	}

	@Override
	public int getFragmentLayout() {
		return R.layout.fragment_good_mdchat_list;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// onCreate runs once per fragment instance, but the view can be recreated, and
		// onDestroyView releases and nulls the player, so it is rebuilt here when needed.
		if (mediaPlayer == null) {
			mediaPlayer = MediaPlayer.create(getActivity(), R.raw.message);
		}
		setUpViews();
		// setUpViews runs first so the adapter, its listeners and the refresh listener are in
		// place before the presenter is started.
		presenter.start(getArguments());
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		mediaPlayer = MediaPlayer.create(getActivity(), R.raw.message);
		// The flag is set before super.onCreate runs, and injectComponent reads it to pick between
		// the forward and feed components.
		Bundle bundle = getArguments();
		if (bundle != null && bundle.containsKey("is_from_forward_message")) {
			isFromForwardMessage = bundle.getBoolean("is_from_forward_message");
		}
		super.onCreate(savedInstanceState);
	}

	private void setUpViews() {
		// Loads the user's profile picture into the header avatar, with the default avatar
		// drawable as placeholder.
		RavenUtils.loadImageThroughPicasso(getActivity(), ImRegister.getAppInstance().getDoctorProfilePic(), imgVwUser, R.drawable.ic_user_avatar);
		LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
		recyclerVwItems.setLayoutManager(linearLayoutManager);
		recyclerVwItems.setItemAnimator(new SlideInItemAnimator());
		adapter.setOnChatClickListener(this);
		adapter.setSearchChatClickListener(this);
		adapter.setChatSuggestionClickListener(this);
		adapter.setLoadMoreCallbacks(this);
		recyclerVwItems.setAdapter(adapter);
		// addItemsToList stops this spinner when the requested data arrives.
		swipeLytItems.setOnRefreshListener(() -> presenter.loadChat(true));

	}

	/**
	 * Acts only when there is at least one suggestion: it shows the header and the empty panel,
	 * lists the suggested avatars horizontally and builds a summary line from up to three names.
	 * For example, seven users A to G with suggestedCount 12 are cut to A to E, and the text reads
	 * "A, B, C and 12 others" followed by the fixed suffix.
	 */
	private void setUpEmptyView(List<GoodMDChatUser> suggestionList, int suggestedCount) {
		if (suggestionList != null && !suggestionList.isEmpty()) {
			showHeader();
			txtHeaderText.setVisibility(View.VISIBLE);
			cardVwSearch.setVisibility(View.GONE);
			llEmptyView.setVisibility(View.VISIBLE);
			fabNewChat.setVisibility(View.VISIBLE);

			// Trims to the first five in place, so the caller's list is shortened too; the copy is
			// needed because clearing the list would also empty a subList view of it.
			if (suggestionList.size() > 5) {
				List<GoodMDChatUser> sublist = new ArrayList<>(suggestionList.subList(0, 5));
				suggestionList.clear();
				suggestionList.addAll(sublist);
			}

			LinearLayoutManager llm = new LinearLayoutManager(getActivity());
			llm.setOrientation(LinearLayoutManager.HORIZONTAL);
			recyclerViewSuggestions.setLayoutManager(llm);
			// This local adapter for the suggestion row shadows the injected chat list adapter
			// field.
			Adapter adapter = new Adapter((ArrayList<GoodMDChatUser>) suggestionList, getActivity());
			recyclerViewSuggestions.setAdapter(adapter);

			StringBuilder stringBuilder = new StringBuilder();
			// Null names are skipped, so fewer than three names may appear.
			if (suggestionList.get(0).displayName != null) {
				stringBuilder.append(suggestionList.get(0).displayName);
			}

			if (suggestionList.size() > 1 && suggestionList.get(1).displayName != null) {
				stringBuilder.append(", ").append(suggestionList.get(1).displayName);
			}

			if (suggestionList.size() > 2 && suggestionList.get(2).displayName != null) {
				stringBuilder.append(", ").append(suggestionList.get(2).displayName);
			}

			// The count is appended as passed in and does not depend on the size of the trimmed
			// list.
			stringBuilder.append(" and ").append(suggestedCount).append(" others are already on GoodMD");
			txtVwSuggestions.setText(stringBuilder);
		}
	}

	@Override
	protected void initializePresenter() {
		presenter.takeView(this);
	}

	@Override
	protected void injectComponent() {
		if (isFromForwardMessage)
			getComponent(MessageForwardChatListComponent.class).inject(this);
		else
			getComponent(NewNetworkFeedComponent.class).inject(this);
	}

	@Override
	public void addItemsToList(ArrayList<GoodMDChatListModel> chatList, boolean forceUpdate) {
		// Runs when a page of chats arrives: it stops the pull-to-refresh spinner, hands the data
		// to the adapter, and replaces the progress bar and new-chat button with the list.
		swipeLytItems.setRefreshing(false);
		adapter.addData(chatList, forceUpdate);
		recyclerVwItems.setVisibility(View.VISIBLE);
		fabNewChat.setVisibility(View.GONE);
		prgrsLoading.setVisibility(View.GONE);
	}

	@Override
	public void setUpEmptyViewWithSuggestions(List<GoodMDChatUser> suggestionList, int suggestedCount) {
		setUpEmptyView(suggestionList, suggestedCount);
	}

	@Override
	public void onRecentChatCLick(RecentChatModel model, int adapterPosition) {
		presenter.onRecentChatCLick(model,adapterPosition);
	}

	@Override
	public void onSearchChatClick() {
		presenter.onSearchChatClick();
	}

	@Override
	public void onChatSuggestionClick(GoodMDChatUser bean) {
		presenter.onChatSuggestionClick(bean);
	}

	@Override
	public void showErrorMessage(String message) {
		showToastMessage(message);
	}

	@OnClick(R.id.lnrLyt_searc)
	public void onViewClicked() {
		presenter.onSearchChatClick();
	}

	@OnClick(R.id.txt_startChat)
	public void onStartChatTextClicked() {
		presenter.onSearchChatClick();
	}

	@Override
	public void onLoadMore() {
		presenter.loadChat(false);
	}

	public interface onMessageForwardListener {
		void onMessageForwarded();
	}

	public void setOnMessageForwardListener(onMessageForwardListener onMessageForwardListener) {
		this.onMessageForwardListener = onMessageForwardListener;
	}

	/**
	 * Does nothing unless a listener was set through setOnMessageForwardListener.
	 */
	@Override
	public void onMessageForwardToUser() {
		if (null != onMessageForwardListener) {
			onMessageForwardListener.onMessageForwarded();
		}
	}

	@Override
	public void startActivityWithResult(Intent intent, int code) {
		startActivityForResult(intent, code);
	}

	@Override
	public void updateItemAndMoveToTop(int previousPosition, GetGoodMDChatDetailResponse.ChatsBean chat) {
		adapter.updateItemAndMoveToTop(previousPosition, chat);
	}

	@Override
	public void addLoader() {
		// Posting runs the adapter change on a later turn of the main message queue rather than
		// inside whatever callback led here. RecyclerView does not accept adapter changes during
		// its scroll or layout passes.
		recyclerVwItems.post(() -> adapter.addLoader());
	}

	@Override
	public void removeLoader() {
		adapter.removeLoader();
	}

	@Override
	public void setStaticBlockerText(String title, String description, boolean showCTA, String ctaText) {
		// Null or empty texts keep whatever the layout already shows, while the button's
		// visibility is always set from showCTA.
		if (!TextUtils.isEmpty(title)) {
			txtVwStaticTitle.setText(title);
		}
		if (!TextUtils.isEmpty(description)) {
			txtVwStaticDescription.setText(description);
		}
		if (!TextUtils.isEmpty(ctaText)) {
			buttonUpload.setText(ctaText);
		}

		buttonUpload.setVisibility(showCTA ? View.VISIBLE : View.GONE);

	}

	@Override
	public void showNotVerifiedBlocker() {
		// The check turns repeat calls into no-ops while the blocker is shown, so the fade is not
		// restarted and the hidden views stay hidden.
		if (frmLytStatic.getVisibility() == View.GONE) {
			frmLytStatic.setVisibility(View.VISIBLE);
			frmLytStatic.animate().setDuration(250).alpha(1f).start();
			fabNewChat.setVisibility(View.GONE);
			btnCancel.setVisibility(View.GONE);
			prgrsLoading.setVisibility(View.GONE);
		}

	}

	@Override
	public void removeHeader() {
		layoutHeader.setVisibility(View.GONE);
	}

	@Override
	public void showHeader() {
		layoutHeader.setVisibility(View.VISIBLE);
	}

	@OnClick(R.id.button_upload)
	public void onUploadButtonClicked() {
		Intent intent = OnBoardingActivity.getStartIntent(getActivity(), 10004, null);
		startActivity(intent);
	}

	@OnClick(R.id.btn_cancel)
	public void onBlockerCancelPress() {
		// Hides the blocker and goes back to the list
		frmLytStatic.setVisibility(View.GONE);
		fabNewChat.setVisibility(View.VISIBLE);
	}

	@OnClick(R.id.imgVw_notification)
	public void onImgVwNotificationClicked() {
		// Opens the notifications screen over the whole activity content, with the activity's
		// intent extras as its arguments. The back stack entry lets Back remove it. The stored
		// unseen count is then reset to zero and the badge is hidden.
		Fragment notificationsFragment = new NotificationsFragment();
		notificationsFragment.setArguments(getActivity().getIntent().getExtras());
		FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
		FragmentTransaction transaction = fragmentManager.beginTransaction();
		transaction.add(android.R.id.content, notificationsFragment);
		transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
		transaction.addToBackStack(null);
		transaction.commit();
		ImRegister.getAppInstance().setAppPreferenceNotificationCount(0);
		txtVw_notificationCount.setVisibility(View.GONE);
	}

	@OnClick(R.id.frameUser)
	public void onFrameUserClicked() {
		// The tap is only posted on the event bus, and any subscriber decides what happens.
		EventBus.getDefault().post(new ProfileIconTapped());
	}

	/**
	 * Every search entry point, including the search row and the start-chat text, ends in
	 * presenter.onSearchChatClick.
	 */
	@OnClick(R.id.cardVw_search)
	public void onCardVwSearchClicked() {
		onSearchChatClick();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only successful results reach the presenter; super still runs for every result.
		if (resultCode == Activity.RESULT_OK) {
			presenter.onActivityResult(requestCode, data);
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// The player is released and nulled here, and onViewCreated builds a new one if the view
		// is created again.
		presenter.dropView();
		releaseMediaPLayer();
	}
	/**
	 * Receives chat broadcasts while the fragment is resumed. A message goes to the adapter, and
	 * the sound plays, only when the action matches ignoring case and the parcelable chat extra is
	 * present. Any exception is printed and dropped, so a malformed broadcast does not end the
	 * screen.
	 */
	public class IncomingChatMessageReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			try {
				if (intent.getAction() != null && intent.getAction().equalsIgnoreCase("goodmd_chat_xmpp_broadcast")) {
					GetGoodMDChatDetailResponse.ChatsBean chat = intent.getParcelableExtra("goodmd_xmppp_chat_object");
					if (null != chat) {
						adapter.onNewMessageReceived(chat);
						playIncomingMessageSound();
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	private void registerChatMessageReceiver() {
		incomingChatMessageReceiver = new IncomingChatMessageReceiver();
		IntentFilter intentFilterForIncomingMessage = new IntentFilter("goodmd_chat_xmpp_broadcast");
		RavenUtils.registerAppOnlyReceiver(activity, incomingChatMessageReceiver, intentFilterForIncomingMessage);
	}

	@Override
	public void onResume() {
		super.onResume();
		// A new receiver is registered on every resume and unregistered in onPause, so these two
		// calls must stay paired.
		registerChatMessageReceiver();
		// Marks this screen as visible in preferences until onPause clears the mark; the list is
		// refreshed only when the stored preference asks for it.
		RavenPreferences.setIsOnGoodMDChatListScreen(true, getActivity());

		if (RavenPreferences.shouldRefreshGoodMDChatListScree(getActivity()))
			presenter.refreshChatList();

		int unseenNotificationCount = ImRegister.getAppInstance().getAppPreferenceNotificationCount();
		// The badge is shown only for a positive count; a zero count leaves its current visibility
		// unchanged.
		if (unseenNotificationCount > 0) {
			txtVw_notificationCount.setText(String.valueOf(unseenNotificationCount));
			txtVw_notificationCount.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		// Unregisters through the same activity that was used to register the receiver in
		// onResume.
		activity.unregisterReceiver(incomingChatMessageReceiver);
		RavenPreferences.setIsOnGoodMDChatListScreen(false, getActivity());
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		this.activity = activity;
	}


	/**
	 * Adapter for the horizontal suggestion avatars in the empty state; it keeps the list it is
	 * given as its data.
	 */
	class Adapter extends RecyclerView.Adapter<Adapter.ViewHolder> {

		private ArrayList<GoodMDChatUser> suggestionBeans = new ArrayList<>();
		private Context context;

		public Adapter(ArrayList<GoodMDChatUser> suggestionBeans, Context context) {
			this.suggestionBeans = suggestionBeans;
			this.context = context;
		}

		@Override
		public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
			View view = LayoutInflater.from(parent.getContext())
					.inflate(R.layout.row_empty_suggestions_item, parent, false);
			return new ViewHolder(view);
		}

		@Override
		public void onBindViewHolder(ViewHolder holder, int position) {
			GoodMDChatUser bean = suggestionBeans.get(position);
			// Each avatar after the first gets a -28 left margin, so it sits 28 pixels closer to
			// the one before it.
			if (position != 0) {
				ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
				layoutParams.setMargins(-28, 0, 0, 0);
				holder.clPArent.setLayoutParams(layoutParams);
			}
			// Falls back to the default avatar drawable when the user is null or the picture
			// address is null or empty.
			if (bean != null && bean.profilePicUrl != null && !bean.profilePicUrl.isEmpty()) {
				RavenUtils.loadImageThroughPicasso(context, bean.profilePicUrl, holder.imageView, com.valderix.im4a.R.drawable.ic_user_avatar);
			} else {
				holder.imageView.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_user_avatar));
			}
		}

		@Override
		public int getItemCount() {
			return suggestionBeans.size();
		}

		class ViewHolder extends RecyclerView.ViewHolder {

			@BindView(R.id.imgVw_avatar) AvatarView imageView;
			@BindView(R.id.clParent) ConstraintLayout clPArent;

			ViewHolder(View view) {
				super(view);
				ButterKnife.bind(this, view);
			}
		}
	}

	private void playIncomingMessageSound() {
		// Does nothing once the player has been released.
		if (mediaPlayer != null) {
			mediaPlayer.start();
		}
	}

	private void releaseMediaPLayer() {
		// Setting the field to null makes playIncomingMessageSound skip and lets onViewCreated
		// rebuild the player.
		if (mediaPlayer != null) {
			mediaPlayer.release();
			mediaPlayer = null;
		}
	}
}
