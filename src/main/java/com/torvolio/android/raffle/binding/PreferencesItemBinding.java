/*
 * Binds a label string into valueView, formatted through the count_format resource, using dirty
 * bits 1 (preferences whole-object change), 2 (label) and 4 (full invalidation). setPreferences
 * only stores the field and sets no bit. executeBindings tests only the label and invalidation
 * bits, so a preferences change alone leaves the views unchanged.
 */
package com.torvolio.android.raffle.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.torvolio.android.raffle.BR;
import com.torvolio.android.raffle.R;
import com.torvolio.android.raffle.state.RaffleButtonState;

public class PreferencesItemBinding extends PreferencesItemBindingBase {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout rootLayout;
    /**
     * Starts with every bit set. The constructor then calls invalidateAll, which sets it to 4. All
     * access is under synchronized(this).
     */
    private long mDirtyFlags = -1L;

    static {
        // No includes. preferences_subtitle and preferences_title fill slots 2 and 3 by id. Slot 0
        // is the root and slot 1 is valueView, both of which the constructor untags.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.preferences_subtitle, 2);
        sViewsWithIds.put(R.id.preferences_title, 3);
    }

    public PreferencesItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private PreferencesItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments are passed in the order title (slot 3), subtitle (slot 2), value (slot 1),
        // with one observable field slot for preferences.
        super(bindingComponent, root, 1, (TextView) bindings[3], (TextView) bindings[2], (TextView) bindings[1]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.valueView.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 4 is part of mask 6, so a full invalidation rewrites valueView.
            this.mDirtyFlags = 4L;
        }
        this.requestRebind();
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
    public void setLabel(String Label) {
        // Sets bit 2 and requests a rebind, so the next pass reformats valueView.
        this.label = Label;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(BR.label);
        super.requestRebind();
    }

    @Override
    public void setPreferences(RaffleButtonState Preferences) {
        // Unlike setLabel, this sets no dirty bit, registers nothing, and sends no notification.
        this.preferences = Preferences;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId == 0) {
            return this.onChangePreferences((RaffleButtonState) object, fieldId);
        } else {
            return false;
        }
    }

    private boolean onChangePreferences(RaffleButtonState Preferences, int fieldId) {
        // Only a whole-object change is recorded, as bit 1. That bit is outside mask 6, so it
        // forces no view update.
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        } else {
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        String label = this.label;
        String valueViewStringLabel = null;
        // Mask 6 is the label bit (2) plus the full-invalidation bit (4). A null label is passed
        // as null to count_format.
        if ((dirtyFlags & 6L) != 0L) {
            valueViewStringLabel = this.valueView.getResources().getString(R.string.count_format, label);
        }

        if ((dirtyFlags & 6L) != 0L) {
            TextViewBindingAdapter.setText(this.valueView, valueViewStringLabel);
        }
    }
}
