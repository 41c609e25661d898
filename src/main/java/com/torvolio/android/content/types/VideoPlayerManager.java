package com.torvolio.android.content.types;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.net.Uri;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ToggleButton;

import com.google.android.exoplayer2.ah;
import com.google.android.exoplayer2.aq;
import com.google.android.exoplayer2.source.h;
import com.google.android.exoplayer2.source.r;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.ui.SubtitleView;
import com.google.android.exoplayer2.upstream.n;
import com.google.android.exoplayer2.x;
import com.google.common.collect.v;
import com.torvolio.android.content.ContentResourceIds;
import com.torvolio.android.content.video.VideoPlayerActivity;

import java.io.Serializable;

/**
 * Singleton whose player and saved state are static. Every view and caller shares one player.
 */
public final class VideoPlayerManager {
    public static final VideoPlayerManager INSTANCE = new VideoPlayerManager();
    private static aq player;
    /**
     * Saved by pause and passed back by resume. Defaults to true when resume runs before any
     * pause.
     */
    private static boolean playWhenReady = true;
    private static int currentWindow = 0;
    private static long currentPosition = 0;

    private VideoPlayerManager() {
    }

    public final int getCurrentWindow() {
        return currentWindow;
    }

    public final long getCurrentPosition() {
        return currentPosition;
    }

    public final void play(
            Context context, PlayerView playerView, int currentWindow, long currentPosition, Uri videoUri,
            String captionUri, boolean isVolumeOn
    ) {
        // Returns without creating or changing the player.
        if (context == null || playerView == null) {
            return;
        }

        // The player is built once, from the view's context rather than the passed one, and is
        // reused until release.
        if (player == null) {
            player = new aq.a_2(playerView.getContext())
                    .a();
        }

        aq exoPlayer = player;
        if (exoPlayer == null) {
            return;
        }

        n dataSourceFactory = new n(playerView.getContext());
        exoPlayer.a(true);
        exoPlayer.c(2);
        playerView.setKeepContentOnPlayerReset(true);
        playerView.setResizeMode(0);
        playerView.setUseController(true);

        // Only a null captionUri skips the caption entry. An empty string still builds one, while
        // the toggle below hides on both null and empty.
        x.i captionItem = captionUri != null ?
                new x.i(
                        Uri.parse(captionUri),
                        "application/x-subrip", "en", 1
                )
                : null;
        x mediaItem;
        if (captionItem != null) {
            mediaItem = new x.b_2()
                    .a(videoUri)
                    .a(v.a(captionItem))
                    .a();
        } else {
            mediaItem = new x.b_2()
                    .a(videoUri)
                    .a();
        }
        r source = new h(dataSourceFactory)
                .a(mediaItem);
        exoPlayer.a(source);
        exoPlayer.z();
        playerView.setPlayer(exoPlayer);
        playerView.setShowBuffering(2);
        // Uses the window and position passed in, not the static fields.
        exoPlayer.a(currentWindow, currentPosition);
        // The player view's layout must contain these three ids, or the listener setup below
        // throws a NullPointerException.
        ToggleButton subtitleToggleBtn = (ToggleButton) playerView.findViewById(ContentResourceIds.ContentIds.subtitleToggle);
        ToggleButton volumeToggleBtn = (ToggleButton) playerView.findViewById(ContentResourceIds.ContentIds.volumeToggle);
        FrameLayout fullscreenContainer = (FrameLayout) playerView.findViewById(ContentResourceIds.ContentIds.fullscreenContainer);
        // The listener is attached before setChecked, so the initial volume is applied when it
        // differs from the button's current state.
        volumeToggleBtn.setOnCheckedChangeListener((volumeButton, isChecked) ->
                onVolumeToggled(exoPlayer, playerView, volumeButton, isChecked)
        );
        volumeToggleBtn.setChecked(isVolumeOn);
        // The subtitle toggle is only offered when a caption track exists
        subtitleToggleBtn.setVisibility(captionUri == null || captionUri.length() == 0 ? View.GONE : View.VISIBLE);
        // No initial call is made here. The subtitle view keeps its current visibility until the
        // user toggles.
        subtitleToggleBtn.setOnCheckedChangeListener((subtitleButton, isChecked) ->
                onSubtitleToggled(playerView, subtitleButton, isChecked)
        );
        // Tapping the fullscreen container closes the activity with the playback state.
        fullscreenContainer.setOnClickListener(it -> onFullscreenClicked(context, it));
    }

    private static final void onVolumeToggled(aq thisApply, PlayerView playerView, CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            thisApply.a(INSTANCE.getVolume(playerView.getContext()));
        } else {
            thisApply.a(0.0f);
        }
    }

    private static final void onSubtitleToggled(PlayerView playerView, CompoundButton buttonView, boolean isChecked) {
        INSTANCE.setSubtitlesVisible(playerView, isChecked);
    }

    private static final void onFullscreenClicked(Context context, View it) {
        INSTANCE.closeWithResult(context);
    }

    // Hands the playback state back to the calling activity, releases the player and closes the activity
    private final void closeWithResult(Context context) {
        Intent intent = new Intent();
        // With no player, these three extras are null and player_volume is false.
        intent.putExtra("current_window", player == null ? null : (Serializable) Integer.valueOf(player.m()));
        intent.putExtra("playback_position", player == null ? null : (Serializable) Long.valueOf(player.M()));
        intent.putExtra("player_state", player == null ? null : (Serializable) Boolean.valueOf(player.A()));
        intent.putExtra("manual_close", true);
        intent.putExtra("player_volume", (player == null ? 0.0f : player.Z()) > 0.0f);
        // The context must be a VideoPlayerActivity, otherwise this cast throws. The result code
        // is 1001.
        VideoPlayerActivity context1 = (VideoPlayerActivity) context;
        context1.setResult(1001, intent);

        if (player != null) {
            player.I();
        }
        context1.finish();
    }

    /**
     * When no player exists, this only sets the field to null.
     */
    public final void release() {
        if (player != null && player != null) {
            player.I();
        }
        player = null;
    }

    public final void pause() {
        aq aq = player;
        if (aq == null) {
            return;
        }

        // The value stored here is what resume later passes back to the player.
        playWhenReady = aq.A();
        if (player != null) {
            player.a(false);
        }
    }

    /**
     * Returns null when no player has been created or after release.
     */
    public final ah getPlayer() {
        return (ah) player;
    }

    public final void resume() {
        aq aq = player;
        if (aq == null) {
            return;
        }

        aq.a(playWhenReady);
    }

    private final void setSubtitlesVisible(PlayerView playerView, boolean isVisible) {
        if (playerView == null) {
            return;
        }

        SubtitleView subtitleView = playerView.getSubtitleView();
        if (subtitleView == null) {
            return;
        }

        subtitleView.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    // Current music stream volume, or 0 when no audio service is available
    private final float getVolume(Context context) {
        // A null context also yields 0.
        AudioManager system = (AudioManager) (context == null ? null : context.getSystemService(Context.AUDIO_SERVICE));
        if (system == null) {
            return 0.0f;
        }

        return system.getStreamVolume(3);
    }
}
