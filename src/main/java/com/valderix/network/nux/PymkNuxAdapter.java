/*
 * Holds the suggestion list and renders each item as a row with avatar, name, title and follow
 * label. The follow state lives on each item. A tap flips it on the model, redraws that row, then
 * reports the new state to the FollowListener, so rows stay correct even when no listener is set.
 */
package com.valderix.network.nux;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valderix.im4a.utils.RavenUtils;
import com.valderix.im4a.widget.AvatarView;
import com.valderix.network.R;
import com.valderix.network.data.response.PymkSuggestionsResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * Suggested doctors, one row each, with a follow toggle that reports to the listener.
 */
public class PymkNuxAdapter extends RecyclerView.Adapter<PymkNuxAdapter.ViewHolder> {

    /**
     * Called after the item's following flag has already been flipped; follow equals the new
     * value.
     */
    public interface FollowListener {
        void onFollowToggled(PymkSuggestionsResponse.Items item, boolean follow);
    }

    private final List<PymkSuggestionsResponse.Items> items = new ArrayList<>();
    private FollowListener followListener;

    public void setFollowListener(FollowListener followListener) {
        this.followListener = followListener;
    }

    /**
     * With resetList the old rows are dropped first. Null data then leaves the list empty, or
     * unchanged without reset. The whole list is redrawn either way.
     */
    public void addItems(List<PymkSuggestionsResponse.Items> data, boolean resetList) {
        if (resetList) {
            items.clear();
        }
        if (data != null) {
            items.addAll(data);
        }
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_pymk_nux, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        PymkSuggestionsResponse.Items item = items.get(position);
        PymkSuggestionsResponse.Items.User user = item.user;
        holder.txtVwName.setText(user.displayName);
        holder.txtVwDescription.setText(user.title);
        if (!TextUtils.isEmpty(user.displayName)) {
            // The avatar falls back to the first character of the name, for example K for a name
            // starting with K, and that character also picks the background colour.
            String initial = user.displayName.substring(0, 1);
            holder.imgVwAvatar.setInitialsAndBackGround(initial, RavenUtils.getColorForName(holder.itemView.getContext(), initial));
        }
        // A picture URL, when present, is loaded after the initials are set.
        if (!TextUtils.isEmpty(user.profilePicUrl)) {
            holder.imgVwAvatar.loadImageFromUrl(user.profilePicUrl);
        }
        // The label text and the selected state both follow the item's flag.
        holder.txtVwFollow.setText(item.following ? "Following" : "Follow");
        holder.txtVwFollow.setSelected(item.following);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        AvatarView imgVwAvatar;
        TextView txtVwName;
        TextView txtVwDescription;
        TextView txtVwFollow;

        ViewHolder(View itemView) {
            super(itemView);
            imgVwAvatar = itemView.findViewById(R.id.imgVw_avatar);
            txtVwName = itemView.findViewById(R.id.txtVw_name);
            txtVwDescription = itemView.findViewById(R.id.txtVw_description);
            txtVwFollow = itemView.findViewById(R.id.txtVw_follow);
            txtVwFollow.setOnClickListener(v -> {
                int position = getAdapterPosition();
                // A row being removed or not yet laid out has no position, so the tap is ignored
                // rather than reading items at -1.
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                PymkSuggestionsResponse.Items item = items.get(position);
                item.following = !item.following;
                notifyItemChanged(position);
                if (followListener != null) {
                    followListener.onFollowToggled(item, item.following);
                }
            });
        }
    }
}
