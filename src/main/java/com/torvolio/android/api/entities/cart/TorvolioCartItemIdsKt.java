/*
 * Holds only a private comma-and-space separator constant.
 */
package com.torvolio.android.api.entities.cart;

public final class TorvolioCartItemIdsKt {
    private static final String COMMA = ", ";
}
