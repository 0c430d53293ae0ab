/*
 * Binds a text-only poll option into a recycled row. loadDataIntoUi shows the item's text and
 * remove button, edits flow back into the item through onEditTextTextChange, and a remove tap goes
 * to PollInteraction with the row's adapter position.
 */
package com.valderix.network.composer.holders;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.valderix.network.R;
import com.valderix.network.data.PollItem;

public class TextPollItemHolder extends BasePollViewHolder {
    EditText edtTxtPoll;
    ImageView imgCancel;

    private BasePollViewHolder.PollInteraction pollInteraction;
    private PollItem pollItem;

    public TextPollItemHolder(View itemView, BasePollViewHolder.PollInteraction pollInteraction) {
        super(itemView);

        this.pollInteraction = pollInteraction;
    }

    public static int getMainLayout() {
        return R.layout.row_text_poll_item;
    }

    @Override
    public void loadDataIntoUi(PollItem pollItem) {
        if (pollItem != null) {
            // The item is stored before setText because setText fires the text watcher, which
            // calls onEditTextTextChange; if it were stored afterwards, the new text would be
            // written into the previously bound item.
            this.pollItem = pollItem;
            int optionNumber = getAdapterPosition() + 1;
            edtTxtPoll.setHint("Option " + optionNumber);
            edtTxtPoll.setText(pollItem.pollText);

            // When hidden, the button is made INVISIBLE rather than GONE, so it keeps its space in
            // the layout.
            if (pollItem.showRemoveOptionButton)
                imgCancel.setVisibility(View.VISIBLE);
            else
                imgCancel.setVisibility(View.INVISIBLE);
        }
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
