// Stand-in for ExoPlayer's ExoPlayer interface (served only by Google's repository, not reachable
// here): a Player that plays a media source.
package com.google.android.exoplayer2;

import android.content.Context;

import com.google.android.exoplayer2.source.MediaSource;

public interface ExoPlayer extends Player {
    void setMediaSource(MediaSource mediaSource);

    final class Builder {
        private final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        public ExoPlayer build() {
            return new SimpleExoPlayer.Builder(context).build();
        }
    }
}
