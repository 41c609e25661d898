package com.selviren.mobile.sdk.payload;

import java.util.List;
import java.util.Map;

import com.selviren.mobile.sdk.component.lifecycle.ComponentStep;
import com.selviren.mobile.sdk.app.webview.CollectionJsonKt;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.json.JSONArray;

/**
 * Data class that contains the Payload related to a Message - PaymentError object. It contains the relevant fields
 * related to the associated action.
 *
 * @param action A step of the payment flow.
 * @param invalidFields A string list representing invalid fields.
 * @param isFatal A boolean value representing if the error is fatal.
 * @param isPublic A boolean value representing if the error is public.
 *
 * @see Payload
 */

public final class PaymentErrorPayload implements Payload {

    public static final Companion Companion = new Companion();

    private final ComponentStep action;

    /**
     * Stored as given. equals uses list equality, so element order and duplicates both matter.
     */
    private final List<String> invalidFields;

    private final Boolean isFatal;

    private final Boolean isPublic;

    private final String name;

    @Override
    public String getName() {
        return name;
    }

    /**
     * All four values are nullable. The message name is fixed to "paymentsError".
     */
    public PaymentErrorPayload(ComponentStep action, List<String> invalidFields, Boolean isFatal, Boolean isPublic) {
        this.action = action;
        this.invalidFields = invalidFields;
        this.isFatal = isFatal;
        this.isPublic = isPublic;
        this.name = "paymentsError";
    }

    /**
     * invalidFields is sent as JSON array text, for example a list of email and phone gives
     * ["email","phone"]. A null list, or a null result from toJsonArray, gives a null value.
     */
    @Override
    public Map<String, String> getFields() {
        JSONArray invalidFieldsArray;
        // The field is read once into a local so the null test and the conversion both use the
        // same reference.
        List<String> fields = invalidFields;
        return MapsKt.mapOf(
            TuplesKt.to("action", action == null ? null : action.name()),
            TuplesKt.to("invalidFields", (fields == null || (invalidFieldsArray = CollectionJsonKt.toJsonArray(fields)) == null) ? null : invalidFieldsArray.toString()),
            TuplesKt.to("isFatal", isFatal == null ? null : String.valueOf(isFatal.booleanValue())),
            TuplesKt.to("isPublic", isPublic == null ? null : String.valueOf(isPublic.booleanValue()))
        );
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PaymentErrorPayload)) {
            return false;
        }
        PaymentErrorPayload that = (PaymentErrorPayload) other;
        return (
            Intrinsics.areEqual(action, that.action)
            && Intrinsics.areEqual(invalidFields, that.invalidFields)
            && Intrinsics.areEqual(isFatal, that.isFatal)
            && Intrinsics.areEqual(isPublic, that.isPublic)
        );
    }

    @Override
    public int hashCode() {
        // Uses the same four fields and order as equals; a null list adds 0.
        int result = (action == null ? 0 : action.hashCode());
        result = 31 * result + (invalidFields == null ? 0 : invalidFields.hashCode());
        result = 31 * result + (isFatal == null ? 0 : isFatal.hashCode());
        result = 31 * result + (isPublic == null ? 0 : isPublic.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "PaymentErrorPayload(" +
            "action=" + action + ", " +
            "invalidFields=" + invalidFields + ", " +
            "isFatal=" + isFatal + ", " +
            "isPublic=" + isPublic + ")";
    }

    public static final class Companion {

        /**
         * This method create a new Payload related to a communication message.
         *
         * @param action Parameter that holds a step of the payment flow.
         * @param invalidFields Parameter that holds a string list representing invalid fields.
         * @param isFatal Parameter that holds whether the error is fatal.
         * @param isPublic Parameter that holds whether the error is public.
         *
         * @return PaymentErrorPayload: A PaymentErrorPayload object holding the given values.
         */
        public final PaymentErrorPayload create(ComponentStep action, List<String> invalidFields, Boolean isFatal, Boolean isPublic) {
            // Forwards unchecked; an empty or null invalidFields list is allowed.
            return new PaymentErrorPayload(action, invalidFields, isFatal, isPublic);
        }

        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
