/*
 * Holds the views of one calendar appointment row and forwards three kinds of tap to a
 * CalendarListAdapter.CalendarAdapterListener along with the row's adapter position. The listener
 * is held only through a WeakReference. Each handler therefore checks that the reference exists
 * and still returns a listener, and it silently ignores the tap otherwise.
 */
package com.valderix.view_holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.valderix.adapter.CalendarListAdapter;
import com.valderix.im4a.widget.CustomFontTextView;

import java.lang.ref.WeakReference;

public class AppointmentViewHolder extends RecyclerView.ViewHolder {

    public CustomFontTextView txtvwStartTime;

    public CustomFontTextView txtvwEndTime;

    View vwLayoutUpcomingAppDivider;

    public ImageView imageVwAdditionAction;

    public CustomFontTextView txtVwPatientName;

    public CustomFontTextView txtVwPatientInfo;

    public ImageView imgvwLayoutUpcomingNUnconfirmedAppMode;

    public ImageView imageVw_call;

    View vWDividerbottom;

    public CustomFontTextView txtVw_date;

    /**
     * Stays null when the constructor gets a null listener, and the handlers then never call out.
     */
    private WeakReference<CalendarListAdapter.CalendarAdapterListener> myClickListenerWeakReference;

    /**
     * Sends only the position. Unlike the other two handlers, it does not pass on the tapped view.
     */
    public void onCallTapped() {
        if(myClickListenerWeakReference != null && myClickListenerWeakReference.get() != null) {
            {
                CalendarListAdapter.CalendarAdapterListener clickListener = myClickListenerWeakReference.get();
                clickListener.onCallPatientTapped(getAdapterPosition());
            }
        }
    }

    /**
     * Passes the tapped view along with the position.
     */
    public void onAdditionalInfoTapped(View view) {
        if(myClickListenerWeakReference != null && myClickListenerWeakReference.get() != null) {
            CalendarListAdapter.CalendarAdapterListener clickListener = myClickListenerWeakReference.get();
            clickListener.onAdditionalActionTapped(getAdapterPosition(),view);
        }
    }

    /**
     * Row-level tap, which also passes the tapped view on.
     */
    public void onItemClick(View view) {
        if(myClickListenerWeakReference != null && myClickListenerWeakReference.get() != null) {
            CalendarListAdapter.CalendarAdapterListener clickListener = myClickListenerWeakReference.get();
            clickListener.onItemClick(getAdapterPosition(),view);
        }
    }

    public AppointmentViewHolder(View itemView, CalendarListAdapter.CalendarAdapterListener listener) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        // Through the weak reference, the listener can be collected while this holder is still
        // alive. After that, taps are dropped.
        if(listener != null) {
            myClickListenerWeakReference = new WeakReference<>(listener);
        }
    }
}
