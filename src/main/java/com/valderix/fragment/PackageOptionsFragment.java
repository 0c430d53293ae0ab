/*
 * Blocks three package actions until bank details are saved. Each of the three buttons opens its
 * own activity only when AppPreferences reports bank details on each click. Otherwise a dialog
 * offers to open the bank-detail screen. Clicks are bound through ButterKnife's @OnClick to views
 * in the layout returned by getFragmentLayout, and the injection and presenter hooks do nothing.
 */
package com.valderix.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import com.valderix.activity.ActivatePackageActivity;
import com.valderix.activity.AddBankDetailActivity;
import com.valderix.activity.AssignSelfPackageActivity;
import com.valderix.activity.CreateNewPackageActivity;
import com.valderix.di.component.ApplicationComponent;
import com.valderix.im4a.R;
import com.valderix.utils.AppPreferences;

import butterknife.OnClick;

public class PackageOptionsFragment extends BaseFragment {

    @Override
    int getFragmentLayout() {
        return R.layout.package_option_fragment;
    }

    /**
     * Each id bound here needs its own case in the switch below, or a tap on that view has no
     * effect; createNewPackage opens CreateNewPackageActivity, sellPackage opens
     * AssignSelfPackageActivity and assignToSelf opens ActivatePackageActivity.
     */
    @OnClick({R.id.createNewPackage, R.id.sellPackage, R.id.assignToSelf})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.createNewPackage:
                // The flag is read on every tap, not cached, so once bank details are saved the
                // next tap goes through without rebuilding the fragment.
                if(AppPreferences.isBankDetailAvailable(getActivity())){
                    startActivity(new Intent(getContext(), CreateNewPackageActivity.class));
                }else{
                    showBankDetailDialog();
                }
                break;
            case R.id.sellPackage:
                if(AppPreferences.isBankDetailAvailable(getActivity())){
                    startActivity(new Intent(getContext(), AssignSelfPackageActivity.class));
                }else{
                    showBankDetailDialog();
                }
                break;
            case R.id.assignToSelf:
                if(AppPreferences.isBankDetailAvailable(getActivity())){
                    startActivity(new Intent(getContext(), ActivatePackageActivity.class));
                }else{
                    showBankDetailDialog();
                }
                break;
        }
    }

    /**
     * Ok opens AddBankDetailActivity and then dismisses, while Cancel only dismisses; the blocked
     * action is never resumed, so the user has to tap the button again after adding details.
     */
    private void showBankDetailDialog() {

        new AlertDialog.Builder(getActivity())
                .setMessage("Bank Account Details are mandatory for Creating, Activating & Selling Packages.")
                .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(getActivity(), AddBankDetailActivity.class);
                        startActivity(intent);
                        dialog.dismiss();
                    }
                })
                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).show();
    }

    /**
     * Both hooks are empty: this fragment gets nothing from the component and has no presenter.
     */
    @Override
    protected void injectComponent(ApplicationComponent component) {

    }

    @Override
    protected void initializePresenter() {

    }
}
