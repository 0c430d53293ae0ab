/*
 * Base for prescription-list holders: it binds view fields when constructed and leaves each
 * subclass to fill them in loadData.
 */
package com.valderix.view_holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.valderix.data.response.NewBasePrescriptionModel;

public abstract class NewBasePrescriptionHolder extends RecyclerView.ViewHolder {
    NewBasePrescriptionHolder(View itemView) {
        super(itemView);
        // This runs inside the subclass's super call. Any field initializer on a bound subclass
        // field would therefore overwrite the bound view afterwards.
        ButterKnife.bind(this,itemView);
    }

    public abstract void loadData(NewBasePrescriptionModel newBasePrescriptionModel);

}
