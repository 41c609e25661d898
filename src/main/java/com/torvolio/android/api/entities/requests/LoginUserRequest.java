/*
 * Login credentials held in two public final fields that are set once.
 */
package com.torvolio.android.api.entities.requests;

public class LoginUserRequest {

    public final String login;

    public final String password;

    public LoginUserRequest(String login, String password) {
        this.login = login;
        this.password = password;
    }
}
