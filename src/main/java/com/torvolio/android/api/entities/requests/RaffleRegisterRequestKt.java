/*
 * Holds only a private comma-and-space separator constant.
 */
package com.torvolio.android.api.entities.requests;

public final class RaffleRegisterRequestKt {
    private static final String COMMA = ", ";
}
