/*
 * Shows two-button AlertDialogs from an Activity or from a Fragment's host activity, and reports
 * the pressed button to a DialogOptionSelectedListener. The caller's resultType is passed back so
 * one listener can tell dialogs apart. A positive press calls onDoneButtonClick and a negative
 * press calls onCancelButtonClick, each before the dialog is dismissed. Any exception while
 * building or showing the dialog is printed and swallowed.
 */
package com.valderix.im4a.utils;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;

import com.valderix.im4a.R;

public abstract class DialogUtils {


    /**
     * Button labels come from the caller. returninterface is called without a null check when a
     * button is pressed, which happens outside the try block.
     */
    public static void normalDialogTwoButtons(final Activity mContext,
				      final String mTitle,
				      final String mMessage,
                                      String positiveText,
                                      String negativeText,
				      final int resultType,
				      final DialogOptionSelectedListener returninterface) {

	try {
	    final AlertDialog.Builder builder = new AlertDialog.Builder(mContext,R.style.AppCompatAlertDialogStyle);
	    builder.setTitle(mTitle);
	    builder.setMessage(mMessage);
	    builder.setPositiveButton(positiveText, (dialog, which) -> {
                returninterface.onDoneButtonClick(resultType);
                dialog.dismiss();
            });
	    builder.setNegativeButton(negativeText, (dialog, which) -> {
                returninterface.onCancelButtonClick(resultType);
                dialog.dismiss();
            });
            // With cancel disabled, back presses and outside touches do not dismiss the dialog,
            // which leaves the two buttons as the way to close it.
            builder.setCancelable(false);
            builder.create().show();
	} catch (Exception e) {
	    e.printStackTrace();
	}
    }


    /**
     * Normal dialog with ok and cancel button
     */
    public static void normalDialogTwoButtonsFragment(final Fragment mContext, final String mTitle,
                                                      final String mMessage,  final int resultType,
                                                      final DialogOptionSelectedListener returninterface) {

        try {
            // Uses the framework's OK and Cancel labels instead of caller text.
            final AlertDialog.Builder builder = new AlertDialog.Builder(mContext.getActivity(),R.style.AppCompatAlertDialogStyle);
            builder.setTitle(mTitle);
            builder.setMessage(mMessage);
            builder.setPositiveButton(android.R.string.ok, (dialog, which) -> {
                returninterface.onDoneButtonClick(resultType);
                dialog.dismiss();
            });
            builder.setNegativeButton(android.R.string.cancel, (dialog, which) -> {
                returninterface.onCancelButtonClick(resultType);
                dialog.dismiss();
            });
            builder.setCancelable(false);
            builder.create().show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Both methods receive the resultType that was given when the dialog was built.
     */
    public interface DialogOptionSelectedListener {
	void onDoneButtonClick(int resultType);
	void onCancelButtonClick(int resultType);
    }
}
