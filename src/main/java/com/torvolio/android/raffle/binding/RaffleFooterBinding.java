/*
 * Declares the single bindable variable of the raffle footer layout, a RaffleButtonState, leaving
 * its setter to a concrete subclass that reads the protected field when binding.
 */
package com.torvolio.android.raffle.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.torvolio.android.raffle.state.RaffleButtonState;

public abstract class RaffleFooterBinding extends ViewDataBinding {
    protected RaffleButtonState viewModel;

    protected RaffleFooterBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setViewModel(RaffleButtonState ViewModel);
}
