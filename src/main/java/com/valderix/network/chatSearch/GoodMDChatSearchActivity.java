/*
 * Finds doctors to chat with. Each edit of the search box asks the presenter for a fresh first
 * page, and scrolling down to the last row asks for the next page of the same trimmed query. The
 * presenter answers through the View methods, which fill the injected adapter, toggle the empty
 * text and the pagination spinner, or start the next screen. Taps on a row, or on a row's invite
 * action, go back to the presenter.
 */
package com.valderix.network.chatSearch;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.valderix.network.BaseActivity;
import com.valderix.network.R;
import com.valderix.network.chatSearch.interfaces.SearchDoctorClickListener;
import com.valderix.network.data.response.chatSearch.ChatSearchDoctorModel;
import com.valderix.network.data.response.chatSearch.GoodMdChatSearchModel;
import com.valderix.network.di.component.DaggerGoodMdChatSearchComponent;
import com.valderix.network.di.component.MainComponent;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * Search for a doctor by name: suggestions first, then results as the user types, a page at a
 * time as the list is scrolled to its end.
 */
public class GoodMDChatSearchActivity extends BaseActivity implements GoodMDChatSearch.View, SearchDoctorClickListener {
    @Inject
    GoodMDChatSearchAdapter adapter;
    @Inject
    GoodMDChatSearch.Presenter presenter;

    private EditText editTextSearch;
    private ProgressBar progress;
    private TextView txtVwEmpty;

    /**
     * Callers add "isDoctorProfileSearch" or the forward-message extras, which the presenter reads.
     */
    public static Intent getStartIntent(Context context) {
        return new Intent(context, GoodMDChatSearchActivity.class);
    }

    @Override
    protected int getMainLayout() {
        return R.layout.activity_good_mdchat_search;
    }

    @Override
    public void injectComponent(MainComponent mainComponent) {
        DaggerGoodMdChatSearchComponent.builder().mainComponent(mainComponent).build().inject(this);
    }

    @Override
    public void initializePresenter() {
        presenter.takeView(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        editTextSearch = findViewById(R.id.editText_search);
        progress = findViewById(R.id.progress);
        txtVwEmpty = findViewById(R.id.txtVw_empty);
        findViewById(R.id.imgVw_back).setOnClickListener(v -> onBackPressed());

        RecyclerView recyclerView = findViewById(R.id.recyclerView_Search);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        // The listener must be set before the adapter builds any rows, because each doctor holder
        // receives it when it is created.
        adapter.setSearchDoctorClickListener(this);
        recyclerView.setAdapter(adapter);
        // The next page is asked for when the last row comes into view.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Only downward scrolls count, and only once the last row is visible: with 20
                // rows, reaching index 19 asks for the next page. This can fire on several scroll
                // steps while that row stays in view, so loadDoctors may receive repeated calls.
                if (dy > 0 && layoutManager.findLastVisibleItemPosition() >= adapter.getItemCount() - 1) {
                    presenter.loadDoctors(editTextSearch.getText().toString().trim(), false);
                }
            }
        });
        editTextSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit, including clearing the box, starts a new query with the trimmed
                // text, so leading and trailing spaces never reach the presenter.
                presenter.loadDoctors(s.toString().trim(), true);
            }
        });
        // Launch extras go to the presenter only after the list and the search box are wired, so
        // its first results have somewhere to land.
        presenter.start(getIntent().getExtras());
    }

    @Override
    public void addItemsToList(ArrayList<GoodMdChatSearchModel> models, boolean forceUpdate) {
        // Any arriving page ends the pagination spinner before its rows are added.
        showPaginationLoader(false);
        adapter.addItems(models, forceUpdate);
    }

    @Override
    public void showOrHideEmptyView(boolean show, String query) {
        if (show) {
            // Showing the empty text also drops every row, so stale results never sit beneath it;
            // hiding it leaves the rows alone.
            adapter.clear();
        }
        txtVwEmpty.setVisibility(show ? android.view.View.VISIBLE : android.view.View.GONE);
    }

    @Override
    public void showPaginationLoader(boolean show) {
        progress.setVisibility(show ? android.view.View.VISIBLE : android.view.View.GONE);
    }

    @Override
    public void notifyDataSetChanged() {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showErrorMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void moveToNextScreen(Intent intent, boolean shouldFinish) {
        startActivity(intent);
        if (shouldFinish) {
            finish();
        }
    }

    @Override
    public void onInviteDoctorClick(int itemPosition, Integer id) {
        // A row without an id sends no invite.
        if (id != null) {
            presenter.sendDoctorInvite(id);
        }
    }

    @Override
    public void onSearchChatItemClick(ChatSearchDoctorModel chatSearchDoctorModel) {
        presenter.onSearchDoctorItemClick(chatSearchDoctorModel);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.dropView();
    }
}
