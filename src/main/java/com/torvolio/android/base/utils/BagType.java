/*
 * Names two bag kinds, BOPIS_BAG and ROPIS_BAG, with no data or behavior attached.
 */
package com.torvolio.android.base.utils;

public enum BagType {
    BOPIS_BAG,
    ROPIS_BAG
}
