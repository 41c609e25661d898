/*
 * Abstract binding for a single clickable text view, holding that view, a click listener and three
 * flags, and declaring an abstract setter for each of the four. ButtonPairBinding exposes one of
 * these as its included binding.
 */
package com.torvolio.android.databinding.layout;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ClickableTextBinding extends ViewDataBinding {
    public final TextView textView;
    protected View.OnClickListener clickListener;
    protected boolean flagE;
    protected boolean flagF;
    protected boolean flagG;

    protected ClickableTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView = textView;
    }
    public abstract void setClickListener(View.OnClickListener clickListener);
    public abstract void setFlagE(boolean flagE);
    public abstract void setFlagF(boolean flagF);
    public abstract void setFlagG(boolean flagG);
}
