package com.selviren.mobile.sdk.payload;

import java.util.Map;

import com.selviren.mobile.sdk.component.lifecycle.ComponentStep;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Data class that contains the Payload related to a Message - PaymentAction object. It contains the relevant fields
 * related to the associated action.
 *
 * @param action A step of the payment flow.
 * @param sessionId A string representing the payment session.
 * @param merchantName A string representing the merchant name.
 * @param purchaseCountry A string representing the purchase country.
 * @param sessionData A string representing the session data.
 * @param autoFinalize A boolean value representing if the payment should be auto-finalized.
 * @param authToken A string representing the authorization token.
 * @param showForm A boolean value representing if the form should be shown.
 * @param approved A boolean value representing if the payment is approved.
 * @param finalizeRequired A boolean value representing if finalization is required.
 *
 * @see Payload
 */
public final class PaymentActionPayload implements Payload {

    public static final Companion Companion = new Companion();

    /**
     * May be null; getFields emits the enum constant name or null.
     */
    private final ComponentStep action;

    private final String sessionId;

    private final String merchantName;

    private final String purchaseCountry;

    private final String sessionData;

    private final Boolean autoFinalize;

    private final String authToken;

    private final Boolean showForm;

    private final Boolean approved;

    private final Boolean finalizeRequired;

    private final String name;

    @Override
    public String getName() {
        return name;
    }

    /**
     * All ten values are nullable and stored as given. The message name is fixed to "payments".
     */
    public PaymentActionPayload(ComponentStep action, String sessionId, String merchantName, String purchaseCountry, String sessionData, Boolean autoFinalize, String authToken, Boolean showForm, Boolean approved, Boolean finalizeRequired) {
        this.action = action;
        this.sessionId = sessionId;
        this.merchantName = merchantName;
        this.purchaseCountry = purchaseCountry;
        this.sessionData = sessionData;
        this.autoFinalize = autoFinalize;
        this.authToken = authToken;
        this.showForm = showForm;
        this.approved = approved;
        this.finalizeRequired = finalizeRequired;
        this.name = "payments";
    }

    /**
     * The ten keys always appear in this fixed order. A Boolean becomes "true" or "false", and a
     * null stays null instead of turning into "false", so unset and false stay distinguishable for
     * the receiver.
     */
    @Override
    public Map<String, String> getFields() {
        return MapsKt.mapOf(
            TuplesKt.to("action", action == null ? null : action.name()),
            TuplesKt.to("sessionId", sessionId),
            TuplesKt.to("merchantName", merchantName),
            TuplesKt.to("purchaseCountry", purchaseCountry),
            TuplesKt.to("sessionData", sessionData),
            TuplesKt.to("autoFinalize", autoFinalize == null ? null : String.valueOf(autoFinalize.booleanValue())),
            TuplesKt.to("authToken", authToken),
            TuplesKt.to("showForm", showForm == null ? null : String.valueOf(showForm.booleanValue())),
            TuplesKt.to("approved", approved == null ? null : String.valueOf(approved.booleanValue())),
            TuplesKt.to("finalizeRequired", finalizeRequired == null ? null : String.valueOf(finalizeRequired.booleanValue()))
        );
    }

