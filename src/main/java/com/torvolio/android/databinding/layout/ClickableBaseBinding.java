/*
 * Abstract base holding only a bound text string and a click listener as protected fields; it
 * declares no setters, leaving subclasses to fill those fields.
 */
package com.torvolio.android.databinding.layout;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ClickableBaseBinding extends ViewDataBinding {

    // Bound variables
    protected String text;
    protected View.OnClickListener clickListener;

    protected ClickableBaseBinding(Object bindingComponent, View view, int localCount
            ) {
        super(bindingComponent, view, localCount);
    }


}
