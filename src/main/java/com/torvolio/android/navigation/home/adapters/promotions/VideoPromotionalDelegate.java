/*
 * Binds video promotions and manages playback for each row. On bind it gives the binding the first
 * video's url, sizes the player from that video's dimensions through a VideoAspectRatioListener
 * and routes taps on the video surface to the PCFNavigationItemListener. Separately, the attach,
 * detach and recycle callbacks pause or resume the view's player, keeping playback positions in a
 * map keyed by adapter position so a row returning to the screen seeks back to where it stopped.
 */
package com.torvolio.android.navigation.home.adapters.promotions;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.torvolio.android.navigation.binding.VideoPlayerBinding;
import com.torvolio.android.navigation.home.common.PCFNavigationItemListener;
import com.torvolio.android.pcf.core.models.PCFDimensions;
import com.torvolio.android.pcf.core.models.PCFNavigationItem;
import com.torvolio.android.pcf.core.models.PCFVideoResource;
import com.torvolio.android.pcf.core.models.PromotionType;
import com.torvolio.android.pcf.core.models.PromotionUtils;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class VideoPromotionalDelegate extends com.hannesdorfmann.adapterdelegates4.AdapterDelegate<List<PCFNavigationItem>> {
  /**
   * Adapter position to playback position in milliseconds; written on detach and recycle, read on
   * attach, and never cleared.
   */
  private final Map<Integer, Long> positions;
  private PCFNavigationItemListener listener;

  public VideoPromotionalDelegate(PCFNavigationItemListener listener) {
    super();
    Intrinsics.checkNotNullParameter(listener, "listener");
    this.listener = listener;
    this.positions = (Map) (new LinkedHashMap());
  }

  @Override
  protected boolean isForViewType(List<PCFNavigationItem> items, int k) {
    Intrinsics.checkNotNullParameter(items, "items");
    // Only VIDEO types are claimed; unlike the image delegate, a null type is not.
    return k < items.size() && PromotionUtils.getPromotionType(items.get(k).getType()) == PromotionType.VIDEO;
  }

  @Override
  protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
    Intrinsics.checkNotNullParameter(parent, "parent");
    VideoPlayerBinding binding = VideoPlayerBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
    Intrinsics.checkNotNullExpressionValue(binding, "inflate(\n               …     false,\n            )");
    return new VideoPromotionalViewHolder(binding);
  }

  @Override
  protected void onBindViewHolder(List<PCFNavigationItem> items, int k, RecyclerView.ViewHolder holder, List<Object> payloads) {
    Intrinsics.checkNotNullParameter(items, "items");
    Intrinsics.checkNotNullParameter(holder, "holder");
    Intrinsics.checkNotNullParameter(payloads, "payloads");
    VideoPromotionalViewHolder viewHolder = (VideoPromotionalViewHolder) holder;
    PCFNavigationItem item = items.get(k);
    List<PCFVideoResource> videos = item.getVideos();
    if (videos != null) {
      PCFVideoResource video = CollectionsKt.firstOrNull(videos);
      if (video != null) {
        String url = video.getUrl();
        if (url != null) {
          viewHolder.setVideoUrl(url);
        }
      }
    }
    // Width and height are read from the first video again, each falling back to 0 when the list,
    // the resource, its dimensions or the value is missing.
    List<PCFVideoResource> videos2 = item.getVideos();
    PCFVideoResource video2 = videos2 == null ? null : CollectionsKt.firstOrNull(videos2);
    PCFDimensions dimensions = video2 == null ? null : video2.getDimensions();
    int videoWidth;
    if (dimensions != null) {
      Integer width = dimensions.getWidth();
      videoWidth = width == null ? 0 : width;
    } else {
      videoWidth = 0;
    }
    int videoHeight;
    List<PCFVideoResource> videos3 = item.getVideos();
    PCFVideoResource video3 = videos3 == null ? null : CollectionsKt.firstOrNull(videos3);
    PCFDimensions dimensions2 = video3 == null ? null : video3.getDimensions();
    if (dimensions2 != null) {
      Integer height = dimensions2.getHeight();
      videoHeight = height == null ? 0 : height;
    } else {
      videoHeight = 0;
    }
    // Height over width, since the listener multiplies it by the view's width. Example: a 1920 by
    // 1080 video gives 0.5625. A width of 0 gives a value that is not used, because the listener
    // below is then skipped.
    float aspectRatio = (float) videoHeight / videoWidth;
    ViewTreeObserver viewTreeObserver = viewHolder.getBinding().playerView.getViewTreeObserver();
    Intrinsics.checkNotNullExpressionValue(viewTreeObserver, "vh.binding.playerView.viewTreeObserver");
    // The listener applies the ratio once layout has given the view a width. A new listener is
    // added on every bind that has a video width.
    if (videoWidth != 0) {
      viewTreeObserver.addOnGlobalLayoutListener((ViewTreeObserver.OnGlobalLayoutListener) (new VideoAspectRatioListener(viewHolder, aspectRatio)));
    }
    StyledPlayerView playerView = viewHolder.getBinding().playerView;
    View videoSurfaceView = playerView.getVideoSurfaceView();
    // Taps go through the video surface view; when the player view has none, the row gets no click
    // handler.
    if (videoSurfaceView != null) {
      videoSurfaceView.setOnClickListener((view) -> {
        dispatchItemClick(this, item, view);
      });
    }
    // Colour 0 is fully transparent, so no solid shutter colour covers the row before the first
    // frame.
    playerView.setShutterBackgroundColor(0);
  }

  private static final void dispatchItemClick(VideoPromotionalDelegate delegate,
      PCFNavigationItem item, View view) {
    Intrinsics.checkNotNullParameter(delegate, "this$0");
    Intrinsics.checkNotNullParameter(item, "$item");
    delegate.listener.onItemClick(item);
  }

  @Override
  protected void onViewRecycled(RecyclerView.ViewHolder holder) {
    Intrinsics.checkNotNullParameter(holder, "holder");
    super.onViewRecycled(holder);
    int position = holder.getAbsoluteAdapterPosition();
    Player player = ((VideoPromotionalViewHolder) holder).getBinding().playerView.getPlayer();
    if (player != null) {
      player.setPlayWhenReady(false);
      positions.put(position, player.getCurrentPosition());
    }
  }

  @Override
  protected void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
    Intrinsics.checkNotNullParameter(holder, "holder");
    super.onViewDetachedFromWindow(holder);
    int position = holder.getAbsoluteAdapterPosition();
    Player player = ((VideoPromotionalViewHolder) holder).getBinding().playerView.getPlayer();
    if (player != null) {
      player.setPlayWhenReady(false);
      positions.put(position, player.getCurrentPosition());
    }
  }

  /**
   * Resumes playback on attach and seeks to the position saved for this adapter position, or to 0
   * when none was saved. A view without a player is left alone in all three callbacks.
   */
  @Override
  protected void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
    Intrinsics.checkNotNullParameter(holder, "holder");
    super.onViewAttachedToWindow(holder);
    VideoPromotionalViewHolder viewHolder = (VideoPromotionalViewHolder) holder;
    int position = holder.getAbsoluteAdapterPosition();
    Player player = viewHolder.getBinding().playerView.getPlayer();
    if (player != null) {
      player.setPlayWhenReady(true);
      Long savedPosition = this.positions.get(position);
      player.seekTo(savedPosition == null ? 0L : savedPosition);
    }
  }

  public final class VideoPromotionalViewHolder extends RecyclerView.ViewHolder {
    private final VideoPlayerBinding binding;

    public VideoPromotionalViewHolder(VideoPlayerBinding binding) {
      super(binding.getRoot());
      Intrinsics.checkNotNullParameter(VideoPromotionalDelegate.this, "this$0");
      Intrinsics.checkNotNullParameter(binding, "binding");
      this.binding = binding;
    }

    public final VideoPlayerBinding getBinding() {
      return this.binding;
    }

    /**
     * Pushes the url into the binding and applies it at once, so the player view has the new url
     * before this bind finishes.
     */
    public final void setVideoUrl(String url) {
      Intrinsics.checkNotNullParameter(url, "url");
      VideoPlayerBinding playerBinding = binding;
      playerBinding.setUrl(url);
      playerBinding.executePendingBindings();
    }
  }
}
