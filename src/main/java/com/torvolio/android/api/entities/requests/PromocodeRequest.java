/*
 * Promo code body built through Builder, storing the type's wire string rather than the enum.
 */
package com.torvolio.android.api.entities.requests;

public final class PromocodeRequest {

    private final String type;

    private final String code;

    /**
     * Reading type.value throws if setType was given null; a code never set stays null.
     */
    private PromocodeRequest(String code, PromocodeType type) {
        this.code = code;
        this.type = type.value;
    }

    public static class Builder {

        private String code = null;
        private PromocodeType type = PromocodeType.COUPON; // currently only coupon type is supported

        public Builder setCode(String code) {
            this.code = code;
            return this;
        }

        public Builder setType(PromocodeType type) {
            this.type = type;
            return this;
        }

        public PromocodeRequest create() {
            return new PromocodeRequest(code, type);
        }
    }
}
