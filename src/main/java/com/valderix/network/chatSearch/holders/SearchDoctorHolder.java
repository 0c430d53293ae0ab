/*
 * Shows one doctor row: name, title, avatar, and an invite button. Tapping the row passes its
 * model to the listener. Tapping invite opens a confirmation dialog, and on confirm the button is
 * swapped for a done animation. The holder needs a Context for image loading, drawables and the
 * dialog. Its view fields are filled by the generated binding before loadDataIntoUi runs.
 */
package com.valderix.network.chatSearch.holders;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import com.airbnb.lottie.LottieAnimationView;
import com.valderix.im4a.R;
import com.valderix.im4a.utils.RavenUtils;
import com.valderix.im4a.widget.AvatarView;
import com.valderix.im4a.widget.CustomFontTextView;
import com.valderix.network.chatSearch.interfaces.SearchDoctorClickListener;
import com.valderix.network.data.response.chatSearch.ChatSearchDoctorModel;
import com.valderix.network.data.response.chatSearch.GoodMdChatSearchModel;

public class SearchDoctorHolder extends BaseChatSearchHolder {

    AvatarView imageViewPerson;
    CustomFontTextView txtVwName;
    CustomFontTextView txtVwSpeciality;
    CustomFontTextView txtVwInvite;
    LottieAnimationView lottieViewDone;

    private SearchDoctorClickListener searchDoctorClickListener;

    private Context context;


    public SearchDoctorHolder(View itemView, SearchDoctorClickListener searchDoctorClickListener, Context context) {
        super(itemView);
        this.searchDoctorClickListener = searchDoctorClickListener;
        this.context = context;
    }

    @Override
    public void loadDataIntoUi(GoodMdChatSearchModel goodMdChatSearchModel) {
        // The cast assumes only doctor models reach this holder type.
        final ChatSearchDoctorModel chatSearchDoctorModel = (ChatSearchDoctorModel) goodMdChatSearchModel;

        if (chatSearchDoctorModel != null && chatSearchDoctorModel.usersBean != null) {

            if (chatSearchDoctorModel.usersBean.displayName != null && !chatSearchDoctorModel.usersBean.displayName.isEmpty()) {
                txtVwName.setVisibility(View.VISIBLE);
                txtVwName.setText(chatSearchDoctorModel.usersBean.displayName);
            } else {
                txtVwName.setVisibility(View.GONE);
            }

            // With no picture URL, the default avatar is set directly. This is needed because a
            // recycled holder may still show the previous doctor's image.
            if (chatSearchDoctorModel.usersBean.profilePicUrl != null && !chatSearchDoctorModel.usersBean.profilePicUrl.isEmpty()) {
                RavenUtils.loadImageThroughPicasso(context, chatSearchDoctorModel.usersBean.profilePicUrl, imageViewPerson, R.drawable.ic_user_avatar);
            } else {
                imageViewPerson.setImageDrawable(context.getResources().getDrawable(com.valderix.network.R.drawable.ic_user_avatar));
            }

            if (chatSearchDoctorModel.usersBean.title != null && !chatSearchDoctorModel.usersBean.title.isEmpty()) {
                txtVwSpeciality.setVisibility(View.VISIBLE);
                txtVwSpeciality.setText(chatSearchDoctorModel.usersBean.title);
            } else {
                txtVwSpeciality.setVisibility(View.GONE);
            }
            // The invite button appears only for a doctor with a contact id who is not yet
            // invited. The animation is hidden on every bind so a recycled row does not keep it.
            // The tag carries the contact id to onViewClicked.
            if (chatSearchDoctorModel.usersBean.isInviteDone || chatSearchDoctorModel.usersBean.contactId == null) {
                txtVwInvite.setVisibility(View.GONE);
                lottieViewDone.setVisibility(View.GONE);
            } else {
                lottieViewDone.setVisibility(View.GONE);
                txtVwInvite.setVisibility(View.VISIBLE);
                txtVwInvite.setTag(chatSearchDoctorModel.usersBean.contactId);
            }

            // The listener is set again on each bind so that it captures the model now shown.
            itemView.setOnClickListener(v -> SearchDoctorHolder.this.searchDoctorClickListener.onSearchChatItemClick(chatSearchDoctorModel));
        }
    }

    /**
     * Invoked by the binding for taps on the invite view. The dialog cannot be dismissed by
     * tapping outside it. On confirm, the contact id is read from the tag and sent with the
     * adapter position. Only the views change here; usersBean.isInviteDone is left untouched.
     */
    public void onViewClicked(final View view) {
        if (searchDoctorClickListener != null) {
            new AlertDialog.Builder(context).setMessage("Are you sure you want to Invite this doctor to GoodMD ?")
                    .setPositiveButton("Invite", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            if (view != null) {
                                Integer contactId = (Integer) view.getTag();
                                searchDoctorClickListener.onInviteDoctorClick(getAdapterPosition(), contactId);
                                lottieViewDone.setVisibility(View.VISIBLE);
                                txtVwInvite.setVisibility(View.GONE);
                                lottieViewDone.playAnimation();
                            }
                        }
                    }).setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            }).setCancelable(false).show();
        }
    }
}
