/*
 * Base class for the profile detail row holders. Binding in the constructor fills each subclass's
 * view fields before that subclass's constructor body runs.
 */
package com.valderix.network.profile.view_holders;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

abstract class BaseProfileMoreDetailViewHolder extends RecyclerView.ViewHolder {

    BaseProfileMoreDetailViewHolder(View itemView) {
        super(itemView);
        // ButterKnife.bind looks up the binding class for the runtime subclass, so fields declared
        // in subclasses are set here.
        ButterKnife.bind(this, itemView);
    }

}
