/*
 * Shows or hides a single LinearLayout root according to one boolean. setVisible stores the value,
 * sets dirty bit 0x1 and requests a rebind, while invalidateAll sets 0x2. executeBindings takes
 * and clears the flags under the lock. When either bit is set, it passes the stored value through
 * toVisibility to the container.
 */
package com.torvolio.android.rewards.bindings;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.torvolio.android.databinding.ViewBindingAdapter;
import com.torvolio.android.rewards.RewardsBR;

public class RewardsToggleBindingImpl extends RewardsToggleBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No extra view ids are mapped, so the single slot holds only the root container.
     */
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final android.widget.LinearLayout container;
    // dirty flag
    private  long mDirtyFlags = -1;
    public RewardsToggleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private RewardsToggleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable fields are registered, so onFieldChange has nothing to handle and returns
        // false.
        super(bindingComponent, root, 0
            );
        this.container = (android.widget.LinearLayout) bindings[0];
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is covered by the 0x3 mask, so the first pass writes the container
                // visibility.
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
    protected boolean onFieldChange(
        final int localFieldId,
        final Object object,
        final int fieldId
    ) {
        return false;
    }

    @Override
    public void setVisible(boolean Visible) {
        // The visible value is kept in the inherited mChecked field, which executeBindings reads.
        this.mChecked = Visible;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(RewardsBR.visible);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are swapped out under the lock, so a setVisible call made during the pass
        // keeps its bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean checked = mChecked;

        // Mask 0x3 covers both the setter bit and the invalidate bit.
        if ((dirtyFlags & 0x3L) != 0) {
            this.container.setVisibility(ViewBindingAdapter.toVisibility(checked));
        }
    }

}
