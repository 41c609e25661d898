/*
 * Abstract ViewDataBinding base that holds a boolean visible flag for subclasses and declares the
 * abstract setVisible for them to implement.
 */
package com.torvolio.android.databinding.layout;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class FlagBaseBinding extends ViewDataBinding  {
    protected boolean visible;

    protected FlagBaseBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setVisible(boolean value);
}
