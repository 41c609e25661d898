/*
 * Declares the base binding for the address form. It holds nine input views, which a concrete
 * subclass passes to the constructor, and a FormViewModel that the subclass stores through
 * setViewModel. The view fields are final, so the inputs stay fixed for the life of the binding.
 */
package com.prolificinteractive.user.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.torvolio.android.base.utils.views.selectiondialog.SelectionDialogEditText;
import com.prolificinteractive.user.viewmodel.FormViewModel;

/**
 * Base of the address form binding (include_address_form): the nine inputs and the FormViewModel
 * whose fields they show.
 */
public abstract class FormBindingBase extends ViewDataBinding {
    public final TextInputEditText cityInput;
    public final TextInputEditText postalCodeInput;
    public final TextInputEditText emailInput;
    public final TextInputEditText passwordInput;
    public final TextInputEditText phoneInput;
    public final TextInputEditText addressInput;
    public final TextInputEditText lastNameInput;
    /**
     * Unlike the other eight inputs, this one is a SelectionDialogEditText. Code that treats every
     * input as a TextInputEditText must leave it out.
     */
    public final SelectionDialogEditText confirmPasswordInput;
    public final TextInputEditText firstNameInput;

    /**
     * Java leaves this null until setViewModel stores a model. It is protected so that the
     * subclass can read it when it binds.
     */
    protected FormViewModel viewModel;

    /**
     * Eight of the parameters share the type TextInputEditText. If a subclass swaps two of them,
     * the code still compiles, but the fields point at the wrong views.
     */
    protected FormBindingBase(Object bindingComponent, View root, int localFieldCount,
            TextInputEditText cityInput, TextInputEditText postalCodeInput,
            TextInputEditText emailInput, TextInputEditText passwordInput,
            TextInputEditText phoneInput, TextInputEditText addressInput,
            TextInputEditText lastNameInput, SelectionDialogEditText confirmPasswordInput,
            TextInputEditText firstNameInput) {
        super(bindingComponent, root, localFieldCount);
        this.cityInput = cityInput;
        this.postalCodeInput = postalCodeInput;
        this.emailInput = emailInput;
        this.passwordInput = passwordInput;
        this.phoneInput = phoneInput;
        this.addressInput = addressInput;
        this.lastNameInput = lastNameInput;
        this.confirmPasswordInput = confirmPasswordInput;
        this.firstNameInput = firstNameInput;
    }

    public abstract void setViewModel(FormViewModel viewModel);
}
