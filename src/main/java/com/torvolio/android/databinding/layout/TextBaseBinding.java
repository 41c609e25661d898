/*
 * Abstract base for bindings built around one TextView. The subclass hands the located view to the
 * constructor, which keeps it in the public final textView field, and implements five setters that
 * store enabled, text, loading, visible and the click listener into the protected fields for its
 * own bind pass.
 */
package com.torvolio.android.databinding.layout;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Data Binding for {@link android.widget.TextView}
 */
public abstract class TextBaseBinding extends ViewDataBinding {
    /**
     * The textView
     */
    public final TextView textView;

    // Bound variables
    protected boolean enabled;
    protected String text;
    protected boolean loading;
    protected boolean visible;
    protected View.OnClickListener clickListener;

    protected TextBaseBinding(Object bindingComponent, View view, int localCount,
                              TextView textView) {
        super(bindingComponent, view, localCount);
        this.textView = textView;
    }

    public abstract void setClickListener(View.OnClickListener clickListener);
    public abstract void setText(String text);
    public abstract void setLoading(boolean loading);
    public abstract void setEnabled(boolean enabled);
    public abstract void setVisible(boolean visible);
}
