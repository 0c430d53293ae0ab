/*
 * Replaces the add animation of DefaultItemAnimator: animateAdd makes the row transparent, shifts
 * it down by a third of its height and queues it, and runPendingAnimations runs the parent's
 * pending animations and then brings each queued row back to full alpha and zero offset. The end
 * methods snap queued rows to that final state. Each add is reported through dispatchAddFinished
 * when its animation ends or when it is ended early.
 */
package com.valderix.im4a.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Item animator under which added rows slide up into place while fading in.
 */
public class SlideInItemAnimator extends DefaultItemAnimator {

    private final List<RecyclerView.ViewHolder> pendingAdds = new ArrayList<>();

    @Override
    public boolean animateAdd(RecyclerView.ViewHolder holder) {
        holder.itemView.setAlpha(0f);
        holder.itemView.setTranslationY(holder.itemView.getHeight() / 3f);
        pendingAdds.add(holder);
        // Returning true asks RecyclerView to call runPendingAnimations later.
        return true;
    }

    @Override
    public void runPendingAnimations() {
        super.runPendingAnimations();
        for (final RecyclerView.ViewHolder holder : pendingAdds) {
            holder.itemView.animate().alpha(1f).translationY(0f).setDuration(getAddDuration())
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            // Clears the listener on the view's shared animator so a later
                            // animation on this recycled view does not repeat this end step.
                            holder.itemView.animate().setListener(null);
                            holder.itemView.setAlpha(1f);
                            holder.itemView.setTranslationY(0f);
                            dispatchAddFinished(holder);
                        }
                    }).start();
        }
        pendingAdds.clear();
    }

    @Override
    public void endAnimation(RecyclerView.ViewHolder holder) {
        holder.itemView.animate().cancel();
        // Only rows still waiting in the queue are finished here; the parent handles its own
        // animations afterwards.
        if (pendingAdds.remove(holder)) {
            holder.itemView.setAlpha(1f);
            holder.itemView.setTranslationY(0f);
            dispatchAddFinished(holder);
        }
        super.endAnimation(holder);
    }

    @Override
    public boolean isRunning() {
        return !pendingAdds.isEmpty() || super.isRunning();
    }

    @Override
    public void endAnimations() {
        for (RecyclerView.ViewHolder holder : new ArrayList<>(pendingAdds)) {
            endAnimation(holder);
        }
        super.endAnimations();
    }
}
