/*
 * Abstract ViewDataBinding base that keeps a click-listener field for subclasses to read while
 * binding; it has no setter and passes its constructor arguments straight through.
 */
package com.torvolio.android.databinding.layout;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ClickBaseBinding extends ViewDataBinding  {
    protected View.OnClickListener clickListener;

    protected ClickBaseBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
