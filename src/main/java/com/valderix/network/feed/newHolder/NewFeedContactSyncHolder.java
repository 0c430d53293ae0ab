/*
 * Feed row that asks the user to allow contact sync. It shows no model data. Its two taps, close
 * and allow, go to a ContactSyncListener supplied at construction, and each is skipped when that
 * listener is null.
 */
package com.valderix.network.feed.newHolder;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valderix.network.R;
import com.valderix.network.data.response.newFeed.NewBaseFeedModel;

public class NewFeedContactSyncHolder extends NewBaseFeedHolder{

    @BindView(R.id.imageVw_close)
    ImageView imageVwClose;

    @BindView(R.id.btn_allow)
    Button btnAllow;

    private ContactSyncListener contactSyncListener;

    public static int getMainLayout() {
        return R.layout.row_feed_contact_sync;
    }

    public NewFeedContactSyncHolder(View itemView, ContactSyncListener contactSyncListener) {
        super(itemView);
        this.contactSyncListener = contactSyncListener;
    }

    /**
     * The row's content comes entirely from its layout, so binding a model changes nothing.
     */
    @Override
    public void loadDataIntoUi(NewBaseFeedModel baseFeedModel, boolean staticFeed) {
        // nothing to do here
    }

    @OnClick(R.id.imageVw_close)
    public void onImageVwCloseClicked() {
        if(contactSyncListener != null){
            contactSyncListener.onDismissTapped();
        }
    }

    @OnClick(R.id.btn_allow)
    public void onBtnAllowClicked() {
        if(contactSyncListener != null){
            contactSyncListener.onSyncTapped();
        }
    }

    /**
     * Implemented by whoever builds the row: the close icon calls onDismissTapped and the allow
     * button calls onSyncTapped.
     */
    public interface  ContactSyncListener{
        void onDismissTapped();
        void onSyncTapped();
    }
}
