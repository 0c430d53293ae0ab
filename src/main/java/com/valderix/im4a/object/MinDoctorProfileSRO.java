/*
 * Provides a static helper that shows a doctor's speciality in a text view, or hides the view.
 */
package com.valderix.im4a.object;

import android.text.TextUtils;
import android.view.View;

import com.valderix.im4a.widget.CustomFontTextView;

import java.io.Serializable;

public abstract class MinDoctorProfileSRO implements Serializable {


    public static void setDoctorSpecialityText(CustomFontTextView txtVw_speciality, String speciality) {
        // The literal text "null" counts as missing, like null or "", so the view goes GONE.
        if (TextUtils.isEmpty(speciality) || speciality.equals("null")) {
            txtVw_speciality.setVisibility(View.GONE);
        } else {
            txtVw_speciality.setText(speciality);
            txtVw_speciality.setVisibility(View.VISIBLE);
        }
    }
}
