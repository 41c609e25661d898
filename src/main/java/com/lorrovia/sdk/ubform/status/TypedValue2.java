/*
 * Pairs a Type2 tag with a value string; MatcherRule compares its status through this equals, so
 * both the tag and the string must be equal.
 */
package com.lorrovia.sdk.ubform.status;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class TypedValue2 implements Serializable {
    public static final Companion Companion = new Companion();

    /**
     * The value string.
     */
    private final String value;
    private final Type2 type;

    public TypedValue2(Type2 type, String value) {
        this.type = type;
        this.value = value;
    }

    public final Type2 getType() {
        return type;
    }

    public final String getValue() {
        return value;
    }

    @Override
    public boolean equals(Object other) {
        boolean equal;
        if (other instanceof TypedValue2) {
            // The enum tag is compared by identity and the strings by content, with two null
            // values counting as equal.
            if (type == ((TypedValue2)other).type && Intrinsics.areEqual(value, ((TypedValue2)other).value)) {
                equal = true;
            } else {
                equal = false;
            }
        } else {
            equal = false;
        }

        return equal;
    }

    @Override
    public int hashCode() {
        // Equal instances give equal hashes, since both hashes come from the same two fields that
        // equals compares.
        return 31 * this.type.hashCode() + this.value.hashCode();
    }

    public static final class Companion {
        private Companion() {}
    }

    /**
     * Only one tag exists, LANGUAGE, which carries the string "language".
     */
    public static enum Type2 {
        LANGUAGE("language");

        private final String value;

        public final String getValue() {
            return this.value;
        }

        private Type2(String value) {
            this.value = value;
        }
    }
}
