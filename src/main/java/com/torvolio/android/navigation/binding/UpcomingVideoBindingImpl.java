/*
 * Binds a player view to a video URL, a thumbnail URL and an autoplay flag. Each setter stores its
 * value, sets its dirty bit under the lock, notifies observers of that property and asks for a
 * rebind. executeBindings later takes and clears the bits, sets the view's top margin from a
 * dimension resource when autoplay changed, and hands both URLs to the player adapter when either
 * URL changed. A full rebind, set by the constructor through invalidateAll, runs both steps, so
 * the first pass always sets the margin and starts playback.
 */
package com.torvolio.android.navigation.binding;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.torvolio.android.databinding.PlayerBindingAdapter;
import com.torvolio.android.databinding.ViewBindingAdapter;
import com.torvolio.android.navigation.R;

/**
 * Dirty bits: 0x1 thumbnailUrl, 0x2 autoPlay, 0x4 videoUrl, 0x8 full rebind.
 */
public class UpcomingVideoBindingImpl extends UpcomingVideoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * All bits set, so the binding counts as pending until the first bind.
     */
    private long mDirtyFlags = -1L;


    public UpcomingVideoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the number of views mapBindings collects from the root; slot 0 is the player
        // view passed on below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private UpcomingVideoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are watched, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (StyledPlayerView) bindings[0]
            );
        this.playerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than OR-ed: 0x8 lies in both masks that executeBindings tests
                // (0xa and 0xd), so it already covers every property bit.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the full-rebind bit left by the constructor, counts as
            // pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setThumbnailUrl(@Nullable String ThumbnailUrl) {
        this.thumbnailUrl = ThumbnailUrl;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.torvolio.android.navigation.BindingIds.thumbnailUrl);
        super.requestRebind();
    }
    @Override
    public void setAutoPlay(@Nullable Boolean AutoPlay) {
        this.autoPlay = AutoPlay;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.torvolio.android.navigation.BindingIds.autoPlay);
        super.requestRebind();
    }
    @Override
    public void setVideoUrl(@Nullable String VideoUrl) {
        this.videoUrl = VideoUrl;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(com.torvolio.android.navigation.BindingIds.videoUrl);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taken and cleared under the lock, so bits set by a concurrent setter wait for the
            // next pass.
            mDirtyFlags = 0;
        }
        String thumbnailUrl = this.thumbnailUrl;
        Boolean autoPlay = this.autoPlay;
        float topMargin = 0.0F;
        String videoUrl = this.videoUrl;
        // 0xa is 0x2 | 0x8, so the margin is recomputed only after an autoplay change or a full
        // rebind. Example: after setAutoPlay(true) alone the flags are 0x2, the flagged dimension
        // is read and the URL step below is skipped.
        if ((dirtyFlags & 0xaL) != 0) {
            // A null autoPlay counts as false. Here the flag only picks the top margin.
            boolean autoPlayValue = ViewDataBinding.safeUnbox(autoPlay);
            if ((dirtyFlags & 0xaL) != 0) {
                dirtyFlags |= autoPlayValue ? 0x20L : 0x10L;
            }
            Resources resources;
            int dimenId;
            if (autoPlayValue) {
                resources = this.playerView.getResources();
                dimenId = R.dimen.flagged_top_margin;
            } else {
                resources = this.playerView.getResources();
                dimenId = R.dimen.default_top_margin;
            }
            // getDimension returns the size in pixels as a float, scaled for the display's
            // density.
            topMargin = resources.getDimension(dimenId);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // This uses the same mask as above, so topMargin here is always the resolved dimension
            // and never its starting 0.
            ViewBindingAdapter.setTopMarginPx(this.playerView, topMargin);
        }
        // 0xd is 0x1 | 0x4 | 0x8: a change to either URL restarts playback with both current URLs;
        // an autoplay change alone does not.
        if ((dirtyFlags & 0xdL) != 0) {
            PlayerBindingAdapter.playVideo(this.playerView, videoUrl, thumbnailUrl);
        }
    }
}
