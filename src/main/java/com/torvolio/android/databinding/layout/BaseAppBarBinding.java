/*
 * Declares what app bar bindings share: the AppBarLayout and Toolbar found in the layout, the
 * bindable NavigationViewModel and the expanded flag, leaving setModel to the concrete binding.
 */
package com.torvolio.android.databinding.layout;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.torvolio.android.databinding.model.NavigationViewModel;

abstract public class BaseAppBarBinding extends ViewDataBinding  {

    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final Toolbar toolbar;
    @Bindable
    protected NavigationViewModel model;
    @Bindable
    protected boolean expanded;

    /**
     * _localFieldCount is the number of observables the subclass registers through
     * updateRegistration; AppBarBinding passes 1.
     */
    protected BaseAppBarBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppBarLayout appBar
        , Toolbar toolbar
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.toolbar = toolbar;
    }
    public abstract void setModel(@Nullable NavigationViewModel model);

}
