/*
 * Declares the shared shape of a form binding: a PickUpForm model plus visible and enabled flags
 * as bindable variables, and three text inputs exposed as public final views. Concrete subclasses
 * supply the setters and all binding logic.
 */
package com.torvolio.android.raffle.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ResultFormBaseBinding extends ViewDataBinding {
    // variables
    protected com.torvolio.android.raffle.result.PickUpForm model;
    protected boolean visible;
    protected boolean enabled;
    public final com.google.android.material.textfield.TextInputEditText firstInput;
    public final com.google.android.material.textfield.TextInputEditText secondInput;
    public final com.google.android.material.textfield.TextInputEditText thirdInput;

    /**
     * Hands the component, root view and the number of observable slots the subclass will register
     * to ViewDataBinding, then keeps the three input views taken from the inflated layout.
     */
    protected ResultFormBaseBinding(Object Component, View root, int localFieldCount, com.google.android.material.textfield.TextInputEditText firstInput,
            com.google.android.material.textfield.TextInputEditText secondInput,
            com.google.android.material.textfield.TextInputEditText thirdInput) {
        super(Component, root, localFieldCount
            );
        this.firstInput = firstInput;
        this.secondInput = secondInput;
        this.thirdInput = thirdInput;
    }
    public abstract void setModel(com.torvolio.android.raffle.result.PickUpForm Model);
    public abstract void setVisible(boolean Visible);
    public abstract void setEnabled(boolean Enabled);
}
