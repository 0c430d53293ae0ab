/*
 * Shows a paged list of Answer items fetched with request type 1003, ten per request, with pull to
 * refresh, load more and an empty state. getDataFromApi sends the request with the offset held in
 * start, and NetworkManager calls back onDataReceived or onError. The body is parsed on a
 * ParsingExecutor, and setResponseReceived merges the answers into the list the adapter was built
 * with. The flags isPulledToRefresh and isLoadingMore keep a refresh and a load-more from
 * overlapping: a refresh that comes in during a load-more is sent only after that load-more ends,
 * and the load-more result is dropped. The fragment registers with the default EventBus in
 * onCreate, unregisters in onDestroy, and collects an analytics summary that is sent when it is
 * destroyed.
 */
package com.valderix.im4a.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.util.ArrayMap;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ProgressBar;

import com.valderix.im4a.CallBack.ApiDataReceiveCallback;
import com.valderix.im4a.CallBack.EventRefreshAction;
import com.valderix.im4a.CallBack.EventScrollStateChanged;
import com.valderix.im4a.CallBack.ImRegister;
import com.valderix.im4a.CallBack.MyClickListener;
import com.valderix.im4a.R;
import com.valderix.im4a.activity.NewQuestionDetailActivity;
import com.valderix.im4a.adapters.NewAnsweredQuestionAdapter;
import com.valderix.im4a.executor.ParsingExecutor;
import com.valderix.im4a.network.NetworkManager;
import com.valderix.im4a.object.Answer;
import com.valderix.im4a.object.MyAnswersResponse;
import com.valderix.im4a.object.PublicMessage;
import com.valderix.im4a.utils.LoadMoreCallbacks;
import com.valderix.im4a.utils.RavenUtils;
import com.valderix.im4a.utils.RecyclerViewDecoration;
import com.valderix.im4a.utils.RequestBuilder;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import retrofit2.Call;

