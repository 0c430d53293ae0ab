/*
 * Abstract base for every row holder in the doctor search list. Its constructor binds the
 * subclass's annotated view fields through ButterKnife, and each subclass fills its row from one
 * model.
 */
package com.valderix.network.chatSearch.holders;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.valderix.network.data.response.chatSearch.GoodMdChatSearchModel;

public abstract class BaseChatSearchHolder extends RecyclerView.ViewHolder {


    public BaseChatSearchHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public abstract void loadDataIntoUi(GoodMdChatSearchModel goodMdChatSearchModel);


}
