/*
 * Abstract data-binding base for a layout with an email text input and an error text view,
 * exposing both views and a FormValidator variable for a concrete binding to render.
 */
package com.torvolio.android.raffle.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.prolificinteractive.user.form.FormValidator;

public abstract class InputFieldBinding extends ViewDataBinding {
    public final TextInputEditText emailInput;
    public final TextView errorText;

    /**
     * The concrete binding passes the views in, and they are kept as public finals so callers can
     * reach them directly.
     */
    protected InputFieldBinding(Object bindingComponent, View root, int localFieldCount, TextInputEditText emailInput, TextView errorText) {
        super(bindingComponent, root, localFieldCount);
        this.emailInput = emailInput;
        this.errorText = errorText;
    }

    // fields
    protected FormValidator user;

    public abstract void setUser(FormValidator user);
}
