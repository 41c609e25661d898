// Stand-in for ExoPlayer's StyledPlayerView (served only by Google's repository, not reachable here):
// the PlayerView stand-in with a plain view standing for the video surface and a shutter colour.
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class StyledPlayerView extends PlayerView {
    private final View videoSurfaceView;
    private int shutterBackgroundColor;

    public StyledPlayerView(Context context) {
        this(context, null);
    }

    public StyledPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        videoSurfaceView = new View(context);
        addView(videoSurfaceView, 0);
    }

    public View getVideoSurfaceView() {
        return videoSurfaceView;
    }

    public void setShutterBackgroundColor(int color) {
        shutterBackgroundColor = color;
        videoSurfaceView.setBackgroundColor(color);
    }
}
