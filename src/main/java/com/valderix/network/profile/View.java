package com.valderix.network.profile;

import android.content.Intent;

import com.valderix.network.BaseView;
import com.valderix.network.data.response.profileDetail.BaseProfileMoreDetailModel;

import java.util.List;

/**
 * Screen side of ProfileMoreDetail. setDoctorData receives the list together with the isUserDoctor
 * flag.
 */
public interface View extends BaseView<ProfileMoreDetail.Presenter> {
    void moveToNextScreenForResult(Intent intent, int requestCode);
    void setDoctorData(List<BaseProfileMoreDetailModel> doctorItemModelList, boolean isUserDoctor);
}
