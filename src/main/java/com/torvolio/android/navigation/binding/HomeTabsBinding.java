/*
 * Declares the home screen's tab binding: four FrameLayout containers and a TabLayout exposed as
 * final view fields, plus three bindable values. These are a general click listener, a reminder
 * click listener and a reminder-shown flag, and a concrete subclass implements their setters so
 * that changes reach the views.
 */
package com.torvolio.android.navigation.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;

public abstract class HomeTabsBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout accountContainer;
    @NonNull
    public final FrameLayout homeContainer;
    @NonNull
    public final FrameLayout ordersContainer;
    @NonNull
    public final FrameLayout searchContainer;
    @NonNull
    public final TabLayout tabLayout;
    @Bindable
    protected View.OnClickListener clickListener;
    @Bindable
    protected View.OnClickListener reminderClickListener;
    @Bindable
    protected boolean reminderShown;

    /**
     * Parameter order differs from field order; subclasses must pass tabLayout before
     * searchContainer.
     */
    protected HomeTabsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        FrameLayout accountContainer, FrameLayout homeContainer, FrameLayout ordersContainer,
        TabLayout tabLayout, FrameLayout searchContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.accountContainer = accountContainer;
        this.homeContainer = homeContainer;
        this.ordersContainer = ordersContainer;
        this.searchContainer = searchContainer;
        this.tabLayout = tabLayout;
    }

    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

    public abstract void setReminderClickListener(@Nullable View.OnClickListener reminderClickListener);

    /**
     * The flag is a primitive field, so it reads false until this setter is called.
     */
    public abstract void setReminderShown(boolean reminderShown);
}
