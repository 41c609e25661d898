/*
 * Binds the gallery layout by mapping the root coordinator and the pager into a two-slot array. It
 * then sets the root's end padding from one of two dimension resources, depending on isReady. No
 * observable fields are tracked, so only bits in mask 0x3 drive a pass, and invalidateAll sets
 * 0x2.
 */
package com.torvolio.android.product.binding;

import android.content.res.Resources;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public class ProductGalleryBindingImpl extends ProductGalleryBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts; the pager alone is found by id, in slot 1.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.torvolio.android.product.R.id.galleryPager, 1);
    }
    private long dirtyFlags = -1L;
    // views
    private final androidx.coordinatorlayout.widget.CoordinatorLayout rootLayout;

    public ProductGalleryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ProductGalleryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.viewpager.widget.ViewPager) bindings[1]
            );
        this.rootLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean isReady = this.mIsReady;

        float isReadyPaddingEndFloat = 0.0f;

        if ((dirtyFlags & 0x3L) != 0) {
                if ((dirtyFlags & 0x3L) != 0) {
                    if (isReady) {
                        // Bits 0x8 and 0x4 only record which branch was taken, in the local copy;
                        // they are never stored back.
                        dirtyFlags |= 0x8L;
                    } else {
                        dirtyFlags |= 0x4L;
                    }
                }
                Resources resources;
                int dimenId;
                // Example: when isReady is true, readyPadding is read, and when it is false,
                // defaultPadding is read. getDimension returns the value in pixels as a float,
                // already scaled for the display.
                if (isReady) {
                    resources = this.rootLayout.getResources();
                    dimenId = com.torvolio.android.product.R.dimen.readyPadding;
                } else {
                    resources = this.rootLayout.getResources();
                    dimenId = com.torvolio.android.product.R.dimen.defaultPadding;
                }
                isReadyPaddingEndFloat = resources.getDimension(dimenId);
        }

        // When neither bit of 0x3 is set, the padding is left untouched and the 0.0f default is
        // never applied.
        if ((dirtyFlags & 0x3L) != 0) {
                androidx.databinding.adapters.ViewBindingAdapter.setPaddingEnd(this.rootLayout, isReadyPaddingEndFloat);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        // No observable fields are registered (field count 0), so nothing can report a change
        // here.
        return false;
    }
}
