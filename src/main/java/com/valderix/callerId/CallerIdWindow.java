/*
 * Builds, fills and places a draggable overlay card showing a caller's name, initial or photo,
 * extra profile text, payment due and next appointment date. The constructor fixes the card height
 * at a quarter of the screen height. instantiateCallerIdView must run next, since it creates both
 * the window params and the inflated view that addCallerIdViewToWindow and the drag listener use.
 * The close icon removes the card and stops CallerIdService, and the service can also remove it
 * through removeCallerIdViewFromWindow.
 */
package com.valderix.callerId;

import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Build;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valderix.bo.AppointmentSRO;
import com.valderix.im4a.widget.AvatarView;
import com.valderix.im4a.widget.CustomFontTextView;
import com.valderix.network.R;
import com.valderix.utils.Utils;

import java.util.Date;

public class CallerIdWindow {

    private CallerIdData mCallerIdData;
    private WindowManager.LayoutParams params;
    private LayoutInflater mInflater;
    private Context mContext;
    private WindowManager mWindowManager;
    private View baseCallerIdView;
    private int desiredCallerIdHeight;

    public CallerIdWindow(Context mContext, CallerIdData mCallerIdData) {
        this.mCallerIdData = mCallerIdData;
        this.mContext = mContext;
        this.mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.mWindowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        Display display = mWindowManager.getDefaultDisplay();
        int screenHeight = display.getHeight();
        // Integer division: a display 1920 pixels tall gives a card 480 pixels tall.
        desiredCallerIdHeight = screenHeight / 4;
    }

    void instantiateCallerIdView() {

        int LAYOUT_FLAG;
        // From Android O, app overlays must use TYPE_APPLICATION_OVERLAY; TYPE_PHONE is kept for
        // older versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            LAYOUT_FLAG = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            LAYOUT_FLAG = WindowManager.LayoutParams.TYPE_PHONE;
        }

