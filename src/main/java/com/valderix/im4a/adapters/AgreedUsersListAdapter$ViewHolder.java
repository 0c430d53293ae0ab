package com.valderix.im4a.adapters;

import com.valderix.im4a.widget.AvatarView;
import com.valderix.im4a.widget.CustomFontTextView;

/**
 * Fields are package-visible so the generated binding can assign them and clear them on unbind.
 */
abstract class ViewHolder {

    AvatarView imageVwProfilePic;
    CustomFontTextView tvDoctorNameListItem;
    CustomFontTextView tvDoctorSpecialityListItem;
}
