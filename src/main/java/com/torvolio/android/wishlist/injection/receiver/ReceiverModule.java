/*
 * Holds a nested Builder interface extending AndroidInjector for PrivacySettingsDialogImpl, with a
 * nested Factory extending AndroidInjector.Factory for that same type.
 */
package com.torvolio.android.wishlist.injection.receiver;

import com.torvolio.android.wishlist.privacy.PrivacySettingsDialogImpl;

import dagger.android.AndroidInjector;

public abstract class ReceiverModule {

    // Injector subcomponent for PrivacySettingsDialogImpl.
    public interface Builder extends AndroidInjector<PrivacySettingsDialogImpl> {

        public interface Factory extends AndroidInjector.Factory<PrivacySettingsDialogImpl> {
        }

    }

}
