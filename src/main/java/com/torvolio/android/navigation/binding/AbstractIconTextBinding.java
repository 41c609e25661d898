/*
 * Holds the four views of an icon-and-label row (a start and an end icon, a start and an end
 * label) as public final fields that a concrete subclass fills once from its mapped view array. No
 * values are bound through this type.
 */
package com.torvolio.android.navigation.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractIconTextBinding extends ViewDataBinding {
    public final ImageView iconEnd;
    public final ImageView iconStart;
    public final TextView labelEnd;
    public final TextView labelStart;

    protected AbstractIconTextBinding(Object bindingComponent, View root,
                                      int localFieldCount, ImageView iconStart, ImageView iconEnd,
                                      TextView labelStart, TextView labelEnd) {
        super(bindingComponent, root, localFieldCount);
        this.iconStart = iconStart;
        this.iconEnd = iconEnd;
        this.labelStart = labelStart;
        this.labelEnd = labelEnd;
    }
}
