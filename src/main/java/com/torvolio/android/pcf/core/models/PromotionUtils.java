package com.torvolio.android.pcf.core.models;

import kotlin.f.b.l;

public final class PromotionUtils {

    /**
     * A null input returns IMAGE without calling l.a. Any other string returns VIDEO only when l.a
     * returns true for it against "video". Every other value, including an empty string, falls
     * back to IMAGE.
     */
    public static final PromotionType getPromotionType(String typeString)
    {
        return typeString == null
                ? PromotionType.IMAGE
                : l.a((Object)typeString, (Object)PromotionType.VIDEO.getValue())
                ? PromotionType.VIDEO : PromotionType.IMAGE;
    }

}
