/*
 * Declares the variables of an action-bar binding, two click listeners and a navigation view
 * model. Its setters are abstract; ActionBarBinding stores each value, marks it dirty and requests
 * a rebind.
 */
package com.torvolio.android.navigation.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.torvolio.android.databinding.model.NavigationViewModel;

public abstract class ActionBindingBase extends ViewDataBinding {

    protected ActionBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    protected View.OnClickListener onFirstClick;
    protected NavigationViewModel viewModel;
    protected View.OnClickListener onSecondClick;

    public abstract void setFirstClickListener(View.OnClickListener firstClickListener);
    public abstract void setViewModel(NavigationViewModel viewModel);
    public abstract void setSecondClickListener(View.OnClickListener secondClickListener);
}
