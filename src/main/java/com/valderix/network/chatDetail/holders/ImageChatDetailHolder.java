/*
 * Binds an image chat message into a row whose shared parts are filled by the base holder, adding
 * an image-specific layout inflated into the base's stub. Binding picks one of three cases: a
 * local file path wins and is shown with an upload spinner while uploading and no tap action;
 * otherwise server media is loaded remotely, a tap opens a full-screen dialog and a long press
 * goes to the base holder; with neither, the image and spinner are hidden.
 */
package com.valderix.network.chatDetail.holders;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.valderix.im4a.View.ImageDialog;
import com.valderix.im4a.utils.RavenUtils;
import com.valderix.network.R;
import com.valderix.network.data.response.chatDetail.GoodMDChatDetailModel;
import com.valderix.network.data.response.chatDetail.ImageChatDetailModel;

import java.io.File;

public class ImageChatDetailHolder extends BaseChatDetailHolder {

    private ImageView iv_chat_image_cell;
    private ProgressBar progBar_chatImage;
    private Context context;

    public ImageChatDetailHolder(View itemView, Context context, OnChatItemClickListener onItemLongPress) {
        super(itemView, context, onItemLongPress);
        this.context = context;
        // The stub must be given its layout and inflated before the lookups below, because the
        // image view and progress bar exist only inside that inflated layout.
        layoutStub.setLayoutResource(R.layout.row_chat_detail_image_stub);
        layoutStub.inflate();
        iv_chat_image_cell = itemView.findViewById(R.id.iv_chat_image_cell);
        progBar_chatImage = itemView.findViewById(R.id.progBar_chatImage);
    }

    @Override
    public void loadDataIntoUi(GoodMDChatDetailModel goodMDChatListModel, boolean showDate) {
        super.loadDataIntoUi(goodMDChatListModel, showDate);
        // Casting null succeeds in Java, so the null check that follows still guards a missing
        // item; a model of another subtype would throw ClassCastException here.
        ImageChatDetailModel model = (ImageChatDetailModel) goodMDChatListModel;
        if (goodMDChatListModel != null && model.chatsBean != null) {
            // A non-empty local path takes precedence over server media, so an image sent from
            // this device keeps showing its local copy while the path is set.
            if (!TextUtils.isEmpty(model.localImagePath)) {
                iv_chat_image_cell.setVisibility(View.VISIBLE);
                // Rows are recycled, so a tap listener left by an earlier server-media binding is
                // cleared here; tapping a local or uploading image then does nothing.
                iv_chat_image_cell.setOnClickListener(null);
                RavenUtils.loadLocalImageThroughPicasso(context, new File(model.localImagePath), iv_chat_image_cell, R.drawable.ic_loading_healthfeed);
                if (model.isUploading) {
                    progBar_chatImage.setVisibility(View.VISIBLE);
                } else {
                    progBar_chatImage.setVisibility(View.GONE);
                }
            } else if (model.chatsBean.media != null) {
                iv_chat_image_cell.setVisibility(View.VISIBLE);
                progBar_chatImage.setVisibility(View.GONE);
                // The full media path is loaded here, not a thumbnail.
                RavenUtils.loadImageThroughIon(context, model.chatsBean.media.mediaPath, iv_chat_image_cell);
                iv_chat_image_cell.setOnClickListener(v -> {
                    new ImageDialog(context, model.chatsBean.media.mediaPath, null, false, false, "").show();
                });
                iv_chat_image_cell.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        return ImageChatDetailHolder.super.onLongClick();
                    }
                });
            } else {
                // Hiding both views keeps a recycled row from showing a previous message's image
                // or spinner.
                iv_chat_image_cell.setVisibility(View.GONE);
                progBar_chatImage.setVisibility(View.GONE);
            }
        }
    }
}
