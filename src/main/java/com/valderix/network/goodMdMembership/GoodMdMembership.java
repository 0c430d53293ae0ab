/*
 * Defines the contract between the membership screen and its presenter: the presenter loads data
 * in start(), pushes row models to the view and can ask it to open other screens.
 */
package com.valderix.network.goodMdMembership;

import android.content.Intent;

import com.valderix.network.BasePresenter;
import com.valderix.network.BaseView;
import com.valderix.network.data.response.goodMdMembership.BaseGoodMdMembershipModel;

import java.util.ArrayList;

public class GoodMdMembership {

	public interface View extends BaseView<Presenter> {
		void addItems(ArrayList<BaseGoodMdMembershipModel> models, boolean clearOld);

		void moveToNextScreen(Intent intent, boolean shouldFinish);
	}

	public interface Presenter extends BasePresenter<View> {
		void start();
	}

}
