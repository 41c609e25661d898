/*
 * Shows a launch product's raffle disclaimer. setAvailable and setLaunchProduct store their value,
 * set a dirty bit and request a rebind. executeBindings then reads the title and message from the
 * product's RaffleOutcome and toggles the container's visibility from the availability flag. Both
 * texts are fetched through two null checks, so a missing product or outcome sets both text views
 * to null instead of failing.
 */
package com.torvolio.android.raffle.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.torvolio.android.api.entities.releases.LaunchProduct;
import com.torvolio.android.api.entities.releases.RaffleOutcome;
import com.torvolio.android.raffle.BR;

public class RaffleDisclaimerBinding extends LaunchProductBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final android.widget.LinearLayout container;
    private final android.widget.TextView disclaimerTitle;
    private final android.widget.TextView disclaimerMessage;

    /**
     * Dirty bits are 0x1 for available, 0x2 for the launch product and 0x4 for full invalidation.
     * Starting at -1 keeps everything pending until the constructor's invalidateAll sets 0x4.
     */
    private long mDirtyFlags = -1L;

    public RaffleDisclaimerBinding(DataBindingComponent bindingComponent, View root) {
        // Three views are mapped, and the private constructor casts indices 0, 1 and 2 to the
        // container and the two text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private RaffleDisclaimerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        container = (android.widget.LinearLayout) bindings[0];
        container.setTag(null);
        disclaimerTitle = (android.widget.TextView) bindings[1];
        disclaimerTitle.setTag(null);
        disclaimerMessage = (android.widget.TextView) bindings[2];
        disclaimerMessage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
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
    public void setAvailable(boolean available) {
        this.available = available;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.available);
        super.requestRebind();
    }

    @Override
    public void setLaunchProduct(LaunchProduct launchProduct) {
        this.launchProduct = launchProduct;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.launchProduct);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor passes a localFieldCount of 0, so no observable fields are registered
        // and there are no field changes to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The snapshot and reset happen under the lock the setters use, so a bit set while
            // binding is running survives for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean available = this.available;
        LaunchProduct launchProduct = this.launchProduct;
        String launchProductOutcomeGetDisclaimerTitle = null;
        String launchProductOutcomeGetDisclaimerMessage;

        // 0x6 means a new launch product or a full invalidation, and the outcome texts are read
        // only in that case.
        if ((dirtyFlags & 0x6L) != 0) {
            RaffleOutcome launchProductOutcome;
            if (launchProduct != null) {
                launchProductOutcome = launchProduct.getOutcome();
            } else {
                launchProductOutcome = null;
            }
            if (launchProductOutcome != null) {
                launchProductOutcomeGetDisclaimerTitle = launchProductOutcome.getDisclaimerTitle();
                launchProductOutcomeGetDisclaimerMessage = launchProductOutcome.getDisclaimerMessage();
            } else {
                launchProductOutcomeGetDisclaimerMessage = null;
            }
        } else {
            launchProductOutcomeGetDisclaimerMessage = null;
        }
        // 0x5 means an availability change or a full invalidation. With flags 0x2 after
        // setLaunchProduct alone, visibility is left untouched while the texts are rewritten.
        if ((dirtyFlags & 0x5L) != 0) {
            container.setVisibility(com.torvolio.android.databinding.ViewBindingAdapter.toVisibility(available));
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(disclaimerTitle, launchProductOutcomeGetDisclaimerTitle);
            TextViewBindingAdapter.setText(disclaimerMessage, launchProductOutcomeGetDisclaimerMessage);
        }
    }

}
