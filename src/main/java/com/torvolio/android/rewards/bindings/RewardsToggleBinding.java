/*
 * Declares the abstract binding holder for a toggle layout with one boolean; the subclass's
 * setVisible stores it in mChecked and schedules a rebind.
 */
package com.torvolio.android.rewards.bindings;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class RewardsToggleBinding extends ViewDataBinding {
    // variables
    protected boolean mChecked;
    protected RewardsToggleBinding(Object bindingComponent, View root, int localFieldCount
        ) {
        super(bindingComponent, root, localFieldCount);
    }
    public abstract void setVisible(boolean Visible);
}
