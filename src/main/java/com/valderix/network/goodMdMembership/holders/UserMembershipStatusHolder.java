/*
 * Status row for the app's user: loadDataIntoUi shows the doctor's name and photo from ImRegister,
 * then, when a summary exists, the recent points, the current level's icon, name, total points and
 * color, and a progress bar toward the next level. Levels are looked up by type through
 * Utils.getMembershipConfigByType, and taps on view more go to a MembershipPointsInfoListener
 * supplied by the creator.
 */
package com.valderix.network.goodMdMembership.holders;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.OnClick;

import com.valderix.im4a.CallBack.ImRegister;
import com.valderix.im4a.object.GetMembershipConfigResponse;
import com.valderix.im4a.utils.RavenUtils;
import com.valderix.im4a.widget.AvatarView;
import com.valderix.im4a.widget.CustomFontTextView;
import com.valderix.network.R;
import com.valderix.network.data.response.goodMdMembership.BaseGoodMdMembershipModel;
import com.valderix.network.data.response.goodMdMembership.UserMembershipStatusModel;
import com.valderix.network.utils.Utils;

public class UserMembershipStatusHolder extends BaseGoodMdMembershipHolder {


    @BindView(R.id.txtVw_upgrade_text)
    CustomFontTextView txtUpgradeText;

    @BindView(R.id.txtVw_membership_point)
    CustomFontTextView txtMembershipPoint;

    @BindView(R.id.txtVw_membership_level)
    CustomFontTextView txtMembershipLevel;

    @BindView(R.id.image_membership)
    ImageView imageMembership;

    @BindView(R.id.progress_membership)
    ProgressBar progressMembership;

    @BindView(R.id.txtVw_point_earned)
    CustomFontTextView txtPointEarned;

    @BindView(R.id.txtVw_point_history_text)
    CustomFontTextView txtPointHistoryText;

    @BindView(R.id.txtVw_doctor_name)
    CustomFontTextView txtDoctorName;

    @BindView(R.id.txtVw_view_more)
    CustomFontTextView txtViewMore;

    @BindView(R.id.imageVw_doctor_profile_pic)
    AvatarView imgDoctorProfilePic;

    @BindView(R.id.layout_root)
    LinearLayout layoutRoot;

    private Context context;
    /**
     * May be null; clicks are then ignored.
     */
    private MembershipPointsInfoListener listener;

    public UserMembershipStatusHolder(View itemView, Context context, MembershipPointsInfoListener listener) {
        super(itemView);
        this.context = context;
        this.listener = listener;
    }

    public static int getMainLayout() {
        return R.layout.row_user_membership_status;
    }

    @Override
    public void loadDataIntoUi(BaseGoodMdMembershipModel membershipModel) {

        UserMembershipStatusModel model = (UserMembershipStatusModel) membershipModel;

        if (model != null) {
            // Name and photo come from the app instance and are shown for any non-null model, even
            // without a summary.
            txtDoctorName.setText(ImRegister.getAppInstance().getFormattedFullName());
            RavenUtils.loadImageThroughPicasso(context, ImRegister.getAppInstance().getDoctorProfilePic(),
                    imgDoctorProfilePic, R.drawable.ic_loading_healthfeed);
            if (model.userMembership != null && model.userMembership.summary != null) {
                txtPointHistoryText.setText(model.userMembership.summary.recentPointsTitle);
                txtPointEarned.setText(String.valueOf(model.userMembership.summary.recentPoints));

                GetMembershipConfigResponse.ConfigBean.LevelsBean currentLevel = Utils.getMembershipConfigByType(model.userMembership
                        .summary.type);
                GetMembershipConfigResponse.ConfigBean.LevelsBean nextMembershipLevel = Utils.getMembershipConfigByType(model
                        .userMembership.summary.nextType);
                // Without a current level config only name, photo and recent points are set; a
                // level config with a null or malformed color makes Color.parseColor throw.
                if (currentLevel != null) {
                    RavenUtils.loadImageThroughPicasso(context, currentLevel.icon, imageMembership, R.drawable.ic_user_avatar);
                    layoutRoot.setBackgroundColor(Color.parseColor(currentLevel.color));

                    txtMembershipLevel.setText(model.userMembership.summary.name);
                    txtMembershipPoint.setText(String.valueOf(model.userMembership.summary.totalPoints));
                    txtMembershipLevel.setTextColor(Color.parseColor(currentLevel.color));
                    txtMembershipPoint.setTextColor(Color.parseColor(currentLevel.color));

                    if (nextMembershipLevel != null) {
                        // Worked example: current level at 500 points, next at 1000, total 750
                        // gives 250 points remaining and progress (750 - 500) * 100 / 500 = 50.
                        // Multiplying before dividing keeps integer division from truncating to 0;
                        // the two level thresholds must differ because their difference is the
                        // divisor.
                        int pointsNeededForNextMemberShip = nextMembershipLevel.points - model.userMembership.summary.totalPoints;
                        txtUpgradeText.setText(pointsNeededForNextMemberShip + " points remaining to upgrade to " + nextMembershipLevel.name);
                        int progressVal = (model.userMembership.summary.totalPoints - currentLevel.points) * 100 / (nextMembershipLevel.points - currentLevel.points);
                        // ProgressBar clamps values to the range 0 to its max, so a total above
                        // the next threshold shows a full bar.
                        progressMembership.setProgress(progressVal);
                    } else {
                        // With no next level config found there is nothing to count toward;
                        // INVISIBLE keeps the views' space so the layout does not shift.
                        txtUpgradeText.setVisibility(View.INVISIBLE);
                        progressMembership.setVisibility(View.INVISIBLE);
                    }
                }
            }
        }
    }

    /**
     * ButterKnife routes taps on txtVw_view_more here.
     */
    @OnClick(R.id.txtVw_view_more)
    public void onViewClicked() {

        if (listener != null) {
            listener.onViewMoreHistoryClicked();
        }

    }

    /**
     * Callback the creator passes in to react to view more taps.
     */
    public interface MembershipPointsInfoListener {
        void onViewMoreHistoryClicked();
    }
}
