/*
 * Starts video playback in the promo layout's StyledPlayerView from the url and title values.
 * setUrl stores the URL, sets bit 0x2 and requests a rebind. executeBindings copies and clears the
 * flags under the lock and calls PlayerBindingAdapter.playVideo whenever any bit in 0x7 is set.
 */
package com.torvolio.android.navigation.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.torvolio.android.databinding.PlayerBindingAdapter;
import com.torvolio.android.navigation.BR;

public class VideoPlayerFrameBinding extends VideoPlayerBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No view has an ID: the FrameLayout root and the player are found by binding tag as slots 0
     * and 1.
     */
    private static final SparseIntArray sViewsWithIds = null;
    private final FrameLayout mboundView0;

    public VideoPlayerFrameBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private VideoPlayerFrameBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (StyledPlayerView) bindings[1]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the player's binding tag after it has been found.
        this.playerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit. Because the constructor sets it, the first pass
                // calls playVideo even before any URL is given, with null url and title.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setUrl(String Url) {
        this.mUrl = Url;
        synchronized(this) {
            // The bit is ORed in, so several setUrl calls before one pass start playback once,
            // with the last URL.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.url);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        String TitleString = null;
        String UrlString = null;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TitleString = mTitle;
        UrlString = mUrl;
        // 0x7 includes 0x2 from setUrl and 0x4 from invalidateAll. For example, after setUrl the
        // flags are 0x2 and playVideo gets the new URL with the current title.
        if ((dirtyFlags & 0x7L) != 0) {
            PlayerBindingAdapter.playVideo(this.playerView, UrlString, TitleString);
        }
    }
    /**
     * Starts with all bits set; the constructor's invalidateAll narrows this to 0x4.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
