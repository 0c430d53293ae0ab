/*
 * Shows a video message in a chat row with its duration, and opens the first media entry in a
 * video app on tap. The duration comes from the first media entry, else from the local file
 * through AudioUtils, else "00:00", so every bind overwrites the label left by a reused row.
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
import android.widget.TextView;

import com.valderix.im4a.R;
import com.valderix.im4a.object.MediaSRO;
import com.valderix.im4a.object.PrivateMessage;
import com.valderix.im4a.utils.AudioUtils;
import com.valderix.im4a.utils.RavenUtils;

import java.util.List;

public class ChatVideoViewHolder extends BaseChatViewHolder {
    private Context mContext;
    private ImageView imgVw_videoThumb;
    private TextView tvAudioLength;

    public ChatVideoViewHolder(final View itemView, Context context,boolean isFromPatient) {
        super(context, itemView,isFromPatient);
        this.mContext = context;
        final ViewStub contentHolderStub = (ViewStub) itemView.findViewById(R.id.layout_stub);
        contentHolderStub.setLayoutResource(R.layout.layout_chat_video_message);
        txtVw_date = (TextView) itemView.findViewById(R.id.txtVw_date);
        inflatedContentView = contentHolderStub.inflate();
        imgVw_videoThumb = (ImageView) itemView.findViewById(R.id.imgVw_videoThumb);
        tvAudioLength = (TextView) itemView.findViewById(R.id.tv_videoDuration);
        tvMessageSentTime = (TextView) itemView.findViewById(R.id.tv_chat_message_sent_time);
        ivThanks = (ImageView) itemView.findViewById(R.id.iv_thanks_doctor);
        ivMessageSentState = (ImageView) itemView.findViewById(R.id.iv_message_send_state);

    }

    @Override
    public void loadDataIntoUI(final PrivateMessage privateMessage, boolean showDate) {
        super.loadDataIntoUI(privateMessage, showDate);
        final List<MediaSRO> videoMediaSet = privateMessage.mediaSROs;
        if (videoMediaSet != null && videoMediaSet.size() > 0) {
            // The entry's duration goes to RavenUtils as seconds to build mm:ss; zero or less
            // shows "00:00".
            long duration = videoMediaSet.get(0).getDuration();
            if (duration > 0) {
                tvAudioLength.setText(RavenUtils.getMMSSDUrationFormatFromSeconds(duration));
            } else {
                tvAudioLength.setText("00:00");
            }
        } else if (privateMessage.mediaPath != null) {
            tvAudioLength.setText(String.valueOf(AudioUtils.getAudioTime(privateMessage.mediaPath)));
        } else {
            tvAudioLength.setText("00:00");
        }

        imgVw_videoThumb.setOnClickListener((viewList) -> {
            if (videoMediaSet != null && videoMediaSet.size() > 0) {
                final MediaSRO messageMediaDTO = videoMediaSet.get(0);
                final String videoPath = messageMediaDTO.getMediaPath();
                Log.d("VideoPath", videoPath);
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setDataAndType(Uri.parse(videoPath), "video/*");
                try {
                    mContext.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Log.w("VideoPath", "No activity available to play video", e);
                }
            }
        });
    }
}
