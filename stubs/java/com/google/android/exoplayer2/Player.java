// Stand-in for ExoPlayer's Player interface (ExoPlayer is served only by Google's repository, which
// is not reachable here): the playback calls the app makes, with the listener it registers.
package com.google.android.exoplayer2;

import com.google.android.exoplayer2.video.VideoSize;

public interface Player {
    int STATE_IDLE = 1;
    int STATE_BUFFERING = 2;
    int STATE_READY = 3;
    int STATE_ENDED = 4;

    int REPEAT_MODE_OFF = 0;
    int REPEAT_MODE_ONE = 1;
    int REPEAT_MODE_ALL = 2;

    int PLAY_WHEN_READY_CHANGE_REASON_USER_REQUEST = 1;

    interface Listener {
        default void onIsPlayingChanged(boolean isPlaying) {
        }

        default void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
        }

        default void onPlaybackStateChanged(int playbackState) {
        }

        default void onVideoSizeChanged(VideoSize videoSize) {
        }

        default void onPlayerError(PlaybackException error) {
        }
    }

    void addListener(Listener listener);

    void removeListener(Listener listener);

    void setMediaItem(MediaItem mediaItem);

    void prepare();

    void play();

    void pause();

    void stop();

    void release();

    boolean getPlayWhenReady();

    void setPlayWhenReady(boolean playWhenReady);

    boolean isPlaying();

    int getPlaybackState();

    void setRepeatMode(int repeatMode);

    int getRepeatMode();

    void seekTo(int windowIndex, long positionMs);

    /**
     * This always seeks in window 0, whatever window is current, unlike ExoPlayer, whose
     * seekTo(positionMs) seeks within the current window.
     */
    default void seekTo(long positionMs) {
        seekTo(0, positionMs);
    }

    int getCurrentWindowIndex();

    long getCurrentPosition();

    long getDuration();

    float getVolume();

    void setVolume(float volume);

    VideoSize getVideoSize();

    MediaItem getCurrentMediaItem();
}
