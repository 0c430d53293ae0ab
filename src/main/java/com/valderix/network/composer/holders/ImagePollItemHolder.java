/*
 * Binds one poll option (optional text plus optional image) into a recycled row and reports the
 * row's clicks and edits. loadDataIntoUi keeps the PollItem it shows, and onEditTextTextChange
 * writes typed text back into that same item. Image selection and removal go to the
 * PollInteraction callback, keyed by the current adapter position, so the owner of the list makes
 * the actual change.
 */
package com.valderix.network.composer.holders;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.valderix.im4a.utils.RavenUtils;
import com.valderix.im4a.widget.CustomFontTextView;
import com.valderix.network.R;
import com.valderix.network.data.PollItem;

import java.io.File;

public class ImagePollItemHolder extends BasePollViewHolder {
    EditText edtTxtPoll;
    ImageView imgPoll;
    CustomFontTextView txtVwAddImage;
    ImageView imgVwCancel;

    private Context context;
    private BasePollViewHolder.PollInteraction pollInteraction;
    private PollItem pollItem;

    public ImagePollItemHolder(View itemView, Context context, BasePollViewHolder.PollInteraction pollInteraction) {
        super(itemView);

        this.context = context;
        this.pollInteraction = pollInteraction;
    }

    public static int getMainLayout() {
        return R.layout.row_image_poll_item;
    }

    @Override
    public void loadDataIntoUi(PollItem pollItem) {
        if (pollItem != null) {
            this.pollItem = pollItem;

            // A pollType of 2 hides the text field. Any other value shows it with an "Option N"
            // hint, where N is the 1-based position, so position 0 reads "Option 1".
            if (pollItem.pollType == 2)
                edtTxtPoll.setVisibility(View.GONE);
            else {
                edtTxtPoll.setVisibility(View.VISIBLE);
                int optionNumber = getAdapterPosition() + 1;
                edtTxtPoll.setHint("Option " + optionNumber);
                // The text is cleared explicitly because the holder is recycled; without this, a
                // row would keep the text of the item it showed before.
                if (!TextUtils.isEmpty(pollItem.pollText))
                    edtTxtPoll.setText(pollItem.pollText);
                else
                    edtTxtPoll.setText("");
            }

            if (pollItem.showRemoveOptionButton)
                imgVwCancel.setVisibility(View.VISIBLE);
            else
                imgVwCancel.setVisibility(View.GONE);

            if (!TextUtils.isEmpty(pollItem.pollImagePath)) {
                RavenUtils.loadLocalImageThroughPicasso(context, new File(pollItem.pollImagePath), imgPoll, R.drawable.ic_loading_healthfeed);
                txtVwAddImage.setVisibility(View.GONE);
            } else {
                // Clearing the drawable likewise stops a recycled row from showing another
                // option's image.
                txtVwAddImage.setVisibility(View.VISIBLE);
                imgPoll.setImageDrawable(null);
            }
        }
    }

    public void onViewClicked() {
        if (pollInteraction != null)
            pollInteraction.onSelectPollImageClick(getAdapterPosition());
    }

    public void onEditTextTextChange() {
        if (pollItem != null)
            pollItem.pollText = edtTxtPoll.getText().toString();
    }

    public void onCancelClick() {
        if (pollInteraction != null)
            pollInteraction.onRemovePollOptionClick(getAdapterPosition());
    }
}
