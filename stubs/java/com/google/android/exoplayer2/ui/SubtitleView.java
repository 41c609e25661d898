// Stand-in for ExoPlayer's SubtitleView (served only by Google's repository, not reachable here): a
// plain view; the stand-in player renders no captions.
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public final class SubtitleView extends View {
    public SubtitleView(Context context) {
        super(context);
    }

    public SubtitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
