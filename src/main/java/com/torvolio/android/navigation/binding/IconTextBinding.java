/*
 * Base binding that gives subclasses an image view and a text view of an inflated layout as public
 * final fields, set once through the constructor.
 */
package com.torvolio.android.navigation.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

abstract public class IconTextBinding extends ViewDataBinding {

    public final ImageView icon;

    public final TextView label;

    protected IconTextBinding(Object component, View root, int fields, ImageView icon, TextView label) {
        super(component, root, fields);
        this.icon = icon;
        this.label = label;
    }

}
