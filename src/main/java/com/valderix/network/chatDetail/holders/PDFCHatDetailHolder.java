/*
 * Binds a PDF chat message by inflating a PDF stub into the base row and showing a preview image.
 * A non-empty local path takes precedence and shows the local file with an upload spinner while
 * uploading and no tap action. Otherwise the server thumbnail is shown, a tap hands the document's
 * media path to any app that handles ACTION_VIEW through a chooser, and a long press goes to the
 * base holder. With neither a local path nor media, the preview and spinner are hidden.
 */
package com.valderix.network.chatDetail.holders;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.valderix.im4a.utils.RavenUtils;
import com.valderix.network.R;
import com.valderix.network.data.response.chatDetail.GoodMDChatDetailModel;
import com.valderix.network.data.response.chatDetail.PDFChatDetailModel;

import java.io.File;

public class PDFCHatDetailHolder extends BaseChatDetailHolder {

    private ImageView iv_chat_image_cell;
    private ProgressBar progBar_chatImage;
    private Context context;

    public PDFCHatDetailHolder(View itemView, Context context, OnChatItemClickListener onItemLongPress) {
        super(itemView, context, onItemLongPress);
        this.context = context;
        // The stub is inflated before the view lookups, since both views live inside the PDF
        // layout.
        layoutStub.setLayoutResource(R.layout.row_chat_detail_pdf_stub);
        layoutStub.inflate();
        iv_chat_image_cell = itemView.findViewById(R.id.iv_chat_image_cell);
        progBar_chatImage = itemView.findViewById(R.id.progBar_chatImage);
    }

    @Override
    public void loadDataIntoUi(GoodMDChatDetailModel goodMDChatListModel, boolean showDate) {
        super.loadDataIntoUi(goodMDChatListModel, showDate);
        // Casting null succeeds, so the null check below still applies; a model of another subtype
        // throws ClassCastException.
        PDFChatDetailModel model = (PDFChatDetailModel) goodMDChatListModel;
        if (goodMDChatListModel != null && model.chatsBean != null) {
            if (!TextUtils.isEmpty(model.localImagePath)) {
                iv_chat_image_cell.setVisibility(View.VISIBLE);
                // Clears a tap listener left on a recycled row, so a local or uploading PDF cannot
                // be opened.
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
                // Only the thumbnail path is loaded for display; the document itself is fetched by
                // whichever viewer the user picks on tap.
                RavenUtils.loadImageThroughPicasso(context, model.chatsBean.media.thumbnailPath, iv_chat_image_cell, R.drawable.ic_loading_healthfeed);
                iv_chat_image_cell.setOnClickListener(v -> {
                    // The media path is parsed as a URI and opened with ACTION_VIEW; createChooser
                    // asks the user to pick a viewer app each time.
                    Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(model.chatsBean.media.mediaPath));
                    context.startActivity(Intent.createChooser(browserIntent, "Choose Viewer"));
                });
                iv_chat_image_cell.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        return PDFCHatDetailHolder.super.onLongClick();
                    }
                });
            } else {
                // Both views are hidden so a recycled row shows no leftover preview or spinner.
                iv_chat_image_cell.setVisibility(View.GONE);
                progBar_chatImage.setVisibility(View.GONE);
            }
        }
    }
}
