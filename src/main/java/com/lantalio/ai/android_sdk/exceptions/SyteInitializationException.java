/*
 * Unchecked exception carrying a message, so callers need not declare or catch it.
 */
package com.lantalio.ai.android_sdk.exceptions;

public class SyteInitializationException extends RuntimeException {
    public SyteInitializationException(String message) {
        super(message);
    }
}
