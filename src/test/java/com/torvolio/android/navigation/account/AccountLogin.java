package com.torvolio.android.navigation.account;

import com.torvolio.android.api.entities.requests.LoginUserRequest;
import com.torvolio.android.auth.AuthBackend;

/** Signs the demo account in through the API, which keeps the session as the login screen does. */
public final class AccountLogin {

    private AccountLogin() {
    }

    public static AuthBackend signedIn() throws Exception {
        AuthBackend backend = new AuthBackend();
        backend.api.loginUser(new LoginUserRequest("demo@example.com", "Password1")).blockingGet();
        return backend;
    }
}
