/*
 * User profile update fields, where each constructor fills a different subset and leaves the rest
 * null. That allows, for example, a change of the preferred store alone. Only preferredStoreId,
 * email and firstName have getters; lastName and phone can be set but not read back here.
 */
package com.torvolio.android.api.entities.requests;

public class UpdateUserRequest {

    private String preferredStoreId;

    private String firstName;

    private String lastName;

    private String email;

    private String phone;

    /**
     * Leaves preferredStoreId and phone null.
     */
    public UpdateUserRequest(String firstName, String lastName, String email) {
        this.firstName = firstName;
        this.lastName = lastName;
        this.email = email;
    }

    /**
     * Leaves all name, email and phone fields null.
     */
    public UpdateUserRequest(String preferredStoreId) {
        this.preferredStoreId = preferredStoreId;
    }

    public UpdateUserRequest(String preferredStoreId, String firstName, String lastName, String email) {
        this.preferredStoreId = preferredStoreId;
        this.firstName = firstName;
        this.lastName = lastName;
        this.email = email;
    }

    /**
     * The only constructor that sets phone.
     */
    public UpdateUserRequest(String preferredStoreId, String firstName, String lastName, String email, String phone) {
        this.preferredStoreId = preferredStoreId;
        this.firstName = firstName;
        this.lastName = lastName;
        this.email = email;
        this.phone = phone;
    }

    public String getPreferredStoreId() {
        return preferredStoreId;
    }

    public String getEmail() {
        return email;
    }

    public String getFirstName() {
        return firstName;
    }

}
