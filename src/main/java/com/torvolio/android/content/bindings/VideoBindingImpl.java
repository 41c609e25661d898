/*
 * Starts video playback from a title and subtitle. Each setter stores its value, sets its own
 * dirty bit and requests a rebind; executeBindings then passes both current values, with the
 * PlayerView, to PlayerBindingAdapter.playVideo.
 */
package com.torvolio.android.content.bindings;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.PlayerView;
import com.torvolio.android.content.BR;
import com.torvolio.android.databinding.PlayerBindingAdapter;

public class VideoBindingImpl extends VideoBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * 0x1 marks title, 0x2 subtitle and 0x4 a full rebind; -1 keeps every bit set until
     * invalidateAll in the constructor leaves 0x4.
     */
    private long dirtyFlags = -1;

    public VideoBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private VideoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (PlayerView) bindings[0]
        );
        this.exoplayer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setTitle(String Title) {
        this.title = Title;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }

    @Override
    public void setSubtitle(String Subtitle) {
        this.subtitle = Subtitle;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.subtitle);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String title = this.title;
        String subtitle = this.subtitle;
        // Any of the three bits triggers the call, and both values go through even if only one
        // changed. Example: setTitle then setSubtitle before the next pass gives 0x3, so playVideo
        // runs once with both; setting them in separate passes runs it twice.
        if ((dirtyFlags & 0x7L) != 0) {
            PlayerBindingAdapter.playVideo(this.exoplayer, title, subtitle
            );
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields are registered, so a field change never marks anything dirty.
        switch (localFieldId) {
            default:
                return false;
        }
    }

}
