/*
 * Base binding for the item_products layout: it exposes a TabLayout and a wrap-content-height
 * ViewPager and declares setItem for the concrete binding. The static inflate methods use the
 * default binding component unless one is passed, and their cast requires item_products to be
 * bound to this class.
 */
package com.torvolio.android.content.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import com.torvolio.android.api.entities.contentlist.ContentItem;
import com.torvolio.android.base.utils.views.WrapContentHeightViewPager;
import com.torvolio.android.content.R;

public abstract class ContentTabsBinding extends ViewDataBinding {

    public final WrapContentHeightViewPager contentPager;

    public final TabLayout contentTabs;

    protected ContentTabsBinding(Object bindingComponent, View root, int localFieldCount, WrapContentHeightViewPager contentPager, TabLayout contentTabs) {
        super(bindingComponent, root, localFieldCount);
        this.contentPager = contentPager;
        this.contentTabs = contentTabs;
    }

    /**
     * Set only through setItem in the concrete binding and read there when bindings execute.
     */
    protected ContentItem item;

    public abstract void setItem(ContentItem Item);

    public static ContentTabsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ContentTabsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (ContentTabsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_products, root, attachToRoot, bindingComponent);
    }
}
