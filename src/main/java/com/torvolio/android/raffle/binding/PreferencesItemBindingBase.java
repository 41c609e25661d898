/*
 * Abstract base that holds the three text views of a preferences row and the preferences and label
 * values. Subclasses supply the views through the constructor and implement the two setters that
 * store these values and schedule a rebind.
 */
package com.torvolio.android.raffle.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import com.torvolio.android.raffle.state.RaffleButtonState;

public abstract class PreferencesItemBindingBase extends ViewDataBinding {
    public final TextView titleView;
    public final TextView subtitleView;
    public final TextView valueView;
    /**
     * Written by the subclass setters and read by the subclass during executeBindings.
     */
    protected RaffleButtonState preferences;
    protected String label;

    protected PreferencesItemBindingBase(Object bindingComponent, View root, int localFieldCount,
                                         TextView titleView, TextView subtitleView, TextView valueView) {
        super(bindingComponent, root, localFieldCount);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.valueView = valueView;
    }

    public abstract void setPreferences(RaffleButtonState Preferences);

    public abstract void setLabel(String Label);
}
