/*
 * Chooses placeholder resources for content without an image. Color, text color, drawable and text
 * drawable are all picked by the same index, the first character's code modulo 7, so one key maps
 * to one matching set across the four lookups. A null key falls back to index 0.
 * getRandomPlaceholder ignores keys and picks one of seven drawables at random, and the two
 * Context methods load the drawable for a computed id.
 */
package com.torvolio.android.base.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.torvolio.android.base.R;

import java.security.SecureRandom;

public final class PlaceholderResources {
    public static int getPlaceholderColor(String key) {
        if (key != null) {
            // Example: key "Apple" starts with 'A' (65), and 65 % 7 = 2, which gives
            // placeholderColor2. An empty key throws from charAt(0) instead of falling back.
            switch (key.charAt(0) % 7) {
                case 0:
                    return R.color.placeholderColor0;
                case 1:
                    return R.color.placeholderColor1;
                case 2:
                    return R.color.placeholderColor2;
                case 3:
                    return R.color.placeholderColor3;
                case 4:
                    return R.color.placeholderColor4;
                case 5:
                    return R.color.placeholderColor5;
                case 6:
                    return R.color.placeholderColor6;
            }
        }

        // Reached only for a null key, since every remainder from 0 to 6 returns inside the
        // switch.
        return R.color.placeholderColor0;
    }

    public static int getPlaceholderTextColor(String key) {
        if (key != null) {
            // Uses the same index as getPlaceholderColor, so the text and background colors for a
            // key always pair up.
            switch (key.charAt(0) % 7) {
                case 0:
                    return R.color.placeholderTextColor0;
                case 1:
                    return R.color.placeholderTextColor1;
                case 2:
                    return R.color.placeholderTextColor2;
                case 3:
                    return R.color.placeholderTextColor3;
                case 4:
                    return R.color.placeholderTextColor4;
                case 5:
                    return R.color.placeholderTextColor5;
                case 6:
                    return R.color.placeholderTextColor6;
            }
        }

        return R.color.placeholderTextColor0;
    }

    public static Drawable getRandomPlaceholder(Context context) {
        // A new SecureRandom is made on every call, and nextInt(7) yields 0 to 6. The default
        // branch never runs but lets the compiler see a return on every path.
        switch ((new SecureRandom()).nextInt(7)) {
            case 0:
                return context.getDrawable(R.drawable.placeholderDrawable0);
            case 1:
                return context.getDrawable(R.drawable.placeholderDrawable1);
            case 2:
                return context.getDrawable(R.drawable.placeholderDrawable2);
            case 3:
                return context.getDrawable(R.drawable.placeholderDrawable3);
            case 4:
                return context.getDrawable(R.drawable.placeholderDrawable4);
            case 5:
                return context.getDrawable(R.drawable.placeholderDrawable5);
            case 6:
                return context.getDrawable(R.drawable.placeholderDrawable6);
            default:
                return context.getDrawable(R.drawable.placeholderDrawable0);
        }
    }

    public static int getPlaceholderDrawableResId(String key) {
        if (key != null) {
            switch (key.charAt(0) % 7) {
                case 0:
                    return R.drawable.placeholderDrawable0;
                case 1:
                    return R.drawable.placeholderDrawable1;
                case 2:
                    return R.drawable.placeholderDrawable2;
                case 3:
                    return R.drawable.placeholderDrawable3;
                case 4:
                    return R.drawable.placeholderDrawable4;
                case 5:
                    return R.drawable.placeholderDrawable5;
                case 6:
                    return R.drawable.placeholderDrawable6;
            }
        }

        return R.drawable.placeholderDrawable0;
    }

    public static Drawable getPlaceholderDrawable(Context context, String key) {
        // Keys that share a first character get the same drawable.
        return context.getDrawable(getPlaceholderDrawableResId(key));
    }

    /**
     * Returns R.drawable ids, not strings, using the same index as the drawable lookup.
     */
    public static int getPlaceholderTextResId(String key) {
        if (key != null) {
            switch (key.charAt(0) % 7) {
                case 0:
                    return R.drawable.placeholderTextDrawable0;
                case 1:
                    return R.drawable.placeholderTextDrawable1;
                case 2:
                    return R.drawable.placeholderTextDrawable2;
                case 3:
                    return R.drawable.placeholderTextDrawable3;
                case 4:
                    return R.drawable.placeholderTextDrawable4;
                case 5:
                    return R.drawable.placeholderTextDrawable5;
                case 6:
                    return R.drawable.placeholderTextDrawable6;
            }
        }

        return R.drawable.placeholderTextDrawable0;
    }

    public static Drawable getPlaceholderTextDrawable(Context context, String key) {
        return context.getDrawable(getPlaceholderTextResId(key));
    }
}
