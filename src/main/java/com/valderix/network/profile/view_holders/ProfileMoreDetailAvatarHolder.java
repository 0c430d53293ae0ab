/*
 * Row holder that shows an avatar, a title and up to two lines of detail. It is used for two kinds
 * of data: profile avatar models and push notifications. Each loadDataIntoUi overload writes a tag
 * onto the item view. The click listener set in the constructor passes the adapter position and
 * that view on, so the receiver can read the tag of whichever model was bound last.
 */
package com.valderix.network.profile.view_holders;

import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.TextView;

import com.valderix.im4a.CallBack.MyClickListener;
import com.valderix.im4a.utils.FontCache;
import com.valderix.im4a.utils.RavenUtils;
import com.valderix.im4a.widget.AvatarView;
import com.valderix.im4a.widget.CustomFontTextView;
import com.valderix.network.R;
import com.valderix.network.data.response.BaseNotificationModel;
import com.valderix.network.data.response.NotificationsResponse;
import com.valderix.network.data.response.profileDetail.ProfileMoreDetailAvatarModel;
import com.valderix.network.utils.HtmlUtils;

public class ProfileMoreDetailAvatarHolder extends BaseProfileMoreDetailViewHolder {

    public AvatarView imageVwAvatar;

    public CustomFontTextView txtVwName;

    public CustomFontTextView txtVwDescription;

    public CustomFontTextView txtVwSubDescription;

    public ProfileMoreDetailAvatarHolder(View itemView, final MyClickListener myClickListener) {
        super(itemView);
        // getAdapterPosition is read at click time, not at construction, so a holder that has been
        // recycled reports its current row; a null listener makes the click do nothing.
        itemView.setOnClickListener(v -> {
            if (myClickListener != null)
                myClickListener.onItemClick(getAdapterPosition(), v);
        });
    }

    public static int getMainLayout() {
        return R.layout.row_profile_detail_avatar_view;
    }

    public void loadDataIntoUi (ProfileMoreDetailAvatarModel profileMoreDetailAvatarModel) {
        // The tag is the value a click listener can read back from the view it is handed.
        itemView.setTag(profileMoreDetailAvatarModel.tag);
        txtVwName.setText(profileMoreDetailAvatarModel.title);
        // Both branches set visibility because recycled holders keep the state of their previous
        // row. Without the GONE branch, a row with no description could show a stale one.
        if (profileMoreDetailAvatarModel.description != null && !TextUtils.isEmpty(profileMoreDetailAvatarModel.description)) {
            txtVwDescription.setText(profileMoreDetailAvatarModel.description);
            txtVwDescription.setVisibility(View.VISIBLE);
        }
        else {
            txtVwDescription.setVisibility(View.GONE);
        }
        if (profileMoreDetailAvatarModel.subDescription != null && !TextUtils.isEmpty(profileMoreDetailAvatarModel.subDescription)) {
            txtVwSubDescription.setText(profileMoreDetailAvatarModel.subDescription);
            txtVwSubDescription.setVisibility(View.VISIBLE);
        }
        else {
            txtVwSubDescription.setVisibility(View.GONE);
        }
        // title must be non-null and at least one character long, since substring(0, 1) throws on
        // an empty string. For "Maria" the initial and the colour key are both "M".
        imageVwAvatar.setInitialsAndBackGround(profileMoreDetailAvatarModel.title.substring(0, 1), RavenUtils.getColorForName(imageVwAvatar.getContext(), profileMoreDetailAvatarModel.title.substring(0, 1)));
        // Initials are set on every bind, and an image load is requested only when picUrl is
        // non-empty.
        if (!TextUtils.isEmpty(profileMoreDetailAvatarModel.picUrl))
            imageVwAvatar.loadImageFromUrl(profileMoreDetailAvatarModel.picUrl);
    }

    public void loadDataIntoUi (BaseNotificationModel baseNotificationModel) {
        // The cast holds only for PushNotifications; any other BaseNotificationModel subtype
        // throws ClassCastException here.
        NotificationsResponse.PushNotifications notification = (NotificationsResponse.PushNotifications) baseNotificationModel;
        // Read rows get the selector drawable and unread rows get a tinted colour. Both are set
        // each time, so a recycled row cannot keep the other state.
        if (notification.read) {
            itemView.setBackground(ContextCompat.getDrawable(itemView.getContext(), R.drawable.selector_white_rectangle));
        }
        else {
            itemView.setBackgroundColor(ContextCompat.getColor(itemView.getContext(), R.color.transparent_valderix_red_20));
        }
        txtVwName.setTypeface(FontCache.get("fonts/Roboto-Regular.ttf", txtVwName.getContext()));
        // Lifts the line limit so long notification text wraps fully. This overload changes the
        // typeface and line count, and the profile overload does not set them back.
        txtVwName.setMaxLines(Integer.MAX_VALUE);
        // The deep link becomes the tag a click listener reads from the clicked view.
        itemView.setTag(notification.deepLink);
        txtVwName.setText(HtmlUtils.parseHtml(txtVwName.getContext(), notification.richContent));
        // updated must be epoch milliseconds like currentTimeMillis. With minute resolution and
        // flags 0, an update 300000 ms ago reads as "5 minutes ago".
        String postedOn = DateUtils.getRelativeTimeSpanString(notification.updated, System.currentTimeMillis(), DateUtils.MINUTE_IN_MILLIS, 0).toString();
        txtVwDescription.setText(postedOn);
        // richContent must be non-empty, since its first character feeds both the initials and the
        // colour lookup; txtVwSubDescription is left as it was.
        imageVwAvatar.setInitialsAndBackGround(notification.richContent.substring(0, 1), RavenUtils.getColorForName(imageVwAvatar.getContext(),notification.richContent.substring(0, 1)));
        if (!TextUtils.isEmpty(notification.iconUrl))
            imageVwAvatar.loadImageFromUrl(notification.iconUrl);
    }
}
