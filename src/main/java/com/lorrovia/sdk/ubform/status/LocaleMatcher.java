/*
 * Stateless ValueMatcher that compares a language against the default Locale, which is read again
 * on each call; any two instances are equal and share the class hash.
 */
package com.lorrovia.sdk.ubform.status;

import java.io.Serializable;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;
import kotlin.l.n;

import org.jetbrains.annotations.NotNull;

public final class LocaleMatcher implements ValueMatcher, Serializable {
    private static final Companion Companion = new Companion();

    // Accepts a two-letter language code or a five-character locale code such as "en_US"
    @Override
    public boolean matches(@NotNull String value) {
        boolean result;
        check: {
            int length = value.length();
            // Lengths other than 2 and 5 fall through to false, as does a five-character value
            // whose derived part differs from the default language.
            if (length != 2) {
                if (length == 5) {
                    // The string that n.a produces from the value and '_' is what gets compared
                    // with the default locale's language.
                    String language = n.a(value, '_', null, 2, null);
                    Locale locale = Locale.getDefault();
                    if (Intrinsics.areEqual(language, locale.getLanguage())) {
                        result = true;
                        break check;
                    }
                }

                result = false;
            } else {
                Locale locale = Locale.getDefault();
                // For example, "en" matches while the default locale's language is "en", and "fr"
                // does not.
                result = Intrinsics.areEqual(value, locale.getLanguage());
            }
        }

        return result;
    }

    @Override
    public boolean equals(Object obj) {
        boolean equal;
        if (obj instanceof LocaleMatcher) {
            equal = true;
        } else {
            equal = false;
        }

        return equal;
    }

    @Override
    public int hashCode() {
        return this.getClass().hashCode();
    }

    private static final class Companion {
        private Companion() {}
    }
}
