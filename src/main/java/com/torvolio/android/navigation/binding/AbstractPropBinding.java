/*
 * Declares the bindable state of a props panel: an included SpannableIconBinding exposed as model,
 * an enabled flag and two click listeners. Subclasses implement the abstract setters by storing
 * the value in these protected fields, marking it dirty and applying it to views on the next
 * binding pass.
 */
package com.torvolio.android.navigation.binding;

import android.view.View;
import android.view.View.OnClickListener;

import androidx.databinding.ViewDataBinding;

import com.torvolio.android.base.databinding.SpannableIconBinding;

public abstract class AbstractPropBinding extends ViewDataBinding {
    public final SpannableIconBinding model;
    protected boolean enabled;
    protected OnClickListener primaryClickListener;
    protected OnClickListener secondaryClickListener;

    protected AbstractPropBinding(Object bindingComponent, View root,
                                  int localFieldCount, SpannableIconBinding model) {
        super(bindingComponent, root, localFieldCount);
        this.model = model;
    }

    public abstract void setPrimaryClickListener(OnClickListener primaryClickListener);

    public abstract void setEnabled(boolean enabled);

    public abstract void setSecondaryClickListener(OnClickListener secondaryClickListener);
}
