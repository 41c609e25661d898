/*
 * Abstract base for app bar bindings driven by a NavigationViewModel, holding the app bar and
 * toolbar views plus flagF, flagG and the model. AppBarTextImageBinding extends it, storing these
 * in its setters and reading them in executeBindings.
 */
package com.torvolio.android.databinding.layout;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.torvolio.android.databinding.model.NavigationViewModel;

public abstract class AppBarLabelBinding extends ViewDataBinding {
    public final AppBarLayout appBar;
    public final Toolbar toolbar;
    /**
     * Has no setter here; subclasses read it to decide app bar visibility.
     */
    protected boolean flagF;
    protected boolean flagG;
    protected NavigationViewModel labelModel;

    protected AppBarLabelBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppBarLayout appBar, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.toolbar = toolbar;
    }
    public abstract void setFlagG(boolean flagG);
    public abstract void setLabelModel(NavigationViewModel labelModel);
}
