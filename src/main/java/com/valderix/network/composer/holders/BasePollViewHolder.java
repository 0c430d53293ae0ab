/*
 * Base for the poll-option row holders: the constructor binds the view fields with ButterKnife,
 * loadDataIntoUi pushes one PollItem into the row, and PollInteraction carries clicks out by
 * adapter position.
 */
package com.valderix.network.composer.holders;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.valderix.network.data.PollItem;

public abstract class BasePollViewHolder extends RecyclerView.ViewHolder {

    public BasePollViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public abstract void loadDataIntoUi(PollItem pollItem);

    public interface PollInteraction {
        void onSelectPollImageClick(int position);

        void onRemovePollOptionClick(int position);
    }
}
