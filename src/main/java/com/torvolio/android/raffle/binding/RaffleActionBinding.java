/*
 * Declares the binding contract for an action row. Four view references are fixed at construction.
 * A click listener and a text value are held as protected state, and two abstract setters let a
 * concrete binding store those values and refresh the row.
 */
package com.torvolio.android.raffle.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class RaffleActionBinding extends ViewDataBinding  {

    @NonNull
    public final ImageView iconPrimary;
    @NonNull
    public final ImageView iconSecondary;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView subtitleView;
    /**
     * Protected so a subclass's setOnClickListener can store the listener and read it back when it
     * rebinds.
     */
    @Nullable
    protected View.OnClickListener clickListener;
    @Nullable
    protected String text;
    protected RaffleActionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView iconPrimary
        , ImageView iconSecondary
        , TextView titleView
        , TextView subtitleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconPrimary = iconPrimary;
        this.iconSecondary = iconSecondary;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }
    public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

    public abstract void setText(@Nullable String text);

}
