/*
 * Lets the user pick sub-specialities for one stream and hands the picks back to the caller as an
 * activity result. onCreate seeds the selection from any "SUB_SPECIALITIES" extra and shows each
 * one as a chip. It then sets up the list and asks the presenter to load the choices for the
 * "STREAM" extra; the presenter delivers them through loadData. Tapping a list row adds a chip,
 * and deleting a chip removes that entry. subSpecialitiesArrayList is the shared state that
 * mirrors the chips, and the continue button turns it into the result.
 */
package com.valderix.network.onboarding.speciality;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.valderix.im4a.CallBack.MyClickListener;
import com.valderix.im4a.utils.AppAnimationUtils;
import com.valderix.im4a.utils.RavenUtils;
import com.valderix.im4a.widget.BaselineGridTextView;
import com.valderix.im4a.widget.button.CircularProgressButton;
import com.valderix.im4a.widget.indicator.AVLoadingIndicatorView;
import com.valderix.network.BaseActivity;
import com.valderix.network.R;
import com.valderix.network.data.request.UpdateProfileRequest;
import com.valderix.network.data.response.BaseListModel;
import com.valderix.network.data.response.SubSpecialityResponse;
import com.valderix.network.di.component.DaggerSelectSubSpecialityComponent;
import com.valderix.network.di.component.MainComponent;
import com.valderix.network.onboarding.city.CitySelectionAdapter;
import com.valderix.network.utils.SpaceForRecyclerView;
import com.valderix.network.widget.chips.ChipsView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.OnClick;

public class SelectSubSpecialityActivity extends BaseActivity implements SelectSubSpeciality.View, ChipsView.ChipsListener, MyClickListener {
    @BindView(R.id.txtVw_title)
    BaselineGridTextView txtVwTitle;
    @BindView(R.id.imageView_cross)
    ImageView imageViewCross;
    @BindView(R.id.chipVw_tags)
    ChipsView chipVwTags;
    @BindView(R.id.recyclerView_items)
    RecyclerView recyclerViewItems;
    @BindView(R.id.button_continue)
    CircularProgressButton buttonContinue;
    @BindView(R.id.progBar_horizontal)
    AVLoadingIndicatorView progBar_horizontal;
    @Inject
    SelectSubSpeciality.Presenter presenter;
    private CitySelectionAdapter adapter;
    /**
     * Current selection, kept in step with the chips: onCreate and onItemClick add to it and
     * onChipDeleted removes from it. onViewClicked builds the returned result from this list
     * alone, so anything shown as a chip but missing here is not returned.
     */
    private List<SubSpecialityResponse.SubSpecialities> subSpecialitiesArrayList = new ArrayList<>();

    /**
     * The stream is stored under "STREAM", the key that the presenter's start reads from the
     * extras; without it the presenter requests data for a null stream.
     */
    public static Intent getStartIntent(Context context, String stream) {
        Intent intent = new Intent(context, SelectSubSpecialityActivity.class);
        intent.putExtra("STREAM", stream);
        return intent;
    }

    @Override
    protected int getMainLayout() {
        return R.layout.activity_sub_speciality_selection;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A previous selection arrives as request-type items and is rebuilt as response-type
        // items, so it has the same type as rows tapped later; each item also gets a chip so the
        // chips match the list from the start.
        if (getIntent().hasExtra("SUB_SPECIALITIES")) {
            List<UpdateProfileRequest.SubSpecialities> subSpecialitiesList = getIntent().getParcelableArrayListExtra("SUB_SPECIALITIES");
            if (subSpecialitiesList != null && (!subSpecialitiesList.isEmpty())) {
                for (UpdateProfileRequest.SubSpecialities subSpecialities : subSpecialitiesList) {
                    SubSpecialityResponse.SubSpecialities subSpeciality = new SubSpecialityResponse.SubSpecialities(subSpecialities.subSpecialityId, subSpecialities.name);
                    subSpecialitiesArrayList.add(subSpeciality);
                    chipVwTags.addChip(subSpeciality);
                }
            }
        }

        chipVwTags.getEditText().setCursorVisible(true);
        chipVwTags.setChipsListener(this);
        setUpFeedView();
        // The whole extras bundle is passed on; the presenter only reads "STREAM" from it, and
        // this call assumes the presenter was injected before onCreate got here.
        presenter.start(getIntent().getExtras());
    }

