/*
 * Lists the specialities for the stream given in getStartIntent, lets the user filter them by
 * typed text, and returns the tapped one. It reuses the city-selection layout and adapter. The
 * injected adapter gets this activity as its click listener and is filled by loadData when the
 * presenter delivers the list. The progress bar stays until loadData or showErrorMessage hides it.
 * A tap puts the row's tag, a speciality, into the result and finishes.
 */
package com.valderix.network.onboarding.speciality;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.valderix.im4a.CallBack.MyClickListener;
import com.valderix.network.BaseActivity;
import com.valderix.network.R;
import com.valderix.network.data.response.BaseListModel;
import com.valderix.network.data.response.SpecialityResponse;
import com.valderix.network.di.component.DaggerSelectSpecialityComponent;
import com.valderix.network.di.component.MainComponent;
import com.valderix.network.onboarding.city.CitySelectionAdapter;

import java.util.List;

import javax.inject.Inject;

/**
 * Screen for picking the primary speciality within a stream. The pick goes back to the caller as
 * the "SPECIALITY" extra with RESULT_OK.
 */
public class SelectSpecialityActivity extends BaseActivity implements SelectSpeciality.View, MyClickListener {

    @Inject
    SelectSpeciality.Presenter presenter;

    @Inject
    CitySelectionAdapter citySelectionAdapter;

    /**
     * Horizontal progress bar shown while the list loads; it is hidden on both outcomes.
     */
    private View progressBar;

    /**
     * The presenter reads the STREAM extra in start, so any other way of launching this screen
     * must set it too.
     */
    public static Intent getStartIntent(Context context, String stream) {
        Intent intent = new Intent(context, SelectSpecialityActivity.class);
        intent.putExtra("STREAM", stream);
        return intent;
    }

    @Override
    protected int getMainLayout() {
        return R.layout.activity_city_selection;
    }

    @Override
    public void injectComponent(MainComponent mainComponent) {
        DaggerSelectSpecialityComponent.builder().mainComponent(mainComponent).build().inject(this);
    }

    @Override
    public void initializePresenter() {
        presenter.takeView(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((TextView) findViewById(R.id.txtVw_title)).setText("Select Speciality");
        findViewById(R.id.imageView_cross).setOnClickListener(v -> onBackPressed());
        progressBar = findViewById(R.id.progBar_horizontal);
        RecyclerView recyclerView = findViewById(R.id.recyclerView_items);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        citySelectionAdapter.setMyClickListener(this);
        recyclerView.setAdapter(citySelectionAdapter);
        ((EditText) findViewById(R.id.editText_search)).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each keystroke reruns the adapter's filter over the loaded items with the whole
                // current text.
                citySelectionAdapter.getFilter().filter(s);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Called last, so every view and the adapter are in place before results can arrive.
        presenter.start(getIntent().getExtras());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After dropView the presenter ignores a list that arrives late.
        presenter.dropView();
    }

    @Override
    public void loadData(List<BaseListModel> modelList) {
        progressBar.setVisibility(View.GONE);
        // The items include the presenter's header rows as well as the specialities.
        citySelectionAdapter.addItems(modelList);
    }

    @Override
    public void showErrorMessage(String message) {
        progressBar.setVisibility(View.GONE);
        showToastMessage(message);
    }

    @Override
    public void onItemClick(int position, View v) {
        Intent intent = new Intent();
        // The speciality is taken from the tapped view's tag; the position is not used.
        intent.putExtra("SPECIALITY", (SpecialityResponse.Speciality) v.getTag());
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onItemLongClick(int position) {
    }
}
