// Stand-in for ExoPlayer's PlayerView (served only by Google's repository, not reachable here): a
// plain FrameLayout that holds its player and display settings, with a subtitle view as its first
// child and, while the controller is in use, a play/pause button in its middle; the controls a
// layout puts inside it are its own children.
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import com.google.android.exoplayer2.Player;

public class PlayerView extends FrameLayout {
    private final SubtitleView subtitleView;
    private final View videoSurfaceView;
    private final ImageButton playPauseButton;
    private final Player.Listener controllerListener = new Player.Listener() {
        @Override
        public void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
            updatePlayPause();
        }
    };
    private Player player;
    private boolean keepContentOnPlayerReset;
    private int resizeMode;
    private boolean useController = true;
    private int showBuffering;

    public PlayerView(Context context) {
        this(context, null);
    }

    public PlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        videoSurfaceView = new View(context);
        subtitleView = new SubtitleView(context);
        addView(subtitleView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        playPauseButton = new ImageButton(context);
        playPauseButton.setOnClickListener(v -> {
            if (player != null) {
                player.setPlayWhenReady(!player.getPlayWhenReady());
            }
            updatePlayPause();
        });
        addView(playPauseButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        updatePlayPause();
    }

    /** The button shows pause while the player plays when ready, play otherwise. */
    private void updatePlayPause() {
        boolean playing = player != null && player.getPlayWhenReady();
        playPauseButton.setImageResource(playing ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
        playPauseButton.setContentDescription(playing ? "Pause" : "Play");
        playPauseButton.setVisibility(useController && player != null ? VISIBLE : GONE);
    }

    public Player getPlayer() {
        return player;
    }

    public void setPlayer(Player player) {
        if (this.player != null) {
            this.player.removeListener(controllerListener);
        }
        this.player = player;
        if (player != null) {
            player.addListener(controllerListener);
        }
        updatePlayPause();
    }

    /** The view the video is drawn on; it is not a child, so the layout's children keep their places. */
    public View getVideoSurfaceView() {
        return videoSurfaceView;
    }

    public SubtitleView getSubtitleView() {
        return subtitleView;
    }

    public void setKeepContentOnPlayerReset(boolean keepContentOnPlayerReset) {
        this.keepContentOnPlayerReset = keepContentOnPlayerReset;
    }

    public void setResizeMode(int resizeMode) {
        this.resizeMode = resizeMode;
    }

    public void setUseController(boolean useController) {
        this.useController = useController;
        updatePlayPause();
    }

    public void setShowBuffering(int showBuffering) {
        this.showBuffering = showBuffering;
    }
}
