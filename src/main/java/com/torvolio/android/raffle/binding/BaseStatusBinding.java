/*
 * Abstract data-binding base for a status row: the subclass constructor hands in the icon and both
 * text views, while the click listener and the fallback color are variables that subclasses read
 * when bindings run.
 */
package com.torvolio.android.raffle.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the status views and variables. A null fallbackColor makes RaffleFairnessInfoSmallBinding use the
 * default status background.
 */
public abstract class BaseStatusBinding extends ViewDataBinding {

    public final ImageView iconView;

    protected View.OnClickListener clickListener;

    protected Integer fallbackColor;

    @NonNull
    public final TextView primaryText;

    @NonNull
    public final TextView secondaryText;

    /**
     * A subclass must pass its views in the order icon, primary text, secondary text;
     * RaffleFairnessInfoSmallBinding does this from binding slots 3, 5 and 4.
     */
    protected BaseStatusBinding(Object bindingComponent, View root, int localFieldCount, ImageView iconView, TextView primaryText, TextView secondaryText) {
        super(bindingComponent, root, localFieldCount);
        this.iconView = iconView;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }
}
