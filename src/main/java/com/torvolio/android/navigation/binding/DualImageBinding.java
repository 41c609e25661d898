/*
 * Base binding that gives subclasses two image views of an inflated layout as public final fields;
 * a subclass finds the views and passes them to this constructor.
 */
package com.torvolio.android.navigation.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

abstract public class DualImageBinding extends ViewDataBinding {

    public final ImageView leftIcon;

    public final ImageView rightIcon;

    protected DualImageBinding(Object component, View root, int fields, ImageView leftIcon, ImageView rightIcon) {
        super(component, root, fields);
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
    }

}
