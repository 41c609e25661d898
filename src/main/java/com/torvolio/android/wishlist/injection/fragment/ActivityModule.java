/*
 * Holds a nested Builder interface extending AndroidInjector for PrivacyConfirmDialogImpl, with a
 * nested Factory extending AndroidInjector.Factory for that same type.
 */
package com.torvolio.android.wishlist.injection.fragment;

import com.torvolio.android.wishlist.dialog2.PrivacyConfirmDialogImpl;

import dagger.android.AndroidInjector;

public abstract class ActivityModule {

    // Injector subcomponent for PrivacyConfirmDialogImpl.
    public interface Builder extends AndroidInjector<PrivacyConfirmDialogImpl> {

        interface Factory extends AndroidInjector.Factory<PrivacyConfirmDialogImpl> {
        }

    }

}
