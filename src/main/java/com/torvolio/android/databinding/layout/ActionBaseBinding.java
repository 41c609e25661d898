/*
 * Declares the bound state shared by action-style layout bindings: an enabled flag, a text string
 * and a click listener, kept in protected fields that each subclass's setters fill before
 * requesting a rebind.
 */
package com.torvolio.android.databinding.layout;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ActionBaseBinding extends ViewDataBinding {
    // Bound variables
    protected boolean enabled;
    protected String text;
    protected View.OnClickListener clickListener;

    protected ActionBaseBinding(Object bindingComponent, View view, int localCount
    ) {
        super(bindingComponent, view, localCount);
    }

    public abstract void setClickListener(View.OnClickListener clickListener);
    public abstract void setText(String text);
    public abstract void setEnabled(boolean enabled);


}
