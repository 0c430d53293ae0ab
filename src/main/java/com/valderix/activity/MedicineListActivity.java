/*
 * Shows the locally stored medicines in a vertical list and opens the add/edit screen for new or
 * tapped entries. onCreate sets up the action bar, then setUpFeedView builds the RecyclerView and
 * its adapter, then initView gets the database adapter and starts a background load that posts its
 * rows into that adapter. The loaded rows are kept in mMedicineSearchSROsList. The position-based
 * click handler indexes into it, and onActivityResult clears and refills it from the database
 * whenever the add/edit screen returns RESULT_OK.
 */
package com.valderix.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ProgressBar;

import com.valderix.Valderix;
import com.valderix.adapter.MedicineListAdapter;
import com.valderix.bo.MedicineSRO;
import com.valderix.database.DBAdapter;
import com.valderix.di.component.ApplicationComponent;
import com.valderix.im4a.CallBack.MyClickListener;
import com.valderix.im4a.executor.DefaultExecutorSupplier;
import com.valderix.im4a.utils.AppAnimationUtils;
import com.valderix.im4a.utils.RavenUtils;
import com.valderix.im4a.utils.RecyclerViewDecoration;
import com.valderix.im4a.widget.SlideInItemAnimator;
import com.valderix.network.R;

import java.util.List;

public class MedicineListActivity extends BaseActivity implements AdapterView.OnItemClickListener, MyClickListener, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Assigned by MedicineListActivity_ViewBinding from the layout ids; package-private so that
     * class can write it, as are the two fields below.
     */
    RecyclerView recyclerVwItems;

    SwipeRefreshLayout swipeLytItems;

    ProgressBar prgrsLoading;

    private DBAdapter mDBAdapter;
    /**
     * Written by the background load and then read on the main thread by the click handler and
     * onActivityResult; row positions index into it, so it must match the order the adapter shows.
     */
    private List<MedicineSRO> mMedicineSearchSROsList;
    private MedicineListAdapter medicineListAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setTitle("Medicines");
        actionBar.setDisplayHomeAsUpEnabled(true);
        // setUpFeedView has to run before initView, because the load started in initView posts its
        // rows into medicineListAdapter, which setUpFeedView creates.
        setUpFeedView();
        initView();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_add_medicines, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        // Request code 0 is used for both adding and editing; onActivityResult does not check it
        // and reloads on any RESULT_OK.
        if (itemId == R.id.add_medicine) {
            Intent intent = new Intent(this, AddMedicineActivity.class);
            startActivityForResult(intent, 0);
            return true;
        } else if (itemId == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected int getMainLayout() {
        return R.layout.activity_medicine_list;
    }

    /**
     * Nothing is injected here; the database adapter is taken from the application's component in
     * initView instead.
     */
    @Override
    public void injectComponent(ApplicationComponent applicationComponent) {

    }

    @Override
    public void initializePresenter() {

    }

    private void initView() {
        RavenUtils.setSwipeRefreshLayoutColor(swipeLytItems);
        swipeLytItems.setOnRefreshListener(this);
        mDBAdapter = ((Valderix)getApplication()).getComponent().dbAdapter();
        getDataFromDataBase();

    }

    public void setUpFeedView() {
        // Hidden at alpha 0 until the first load finishes and AppAnimationUtils.crossFadeView is
        // given this list and the progress bar.
        recyclerVwItems.setAlpha(0);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerVwItems.setLayoutManager(linearLayoutManager);

        int spacingInPixels = RavenUtils.dipToPix(getResources(), 4);
        recyclerVwItems.addItemDecoration(new RecyclerViewDecoration(spacingInPixels, false));

        // SlideInItemAnimator is used only from API 21 (Lollipop) up; older devices get the stock
        // DefaultItemAnimator.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            recyclerVwItems.setItemAnimator(new SlideInItemAnimator());
        } else recyclerVwItems.setItemAnimator(new DefaultItemAnimator());

        medicineListAdapter = new MedicineListAdapter(this , this);
        recyclerVwItems.setAdapter(medicineListAdapter);

    }

    private void getDataFromDataBase() {
        // The database query runs on the shared background executor, and the result is then posted
        // to the main looper because the adapter and views may only be touched on the UI thread.
        DefaultExecutorSupplier.getInstance().forBackgroundTasks().execute(new Runnable() {
            @Override
            public void run() {
                mMedicineSearchSROsList = mDBAdapter.getSearchMedicineSROList();
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        medicineListAdapter.addAllMedicines(mMedicineSearchSROsList);
                        AppAnimationUtils.crossFadeView(recyclerVwItems, prgrsLoading);
                    }
                });
            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        Intent intent = new Intent(this, AddMedicineActivity.class);
        // Takes the medicine from the clicked view's tag rather than from the list; the second
        // extra tells the add/edit screen it is editing an existing entry.
        MedicineSRO searchSro = (MedicineSRO) view.getTag();
        intent.putExtra("medicineSRO", searchSro);
        intent.putExtra("editMedicineOnServer", true);
        startActivityForResult(intent, 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only RESULT_OK triggers a full reload; cancelled results leave the current list
        // untouched.
        if (resultCode == RESULT_OK) {
            // The size is read before clearing so the adapter can be told how many rows were
            // removed, e.g. 5 rows gives notifyItemRangeRemoved(0, 5); with 0 rows the removal
            // notice is skipped.
            int count = mMedicineSearchSROsList.size();
            mMedicineSearchSROsList.clear();
            if (count > 0) {
                medicineListAdapter.removeAllItems();
                medicineListAdapter.notifyItemRangeRemoved(0, count);
            }
            // This refill reads the database directly in this callback and hands the same list
            // object to the adapter.
            mMedicineSearchSROsList.addAll(mDBAdapter.getSearchMedicineSROList());
            medicineListAdapter.addAllMedicines(mMedicineSearchSROsList);
        }
    }

    @Override
    public void onItemClick(int position, View v) {
        // Position is used as an index into the activity's list, so this relies on the adapter's
        // rows being in the same order.
        MedicineSRO searchSro = mMedicineSearchSROsList.get(position);
        Intent intent = new Intent(this, AddMedicineActivity.class);
        intent.putExtra("medicineSRO", searchSro);
        intent.putExtra("editMedicineOnServer", true);
        startActivityForResult(intent, 0);
    }

    @Override
    public void onItemLongClick(int position) {

    }

    @Override
    public void onRefresh() {

    }
}
