/*
 * Binds a layout whose root LinearLayout is shown or hidden from one boolean. setFlag stores the
 * value, sets bit 0x1 and requests a rebind; invalidateAll sets bit 0x2 instead, and
 * executeBindings applies the visibility when either bit is set after clearing them.
 */
package com.torvolio.android.checkout.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torvolio.android.checkout.BR;
import com.torvolio.android.databinding.ViewBindingAdapter;

public class FlagLayoutBinding extends AbstractFlagBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private final LinearLayout container;

    /**
     * Every bit is set at first, until the constructor's invalidateAll narrows it to 0x2 so the
     * first rebind applies the default flag of false.
     */
    private long mDirtyFlags = -1;

    public FlagLayoutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private FlagLayoutBinding(DataBindingComponent bindingComponent,
                              View root, Object[] bindings) {
        super(bindingComponent, root, 0);

        container = (LinearLayout) bindings[0];

        container.setTag(null);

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
            if (mDirtyFlags != 0) {
                return true;
            }
        }

        return false;
    }

    @Override
    public void setFlag(boolean flag) {
        this.flag = flag;
        // Set under the lock that executeBindings takes to read and clear the flags, so the bit
        // cannot be lost.
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }

        notifyPropertyChanged(BR.flag);

        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;

        synchronized (this) {
            dirtyFlags = mDirtyFlags;

            mDirtyFlags = 0;
        }

        boolean flag = this.flag;

        // The container is shown only while the flag is off.
        boolean visibility = false;

        // Example: setFlag(true) leaves 0x1, so visibility becomes false; after invalidateAll with
        // the default false, 0x2 gives true.
        if ((dirtyFlags & 0x3L) != 0) {
            visibility = !flag;
        }

        if ((dirtyFlags & 0x3L) != 0) {
            container.setVisibility(ViewBindingAdapter.toVisibility(visibility));
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0, no observable is registered, so there is nothing to react
        // to.
        return false;
    }
}
