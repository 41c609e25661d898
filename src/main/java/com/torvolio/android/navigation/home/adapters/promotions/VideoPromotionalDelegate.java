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

/**
 * Binds video promotions. positions keeps a long per absolute adapter position: d stores one read
 * from the player, and c passes it back, or 0 when none was stored.
 */
public final class VideoPromotionalDelegate extends com.hannesdorfmann.adapterdelegates4.AdapterDelegate<List<PCFNavigationItem>> {
  private final Map<Integer, Long> positions;
  private PCFNavigationItemListener listener;

  public VideoPromotionalDelegate(PCFNavigationItemListener listener) {
    super();
    l.d(listener, "listener");
    this.listener = listener;
    this.positions = (Map) (new LinkedHashMap());
  }

  @Override
  protected boolean a(List<PCFNavigationItem> items, int k) {
    l.d(items, "items");
    return k < items.size() && PromotionUtils.getPromotionType(items.get(k).getType()) == PromotionType.VIDEO;
  }

  @Override
  protected RecyclerView.ViewHolder a(ViewGroup parent) {
    l.d(parent, "parent");
    VideoPlayerBinding binding = VideoPlayerBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
    l.b(binding, "inflate(\n               …     false,\n            )");
    return new VideoPromotionalViewHolder(binding);
  }

  @Override
  protected void a(List<PCFNavigationItem> items, int k, RecyclerView.ViewHolder holder, List<Object> payloads) {
    l.d(items, "items");
    l.d(holder, "holder");
    l.d(payloads, "payloads");
    VideoPromotionalViewHolder viewHolder = (VideoPromotionalViewHolder) holder;
    PCFNavigationItem item = items.get(k);
    List<PCFVideoResource> videos = item.getVideos();
    if (videos != null) {
      PCFVideoResource video = m.f(videos);
      if (video != null) {
        String url = video.getUrl();
        if (url != null) {
          viewHolder.setVideoUrl(url);
        }
      }
    }
    // Width and height fall back to 0 when the list, the resource, its dimensions or the value
    // itself is missing.
    List<PCFVideoResource> videos2 = item.getVideos();
    PCFVideoResource video2 = videos2 == null ? null : m.f(videos2);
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
    PCFVideoResource video3 = videos3 == null ? null : m.f(videos3);
    PCFDimensions dimensions2 = video3 == null ? null : video3.getDimensions();
    if (dimensions2 != null) {
      Integer height = dimensions2.getHeight();
      videoHeight = height == null ? 0 : height;
    } else {
      videoHeight = 0;
    }
    // The ratio is height over width, so a 1920x1080 video gives 0.5625.
    float aspectRatio = (float) videoHeight / videoWidth;
    ViewTreeObserver viewTreeObserver = viewHolder.getBinding().playerView.getViewTreeObserver();
    l.b(viewTreeObserver, "vh.binding.playerView.viewTreeObserver");
    // The listener applies the ratio once layout has given the view a width. A new listener is
    // added on every bind.
    viewTreeObserver.addOnGlobalLayoutListener((ViewTreeObserver.OnGlobalLayoutListener) (new VideoAspectRatioListener(viewHolder, aspectRatio)));
    StyledPlayerView playerView = viewHolder.getBinding().playerView;
    View videoSurfaceView = playerView.getVideoSurfaceView();
    if (videoSurfaceView != null) {
      videoSurfaceView.setOnClickListener((view) -> {
        dispatchItemClick(this, item, view);
      });
    }
    // Colour 0 is fully transparent.
    playerView.setShutterBackgroundColor(0);
  }

  private static final void dispatchItemClick(VideoPromotionalDelegate delegate,
      PCFNavigationItem item, View view) {
    l.d(delegate, "this$0");
    l.d(item, "$item");
    delegate.listener.onItemClick(item);
  }

  @Override
  protected void d(RecyclerView.ViewHolder holder) {
    l.d(holder, "holder");
    super.d(holder);
    // The value is keyed by holder position, so each position keeps its own entry and the entries
    // survive recycling.
    int position = holder.getAbsoluteAdapterPosition();
    Player player = ((VideoPromotionalViewHolder) holder).getBinding().playerView.getPlayer();
    if (player != null) {
      player.a(false);
      positions.put(position, player.M());
    }
  }

  @Override
  protected void c(RecyclerView.ViewHolder holder) {
    l.d(holder, "holder");
    super.c(holder);
    int position = holder.getAbsoluteAdapterPosition();
    Player player = ((VideoPromotionalViewHolder) holder).getBinding().playerView.getPlayer();
    if (player != null) {
      player.a(true);
      // A position with no stored value gets 0.
      Long savedPosition = (Long) this.positions.get(position);
      player.a(savedPosition == null ? 0L : savedPosition);
    }
  }

  @Override
  protected void a(RecyclerView.ViewHolder holder) {
    l.d(holder, "holder");
    super.a(holder);
    VideoPromotionalViewHolder viewHolder = (VideoPromotionalViewHolder) holder;
    Player player = viewHolder.getBinding().playerView.getPlayer();
    if (player != null) {
      player.I();
    }
  }

  public final class VideoPromotionalViewHolder extends RecyclerView.ViewHolder {
    private final VideoPlayerBinding binding;

    public VideoPromotionalViewHolder(VideoPlayerBinding binding) {
      super(binding.getRoot());
      l.d(VideoPromotionalDelegate.this, "this$0");
      l.d(binding, "binding");
      this.binding = binding;
    }

    public final VideoPlayerBinding getBinding() {
      return this.binding;
    }

    public final void setVideoUrl(String url) {
      l.d(url, "url");
      VideoPlayerBinding playerBinding = binding;
      playerBinding.setUrl(url);
      playerBinding.executePendingBindings();
    }
  }
}
