/*
 * Screen for tagging specialities, using the doctors layout: keyword chips sit above a list of
 * keyword results. Keywords passed in under "specialitiesList" become the first chips, and
 * presenter.start loads results for an empty query. Each non-empty edit fetches again, and
 * showData replaces the list. Tapping a row adds the keyword to keywordsList and as a chip, unless
 * it is already there; deleting a chip removes the keyword whose text equals the chip's id. DONE
 * returns keywordsList under the same key.
 */
package com.valderix.network.composer;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import butterknife.BindView;

import com.valderix.im4a.CallBack.MyClickListener;
import com.valderix.im4a.utils.RavenUtils;
import com.valderix.network.BaseActivity;
import com.valderix.network.R;
import com.valderix.network.data.response.GetKeywordsResponse;
import com.valderix.network.di.component.DaggerTagSpecialityComponent;
import com.valderix.network.di.component.MainComponent;
import com.valderix.network.utils.SpaceForRecyclerView;
import com.valderix.network.widget.chips.ChipsView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class TagSpecialityActivity extends BaseActivity implements TagSpeciality.View, MyClickListener, ChipsView.ChipsListener {

    @Inject
    TagSpeciality.Presenter presenter;
    @BindView(R.id.chipVw_tags)
    ChipsView chipVwTags;
    @BindView(R.id.recyclerVw_items)
    RecyclerView recyclerVwItems;

    private ActionBar supportActionBar;
    private TagSpecialityAdapter adapter;
    /**
     * The keywords currently tagged, which DONE sends back. If the starting intent carries a list,
     * that list replaces this one.
     */
    private List<GetKeywordsResponse.Keywords> keywordsList = new ArrayList<>();
    private MenuItem doneItem;

    @Override
    protected int getMainLayout() {
        // This layout provides the chipVw_tags and recyclerVw_items ids that the view binding
        // looks up.
        return R.layout.activity_tag_doctors;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setTitle("Tag Speciality");
            supportActionBar.setDisplayHomeAsUpEnabled(true);
            supportActionBar.setDisplayShowHomeEnabled(true);
        }

        setUpFeedView();
        chipVwTags.getEditText().setCursorVisible(true);
        chipVwTags.setChipsListener(this);
        // The shared layout is used for doctors too, so this screen sets its own hint.
        chipVwTags.getEditText().setHint("Search Speciality here...");
        if(getIntent().hasExtra("specialitiesList")){
            keywordsList = getIntent().getParcelableArrayListExtra("specialitiesList");
            for (GetKeywordsResponse.Keywords keyword: keywordsList) {
                chipVwTags.addChip(keyword);
            }
        }
        presenter.start(getIntent().getExtras());
    }

    private void setUpFeedView() {
        adapter = new TagSpecialityAdapter();
        adapter.setMyClickListener(this);

        recyclerVwItems.setLayoutManager(new LinearLayoutManager(this));
        recyclerVwItems.addItemDecoration(new SpaceForRecyclerView((int) RavenUtils.dipToPix(1), 1));
        recyclerVwItems.setAdapter(adapter);
    }

    @Override
    public void injectComponent(MainComponent mainComponent) {
        DaggerTagSpecialityComponent.Builder builder = DaggerTagSpecialityComponent.builder();
        builder.mainComponent(mainComponent);
        builder.build().inject(this);
    }

    @Override
    public void initializePresenter() {
        presenter.takeView(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.dropView();
    }

    @Override
    public void onItemClick(int position, View v) {
        GetKeywordsResponse.Keywords keywords = adapter.getItemAtPosition(position);
        // contains uses Keywords.equals, so a keyword that is already tagged is not added a second
        // time.
        if (!keywordsList.contains(keywords)) {
            keywordsList.add(keywords);
            chipVwTags.addChip(keywords);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.menu_image_editor, menu);
        doneItem = menu.findItem(R.id.action_done);
        doneItem.setTitle("DONE");
        // DONE is enabled only if keywords came preselected. onChipAdded enables it later.
        doneItem.setEnabled(!keywordsList.isEmpty());

        return true;
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Hides the soft keyboard through the currently focused view once the screen stops.
        RavenUtils.hideKeyboard(getCurrentFocus(), this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }

        if(item.getItemId() == R.id.action_done){
            Intent intent = new Intent();
            // The cast holds because keywordsList is always an ArrayList: either the field's own
            // or the one read from the intent.
            intent.putParcelableArrayListExtra("specialitiesList", (ArrayList<GetKeywordsResponse.Keywords>) keywordsList);
            setResult(RESULT_OK, intent);
            finish();
        }

        // DONE has no return of its own, so after finish it also reaches the super call.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onItemLongClick(int position) {

    }

    @Override
    public void onChipAdded(ChipsView.Chip chip) {
        // doneItem is null until onCreateOptionsMenu runs.
        if (doneItem != null)
            doneItem.setEnabled(true);
    }

    @Override
    public void onChipDeleted(ChipsView.Chip chip) {
        // The chip's id is compared with the keyword text itself. A chip that matches nothing
        // changes nothing.
        GetKeywordsResponse.Keywords keywords = getKeywordById((String) chip.getContact().getId());
        if (keywords != null)
            keywordsList.remove(keywords);
    }

    /**
     * Linear search that returns the first keyword whose text exactly equals the id, or null.
     */
    private GetKeywordsResponse.Keywords getKeywordById(String keyword) {
        for (GetKeywordsResponse.Keywords keywords : keywordsList) {
            if (keywords.keyword.equals(keyword))
                return keywords;
        }

        return null;
    }

    @Override
    public void onTextChanged(CharSequence text) {
        // One character is enough to query. For example, "c" fetches "c", while emptying the field
        // sends nothing and keeps the rows.
        if(text.length() > 0)
            presenter.fetchKeywords(text.toString());
    }

    @Override
    public boolean onInputNotRecognized(String text) {
        return false;
    }

    @Override
    public void showData(List<GetKeywordsResponse.Keywords> speciality) {
        adapter.addItems(speciality);
    }
}
