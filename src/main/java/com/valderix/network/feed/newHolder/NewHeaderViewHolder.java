/*
 * Shows a header item, tagged CREATE_POST, filled from a NewFeedComposerModel. The constructor
 * sends every item click to the listener with the holder's position, and loadDataIntoUi sets the
 * avatar and the header text.
 */
package com.valderix.network.feed.newHolder;

import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.valderix.im4a.CallBack.MyClickListener;
import com.valderix.im4a.utils.RavenUtils;
import com.valderix.im4a.widget.AvatarView;
import com.valderix.im4a.widget.CustomFontTextView;
import com.valderix.network.data.response.newFeed.NewBaseFeedModel;
import com.valderix.network.data.response.newFeed.NewFeedComposerModel;

public class NewHeaderViewHolder extends NewBaseFeedHolder {
    AvatarView imgVwAvatar;
    CustomFontTextView txtVw_title;
    ConstraintLayout clParent;
    CustomFontTextView txtVwPoll;
    ImageView imgPollIcon;

    private boolean isProfileDetailScreen;

    public NewHeaderViewHolder(View itemView, MyClickListener myClickListener, boolean isProfileDetailScreen) {
        super(itemView);

        this.isProfileDetailScreen = isProfileDetailScreen;
        itemView.setOnClickListener(v -> {
            // The position is read when the click happens, not when the holder was bound, so it
            // reflects the item's current place in the adapter.
            final int position = getAdapterPosition();
            myClickListener.onItemClick(position, v);
        });
    }


    @Override
    public void loadDataIntoUi(NewBaseFeedModel baseFeedModel, boolean staticFeed) {
        // The cast throws if the model passed in is any other feed type.
        NewFeedComposerModel newFeedModle = (NewFeedComposerModel) baseFeedModel;
        if (!isProfileDetailScreen) {
            ConstraintLayout.LayoutParams rbParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
            // Margins are in pixels: off the profile detail screen the parent gets full width and
            // a 20 px top gap.
            rbParams.setMargins(0, 20, 0, 0);
            clParent.setLayoutParams(rbParams);
        }
        itemView.setTag("CREATE_POST");
        imgVwAvatar.setInitialsAndBackGround(newFeedModle.initials, RavenUtils.getColorForName(imgVwAvatar.getContext(), newFeedModle.initials));
        // Without a URL the avatar keeps the initials and name-based colour set above.
        if (!TextUtils.isEmpty(newFeedModle.picURL)) {
            imgVwAvatar.loadImageFromUrl(newFeedModle.picURL);
        }
        txtVw_title.setText(newFeedModle.headerText);
    }


}
