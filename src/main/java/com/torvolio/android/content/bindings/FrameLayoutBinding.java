package com.torvolio.android.content.bindings;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of the content activity: the frame its controllers are shown in.
 */
public abstract class FrameLayoutBinding extends ViewDataBinding {

    public final FrameLayout frame;

    protected FrameLayoutBinding(Object bindingComponent, View root, int localFieldCount, FrameLayout frame) {
        super(bindingComponent, root, localFieldCount);
        this.frame = frame;
    }
}
