// Stand-in for ExoPlayer's SimpleExoPlayer (served only by Google's repository, not reachable here).
// It decodes nothing: it keeps the player's state (media, play-when-ready, playback state, window,
// position, volume, repeat mode) and tells its listeners of changes. While playing, the position
// advances with the clock (SystemClock.uptimeMillis, which Robolectric's clock drives), up to the
// duration once one is known.
package com.google.android.exoplayer2;

import android.content.Context;
import android.os.SystemClock;

import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.video.VideoSize;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class SimpleExoPlayer implements ExoPlayer {
    private final List<Listener> listeners = new CopyOnWriteArrayList<>();
    private MediaSource mediaSource;
    private boolean playWhenReady;
    private int playbackState = STATE_IDLE;
    private int repeatMode = REPEAT_MODE_OFF;
    private int windowIndex;
    private long positionMs;
    private long playingSinceMs = -1;
    private long durationMs = -1;
    private float volume = 1f;
    private VideoSize videoSize = VideoSize.UNKNOWN;
    private boolean released;

    SimpleExoPlayer(Builder builder) {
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
        positionMs = 0;
        windowIndex = 0;
    }

    @Override
    public void prepare() {
        checkNotReleased();
        setState(mediaSource == null ? STATE_IDLE : STATE_READY);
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

    /** Sets what the media reports once loaded: its duration and picture size. */
    public void setMediaInfo(long durationMs, VideoSize videoSize) {
        this.durationMs = durationMs;
        this.videoSize = videoSize;
        for (Listener listener : listeners) {
            listener.onVideoSizeChanged(videoSize);
        }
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
        return mediaSource == null ? null : mediaSource.getMediaItem();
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
