/*
 * Holds the same AppBarLayout and Toolbar views and expanded flag as the app bar base, but for a
 * BackNavigationViewModel; concrete bindings such as ToolbarImageBinding add their own views and
 * implement setModel.
 */
package com.torvolio.android.databinding.layout;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.torvolio.android.databinding.model.BackNavigationViewModel;

abstract public class BaseToolbarBinding extends ViewDataBinding  {

    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final Toolbar toolbar;
    @Bindable
    protected BackNavigationViewModel model;
    @Bindable
    protected boolean expanded;

    protected BaseToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppBarLayout appBar
        , Toolbar toolbar
        ) {
        // The view references are final and set once here, from the views the subclass resolved
        // with mapBindings.
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.toolbar = toolbar;
    }
    public abstract void setModel(@Nullable BackNavigationViewModel model);

}
