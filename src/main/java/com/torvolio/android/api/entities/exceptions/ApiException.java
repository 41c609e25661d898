/*
 * Unchecked exception carrying a numeric status and an ApiError body for callers to inspect.
 */
package com.torvolio.android.api.entities.exceptions;

public final class ApiException extends RuntimeException {

    private final ApiError error;
    private final int code;

    public final ApiError getError() {
        return this.error;
    }

    public final int getCode() {
        return this.code;
    }

    public ApiException(int status, ApiError error) {
        // Calls the no-argument super constructor, so getMessage returns null and callers must
        // read code and error instead.
        super();
        this.error = error;
        this.code = status;
    }
}
