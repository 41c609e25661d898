/*
 * Declares the binding contract for the raffle entry rules screen: one bindable navigation model,
 * stored by a subclass through setRaffleEntry.
 */
package com.torvolio.android.raffle.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.torvolio.android.databinding.model.NavigationViewModel;

public abstract class RaffleEntryRulesBinding extends ViewDataBinding {

    @Bindable
    protected NavigationViewModel mRaffleEntry;

    /**
     * No views are exposed; _localFieldCount sizes the observed-object slots.
     */
    protected RaffleEntryRulesBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setRaffleEntry(@Nullable NavigationViewModel RaffleEntry);

}