    private void setUpFeedView() {
        adapter = new CitySelectionAdapter();
        adapter.setMyClickListener(this);
        recyclerViewItems.setLayoutManager(new LinearLayoutManager(SelectSubSpecialityActivity.this));
        // Puts a 1 dp gap between rows, converted to pixels for the current screen.
        recyclerViewItems.addItemDecoration(new SpaceForRecyclerView((int) RavenUtils.dipToPix(1), 1));
        recyclerViewItems.setAdapter(adapter);
    }

    @Override
    public void injectComponent(MainComponent mainComponent) {
        DaggerSelectSubSpecialityComponent
                .builder()
                .mainComponent(mainComponent)
                .build()
                .inject(this);
    }

    @OnClick(R.id.imageView_cross)
    void onCrossClicked() {
        onBackPressed();
    }

    @Override
    public void initializePresenter() {
        presenter.takeView(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dropping the view means a fetch that finishes after destruction finds a null view in the
        // presenter and skips loadData.
        presenter.dropView();
    }

    @Override
    public void onChipAdded(ChipsView.Chip newChip) {

    }

    @Override
    public void onChipDeleted(ChipsView.Chip chip) {
        // The chip's contact id is cast to int and matched by id against the selection; when
        // nothing matches, for example a chip with id 7 and no selected item 7, the list is left
        // unchanged.
        SubSpecialityResponse.SubSpecialities subSpecialities = getSubSpecialityById((int) chip.getContact().getId());
        if (subSpecialities != null)
            subSpecialitiesArrayList.remove(subSpecialities);
    }

    /**
     * Linear scan that returns the first selected item with the given id, or null if none has it.
     */
    private SubSpecialityResponse.SubSpecialities getSubSpecialityById(int id) {
        for (SubSpecialityResponse.SubSpecialities subSpecialities : subSpecialitiesArrayList) {
            if (subSpecialities.id == id)
                return subSpecialities;
        }
        return null;
    }

    @Override
    public void onTextChanged(CharSequence text) {
        // Each keystroke in the chip editor re-filters the list adapter, so the visible rows
        // narrow as the user types.
        adapter.getFilter().filter(text);
    }

    @Override
    public boolean onInputNotRecognized(String text) {
        return false;
    }

    @Override
    public void loadData(List<BaseListModel> modelList) {
        // Swaps the loading indicator for the list once data arrives, then appends the rows,
        // header included.
        AppAnimationUtils.crossFadeView(recyclerViewItems, progBar_horizontal);
        adapter.addItems(modelList);
    }

    @OnClick(R.id.button_continue)
    public void onViewClicked() {
        // Converts back to the request type, which takes (name, id) where the response type takes
        // (id, name); an item with id 12 and name "X" becomes new SubSpecialities("X", 12). The
        // cast below holds because this list is built as an ArrayList.
        List<UpdateProfileRequest.SubSpecialities> subSpecialitiesList = new ArrayList<>();
        for (SubSpecialityResponse.SubSpecialities subSpecialities : subSpecialitiesArrayList) {
            subSpecialitiesList.add(new UpdateProfileRequest.SubSpecialities(subSpecialities.name, subSpecialities.id));
        }
        Intent intent = new Intent();
        intent.putParcelableArrayListExtra("SUB_SPECIALITIES", (ArrayList<? extends Parcelable>) subSpecialitiesList);
        // RESULT_OK is set even when nothing is selected; the caller then gets an empty list.
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onItemClick(int position, View v) {
        // The tapped item is read from the row view's tag. contains relies on SubSpecialities
        // equality to stop the same item from being added twice as a list entry and a chip.
        SubSpecialityResponse.SubSpecialities subSpeicalities = (SubSpecialityResponse.SubSpecialities) v.getTag();
        if (!subSpecialitiesArrayList.contains(subSpeicalities)) {
            subSpecialitiesArrayList.add(subSpeicalities);
            chipVwTags.addChip(subSpeicalities);
        }
    }

    @Override
    public void onItemLongClick(int position) {}
}