public class AnsweredQuestionsFragment extends com.valderix.im4a.View.BaseFragment implements LoadMoreCallbacks,
		SwipeRefreshLayout.OnRefreshListener, AbsListView.OnScrollListener, ApiDataReceiveCallback, MyClickListener {

	private SwipeRefreshLayout swipeLayoutTopQuestions;
	private RecyclerView recyclerVw_items;
	private NewAnsweredQuestionAdapter mAnsweredQuestionsAdapter;
	/**
	 * Passed to the adapter in setupFeedView and only cleared or appended in place, so the
	 * adapter's notify calls describe changes to this same list.
	 */
	private ArrayList<Answer> listQuestionResponses = new ArrayList<Answer>();
	private EventBus mEventBus;
	// Loading and Empty States Views
	private View listEmptyView;
	private ProgressBar prgrs_loading;
	/**
	 * onRefresh sets isPulledToRefresh, and it is cleared once a page is merged or an error is
	 * handled; while it is set, onLoadMore does nothing and the next page replaces the list.
	 * moreResponsesAvailable turns false once a page brings fewer than ten answers. isLoadingMore
	 * stays true from onLoadMore until sendRefreshAfterLoadMore ends that request.
	 */
	private boolean isPulledToRefresh, moreResponsesAvailable, isLoadingMore;
	private LayoutInflater mInflater;
	/**
	 * start is the offset for the next request: onRefresh resets it to 0, and it becomes the list
	 * size after each merge or handled error. mLastFirstVisibleItem is the first visible row from
	 * the previous onScroll call.
	 */
	private int start = 0, mLastFirstVisibleItem;
	/**
	 * Sent to analytics in onDestroy; onCreate seeds both keys with "0", and the edit entry grows
	 * as answer events arrive.
	 */
	private Map<String, String> answeredQuestionsSummaryMap = new ArrayMap<>();
	/**
	 * Comma-terminated row positions from answer events, e.g. positions 3 then 5 give "3,5,".
	 */
	private StringBuilder listQuestionsAnswered = new StringBuilder("");

	@Override
	protected void onFragmentSelectedByUser() {
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		if (mInflater == null)
			mInflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		// The null check keeps a second onCreate on the same instance from registering with the
		// bus twice.
		if (mEventBus == null) {
			// Register with GreenRobot's Event Bus to listen to events
			mEventBus = EventBus.getDefault();
			mEventBus.register(this);
		}
		if (answeredQuestionsSummaryMap != null) {
			answeredQuestionsSummaryMap.put("Edit Answers : ", "0");
			answeredQuestionsSummaryMap.put("Scrolled : ", "0");
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.layout_fragment_open_questions, container, false);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {

		listEmptyView = view.findViewById(R.id.layout_empty_view);
		RavenUtils
				.getListEmptyView(
						listEmptyView,
						getActivity().getResources().getString(R.string.str_empty_open_questions_list_title),
						getActivity().getResources().getString(R.string.str_empty_open_questions_list_subtitle),
						"",
						ContextCompat.getDrawable(getActivity(), R.drawable.ic_empty_open));
		prgrs_loading = (ProgressBar) view.findViewById(R.id.prgrs_loading);

		// Must run before onRefresh below so the adapter exists by the time a page is merged and
		// its notify methods are called.
		setupFeedView(view);
		// Set up Refresh Layout Action Lister and colors
		swipeLayoutTopQuestions = (SwipeRefreshLayout) view.findViewById(R.id.swipeLyt_items);
		RavenUtils.setSwipeRefreshLayoutColor(swipeLayoutTopQuestions);
		swipeLayoutTopQuestions.setOnRefreshListener(this);
		// Show loading state until the first page arrives
		prgrs_loading.setVisibility(View.VISIBLE);
		// Load questions now
		onRefresh();
		super.onViewCreated(view, savedInstanceState);
	}

	private void setupFeedView(View view) {

		recyclerVw_items = (RecyclerView) view.findViewById(R.id.recyclerVw_items);
		LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
		recyclerVw_items.setLayoutManager(linearLayoutManager);
		int spacingInPixels = RavenUtils.dipToPix(getResources(), 4);
		recyclerVw_items.addItemDecoration(new RecyclerViewDecoration(spacingInPixels, false));
		recyclerVw_items.setHasFixedSize(true);
		mAnsweredQuestionsAdapter = new NewAnsweredQuestionAdapter(getActivity(), listQuestionResponses, this);
		mAnsweredQuestionsAdapter.setOnItemClickListener(this);
		recyclerVw_items.setAdapter(mAnsweredQuestionsAdapter);
	}

	private void getDataFromApi() {

		// Type 1003 has to match the type passed to NetworkManager below and the type checked in
		// onDataReceived, or responses are ignored.
		RequestBuilder getUserAnsweredQuestionsBuilder = new RequestBuilder(1003);
		getUserAnsweredQuestionsBuilder.setCachingAllowed();
		ImRegister.RavenRegisterInterface ravenRegisterInterface = ImRegister.getAppInstance();
		// This page size of 10 must match the threshold in setResponseReceived that decides
		// whether more pages exist.
		getUserAnsweredQuestionsBuilder.setMaxResults(10);
		getUserAnsweredQuestionsBuilder.setStartCount(start);
		getUserAnsweredQuestionsBuilder.setExtraParameters(ravenRegisterInterface.getExtraParametersRequiredForApi());
		Call<String> callApi = ravenRegisterInterface.getApiFromType(getUserAnsweredQuestionsBuilder);
		NetworkManager.getDataFromApi(callApi, this, 1003);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		RavenUtils.sendEventToAnalytics("Answered Questions Feed Viewed Summary", answeredQuestionsSummaryMap);
		if (mEventBus != null) {
			// Unregister with EventBus on Fragment Destroy
			mEventBus.unregister(this);
		}
	}

	@Override
	public void onRefresh() {

		// The initial load from onViewCreated also comes through here, so the first page is
		// handled as a refresh.
		start = 0;
		isPulledToRefresh = true;
		// While a load-more is pending, the reload is sent once that request completes.
		if (!isLoadingMore) {
			// start is already 0, so the deferred request sent later by sendRefreshAfterLoadMore
			// also asks for the first page.
			getDataFromApi();
		}
	}

	@Override
	public void onLoadMore() {

		// Don't load more if the last page was reached (response list size
		// less than page size) or if a refresh is in progress
		if ((moreResponsesAvailable && !isPulledToRefresh && !isLoadingMore)) {
			// Cleared in sendRefreshAfterLoadMore when the response or error arrives, which opens
			// this path again.
			isLoadingMore = true;
			getDataFromApi();
		}
	}

	public void setResponseReceived(List<Answer> resultListFromTask) {

		// A full page suggests that more answers remain; e.g. a page of 7 sets this false and
		// stops load-more until a refresh.
		moreResponsesAvailable = (resultListFromTask == null)
				|| (resultListFromTask.size() >= 10);
		// If Pulled to Refresh then first clear previous List
		if (listQuestionResponses.size() > 0 && isPulledToRefresh) {
			// Clearing only on refresh lets load-more pages append after the rows already shown.
			listQuestionResponses.clear();
		}
		if (listQuestionResponses != null) {
			listQuestionResponses.addAll(resultListFromTask);
		}
		prgrs_loading.setVisibility(View.GONE);
		// The empty view appears only when the merged list has no rows, so an empty later page
		// leaves the existing rows visible.
		if (listQuestionResponses != null && listQuestionResponses.size() == 0) {
			listEmptyView.setVisibility(View.VISIBLE);
		} else {
			listEmptyView.setVisibility(View.GONE);
		}
		swipeLayoutTopQuestions.setRefreshing(false);
		if (resultListFromTask != null) {
			// A refresh may replace every row, so the whole adapter is redrawn. A load-more only
			// adds rows from the old size onward; e.g. 10 shown plus 10 new inserts positions 10
			// to 19.
			if (isPulledToRefresh) {
				mAnsweredQuestionsAdapter.notifyDataSetChanged();
			} else {
				mAnsweredQuestionsAdapter.notifyItemRangeInserted(start, resultListFromTask.size());
			}
		}
		// The next offset equals the number of rows held, e.g. 20 after two full pages.
		start = listQuestionResponses.size();
		isPulledToRefresh = false;
	}

	@Override
	public void onDataReceived(String response, int type) {

		if (1003 == type) {
			parseResponseUsingExecutor(response);
		}
	}

	@Override
	public void onError(String error) {

		// If a deferred refresh was just sent, this load-more error is not shown and the loading
		// state is left on for the refresh.
		if (sendRefreshAfterLoadMore()) {
			return;
		}
		prgrs_loading.setVisibility(View.GONE);
		swipeLayoutTopQuestions.setRefreshing(false);
		// Resetting the offset and flag means a failed refresh keeps the old rows and allows
		// load-more again.
		start = listQuestionResponses.size();
		isPulledToRefresh = false;
		RavenUtils.showToast(getActivity(), error);
	}

	/**
	 * Ends the pending load-more. If a pull to refresh came in meanwhile, its request is sent now
	 * and true is returned, so the load-more result is not merged.
	 */
	private boolean sendRefreshAfterLoadMore() {
		// A result that ends a refresh or the first load finds this false and is handled normally.
		if (!isLoadingMore) {
			return false;
		}
		isLoadingMore = false;
		if (!isPulledToRefresh) {
			return false;
		}
		// onRefresh already reset start to 0, so this fetches the first page again.
		getDataFromApi();
		return true;
	}

	private void parseResponseUsingExecutor(final String response) {

		ParsingExecutor parsingExecutor = new ParsingExecutor<>();
		parsingExecutor.execute(MyAnswersResponse.class, response,
				new ParsingExecutor.ParsingCallback<MyAnswersResponse>() {
					@Override
					public void onParsingCompleted(MyAnswersResponse result) {
						// Runs once parsing finishes; a load-more result is dropped when a refresh
						// was queued behind it.
						if (sendRefreshAfterLoadMore()) {
							return;
						}
						// Only a 200 status with a non-null answers list reaches the merge; other
						// codes show the server's message as a toast.
						if (result.status.getCode() == 200) {
							List<Answer> answers = result.answers;
							if (answers != null) {
								setResponseReceived(answers);
							}
						} else {
							RavenUtils.showToast(getActivity(), result.status.getMessage());
						}
					}
				});
	}

	@Override
	public void onItemClick(int position, final View v) {

		if (listQuestionResponses != null && listQuestionResponses.size() > 0) {
			// The position comes from the adapter and indexes the same list the adapter was given.
			Answer questionResponse = listQuestionResponses.get(position);
			PublicMessage askedQuestion = questionResponse.parentMessage;
			Intent addResponseIntent = new Intent(getActivity(), NewQuestionDetailActivity.class);
			// The detail screen receives the parent question, the row position, a source tag and
			// the earlier answer.
			addResponseIntent.putExtra("question", askedQuestion);
			addResponseIntent.putExtra("pos", position);
			addResponseIntent.putExtra("Answer Source", "DA-ANS");
			addResponseIntent.putExtra("earlier_response", questionResponse);
			// Send data to QuestionDetail Activity for displaying
			getActivity().startActivity(addResponseIntent);
		}
	}

	@Override
	public void onItemLongClick(int position) {

	}

	@SuppressWarnings("unused")
	public void onEvent(EventRefreshAction event) {

		// Stops the refresh spinner whatever the event carries, and hides the progress bar when no
		// rows are loaded.
		swipeLayoutTopQuestions.setRefreshing(false);
		if ((listQuestionResponses == null) || (listQuestionResponses.size() == 0)) {
			prgrs_loading.setVisibility(View.GONE);
		} else if (!event.isShouldRefresh()) {
			if (swipeLayoutTopQuestions != null) {
				swipeLayoutTopQuestions.setRefreshing(false);
			}
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {

	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

		EventScrollStateChanged mEventScrollStateChanged = null;
		// Posts 1 when the first visible row moves further down the list and 0 when it moves back
		// up; nothing is posted when it is unchanged.
		if (mLastFirstVisibleItem < firstVisibleItem) {
			mEventScrollStateChanged = new EventScrollStateChanged(1);
		}
		if (mLastFirstVisibleItem > firstVisibleItem) {
			mEventScrollStateChanged = new EventScrollStateChanged(0);
		}
		if (mEventScrollStateChanged != null) {
			mEventBus.post(mEventScrollStateChanged);
		}

		// Stored after posting, so the next call compares against this one.
		mLastFirstVisibleItem = firstVisibleItem;
	}

	@SuppressWarnings("unused")
	public void onEvent(EventAnsweredFromAnsweredQuestion eventAnsweredFromAnsweredQuestion) {
		
		if (eventAnsweredFromAnsweredQuestion != null) {
			int position = eventAnsweredFromAnsweredQuestion.getAnsweredQuestionPosition();
			if (answeredQuestionsSummaryMap != null) {
				// Add the Answered Question Positions to string builder and set for the value
				listQuestionsAnswered.append(Integer.toString(position)).append(",");
				// Replaces the seeded "0" with the full list of positions, e.g. "3,5," after two
				// events.
				answeredQuestionsSummaryMap.put("Edit Answers : ", listQuestionsAnswered.toString());
			}
		}
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		// Screen tracking runs only when the page becomes visible while attached to an activity.
		if (isVisibleToUser && getActivity() != null) {
			RavenUtils.trackScreenForLocalytics("My Answered Questions Screen");
		}
	}

	/**
	 * Event type received through the bus; its one member gives a row position that onEvent
	 * records in the analytics summary.
	 */
	public static abstract class EventAnsweredFromAnsweredQuestion {
		abstract int getAnsweredQuestionPosition();
	}
}
