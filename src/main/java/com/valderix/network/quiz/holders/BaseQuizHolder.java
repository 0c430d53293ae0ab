/*
 * Base row holder for the quiz list; on creation it fills the concrete subclass's view fields
 * through ButterKnife's binding for that class.
 */
package com.valderix.network.quiz.holders;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

public abstract class BaseQuizHolder extends RecyclerView.ViewHolder {

    public BaseQuizHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
