package com.torvolio.android.base.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * Reads the claims of a JSON web token: the payload, its second dot-separated part, decoded from
 * URL-safe base64. A missing or malformed token gives an empty string.
 */
public final class TokenUtils {

    private TokenUtils() {
    }

    public static String decode(String token) {
        if (token == null) {
            return "";
        }
        String[] parts = token.split("\\.");
        if (parts.length < 2) {
            return "";
        }
        try {
            byte[] payload = Base64.decode(parts[1], Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
            return new String(payload, StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return "";
        }
    }
}
