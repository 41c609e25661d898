/*
 * Abstract binding for the include_tab layout that holds a nullable ValueViewModel and offers
 * static inflate helpers, which return the binding for a freshly inflated view that is not
 * attached to a parent.
 */
package com.torvolio.android.databinding.layout;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvolio.android.databinding.R;
import com.torvolio.android.databinding.model.ValueViewModel;

public abstract class ScreenBinding extends ViewDataBinding  {
    @Nullable
    protected ValueViewModel viewModel;

    protected ScreenBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    @NonNull
    public static ScreenBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates to the two-argument overload with DataBindingUtil's default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and attachToParent false, so the caller must add the root to a
        // hierarchy. The cast throws ClassCastException if the layout's binding is not a
        // ScreenBinding.
        return (ScreenBinding)ViewDataBinding.inflateInternal(inflater, R.layout.include_tab, null, false, bindingComponent);
    }

    /**
     * Subclasses implement this to store the ValueViewModel and schedule a rebind.
     */
    public abstract void setViewModel(@Nullable ValueViewModel value);
}
