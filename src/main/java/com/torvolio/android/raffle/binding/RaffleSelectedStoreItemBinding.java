package com.torvolio.android.raffle.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * A raffle store the user picked: the same row as a first-come-first-served store (name and address,
 * activated while the store is checked), on its own layout.
 */
public class RaffleSelectedStoreItemBinding extends FcfsStoreItemBinding {

    public RaffleSelectedStoreItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
