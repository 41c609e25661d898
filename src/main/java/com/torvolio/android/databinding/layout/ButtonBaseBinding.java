/*
 * Abstract base for bindings whose layout centres on a Button. The subclass hands the located
 * button view to the constructor, which keeps it in the public final field, and implements four
 * setters that store enabled, text, click listener and loading into the protected fields for its
 * own bind pass.
 */
package com.torvolio.android.databinding.layout;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Data Binding for {@link android.widget.Button}
 */
public abstract class ButtonBaseBinding extends ViewDataBinding {
    /**
     * The target view for the binding.
     */
    public final android.widget.Button button;

    // Bound variables
    protected boolean enabled;
    protected String text;
    protected View.OnClickListener clickListener;
    protected boolean loading;

    protected ButtonBaseBinding(Object bindingComponent, View view, int localCount
            , android.widget.Button button) {
        super(bindingComponent, view, localCount);
        this.button = button;
    }

    public abstract void setClickListener(View.OnClickListener clickListener);
    public abstract void setText(String text);
    public abstract void setEnabled(boolean enabled);
    public abstract void setLoading(boolean loading);
}
