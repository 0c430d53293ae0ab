/*
 * Shows a doctor's profile details as one RecyclerView list driven by ProfileMoreDetail.Presenter.
 * onCreate wires the list and the back button, makes this activity both the row-click and
 * header-edit listener, and then starts the presenter with the launch extras. The presenter
 * answers through setDoctorData and the navigation methods, while row taps, edit icons and
 * activity results flow back to it.
 */
package com.valderix.network.profile;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.valderix.im4a.CallBack.MyClickListener;
import com.valderix.network.BaseActivity;
import com.valderix.network.R;
import com.valderix.network.data.response.profileDetail.BaseProfileMoreDetailModel;
import com.valderix.network.data.response.profileDetail.ProfileMoreDetailEmptyField;
import com.valderix.network.di.component.DaggerProfileMoreDetailComponent;
import com.valderix.network.di.component.MainComponent;
import com.valderix.network.profile.view_holders.ProfileMoreDetailHeaderHolder;

import java.util.List;

import javax.inject.Inject;

/**
 * Full career details of a doctor (summary, specialization, experience, education, followers,
 * followees and recommendations), opened from the doctor's profile.
 */
public class ProfileMoreDetailActivity extends BaseActivity implements ProfileMoreDetail.View, MyClickListener, ProfileMoreDetailHeaderHolder.HeaderListener {
    @Inject
    ProfileMoreDetail.Presenter presenter;
    @Inject
    ProfileMoreDetailAdapter adapter;

    /**
     * The presenter reads both extras under these keys; either may be null.
     */
    public static Intent getStartActivity(Context context, String personId, String username) {
        Intent intent = new Intent(context, ProfileMoreDetailActivity.class);
        intent.putExtra("personId", personId);
        intent.putExtra("username", username);
        return intent;
    }

    @Override
    protected int getMainLayout() {
        return R.layout.activity_profile_more_detail;
    }

    @Override
    public void injectComponent(MainComponent mainComponent) {
        DaggerProfileMoreDetailComponent.builder().mainComponent(mainComponent).build().inject(this);
    }

    @Override
    public void initializePresenter() {
        // Must have run by the time onCreate reaches presenter.start(), so the presenter has a
        // view to answer to; onDestroy drops it again.
        presenter.takeView(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RecyclerView recyclerVw = findViewById(R.id.recyclerVw);
        recyclerVw.setLayoutManager(new LinearLayoutManager(this));
        // Set before the adapter is attached, because onCreateViewHolder passes these listeners
        // into holders when they are built and a holder built earlier would keep null.
        adapter.setListeners(this, this);
        recyclerVw.setAdapter(adapter);
        findViewById(R.id.imgVw_back).setOnClickListener(v -> onBackPressed());
        // Runs last, so the list, adapter and back button are in place before the presenter can
        // send data or navigation back.
        presenter.start(getIntent().getExtras());
    }

    @Override
    public void setDoctorData(List<BaseProfileMoreDetailModel> doctorItemModelList, boolean isUserDoctor) {
        adapter.setItems(doctorItemModelList);
    }

    @Override
    public void moveToNextScreen(Intent intent, boolean shouldFinish) {
        startActivity(intent);
        // With shouldFinish true this activity closes right after launching the next one, so Back
        // from the new screen does not return here.
        if (shouldFinish) {
            finish();
        }
    }

    @Override
    public void moveToNextScreenForResult(Intent intent, int requestCode) {
        startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        presenter.onActivityResult(requestCode, data);
    }

    /**
     * An empty row ("Add your education details") opens the same editor as its section's edit
     * icon; other rows go to the presenter with the tapped view's tag.
     */
    @Override
    public void onItemClick(int position, android.view.View v) {
        BaseProfileMoreDetailModel model = adapter.getItem(position);
        if (model instanceof ProfileMoreDetailEmptyField) {
            // Empty rows carry their section in emptyType and go to the same editTapped as header
            // edit icons, so emptyType and headerType must share one numbering.
            presenter.editTapped(((ProfileMoreDetailEmptyField) model).emptyType);
        } else {
            presenter.onItemClick(model, v.getTag());
        }
    }

    @Override
    public void onItemLongClick(int position) {
    }

    @Override
    public void onEditTapped(int headerType, int position) {
        presenter.editTapped(headerType);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dropping the view here stops the presenter from calling into a destroyed activity.
        presenter.dropView();
    }
}
