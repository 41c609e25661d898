/*
 * Checked exception with no fields or constructors of its own; its type alone signals the failure.
 */
package com.lantalio.ai.android_sdk.exceptions;

public class SyteGeneralException extends Exception {
}
