package com.torvolio.android.api.entities.requests;

/**
 * Changes the signed-in user's password from the current one to a new one.
 */
public class ChangePasswordRequest {

    private final String currentPassword;

    private final String newPassword;

    public ChangePasswordRequest(String currentPassword, String newPassword) {
        this.currentPassword = currentPassword;
        this.newPassword = newPassword;
    }

    public String getNewPassword() {
        return newPassword;
    }
}
