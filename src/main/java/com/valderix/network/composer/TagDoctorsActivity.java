/*
 * Screen for picking doctors to tag: a chips field sits above a list of search results. onCreate
 * turns any users passed in under "selectedUsers" into chips, then has the presenter fetch with an
 * empty query; typing two or more characters fetches again, and the presenter hands results back
 * through loadData. Tapping a row adds that user to selectedUsers and as a chip, unless it is
 * already there; deleting a chip removes the user whose personUid equals the chip's id. DONE
 * returns selectedUsers as the activity result.
 */
package com.valderix.network.composer;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valderix.im4a.CallBack.MyClickListener;
import com.valderix.im4a.utils.RavenUtils;
import com.valderix.im4a.widget.AvatarView;
import com.valderix.im4a.widget.CustomFontTextView;
import com.valderix.network.BaseActivity;
import com.valderix.network.R;
import com.valderix.network.data.response.Users;
import com.valderix.network.di.component.DaggerTagDoctorsComponent;
import com.valderix.network.di.component.MainComponent;
import com.valderix.network.utils.SpaceForRecyclerView;
import com.valderix.network.widget.chips.ChipsView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class TagDoctorsActivity extends BaseActivity implements TagDoctors.View, MyClickListener, ChipsView.ChipsListener {

    /**
     * Null until injectComponent runs. Every lifecycle and view callback below goes through it.
     */
    @Inject
    TagDoctors.Presenter presenter;
    @BindView(R.id.chipVw_tags)
    ChipsView chipVwTags;
    @BindView(R.id.recyclerVw_items)
    RecyclerView recyclerVwItems;

    private ActionBar supportActionBar;
    private TagDoctorsAdapter adapter;
    /**
     * The users currently tagged, which DONE sends back. If the starting intent carries a list,
     * that list object replaces this one, so later adds and removes change it.
     */
    private List<Users> selectedUsers = new ArrayList<>();
    /**
     * Null until onCreateOptionsMenu runs, which is why onChipAdded checks it before use.
     */
    private MenuItem doneItem;

    @Override
    protected int getMainLayout() {
        return R.layout.activity_tag_doctors;
    }

    @Override
    public void injectComponent(MainComponent mainComponent) {
        // Builds this screen's component on top of the shared MainComponent and fills the @Inject
        // presenter field.
        DaggerTagDoctorsComponent.Builder builder = DaggerTagDoctorsComponent.builder();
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
        // After this the presenter's callback sees a null view and discards any result that
        // arrives late.
        presenter.dropView();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setTitle("Tag Doctors");
            supportActionBar.setDisplayHomeAsUpEnabled(true);
            supportActionBar.setDisplayShowHomeEnabled(true);
        }

        setUpFeedView();
        chipVwTags.getEditText().setCursorVisible(true);
        chipVwTags.setChipsListener(this);
        // Each preselected user becomes a chip here, so the chips and selectedUsers start out
        // matching.
        if(getIntent().hasExtra("selectedUsers")){
            selectedUsers = getIntent().getParcelableArrayListExtra("selectedUsers");
            for (Users user: selectedUsers) {
                chipVwTags.addChip(user);
            }
        }
        // start issues a fetch with an empty query, so the list fills before anything is typed.
        presenter.start(getIntent().getExtras());
    }

    private void setUpFeedView() {
        adapter = new TagDoctorsAdapter();
        adapter.setMyClickListener(this);

        recyclerVwItems.setLayoutManager(new LinearLayoutManager(this));
        // Adds 1 dp of spacing, converted to pixels and truncated to int.
        recyclerVwItems.addItemDecoration(new SpaceForRecyclerView((int) RavenUtils.dipToPix(1), 1));
        recyclerVwItems.setAdapter(adapter);
    }

    @Override
    public void onItemClick(int position, View v) {
        Users users = adapter.getItemAtPosition(position);
        // contains uses Users.equals, so tapping a user who is already tagged adds neither a
        // second list entry nor a second chip.
        if(!selectedUsers.contains(users)) {
            selectedUsers.add(users);
            chipVwTags.addChip(users);
        }
    }

    @Override
    public void onItemLongClick(int position) {

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.menu_image_editor, menu);
        doneItem = menu.findItem(R.id.action_done);
        doneItem.setTitle("DONE");
        // DONE is enabled only if users came preselected. Otherwise onChipAdded enables it when
        // the first chip appears.
        doneItem.setEnabled(!selectedUsers.isEmpty());

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow behaves like back, so no result intent is set.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }

        if(item.getItemId() == R.id.action_done){
            Intent intent = new Intent();
            // The cast holds because selectedUsers is always an ArrayList: either the one made at
            // field init or the one from getParcelableArrayListExtra.
            intent.putParcelableArrayListExtra("selectedUsers", (ArrayList<Users>) selectedUsers);
            setResult(RESULT_OK, intent);
            finish();
        }

        // DONE has no return of its own, so after finish it also reaches the super call.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void loadData(List<Users> userList) {
        // Replaces all rows with the latest result set.
        adapter.addItems(userList);
    }

    @Override
    public void onChipAdded(ChipsView.Chip chip) {
        if(doneItem != null)
            doneItem.setEnabled(true);
    }

    @Override
    public void onChipDeleted(ChipsView.Chip chip) {
        // The chip's contact id is cast to String and matched against personUid. A chip that
        // matches no selected user changes nothing.
        Users users = getUserById((String) chip.getContact().getId());
        if(users != null)
            selectedUsers.remove(users);
    }

    /**
     * Linear search over selectedUsers that returns the first user whose personUid equals the id,
     * or null.
     */
    private Users getUserById(String personId){
        for (Users user: selectedUsers) {
            if(user.personUid.equals(personId))
                return user;
        }

        return null;
    }

    @Override
    public void onTextChanged(CharSequence text) {
        // Queries start at two characters. For example, "a" sends nothing and "ab" fetches "ab";
        // shorter text leaves the current rows in place.
        if(text.length() > 1){
            presenter.fetchDoctors(text.toString());
        }
    }

    @Override
    public boolean onInputNotRecognized(String text) {
        return false;
    }

    /**
     * Holds the latest search results and forwards row taps by position to the listener.
     */
    static class TagDoctorsAdapter extends RecyclerView.Adapter<TagDoctorsAdapter.TagDoctorsViewHolder> {

        private MyClickListener myClickListener;
        private List<Users> usersList = new ArrayList<>();

        @Override
        public TagDoctorsAdapter.TagDoctorsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.row_user_item, parent, false);
            // Each holder captures the listener set at that moment, so setMyClickListener has to
            // run before rows are created, as setUpFeedView does.
            return new TagDoctorsAdapter.TagDoctorsViewHolder(view, myClickListener);
        }

        void addItems(List<Users> usersList) {
            // clear followed by addAll copies the entries, so the adapter does not share the
            // caller's list.
            this.usersList.clear();
            this.usersList.addAll(usersList);
            notifyDataSetChanged();
        }

        @Override
        public void onBindViewHolder(TagDoctorsAdapter.TagDoctorsViewHolder holder, int position) {
            Users user = usersList.get(position);
            holder.txtVwName.setText(user.displayName);
            // The avatar shows the first letter of displayName, coloured by that letter.
            // substring(0, 1) needs a displayName of at least one character.
            holder.imageViewProfile.setInitialsAndBackGround(user.displayName.substring(0, 1),
                    RavenUtils.getColorForName(holder.imageViewProfile.getContext(), user.displayName.substring(0, 1)));
            // A picture is loaded only when a URL is present. Otherwise the initials set above
            // remain.
            if (!TextUtils.isEmpty(user.profilePicUrl))
                holder.imageViewProfile.loadImageFromUrl(user.profilePicUrl);
        }

        @Override
        public int getItemCount() {
            return usersList.size();
        }

        public void setMyClickListener(MyClickListener myClickListener) {
            this.myClickListener = myClickListener;
        }

        public Users getItemAtPosition(int position) {
            return usersList.get(position);
        }

        static class TagDoctorsViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.imageView_profile)
            AvatarView imageViewProfile;
            @BindView(R.id.txtVw_name)
            CustomFontTextView txtVwName;

            TagDoctorsViewHolder(View view, final MyClickListener myClickListener) {
                super(view);
                ButterKnife.bind(this, view);
                view.setOnClickListener(v -> {
                    int position = getAdapterPosition();
                    // getAdapterPosition is NO_POSITION while the holder has no current adapter
                    // position, for example just after notifyDataSetChanged. Taps in that state
                    // are ignored.
                    if (position != RecyclerView.NO_POSITION)
                        myClickListener.onItemClick(position, v);
                });
            }
        }
    }
}
