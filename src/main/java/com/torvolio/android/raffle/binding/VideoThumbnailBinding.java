/*
 * Defines the shared shape of a video thumbnail binding: seven views, among them a square
 * thumbnail image and an ExoPlayer PlayerView, plus six bindable variables that a concrete
 * subclass receives through the abstract setters. The variables are a navigation model, a caption,
 * selected and favorite flags, and separate click listeners for playing and for the thumbnail.
 */
package com.torvolio.android.raffle.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.PlayerView;
import com.torvolio.android.base.utils.views.SquareImageView;
import com.torvolio.android.databinding.model.NavigationViewModel;

public abstract class VideoThumbnailBinding extends ViewDataBinding {
  public final SquareImageView thumbnail;

  public final PlayerView player;

  public final FrameLayout container;

  public final TextView title;

  public final TextView subtitle;

  public final TextView duration;

  public final TextView timestamp;

  protected NavigationViewModel model;

  protected String caption;

  /**
   * selected and favorite are boxed Booleans, so their setters may receive null as well as true or
   * false.
   */
  protected Boolean selected;

  protected Boolean favorite;

  protected View.OnClickListener playListener;

  protected View.OnClickListener thumbnailListener;

  protected VideoThumbnailBinding(Object _bindingComponent, View _root,
        int _localFieldCount, SquareImageView thumbnail,
        PlayerView player, FrameLayout container, TextView title,
        TextView subtitle, TextView duration, TextView timestamp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.thumbnail = thumbnail;
    this.player = player;
    this.container = container;
    this.title = title;
    this.subtitle = subtitle;
    this.duration = duration;
    this.timestamp = timestamp;
  }
  public abstract void setPlayListener(View.OnClickListener PlayListener);
  public abstract void setModel(NavigationViewModel model);
  public abstract void setCaption(String caption);
  public abstract void setThumbnailListener(View.OnClickListener ThumbnailListener);
  public abstract void setSelected(Boolean Selected);
  public abstract void setFavorite(Boolean Favorite);

}
