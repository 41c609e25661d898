/*
 * Declares a selectable option row's variables: a checked flag, a visibility flag and a click
 * listener. Storing them and redrawing the row are left to subclasses through the abstract
 * setters.
 */
package com.prolificinteractive.user.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class SelectableOptionBinding extends ViewDataBinding {

    // variables
    protected boolean checked;
    protected boolean visible;
    protected View.OnClickListener clickListener;


    protected SelectableOptionBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

    public abstract void setChecked(boolean checked);

    public abstract void setVisible(boolean visible);

}
