/*
 * Single test on a string; MatcherRule applies it to its status value.
 */
package com.lorrovia.sdk.ubform.status;

import org.jetbrains.annotations.NotNull;

public interface ValueMatcher {
    boolean matches(@NotNull String value);
}
