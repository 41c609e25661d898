/*
 * Abstract binding for a text input paired with a loading state, holding an enabled flag, a click
 * listener and a FieldValidationViewModel for subclasses to bind. The input view is handed in by
 * the subclass constructor and exposed directly. Subclasses implement the three setters to store
 * each value and refresh the views.
 */
package com.prolificinteractive.user.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.torvolio.android.databinding.model.FieldValidationViewModel;

public abstract class TextInputWithLoadingBinding extends ViewDataBinding {

    // variables
    protected boolean enabled;
    protected View.OnClickListener clickListener;
    /**
     * Public and final so callers can reach the input field directly; it is assigned once from the
     * constructor argument.
     */
    public final TextInputEditText input;
    protected FieldValidationViewModel viewModel;

    protected TextInputWithLoadingBinding(Object bindingComponent, View root, int localFieldCount, TextInputEditText input) {
        super(bindingComponent, root, localFieldCount);
        this.input = input;
    }


    public abstract void setViewModel(FieldValidationViewModel viewModel);
    public abstract void setClickListener(View.OnClickListener clickListener);
    public abstract void setEnabled(boolean enabled);
}
