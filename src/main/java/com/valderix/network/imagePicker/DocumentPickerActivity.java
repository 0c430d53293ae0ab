/*
 * Shows a list of PDF files found on the device, filterable by name, and returns the one the user
 * taps. onCreate sets up the action bar, the recycler view and its adapter, then hands loading to
 * the permissions dispatcher. The dispatcher either calls loadDocumentsFromStorage at once, or
 * requests storage access and routes the answer back through onRequestPermissionsResult. Loading
 * runs on a background executor and posts its result to the main thread, where it fills the
 * adapter. A tap puts the chosen MediaSRO under "selectedDocument" in the result intent and closes
 * the screen.
 */
package com.valderix.network.imagePicker;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.valderix.im4a.CallBack.MyClickListener;
import com.valderix.im4a.executor.DefaultExecutorSupplier;
import com.valderix.im4a.object.MediaSRO;
import com.valderix.im4a.widget.CustomFontTextView;
import com.valderix.im4a.widget.SlideInItemAnimator;
import com.valderix.network.BaseActivity;
import com.valderix.network.R;
import com.valderix.network.di.component.MainComponent;
import com.valderix.network.utils.FileUtils;

import java.util.ArrayList;

public class DocumentPickerActivity extends BaseActivity implements MyClickListener {
    // Views
    RecyclerView recyclerVwItems;
    EditText editTextSearch;
    ImageView imageVw_clear;
    LinearLayout lnrLytMain;
    CustomFontTextView txtPermissionDeclined;
    private ActionBar supportActionBar;
    // Adapter
    private DocumentPickerAdapter documentPickerAdapter;

    @Override
    protected int getMainLayout() {
        return R.layout.activity_document_picker;
    }

    @Override
    public void injectComponent(MainComponent mainComponent) {

    }

    @Override
    public void initializePresenter() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setTitle("Select PDF");
            supportActionBar.setDisplayHomeAsUpEnabled(true);
            supportActionBar.setDisplayShowHomeEnabled(true);
        }

        // Setup adapter
        setUpFeedView();
        // Starts in the list state; onStoragePermissionDenied swaps these two visibilities if
        // storage access is refused.
        lnrLytMain.setVisibility(View.VISIBLE);
        txtPermissionDeclined.setVisibility(View.GONE);
        // Must follow setUpFeedView, because loading can start at once and its posted result
        // writes into documentPickerAdapter.
        DocumentPickerActivityPermissionsDispatcher.loadDocumentsFromStorageWithCheck(this);
    }

    public void onTextChange(CharSequence charSequence) {
        // The adapter's Filter works asynchronously, so the list changes a moment later. The clear
        // icon is shown only while the query is non-empty: typing "a" shows it and erasing back to
        // "" hides it.
        documentPickerAdapter.getFilter().filter(charSequence);
        if(charSequence.length() > 0) {
            imageVw_clear.setVisibility(View.VISIBLE);
        } else {
            imageVw_clear.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        // Returns false for any item other than Up, leaving it to default menu handling.
        return false;
    }

    public void loadDocumentsFromStorage() {
        final DocumentPickerActivity activity = this;
        // Scanning storage runs off the main thread, and the adapter is touched only inside the
        // main-looper post, because RecyclerView adapters must change on the UI thread.
        DefaultExecutorSupplier.getInstance().forBackgroundTasks().execute(() -> {
            ArrayList<MediaSRO> mediaSROArrayList = FileUtils.getAllPdfFromDevice(activity);
            new Handler(Looper.getMainLooper()).post(() -> {
                // code runs in main thread
                if (mediaSROArrayList != null && !mediaSROArrayList.isEmpty()) {
                    activity.documentPickerAdapter.addItems(mediaSROArrayList);
                }
            });

        });
    }

    public void onStoragePermissionDenied() {
        lnrLytMain.setVisibility(View.GONE);
        txtPermissionDeclined.setVisibility(View.VISIBLE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarded so the dispatcher can match its request code and then either load or show the
        // denial message.
        DocumentPickerActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    private void setUpFeedView() {
        documentPickerAdapter = new DocumentPickerAdapter();
        // Registering this activity as listener is what routes row taps to onItemClick; it must
        // happen before any rows are created.
        documentPickerAdapter.setMyClickListener(this);
        recyclerVwItems.setLayoutManager(new LinearLayoutManager(this));
        recyclerVwItems.setItemAnimator(new SlideInItemAnimator());
        recyclerVwItems.setAdapter(documentPickerAdapter);
    }

    @Override
    public void onItemClick(int position, View v) {
        // For a position outside the list, such as -1, getItemAtPosition returns null, and that
        // null is what goes into the result intent.
        MediaSRO mediaSRO = documentPickerAdapter.getItemAtPosition(position);
        Intent intent = new Intent();
        intent.putExtra("selectedDocument", mediaSRO);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onItemLongClick(int position) {

    }
}
