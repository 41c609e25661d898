/*
 * Abstract base for SummaryBinding that owns the three summary text views as public final fields
 * and the five bindable values the subclass setters store. The views are fixed once in the
 * constructor. The abstract setters let the subclass pair each store with its dirty bit and
 * notification.
 */
package com.torvolio.android.checkout.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class SummaryBindingBase extends ViewDataBinding {
    /**
     * These fields are public and final: callers can read them, and the constructor assigns each
     * one once.
     */
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final TextView labelView;
    protected boolean showHeader;
    protected int count;
    protected String title;
    protected String label;
    protected String subtitle;

    /**
     * The subclass passes views already cast from its binding array, and the parameter order here
     * is title, subtitle, label.
     */
    protected SummaryBindingBase(Object bindingComponent, View root, int localFieldCount, TextView titleView,
                                 TextView subtitleView, TextView labelView) {
        super(bindingComponent, root, localFieldCount);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.labelView = labelView;
    }

    public abstract void setShowHeader(boolean ShowHeader);

    public abstract void setCount(int Count);

    public abstract void setTitle(@Nullable String Title);

    public abstract void setLabel(@Nullable String Label);

    public abstract void setSubtitle(@Nullable String Subtitle);
}
