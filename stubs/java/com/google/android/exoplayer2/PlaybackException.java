// Stand-in for ExoPlayer's PlaybackException (served only by Google's repository, not reachable
// here): the error a player hands its listeners when playback fails.
package com.google.android.exoplayer2;

public class PlaybackException extends Exception {
    public PlaybackException(String message, Throwable cause) {
        super(message, cause);
    }
}
