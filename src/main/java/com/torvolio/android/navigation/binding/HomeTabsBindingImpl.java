/*
 * Concrete home-tabs binding that maps the root, one included reminder layout and five views into
 * a seven-slot array, then forwards its three variables to the included binding. Each setter
 * stores its value, sets its own dirty bit and requests a rebind. executeBindings copies and
 * clears the flags, then calls only the included-binding setters whose bit, or the full-refresh
 * bit 0x8, is set. Invalidation and pending checks are passed down to the included binding, and
 * its pass runs at the end of this one.
 */
package com.torvolio.android.navigation.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import com.torvolio.android.navigation.BindingIds;
import com.torvolio.android.navigation.R;

public class HomeTabsBindingImpl extends HomeTabsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Seven slots: 0 is the root, 1 the included layout, and 2 to 6 the views listed below.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        final String[] includeLayouts = new String[]{"include_raffle_reminder"};
        final int[] includeIds = new int[]{1};
        // The first argument is the slot of the view that holds the include, here the root at slot
        // 0; the included binding lands in slot 1.
        sIncludes.setIncludes(0, includeLayouts, includeIds, new int[]{R.layout.include_raffle_reminder});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ordersContainer, 2);
        sViewsWithIds.put(R.id.searchContainer, 3);
        sViewsWithIds.put(R.id.homeContainer, 4);
        sViewsWithIds.put(R.id.accountContainer, 5);
        sViewsWithIds.put(R.id.homeTabs, 6);
    }
    // views
    @NonNull
    private final CoordinatorLayout rootLayout;
    @Nullable
    private final NavigationButtonsBinding raffleReminderBinding;
    // one bit per variable; all bits set until the first binding pass
    private long mDirtyFlags = -1L;

    public HomeTabsBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private HomeTabsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[5]
            , (FrameLayout) bindings[4]
            , (FrameLayout) bindings[2]
            , (TabLayout) bindings[6]
            , (FrameLayout) bindings[3]
            );
        this.raffleReminderBinding = (NavigationButtonsBinding) bindings[1];
        // As a contained binding, the include's rebind requests are routed through this binding.
        this.setContainedBinding(raffleReminderBinding);
        this.rootLayout = (CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x8 is the full-refresh bit; every mask in executeBindings contains it, so all three
            // included-binding setters run on the next pass.
            mDirtyFlags = 8L;
        }
        raffleReminderBinding.invalidateAll();
        requestRebind();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding also counts, so waiting for this to turn false also
        // waits for it.
        if (raffleReminderBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setReminderClickListener(@Nullable View.OnClickListener _reminderClickListener) {
        this.reminderClickListener = _reminderClickListener;
        synchronized(this) {
            // Bit 0x1 marks the reminder listener dirty and is tested with mask 0x9.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.reminderClickListener);
        super.requestRebind();
    }
    /**
     * {@inheritDoc}
     */
    @Override
    public void setClickListener(@Nullable View.OnClickListener _clickListener) {
        this.clickListener = _clickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingIds.clickListener);
        super.requestRebind();
    }
    /**
     * {@inheritDoc}
     */
    @Override
    public void setReminderShown(boolean _reminderShown) {
        this.reminderShown = _reminderShown;
        synchronized(this) {
            // Bit 0x4 pairs with mask 0xc, so changing only this flag re-pushes only the selected
            // state.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingIds.reminderShown);
        super.requestRebind();
    }
    // Methods
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a setter running at the same time sets its bit
            // for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Get the data, run logic, send directly to views
        View.OnClickListener reminderClickListener = this.reminderClickListener;
        View.OnClickListener clickListener = this.clickListener;
        boolean reminderShown = this.reminderShown;
        // Dirty flags
        long dirtyFlagsReminderClickListener = dirtyFlags & 0x9L;
        // Example: after only setReminderShown, dirtyFlags is 0x4; 0x4 & 0xc is nonzero while 0x4
        // & 0xa and 0x4 & 0x9 are zero, so only setSelected runs.
        long dirtyFlagsReminderShown = dirtyFlags & 0xcL;
        // Binding calls
        if ((dirtyFlags & 0xaL) != 0) {
            raffleReminderBinding.setPrimaryClickListener(clickListener);
        }
        if (dirtyFlagsReminderShown != 0) {
            raffleReminderBinding.setSelected(reminderShown);
        }
        if (dirtyFlagsReminderClickListener != 0) {
            raffleReminderBinding.setSecondaryClickListener(reminderClickListener);
        }
        // Runs the included binding's pass now, so the values set above reach its views in this
        // same pass.
        executeBindingsOn(raffleReminderBinding);
    }
}
