/*
 * Hosts the education list screen and acts as the view for its injected presenter. onCreate sets
 * up the RecyclerView with the injected adapter, registers the activity as the adapter's listener,
 * and then starts the presenter with the intent extras. Row taps go to the presenter, and a delete
 * goes only after a confirm dialog; results from launched screens are forwarded when they come
 * back as RESULT_OK. The presenter answers through adapter updates or by setting a result before
 * finishing, and it loses the view in onDestroy.
 */
package com.valderix.network.onboarding.education;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valderix.im4a.widget.BaselineGridTextView;
import com.valderix.im4a.widget.SlideInItemAnimator;
import com.valderix.im4a.widget.button.CircularProgressButton;
import com.valderix.network.BaseActivity;
import com.valderix.network.R;
import com.valderix.network.data.request.UpdateProfileRequest;
import com.valderix.network.di.component.DaggerEducationListComponent;
import com.valderix.network.di.component.MainComponent;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class EducationListActivity extends BaseActivity implements EducationList.View, EducationAdapter.EducationDetailListener {

    @Inject
    EducationList.Presenter presenter;

    @Inject
    EducationAdapter educationAdapter;

    @BindView(R.id.recyclerVw_items)
    RecyclerView recyclerVwItems;

    @BindView(R.id.button_continue)
    CircularProgressButton buttonContinue;

    @BindView(R.id.imgVw_cross)
    ImageView imageViewCross;

    @BindView(R.id.txtVw_title)
    BaselineGridTextView txtVwTitle;

    /**
     * beforeList is cast to ArrayList, so it must be one at runtime. A null list adds no
     * EDUCATION_LIST extra.
     */
    public static Intent getStartIntent(Context context, List<UpdateProfileRequest.EducationDetails> beforeList, boolean isOnBoarding) {
        Intent intent = new Intent(context, EducationListActivity.class);
        if (beforeList != null)
            intent.putParcelableArrayListExtra("EDUCATION_LIST", (ArrayList<UpdateProfileRequest.EducationDetails>) beforeList);

        intent.putExtra("IS_ONBOARDING", isOnBoarding);

        return intent;
    }

    @Override
    protected int getMainLayout() {
        return R.layout.activity_education_list;
    }

    @Override
    public void injectComponent(MainComponent mainComponent) {
        DaggerEducationListComponent.builder().mainComponent(mainComponent).build().inject(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After this, presenter callbacks see no view.
        presenter.dropView();
    }

    @Override
    public void initializePresenter() {
        presenter.takeView(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The adapter is attached before start, so view calls made while the presenter starts
        // reach a wired list.
        setUpFeedView();
        presenter.start(getIntent().getExtras());
    }

    private void setUpFeedView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerVwItems.setLayoutManager(linearLayoutManager);
        recyclerVwItems.setItemAnimator(new SlideInItemAnimator());
        educationAdapter.setEducationDetailListener(this);
        recyclerVwItems.setAdapter(educationAdapter);
    }

    @OnClick(R.id.imgVw_cross)
    public void onCloseClicked() {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // The back key and the cross both report RESULT_OK, so the caller treats leaving the list
        // as a normal exit.
        setResult(RESULT_OK);
        super.onBackPressed();
    }

    @OnClick(R.id.button_continue)
    public void onButtonContinueClicked() {
        presenter.continueTapped();
    }

    @Override
    public void moveToNextScreenForResult(Intent intent, int requestCode) {
        startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results reach the presenter, together with their request code.
        if (resultCode == RESULT_OK)
            presenter.onActivityResult(requestCode, data);
        else if (resultCode == RESULT_CANCELED && educationAdapter.getItemCount() == 1) {
            // Only the "add another" row is left, so there is nothing to show
            finish();
        }
    }

    @Override
    public void finishActivity() {
        setResult(RESULT_OK);
        finish();
    }

    /**
     * Separate from Activity.setResult(int, Intent): this view method always uses RESULT_OK and
     * also closes the screen.
     */
    @Override
    public void setResult(Intent intent) {
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void addEducation(UpdateProfileRequest.EducationDetails educationDetail) {
        educationAdapter.addItem(educationDetail);
    }

    @Override
    public void removeEducation(int position) {
        educationAdapter.removeItem(position);
    }

    @Override
    public void setEducationData(int position, UpdateProfileRequest.EducationDetails educationDetail) {
        educationAdapter.setEducationItem(position, educationDetail);
    }

    @Override
    public void onItemClick(int position, View v) {
        // Every item click is taken as a tap on add; the position is not used.
        presenter.addMoreTapped();
    }

    @Override
    public void onItemLongClick(int position) {

    }

    @Override
    public void onEditTapped(int position) {
        presenter.editTapped(position);
    }

    @Override
    public void onDeleteTapped(int position) {
        showConfirmDialog(position);
    }

    /**
     * The delete happens only on Yes, using the position captured when the dialog opened; No only
     * closes the dialog.
     */
    private void showConfirmDialog(final int position) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Alert");
        builder.setMessage("Are you sure you want to delete the education?");
        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                presenter.deleteTapped(position);
                dialog.cancel();
            }
        });

        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
            }
        });

        AlertDialog dialog = builder.create();
        dialog.show();
    }
}
