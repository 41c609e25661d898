// Stand-in for ExoPlayer's MediaSource (served only by Google's repository, not reachable here).
package com.google.android.exoplayer2.source;

import com.google.android.exoplayer2.MediaItem;

public interface MediaSource {
    MediaItem getMediaItem();
}
