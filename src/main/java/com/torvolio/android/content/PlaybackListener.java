/*
 * Callbacks for starting, pausing and stopping playback, each with an id, a should-start flag and
 * the PlayerView involved.
 */
package com.torvolio.android.content;

import com.google.android.exoplayer2.ui.PlayerView;

public interface PlaybackListener {
  void onPlaybackStarted(int id, boolean shouldPlaybackStart, PlayerView player);

  void onPlaybackPaused(int id, boolean shouldPlaybackStart, PlayerView player);

  void onPlaybackStopped(int id, boolean shouldPlaybackStart, PlayerView player);
}
