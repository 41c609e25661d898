/*
 * Binds a filter's capitalized name to the TextView in slot 1 of a container layout. The other
 * containers, the image, the list and the divider are only located and handed to the parent class
 * for direct use. setFilter stores the filter and sets dirty bit 0x1, and invalidateAll sets 0x2.
 * executeBindings snapshots the bits under the lock and writes the name when either bit is set.
 */
package com.torvolio.android.shopsimilar.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.torvolio.android.api.shopsimilar.ShopSimilarFilter;
import com.torvolio.android.shopsimilar.BR;

public class FilterEntrySingleBinding extends ShopSimilarFilterBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    /**
     * Maps view ids to their slot in the bindings array. Slots 0 and 1, the root container and the
     * name text, are not listed here.
     */
    private static final SparseIntArray VIEWS_WITH_IDS;

    static {
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(com.torvolio.android.R.id.size_container, 2);
        VIEWS_WITH_IDS.put(com.torvolio.android.R.id.filter_image, 3);
        VIEWS_WITH_IDS.put(com.torvolio.android.R.id.brand_container, 4);
        VIEWS_WITH_IDS.put(com.torvolio.android.R.id.recycler_view, 5);
        VIEWS_WITH_IDS.put(com.torvolio.android.R.id.divider, 6);
    }

    private long mDirtyFlags = -1L;

    private final TextView filterName;

    public FilterEntrySingleBinding(DataBindingComponent bindingComponent, View root) {
        // Seven slots: the root, the name text, and the five views listed in VIEWS_WITH_IDS at
        // indexes 2 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, INCLUDES, VIEWS_WITH_IDS));
    }

    private FilterEntrySingleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent constructor takes views in a different order than the slot numbers. Brand
        // container is slot 4, the root in slot 0 is passed as genderContainer, and the size
        // container is slot 2.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[4]
                , (LinearLayout) bindings[0]
                , (LinearLayout) bindings[2]
                , (ImageView) bindings[3]
                , (RecyclerView) bindings[5]
                , (View) bindings[6]
        );
        this.genderContainer.setTag(null);
        // The name text is kept here rather than in the parent, because only this class binds it.
        this.filterName = (TextView) bindings[1];
        this.filterName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // As in the other bindings here, a full rebind overwrites any pending 0x1 bit. The 0x3
            // mask in executeBindings still catches it.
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
    public void setFilter(ShopSimilarFilter filter) {
        this.filter = filter;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.filter);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing together under the lock keeps a concurrent setFilter from losing
        // its bit.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String filterGetCapitalizeFilterName = null;
        ShopSimilarFilter filter = this.filter;

        if ((dirtyFlags & 0x3L) != 0) {


                // With no filter, the name text is set to null.
                if (filter != null) {
                    // read filter.getGetCapitalizeFilterName()
                    filterGetCapitalizeFilterName = filter.getGetCapitalizeFilterName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.filterName, filterGetCapitalizeFilterName);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
