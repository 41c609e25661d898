// Stand-in for ExoPlayer's SimpleExoPlayer (served only by Google's repository, not reachable here).
// It decodes nothing: it keeps the player's state (media, play-when-ready, playback state, window,
// position, volume, repeat mode) and tells its listeners of changes. While playing, the position
// advances with the clock (SystemClock.uptimeMillis, which Robolectric's clock drives), up to the
// duration once one is known, and playback ends there. A media item set by setMediaItem is read on
// prepare: its MP4 movie header gives the duration; media without one fails to play, and the
// listeners hear of it through onPlayerError, as they would from the real player.
package com.google.android.exoplayer2;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.video.VideoSize;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class SimpleExoPlayer implements ExoPlayer {
    private final List<Listener> listeners = new CopyOnWriteArrayList<>();
    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable endOfMedia = () -> {
        this.positionMs = this.durationMs;
        this.playingSinceMs = -1;
        setState(STATE_ENDED);
    };
    private MediaSource mediaSource;
    private MediaItem mediaItem;
    private boolean playWhenReady;
    private int playbackState = STATE_IDLE;
    private int repeatMode = REPEAT_MODE_OFF;
    private int windowIndex;
    private long positionMs;
    private long playingSinceMs = -1;
    /**
     * An unknown duration is -1 here, whereas ExoPlayer's getDuration reports C.TIME_UNSET while
     * the duration is unknown.
     */
    private long durationMs = -1;
    private float volume = 1f;
    /**
     * This stays UNKNOWN for good because nothing is decoded, so onVideoSizeChanged is never
     * called; ExoPlayer reports each decoded video size to its listeners.
     */
    private VideoSize videoSize = VideoSize.UNKNOWN;
    private boolean released;

    SimpleExoPlayer(Builder builder) {
        this.context = builder.context;
    }

    @Override
    public void addListener(Listener listener) {
        listeners.add(listener);
    }

    @Override
    public void removeListener(Listener listener) {
        listeners.remove(listener);
    }

    @Override
    public void setMediaSource(MediaSource mediaSource) {
        checkNotReleased();
        this.mediaSource = mediaSource;
        this.mediaItem = null;
        positionMs = 0;
        windowIndex = 0;
    }

    @Override
    public void setMediaItem(MediaItem mediaItem) {
        checkNotReleased();
        this.mediaSource = null;
        this.mediaItem = mediaItem;
        positionMs = 0;
        windowIndex = 0;
    }

    @Override
    public void prepare() {
        checkNotReleased();
        if (mediaItem != null && mediaItem.playbackProperties != null) {
            setState(STATE_BUFFERING);
            MediaItem loading = mediaItem;
            handler.post(() -> load(loading));
            return;
        }
        // A media source is never read: prepare moves straight to READY with the duration still
        // unknown, whereas ExoPlayer buffers and loads the source first.
        setState(mediaSource == null ? STATE_IDLE : STATE_READY);
    }

    private void load(MediaItem loading) {
        if (released || loading != mediaItem) {
            return;
        }
        try {
            durationMs = readDurationMs(loading.playbackProperties.uri);
            setState(STATE_READY);
        } catch (IOException e) {
            PlaybackException error = new PlaybackException("Source error", e);
            for (Listener listener : listeners) {
                listener.onPlayerError(error);
            }
            setState(STATE_IDLE);
        }
    }

    /** Reads the duration from the movie header (moov/mvhd) of an MP4 file. */
    private long readDurationMs(Uri uri) throws IOException {
        InputStream stream = ContentResolver.SCHEME_ANDROID_RESOURCE.equals(uri.getScheme())
                && uri.getLastPathSegment() != null && uri.getLastPathSegment().matches("\\d+")
                ? context.getResources().openRawResource(Integer.parseInt(uri.getLastPathSegment()))
                : context.getContentResolver().openInputStream(uri);
        if (stream == null) {
            throw new IOException("Cannot open " + uri);
        }
        try (DataInputStream in = new DataInputStream(stream)) {
            while (true) {
                long size = in.readInt() & 0xffffffffL;
                int type = in.readInt();
                if (type == 0x6d6f6f76) { // moov: its boxes follow
                    continue;
                }
                if (type == 0x6d766864) { // mvhd
                    int version = in.readUnsignedByte();
                    in.skipBytes(3 + (version == 1 ? 16 : 8));
                    long timescale = in.readInt() & 0xffffffffL;
                    long duration = version == 1 ? in.readLong() : in.readInt() & 0xffffffffL;
                    if (timescale == 0) {
                        throw new IOException("Bad movie header");
                    }
                    return duration * 1000 / timescale;
                }
                // Sizes below 8 are refused, so a box of size 0 (running to the end of the file)
                // or size 1 (a 64-bit size follows) fails here, though MP4 allows both and
                // ExoPlayer reads them.
                if (size < 8) {
                    throw new IOException("Bad box size");
                }
                in.skipBytes((int) (size - 8));
            }
        } catch (java.io.EOFException e) {
            throw new IOException("No movie header in " + uri, e);
        }
    }

    @Override
    public void play() {
        setPlayWhenReady(true);
    }

    @Override
    public void pause() {
        setPlayWhenReady(false);
    }

    @Override
    public void stop() {
        setState(STATE_IDLE);
    }

    @Override
    public void release() {
        handler.removeCallbacks(endOfMedia);
        setState(STATE_IDLE);
        listeners.clear();
        released = true;
    }

    @Override
    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    @Override
    public void setPlayWhenReady(boolean playWhenReady) {
        if (released || this.playWhenReady == playWhenReady) {
            return;
        }
        boolean wasPlaying = isPlaying();
        syncPosition();
        this.playWhenReady = playWhenReady;
        for (Listener listener : listeners) {
            listener.onPlayWhenReadyChanged(playWhenReady, PLAY_WHEN_READY_CHANGE_REASON_USER_REQUEST);
        }
        playingChanged(wasPlaying);
    }

    @Override
    public boolean isPlaying() {
        return playWhenReady && playbackState == STATE_READY;
    }

    @Override
    public int getPlaybackState() {
        return playbackState;
    }

    @Override
    public void setRepeatMode(int repeatMode) {
        // The mode is only stored: no listener hears of the change, and the end-of-media timer is
        // not rescheduled until the next play, pause, seek or state change, whereas ExoPlayer
        // tells listeners through onRepeatModeChanged.
        this.repeatMode = repeatMode;
    }

    @Override
    public int getRepeatMode() {
        return repeatMode;
    }

    @Override
    public void seekTo(int windowIndex, long positionMs) {
        this.windowIndex = windowIndex;
        this.positionMs = Math.max(0, positionMs);
        playingSinceMs = isPlaying() ? SystemClock.uptimeMillis() : -1;
        scheduleEnd();
    }

    private void scheduleEnd() {
        handler.removeCallbacks(endOfMedia);
        if (isPlaying() && durationMs > 0 && repeatMode == REPEAT_MODE_OFF) {
            handler.postDelayed(endOfMedia, Math.max(0, durationMs - positionMs));
        }
    }

    @Override
    public int getCurrentWindowIndex() {
        return windowIndex;
    }

    @Override
    public long getCurrentPosition() {
        syncPosition();
        return positionMs;
    }

    @Override
    public long getDuration() {
        return durationMs;
    }

    @Override
    public float getVolume() {
        return volume;
    }

    @Override
    public void setVolume(float volume) {
        this.volume = volume;
    }

    @Override
    public VideoSize getVideoSize() {
        return videoSize;
    }

    @Override
    public MediaItem getCurrentMediaItem() {
        return mediaSource == null ? mediaItem : mediaSource.getMediaItem();
    }

    private void setState(int state) {
        if (playbackState == state) {
            return;
        }
        boolean wasPlaying = isPlaying();
        syncPosition();
        playbackState = state;
        for (Listener listener : listeners) {
            listener.onPlaybackStateChanged(state);
        }
        playingChanged(wasPlaying);
    }

    private void playingChanged(boolean wasPlaying) {
        boolean playing = isPlaying();
        playingSinceMs = playing ? SystemClock.uptimeMillis() : -1;
        scheduleEnd();
        if (playing != wasPlaying) {
            for (Listener listener : listeners) {
                listener.onIsPlayingChanged(playing);
            }
        }
    }

    private void syncPosition() {
        if (playingSinceMs >= 0) {
            long now = SystemClock.uptimeMillis();
            positionMs += now - playingSinceMs;
            if (durationMs > 0 && positionMs > durationMs) {
                positionMs = repeatMode == REPEAT_MODE_OFF ? durationMs : positionMs % durationMs;
            }
            playingSinceMs = now;
        }
    }

    private void checkNotReleased() {
        if (released) {
            throw new IllegalStateException("Player is released");
        }
    }

    public static final class Builder {
        private final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        public SimpleExoPlayer build() {
            return new SimpleExoPlayer(this);
        }
    }
}
