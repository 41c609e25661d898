package com.prolificinteractive.preferences;

import android.content.SharedPreferences;

import com.prolificinteractive.prefs.BooleanPreference;

/**
 * The stored sign-out flag: settings writes it once the logout has gone through.
 */
public class SignOutHandler extends BooleanPreference {

    public SignOutHandler(SharedPreferences preferences, String key) {
        super(preferences, key);
    }

    public void set(boolean value) {
        a(value);
    }
}
