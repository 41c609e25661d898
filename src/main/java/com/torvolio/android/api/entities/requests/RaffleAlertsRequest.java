/*
 * Phone and text opt-in settings for raffle alerts, with value-based equals and hashCode.
 */
package com.torvolio.android.api.entities.requests;

import kotlin.jvm.internal.Intrinsics;

public final class RaffleAlertsRequest {

    public static final Companion Companion = new Companion();

    private final String phone;

    private final boolean textOptIn;

    public final String getPhone() {
        return this.phone;
    }

    public final boolean getTextOptIn() {
        return this.textOptIn;
    }

    public RaffleAlertsRequest(String phone, boolean textOptIn) {
        super();
        this.phone = phone;
        this.textOptIn = textOptIn;
    }

    public static final class Companion {
        /**
         * Throws if phone is null; the public constructor does no such check.
         */
        public final RaffleAlertsRequest create(String phone, boolean textOptIn) {
            Intrinsics.checkNotNullParameter(phone, "phone");
            return new RaffleAlertsRequest(phone, textOptIn);
        }

        private Companion() {
        }
    }

    @Override
    public boolean equals(Object other) {
        // Compares exact runtime classes, then phone (null-safe) and opt-in, so two requests with
        // a null phone and the same flag are equal.
        if(other != null && Intrinsics.areEqual(other.getClass(), this.getClass())) {
            RaffleAlertsRequest request = (RaffleAlertsRequest) other;
            return Intrinsics.areEqual(request.phone, this.phone) && request.textOptIn == this.textOptIn;
        }

        return false;
    }

    @Override
    public int hashCode() {
        String phone = this.phone;
        // Uses 0 for a null phone; the Boolean adds 1231 for true or 1237 for false. For example,
        // a null phone with opt-in true hashes to 0*31+1231 = 1231.
        int result = (phone != null?phone.hashCode():0) * 31;
        Boolean optIn = Boolean.valueOf(this.textOptIn);

        return optIn.hashCode() + result;
    }

    public static final RaffleAlertsRequest create(String phone, boolean textOptIn) {
        return Companion.create(phone, textOptIn);
    }
}
