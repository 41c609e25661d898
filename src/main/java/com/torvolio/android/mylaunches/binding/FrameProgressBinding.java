/*
 * Base binding type for a layout whose only exposed view is a frame container; it has no bindable
 * variables and only holds the view reference its subclass constructor passes in.
 */
package com.torvolio.android.mylaunches.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FrameProgressBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout progressContainer;

    protected FrameProgressBinding(Object _bindingComponent, View _root, int _localFieldCount,
        FrameLayout progressContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progressContainer = progressContainer;
    }
}
