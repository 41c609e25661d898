/*
 * Shows or hides the tab strip depending on how many products the bound ContentItem holds. setItem
 * and invalidateAll set dirty bits and request a rebind; executeBindings counts the products and
 * applies the resulting visibility to contentTabs. The pager is only captured here, never changed.
 */
package com.torvolio.android.content.bindings;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import com.torvolio.android.api.entities.contentlist.ContentItem;
import com.torvolio.android.api.entities.contentlist.ProductsItem;
import com.torvolio.android.base.utils.views.WrapContentHeightViewPager;
import com.torvolio.android.content.BR;
import com.torvolio.android.content.R;
import com.torvolio.android.databinding.ViewBindingAdapter;

import java.util.List;

public class ContentTabsBindingImpl extends ContentTabsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout rootLayout;
    /**
     * 0x1 marks an item change and 0x2 a full rebind; -1 keeps every bit set until the
     * constructor's invalidateAll leaves 0x2.
     */
    private long dirtyFlags = -1;

    static {
        sViewsWithIds = new SparseIntArray();
        // The pager carries only an id, so mapBindings finds it by R.id.contentPager and stores it
        // at index 2, after the root at 0 and the tab strip at 1.
        sViewsWithIds.put(R.id.contentPager, 2);
    }

    public ContentTabsBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ContentTabsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (WrapContentHeightViewPager) bindings[2]
                , (TabLayout) bindings[1]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Only the root and the tab strip held binding tags, so only they are cleared; the pager,
        // found by id, keeps its own tag.
        this.rootLayout.setTag(null);
        this.contentTabs.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setItem(ContentItem Item) {
        this.item = Item;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshotting and clearing under the lock keeps a concurrent setItem's bit for the
            // following pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ContentItem item = this.item;
        List<ProductsItem> itemProducts = null;

        boolean javaLangBooleanItemProductsSizeGt4 = false;
        int itemProductsSize = 0;
        long dirtyFlagsAndItem = dirtyFlags & 0x3L;
        if (dirtyFlagsAndItem != 0) {
            if (item != null) {
                itemProducts = item.getProducts();
            }
            // A null item or a null product list leaves the count at 0. Examples: 5 products gives
            // true, 4 gives false, and none gives false.
            if (itemProducts != null) {
                itemProductsSize = itemProducts.size();
            }

            // Tabs are only shown when there are more than four products
            javaLangBooleanItemProductsSizeGt4 = itemProductsSize > 4;
        }

        int contentTabsVisibility = 0;
        if (dirtyFlagsAndItem != 0) {
            contentTabsVisibility = ViewBindingAdapter.toVisibility(javaLangBooleanItemProductsSizeGt4);
        }
        if (dirtyFlagsAndItem != 0) {
            this.contentTabs.setVisibility(contentTabsVisibility);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

}
