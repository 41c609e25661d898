/*
 * Controls one shared video player whose state lives entirely in static fields, so every caller of
 * INSTANCE sees the same SimpleExoPlayer and saved play-when-ready flag. play builds the player on
 * first use, loads the video with an optional SubRip caption, seeks, and wires the volume,
 * subtitle and fullscreen controls inside the PlayerView. pause and resume save and restore the
 * play-when-ready flag; the fullscreen control returns the playback state as an activity result.
 * release frees the player, so the next play builds a new one.
 */
package com.torvolio.android.content.types;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.net.Uri;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ToggleButton;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.ui.SubtitleView;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.common.collect.ImmutableList;
import com.torvolio.android.content.R;
import com.torvolio.android.content.video.VideoPlayerActivity;

import java.io.Serializable;

public final class VideoPlayerManager {
    public static final VideoPlayerManager INSTANCE = new VideoPlayerManager();
    /**
     * Null before the first play and after release; getPlayer returns it as is, so callers must
     * allow for null.
     */
    private static SimpleExoPlayer player;
    /**
     * Written by pause and read by resume; play always starts with play-when-ready true and does
     * not consult it.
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
        // Nothing happens without both a context and a view; the context serves the fullscreen
        // handler, the view's own context builds the player and data sources.
        if (context == null || playerView == null) {
            return;
        }

        if (player == null) {
            player = new SimpleExoPlayer.Builder(playerView.getContext())
                    .build();
        }

        SimpleExoPlayer exoPlayer = player;
        if (exoPlayer == null) {
            return;
        }

        DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(playerView.getContext());
        exoPlayer.setPlayWhenReady(true);
        exoPlayer.setRepeatMode(2);
        playerView.setKeepContentOnPlayerReset(true);
        playerView.setResizeMode(0);
        playerView.setUseController(true);

        // A non-null captionUri becomes a SubRip subtitle tagged "en"; an empty string also
        // produces an item here, though the toggle below is hidden for it.
        MediaItem.Subtitle captionItem = captionUri != null ?
                new MediaItem.Subtitle(
                        Uri.parse(captionUri),
                        "application/x-subrip", "en", 1
                )
                : null;
        MediaItem mediaItem;
        if (captionItem != null) {
            mediaItem = new MediaItem.Builder()
                    .setUri(videoUri)
                    .setSubtitles(ImmutableList.of(captionItem))
                    .build();
        } else {
            mediaItem = new MediaItem.Builder()
                    .setUri(videoUri)
                    .build();
        }
        MediaSource source = new ProgressiveMediaSource.Factory(dataSourceFactory)
                .createMediaSource(mediaItem);
        exoPlayer.setMediaSource(source);
        exoPlayer.prepare();
        playerView.setPlayer(exoPlayer);
        playerView.setShowBuffering(2);
        // These are the parameters, which shadow the static fields of the same name, so the caller
        // picks the start point; the seek follows prepare on the freshly set source.
        exoPlayer.seekTo(currentWindow, currentPosition);
        // The player view's layout must contain these three ids; a missing one leaves a null that
        // the listener calls below dereference.
        ToggleButton subtitleToggleBtn = (ToggleButton) playerView.findViewById(R.id.subtitleToggle);
        ToggleButton volumeToggleBtn = (ToggleButton) playerView.findViewById(R.id.volumeToggle);
        FrameLayout fullscreenContainer = (FrameLayout) playerView.findViewById(R.id.fullscreenContainer);
        // setChecked calls the listener only when the state changes, so the initial volume is also
        // applied directly.
        volumeToggleBtn.setOnCheckedChangeListener((volumeButton, isChecked) ->
                onVolumeToggled(exoPlayer, playerView, volumeButton, isChecked)
        );
        volumeToggleBtn.setChecked(isVolumeOn);
        onVolumeToggled(exoPlayer, playerView, volumeToggleBtn, isVolumeOn);
        // The subtitle toggle is only offered when a caption track exists
        subtitleToggleBtn.setVisibility(captionUri == null || captionUri.length() == 0 ? View.GONE : View.VISIBLE);
        subtitleToggleBtn.setOnCheckedChangeListener((subtitleButton, isChecked) ->
                onSubtitleToggled(playerView, subtitleButton, isChecked)
        );
        // The fullscreen control closes the playback activity with a result rather than switching
        // layout.
        fullscreenContainer.setOnClickListener(it -> onFullscreenClicked(context, it));
    }

    /**
     * Checked restores sound at the level getVolume reports; unchecked mutes by setting volume 0.
     */
    private static final void onVolumeToggled(SimpleExoPlayer thisApply, PlayerView playerView, CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            thisApply.setVolume(INSTANCE.getVolume(playerView.getContext()));
        } else {
            thisApply.setVolume(0.0f);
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
        // Each playback value is boxed so it can be null when no player exists; player_volume is
        // true only for a volume above 0, so a muted player reports false.
        intent.putExtra("current_window", player == null ? null : (Serializable) Integer.valueOf(player.getCurrentWindowIndex()));
        intent.putExtra("playback_position", player == null ? null : (Serializable) Long.valueOf(player.getCurrentPosition()));
        intent.putExtra("player_state", player == null ? null : (Serializable) Boolean.valueOf(player.getPlayWhenReady()));
        intent.putExtra("manual_close", true);
        intent.putExtra("player_volume", (player == null ? 0.0f : player.getVolume()) > 0.0f);
        // The context must be a VideoPlayerActivity or this cast throws ClassCastException; the
        // result is set before finish so it reaches the caller.
        VideoPlayerActivity context1 = (VideoPlayerActivity) context;
        context1.setResult(1001, intent);

        // The player is stopped but not released, so the shared instance remains for the next play
        // call.
        if (player != null) {
            player.stop();
        }
        context1.finish();
    }

    public final void release() {
        if (player != null && player != null) {
            player.release();
        }
        // Clearing the field makes the next play build a fresh player.
        player = null;
    }

    public final void pause() {
        SimpleExoPlayer aq = player;
        if (aq == null) {
            return;
        }

        // Saving the current flag before forcing false lets resume restore it. Example: while
        // playing, pause stores true and halts, and resume sets true again; if playback was
        // already paused, resume keeps it paused.
        playWhenReady = aq.getPlayWhenReady();
        if (player != null) {
            player.setPlayWhenReady(false);
        }
    }

    public final ExoPlayer getPlayer() {
        return (ExoPlayer) player;
    }

    public final void resume() {
        SimpleExoPlayer aq = player;
        if (aq == null) {
            return;
        }

        aq.setPlayWhenReady(playWhenReady);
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
        AudioManager system = (AudioManager) (context == null ? null : context.getSystemService(Context.AUDIO_SERVICE));
        if (system == null) {
            return 0.0f;
        }

        return system.getStreamVolume(3);
    }
}
