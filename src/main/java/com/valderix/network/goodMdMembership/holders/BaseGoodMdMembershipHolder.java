/*
 * Base for membership rows: ButterKnife binds the row's views into the subclass's fields, and each
 * subclass fills them from its model in loadDataIntoUi.
 */
package com.valderix.network.goodMdMembership.holders;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.valderix.network.data.response.goodMdMembership.BaseGoodMdMembershipModel;

public abstract class BaseGoodMdMembershipHolder extends RecyclerView.ViewHolder {


    public BaseGoodMdMembershipHolder(View itemView) {
        super(itemView);
        // Binding follows the runtime class and runs before subclass constructors store their own
        // fields such as context.
        ButterKnife.bind(this, itemView);
    }

    public abstract void loadDataIntoUi(BaseGoodMdMembershipModel membershipModel);
}