        // The flags wake the screen, show the card over the lock screen and keep the screen on
        // while it is shown; TRANSLUCENT lets the card's transparent parts show through.
        params = new WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT, LAYOUT_FLAG,
                WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                PixelFormat.TRANSLUCENT);
        // With CENTER gravity, x and y are offsets from the screen center, so 0,0 starts the card
        // centered and dragging moves it by changing these offsets.
        params.gravity = Gravity.CENTER;
        params.x = 0;
        params.y = 0;

        baseCallerIdView = mInflater.inflate(R.layout.layout_caller_id_view, null);

        // Must follow the params assignment above, because the listener captures params when it is
        // created.
        addTouchListenerForMovement();

        TextView tvPatientName = (TextView) baseCallerIdView.findViewById(R.id.tv_patient_name);
        LinearLayout lnrLyt_bottomOptions = (LinearLayout) baseCallerIdView.findViewById(R.id.lnrLyt_bottomOptions);
        TextView display_patient_profile_info = (TextView) baseCallerIdView.findViewById(R.id.display_patient_profile_info);
        CustomFontTextView txtvw_numammount = (CustomFontTextView) baseCallerIdView.findViewById(R.id.txtvw_numammount);
        CustomFontTextView txtvw_numAppointment = (CustomFontTextView) baseCallerIdView.findViewById(R.id.txtvw_numAppointment);
        AvatarView imageVw_profilePic = (AvatarView) baseCallerIdView.findViewById(R.id.imageVw_profilePic);
        ImageView imageVw_cross = (ImageView) baseCallerIdView.findViewById(R.id.imageVw_cross);

        imageVw_cross.setOnClickListener(v ->{
            removeCallerIdViewFromWindow();
            mContext.stopService(new Intent(mContext, CallerIdService.class));
        });

        if (mCallerIdData != null) {
            boolean isEnquiryCall = false;

            String name = mCallerIdData.getmCallerIdDataBuilder().getPatientName();

            // A fixed placeholder name marks an enquiry call; for it the payment, next-appointment
            // and photo section below is skipped.
            if (name.equalsIgnoreCase("Patient from Valderix")) {
                isEnquiryCall = true;
            }

            if (!TextUtils.isEmpty(name)) {
                tvPatientName.setText(name);
                // The avatar shows the name's first character in upper case on a light gray
                // background.
                String initials = name.substring(0, 1).toUpperCase();
                imageVw_profilePic.setInitialsAndBackGround(initials, mContext.getResources().getColor(com.valderix.lib.composer4a.R.color.light_gray));
            } else {
                tvPatientName.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(mCallerIdData.getmCallerIdDataBuilder().getPatientExtraData())) {
                display_patient_profile_info.setText(mCallerIdData.getmCallerIdDataBuilder().getPatientExtraData());
                display_patient_profile_info.setVisibility(View.VISIBLE);
            } else {
                display_patient_profile_info.setVisibility(View.GONE);
            }


            if(isEnquiryCall) {
                lnrLyt_bottomOptions.setVisibility(View.GONE);
            } else {

                lnrLyt_bottomOptions.setVisibility(View.VISIBLE);

                int paymentDue = mCallerIdData.getmCallerIdDataBuilder().getPaymentDue();
                String due = "No";
                // Amounts of zero or below show "No"; 1500, for example, shows "Rs " followed by
                // Utils.getAmountFormated(1500).
                if(paymentDue > 0) {
                    due = "Rs " + Utils.getAmountFormated(paymentDue);
                }
                txtvw_numammount.setText(due);

                AppointmentSRO mNextAppointmentSRO = mCallerIdData.getmCallerIdDataBuilder().getNextAppointment();

                String nextApp = "No Next";
                if(mNextAppointmentSRO != null) {
                    // getStart is taken as epoch millis and shown in the month-day format from
                    // Utils.
                    nextApp = Utils.getMMMdd(new Date(mNextAppointmentSRO.getStart()));
                }
                txtvw_numAppointment.setText(nextApp);

                String profilePic = mCallerIdData.getmCallerIdDataBuilder().getPatientProfilePicUrl();

                // The literal text "null" is skipped as well as an empty URL, so a serialized null
                // never reaches the image loader.
                if(!TextUtils.isEmpty(profilePic) && !profilePic.equalsIgnoreCase("null")) {
                    imageVw_profilePic.loadImageFromUrl(profilePic);
                }
            }
        }
    }

    /**
     * On ACTION_DOWN the listener records the card's offsets and the raw touch point, and each
     * ACTION_MOVE sets the offsets to those start values plus the finger's travel. For example,
     * offsets 0,0 with a touch at 100,200 moving to 130,260 put the card at 30,60.
     */
    private void addTouchListenerForMovement() {
        if (baseCallerIdView != null) {
            baseCallerIdView.setOnTouchListener(new View.OnTouchListener() {

                private int initialX;
                private int initialY;
                private float initialTouchX;
                private float initialTouchY;

                // Holds the same LayoutParams object as params, so moves change the params that
                // updateViewLayout receives.
                private WindowManager.LayoutParams initialParams = params;

                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            initialX = initialParams.x;
                            initialY = initialParams.y;
                            initialTouchX = event.getRawX();
                            initialTouchY = event.getRawY();
                            break;
                        case MotionEvent.ACTION_MOVE:
                            initialParams.x = initialX
                                    + (int) (event.getRawX() - initialTouchX);
                            initialParams.y = initialY
                                    + (int) (event.getRawY() - initialTouchY);
                            try {
                                // Update failures are printed rather than thrown, so the touch
                                // handler keeps running.
                                mWindowManager.updateViewLayout(baseCallerIdView, initialParams);
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                            break;
                        default:
                            break;
                    }
                    // Returning false lets the view's own touch handling run as well.
                    return false;
                }
            });
        }
    }

    /**
     * Requires instantiateCallerIdView first; the params' WRAP_CONTENT height is replaced with the
     * quarter-screen height before the view is added.
     */
    public void addCallerIdViewToWindow() {

        RelativeLayout.LayoutParams callerIdViewParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, desiredCallerIdHeight);
        baseCallerIdView.setLayoutParams(callerIdViewParams);

        if (mWindowManager != null && baseCallerIdView != null) {
            params.height = desiredCallerIdHeight;
            mWindowManager.addView(baseCallerIdView, params);
        }
    }

    public void removeCallerIdViewFromWindow() {
        if (mWindowManager != null && baseCallerIdView != null) {
            mWindowManager.removeView(baseCallerIdView);
        }
    }
}
