/*
 * Shows an image message in a chat row with Picasso, preferring a local file path and otherwise a
 * remote address from the first media entry, and opens an ImageDialog on tap. At bind time the
 * local file is also decoded into a Bitmap, which the tap handler shows directly. Without a
 * Bitmap, the dialog gets the first media entry's path instead. The message is stored as the image
 * view's tag, and the tap handler reads it back from there.
 */
package com.valderix.im4a.view_holders;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.valderix.im4a.R;
import com.valderix.im4a.View.ImageDialog;
import com.valderix.im4a.object.MediaSRO;
import com.valderix.im4a.object.PrivateMessage;
import com.valderix.im4a.utils.RavenUtils;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.io.File;
import java.util.List;

public class ChatImageViewHolder extends BaseChatViewHolder {

    private final Context context;
    private ProgressBar imageProgressBar;
    private ImageView ivMessageImageContent;


    public ChatImageViewHolder(View convertView, Context context, boolean isFromPatient) {
        super(context, convertView, isFromPatient);
        this.context = context;
        final ViewStub contentHolderStub = (ViewStub) convertView.findViewById(R.id.layout_stub);
        contentHolderStub.setLayoutResource(R.layout.layout_chat_image_cell);
        inflatedContentView = contentHolderStub.inflate();
        txtVw_date = (TextView) convertView.findViewById(R.id.txtVw_date);
        tvMessageSentTime = (TextView) convertView.findViewById(R.id.tv_chat_message_sent_time);
        ivThanks = (ImageView) convertView.findViewById(R.id.iv_thanks_doctor);
        ivMessageSentState = (ImageView) convertView.findViewById(R.id.iv_message_send_state);
        ivMessageImageContent = (ImageView) convertView.findViewById(R.id.iv_chat_image_cell);
        imageProgressBar = (ProgressBar) convertView.findViewById(R.id.progBar_chatImage);

    }

    @Override
    public void loadDataIntoUI(final PrivateMessage privateMessage, boolean showDate) {
        super.loadDataIntoUI(privateMessage, showDate);
        ivMessageImageContent.setTag(privateMessage);
        // Decoded on every bind, before any tap; null when the message has no local path.
        final Bitmap imageData = getChatImage(privateMessage);
        List<MediaSRO> mediaSet = privateMessage.mediaSROs;
        // Both branches ask Picasso for at most 300dp square with centerInside, which keeps the
        // aspect ratio. The same drawable serves as placeholder and error image.
        int threeHundredDP = (int) RavenUtils.convertDpToPixels(300, context);
        if (!TextUtils.isEmpty(privateMessage.mediaPath)) {
            RequestCreator creator = Picasso.with(context).load(new File(privateMessage.mediaPath));
            creator.resize(threeHundredDP, threeHundredDP);
            creator.centerInside();
            creator.error(R.drawable.ic_loading_healthfeed);
            creator.placeholder(R.drawable.ic_loading_healthfeed);
            creator.into(ivMessageImageContent);
        } else {
            if (mediaSet != null && mediaSet.size() > 0) {
                String mediaPath;
                try {
                    // rmp wins unless it is empty or the literal text "null" in any case. The
                    // chosen path is then passed through RavenUtils.getCustomImageUrl with the
                    // view's layout-param width and height. Any exception while building the
                    // request is printed, and no image is loaded.
                    if (!TextUtils.isEmpty(mediaSet.get(0).getRmp()) && !mediaSet.get(0).getRmp().equalsIgnoreCase("null")) {
                        mediaPath = mediaSet.get(0).getRmp();
                    } else {
                        mediaPath = mediaSet.get(0).getMediaPath();
                    }
                    mediaPath = RavenUtils.getCustomImageUrl(mediaPath, ivMessageImageContent.getLayoutParams().width, ivMessageImageContent.getLayoutParams().height);
                    RequestCreator creator = Picasso.with(context).load(mediaPath);
                    creator.resize(threeHundredDP, threeHundredDP);
                    creator.centerInside();
                    creator.error(R.drawable.ic_loading_healthfeed);
                    creator.placeholder(R.drawable.ic_loading_healthfeed);
                    creator.into(ivMessageImageContent);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }
        // A local Bitmap is preferred. The remote case passes getMediaPath, not rmp. With neither
        // a Bitmap nor a media entry, the tap does nothing.
        ivMessageImageContent.setOnClickListener(tappedImage -> {
            // lets pull the message behind the image
            PrivateMessage chatPrivateMessage = (PrivateMessage) tappedImage.getTag();
            // show the local bitmap if there is one, otherwise the remote path
            if (imageData != null) {
                new ImageDialog(ChatImageViewHolder.this.context, null, imageData, true, false, "").show();
            } else if (chatPrivateMessage.mediaSROs != null && !chatPrivateMessage.mediaSROs.isEmpty()) {
                // With no local bitmap, the first media entry is shown when the message has one.
                new ImageDialog(ChatImageViewHolder.this.context, chatPrivateMessage.mediaSROs.get(0).getMediaPath(), null, false, false, "").show();
            }
        });
    }

    private Bitmap getChatImage(PrivateMessage chatPrivateMessageObj) {
        Bitmap chatImage = null;
        // if there is a local image path, decode it into a Bitmap
        if (!TextUtils.isEmpty(chatPrivateMessageObj.mediaPath)) {
            chatImage = RavenUtils.getImageBitmap(chatPrivateMessageObj.mediaPath);
        }
        return chatImage;
    }
}
