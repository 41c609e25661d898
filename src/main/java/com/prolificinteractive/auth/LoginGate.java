package com.prolificinteractive.auth;

import com.torvolio.android.api.session.UserDataStore;

import javax.inject.Inject;

/**
 * Tells screens whether a user is signed in, from the session the user store keeps.
 */
public class LoginGate {

    private final UserDataStore userDataStore;

    @Inject
    public LoginGate(UserDataStore userDataStore) {
        this.userDataStore = userDataStore;
    }

    public boolean isSignedIn() {
        return userDataStore.isAuthenticated();
    }
}
