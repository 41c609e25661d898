/*
 * Binds a layout made of a divider, a constraint content layout and a category list, with no data
 * variables. The constructor maps three binding slots, hands them to the ItemFiltersBinding base,
 * and then invalidates to schedule one pass. That pass only clears the dirty flag, because no view
 * takes a bound value.
 */
package com.torvolio.android.category.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;


/**
 * Binding class of [ItemFiltersBinding] for data-binding
 */
public class CategoryGridBinding extends ItemFiltersBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * The constructor casts slot 1 to the divider and slot 2 to the category list, as listed here,
     * and casts slot 0 to the content layout.
     */
    private static final SparseIntArray sViewsWithIds;
    // variables
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.torvolio.android.category.R.id.divider, 1);
        sViewsWithIds.put(com.torvolio.android.category.R.id.category_list, 2);
    }

    public CategoryGridBinding(DataBindingComponent bindingComponent, View root) {
        // The count of 3 must match the highest slot index plus one, or the casts in the private
        // constructor read past the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private CategoryGridBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (View) bindings[1]
                , (ConstraintLayout) bindings[0]
                , (RecyclerView) bindings[2]);
        this.contentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only flag this binding uses, and it marks a full pass as pending.
            mDirtyFlags = 0x1L;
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
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flags is the whole pass, and it is what turns hasPendingBindings false
            // afterwards.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
