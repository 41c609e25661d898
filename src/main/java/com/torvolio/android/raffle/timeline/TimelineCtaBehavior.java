/*
 * CoordinatorLayout behavior that slides and reshapes a call-to-action view as the view it depends
 * on moves on screen. On each dependency change it reads the dependency's screen y, shows or hides
 * the child, and turns y into a progress value. From progress to the fourth power it derives the
 * CTA's x offset, right margin and corner radius. lastOffset records the last applied offset, so
 * the layout is redone only when that offset changes.
 */
package com.torvolio.android.raffle.timeline;

import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.coordinatorlayout.widget.ViewGroupUtils;
import androidx.core.content.ContextCompat;

import com.torvolio.android.raffle.R;

public class TimelineCtaBehavior extends CoordinatorLayout.Behavior {

    /**
     * Reused for getDescendantRect and created on first use.
     */
    private Rect bounds;
    private int lastOffset;
    private int containerWidth;
    private int maxOffset;

    private int startOffset;
    private int startMargin;
    private int cornerRadius;

    private View ctaView;

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency) {
        // The child is cast to FrameLayout, so this behavior works only with FrameLayout children.
        return updateCta(parent, (FrameLayout)child, dependency);
    }

    public boolean updateCta(CoordinatorLayout parent, FrameLayout child, View dependency) {
        final int[] loc = new int[2];
        dependency.getLocationOnScreen(loc);
        final int y = loc[1];

        // The furthest the CTA can be pushed: container width minus the dependency's width and the
        // start margin.
        maxOffset = containerWidth - dependency.getWidth() - startMargin;
        updateVisibility(parent, dependency, child);
        // The returned value says whether the layout changed, which tells the coordinator the
        // child moved; updateVisibility's result is not used.
        return applyOffset(y);
    }

    private boolean updateVisibility(CoordinatorLayout parent, View dependency, View child) {
        final CoordinatorLayout.LayoutParams lp = (CoordinatorLayout.LayoutParams)child.getLayoutParams();
        // Acts only when the child is anchored to this dependency.
        if (lp.getAnchorId() != dependency.getId()) {
            return false;
        }
        if (bounds == null) {
            bounds = new Rect();
        }
        final Rect bounds = this.bounds;
        ViewGroupUtils.getDescendantRect(parent, dependency, bounds);
        // INVISIBLE rather than GONE, so the child keeps its space in the layout while hidden.
        final boolean visible = bounds.bottom > dependency.getMinimumHeight();
        child.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        return true;
    }

    private boolean applyOffset(int y) {
        final double progress = computeProgress(y);
        // Progress 1 gives toX 0 and progress 0 gives maxOffset; at progress 0.5, 0.5^4 is 0.0625,
        // so with maxOffset 800, toX is 800 - 50 = 750.
        final int toX = maxOffset - (int)(maxOffset * Math.pow(progress, 4));
        if (toX != lastOffset) {
            lastOffset = toX;
            updateLayout(toX, progress);
            return true;
        }
        return false;
    }

    private void updateLayout(int toX, double progress) {
        final FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams)ctaView.getLayoutParams();
        final GradientDrawable d;
        // An existing gradient background is reused and keeps its colour; otherwise a new one is
        // made in the timeline CTA colour.
        if (ctaView.getBackground() instanceof GradientDrawable) {
            d = (GradientDrawable)ctaView.getBackground();
        }
        else {
            d = new GradientDrawable();
            d.setColor(ContextCompat.getColor(ctaView.getContext(), R.color.raffle_timeline_cta_background));
        }

        final int margin = startMargin - (int)(startMargin * Math.pow(progress, 4));
        // At progress 1 both toX and margin are 0, so the width equals containerWidth.
        lp.width = containerWidth - toX - margin;
        lp.rightMargin = margin;

        // Same curve: the full cornerRadius at progress 0 and square corners at progress 1.
        d.setCornerRadius(cornerRadius - (int)(cornerRadius * Math.pow(progress, 4)));

        ctaView.setLayoutParams(lp);
        ctaView.setBackground(d);
    }

    // 1 while the dependency is at or below its start position, falling to 0 over the next 400 units upwards.
    private double computeProgress(int y) {
        final int dy = startOffset - y;
        if (dy < 0) {
            return 1d;
        }
        // For example, with startOffset 1000, y 900 gives dy 100 and progress 300/400 = 0.75,
        // while y 500 gives dy 500, a negative distance, and progress 0.
        final double distance = 400d - dy;
        if (distance < 0d) {
            return 0d;
        }
        return distance / 400d;
    }
}
