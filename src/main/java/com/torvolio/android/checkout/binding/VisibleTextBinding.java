/*
 * Binds a visibility flag onto a lone text view that is itself the root of the mapped view tree.
 * setVisible stores the flag, sets bit 0x1 and schedules a rebind, while invalidateAll sets 0x2
 * for a full pass. When either bit is set, executeBindings applies the flag.
 */
package com.torvolio.android.checkout.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torvolio.android.checkout.BR;
import com.torvolio.android.databinding.ViewBindingAdapter;

public class VisibleTextBinding extends VisibleFlagBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final TextView label;

    private long dirtyFlags = -1L;

    public VisibleTextBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private VisibleTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super( bindingComponent, root, 0);
        // With one mapped view, slot 0 is the root itself, so the label is the same view that is
        // passed to setRootTag below.
        this.label = (TextView) bindings[0];
        this.label.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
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
    public void setVisible(boolean visible) {
        this.visible = visible;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.visible);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Bits are taken and cleared in one locked step, so a setVisible call during binding marks
        // a fresh pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean visible = this.visible;
        int visibilityBindingAdapterVisibility = 0;

        // Example: setVisible(true) leaves 0x1 set, 0x1 & 0x3 is non-zero, and the label gets
        // toVisibility(true). Before any setter runs, the primitive flag is false, so the first
        // full pass applies false.
        if ((dirtyFlags & 0x3L) != 0) {
            visibilityBindingAdapterVisibility = (ViewBindingAdapter.toVisibility(visible));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.label.setVisibility(visibilityBindingAdapterVisibility);
        }
    }
}
