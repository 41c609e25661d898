/*
 * Abstract binding for a screen with an app bar, tab strip, swipe-to-refresh container and view
 * pager, exposing these four views as non-null fields plus one bindable navigation model.
 * Subclasses supply the view references through the constructor and implement setTabModel to store
 * the model and request a rebind.
 */
package com.torvolio.android.mylaunches.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.torvolio.android.databinding.model.NavigationViewModel;

public abstract class MainLaunchesBinding extends ViewDataBinding {
    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final TabLayout tabs;
    @NonNull
    public final SwipeRefreshLayout refreshLayout;
    @NonNull
    public final ViewPager viewPager;
    /**
     * Only setTabModel writes this field in the shown code, and the subclass's executeBindings
     * reads it.
     */
    @Bindable
    protected NavigationViewModel tabModel;

    protected MainLaunchesBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppBarLayout appBar, TabLayout tabs, SwipeRefreshLayout refreshLayout, ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.tabs = tabs;
        this.refreshLayout = refreshLayout;
        this.viewPager = viewPager;
    }

    public abstract void setTabModel(@Nullable NavigationViewModel tabModel);
}
