/*
 * Attaches a click listener to a single label text view through the binding component's
 * ClickBinder. setClickListener stores the listener, sets dirty bit 1 under the lock, notifies the
 * property and schedules a rebind; invalidateAll sets bit 2. executeBindings takes and clears the
 * bits and rebinds the listener when either bit is set.
 */
package com.torvolio.android.raffle.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torvolio.android.base.bindings.ClickBinder;
import com.torvolio.android.raffle.BR;

public class RaffleLabelBinding extends BaseClickBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    private final LinearLayout rootLayout;

    private final TextView labelText;

    private long mDirtyFlags;

    public RaffleLabelBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns two slots: 0 the root layout, 1 the label.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private RaffleLabelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;

        // Fails early without a binding component, which executeBindings uses to reach the
        // ClickBinder.
        ensureBindingComponentIsNotNull(ClickBinder.class);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.labelText = (TextView) bindings[1];
        this.labelText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {

        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {

        synchronized (this) {

            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener newValue) {

        this.clickListener = newValue;
        synchronized (this) {
            this.mDirtyFlags = (this.mDirtyFlags | 1L);
        }

        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {

        long dirtyFlags;
        synchronized (this) {

            // Taking and clearing under the lock keeps a listener set during the update flagged
            // for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        View.OnClickListener clickListener = this.clickListener;

        // Mask 3 covers bit 1 and bit 2, so both a new listener and a full invalidation rebind;
        // only the label gets the listener, not the root layout.
        if ((dirtyFlags & 3L) != 0) {

            mBindingComponent.getClickBinder().bindClick(this.labelText, clickListener);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    static {

        sIncludes = null;
        sViewsWithIds = null;
    }
}
