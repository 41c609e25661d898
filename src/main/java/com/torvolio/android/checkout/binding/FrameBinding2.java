package com.torvolio.android.checkout.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for a layout whose only bound view is a single FrameLayout.
 */
public abstract class FrameBinding2 extends ViewDataBinding {
    @NonNull
    public final FrameLayout frameLayout;

    protected FrameBinding2(Object bindingComponent, View root, int localFieldCount
        , FrameLayout frameLayout
        ) {
        super(bindingComponent, root, localFieldCount);
        this.frameLayout = frameLayout;
    }
}
