/*
 * Declares a binding base that holds a StoreViewModel selection and an int position, with abstract
 * setters for subclasses to implement.
 */
package com.torvolio.android.navigation.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.torvolio.android.databinding.model.StoreViewModel;

public abstract class ItemSelectionBinding extends ViewDataBinding {

    protected StoreViewModel selection;
    protected int position;

    protected ItemSelectionBinding(Object bindingComponent, View view, int localFieldCount) {
        super(bindingComponent, view, localFieldCount);
    }

    public abstract void setSelection(StoreViewModel selection);

    public abstract void setPosition(int position);
}
