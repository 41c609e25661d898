/*
 * Declares an empty final class with no fields or methods.
 */
package com.selviren.mobile.sdk.core.natives.handlers;

public final class UnusedHandler {
}
