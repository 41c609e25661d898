package com.torvolio.android.pcf.core.models;

import kotlin.jvm.internal.Intrinsics;

public final class PromotionUtils {

    /**
     * A null input returns IMAGE without calling Intrinsics.areEqual. Any other string returns VIDEO
     * only when Intrinsics.areEqual returns true for it against "video". Every other value,
     * including an empty string, falls back to IMAGE.
     */
    public static final PromotionType getPromotionType(String typeString)
    {
        return typeString == null
                ? PromotionType.IMAGE
                : Intrinsics.areEqual((Object)typeString, (Object)PromotionType.VIDEO.getValue())
                ? PromotionType.VIDEO : PromotionType.IMAGE;
    }

}
