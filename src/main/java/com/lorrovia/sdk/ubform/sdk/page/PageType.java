package com.lorrovia.sdk.ubform.sdk.page;

/**
 * Type of a given page.
 */
public enum PageType {

    /**
     * Banner page.
     */
    BANNER("banner"),
    /**
     * Form page.
     */
    FORM("form"),
    /**
     * End page.
     */
    END("end"),
    /**
     * Toast page.
     */
    TOAST("toast");

    /**
     * Lowercase identifier of the page type, e.g. BANNER holds "banner", returned by getValue().
     */
    private final String value;

    PageType(String value) {
        this.value = value;
    }

    /**
     * @return value of the enum type.
     */
    public final String getValue() {
        return value;
    }
}
