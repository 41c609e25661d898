package com.selviren.mobile.sdk.payload;

import java.util.Map;

import com.selviren.mobile.sdk.paymentview.KlarnaPaymentViewWrapper;
import com.selviren.mobile.sdk.view.KlarnaPaymentViewBase;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Data class that contains the Payload related to a Message - PaymentView object. It contains the relevant fields
 * related to the associated action.
 *
 * @param category A string representing the payment view's category.
 * @param isAvailable A boolean value representing if the payment view is available.
 * @param isLoaded A boolean value representing if the payment view is loaded.
 * @param deprecated A boolean value representing if the view is a KlarnaPaymentViewWrapper.
 *
 * @see Payload
 */
public final class PaymentViewPayload implements Payload {

    public static final Companion Companion = new Companion();

    private final String category;

    private final Boolean isAvailable;

    private final Boolean isLoaded;

    /**
     * Set by the factory from an instanceof test against the wrapper type.
     */
    private final Boolean deprecated;

    private final String name;

    @Override
    public String getName() {
        return name;
    }

    /**
     * All four values are nullable when built directly. The message name is fixed to
     * "paymentView".
     */
    public PaymentViewPayload(String category, Boolean isAvailable, Boolean isLoaded, Boolean deprecated) {
        this.category = category;
        this.isAvailable = isAvailable;
        this.isLoaded = isLoaded;
        this.deprecated = deprecated;
        this.name = "paymentView";
    }

    /**
     * All four keys are always present. A Boolean becomes "true" or "false", and a null stays
     * null.
     */
    @Override
    public Map<String, String> getFields() {
        return MapsKt.mapOf(
            TuplesKt.to("category", category),
            TuplesKt.to("isAvailable", isAvailable == null ? null : String.valueOf(isAvailable.booleanValue())),
            TuplesKt.to("isLoaded", isLoaded == null ? null : String.valueOf(isLoaded.booleanValue())),
            TuplesKt.to("deprecated", deprecated == null ? null : String.valueOf(deprecated.booleanValue()))
        );
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PaymentViewPayload)) {
            return false;
        }
        PaymentViewPayload that = (PaymentViewPayload) other;
        return (
            Intrinsics.areEqual(category, that.category)
            && Intrinsics.areEqual(isAvailable, that.isAvailable)
            && Intrinsics.areEqual(isLoaded, that.isLoaded)
            && Intrinsics.areEqual(deprecated, that.deprecated)
        );
    }

    /**
     * Uses the same four fields and order as equals; a null field adds 0.
     */
    @Override
    public int hashCode() {
        int result = (category == null ? 0 : category.hashCode());
        result = 31 * result + (isAvailable == null ? 0 : isAvailable.hashCode());
        result = 31 * result + (isLoaded == null ? 0 : isLoaded.hashCode());
        result = 31 * result + (deprecated == null ? 0 : deprecated.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "PaymentViewPayload(" +
            "category=" + category + ", " +
            "isAvailable=" + isAvailable + ", " +
            "isLoaded=" + isLoaded + ", " +
            "deprecated=" + deprecated + ")";
    }

    public static final class Companion {

        /**
         * This method create a new Payload related to a communication message.
         *
         * @param view Parameter that holds the payment view.
         *
         * @return PaymentViewPayload: A PaymentViewPayload object built from the view.
         */
        public final PaymentViewPayload create(KlarnaPaymentViewBase view) {
            // A null view gives null for the first three fields. deprecated is never null on this
            // path, because instanceof on null yields false.
            return new PaymentViewPayload(
                view != null ? view.getCategory() : null,
                view != null ? Boolean.valueOf(view.isReady()) : null,
                view != null ? Boolean.valueOf(view.isLoaded()) : null,
                view instanceof KlarnaPaymentViewWrapper
            );
        }

        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
