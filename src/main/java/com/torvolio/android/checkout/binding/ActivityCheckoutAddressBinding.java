/*
 * Binds a layout that is only a root FrameLayout, exposed through frameContainer; with no
 * variables or observed fields, rebinding only clears the pending flag.
 */
package com.torvolio.android.checkout.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Same shape as ActivityBillingBindingImpl but built on AbstractFrameBinding. Bit 0x2 is the full-rebind
 * bit, and no variable exists to set any other bit.
 */
public class ActivityCheckoutAddressBinding extends AbstractFrameBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    public ActivityCheckoutAddressBinding(DataBindingComponent bindingComponent, View view) {
        // Maps one tagged view, the root FrameLayout at index 0, which the private constructor
        // passes to AbstractFrameBinding.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 1, sIncludes, sViewsWithIds));
    }
    private ActivityCheckoutAddressBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0
            , (android.widget.FrameLayout) bindings[0]
            );
        // The mapping tag is cleared and the binding is recorded on the root before invalidateAll
        // schedules the first pass.
        this.frameContainer.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the initial -1, so hasPendingBindings stays true until executeBindings
                // zeroes the flags.
                mDirtyFlags = 0x2L;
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because localFieldCount is 0 and nothing is ever registered.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
}
