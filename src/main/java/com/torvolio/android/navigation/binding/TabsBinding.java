/*
 * Abstract binding base that exposes four views of a tabbed layout as public final fields: an app
 * bar, a tab strip, a swipe refresh container and a view pager. They are set once from the
 * subclass constructor call.
 */
package com.torvolio.android.navigation.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

public abstract class TabsBinding extends ViewDataBinding  {

    // views
    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final TabLayout tabs;
    @NonNull
    public final SwipeRefreshLayout swipeRefresh;
    @NonNull
    public final ViewPager viewPager;

    protected TabsBinding(Object bindingComponent, View root, int localFieldCount
        , AppBarLayout appBar
        , TabLayout tabs
        , SwipeRefreshLayout swipeRefresh
        , ViewPager viewPager
        ) {
        // localFieldCount goes to ViewDataBinding, and each view is stored exactly as passed.
        super(bindingComponent, root, localFieldCount);
        this.appBar = appBar;
        this.tabs = tabs;
        this.swipeRefresh = swipeRefresh;
        this.viewPager = viewPager;
    }
}
