/*
 * Turns orientation readings into a one-time back action: a reading near 270 degrees marks
 * landscape as seen, and a later reading near 0 calls the activity's onBackPressed when auto
 * orientation is on or landscape was seen. The two flags are shared references owned by the
 * activity, so their state lasts across callbacks.
 */
package com.torvolio.android.content.video;

import android.content.Context;
import android.view.OrientationEventListener;

import kotlin.jvm.internal.Ref;

public final class OrientationChangeListener extends OrientationEventListener {

    final VideoPlayerActivity activity;
    final Ref.BooleanRef landscapeSeen;
    final Ref.BooleanRef backHandled;

    OrientationChangeListener(VideoPlayerActivity activity, Ref.BooleanRef landscapeSeen, Ref.BooleanRef backHandled) {
        super((Context) activity);
        this.activity = activity;
        this.landscapeSeen = landscapeSeen;
        this.backHandled = backHandled;
    }

    @Override
    public void onOrientationChanged(int i) {
        // Bounds are exclusive with tolerance 10, so 261 to 279 count as landscape and 0 to 9 as
        // upright; backHandled limits the back call to once.
        if (activity.isWithinOrientationRange(i, 270, 10)) {
            landscapeSeen.element = true;
        } else if (activity.isWithinOrientationRange(i, 0, 10)
                && (activity.isAutoOrientation || landscapeSeen.element)
                && !backHandled.element) {
            backHandled.element = true;
            activity.onBackPressed();
        }
    }
}
