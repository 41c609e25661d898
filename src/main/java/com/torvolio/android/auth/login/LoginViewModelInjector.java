/*
 * Sets LoginViewModel's two package-private fields, preferences and sessionStore, which its
 * constructor leaves unset; LoginViewModelFactory calls both right after construction.
 */
package com.torvolio.android.auth.login;

import com.torvolio.android.api.session.UserDataStore;
import com.torvolio.android.base.repository.CartViewModel;

public final class LoginViewModelInjector {


    public static void injectPreferences(LoginViewModel instance, UserDataStore preferences) {
        instance.preferences = preferences;
    }


    public static void injectSessionStore(LoginViewModel instance, CartViewModel sessionStore) {
        instance.sessionStore = sessionStore;
    }
}
