/*
 * Abstract binding that exposes a tabbed layout's container, wrap-content view pager, tab layout
 * and title as public final views; a subclass locates them and passes them to the constructor.
 */
package com.torvolio.android.mylaunches.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import com.torvolio.android.base.utils.views.WrapContentHeightViewPager;

public abstract class TabbedContentBinding extends ViewDataBinding {
    public final LinearLayout container;
    public final WrapContentHeightViewPager viewPager;
    public final TabLayout tabLayout;
    public final TextView title;

    protected TabbedContentBinding(Object bindingComponent, View root, int localFieldCount
            , LinearLayout container
            , WrapContentHeightViewPager viewPager
            , TabLayout tabLayout
            , TextView title
    ) {
        // localFieldCount goes straight to the framework; the views are only stored here.
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.viewPager = viewPager;
        this.tabLayout = tabLayout;
        this.title = title;
    }
}
