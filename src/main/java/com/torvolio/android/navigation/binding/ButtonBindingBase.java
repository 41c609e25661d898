/*
 * Holds the shared state of a button layout binding. That state is the container view passed in by
 * the concrete binding, a message model, a navigation view model, a click listener and an enabled
 * flag. The setters are left abstract for the concrete class.
 */
package com.torvolio.android.navigation.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.torvolio.android.databinding.model.MessageViewModel;
import com.torvolio.android.databinding.model.NavigationViewModel;

public abstract class ButtonBindingBase extends ViewDataBinding {

    protected ButtonBindingBase(Object bindingComponent, View root, int localFieldCount, LinearLayout buttonLayout) {
        super(bindingComponent, root, localFieldCount);
        this.buttonContainer = buttonLayout;
    }

    protected MessageViewModel model;
    protected View.OnClickListener onClickListener;
    protected boolean enabled;
    public final LinearLayout buttonContainer;
    protected NavigationViewModel viewModel;

    /**
     * Returns the stored flag, which stays false until something assigns it.
     */
    public boolean isEnabled() {
        return this.enabled;
    }

    public abstract void setOnClickListener(View.OnClickListener clickListener);
    public abstract void setModel(MessageViewModel model);
    public abstract void setViewModel(NavigationViewModel viewModel);
    public abstract void setEnabled(boolean enabled);
}
