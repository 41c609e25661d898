/*
 * Binds the raffle entry rules screen by passing one navigation model to its toolbar include. The
 * model arrives through setVariable under the BR.entryDetails id, is stored and observed in slot 0
 * by setRaffleEntry, and is pushed to the include by executeBindings when it or the invalidate bit
 * changes; the include is flushed afterwards.
 */
package com.torvolio.android.raffle.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torvolio.android.databinding.layout.AppBarPlainBinding;
import com.torvolio.android.databinding.model.NavigationViewModel;
import com.torvolio.android.raffle.BR;

/**
 * Binds the raffle entry rules screen: a root coordinator and a sliding toolbar include, with one
 * observed slot for the entry model.
 */
public class RaffleEntryRulesBindingImpl extends RaffleEntryRulesBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Two slots: the coordinator at 0 and the sliding toolbar include at 1, nested under slot
        // 0. No view is located by id, so sViewsWithIds is null.
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0,
            new String[] {"include_toolbar_sliding_binding"},
            new int[]{1},
            new int[]{com.torvolio.android.databinding.R.layout.include_toolbar_sliding_binding});
        sViewsWithIds = null;
    }
    // 0x1 tracks the observed entry model, 0x2 invalidates all
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    private final com.torvolio.android.databinding.layout.AppBarPlainBinding mboundView0;
    @NonNull
    private final CoordinatorLayout rootLayout;

    public RaffleEntryRulesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private RaffleEntryRulesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (com.torvolio.android.databinding.layout.AppBarPlainBinding) bindings[1];
        setContainedBinding(this.mboundView0);
        this.rootLayout = (CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs after both fields are assigned because it invalidates the include field; it also
        // replaces the all-ones initial flags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The model is matched by BR.entryDetails, not by a separate raffle entry id, so callers
        // set it under that id; any other id returns false.
        if (BR.entryDetails == variableId) {
            setRaffleEntry((NavigationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRaffleEntry(@Nullable NavigationViewModel RaffleEntry) {
        // updateRegistration moves the observer to the new model before it is stored.
        updateRegistration(0, RaffleEntry);
        this.mRaffleEntry = RaffleEntry;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.entryDetails);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeRaffleEntry((com.torvolio.android.databinding.model.NavigationViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRaffleEntry(NavigationViewModel RaffleEntry, int fieldId) {
        // Only a whole-object notification (BR._all) from the model raises bit 0x1; a
        // single-property change is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are taken and cleared under the lock, so bits set by a concurrent setter
            // survive for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        NavigationViewModel raffleEntry = mRaffleEntry;

        // 0x3 covers a model change (0x1) and invalidateAll (0x2); the model, possibly null, is
        // handed to setLabelModel.
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView0.setLabelModel(raffleEntry);
        }
        executeBindingsOn(mboundView0);
    }
}
