/*
 * Decodes a Base64 string into text. Any failure to decode gives an empty string instead of an
 * exception.
 */
package com.torvolio.android.base.utils;

import android.util.Base64;

import java.nio.charset.Charset;

public final class Base64Kt {
    public static final String decodeBase64(String encoded) {
        String decodedString;
        try {
            // The decoded bytes are read as text in the platform default charset. Bytes written in
            // another charset may come out garbled.
            byte[] decodedBytes = Base64.decode(encoded, 0);
            Charset charset = Charset.defaultCharset();
            decodedString = new String(decodedBytes, charset);
        } catch (Exception e) {
            // Catching every Exception means bad input and empty input both return "", so callers
            // cannot tell them apart.
            decodedString = "";
        }
        return decodedString;
    }
}
