package com.torvolio.android.base.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.torvolio.android.base.BaseConstants;

import java.security.SecureRandom;

/**
 * Maps a key to one of seven placeholder buckets by its first character, so the same key always
 * gets the same resources.
 */
public final class PlaceholderResources {
    public static int getPlaceholderColor(String key) {
        if (key != null) {
            // The bucket is the first character's code mod 7; "A" (65) gives 65 % 7 = 2. A null
            // key falls back to bucket 0. An empty key throws here, because charAt(0) has no
            // character to read.
            switch (key.charAt(0) % 7) {
                case 0:
                    return BaseConstants.DrawableRes.placeholderColor0;
                case 1:
                    return BaseConstants.DrawableRes.placeholderColor1;
                case 2:
                    return BaseConstants.DrawableRes.placeholderColor2;
                case 3:
                    return BaseConstants.DrawableRes.placeholderColor3;
                case 4:
                    return BaseConstants.DrawableRes.placeholderColor4;
                case 5:
                    return BaseConstants.DrawableRes.placeholderColor5;
                case 6:
                    return BaseConstants.DrawableRes.placeholderColor6;
            }
        }

        return BaseConstants.DrawableRes.placeholderColor0;
    }

    /**
     * Uses the same first-character bucket as getPlaceholderColor, so a key's text color keeps the
     * same index as its background color.
     */
    public static int getPlaceholderTextColor(String key) {
        if (key != null) {
            switch (key.charAt(0) % 7) {
                case 0:
                    return BaseConstants.DrawableRes.placeholderTextColor0;
                case 1:
                    return BaseConstants.DrawableRes.placeholderTextColor1;
                case 2:
                    return BaseConstants.DrawableRes.placeholderTextColor2;
                case 3:
                    return BaseConstants.DrawableRes.placeholderTextColor3;
                case 4:
                    return BaseConstants.DrawableRes.placeholderTextColor4;
                case 5:
                    return BaseConstants.DrawableRes.placeholderTextColor5;
                case 6:
                    return BaseConstants.DrawableRes.placeholderTextColor6;
            }
        }

        return BaseConstants.DrawableRes.placeholderTextColor0;
    }

    /**
     * This method takes no key. A new SecureRandom picks one of seven drawables on every call, so
     * repeated calls for one item can return different images. getPlaceholderDrawable gives a
     * choice that stays stable for a key.
     */
    public static Drawable getRandomPlaceholder(Context context) {
        switch ((new SecureRandom()).nextInt(7)) {
            case 0:
                return context.getDrawable(BaseConstants.DrawableRes.placeholderDrawable0);
            case 1:
                return context.getDrawable(BaseConstants.DrawableRes.placeholderDrawable1);
            case 2:
                return context.getDrawable(BaseConstants.DrawableRes.placeholderDrawable2);
            case 3:
                return context.getDrawable(BaseConstants.DrawableRes.placeholderDrawable3);
            case 4:
                return context.getDrawable(BaseConstants.DrawableRes.placeholderDrawable4);
            case 5:
                return context.getDrawable(BaseConstants.DrawableRes.placeholderDrawable5);
            case 6:
                return context.getDrawable(BaseConstants.DrawableRes.placeholderDrawable6);
            // nextInt(7) only returns 0 to 6, so this branch is never reached.
            default:
                return context.getDrawable(BaseConstants.DrawableRes.placeholderDrawable0);
        }
    }

    /**
     * Uses the same bucket rule as the color methods, so a key's drawable shares their index. A
     * null key gives bucket 0.
     */
    public static int getPlaceholderDrawableResId(String key) {
        if (key != null) {
            switch (key.charAt(0) % 7) {
                case 0:
                    return BaseConstants.DrawableRes.placeholderDrawable0;
                case 1:
                    return BaseConstants.DrawableRes.placeholderDrawable1;
                case 2:
                    return BaseConstants.DrawableRes.placeholderDrawable2;
                case 3:
                    return BaseConstants.DrawableRes.placeholderDrawable3;
                case 4:
                    return BaseConstants.DrawableRes.placeholderDrawable4;
                case 5:
                    return BaseConstants.DrawableRes.placeholderDrawable5;
                case 6:
                    return BaseConstants.DrawableRes.placeholderDrawable6;
            }
        }

        return BaseConstants.DrawableRes.placeholderDrawable0;
    }

    /**
     * Key-based, stable counterpart of getRandomPlaceholder.
     */
    public static Drawable getPlaceholderDrawable(Context context, String key) {
        return context.getDrawable(getPlaceholderDrawableResId(key));
    }

    /**
     * Uses the same bucket rule again. A null key gives bucket 0, and an empty key throws at
     * charAt(0).
     */
    public static int getPlaceholderTextResId(String key) {
        if (key != null) {
            switch (key.charAt(0) % 7) {
                case 0:
                    return BaseConstants.DrawableRes.placeholderTextDrawable0;
                case 1:
                    return BaseConstants.DrawableRes.placeholderTextDrawable1;
                case 2:
                    return BaseConstants.DrawableRes.placeholderTextDrawable2;
                case 3:
                    return BaseConstants.DrawableRes.placeholderTextDrawable3;
                case 4:
                    return BaseConstants.DrawableRes.placeholderTextDrawable4;
                case 5:
                    return BaseConstants.DrawableRes.placeholderTextDrawable5;
                case 6:
                    return BaseConstants.DrawableRes.placeholderTextDrawable6;
            }
        }

        return BaseConstants.DrawableRes.placeholderTextDrawable0;
    }

    public static Drawable getPlaceholderTextDrawable(Context context, String key) {
        return context.getDrawable(getPlaceholderTextResId(key));
    }
}
