/*
 * Shows a bottom sheet listing one person's followers or followings and loads them page by page
 * while scrolling. getStartIntent packs the person uid and mode; onCreate reads them, sets the
 * title, wires the list and adapter, and asks for the first page. Each request starts at the
 * adapter's current item count, and the isDataLoading and moreDataAvailable flags allow one
 * request at a time and stop paging after a short page. Tapping a row opens that user's profile.
 * The close icon, a tap on the sheet and back all dismiss the sheet, and its dismiss callback
 * finishes the activity.
 */
package com.valderix.network.profile;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.OnClick;

import com.valderix.im4a.CallBack.MyClickListener;
import com.valderix.im4a.utils.RavenUtils;
import com.valderix.im4a.widget.BottomSheet;
import com.valderix.im4a.widget.CustomFontTextView;
import com.valderix.im4a.widget.SlideInItemAnimator;
import com.valderix.network.BaseActivity;
import com.valderix.network.R;
import com.valderix.network.data.request.GetFollowersRequest;
import com.valderix.network.data.response.profileDetail.Followees;
import com.valderix.network.di.component.DaggerUsersComponent;
import com.valderix.network.di.component.MainComponent;
import com.valderix.network.domain.GetFollowers;
import com.valderix.network.profile.view_holders.ProfileMoreDetailAvatarHolder;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class UsersActivity extends BaseActivity implements MyClickListener {
    /**
     * The title code treats any mode but MODE_FOLLOWERS as following, and GetFollowers gets true
     * only for MODE_FOLLOWERS.
     */
    public static final int MODE_FOLLOWINGS = 653;
    public static final int MODE_FOLLOWERS = 466;

    public static Intent getStartIntent(Context context, int mode, String personUid) {
        Intent intent = new Intent(context, UsersActivity.class);
        intent.putExtra("person_uid", personUid);
        intent.putExtra("user_mode", mode);
        intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        return intent;
    }

    private UsersAdapter usersAdapter;

    private int dismissState = 0;
    /**
     * moreDataAvailable turns false after a short page; isDataLoading is true while a request is
     * in flight, so scroll events in that time start no new request.
     */
    private boolean moreDataAvailable = true, isDataLoading;

    @BindView(R.id.pbLoader)
    ProgressBar pbLoader;
    @BindView(R.id.imageVw_close)
    ImageView imageVwClose;
    @BindView(R.id.txtVw_title)
    CustomFontTextView txtVwTitle;
    @BindView(R.id.title_bar)
    FrameLayout titleBar;
    @BindView(R.id.recyclerView_items)
    RecyclerView recyclerViewItems;
    @BindView(R.id.bottom_sheet_content)
    LinearLayout bottomSheetContent;
    @BindView(R.id.bottom_sheet)
    BottomSheet bottomSheet;

    /**
     * One request object serves every page; only its start offset changes between calls.
     */
    private GetFollowersRequest getFollowersRequest;

    @Inject
    GetFollowers getFollowers;

    /**
     * -1 when the intent has no mode extra, which is then titled and fetched as following.
     */
    int mode;

    @OnClick(R.id.imageVw_close)
    void onCloseTapped() {
        bottomSheet.dismiss();
    }

    @OnClick(R.id.bottom_sheet)
    void onBottomSheetTapped() {
        bottomSheet.dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The loader stays visible until the first page or an error arrives.
        pbLoader.setVisibility(View.VISIBLE);

        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.O)
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        loadDataFromExtras();

        // The adapter must exist before loadMoreUsers runs, because the request offset reads its
        // item count.
        setUpFeedView();
        loadMoreUsers();

        bottomSheet.registerCallback(new BottomSheet.Callbacks() {
            @Override
            public void onSheetDismissed() {
                // The activity finishes only here, so back and close both go through the sheet's
                // dismissal.
                ActivityCompat.finishAfterTransition(UsersActivity.this);
                UsersActivity.this.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            }

            @Override
            public void onSheetPositionChanged(int i, boolean b) {

            }
        });
    }

    private void loadDataFromExtras() {
        getFollowersRequest = new GetFollowersRequest();
        getFollowersRequest.personUid = getIntent().getStringExtra("person_uid");
        mode = getIntent().getIntExtra("user_mode", -1);

        if(mode == MODE_FOLLOWERS)
            txtVwTitle.setText("Followers");
        else
            txtVwTitle.setText("Following");
    }

    @Override
    public void onBackPressed() {
        bottomSheet.dismiss();
    }

    private void setUpFeedView() {
        recyclerViewItems.setLayoutManager(new LinearLayoutManager(this));
        recyclerViewItems.setHasFixedSize(true);

        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            recyclerViewItems.setItemAnimator(new SlideInItemAnimator());

        recyclerViewItems.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Upward scrolls never trigger loading.
                if (dy < 0) return;
                final int visibleItemCount = recyclerView.getChildCount();
                final int totalItemCount = recyclerView.getLayoutManager().getItemCount();
                final int firstVisibleItem = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                // Loads when the hidden rows below the first visible one drop to two or fewer;
                // with 10 items, 6 visible and the first at 2, 10 - 6 = 4 <= 4, so it loads.
                if (totalItemCount - visibleItemCount <= (firstVisibleItem + 2)) {
                    loadMoreUsers();
                }
            }
        });

        usersAdapter = new UsersAdapter();
        usersAdapter.setMyClickListener(this);
        recyclerViewItems.setAdapter(usersAdapter);
    }

    private void loadMoreUsers() {
        // Keeps one request at a time and stops after the last short page.
        if (!moreDataAvailable || isDataLoading) {
            return;
        }
        isDataLoading = true;

        // The offset equals the rows already held, so after two full pages of 10 the next request
        // starts at 20.
        getFollowersRequest.start = usersAdapter.getItemCount();

        getFollowers.getFollowers(mode == MODE_FOLLOWERS, getFollowersRequest, new GetFollowers.GetFollowersCallback() {
            @Override
            public void onDataFetched(List<Followees> followeesList) {
                isDataLoading = false;
                // A page of fewer than 10 ends paging; exactly 10 allows one more request, which
                // ends paging if it comes back short.
                moreDataAvailable = followeesList.size() >= 10;

                usersAdapter.addItems(followeesList);
                // pbLoader is checked because unbind sets it to null and the callback may arrive
                // after that.
                if(pbLoader != null)
                    pbLoader.setVisibility(View.GONE);
            }

            @Override
            public void onError(String errorMsg) {
                // moreDataAvailable is left true on error, so a later scroll retries the same
                // offset.
                isDataLoading = false;
                if(pbLoader != null)
                    pbLoader.setVisibility(View.GONE);
                showToastMessage(errorMsg);
            }
        });
    }

    @Override
    protected int getMainLayout() {
        return R.layout.activity_users;
    }

    @Override
    public void initializePresenter() {

    }

    @Override
    public void onItemClick(int pos, View view) {
        // The tag is the Followees stored by onBindViewHolder; pos is not used.
        Followees followees = (Followees) view.getTag();
        Intent startIntent = NewProfileDetailActivity.getStartIntent(this, followees.personUid);
        startActivity(startIntent);
    }

    @Override
    public void onItemLongClick(int pos) {

    }

    @Override
    public void injectComponent(MainComponent mainComponent) {
        DaggerUsersComponent.builder().mainComponent(mainComponent).build().inject(this);
    }

    /**
     * Holds the loaded users in arrival order and only ever appends to them.
     */
    static class UsersAdapter extends RecyclerView.Adapter<ProfileMoreDetailAvatarHolder> {
        private MyClickListener myClickListener;
        private List<Followees> followeesList = new ArrayList<>();

        /**
         * Only the appended range is announced, so rows already shown are not rebound.
         */
        void addItems(List<Followees> followeesList) {
            int start = getItemCount();
            this.followeesList.addAll(followeesList);
            notifyItemRangeInserted(start, followeesList.size());
        }

        @Override
        public ProfileMoreDetailAvatarHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(ProfileMoreDetailAvatarHolder.getMainLayout(), parent, false);
            return new ProfileMoreDetailAvatarHolder(view, myClickListener);
        }

        @Override
        public void onBindViewHolder(ProfileMoreDetailAvatarHolder holder, int position) {
            Followees users = followeesList.get(position);

            // onItemClick reads this tag to find which user was tapped.
            holder.itemView.setTag(users);
            holder.txtVwName.setText(users.getFormattedName());

            // The initials avatar is drawn first and replaced by the picture only when a URL is
            // present.
            holder.imageVwAvatar.setInitialsAndBackGround(users.nameInitials, RavenUtils.getColorForName(holder.imageVwAvatar.getContext(), users.nameInitials));
            if(!TextUtils.isEmpty(users.profilePicUrl)) {
                holder.imageVwAvatar.loadImageFromUrl(users.profilePicUrl);
            }

            // The description row collapses when the formatted description is empty, so each bind
            // resets its visibility.
            if(!TextUtils.isEmpty(users.getFormattedDescription())) {
                holder.txtVwDescription.setText(users.getFormattedDescription());
                holder.txtVwDescription.setVisibility(View.VISIBLE);
            } else {
                holder.txtVwDescription.setVisibility(View.GONE);
            }
        }

        @Override
        public int getItemCount() {
            return followeesList.size();
        }

        public void setMyClickListener(MyClickListener myClickListener) {
            this.myClickListener = myClickListener;
        }
    }
}
