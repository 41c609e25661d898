/*
 * Pushes a checked state to a switch and a click listener to the container around it. Setters
 * store the value, set a dirty bit under the lock, notify the property and schedule a rebind;
 * executeBindings takes and clears the bits and updates the switch or rebinds the container only
 * when its own bit or the invalidate-all bit is set. The title view is handed to the base class
 * and not bound here.
 */
package com.torvolio.android.raffle.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

import com.torvolio.android.base.bindings.ClickBinder;
import com.torvolio.android.raffle.BR;
import com.torvolio.android.raffle.R;

public class SwitchRowBinding extends BaseSwitchRowBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    private final LinearLayout rootLayout;

    private final SwitchCompat toggleSwitch;

    /**
     * Dirty bits: 1 checked, 2 click listener, 4 invalidate-all; the switch watches mask 5 and the
     * container mask 6.
     */
    private long mDirtyFlags;

    public SwitchRowBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private SwitchRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is the switch container and slot 3 the title found by id; slot 2, the switch
        // itself, stays private to this class.
        super(bindingComponent, root, 0
                , (FrameLayout) bindings[1]
                , (TextView) bindings[3]
        );
        this.mDirtyFlags = -1L;

        ensureBindingComponentIsNotNull(ClickBinder.class);
        this.switchContainer.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);

        this.toggleSwitch = (SwitchCompat) bindings[2];
        this.toggleSwitch.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {

        synchronized (this) {
            this.mDirtyFlags = 4L;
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
    public void setChecked(boolean newValue) {

        this.checked = newValue;
        synchronized (this) {
            // Example: bit 1 gives 1 & 5 = 1 and 1 & 6 = 0, so only the switch state is
            // re-applied.
            this.mDirtyFlags = (this.mDirtyFlags | 1L);
        }

        notifyPropertyChanged(BR.checked);
        super.requestRebind();
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener newValue) {

        this.clickListener = newValue;
        synchronized (this) {
            this.mDirtyFlags = (this.mDirtyFlags | 2L);
        }

        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {

        long dirtyFlags;
        synchronized (this) {

            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        boolean checked = this.checked;
        View.OnClickListener clickListener = this.clickListener;

        long dirtyFlagsAndscheckedandswitchcontainer = dirtyFlags & 5L;

        long dirtyFlagsAndscheckedandswitchcontainerAndc = dirtyFlags & 6L;
        if (dirtyFlagsAndscheckedandswitchcontainerAndc != 0) {

            // The listener goes on the container, not on the switch.
            mBindingComponent.getClickBinder().bindClick(this.switchContainer, clickListener);
        }
        if (dirtyFlagsAndscheckedandswitchcontainer != 0) {

            // CompoundButtonBindingAdapter.setChecked only changes the switch when its current
            // state differs, which avoids redundant checked-change callbacks.
            CompoundButtonBindingAdapter.setChecked(this.toggleSwitch, checked);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    static {

        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the title is found by id, landing in slot 3 of the array read by the constructor.
        sViewsWithIds.put(R.id.title_text, 3);
    }
}
