/*
 * Abstract base that AppBarImageBinding extends for bindings driven by a CloseNavigationViewModel.
 * It keeps the app bar and toolbar views passed in by the subclass constructor, plus flagF, flagG
 * and itemModel, which the subclass stores in its setters and reads in executeBindings.
 */
package com.torvolio.android.databinding.layout;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.torvolio.android.databinding.model.CloseNavigationViewModel;

public abstract class AppBarToolbarBinding extends ViewDataBinding {
    public final AppBarLayout appBar;
    public final Toolbar toolbar;
    protected boolean flagF;
    protected boolean flagG;
    protected CloseNavigationViewModel itemModel;

    protected AppBarToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppBarLayout appBar, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.toolbar = toolbar;
    }
    public abstract void setFlagG(boolean flagG);
    public abstract void setItemModel(CloseNavigationViewModel itemModel);
}
