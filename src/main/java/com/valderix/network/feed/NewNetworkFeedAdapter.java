/*
 * Extends the profile feed adapter with one more row type, 981, for a contact-sync card that gets
 * this adapter's listener. It also routes a swan click listener to the parent's CTA setter. Every
 * other view type is built by the parent.
 */
package com.valderix.network.feed;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valderix.network.data.response.newFeed.NewBaseFeedModel;
import com.valderix.network.feed.newHolder.NewFeedContactSyncHolder;
import com.valderix.network.feed.newHolder.NewFeedSwanAddHolder;
import com.valderix.network.profile.NewProfileFeedAdapter;

import java.util.List;

/**
 * The rows of the doctors' feed: every row of a profile feed, plus the card that asks to sync
 * contacts (type 981).
 */
public class NewNetworkFeedAdapter extends NewProfileFeedAdapter {

    /**
     * Read only when a 981 holder is created, so it should be set before those rows appear.
     * Holders already created keep the listener they were given, which is null if none had been
     * set.
     */
    private NewFeedContactSyncHolder.ContactSyncListener contactSyncListener;

    public void setContactSyncListener(NewFeedContactSyncHolder.ContactSyncListener contactSyncListener) {
        this.contactSyncListener = contactSyncListener;
    }

    public void setSwanClickListener(NewFeedSwanAddHolder.SwanClickListener swanClickListener) {
        // Sets the same listener the parent uses for swan CTA buttons.
        setSwanCtaButtonClickListener(swanClickListener);
    }

    public void addSwanItem(List<NewBaseFeedModel> baseFeedModels) {
        // Calls the parent's two-argument form with false.
        addSwanItem(baseFeedModels, false);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Type 981 is checked before delegating, so the parent never sees this type.
        if (viewType == 981) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(NewFeedContactSyncHolder.getMainLayout(), viewGroup, false);
            return new NewFeedContactSyncHolder(view, contactSyncListener);
        }
        return super.onCreateViewHolder(viewGroup, viewType);
    }
}
