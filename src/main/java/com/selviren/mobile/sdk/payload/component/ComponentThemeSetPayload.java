/*
 * Reports that a theme was set on a component: a payload named "component" with one "theme" field
 * holding the theme's name() string.
 */
package com.selviren.mobile.sdk.payload.component;

import com.selviren.mobile.sdk.api.KlarnaTheme;
import com.selviren.mobile.sdk.payload.Payload;

import java.util.Map;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Payload for Component Theme set method
 */
public final class ComponentThemeSetPayload implements Payload {

    /**
     * Type, unique identifier of events of this kind
     */
    private final String type = "component";

    /**
     * Flag for specifying the [KlarnaTheme]
     */
    private final KlarnaTheme theme;

    public String getName() {
        return this.type;
    }

    public Map<String, String> getFields() {
        // Builds a new single-entry map on each call; theme is never null here because the
        // constructor checks it.
        return MapsKt.mutableMapOf(TuplesKt.to("theme", this.theme.name()));
    }

    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof ComponentThemeSetPayload) {
                ComponentThemeSetPayload other = (ComponentThemeSetPayload)o;
                // Equality ignores the type, which every instance shares, and compares only the
                // theme.
                if (Intrinsics.areEqual(this.theme, other.theme)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    public int hashCode() {
        KlarnaTheme value = this.theme;
        // theme is non-null for constructed instances, so the result is the theme's own hash.
        return value != null ? value.hashCode() : 0;
    }

    public String toString() {
        return "ComponentThemeSetPayload(theme=" + this.theme + ")";
    }

    public ComponentThemeSetPayload(KlarnaTheme theme) {
        // Rejects a null theme before storing it.
        Intrinsics.checkNotNullParameter(theme, "theme");
        this.theme = theme;
    }
}
