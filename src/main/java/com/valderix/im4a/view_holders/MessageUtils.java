/*
 * Static helpers for chat rows: they map a message's sender type to a view type, and format a
 * message's creation timestamp as a date label or a time label. needToShowDate decides whether a
 * date separator belongs between two consecutive messages.
 */
package com.valderix.im4a.view_holders;

import android.content.Context;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.TextView;

import com.valderix.im4a.object.PrivateMessage;

import java.util.Calendar;

public abstract class MessageUtils {

        /**
         * Returns 0 when fromType equals "doctor" ignoring case, and 1 for any other value.
         */
        public static int getUserTypeFromMessage(PrivateMessage message) {
            if (message.fromType.equalsIgnoreCase("doctor")) {
                return 0;
            } else {
                return 1;
            }
    }



    public static void setChatMessageDate(PrivateMessage message, TextView txtVw_date, Context context) {

            // created is treated as epoch milliseconds. Zero or negative hides the label.
            if (message.created > 0) {
                 txtVw_date.setVisibility(View.VISIBLE);

                // A timestamp on the current local day shows "Today". Any other day shows an
                // abbreviated date that includes the year.
                if (DateUtils.isToday(message.created)) {
                    txtVw_date.setText("Today");

                } else {
                    txtVw_date.setText(DateUtils.formatDateTime(context, message.created,
                            DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_YEAR | DateUtils.FORMAT_ABBREV_ALL));
                }

            } else {
                txtVw_date.setVisibility(View.GONE);
                txtVw_date.setVisibility(View.GONE);
            }
    }

    /**
     * Returns true only when the current time falls on a later calendar day than the previous one
     * in the default time zone. It checks year, then month, then day of month. From the last day
     * of one year to the first day of the next, the year check returns true. Two times on the same
     * day, or a current time earlier than the previous one, return false.
     */
    public static boolean needToShowDate(long previouTimeMs, long currenttTimeMs) {

        java.util.Calendar c1 = java.util.Calendar.getInstance();
        c1.setTimeInMillis(previouTimeMs);
        java.util.Calendar c2 = java.util.Calendar.getInstance();
        c2.setTimeInMillis(currenttTimeMs);

        if (c2.get(Calendar.YEAR) > c1.get(Calendar.YEAR))
            return true;

        if (c2.get(Calendar.YEAR) == c1.get(Calendar.YEAR)) {
            if (c2.get(Calendar.MONTH) > c1.get(Calendar.MONTH))
                return true;

            if(c2.get(Calendar.MONTH) == c1.get(Calendar.MONTH)){
                if(c2.get(Calendar.DAY_OF_MONTH) > c1.get(Calendar.DAY_OF_MONTH))
                    return  true;
            }
        }

        return false;
    }



    /**
     * Shows only the abbreviated time of day, and hides the label when created is not positive.
     */
    public static void setChatMessageTime(PrivateMessage message, TextView tvMessageSentTime, Context context) {

        if (message.created > 0) {
            tvMessageSentTime.setVisibility(View.VISIBLE);
            tvMessageSentTime.setText(DateUtils.formatDateTime(context, message.created,
                    DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_ABBREV_ALL));
        } else {
            tvMessageSentTime.setVisibility(View.GONE);
        }
    }
}
