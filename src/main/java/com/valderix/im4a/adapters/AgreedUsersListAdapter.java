/*
 * An ArrayAdapter over Users. getView inflates and binds a row only when no recycled view is
 * given, and it keeps the bound views in a ViewHolder stored as the row's tag. It then fills the
 * name, the speciality through MinDoctorProfileSRO, an initial with a colour taken from that
 * initial, and the picture when a URL is present.
 */
package com.valderix.im4a.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import butterknife.ButterKnife;

import com.valderix.im4a.R;
import com.valderix.im4a.object.MinDoctorProfileSRO;
import com.valderix.im4a.utils.RavenUtils;
import com.valderix.im4a.widget.AvatarView;
import com.valderix.im4a.widget.CustomFontTextView;
import com.valderix.network.data.response.Users;

import java.util.List;

/**
 * Lists the doctors who agreed with an answer: picture, name and speciality.
 */
public class AgreedUsersListAdapter extends ArrayAdapter<Users> {

    public AgreedUsersListAdapter(Context context, List<Users> users) {
        // The resource id 0 is never used for inflating, because getView inflates row_agreed_user
        // itself.
        super(context, 0, users);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled rows already carry their ViewHolder tag, so binding runs once per inflated row.
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.row_agreed_user, parent, false);
            convertView.setTag(new ViewHolder(convertView));
        }
        ViewHolder holder = (ViewHolder) convertView.getTag();
        Users user = getItem(position);
        holder.tvDoctorNameListItem.setText(user.displayName);
        MinDoctorProfileSRO.setDoctorSpecialityText(holder.tvDoctorSpecialityListItem, user.title);
        // The avatar shows the first character of the name, and its colour comes from that same
        // character, so a name starting with "A" shows "A" on the colour RavenUtils picks for "A".
        if (!TextUtils.isEmpty(user.displayName)) {
            String initial = user.displayName.substring(0, 1);
            holder.imageVwProfilePic.setInitialsAndBackGround(initial, RavenUtils.getColorForName(getContext(), initial));
        }
        // When a picture URL is present it is loaded into the same avatar that shows the initial.
        if (!TextUtils.isEmpty(user.profilePicUrl)) {
            holder.imageVwProfilePic.loadImageFromUrl(user.profilePicUrl);
        }
        return convertView;
    }

    /**
     * Fields are package-visible so the generated binding can assign them and clear them on unbind.
     */
    static class ViewHolder {

        AvatarView imageVwProfilePic;
        CustomFontTextView tvDoctorNameListItem;
        CustomFontTextView tvDoctorSpecialityListItem;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
