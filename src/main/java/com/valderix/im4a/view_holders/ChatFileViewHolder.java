/*
 * Shows a file attachment in a chat row as an icon chosen from the first media entry's type, and
 * opens that entry's path in another app on tap. It reuses the video message layout and hides that
 * layout's duration label.
 */
package com.valderix.im4a.view_holders;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valderix.im4a.R;
import com.valderix.im4a.object.MediaSRO;
import com.valderix.im4a.object.PrivateMessage;
import com.valderix.im4a.utils.RavenUtils;

import java.util.List;

public class ChatFileViewHolder extends BaseChatViewHolder {
    private Context mContext;
    private ImageView imgVw_videoThumb;
    private TextView tvAudioLength;

    public ChatFileViewHolder(final View itemView, Context context,boolean isFromPatient) {
        super(context, itemView,isFromPatient);
        mContext = context;
        final ViewStub contentHolderStub = (ViewStub) itemView.findViewById(R.id.layout_stub);
        contentHolderStub.setLayoutResource(R.layout.layout_chat_video_message);
        inflatedContentView = contentHolderStub.inflate();
        txtVw_date = (TextView) itemView.findViewById(R.id.txtVw_date);
        imgVw_videoThumb = (ImageView) itemView.findViewById(R.id.imgVw_videoThumb);
        tvAudioLength = (TextView) itemView.findViewById(R.id.tv_videoDuration);
        tvMessageSentTime = (TextView) itemView.findViewById(R.id.tv_chat_message_sent_time);
        ivThanks = (ImageView) itemView.findViewById(R.id.iv_thanks_doctor);
        ivMessageSentState = (ImageView) itemView.findViewById(R.id.iv_message_send_state);
    }

    @Override
    public void loadDataIntoUI(final PrivateMessage privateMessage, boolean showDate) {
        super.loadDataIntoUI(privateMessage, showDate);
        tvAudioLength.setVisibility(View.GONE);
        final List<MediaSRO> mediaSet = privateMessage.mediaSROs;
        String mediaType = "";
        if (mediaSet != null && mediaSet.size() > 0) {
            mediaType = mediaSet.get(0).getMediaType();
        }
        // The icon is 100dp square with 5dp padding above and below, converted to pixels for the
        // device, and new layout params are set on every bind. With no media entries,
        // RavenUtils.getFileTypeDrawable is passed an empty type string.
        int imageSize = (int) RavenUtils.convertDpToPixels(100, mContext);
        int imageTopBottomPadding = (int) RavenUtils.convertDpToPixels(5, mContext);
        RelativeLayout.LayoutParams parms = new RelativeLayout.LayoutParams(imageSize, imageSize);
        imgVw_videoThumb.setLayoutParams(parms);
        imgVw_videoThumb.setImageDrawable(mContext.getResources().getDrawable(RavenUtils.getFileTypeDrawable(mediaType)));
        imgVw_videoThumb.setPadding(0, imageTopBottomPadding, 0, imageTopBottomPadding);
        // The listener uses the media list captured at bind time. A null path does nothing. If no
        // app handles ACTION_VIEW for the URI, the exception is caught and logged, and the tap has
        // no effect.
        imgVw_videoThumb.setOnClickListener(v -> {
            if (mediaSet != null && mediaSet.size() > 0) {
                MediaSRO messageMediaDTO = mediaSet.get(0);
                String mediaPath = messageMediaDTO.getMediaPath();
                if (mediaPath == null) {
                    return;
                }
                Log.d("VideoPath", mediaPath);
                final Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(mediaPath));
                try {
                    mContext.startActivity(browserIntent);
                } catch (ActivityNotFoundException e) {
                    Log.w("VideoPath", "No activity to view " + mediaPath, e);
                }
            }
        });
    }


}
