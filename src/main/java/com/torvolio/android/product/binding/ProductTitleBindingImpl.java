/*
 * Binds a header layout, whose root linear layout, recycler list and title view fill a three-slot
 * array. The header model is observed as local field 0; a whole-object change sets bit 0x1, and
 * invalidateAll sets 0x2. Either bit makes executeBindings pass the model to
 * applyRecyclerViewConfig for the list. The title view is mapped but receives no value here.
 */
package com.torvolio.android.product.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.torvolio.android.product.ProductBr;

public class ProductTitleBindingImpl extends ProductTitleBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the title is found by id, in slot 2.
        sViewsWithIds.put(com.torvolio.android.product.R.id.titleView, 2);
    }
    private long dirtyFlags = -1L;
    // views
    private final androidx.recyclerview.widget.RecyclerView itemList;
    private final android.widget.LinearLayout containerLayout;

    public ProductTitleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ProductTitleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[2]
            );
        this.containerLayout = (android.widget.LinearLayout) bindings[0];
        this.containerLayout.setTag(null);
        this.itemList = (androidx.recyclerview.widget.RecyclerView) bindings[1];
        this.itemList.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x2 lies inside the 0x3 mask, so a full invalidation reapplies the list
            // configuration.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHeaderModel((com.torvolio.android.databinding.model.RecyclerViewModel) observable, fieldId);
        }
        return false;
    }
    private boolean onChangeHeaderModel(com.torvolio.android.databinding.model.RecyclerViewModel HeaderModel, int fieldId) {
        // Other property ids are ignored, so only a change reported with the _all id reapplies the
        // configuration.
        if (fieldId == ProductBr._all) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy and clear under the lock, so a change flagged during the pass survives to the next
        // pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.torvolio.android.databinding.model.RecyclerViewModel headerModel = this.mHeaderModel;

        if ((dirtyFlags & 0x3L) != 0) {
                // The current model is read even if it has never been set, so the adapter may
                // receive null.
                com.torvolio.android.databinding.RecyclerViewBindingAdapter.applyRecyclerViewConfig(this.itemList, headerModel);
        }
    }
}
