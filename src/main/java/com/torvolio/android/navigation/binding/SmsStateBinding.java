/*
 * Binds a screen whose only bound content is an included empty-state layout, and forwards the
 * primary and secondary click listeners into it. Bit 0x8 means a full rebind. Bits 0x2 and 0x4
 * share masks with 0x8 to push each listener, and bit 0x1 records a whole-object change in
 * observed slot 0. executeBindings copies and clears the bits, pushes whichever listeners are
 * dirty, then flushes the included binding so its own pending work runs in the same pass.
 */
package com.torvolio.android.navigation.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.torvolio.android.navigation.BR;
import com.torvolio.android.navigation.R;

public class SmsStateBinding extends NavigationBindingBase {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS =
            new ViewDataBinding.IncludedLayouts(3)  ;
    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS;
    static
    {
        // The view at index 1, rootLayout, hosts include_empty_sms_state, whose binding fills slot
        // 2 of the 3-slot array.
        INCLUDED_LAYOUTS.setIncludes(1, new String[] {"include_empty_sms_state"},
                new int[] {2},
                new int[] {R.layout.include_empty_sms_state});
        VIEWS_WITH_IDS = null;
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout rootLayout;
    @NonNull
    private final android.widget.FrameLayout contentFrame;
    private long dirtyFlags = 0xffffffffffffffffL;

    public SmsStateBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, INCLUDED_LAYOUTS, VIEWS_WITH_IDS));
    }

    private SmsStateBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is cast and handed to the base class, which keeps it as includedBinding.
        super(bindingComponent, root, 1, (IncludedBinding) bindings[2])        ;
        this.setContainedBinding(includedBinding);
        this.contentFrame = (android.widget.FrameLayout) bindings[0];
        this.contentFrame.setTag(null);
        this.rootLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[1];
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        // Runs last, so includedBinding is set before invalidateAll() calls into it.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x8, which lies in both the 0xa and 0xc masks, so both listeners are
                // pushed on the next pass.
                dirtyFlags = 0x8L;
        }
        includedBinding.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (includedBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludedBinding((IncludedBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludedBinding(IncludedBinding IncludedBinding, int fieldId) {
        // Only a whole-object change sets 0x1; no mask in executeBindings contains 0x1, so the
        // effect is to report pending work and schedule a pass.
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so bits set by a concurrent setter survive for the
        // next pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Update raw data objects (cache pointer for usage later)
        android.view.View.OnClickListener secondaryClickListener = this.secondaryClickListener;
        android.view.View.OnClickListener primaryClickListener = this.primaryClickListener;

        // Example: after invalidateAll the bits are 0x8; both 0x8 & 0xa and 0x8 & 0xc are
        // non-zero, so both listeners, null ones included, are set on the included binding.
        if ((dirtyFlags & 0xaL) != 0) {
            includedBinding.setPrimaryClickListener(primaryClickListener);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            includedBinding.setSecondaryClickListener(secondaryClickListener);
        }
        // Runs the included binding's pending work now, including the listeners just set.
        executeBindingsOn(includedBinding);
    }
}
