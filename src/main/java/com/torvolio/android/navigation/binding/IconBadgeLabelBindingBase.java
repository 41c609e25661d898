/*
 * Exposes the three child views of the icon, badge and label row as public final fields, so
 * callers can reach them directly. The subclass takes them from its mapped view array and passes
 * the observable field count through to ViewDataBinding.
 */
package com.torvolio.android.navigation.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class IconBadgeLabelBindingBase extends ViewDataBinding {
    @NonNull
    public final ImageView icon;
    @NonNull
    public final ImageView badgeIcon;
    @NonNull
    public final TextView label;

    protected IconBadgeLabelBindingBase(Object bindingComponent, View view,
                                        int localFieldCount, ImageView icon, ImageView badgeIcon, TextView label) {
        super(bindingComponent, view, localFieldCount);
        this.icon = icon;
        this.badgeIcon = badgeIcon;
        this.label = label;
    }
}
