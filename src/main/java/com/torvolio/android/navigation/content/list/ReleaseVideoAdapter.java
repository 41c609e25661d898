/*
 * Shows ShortLaunchProduct items as video cells. isItemVideo accepts a position only when it lies
 * inside the list and holds a VIDEO item. Each bind does four things: it sets the first thumbnail
 * URL as both the image and the video source, and it resizes the player view to the thumbnail
 * ratio after layout. It also sends surface taps to the ContentListener and play-when-ready
 * changes to the PlayerListener. The holder keeps its last player callback so that the next bind
 * removes it first.
 */
package com.torvolio.android.navigation.content.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.Player;
import com.torvolio.android.api.entities.contentlist.Dimensions;
import com.torvolio.android.api.entities.releases.Content;
import com.torvolio.android.api.entities.releases.ShortLaunchProduct;
import com.torvolio.android.api.entities.releases.ThumbnailType;
import com.torvolio.android.navigation.binding.UpcomingVideoBinding;
import com.torvolio.android.navigation.content.ContentListAdapter;
import com.torvolio.android.navigation.content.listener.ContentListener;
import com.torvolio.android.navigation.content.listener.PlayerListener;

import org.jetbrains.annotations.NotNull;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class ReleaseVideoAdapter extends ContentListAdapter {
    /**
     * Holds the binding plus the player and callback it last registered, so a rebind of a recycled
     * holder can detach them.
     */
    static final class VideoViewHolder extends RecyclerView.ViewHolder {

        @NotNull
        private final UpcomingVideoBinding binding;

        /**
         * Set and cleared together in onBindViewHolder; both are null while no callback is
         * attached.
         */
        private Player listenedPlayer;
        private Player.Listener playerCallback;

        public VideoViewHolder(@NotNull UpcomingVideoBinding videoPlayerBinding) {
            super(videoPlayerBinding.getRoot());
            Intrinsics.checkNotNullParameter(videoPlayerBinding, "binding");
            this.binding = videoPlayerBinding;
        }

        @NotNull
        public final UpcomingVideoBinding getBinding() {
            return this.binding;
        }

        /**
         * The video plays from the first thumbnail URL. A product without content, or with content
         * but no thumbnail list, gets a null thumbnail and a null video URL.
         */
        public final void bind(ShortLaunchProduct item) {
            Intrinsics.checkNotNullParameter(item, "product");
            List<String> urls = item.getContent() != null ? item.getContent().getThumbnailUrl() : null;
            String url = null;
            if (urls != null) {
                // firstOrNull also gives null for an empty list, so that case behaves like a
                // missing list.
                url = CollectionsKt.firstOrNull(urls);
            }

            // Only the holder at absolute position 0 autoplays; an unbound holder reports
            // NO_POSITION (-1), so it gets false.
            this.binding.setAutoPlay(getAbsoluteAdapterPosition() == 0);
            this.binding.setThumbnailUrl(url);
            this.binding.setVideoUrl(url);
            // Pushes the new values into the views now instead of on the next frame.
            this.binding.executePendingBindings();
        }
    }

    private ContentListener contentListener;
    private PlayerListener playerListener;

    public ReleaseVideoAdapter(
            @NotNull ContentListener listenerContent,
            @NotNull PlayerListener listenerPlayer
    ) {
        Intrinsics.checkNotNullParameter(listenerContent, "listenerContent");
        Intrinsics.checkNotNullParameter(listenerPlayer, "listenerPlayer");
        this.contentListener = listenerContent;
        this.playerListener = listenerPlayer;
    }

    @Override
    protected boolean isItemVideo(@NotNull List<ShortLaunchProduct> items, int position) {
        Intrinsics.checkNotNullParameter(items, "items");
        // The size check turns a position past the end into false: with 3 items, position 3
        // returns false.
        return position < items.size() && items.get(position).getType() == ThumbnailType.VIDEO;
    }

    @NotNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        UpcomingVideoBinding videoPlayerBinding = UpcomingVideoBinding.inflate(
                LayoutInflater.from(viewGroup.getContext()),
                viewGroup,
                false
        );

        Intrinsics.checkNotNullExpressionValue(videoPlayerBinding, "inflate(\n            Lay\u2026         false,\n        )");
        return new VideoViewHolder(videoPlayerBinding);
    }

    /**
     * Binds the product at the given position and sizes the player to its thumbnail ratio.
     * @param items The adapter items
     * @param position The position of the view to display
     * @param holder The view holder
     * @param payloads Adapter payloads
     */
    @Override
    protected void onBindViewHolder(
            @NotNull List<ShortLaunchProduct> items,
            int position,
            @NotNull RecyclerView.ViewHolder holder,
            @NotNull List<Object> payloads
    ) {
        Intrinsics.checkNotNullParameter(items, "items");
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(payloads, "payloads");
        // onCreateViewHolder only builds VideoViewHolder; any other holder type would throw
        // ClassCastException here.
        ReleaseVideoAdapter.VideoViewHolder vh = (ReleaseVideoAdapter.VideoViewHolder) holder;
        ShortLaunchProduct item = items.get(position);

        vh.bind(item);

        // Missing content, dimensions or values count as 0
        Content content = item.getContent();
        Dimensions dimensions = content != null ? content.getThumbnailDimensions() : null;
        int width = dimensions != null && dimensions.getWidth() != null ? dimensions.getWidth() : 0;
        int height = dimensions != null && dimensions.getHeight() != null ? dimensions.getHeight() : 0;
        // Example: a 1080x1920 thumbnail gives 1920/1080 ≈ 1.78, so a player 540 px wide becomes
        // 960 px tall. Width 0 gives Infinity, or NaN if height is also 0. ResizeListener's int
        // cast turns those into Integer.MAX_VALUE or 0.
        float ratio = (float) height / width;

        ViewTreeObserver viewTreeObserver = vh.getBinding().playerView.getViewTreeObserver();
        Intrinsics.checkNotNullExpressionValue(viewTreeObserver, "vh.binding.playerView.viewTreeObserver");
        // A new ResizeListener is added on every bind; it unregisters itself on its first
        // callback, once the player width is known.
        viewTreeObserver.addOnGlobalLayoutListener(new ResizeListener(vh, ratio));

        View surfaceView = vh.getBinding().playerView.getVideoSurfaceView();

        // Without a surface view no tap listener is set; otherwise the new listener replaces the
        // old one, so a tap reports the product from the latest bind.
        if (surfaceView != null) {
            surfaceView.setOnClickListener((v) -> {
                Intrinsics.checkNotNullParameter(ReleaseVideoAdapter.this, "this$0");
                Intrinsics.checkNotNullParameter(item, "$item");

                contentListener.onItemSelected(item);
            });
        }

        // Detach the previous bind's callback first, or a recycled holder would keep reporting its
        // old position.
        if (vh.listenedPlayer != null && vh.playerCallback != null) {
            vh.listenedPlayer.removeListener(vh.playerCallback);
            vh.listenedPlayer = null;
            vh.playerCallback = null;
        }
        // A view without a player gets no callback.
        Player player = vh.getBinding().playerView.getPlayer();
        if (player != null) {
            vh.playerCallback = new Player.Listener() {
                @Override
                public void onPlayWhenReadyChanged(boolean playWhenReady, int playbackState) {
                    Player.Listener.super.onPlayWhenReadyChanged(playWhenReady, playbackState);
                    // Reports the position captured at bind time on every play-when-ready change.
                    playerListener.onPlayerPositionChanged(position);
                }
            };
            player.addListener(vh.playerCallback);
            // Kept so the next bind removes exactly this callback.
            vh.listenedPlayer = player;
        }
    }

}
