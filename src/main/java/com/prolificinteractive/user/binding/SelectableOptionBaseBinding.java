/*
 * Abstract data-binding base for R.layout.item_size, holding three variables: the size option, a
 * selected flag and an available flag. The static inflate overloads build the concrete binding
 * through ViewDataBinding.inflateInternal. Subclasses such as ItemSizeBinding implement the three
 * setters, each marking its own dirty bit so that only the affected view properties are
 * recomputed.
 */
package com.prolificinteractive.user.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prolificinteractive.user.R;
import com.prolificinteractive.user.sizepicker.adapter.SizeItem;

public abstract class SelectableOptionBaseBinding extends ViewDataBinding {

    // variables
    protected boolean selected;
    /**
     * In ItemSizeBinding this drives the activated state and description, and it is overridden to
     * true when the option itself reports selected.
     */
    protected boolean available;
    /**
     * Supplies the label text; its isSelected flag is separate from the selected field above.
     */
    protected SizeItem option;

    protected SelectableOptionBaseBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }


    public static SelectableOptionBaseBinding inflate(
            LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default component from DataBindingUtil for callers that do not pass one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }


    @Deprecated
    public static SelectableOptionBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return ViewDataBinding.inflateInternal(inflater
                , R.layout.item_size
                , root
                , attachToRoot
                , bindingComponent
        );
    }


    public abstract void setAvailable(boolean available);
    public abstract void setSelected(boolean selected);
    public abstract void setOption(SizeItem option);

}
