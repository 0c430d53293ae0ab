/*
 * Builds the membership screen's rows from the user membership summary and membership config read
 * from ImRegister's app instance. It delivers them to the attached view in one addItems call that
 * replaces earlier rows. Rows come in a fixed order: the status row, the level guide heading and
 * levels, the benefits heading and table, then a heading and description pair per info entry. A
 * section whose source data is null or empty is left out. takeView must run before start for the
 * rows to reach the screen.
 */
package com.valderix.network.goodMdMembership;

import android.content.Context;

import com.valderix.im4a.CallBack.ImRegister;
import com.valderix.im4a.object.GetMembershipConfigResponse;
import com.valderix.im4a.object.GetUserMembershipSumaryResponse;
import com.valderix.network.data.response.goodMdMembership.BaseGoodMdMembershipModel;
import com.valderix.network.data.response.goodMdMembership.DescriptionModel;
import com.valderix.network.data.response.goodMdMembership.HeadingModel;
import com.valderix.network.data.response.goodMdMembership.MembershipBenefitsModel;
import com.valderix.network.data.response.goodMdMembership.MembershipLevelModel;
import com.valderix.network.data.response.goodMdMembership.UserMembershipStatusModel;
import com.valderix.network.goodMdMembership.holders.MembershipBenefitsHolder;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class GoodMdMembershipPresenter implements GoodMdMembership.Presenter {
	private GoodMdMembership.View view;
	private Context context;

	@Inject
	public GoodMdMembershipPresenter(Context context) {
		this.context = context;
	}

	@Override
	public void takeView(GoodMdMembership.View view) {
		this.view = view;
	}

	@Override
	public void dropView() {
		this.view = null;
	}

	@Override
	public void start() {
		// Sends the pageview event first, on every start.
		ImRegister.getAppInstance().sendLocalyticsEvent("GoodMD Membership Pageview", null);
		ArrayList<BaseGoodMdMembershipModel> models = new ArrayList<>();

		/*
		* User Summary
		* */
		GetUserMembershipSumaryResponse userMembershipSummary = ImRegister.getAppInstance().getUserMembershipSummary();
		// The status row needs both the response and its summary; if either is null, the row is
		// dropped.
		if (userMembershipSummary != null && userMembershipSummary.summary != null) {
			UserMembershipStatusModel model = new UserMembershipStatusModel();
			model.userMembership = userMembershipSummary;
			models.add(model);
		}

		/*
		* Memebership Config
		* */
		GetMembershipConfigResponse membershipConfig = ImRegister.getAppInstance().getMembershipConfig();
		if (membershipConfig != null && membershipConfig.config != null) {

			/*
			* Level Guide
			* */
			List<GetMembershipConfigResponse.ConfigBean.LevelsBean> levels = membershipConfig.config.levels;
			// The heading is added only together with a non-empty level list, so it never appears
			// without its levels.
			if (levels != null && !levels.isEmpty()) {
				HeadingModel headingModel = new HeadingModel();
				headingModel.heading = "Level Guide";

				MembershipLevelModel levelModel = new MembershipLevelModel();
				levelModel.levels = (ArrayList<GetMembershipConfigResponse.ConfigBean.LevelsBean>) membershipConfig.config.levels;

				models.add(headingModel);
				models.add(levelModel);
			}

			/*
			* Membership Benefits
			* */
			List<GetMembershipConfigResponse.ConfigBean.BenefitsBean> benefits = membershipConfig.config.benefits;
			if (benefits != null && !benefits.isEmpty()) {
				HeadingModel headingModel = new HeadingModel();
				headingModel.heading = "Membership Benefits";

				MembershipBenefitsModel levelModel = new MembershipBenefitsModel();
				ArrayList<MembershipBenefitsHolder.BenefitsModel> benefitsModels = new ArrayList<>();
				// The table is built only when config.config has entries, even though the outer
				// check was on benefits; otherwise neither the heading nor the table is added.
				List<GetMembershipConfigResponse.ConfigBean.LevelsBean> config = membershipConfig.config.config;
				if (config != null && !config.isEmpty()) {
					// Cells form four groups, each opened by a label cell: first the level names
					// with their colours, then one reward points, one redeem products and one
					// event tickets entry per benefit. With 3 levels and 3 benefits that is 1+3 +
					// 3×(1+3) = 16 cells.
					MembershipBenefitsHolder.BenefitsModel model = new MembershipBenefitsHolder.BenefitsModel();
					model.text = "Benefits";
					benefitsModels.add(model);

					for (GetMembershipConfigResponse.ConfigBean.LevelsBean levelsBean : membershipConfig.config.config) {
						model = new MembershipBenefitsHolder.BenefitsModel();
						model.text = levelsBean.name;
						// Only level cells carry a colour; label and benefit cells leave it unset.
						model.color = levelsBean.color;
						benefitsModels.add(model);
					}

					model = new MembershipBenefitsHolder.BenefitsModel();
					model.text = "Reward Points";
					benefitsModels.add(model);

					for (GetMembershipConfigResponse.ConfigBean.BenefitsBean benefitsBean : membershipConfig.config.benefits) {
						model = new MembershipBenefitsHolder.BenefitsModel();
						model.text = benefitsBean.rewardPoints;
						benefitsModels.add(model);
					}

					model = new MembershipBenefitsHolder.BenefitsModel();
					model.text = "Redeem Products";
					benefitsModels.add(model);

					for (GetMembershipConfigResponse.ConfigBean.BenefitsBean benefitsBean : membershipConfig.config.benefits) {
						model = new MembershipBenefitsHolder.BenefitsModel();
						model.text = benefitsBean.redeemProducts;
						benefitsModels.add(model);
					}

					model = new MembershipBenefitsHolder.BenefitsModel();
					model.text = "Event Tickets";
					benefitsModels.add(model);

					for (GetMembershipConfigResponse.ConfigBean.BenefitsBean benefitsBean : membershipConfig.config.benefits) {
						model = new MembershipBenefitsHolder.BenefitsModel();
						model.text = benefitsBean.eventTickets;
						benefitsModels.add(model);
					}

					// Appends to the model's existing benefits list rather than assigning a new
					// one.
					levelModel.benefits.addAll(benefitsModels);

					models.add(headingModel);
					models.add(levelModel);
				}
			}

			/*
			* Info
			* */
			if (membershipConfig.config.infos != null) {
				// Each info entry adds two rows, its title as a heading and a description carrying
				// both title and text; a null or empty infos list adds none.
				for (int i = 0; i < membershipConfig.config.infos.size(); i++) {
					GetMembershipConfigResponse.ConfigBean.InfosBean infosBean = membershipConfig.config.infos.get(i);
					HeadingModel headingModel = new HeadingModel();
					headingModel.heading = infosBean.title;

					DescriptionModel descriptionModel = new DescriptionModel();
					descriptionModel.description = infosBean.text;
					descriptionModel.tittle = infosBean.title;

					models.add(headingModel);
					models.add(descriptionModel);
				}
			}
		}

		// Rows are still built when no view is attached, but they are then dropped.
		if (view != null) {
			// true replaces the adapter's old rows; if every section was skipped, the list is
			// empty and the adapter ignores it, keeping the old rows.
			view.addItems(models, true);
		}
	}
}
