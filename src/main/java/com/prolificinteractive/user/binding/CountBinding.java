/*
 * Declares the quantity layout's two bindable variables, an int count and a nullable Boolean
 * active, and inflates R.layout.item_quantity into a CountBinding. Subclasses implement the
 * setters, which store a variable and schedule the views to be redrawn.
 */
package com.prolificinteractive.user.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.prolificinteractive.user.R;

public abstract class CountBinding extends ViewDataBinding {

    // variables
    protected int count;
    protected Boolean active;


    protected CountBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    /**
     * Inflates with the default binding component from DataBindingUtil. The four-argument overload
     * does the work and casts the result of inflateInternal to CountBinding.
     */
    @androidx.annotation.NonNull
    public static CountBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static CountBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot,
                                       @Nullable Object bindingComponent) {
        return (CountBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.item_quantity,
                root, attachToRoot, bindingComponent);
    }

    public abstract void setActive(@Nullable Boolean active);

    public abstract void setCount(int count);

}
