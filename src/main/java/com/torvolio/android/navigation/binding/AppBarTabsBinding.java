/*
 * Holds the three views of an app-bar-with-tabs layout, the app bar, tab strip and pager, as
 * public final fields so callers can reach them directly. A concrete subclass finds the views and
 * passes them in.
 */
package com.torvolio.android.navigation.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

public abstract class AppBarTabsBinding extends ViewDataBinding {
    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final ViewPager viewPager;

    /**
     * The views arrive already resolved from the subclass and are not looked up here.
     */
    protected AppBarTabsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppBarLayout appBar, TabLayout tabLayout, ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

}
