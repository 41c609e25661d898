/*
 * Binds one filter value to a single ToggleButton that is the layout's root. The button's checked
 * state follows the value's selection flag, and its on, off and current text all show the value
 * string. Setting a value or invalidating marks a bit in mDirtyFlags and asks for a rebind.
 * executeBindings later snapshots and clears those bits under the object lock and pushes the data
 * into the toggle.
 */
package com.torvolio.android.shopsimilar.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ToggleButton;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.torvolio.android.api.shopsimilar.SSFilterValue;
import com.torvolio.android.shopsimilar.BR;

public class FilterEntryBinding extends FilterToggleBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    private static final SparseIntArray VIEWS_WITH_IDS = null;

    /**
     * Bit 0x1 means the filter value changed and bit 0x2 means a full rebind. Starting at -1 marks
     * every bit dirty until the constructor's invalidateAll replaces it with 0x2.
     */
    private long mDirtyFlags = -1L;

    public FilterEntryBinding(DataBindingComponent bindingComponent, View root) {
        // One binding slot is enough because the only bound view is the root toggle, held at index
        // 0, so there are no included layouts or id lookups.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, INCLUDES, VIEWS_WITH_IDS));
    }

    private FilterEntryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ToggleButton) bindings[0]
        );
        this.toggle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so a pending 0x1 is dropped here, but 0x2 alone still
            // passes the 0x3 test in executeBindings and triggers the same work.
            mDirtyFlags = 0x2L;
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
    public void setFilterValue(SSFilterValue filterValue) {
        this.filterValue = filterValue;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.filterValue);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear happen in one locked step, so a setter that runs while bindings
            // execute sets its bit for the next pass instead of having it wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean androidDatabindingsViewsUtilsParseBooleanFilterValueIsSelected = false;
        String filterValueValue = null;
        SSFilterValue filterValue = this.filterValue;

        if ((dirtyFlags & 0x3L) != 0) {


                // A null value leaves the toggle unchecked with null text.
                if (filterValue != null) {
                    // read filterValue.isSelected()
                    androidDatabindingsViewsUtilsParseBooleanFilterValueIsSelected = filterValue.isSelected();
                    // read filterValue.value
                    filterValueValue = filterValue.getValue();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.toggle, androidDatabindingsViewsUtilsParseBooleanFilterValueIsSelected);
            // On and off text are both the value string, so the label stays the same when the user
            // toggles the button.
            this.toggle.setTextOn(filterValueValue);
            this.toggle.setTextOff(filterValueValue);
            TextViewBindingAdapter.setText(this.toggle, filterValueValue);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
