/*
 * Pairs each notification type with a string value and resolves a value back to a type. fromValue
 * scans the constants in declaration order, returns the first whose value matches and falls back
 * to OTHER.
 */
package com.torvolio.android.db.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public enum NotificationType {
    CONTENT_CARD_TEXT("short_news"),
    CONTENT_CARD_IMAGE("banner_image"),
    CONTENT_CARD_CAPTIONED_IMAGE("captioned_image"),
    CONTENT_CARD_CAPTIONED_IMAGE_HORIZONTAL("short_news_with_image"),
    OTHER("other");
    
    public static final Companion Companion = new Companion(null);
    /**
     * The string each constant is looked up by in fromValue.
     */
    private final String value;

    private NotificationType(String value) {
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Worked cases: ("short_news", "img") gives CONTENT_CARD_CAPTIONED_IMAGE_HORIZONTAL and
         * ("short_news", null) gives CONTENT_CARD_TEXT. A null or unknown type never equals a
         * constant's non-null value, so it gives OTHER. Only a text type is promoted, so an image
         * URL has no effect on any other value.
         */
        public final NotificationType fromValue(String type, String imageUrl) {
            NotificationType[] values = NotificationType.values();
            int length = values.length;
            int i = 0;
            while (i < length) {
                NotificationType notificationType = values[i];
                i++;
                if (Intrinsics.areEqual(notificationType.getValue(), type)) {
                    // Short news with an image is stored as the horizontal captioned image type
                    if (Intrinsics.areEqual(type, NotificationType.CONTENT_CARD_TEXT.getValue()) && imageUrl != null) {
                        return NotificationType.CONTENT_CARD_CAPTIONED_IMAGE_HORIZONTAL;
                    }
                    return notificationType;
                }
            }
            return NotificationType.OTHER;
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
