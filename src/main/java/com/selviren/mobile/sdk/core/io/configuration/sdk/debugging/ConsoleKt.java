/*
 * Two String helpers turn a name into an enum constant with valueOf after passing it through n.d,
 * and fall back to Private or Off when the conversion throws.
 */
package com.selviren.mobile.sdk.core.io.configuration.sdk.debugging;

import com.selviren.mobile.sdk.a.e.a_2;
import com.selviren.mobile.sdk.a.e.b_2;

import kotlin.e.b.j;
import kotlin.j.n;

public final class ConsoleKt {

    public static final a_2 toKlarnaAccessLevel(String $this$toKlarnaAccessLevel) {
        j.c($this$toKlarnaAccessLevel, "$this$toKlarnaAccessLevel");
        try {
            return a_2.valueOf(n.d($this$toKlarnaAccessLevel));
        } catch (Throwable e) {
            b_2.c($this$toKlarnaAccessLevel, "Invalid access level: " + $this$toKlarnaAccessLevel + ". Setting it to Private.");
            return a_2.Private;
        }
    }

    public static final com.selviren.mobile.sdk.api.b_2 toKlarnaLoggingLevel(String $this$toKlarnaLoggingLevel) {
        j.c($this$toKlarnaLoggingLevel, "$this$toKlarnaLoggingLevel");
        try {
            return com.selviren.mobile.sdk.api.b_2.valueOf(n.d($this$toKlarnaLoggingLevel));
        } catch (Throwable e) {
            b_2.c($this$toKlarnaLoggingLevel, "Invalid logging level: " + $this$toKlarnaLoggingLevel + ". Setting it to Off.");
            return com.selviren.mobile.sdk.api.b_2.Off;
        }
    }
}
