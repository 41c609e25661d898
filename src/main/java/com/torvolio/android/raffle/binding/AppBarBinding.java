/*
 * Abstract data-binding base for an app bar: a subclass passes in the AppBarLayout and Toolbar it
 * looked up, which stay fixed for the binding's life, and keeps a navigation view-model variable
 * for subclasses to bind.
 */
package com.torvolio.android.raffle.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.torvolio.android.databinding.model.NavigationViewModel;

public abstract class AppBarBinding extends ViewDataBinding {

    public final AppBarLayout appBar;

    @NonNull
    public final Toolbar toolbar;

    protected NavigationViewModel viewModel;

    protected AppBarBinding(Object bindingComponent, View root, int localFieldCount, AppBarLayout appBar, Toolbar toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.appBar = appBar;
        this.toolbar = toolbar;
    }
}
