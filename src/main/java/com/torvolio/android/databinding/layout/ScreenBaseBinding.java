/*
 * Abstract ViewDataBinding base that holds a nullable IconButtonViewModel for subclasses and
 * declares the abstract setViewModel for them to implement, as ItemBadgeBinding does.
 */
package com.torvolio.android.databinding.layout;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torvolio.android.databinding.model.IconButtonViewModel;

public abstract class ScreenBaseBinding extends ViewDataBinding  {
    @Nullable
    protected IconButtonViewModel viewModel;

    protected ScreenBaseBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setViewModel(@Nullable IconButtonViewModel value);
}
