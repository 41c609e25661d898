/*
 * Binds an ExoPlayer to a PlayerView or StyledPlayerView from a video URL and an optional SubRip
 * subtitle URL. The static methods only forward to the single Companion instance, which does the
 * work. Each call releases any player already on the view, builds a new one over a progressive
 * media source and attaches it last. The PlayerView variant loads paused with controls shown and
 * hides the view when the URL is empty. The StyledPlayerView variant plays muted without controls
 * and leaves the view as it is for an empty URL.
 */
package com.torvolio.android.databinding;

import android.net.Uri;
import android.view.View;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.google.android.exoplayer2.upstream.DefaultDataSource;

public final class PlayerBindingAdapter {
    /**
     * Single shared instance; the private constructor allows no other.
     */
    public static final Companion Companion = new Companion();

    public static final void playVideo(PlayerView playerView, String videoUrl, String subtitleUrl) {
        Companion.playVideo(playerView, videoUrl, subtitleUrl);
    }

    public static final void playVideo(StyledPlayerView styledPlayerView, String videoUrl, String subtitleUrl) {
        Companion.playVideo(styledPlayerView, videoUrl, subtitleUrl);
    }

    public static final class Companion {
        private Companion() {
        }

        public final void playVideo(PlayerView playerView, String videoUrl, String subtitleUrl) {
            CharSequence charSequence = videoUrl;
            boolean isEmpty = true;
            // Null and "" both count as empty; a blank string such as " " does not, and would be
            // parsed as a URI.
            if (charSequence != null && charSequence.length() != 0) {
                isEmpty = false;
            }
            if (!isEmpty) {
                // The old player is detached from the view before release, so the view never holds
                // a released player, and rebinding does not leave a second player alive.
                Player previousPlayer = playerView.getPlayer();
                if (previousPlayer != null) {
                    playerView.setPlayer(null);
                    previousPlayer.release();
                }
                ExoPlayer player = new ExoPlayer.Builder(playerView.getContext()).build();
                DefaultDataSource.Factory dataSourceFactory = new DefaultDataSource.Factory(playerView.getContext());
                // Subtitles are attached only when a subtitle URL is given
                MediaItem.Subtitle subtitle = subtitleUrl == null ? null : new MediaItem.Subtitle(Uri.parse(subtitleUrl), "application/x-subrip", "en", 1);
                // With a subtitle the item is built with it here; otherwise this stays null and
                // the plain item below is built from the same URL.
                MediaItem mediaItem = subtitle != null ? new MediaItem.Builder().setUri(Uri.parse(videoUrl)).setSubtitles(kotlin.collections.CollectionsKt.listOf(subtitle)).build() : null;
                if (mediaItem == null) {
                    mediaItem = new MediaItem.Builder().setUri(Uri.parse(videoUrl)).build();
                }
                MediaSource mediaSource = new ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(mediaItem);
                player.setRepeatMode(2);
                player.setMediaSource(mediaSource);
                // Preparing with play-when-ready false buffers the media but stays paused until
                // the user starts it from the controller enabled below.
                player.prepare();
                player.setPlayWhenReady(false);
                // Keeping content on reset shows the last frame instead of a blank surface when
                // the player is swapped or released.
                playerView.setKeepContentOnPlayerReset(true);
                playerView.setResizeMode(3);
                playerView.setUseController(true);
                playerView.setPlayer((Player) player);
                return;
            }
            playerView.setVisibility(View.GONE);
        }

        public final void playVideo(StyledPlayerView styledPlayerView, String videoUrl, String subtitleUrl) {
            CharSequence charSequence = videoUrl;
            boolean isEmpty = true;
            if (charSequence != null && charSequence.length() != 0) {
                isEmpty = false;
            }
            if (!isEmpty) {
                Player previousPlayer = styledPlayerView.getPlayer();
                if (previousPlayer != null) {
                    styledPlayerView.setPlayer(null);
                    previousPlayer.release();
                }
                ExoPlayer player = new ExoPlayer.Builder(styledPlayerView.getContext()).build();
                DefaultDataSource.Factory dataSourceFactory = new DefaultDataSource.Factory(styledPlayerView.getContext());
                MediaItem.Subtitle subtitle = subtitleUrl == null ? null : new MediaItem.Subtitle(Uri.parse(subtitleUrl), "application/x-subrip", "en", 1);
                MediaItem mediaItem = subtitle != null ? new MediaItem.Builder().setUri(Uri.parse(videoUrl)).setSubtitles(kotlin.collections.CollectionsKt.listOf(subtitle)).build() : null;
                if (mediaItem == null) {
                    mediaItem = new MediaItem.Builder().setUri(Uri.parse(videoUrl)).build();
                }
                MediaSource mediaSource = new ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(mediaItem);
                player.setMediaSource(mediaSource);
                player.setRepeatMode(2);
                // Volume 0 mutes this player, and play-when-ready true starts it as soon as
                // prepare has buffered enough.
                player.setVolume(0.0f);
                player.setPlayWhenReady(true);
                player.prepare();
                styledPlayerView.setKeepContentOnPlayerReset(true);
                styledPlayerView.setUseController(false);
                styledPlayerView.setPlayer((Player) player);
            }
        }
    }
}