    /**
     * Compares all ten fields; the constant name is left out because it never differs.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PaymentActionPayload)) {
            return false;
        }
        PaymentActionPayload that = (PaymentActionPayload) other;
        return (
            Intrinsics.areEqual(action, that.action)
            && Intrinsics.areEqual(sessionId, that.sessionId)
            && Intrinsics.areEqual(merchantName, that.merchantName)
            && Intrinsics.areEqual(purchaseCountry, that.purchaseCountry)
            && Intrinsics.areEqual(sessionData, that.sessionData)
            && Intrinsics.areEqual(autoFinalize, that.autoFinalize)
            && Intrinsics.areEqual(authToken, that.authToken)
            && Intrinsics.areEqual(showForm, that.showForm)
            && Intrinsics.areEqual(approved, that.approved)
            && Intrinsics.areEqual(finalizeRequired, that.finalizeRequired)
        );
    }

    /**
     * A 31-multiplier chain over the same ten fields and in the same order as equals. Reordering
     * the fields would change the values but keep them consistent with equals.
     */
    @Override
    public int hashCode() {
        int result = (action == null ? 0 : action.hashCode());
        result = 31 * result + (sessionId == null ? 0 : sessionId.hashCode());
        result = 31 * result + (merchantName == null ? 0 : merchantName.hashCode());
        result = 31 * result + (purchaseCountry == null ? 0 : purchaseCountry.hashCode());
        result = 31 * result + (sessionData == null ? 0 : sessionData.hashCode());
        result = 31 * result + (autoFinalize == null ? 0 : autoFinalize.hashCode());
        result = 31 * result + (authToken == null ? 0 : authToken.hashCode());
        result = 31 * result + (showForm == null ? 0 : showForm.hashCode());
        result = 31 * result + (approved == null ? 0 : approved.hashCode());
        result = 31 * result + (finalizeRequired == null ? 0 : finalizeRequired.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "PaymentActionPayload(" +
            "action=" + action + ", " +
            "sessionId=" + sessionId + ", " +
            "merchantName=" + merchantName + ", " +
            "purchaseCountry=" + purchaseCountry + ", " +
            "sessionData=" + sessionData + ", " +
            "autoFinalize=" + autoFinalize + ", " +
            "authToken=" + authToken + ", " +
            "showForm=" + showForm + ", " +
            "approved=" + approved + ", " +
            "finalizeRequired=" + finalizeRequired + ")";
    }

    public static final class Companion {

        private Companion() {
        }

        /**
         * Calls {@link #create} with null for every argument whose bit is set in the mask.
         */
        public static PaymentActionPayload create$default(Companion companion, ComponentStep step, String sessionId, String merchantName, String purchaseCountry, String sessionData, Boolean autoFinalize, String authToken, Boolean showForm, Boolean approved, Boolean finalizeRequired, int mask, Object marker) {
            // Each bit nulls one argument: 0x2 sessionId, 0x4 merchantName, 0x8 purchaseCountry,
            // 0x10 sessionData, 0x20 autoFinalize, 0x40 authToken, 0x80 showForm, 0x100 approved,
            // 0x200 finalizeRequired. The last test is written the other way round but has the
            // same effect. The step argument has no bit and is always passed. For example, mask
            // 0x22 nulls sessionId and autoFinalize, and 0x3FE nulls everything except step. A new
            // parameter would need the next bit, 0x400.
            return companion.create(step, (mask & 2) != 0 ? null : sessionId, (mask & 4) != 0 ? null : merchantName, (mask & 8) != 0 ? null : purchaseCountry,
                (mask & 0x10) != 0 ? null : sessionData, (mask & 0x20) != 0 ? null : autoFinalize, (mask & 0x40) != 0 ? null : authToken,
                (mask & 0x80) != 0 ? null : showForm, (mask & 0x100) != 0 ? null : approved, (mask & 0x200) == 0 ? finalizeRequired : null);
        }

        public /* synthetic */ Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * This method create a new Payload related to a communication message.
         *
         * @param step Parameter that holds a step of the payment flow.
         * @param sessionId Parameter that holds the payment session.
         * @param merchantName Parameter that holds the merchant name.
         * @param purchaseCountry Parameter that holds the purchase country.
         * @param sessionData Parameter that holds the session data.
         * @param autoFinalize Parameter that holds whether the payment should be auto-finalized.
         * @param authToken Parameter that holds the authorization token.
         * @param showForm Parameter that holds whether the form should be shown.
         * @param approved Parameter that holds whether the payment is approved.
         * @param finalizeRequired Parameter that holds whether finalization is required.
         *
         * @return PaymentActionPayload: A PaymentActionPayload object holding the given values.
         */
        public final PaymentActionPayload create(ComponentStep step, String sessionId, String merchantName, String purchaseCountry, String sessionData, Boolean autoFinalize, String authToken, Boolean showForm, Boolean approved, Boolean finalizeRequired) {
            // Forwards every value unchecked, so any of them may be null.
            return new PaymentActionPayload(step, sessionId, merchantName, purchaseCountry, sessionData, autoFinalize, authToken, showForm, approved, finalizeRequired);
        }
    }
}
