package com.valderix.network.profile;

import android.content.Intent;
import android.os.Bundle;

import com.valderix.network.BasePresenter;
import com.valderix.network.BaseView;
import com.valderix.network.data.response.profileDetail.BaseProfileMoreDetailModel;

import java.util.List;

public class ProfileMoreDetail {

    /**
     * Presenter for ProfileMoreDetail. onActivityResult receives the request code and the returned
     * Intent, but no result code.
     */
    public interface Presenter extends BasePresenter<ProfileMoreDetail.View> {
        void start(Bundle bundle);
        void editTapped(int index);
        void onActivityResult(int requestCode, Intent data);

        void onItemClick(BaseProfileMoreDetailModel profileMoreDetailModel, Object callableObject);
    }

    /**
     * Screen side of ProfileMoreDetail. setDoctorData receives the list together with the isUserDoctor
     * flag.
     */
    public interface View extends BaseView<ProfileMoreDetail.Presenter> {
        void moveToNextScreenForResult(Intent intent, int requestCode);
        void moveToNextScreen(Intent intent, boolean shouldFinish);
        void setDoctorData(List<BaseProfileMoreDetailModel> doctorItemModelList, boolean isUserDoctor);
    }
}
