/*
 * Binds the product pager layout, a coordinator layout wrapping a pager, and sets the
 * coordinator's padding from the changed flag. setChanged stores the flag in the inherited
 * mChanged field, marks bit 0x1 and requests a rebind. executeBindings then picks one of two
 * dimension resources and applies it. Bit 0x2 is the full-rebind bit that invalidateAll sets.
 */
package com.torvolio.android.product.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.torvolio.android.product.ProductBr;

public class PagerCoordinatorBinding extends ProductPagerBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1L;

    static {
        // The pager is found by id and placed in slot 1, while slot 0 is the root coordinator.
        sViewsWithIds.put(com.torvolio.android.product.R.id.pager, 1);
    }

    public PagerCoordinatorBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private PagerCoordinatorBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ViewPager2) bindings[1]
                , (CoordinatorLayout) bindings[0]
        );
        // The root view is the coordinator itself, so clearing its binding tag here covers slot 0.
        this.coordinator.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void setChanged(boolean Changed) {
        this.mChanged = Changed;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(ProductBr.changed);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        float coordinatorPadding = 0.0F;
        boolean changedValue = this.mChanged;
        // Mask 0x3 fires for either a setChanged call or a full rebind.
        long changedDirty = dirtyFlags & 0x3L;
        if (changedDirty != 0L) {
            if (changedDirty != 0L) {
                dirtyFlags |= changedValue ? 8L : 4L;
            }
            // A changed value of true selects pager_padding_changed and false selects
            // pager_padding; getDimension returns the value in pixels as a float.
            coordinatorPadding = coordinator.getResources()
                    .getDimension(changedValue ? com.torvolio.android.product.R.dimen.pager_padding_changed : com.torvolio.android.product.R.dimen.pager_padding);
        }
        if ((dirtyFlags & 0x3L) != 0L) {
            // The padding is written only when the same mask fires, so the default 0.0F never
            // reaches the view.
            ViewBindingAdapter.setPadding(this.coordinator, coordinatorPadding);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
