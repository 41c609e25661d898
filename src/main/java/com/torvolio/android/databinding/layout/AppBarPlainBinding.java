/*
 * Abstract base for a NavigationViewModel app bar binding without flags: it keeps the app bar and
 * toolbar views given by the subclass constructor and the model stored by setLabelModel.
 * AppBarTitleBinding extends it and reads labelModel in executeBindings.
 */
package com.torvolio.android.databinding.layout;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.torvolio.android.databinding.model.NavigationViewModel;

public abstract class AppBarPlainBinding extends ViewDataBinding {
    public final AppBarLayout appBar;
    public final Toolbar toolbar;
    protected NavigationViewModel labelModel;

    protected AppBarPlainBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppBarLayout appBar, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.toolbar = toolbar;
    }
    public abstract void setLabelModel(NavigationViewModel labelModel);
}
