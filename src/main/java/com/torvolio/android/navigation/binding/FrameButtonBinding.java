/*
 * Binds a frame whose visibility follows the visible flag and whose inner container gets a click
 * listener through the binding component's ClickBinder. No observables are watched, so only the
 * two setters and invalidateAll mark work. Each one sets a bit in mDirtyFlags and requests a
 * rebind, and executeBindings then applies only the views whose bits are set.
 */
package com.torvolio.android.navigation.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torvolio.android.navigation.BR;

public class FrameButtonBinding  extends ClickableBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    private final android.widget.FrameLayout frameLayout;
    @NonNull
    private final android.widget.LinearLayout containerLayout;
    /**
     * Bits: 0x1 click listener, 0x2 visible, 0x4 full refresh; starts as all ones until the
     * constructor's invalidateAll sets it to 0x4.
     */
    private long mDirtyFlags = -1L;
    
    public FrameButtonBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FrameButtonBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        // Throws at construction when no DataBindingComponent is supplied, since executeBindings
        // calls getClickBinder() on it.
        this.ensureBindingComponentIsNotNull(com.torvolio.android.base.bindings.ClickBinder.class);
        this.frameLayout = (android.widget.FrameLayout) bindings[0];
        this.frameLayout.setTag(null);
        this.containerLayout = (android.widget.LinearLayout) bindings[1];
        this.containerLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // The change is published under BR.containerClickListener, not BR.clickListener.
        notifyPropertyChanged(BR.containerClickListener);
        super.requestRebind();
    }
    @Override
    public void setVisible(boolean Visible) {
        this.visible = Visible;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.visible);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = this.clickListener;
        boolean visible = this.visible;

        // Example: setVisible(false) after the first pass gives 0x2; 0x2 & 0x6 is nonzero, so
        // visibility is updated, while 0x2 & 0x5 is zero, so the click binding is left alone.
        if ((dirtyFlags & 0x6L) != 0) {
            this.frameLayout.setVisibility(com.torvolio.android.databinding.ViewBindings.toVisibility(visible));
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.mBindingComponent.getClickBinder().bindClick(this.containerLayout, clickListener);
        }
    }

}
