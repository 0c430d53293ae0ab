/*
 * Shows up to three share-app icons plus a fixed "more" icon in a tip-detail row, and forwards
 * taps on them to a ShareWidgetListener. loadDataIntoUi hides the three app icons, then walks the
 * model's primaryResInfo list. It shows an icon again for each activity whose label matches one of
 * the checked names, using that activity's own icon. TipDetailShareHolder_ViewBinding attaches the
 * four click methods, and each one calls a single listener method.
 */
package com.valderix.view_holder;

import android.content.Context;
import android.content.pm.ResolveInfo;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.valderix.R;
import com.valderix.object.tipDetail.TipDetailShareModel;

public class TipDetailShareHolder extends RecyclerView.ViewHolder {

    ImageView imageVwOne;
    ImageView imageVwTwo;
    ImageView imageVwThree;
    ImageView imageVwMore;

    private final Context context;
    /**
     * May be null, in which case every click method checks it and does nothing.
     */
    private final ShareWidgetListener shareWidgetListner;

    public TipDetailShareHolder(View itemView, Context context,ShareWidgetListener shareWidgetListener) {
        super(itemView);
        this.context = context;
        this.shareWidgetListner = shareWidgetListener;
        ButterKnife.bind(this, itemView);

    }

    /**
     * Layout resource for this row; it must contain every id that TipDetailShareHolder_ViewBinding
     * looks up.
     */
    public static int getMainLayout() {
        return R.layout.layout_tip_detail_share;
    }

    /* This method loads the data in to Viewholder Items */
    public void loadDataIntoUi(TipDetailShareModel tipDetailShareModel) {

        // Reset first because holders are recycled, and an icon shown for an earlier model would
        // otherwise stay visible; imageVwMore is never hidden.
        imageVwOne.setVisibility(View.GONE);
        imageVwTwo.setVisibility(View.GONE);
        imageVwThree.setVisibility(View.GONE);

        for (ResolveInfo info : tipDetailShareModel.primaryResInfo) {
            // Labels are compared case-insensitively against fixed names, and the third icon
            // accepts either of two names. An activity matching none of them is skipped, and if
            // two activities match the same name, the later one's icon wins.
            String appName = String.valueOf(info.activityInfo.loadLabel(context.getPackageManager()));
            if(appName.equalsIgnoreCase("Whatsapp")){
                imageVwOne.setVisibility(View.VISIBLE);
                imageVwOne.setImageDrawable((info.activityInfo.loadIcon(context.getPackageManager())));
            }
            else if(appName.equalsIgnoreCase("Facebook")){
                imageVwTwo.setVisibility(View.VISIBLE);
                imageVwTwo.setImageDrawable(info.activityInfo.loadIcon(context.getPackageManager()));
            }
            else if(appName.equalsIgnoreCase("Tweet") || appName.equalsIgnoreCase("Twitter")){
                imageVwThree.setVisibility(View.VISIBLE);
                imageVwThree.setImageDrawable(info.activityInfo.loadIcon(context.getPackageManager()));
            }
        }
    }

    public void onImageVwOneClicked() {
        if(shareWidgetListner != null){
            shareWidgetListner.shareOnWhatsApp();
        }
    }

    public void onImageVwTwoClicked() {
        if(shareWidgetListner != null){
            shareWidgetListner.shareOnFacebook();
        }
    }

    public void onImageVwThreeClicked() {
        if(shareWidgetListner != null){
            shareWidgetListner.shareOnTwitter();
        }
    }

    public void onImageVwMoreClicked() {
        if(shareWidgetListner != null){
            shareWidgetListner.moreOptionTapped();
        }
    }

    public interface ShareWidgetListener{
        void shareOnWhatsApp();
        void shareOnFacebook();
        void shareOnTwitter();
        void moreOptionTapped();
    }
}
