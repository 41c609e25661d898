/*
 * Static setters that fill the launcher and phoneConfig fields of an EntryDetailFragment, one per
 * dependency; they assign without checks, so a null leaves that fragment's getter throwing.
 */
package com.torvolio.android.raffle.registration.confirmation.entrydetail;

import com.torvolio.android.base.navigation.ShopNavigator;
import com.prolificinteractive.user.form.FormValidator;

/**
 * Sets the injected dependencies of {@link EntryDetailFragment}.
 */
public final class EntryDetailFragmentInjector {
    public static void setLauncher(EntryDetailFragment o, ShopNavigator bean) {
        o.launcher = bean;
    }

    public static void setPhoneConfig(EntryDetailFragment o, FormValidator bean) {
        o.phoneConfig = bean;
    }
}
