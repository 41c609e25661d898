/*
 * Declares the abstract binding holder for a toolbar layout with a title string and a boolean, and
 * declares no setters for them.
 */
package com.torvolio.android.rewards.bindings;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ToolbarBinding extends ViewDataBinding {
    // variables
    protected String mTitle;
    protected boolean mChecked;
    protected ToolbarBinding(Object bindingComponent, View root, int localFieldCount
        ) {
        super(bindingComponent, root, localFieldCount);
    }
}
