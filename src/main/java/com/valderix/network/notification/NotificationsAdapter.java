/*
 * Holds one list of header and notification models, filled page by page through addItems. Each
 * model's type picks the row layout, and onBindViewHolder casts the model according to the holder
 * it received. Clicks are resolved through the holder's current adapter position and passed,
 * together with the model found there, to the one listener.
 */
package com.valderix.network.notification;

import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.valderix.im4a.utils.RavenUtils;
import com.valderix.network.R;
import com.valderix.network.data.response.BaseNotificationModel;
import com.valderix.network.data.response.NotificationHeaderModel;
import com.valderix.network.data.response.NotificationsResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the notifications list: section headers (type 993) and notifications (type 992), unread
 * ones highlighted.
 */
public class NotificationsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface OnNotificationClickListener {
        void onNotificationClick(BaseNotificationModel notification, int adapterPosition);
    }

    /**
     * Entries of type 993 must be NotificationHeaderModel and all others
     * NotificationsResponse.PushNotifications, or the casts in onBindViewHolder fail.
     */
    private final List<BaseNotificationModel> items = new ArrayList<>();
    /**
     * May be null; clicks are ignored until one is set.
     */
    private OnNotificationClickListener onNotificationClickListener;

    public void setOnNotificationClickListener(OnNotificationClickListener onNotificationClickListener) {
        this.onNotificationClickListener = onNotificationClickListener;
    }

    /**
     * Adds a page of rows; forceUpdate replaces the rows shown so far.
     */
    public void addItems(List<BaseNotificationModel> notifications, boolean forceUpdate) {
        if (forceUpdate) {
            items.clear();
        }
        // Entries are not checked for duplicates, so adding the same page twice shows it twice. A
        // null list throws from addAll.
        items.addAll(notifications);
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).getType();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == 993) {
            return new HeaderHolder(inflater.inflate(R.layout.row_notification_header, parent, false));
        }
        return new NotificationHolder(inflater.inflate(R.layout.row_notification, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BaseNotificationModel model = items.get(position);
        if (holder instanceof HeaderHolder) {
            ((HeaderHolder) holder).txtVwHeader.setText(((NotificationHeaderModel) model).header);
            // Header rows get no click listener.
            return;
        }
        NotificationHolder notificationHolder = (NotificationHolder) holder;
        NotificationsResponse.PushNotifications notification = (NotificationsResponse.PushNotifications) model;
        // A null richContent shows empty text; otherwise the HTML is rendered as styled text
        // instead of showing its tags.
        notificationHolder.txtVwContent.setText(notification.richContent == null ? "" : Html.fromHtml(notification.richContent));
        // created is read as epoch milliseconds and shown relative to now, for example as a number
        // of minutes ago.
        notificationHolder.txtVwTime.setText(DateUtils.getRelativeTimeSpanString(notification.created));
        RavenUtils.loadImageThroughPicasso(holder.itemView.getContext(), notification.iconUrl, notificationHolder.imgVwIcon, R.drawable.ic_user_avatar);
        // Set on every bind, for read and unread alike, so a recycled row never keeps the previous
        // row's highlight.
        holder.itemView.setBackgroundResource(notification.read ? android.R.color.white : R.color.white_red_tint);
        holder.itemView.setOnClickListener(v -> {
            // The position is read at click time and not captured at bind, so a row that has moved
            // since binding reports its current index. NO_POSITION, such as during removal, skips
            // the click.
            int adapterPosition = holder.getAdapterPosition();
            if (onNotificationClickListener != null && adapterPosition != RecyclerView.NO_POSITION) {
                onNotificationClickListener.onNotificationClick(items.get(adapterPosition), adapterPosition);
            }
        });
    }

    static class HeaderHolder extends RecyclerView.ViewHolder {
        final TextView txtVwHeader;

        HeaderHolder(View itemView) {
            super(itemView);
            txtVwHeader = itemView.findViewById(R.id.txtVw_header);
        }
    }

    static class NotificationHolder extends RecyclerView.ViewHolder {
        final ImageView imgVwIcon;
        final TextView txtVwContent;
        final TextView txtVwTime;

        NotificationHolder(View itemView) {
            super(itemView);
            imgVwIcon = itemView.findViewById(R.id.imgVw_icon);
            txtVwContent = itemView.findViewById(R.id.txtVw_content);
            txtVwTime = itemView.findViewById(R.id.txtVw_time);
        }
    }
}
