// Stand-in for ExoPlayer's MediaItem (served only by Google's repository, not reachable here): the
// media's URI and its side-loaded subtitles.
package com.google.android.exoplayer2;

import android.net.Uri;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Holds only a URI and subtitles, whereas ExoPlayer's MediaItem also carries a media id and
 * metadata.
 */
public final class MediaItem {
    public final PlaybackProperties playbackProperties;

    private MediaItem(PlaybackProperties playbackProperties) {
        this.playbackProperties = playbackProperties;
    }

    public static MediaItem fromUri(Uri uri) {
        return new Builder().setUri(uri).build();
    }

    public static final class PlaybackProperties {
        public final Uri uri;
        public final List<Subtitle> subtitles;

        PlaybackProperties(Uri uri, List<Subtitle> subtitles) {
            this.uri = uri;
            this.subtitles = subtitles;
        }
    }

    public static final class Subtitle {
        public final Uri uri;
        public final String mimeType;
        public final String language;
        public final int selectionFlags;

        public Subtitle(Uri uri, String mimeType, String language, int selectionFlags) {
            this.uri = uri;
            this.mimeType = mimeType;
            this.language = language;
            this.selectionFlags = selectionFlags;
        }
    }

    public static final class Builder {
        private Uri uri;
        private List<Subtitle> subtitles = Collections.emptyList();

        public Builder setUri(Uri uri) {
            this.uri = uri;
            return this;
        }

        public Builder setSubtitles(List<Subtitle> subtitles) {
            // The copy stays modifiable, whereas ExoPlayer wraps it in an unmodifiable list.
            this.subtitles = subtitles == null ? Collections.emptyList() : new ArrayList<>(subtitles);
            return this;
        }

        public MediaItem build() {
            return new MediaItem(uri == null ? null : new PlaybackProperties(uri, subtitles));
        }
    }
}
