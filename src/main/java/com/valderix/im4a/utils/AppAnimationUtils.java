package com.valderix.im4a.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.ViewGroup;

/**
 * Small view animations shared by the screens: fades, slides of the floating action options,
 * expand/collapse of a section, a cross fade between two views and circular reveals.
 */
public class AppAnimationUtils {

    private static final int DURATION = 300;

    public static Animator createFadeInAnimator(final View view) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, View.ALPHA, 0f, 1f);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                view.setVisibility(View.VISIBLE);
            }
        });
        return animator;
    }

    public static Animator createFadeOutAnimator(final View view) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, View.ALPHA, 1f, 0f);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                view.setVisibility(View.GONE);
            }
        });
        return animator;
    }

    /**
     * Slides the view down by offset, behind the button it came from.
     */
    public static Animator createCollapseAnimator(View view, float offset) {
        return ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, 0f, offset).setDuration(DURATION);
    }

    /**
     * Slides the view up from offset to its place.
     */
    public static Animator createExpandAnimator(View view, float offset) {
        return ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, offset, 0f).setDuration(DURATION);
    }

    /**
     * Grows the view from no height to its measured height.
     */
    public static void expandView(final View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(((View) view.getParent()).getWidth(), View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        final int targetHeight = view.getMeasuredHeight();
        view.getLayoutParams().height = 0;
        view.setVisibility(View.VISIBLE);
        ValueAnimator animator = ValueAnimator.ofInt(0, targetHeight).setDuration(DURATION);
        animator.addUpdateListener(animation -> {
            view.getLayoutParams().height = (int) animation.getAnimatedValue();
            view.requestLayout();
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                view.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                view.requestLayout();
            }
        });
        animator.start();
    }

    /**
     * Shrinks the view to no height, then hides it.
     */
    public static void collapseView(final View view) {
        ValueAnimator animator = ValueAnimator.ofInt(view.getMeasuredHeight(), 0).setDuration(DURATION);
        animator.addUpdateListener(animation -> {
            view.getLayoutParams().height = (int) animation.getAnimatedValue();
            view.requestLayout();
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                view.setVisibility(View.GONE);
                view.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
            }
        });
        animator.start();
    }

    /**
     * Fades viewToShow in while viewToHide fades out and is then hidden.
     */
    public static void crossFadeView(View viewToShow, final View viewToHide) {
        viewToShow.setAlpha(0f);
        viewToShow.setVisibility(View.VISIBLE);
        viewToShow.animate().alpha(1f).setDuration(DURATION).setListener(null);
        viewToHide.animate().alpha(0f).setDuration(DURATION).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                viewToHide.setVisibility(View.GONE);
                viewToHide.setAlpha(1f);
            }
        });
    }

    /**
     * Shows the view with a circle growing from (centerX, centerY) to endRadius.
     */
    public static void enterReveal(View view, int centerX, int centerY, int endRadius) {
        Animator animator = ViewAnimationUtils.createCircularReveal(view, centerX, centerY, 0, endRadius);
        view.setVisibility(View.VISIBLE);
        animator.start();
    }

    /**
     * Hides the view with a circle shrinking from startRadius to (centerX, centerY).
     */
    public static void exitReveal(final View view, int centerX, int centerY, int startRadius) {
        Animator animator = ViewAnimationUtils.createCircularReveal(view, centerX, centerY, startRadius, 0);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                view.setVisibility(View.INVISIBLE);
            }
        });
        animator.start();
    }
}
