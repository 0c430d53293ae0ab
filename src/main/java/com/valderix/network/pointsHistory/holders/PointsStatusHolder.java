/*
 * Shows the membership status row: total points, the current level's name and, unless there is no
 * next level, the next level's name, the points still needed and a progress bar. Both levels are
 * looked up through Utils.getMembershipConfigByType, using summary.type for the current level and
 * summary.nextType for the next one. Rendering stops early and leaves the views untouched when the
 * model, its membership or its summary is null. When the current level is not found, only the
 * total points are set.
 */
package com.valderix.network.pointsHistory.holders;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.valderix.im4a.object.GetMembershipConfigResponse;
import com.valderix.im4a.object.GetUserMembershipSumaryResponse;
import com.valderix.im4a.widget.CustomFontTextView;
import com.valderix.network.R;
import com.valderix.network.data.response.pointsHistory.BasePointsHistoryModel;
import com.valderix.network.data.response.pointsHistory.PointsStatusModel;
import com.valderix.network.utils.Utils;

public class PointsStatusHolder extends BasePointsHistoryHolder {
    @BindView(R.id.txt_current_points)
    CustomFontTextView txtCurrentPoints;
    @BindView(R.id.progress_membership)
    ProgressBar progressMembership;
    @BindView(R.id.txt_current_membership)
    CustomFontTextView txtCurrentMembership;
    @BindView(R.id.txt_next_membership)
    CustomFontTextView txtNextMembership;
    @BindView(R.id.txt_points_needed)
    CustomFontTextView txtPointsNeeded;

    public PointsStatusHolder(View itemView) {
        super(itemView);
    }

    public static int getMainLayout() {
        return R.layout.row_points_status;
    }

    @Override
    public void loadDataIntoUi(BasePointsHistoryModel pointsHistoryModel) {
        if (pointsHistoryModel == null) {
            return;
        }
        PointsStatusModel model = (PointsStatusModel) pointsHistoryModel;
        if (model.userMembership == null) {
            return;
        }
        GetUserMembershipSumaryResponse userMembershipSumaryResponse = model.userMembership;
        if (userMembershipSumaryResponse != null) {
            GetUserMembershipSumaryResponse.SummaryBean summary = userMembershipSumaryResponse.summary;
            if (summary != null) {
                txtCurrentPoints.setText(String.valueOf(summary.totalPoints));
                // A type with no matching config yields null here, and that null chooses the
                // branch below.
                GetMembershipConfigResponse.ConfigBean.LevelsBean currentLevel = Utils.getMembershipConfigByType(userMembershipSumaryResponse.summary.type);
                GetMembershipConfigResponse.ConfigBean.LevelsBean nextMembershipLevel = Utils.getMembershipConfigByType(userMembershipSumaryResponse.summary.nextType);
                if (currentLevel != null) {
                    // In this branch only the current level name is set, and the needed text and
                    // the progress bar are hidden.
                    if (nextMembershipLevel == null) {
                        //this mean you have highest membership type
                        txtPointsNeeded.setVisibility(View.GONE);
                        progressMembership.setVisibility(View.GONE);
                        txtCurrentMembership.setText(currentLevel.name);
                    } else{
                        // Example: with 1200 total points, the current level at 1000 and the next
                        // level at 2000, this gives 800 points needed.
                        int pointsNeededForNextMemberShip = nextMembershipLevel.points - userMembershipSumaryResponse.summary.totalPoints;
                        txtPointsNeeded.setText(String.valueOf(pointsNeededForNextMemberShip) + " points remaining to upgrade to " + nextMembershipLevel.name);
                        int currentPointOfPropertyLevel = userMembershipSumaryResponse.summary.totalPoints - currentLevel.points;
                        // Progress is the part of the gap between the two level thresholds already
                        // covered, as a percentage with integer division: (1200 - 1000) * 100 /
                        // (2000 - 1000) = 20.
                        int property = (currentPointOfPropertyLevel * 100) / (nextMembershipLevel.points - currentLevel.points);
                        progressMembership.setProgress(property);
                        txtCurrentMembership.setText(currentLevel.name);
                        txtNextMembership.setText(nextMembershipLevel.name);
                    }
                }
            }
        }
    }
}
