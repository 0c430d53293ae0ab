/*
 * Feeds appointment feedback entries into a RecyclerView and asks for more pages as the user
 * scrolls to the end. Rows are built as AppointmentFeedbackHolder, which receives the feedback
 * listener at creation and each entry together with a clinic-id map at bind time. The
 * moreChatsAvailable flag allows one load-more request. It is cleared when the request fires and
 * must be set again through setMoreChatsAvailable before another request can fire.
 */
package com.valderix.adapter;

import android.content.Context;
import android.support.v4.util.ArrayMap;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valderix.bo.AppointmentFeedbackResponse;
import com.valderix.im4a.R;
import com.valderix.im4a.utils.LoadMoreCallbacks;
import com.valderix.utils.MultiClinicUtils;
import com.valderix.view_holder.AppointmentFeedbackHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class AppointmentFeedbackAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<AppointmentFeedbackResponse.AppointMentFeedbackListBean> appointMentFeedbackList = new ArrayList<>();
    private AppointmentFeedbackHolder.AppointmentFeedbackListener appointmentFeedbackListener;
    private LoadMoreCallbacks loadMoreCallbacks;
    private boolean moreChatsAvailable;
    /**
     * It starts as an empty map so loadData always gets a map, even before
     * setClinicIdToClinicLocationMap is called.
     */
    private Map<String, String> map = new ArrayMap<>();

    /**
     * When clear is true the list is replaced, otherwise the new page is appended. A null list
     * leaves everything unchanged.
     */
    public void addItems(List<AppointmentFeedbackResponse.AppointMentFeedbackListBean> bean, boolean clear) {
        if (bean != null) {
            if (clear) {
                appointMentFeedbackList.clear();
            }
            appointMentFeedbackList.addAll(bean);
            notifyDataSetChanged();
        }
    }

    public void removeItemAtPosition(int position) {
        // Only the upper bound is checked here.
        if (position < appointMentFeedbackList.size()) {
            appointMentFeedbackList.remove(position);
            notifyItemRemoved(position);
        }
    }

    public void setClinicIdToClinicLocationMap(Context context) {
        map = MultiClinicUtils.getClinicIdToClinicMap(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.single_appointment_feedback, parent, false);
        // The listener is captured when the holder is created, so setAppointmentFeedbackListener
        // must come before rows are built.
        return new AppointmentFeedbackHolder(view, appointmentFeedbackListener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AppointmentFeedbackResponse.AppointMentFeedbackListBean appointMentFeedbackListBean = appointMentFeedbackList.get(position);
        ((AppointmentFeedbackHolder) holder).loadData(appointMentFeedbackListBean, map);

        // The request fires only when the last row binds with more than two items. With 10 items,
        // position 9 passes, since 9 > 8, but position 8 does not. The flag is cleared first so
        // further binds do not repeat the request.
        if (moreChatsAvailable && appointMentFeedbackList.size() > 2 && position > (appointMentFeedbackList.size() - 2)) {
            moreChatsAvailable = false;
            loadMoreCallbacks.onLoadMore();
        }
    }

    @Override
    public int getItemCount() {
        return appointMentFeedbackList.size();
    }

    public void setAppointmentFeedbackListener(AppointmentFeedbackHolder.AppointmentFeedbackListener listener) {
        this.appointmentFeedbackListener = listener;
    }

    public void setLoadMoreCallbacks(LoadMoreCallbacks loadMoreCallbacks) {
        this.loadMoreCallbacks = loadMoreCallbacks;
    }

    public void setMoreChatsAvailable(boolean moreChatsAvailable) {
        this.moreChatsAvailable = moreChatsAvailable;
    }
}
