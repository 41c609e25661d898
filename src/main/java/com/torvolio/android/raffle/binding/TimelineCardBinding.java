/*
 * Abstract binding for a timeline card, holding a nullable RaffleButtonState item, a nullable
 * title string and a selected flag, each set through an abstract setter the subclass implements.
 */
package com.torvolio.android.raffle.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torvolio.android.raffle.state.RaffleButtonState;

public abstract class TimelineCardBinding extends ViewDataBinding {
    // variables
    @Nullable
    protected RaffleButtonState item;
    protected boolean selected;
    @Nullable
    protected String title;

    protected TimelineCardBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setItem(@Nullable RaffleButtonState item);
    public abstract void setTitle(@Nullable String title);
    public abstract void setSelected(boolean selected);
}
