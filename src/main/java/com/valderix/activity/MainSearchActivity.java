/*
 * A patient search screen, marked deprecated, that reads the patient list from the local database
 * through the application component and shows it in a SlideListView through MainSearchAdapter. Its
 * action bar holds an expanded SearchView, and each change to the query text passes the text to
 * the adapter's filter, which narrows the list. The up button closes the screen, and each resume
 * reports the screen to analytics.
 */
package com.valderix.activity;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.SearchView;
import android.view.Menu;
import android.view.MenuItem;

import com.valderix.Valderix;
import com.valderix.adapter.MainSearchAdapter;
import com.valderix.analytics.AnalyticsManager;
import com.valderix.bo.PatientSRO;
import com.valderix.control.SlideListView;
import com.valderix.database.DBAdapter;
import com.valderix.im4a.R;

import java.util.List;

/**
 * The Class MainSearchActivity is launched to search for patients.
 */
@Deprecated
public class MainSearchActivity extends AppCompatActivity implements
        SearchView.OnQueryTextListener {

    /**
     * The search adapter1.
     */
    private MainSearchAdapter searchAdapter;

    /*
     * (non-Javadoc)
     *
     * @see android.app.Activity#onCreate(android.os.Bundle)
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.valderix_activity_main_search);
        SlideListView lvSearch = findViewById(R.id.list_patients);
        // The patient list is read once in onCreate, so patients added later appear only when the
        // screen is opened again.
        DBAdapter dbAdapter = ((Valderix) getApplication()).getComponent().dbAdapter();
        List<PatientSRO> patients = dbAdapter.getPatientList();
        // The first entry is dropped only when the list is non-empty, so an empty result does not
        // throw.
        if (patients.size() > 0) {
            patients.remove(0);
        }
        // The adapter also gets the list view, and its filter is what onQueryTextChange drives.
        searchAdapter = new MainSearchAdapter(this, patients, lvSearch);
        lvSearch.setAdapter(searchAdapter);

        initActionBar();

    }

    /*
     * (non-Javadoc)
     *
     * @see android.app.Activity#onCreateOptionsMenu(android.view.Menu)
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_searchable, menu);
        MenuItem searchItem = menu.findItem(R.id.action_search);
        SearchView mSearchView = (SearchView) MenuItemCompat.getActionView(searchItem);
        mSearchView.setOnQueryTextListener(this);
        // setIconified(false) opens the search field at once instead of showing only an icon, and
        // requestFocus puts the cursor in it.
        mSearchView.setIconified(false);
        mSearchView.requestFocus();
        mSearchView.setQueryHint("Search Patients");
        return true;

    }

    private void initActionBar() {
        ActionBar actionBar = getSupportActionBar();
        actionBar.setIcon(getResources().getDrawable(R.drawable.ic_doctor_mnemonic));
        actionBar.setBackgroundDrawable(new ColorDrawable(getResources()
                .getColor(R.color.menumic_red_color)));
        actionBar.setTitle("Search Patients");
        actionBar.setDisplayHomeAsUpEnabled(true);
    }

    /*
     * (non-Javadoc)
     *
     * @see android.app.Activity#onPrepareOptionsMenu(android.view.Menu)
     */
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        return super.onPrepareOptionsMenu(menu);

    }

    /*
     * (non-Javadoc)
     *
     * @see android.app.Activity#onOptionsItemSelected(android.view.MenuItem)
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case android.R.id.home:
                // Finishes the screen and then still passes the item to the superclass.
                finish();
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /*
     * (non-Javadoc)
     *
     * @see
     * android.support.v7.widget.SearchView.OnQueryTextListener#onQueryTextChange
     * (java.lang.String)
     */
    @Override
    public boolean onQueryTextChange(String filterText) {
        // Filters on each change of the text, including when it is cleared, so the adapter works
        // out which patients match the current query.
        searchAdapter.getFilter().filter(filterText);
        // Returning false lets the SearchView carry out its default handling as well.
        return false;
    }

    /*
     * (non-Javadoc)
     *
     * @see
     * android.support.v7.widget.SearchView.OnQueryTextListener#onQueryTextSubmit
     * (java.lang.String)
     */
    @Override
    public boolean onQueryTextSubmit(String filterText) {
        // Submitting does nothing extra, since filtering already follows each change of the text.
        return false;
    }

    /*
     * (non-Javadoc)
     *
     * @see android.app.Activity#onResume()
     */
    @Override
    protected void onResume() {
        super.onResume();
        AnalyticsManager analyticsManager = AnalyticsManager.getInstance();
        // Reports this screen to the analytics manager on every resume, not just the first.
        analyticsManager.trackCurrentScreenForAnalytics(101, "Search Patients Screen");

    }

}
