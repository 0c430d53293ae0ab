/*
 * Contract between the tag-doctors screen and its presenter. The presenter is started with a
 * Bundle and searches by query text, and the view receives the resulting users through loadData.
 */
package com.valderix.network.composer;

import android.os.Bundle;

import com.valderix.network.BasePresenter;
import com.valderix.network.BaseView;
import com.valderix.network.data.response.Users;

import java.util.List;

public interface TagDoctors {

    interface Presenter extends BasePresenter<TagDoctors.View> {

        void start(Bundle bundle);

        void fetchDoctors(String query);

    }

    interface View extends BaseView<TagDoctors.Presenter> {

        void loadData(List<Users> usersList);

    }
}
