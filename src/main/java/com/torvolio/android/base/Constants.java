/*
 * Holds one shared integer constant, DEFAULT_LAYOUT, as a public static final field.
 */
package com.torvolio.android.base;

public class Constants {
    public static final int DEFAULT_LAYOUT = 244;
}
