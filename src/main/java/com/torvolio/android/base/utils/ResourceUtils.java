/*
 * Capitalises a non-empty key through StringUtils.capitalize. A null or empty key returns the
 * fallback_text string resource instead.
 */
package com.torvolio.android.base.utils;

import android.content.res.Resources;

import com.torvolio.android.base.R;
import com.torvolio.android.core.StringUtils;

public final class ResourceUtils {

    public static String getStringOrDefault(Resources resources, String key) {
        return key != null && !key.isEmpty() ? StringUtils.capitalize(key) : resources.getString(R.string.fallback_text);
    }

}
