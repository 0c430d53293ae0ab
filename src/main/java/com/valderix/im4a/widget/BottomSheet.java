package com.valderix.im4a.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * A container whose first child is a sheet over the screen. dismiss() slides the sheet down out of
 * the container and then tells every registered callback that it was dismissed.
 */
public class BottomSheet extends FrameLayout {

    public static abstract class Callbacks {
        public void onSheetDismissed() {
        }

        /**
         * sheetTop is the sheet's top in this container; userInteracted is false for dismiss().
         */
        public void onSheetPositionChanged(int sheetTop, boolean userInteracted) {
        }
    }

    private final List<Callbacks> callbacks = new ArrayList<>();
    private boolean dismissing;

    public BottomSheet(Context context) {
        super(context);
    }

    public BottomSheet(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void registerCallback(Callbacks callback) {
        callbacks.add(callback);
    }

    public void dismiss() {
        if (dismissing) {
            return;
        }
        dismissing = true;
        final View sheet = getChildCount() > 0 ? getChildAt(0) : null;
        if (sheet == null) {
            dispatchDismissed();
            return;
        }
        sheet.animate().translationY(getHeight() - sheet.getTop()).setDuration(200).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                for (Callbacks callback : new ArrayList<>(callbacks)) {
                    callback.onSheetPositionChanged(getHeight(), false);
                }
                dispatchDismissed();
            }
        });
    }

    private void dispatchDismissed() {
        for (Callbacks callback : new ArrayList<>(callbacks)) {
            callback.onSheetDismissed();
        }
    }
}
