/*
 * Three store states, with ordinals OPEN 0, CLOSING_SOON 1 and CLOSED 2.
 */
package com.torvolio.android.api;

public enum StoreStatus {
    OPEN,
    CLOSING_SOON,
    CLOSED
}
