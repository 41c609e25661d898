/*
 * Callback that binds a content item's video to a PlayerView under an id.
 */
package com.torvolio.android.content;

import com.google.android.exoplayer2.ui.PlayerView;
import com.torvolio.android.api.entities.contentlist.ContentItem;

public interface VideoPlayerListener {
  void bindPlayer(ContentItem item, int id, PlayerView view);
}
