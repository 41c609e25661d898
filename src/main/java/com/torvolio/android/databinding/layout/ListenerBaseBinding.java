/*
 * Abstract ViewDataBinding base that holds a nullable click listener for subclasses and declares
 * the abstract setClickListener for them to implement.
 */
package com.torvolio.android.databinding.layout;

import android.view.View;
import android.view.View.OnClickListener;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ListenerBaseBinding extends ViewDataBinding  {
    @Nullable
    protected OnClickListener clickListener;

    protected ListenerBaseBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setClickListener(@Nullable OnClickListener value);
}
