/*
 * Base for search parameter objects, holding a kind, a key and a list of parts, while subclasses
 * supply toJson. These fields are transient, so Gson leaves them out when a subclass serializes
 * itself.
 */
package com.lantalio.ai.android_sdk.request;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseSearchParams {

    public final transient String key;
    public final transient String kind;
    public final transient List<String> parts = new ArrayList<>();

    public BaseSearchParams(String kind, String key, String part) {
        this.kind = kind;
        this.key = key;
        parts.add(part);
    }

    public abstract String toJson();

    public String getKind() {
        return kind;
    }

    /**
     * Joins all parts into a single comma-separated string.
     */
    public String joinParts() {
        StringBuilder builder = new StringBuilder();
        for (String part : parts) {
            builder.append(part).append(",");
        }
        // Drops the trailing comma, so parts "a" and "b" build "a,b," and return "a,b". If parts
        // is empty, this throws StringIndexOutOfBoundsException.
        builder.deleteCharAt(builder.length() - 1);
        return builder.toString();
    }

    public String getKey() {
        return key;
    }
}
