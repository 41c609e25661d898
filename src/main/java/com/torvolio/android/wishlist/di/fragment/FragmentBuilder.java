/*
 * Declares the dagger-android subcomponent, with its AndroidInjector.Factory, that injects members
 * into an InjectedDeleteConfirmationDialog.
 */
package com.torvolio.android.wishlist.di.fragment;

import com.torvolio.android.wishlist.delete.InjectedDeleteConfirmationDialog;

import dagger.android.AndroidInjector;

public abstract class FragmentBuilder {

    public interface Subcomponent extends AndroidInjector<InjectedDeleteConfirmationDialog> {
        interface Builder extends AndroidInjector.Factory<InjectedDeleteConfirmationDialog> {}
    }
}
