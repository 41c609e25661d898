/*
 * Holds the views and the two click listeners shared by action-button bindings. The constructor
 * stores the five view references it is given, and subclasses fill the listener fields and attach
 * them to the buttons.
 */
package com.torvolio.android.navigation.binding;

import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class BaseActionButtonsBinding extends ViewDataBinding {

    public final AppCompatButton primaryButton;
    public final Button secondaryButton;
    public final AppCompatTextView titleText;
    public final AppCompatImageView iconView;
    public final AppCompatTextView subtitleText;
    /**
     * Read by a subclass's executeBindings. The setters below are the path that also marks a
     * listener dirty and schedules a rebind.
     */
    protected View.OnClickListener firstClickListener;
    protected View.OnClickListener secondClickListener;

    protected BaseActionButtonsBinding(Object bindingComponent, View view, int localFieldCount, AppCompatButton primaryButton, Button secondaryButton, AppCompatTextView titleText, AppCompatImageView iconView, AppCompatTextView subtitleText) {
        super(bindingComponent, view, localFieldCount);
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.titleText = titleText;
        this.iconView = iconView;
        this.subtitleText = subtitleText;
    }

    public abstract void setFirstClickListener(View.OnClickListener firstClickListener);

    public abstract void setSecondClickListener(View.OnClickListener secondClickListener);
}
