package com.lantalio.ai.android_sdk.options;

/**
 * Represents the size categories for images used in search requests.
 */
public enum ImageScale {
    /**
     * Small scale image.
     */
    SMALL,

    /**
     * Medium scale image (default).
     */
    MEDIUM,

    /**
     * Large scale image.
     */
    LARGE
}
