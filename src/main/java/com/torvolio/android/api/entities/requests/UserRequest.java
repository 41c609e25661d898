/*
 * Immutable request body holding a user's contact details, credentials, names, two consent flags
 * and optional account identifiers. Only email and password are public, and the other fields have
 * no accessors here.
 */
package com.torvolio.android.api.entities.requests;

public class UserRequest {
    public final String email;
    private final String login;
    public final String password;
    private final String firstName;
    private final String lastName;
    private final boolean agreeToTerms;
    private final boolean subscribeToEmail;
    private final String customerId;
    private final String phone;
    private final String mvpNumber;

    /**
     * Takes phone as the second argument but passes it to the ninth slot of the full constructor,
     * and leaves customerId and mvpNumber null.
     */
    public UserRequest(String email, String phone, String login, String password, String firstName, String lastName, boolean agreeToTerms, boolean subscribeToEmail) {
        this(email, login, password, firstName, lastName, agreeToTerms, subscribeToEmail, null, phone, null);
    }

    public UserRequest(String email, String login, String password, String firstName, String lastName, boolean agreeToTerms, boolean subscribeToEmail, String customerId, String phone, String mvpNumber) {
        this.email = email;
        this.login = login;
        this.password = password;
        this.firstName = firstName;
        this.lastName = lastName;
        this.agreeToTerms = agreeToTerms;
        this.subscribeToEmail = subscribeToEmail;
        this.customerId = customerId;
        this.phone = phone;
        this.mvpNumber = mvpNumber;
    }
}
