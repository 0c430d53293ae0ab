/*
 * Shows a paged, searchable list of tips from an HTTP API, optionally seeded from a local database
 * cache, and returns the tips the user picks to the calling screen. onCreate runs init, which
 * reads the cache and any preselected tips, builds the views, then calls setupTipBank to either
 * show the cache or request the first page. Every request goes through getTipsFromApi using the
 * shared start offset, and each response reaches onRequestCompleted, which appends tips through
 * initiateTipView and buildTipAdapter. Footer taps move the offset forward and new search text
 * restarts it at 0. When the screen is left, the current list is saved to the database in the
 * background if caching is allowed.
 */
package com.valderix.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.SearchView;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.valderix.Valderix;
import com.valderix.adapter.TipAdapter;
import com.valderix.control.SlideListView;
import com.valderix.database.DBAdapter;
import com.valderix.dialog.DialogScheduleDayView;
import com.valderix.jsonparser.JsonParser;
import com.valderix.network.R;
import com.valderix.object.TipSRO;
import com.valderix.utils.AppPreferences;
import com.valderix.utils.AsyncHttpRequest;
import com.valderix.utils.ValderixLogger;
import com.valderix.utils.StringUtils;
import com.valderix.utils.Utils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ActivityTipBankSelection extends AppCompatActivity implements View.OnClickListener,
        SearchView.OnQueryTextListener, AsyncHttpRequest.RequestListener, DialogScheduleDayView.OnUserDataEntered {

    private SlideListView lvTips;
    private ArrayList<TipSRO> listTips;
    private MenuItem doneItem;
    private TipAdapter tipAdapter;
    private DBAdapter db;
    /**
     * Passed to the adapter along with listTips, and filled from the "selected_tips" extra when a
     * cache exists; its size decides between returning at once and asking for a schedule day.
     */
    private ArrayList<TipSRO> listSelectedTips = new ArrayList<>();
    private FrameLayout footerView;
    /**
     * Offset sent as the "start" parameter: 0 for a new search, the cache size after a cache load,
     * and 10 more for each later footer tap.
     */
    private int start;
    private TextView tvFooter;
    private ProgressBar progBar_feedloading, footerLoadProgress;
    /**
     * Last search text that fired a request; "" means no search, and several checks compare
     * against "" to tell search mode from plain paging.
     */
    private String tempSearchString = "";
    private Context mContext;
    private View noTipSearchResultsView;
    /**
     * Set only when cached tips were loaded in getPreselectedTipsFromPreviousScreenIfAny; it picks
     * the database path on first load and changes how an empty first page is handled.
     */
    boolean loadFromDbStrategy = false;
    /**
     * True right after a cache load so the first footer tap asks for the page at the cache size
     * rather than skipping 10 past it; cleared by that tap or by a new search.
     */
    private boolean cachedOffsetPending = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        setContentView(R.layout.activity_tip_bank_selection);
        db = ((Valderix) getApplication()).getComponent().dbAdapter();
        init();
    }

    /**
     * Picks one of four paths. A fresh search resets the offset to 0 and requests. A footer
     * refresh requests at the current offset. A first load with cached tips shows them without a
     * request. Anything else hides the footer and shows the full-screen spinner before requesting.
     * For example, init passes (null, false), which takes the cache path only when
     * loadFromDbStrategy was set.
     */
    private void setupTipBank(String searchString, boolean hasBeenRefreshedFromFooter) {
        if (!hasBeenRefreshedFromFooter && !StringUtils.isEmpty(searchString)) {
            ValderixLogger.d("action", "setup tip bank : via search");
            start = 0;
            cachedOffsetPending = false;
            getTipsFromApi(searchString);
        } else if (hasBeenRefreshedFromFooter) {
            ValderixLogger.d("action", "setup tip bank : via footer refresh");
            showFooterProgressSpinner();
            getTipsFromApi(searchString);
        } else if (loadFromDbStrategy && !hasBeenRefreshedFromFooter && StringUtils.isEmpty(searchString)) {
            ValderixLogger.d("action", "setup tip bank : via initial load from db");
            hideTipBankLoadProgress();
            initiateTipViewFromDb();
        } else {
            ValderixLogger.d("action", "setup tip bank : via initial load from api");
            hideFooterView();
            showLoadBankProgress();
            getTipsFromApi(searchString);
        }
    }

    /**
     * Shows whatever listTips already holds, which here is the cached tips, and makes no network
     * request.
     */
    private void initiateTipViewFromDb() {
        instantiateTipAdapterIfNull();
        if (isNoTipsViewShowing())
            hideNoTipResultsView();
        showFooterView();
        lvTips.setAdapter(tipAdapter);
        tipAdapter.notifyDataSetChanged();
    }

    /**
     * In plain paging mode the page size sets the footer: under 10 tips marks the end and removes
     * the footer's click listener, and exactly 10 leaves it tappable. A page of more than 10
     * matches neither branch, so none of its tips are added. In search mode every returned tip is
     * appended and the footer text is left as it was.
     */
    private void initiateTipView(JSONObject data) throws JSONException {
        JSONArray doctorTips = data.getJSONArray("doctorTipsSRO");

        int tipCount = doctorTips.length();
        if (StringUtils.isEmpty(tempSearchString)) {
            // fewer than a full page of 10 means there is nothing more to load
            if (tipCount == 0 || tipCount > 0 && tipCount < 10) {
                instantiateTipAdapterIfNull();
                if (isNoTipsViewShowing())
                    hideNoTipResultsView();
                showFooterView();
                changeAttributesForFooterView("No More Tips", true);
                ValderixLogger.d("building tip adapter", "when tip coonount 0");
                buildTipAdapter(doctorTips);
                lvTips.setAdapter(tipAdapter);
                tipAdapter.notifyDataSetChanged();
            } else if (tipCount > 0 && tipCount == 10) {
                instantiateTipAdapterIfNull();
                buildTipAdapter(doctorTips);
                ValderixLogger.d("building tip adapter", "when tip count non 0");
                showFooterView();
                lvTips.setAdapter(tipAdapter);
                tipAdapter.notifyDataSetChanged();
            }
        } else {
            instantiateTipAdapterIfNull();
            if (isNoTipsViewShowing())
                hideNoTipResultsView();
            ValderixLogger.d("building tip adapter", "when search");
            buildTipAdapter(doctorTips);
            lvTips.setAdapter(tipAdapter);
            tipAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public boolean onQueryTextChange(String textSearch) {
        // Compares lengths rather than text, so only growing input can start a new request.
        int lastSearchedCharCount = tempSearchString.length();
        int currentSearchCount = textSearch.length();

        // The adapter filter runs on every change, so the rows already loaded narrow down at once,
        // even when no request is sent.
        if (tipAdapter != null) {
            tipAdapter.getFilter().filter(textSearch);
        }

        // Example: typing "abc" (3 > 2 and 3 > 0) requests with "abc". Then "abcd" (4 > 3)
        // requests again. Deleting back to "abc" (3 > 4 is false) only filters. Text of length 2
        // neither requests nor resets.
        if (textSearch.length() > 2 && currentSearchCount > lastSearchedCharCount) {
            tempSearchString = textSearch;
            setupTipBank(textSearch, false);
        }
        // Going below 2 characters clears the stored search, so the next 3-character text counts
        // as growing again and the footer goes back to plain paging.
        if (textSearch.length() < 2) {
            tempSearchString = "";
        }
        // Returning false leaves the SearchView's own handling in place.
        return false;
    }

    /**
     * Built once over the listTips and listSelectedTips fields; later pages are appended to
     * listTips and shown through notifyDataSetChanged, not by creating a new adapter.
     */
    private void instantiateTipAdapterIfNull() {
        if (tipAdapter == null) {
            tipAdapter = new TipAdapter(mContext, listTips, listSelectedTips);
        }
    }

    @Override
    public boolean onQueryTextSubmit(String textSearch) {
        return false;
    }

    /**
     * Sends a POST with the auth token, the current start offset and, only for non-empty text, the
     * query. Request code 0 is the only code onRequestCompleted handles.
     */
    private void getTipsFromApi(String searchString) {

        String url = Valderix.BASE_URL + getResources().getString(R.string.api_get_tips);

        Bundle params = new Bundle();

        if (!StringUtils.isEmpty(searchString)) {
            params.putString("query", searchString);
            showFooterProgressSpinner();
        }
        params.putString("authToken", AppPreferences.getAuthToken(mContext));
        params.putString("start", String.valueOf(start));

        AsyncHttpRequest mGetTipsRequest = new AsyncHttpRequest(mContext, url,
                params, 0, AsyncHttpRequest.Type.POST);
        mGetTipsRequest.setRequestListener(this);
        mGetTipsRequest.execute();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuItem searchItem;
        SearchView mSearchView;
        getMenuInflater().inflate(R.menu.menu_tip_bank_selection, menu);
        searchItem = menu.findItem(R.id.mActionSearch);
        mSearchView = (SearchView) MenuItemCompat.getActionView(searchItem);
        mSearchView.setOnQueryTextListener(this);
        // Assumes the done action is the second item of the inflated menu; onOptionsItemSelected
        // compares ids against this field, so that needs this method to have run.
        doneItem = menu.getItem(1);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up navigation saves the list and finishes without setting a result.
        if (item.getItemId() == android.R.id.home) {
            if (AppPreferences.getIsTipCachingAllowed(mContext) && listTips != null && listTips.size() > 0)
                addTipsToDatabase();
            finish();
        } else if (doneItem.getItemId() == item.getItemId()) {
            // One selected tip returns straight away. Several tips first open the day dialog,
            // whose onDataEntered sets the result. No selection returns RESULT_CANCELED.
            if (listSelectedTips != null && listSelectedTips.size() > 0) {
                if (listSelectedTips.size() == 1) {
                    setResultOkForTipSelection();
                } else {
                    showDayDialog();
                }
            } else {
                Intent returnCancelData = new Intent();
                setResult(RESULT_CANCELED, returnCancelData);
                finish();
            }
        }
        return super.onOptionsItemSelected(item);
    }

    private void showDayDialog() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        DialogScheduleDayView.newInstance("Schedule Tip", listSelectedTips.size())
                .show(fragmentManager, "schedule_tip_dialog");
    }

    /**
     * Order matters: the cache step sets listTips, start and loadFromDbStrategy, which
     * setupTipBank reads, and the views must exist before setupTipBank shows or hides them.
     */
    private void init() {
        getPreselectedTipsFromPreviousScreenIfAny();
        initializeUiFields();
        setupActionBar();
        setupTipBank(null, false);
    }

    private void getPreselectedTipsFromPreviousScreenIfAny() {
        if (listTips == null) {
            // Preselected tips from the intent are read only when cached tips exist; with no
            // cache, listTips starts empty and the extra is ignored.
            if (AppPreferences.getIsTipCachingAllowed(mContext) && db.getTipSROs() != null && db.getTipSROs().size() > 0) {
                listTips = db.getTipSROs();
                // Example: 25 cached tips set start to 25, so the first footer tap requests the
                // page at offset 25.
                start = listTips.size();
                cachedOffsetPending = true;
                loadFromDbStrategy = true;
                if (getIntent().hasExtra("selected_tips")) {
                    listSelectedTips.addAll((ArrayList<TipSRO>) getIntent().getSerializableExtra("selected_tips"));
                    // Marks each cached tip that equals a preselected one so the adapter can show
                    // it as already chosen; the loops compare every pair.
                    for (TipSRO mainTip : listTips) {
                        for (TipSRO childTip : listSelectedTips) {
                            if (childTip.equals(mainTip)) {
                                mainTip.setTipSelected(true);
                            }
                        }
                    }
                }

            } else {
                listTips = new ArrayList<>();
            }
        }
    }

    private void setupActionBar() {
        ActionBar actionBar = getSupportActionBar();
        actionBar.setBackgroundDrawable(new ColorDrawable(getResources()
                .getColor(R.color.valderix_red)));
        actionBar.setTitle("Select Tips");
        actionBar.setDisplayHomeAsUpEnabled(true);
    }

    private void initializeUiFields() {
        lvTips = (SlideListView) findViewById(R.id.lvTips);
        // footerView() also assigns the footerView, tvFooter and footerLoadProgress fields, so it
        // has to run before any footer show, hide or spinner call.
        lvTips.addFooterView(footerView());
        noTipSearchResultsView = findViewById(R.id.mNoTipSearchResults);
        progBar_feedloading = (ProgressBar) findViewById(R.id.progBar_feedloading);
        getListEmptyView(noTipSearchResultsView, getResources().getString(R.string.str_empty_tip_search), "");
    }

    /**
     * Fills the title and description text views inside the given view, which must contain both
     * ids, and returns the same view.
     */
    public static View getListEmptyView(View emptyView, String title,
                                        String message) {

        TextView textViewEmptyTitle = (TextView) emptyView
                .findViewById(R.id.textViewEmptyTitle);
        textViewEmptyTitle.setText(title);

        TextView textViewEmptyDesc = (TextView) emptyView
                .findViewById(R.id.textViewEmptyDesc);
        textViewEmptyDesc.setText(message);

        return emptyView;
    }

    private void showLoadBankProgress() {
        progBar_feedloading.setVisibility(View.VISIBLE);
        // INVISIBLE rather than GONE keeps the list's space in the layout while the spinner shows.
        lvTips.setVisibility(View.INVISIBLE);
    }

    private void hideTipBankLoadProgress() {
        progBar_feedloading.setVisibility(View.GONE);
        lvTips.setVisibility(View.VISIBLE);
    }

    private void showFooterProgressSpinner() {
        footerLoadProgress.setVisibility(View.VISIBLE);
        tvFooter.setVisibility(View.INVISIBLE);
    }

    private void hideFooterProgressSpinner() {
        tvFooter.setVisibility(View.VISIBLE);
        footerLoadProgress.setVisibility(View.INVISIBLE);
    }

    private boolean isNoTipsViewShowing() {
        return noTipSearchResultsView.getVisibility() == View.VISIBLE;
    }

    private void hideFooterView() {
        footerView.setVisibility(View.GONE);
    }

    private void showFooterView() {
        footerView.setVisibility(View.VISIBLE);
    }

    /**
     * Passing true removes the click listener so tapping the footer can no longer load more; false
     * makes this activity handle the tap again.
     */
    private void changeAttributesForFooterView(String footerText, boolean isClickListenerNull) {
        tvFooter.setText(footerText);
        if (isClickListenerNull) {
            footerView.setOnClickListener(null);
        } else {
            footerView.setOnClickListener(this);
        }
    }

    private void showNoTipResultsView() {
        noTipSearchResultsView.setVisibility(View.VISIBLE);
    }

    private void hideNoTipResultsView() {
        noTipSearchResultsView.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View tappedView) {
        int tappedViewId = tappedView.getId();
        if (tappedViewId == footerView.getId()) {
            if (tappedViewId == footerView.getId()) {
                // Each tap moves the offset forward by one page of 10, except the first tap after a
                // cache load, which requests the page starting at the cache size. The current search
                // text, if any, is kept.
                if (cachedOffsetPending) {
                    cachedOffsetPending = false;
                } else {
                    start += 10;
                }
                // With no search, null is passed, so getTipsFromApi leaves out the query
                // parameter. Example: after a 25-tip cache, the first tap requests offset 25 and
                // the next requests 35.
                if (!"".equalsIgnoreCase(tempSearchString)) {
                    setupTipBank(tempSearchString, true);
                } else {
                    setupTipBank(null, true);
                }
            }
        }
    }

    /**
     * Needs tipAdapter to exist already. A tip is appended only when it equals none of the tips
     * stored in the database, so cached tips fetched again are not added twice.
     */
    private void buildTipAdapter(JSONArray doctorTipSROs) throws JSONException {

        for (int i = 0; i < doctorTipSROs.length(); i++) {
            TipSRO tipSRO = new TipSRO(doctorTipSROs.getJSONObject(i));
            if (!tipIsPresentInDb(tipSRO)) {
                listTips.add(tipSRO);
                tipAdapter.notifyDataSetChanged();
            }
        }

        ValderixLogger.d("list maxResults", String.valueOf(listTips.size()) + "adapter count" + String.valueOf(tipAdapter.getCount()));

    }

    /**
     * Scans every stored tip for each call, reading the database list again each time, and keeps
     * looping after a match.
     */
    private boolean tipIsPresentInDb(TipSRO tipSRO) {
        boolean isPresentInDb = false;
        if (db.getTipSROs() != null) {
            for (TipSRO tip : db.getTipSROs()) {
                if (tipSRO.equals(tip))
                    isPresentInDb = true;
            }
        }
        return isPresentInDb;
    }

    @Override
    public void onRequestError(Exception e, int requestCode) {

    }

    @Override
    public void onRequestStarted(int requestCode) {

    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // super.onBackPressed finishes the activity first; the save then runs in the background on
        // a copy of the list.
        if (AppPreferences.getIsTipCachingAllowed(mContext) && listTips != null && listTips.size() > 0)
            addTipsToDatabase();
    }

    @Override
    public void onDataEntered(final String dayScheduleValue) {
        // Runs 400 ms later on a Handler for the current thread, and returns the chosen frequency
        // with the selected tips.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent returnSelectedTips = new Intent();
                returnSelectedTips.putExtra("frequency", dayScheduleValue);
                if (AppPreferences.getIsTipCachingAllowed(mContext) && listTips != null && listTips.size() > 0)
                    addTipsToDatabase();
                if (listSelectedTips != null && listSelectedTips.size() > 0)
                    returnSelectedTips.putExtra("selected_tips", listSelectedTips);
                setResult(RESULT_OK, returnSelectedTips);
                finish();
            }
        }, 400);

    }

    /**
     * Used for a single selected tip, so unlike onDataEntered no "frequency" extra is added.
     */
    public void setResultOkForTipSelection() {
        Intent returnSelectedTips = new Intent();
        if (AppPreferences.getIsTipCachingAllowed(mContext) && listTips != null && listTips.size() > 0)
            addTipsToDatabase();
        if (listSelectedTips != null && listSelectedTips.size() > 0)
            returnSelectedTips.putExtra("selected_tips", listSelectedTips);
        setResult(RESULT_OK, returnSelectedTips);
        finish();
    }

    private void addTipsToDatabase() {
        // The list is copied before the background loop starts, so later changes to listTips do
        // not affect which tips are written.
        final ArrayList<TipSRO> tipsToSave = new ArrayList<>(listTips);
        new AsyncTask<Void, Void, Void>() {

            @Override
            protected Void doInBackground(Void... params) {
                for (TipSRO tipSRO : tipsToSave) {
                    db.addTipSRO(tipSRO);
                }
                return null;
            }
        }.execute();
    }

    @Override
    public void onDialogClosed() {
        if (AppPreferences.getIsTipCachingAllowed(mContext) && listTips != null && listTips.size() > 0)
            addTipsToDatabase();
    }

    /**
     * The footer is tappable from the start; changeAttributesForFooterView later removes or
     * restores its listener.
     */
    FrameLayout footerView() {
        footerView = (FrameLayout) getLayoutInflater().inflate(R.layout.list_item_footer_loader, null);
        tvFooter = (TextView) footerView.findViewById(R.id.tvLabelNoMoreBank);
        Utils.setTextSizeBasedOnDensity(mContext, tvFooter);
        footerLoadProgress = (ProgressBar) footerView.findViewById(R.id.dialog_progressbar);
        footerView.setOnClickListener(this);
        return footerView;
    }

    /**
     * Scrolls so the row at the requested offset is at the top, keeping the first visible row's
     * current top position. Example: after loading the page at start 10, row 10 is selected. A
     * search resets start to 0 and goes back to the top. Selection is set again in a posted
     * Runnable after layout.
     */
    private void scrollToLoadedChild() {
        int index = start;
        int top = (lvTips.getChildAt(0) == null) ? 0
                : lvTips.getChildAt(0).getTop();
        lvTips.setSelectionFromTop(index, top);
        lvTips.post(new Runnable() {
            @Override
            public void run() {
                lvTips.setSelection(index);
            }
        });

    }

    @Override
    public void onRequestCompleted(String response, int requestCode) {
        // Only request code 0, the tip request, is handled; other codes are ignored.
        switch (requestCode) {

            case 0:
                try {
                    JsonParser mJsonParser = new JsonParser();
                    JSONObject data = mJsonParser.verifyResponse(response);
                    // Both progress indicators are hidden once verifyResponse returns. If it
                    // throws, the catch hides them and prints the exception.
                    hideTipBankLoadProgress();
                    hideFooterProgressSpinner();
                    // A response without the key, or with it null, only hides the spinners and
                    // leaves the list unchanged.
                    if (data.has("doctorTipsSRO") && !data.isNull("doctorTipsSRO")) {
                        // With no search, no cached tips and no offset yet past the first page, an
                        // empty array shows the no-results view instead of building the list.
                        if ("".equalsIgnoreCase(tempSearchString) && !loadFromDbStrategy && start < 10 && data.getJSONArray("doctorTipsSRO").length() == 0) {
                            showNoTipResultsView();
                        } else if ("".equalsIgnoreCase(tempSearchString) && loadFromDbStrategy && start < 10 && data.getJSONArray("doctorTipsSRO").length() == 0) {
                            changeAttributesForFooterView("No More Tips", true);
                        }
                        else {
                            // Every other case appends the page and scrolls to its first row.
                            initiateTipView(data);
                            scrollToLoadedChild();
                        }
                    }
                } catch (Exception e) {
                    hideTipBankLoadProgress();
                    hideFooterProgressSpinner();
                    e.printStackTrace();
                }
                break;
        }
    }

}
