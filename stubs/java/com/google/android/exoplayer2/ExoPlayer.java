// Stand-in for ExoPlayer's ExoPlayer interface (served only by Google's repository, not reachable
// here): a Player that plays a media source.
package com.google.android.exoplayer2;

import com.google.android.exoplayer2.source.MediaSource;

public interface ExoPlayer extends Player {
    void setMediaSource(MediaSource mediaSource);
}
