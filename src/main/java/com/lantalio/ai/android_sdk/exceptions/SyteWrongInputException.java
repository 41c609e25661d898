/*
 * Checked exception carrying a message, so callers must declare or catch it.
 */
package com.lantalio.ai.android_sdk.exceptions;

public class SyteWrongInputException extends Exception {
    public SyteWrongInputException(String message) {
        super(message);
    }
}
