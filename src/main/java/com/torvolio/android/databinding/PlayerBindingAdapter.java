package com.torvolio.android.databinding;

import android.net.Uri;

import com.google.android.exoplayer2.ah;
import com.google.android.exoplayer2.n;
import com.google.android.exoplayer2.source.r;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.google.android.exoplayer2.upstream.m;
import com.google.android.exoplayer2.x;

/**
 * Both variants build a new player on every call and hand it to the view.
 */
public final class PlayerBindingAdapter {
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

        /**
         * Null or empty URL hides the view (8 is View.GONE).
         */
        public final void playVideo(PlayerView playerView, String videoUrl, String subtitleUrl) {
            CharSequence charSequence = videoUrl;
            boolean isEmpty = true;
            if (charSequence != null && charSequence.length() != 0) {
                isEmpty = false;
            }
            if (!isEmpty) {
                n player = new n.b_2(playerView.getContext()).a();
                m.a_2 dataSourceFactory = new m.a_2(playerView.getContext());
                // Subtitles are attached only when a subtitle URL is given
                x.j subtitle = subtitleUrl == null ? null : new x.j.a_2(Uri.parse(subtitleUrl)).a("application/x-subrip").b("en").a(1).a();
                x mediaItem = subtitle != null ? new x.b_2().a(Uri.parse(videoUrl)).b(kotlin.collections.CollectionsKt.a(subtitle)).a() : null;
                // Without a subtitle the media item carries the video URI alone.
                if (mediaItem == null) {
                    mediaItem = new x.b_2().a(Uri.parse(videoUrl)).a();
                }
                r mediaSource = new com.google.android.exoplayer2.source.h(dataSourceFactory).a(mediaItem);
                player.c(2);
                player.a(mediaSource);
                player.z();
                player.a(false);
                playerView.setKeepContentOnPlayerReset(true);
                playerView.setResizeMode(3);
                // This variant shows playback controls.
                playerView.setUseController(true);
                playerView.setPlayer((ah) player);
                return;
            }
            playerView.setVisibility(8);
        }

        /**
         * Null or empty URL leaves the view untouched, unlike the PlayerView variant.
         */
        public final void playVideo(StyledPlayerView styledPlayerView, String videoUrl, String subtitleUrl) {
            CharSequence charSequence = videoUrl;
            boolean isEmpty = true;
            if (charSequence != null && charSequence.length() != 0) {
                isEmpty = false;
            }
            if (!isEmpty) {
                n player = new n.b_2(styledPlayerView.getContext()).a();
                m.a_2 dataSourceFactory = new m.a_2(styledPlayerView.getContext());
                x.j subtitle = subtitleUrl == null ? null : new x.j.a_2(Uri.parse(subtitleUrl)).a("application/x-subrip").b("en").a(1).a();
                x mediaItem = subtitle != null ? new x.b_2().a(Uri.parse(videoUrl)).b(kotlin.collections.CollectionsKt.a(subtitle)).a() : null;
                if (mediaItem == null) {
                    mediaItem = new x.b_2().a(Uri.parse(videoUrl)).a();
                }
                r mediaSource = new com.google.android.exoplayer2.source.h(dataSourceFactory).a(mediaItem);
                player.a(mediaSource);
                player.c(2);
                player.a(0.0f);
                player.a(true);
                player.z();
                styledPlayerView.setKeepContentOnPlayerReset(true);
                // This variant hides controls.
                styledPlayerView.setUseController(false);
                styledPlayerView.setPlayer((ah) player);
            }
        }
    }
}
