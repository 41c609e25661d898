/*
 * Treats a size string as selectable unless it matches one of SizeConstants.NO_SIZE_FLAGS,
 * ignoring case; any match returns false, otherwise true.
 */
package com.torvolio.android.api.utils;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class SizeFlagCheckKt {
    public static final boolean isSizeSelectable(String size) {
        Intrinsics.checkNotNullParameter(size, "<this>");
        String[] noSizeValues = SizeConstants.NO_SIZE_FLAGS;
        Intrinsics.checkNotNullExpressionValue(noSizeValues, "NO_SIZE_FLAGS");
        for (String flag : noSizeValues) {
            if (StringsKt.equals(size, flag, true)) {
                return false;
            }
        }
        return true;
    }
}
