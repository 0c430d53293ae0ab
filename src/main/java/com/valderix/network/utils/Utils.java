/*
 * Groups static helpers for feed and sharing screens: colouring poll answer bars from a colour
 * list, sharing text to a messaging app found by its label, opening a share chooser with an
 * optional image, and looking up a membership level by type in the app's stored config.
 * shareAppViaWhatsApp hands over to openShareIntent when no matching app is found.
 */
package com.valderix.network.utils;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.content.PermissionChecker;
import android.text.TextUtils;

import com.valderix.im4a.CallBack.ImRegister;
import com.valderix.im4a.object.GetMembershipConfigResponse;
import com.valderix.network.data.response.newFeed.PollIfoBean;
import com.valderix.network.data.response.newFeed.PollModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class Utils {
    /**
     * Acts only on text polls (first option's media list present and empty) with at most six
     * options and at least six colours; otherwise every colour is left as is.
     */
    public static void setPollColorAfterAnswer(PollModel pollModel, ArrayList<String> pollColorConfig) {
        if (pollModel != null && pollModel.pollIfoBean != null && pollModel.pollIfoBean.options != null && !pollModel.pollIfoBean.options.isEmpty() ) {
            if (pollModel.pollIfoBean.options.size() <= 6 && pollColorConfig != null && pollColorConfig.size() >= 6) {
                if(pollModel.pollIfoBean.options.get(0).pollOptionMedia != null && pollModel.pollIfoBean.options.get(0).pollOptionMedia.isEmpty()) {
                    PollIfoBean option = pollModel.pollIfoBean;
                    ArrayList<Integer> voteCountList = new ArrayList<>();
                    for (PollIfoBean.OptionsBean optionsBean : option.options) {
                        voteCountList.add(optionsBean.voteCount);
                    }
                    Collections.sort(voteCountList);
                    // Each matching option takes the colour at its own index i, so the sorted
                    // order only changes the order of assignment. With votes [5, 2], sorting gives
                    // [2, 5]; pass 0 gives option 1 colour 1, and pass 1 gives option 0 colour 0.
                    // Options with equal counts are set once per duplicate, always to the same
                    // colour.
                    for (int j = 0; j < voteCountList.size(); j++) {
                        for (int i = 0; i < option.options.size(); i++) {
                            PollIfoBean.OptionsBean optionsBean = option.options.get(i);
                            if (optionsBean.voteCount == voteCountList.get(j)) {
                                optionsBean.barColor = pollColorConfig.get(i);
                            }
                        }
                    }
                }
            }
        }
    }

    public static void shareAppViaWhatsApp(Context context,String tittle, String description ,boolean isSend) {
            Intent whatsappIntent = new Intent(Intent.ACTION_SEND);
            whatsappIntent.putExtra(Intent.EXTRA_TEXT, "");
            whatsappIntent.setType("image/*");
            whatsappIntent.putExtra(Intent.EXTRA_SUBJECT, "");
            final PackageManager packageManager = context.getPackageManager();
            // Lists the activities that accept an image share and keeps the last one whose label
            // equals the checked name, ignoring case, and whose class name lacks DMActivity.
            final List<ResolveInfo> activityList = packageManager.queryIntentActivities(whatsappIntent, 0);
            ResolveInfo tempResInfo = null;
            for (int i = 0; i < activityList.size(); i++) {
                final ResolveInfo app1 = activityList.get(i);
                String applicationName = String.valueOf(app1.activityInfo.loadLabel(context.getPackageManager()));
                if (applicationName.equalsIgnoreCase("Whatsapp") && !app1.activityInfo.name.contains("DMActivity")) {
                    tempResInfo = activityList.get(i);
                }
            }

            // The explicit intent targets that activity with plain text; the later empty
            // EXTRA_SUBJECT replaces the title, so only the description is sent as text.
            if (tempResInfo != null) {
                Intent i = new Intent();
                if (isSend)
                    whatsappIntent.setAction(Intent.ACTION_SEND);
                i.putExtra(Intent.EXTRA_SUBJECT, tittle);
                i.putExtra(Intent.EXTRA_TEXT, description);
                i.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                i.setClassName(tempResInfo.activityInfo.applicationInfo.packageName, tempResInfo.activityInfo.name);
                i.putExtra(Intent.EXTRA_SUBJECT, "");
                i.setType("text/plain");
                context.startActivity(i);
            } else {
                // Without a match, the description goes to the general chooser, with the title
                // used as the chooser title and no subject.
                Utils.openShareIntent(context,description,null,tittle,null);
            }
    }

    public static void openShareIntent(Context mContext, String message, String subject,String title, Bitmap bitmap) {
        try {
            Intent sharingIntent = new Intent(Intent.ACTION_SEND);

            // An image is attached only when a bitmap is given and storage write permission is
            // granted; otherwise the share is plain text.
            if (bitmap == null || PermissionChecker.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                sharingIntent.setType("text/plain");
            } else {
                // insertImage stores the bitmap in the shared media store and returns its content
                // URI as a string; if it returns null, Uri.parse throws and the catch below drops
                // the share.
                String path = MediaStore.Images.Media.insertImage(mContext.getContentResolver(), bitmap, "Image Description", null);
                Uri screenshotUri = Uri.parse(path);
                sharingIntent.putExtra(Intent.EXTRA_STREAM, screenshotUri);
                sharingIntent.setType("image/*");
            }
            sharingIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
            sharingIntent.putExtra(Intent.EXTRA_TEXT, message);
            mContext.startActivity(Intent.createChooser(sharingIntent, title));
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    /**
     * Returns the first level whose type matches, ignoring case, or null for an empty type, an
     * absent or empty config list, or no match.
     */
    public static GetMembershipConfigResponse.ConfigBean.LevelsBean getMembershipConfigByType(String type) {
        if (!TextUtils.isEmpty(type)) {
            GetMembershipConfigResponse getMembershipConfigResponse = ImRegister.getAppInstance().getMembershipConfig();
            if (getMembershipConfigResponse != null && getMembershipConfigResponse.config != null && getMembershipConfigResponse.config.config != null  && !getMembershipConfigResponse.config.config.isEmpty() ) {
                for (GetMembershipConfigResponse.ConfigBean.LevelsBean levels : getMembershipConfigResponse.config.config) {
                    if (levels.type.equalsIgnoreCase(type)) {
                        return levels;
                    }
                }
            }
        }
        return null;
    }
}
