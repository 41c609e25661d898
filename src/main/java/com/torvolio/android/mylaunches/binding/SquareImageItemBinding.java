/*
 * Binds a square image list item that has no variables: each full rebind sets its image to the
 * drawable that PlaceholderResources.getRandomPlaceholder returns for the root view's context. It
 * extends LayoutBinding, which holds no views, so both views are kept as private fields here.
 */
package com.torvolio.android.mylaunches.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;

import com.torvolio.android.base.utils.PlaceholderResources;

public class SquareImageItemBinding extends LayoutBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No views are found by id; the two views come from slots 0 and 1 of the mapped views.
     */
    private static final SparseIntArray sViewsWithIds = null;
    private final LinearLayout container;
    private final com.torvolio.android.base.utils.views.SquareImageView productImage;
    /**
     * Only bit 0x1 is used. invalidateAll sets it, and the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public SquareImageItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private SquareImageItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.productImage = (com.torvolio.android.base.utils.views.SquareImageView) bindings[1];
        this.productImage.setTag(null);
        setRootTag(root);
        // rebind _all_ view listeners and callbacks
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // No setter sets this bit, so the image changes only on the first pass or after an
        // explicit invalidateAll.
        if ((dirtyFlags & 0x1L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.productImage, PlaceholderResources.getRandomPlaceholder(getRoot().getContext()));
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
