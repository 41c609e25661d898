/*
 * Wraps a finished checkout's total, order id, currency and product list in a CheckoutCompleteData
 * object. The event stores it as rawData, and Gson serializes it as a nested JSON object whose
 * products array holds each SyteProduct's sku, quantity and price.
 */
package com.torvolio.android.analytics.events;

import java.util.List;

import com.google.gson.Gson;
import com.lantalio.ai.android_sdk.events.BaseSyteEvent;

public final class EventCheckoutComplete extends BaseSyteEvent {

    private final CheckoutCompleteData rawData;

    public EventCheckoutComplete(CheckoutCompleteData rawData, String browsingId) {
        super(
                "checkout_complete",
                browsingId,
                "ecommerce"
        );
        this.rawData = rawData;
    }

    @Override
    public String getRequestBodyString() {
        return new Gson().toJson(this, EventCheckoutComplete.class);
    }

    public static final class CheckoutCompleteData {

        private final double total;
        private final String orderId;
        private final String currency;
        private final List<SyteProduct> products;

        public CheckoutCompleteData(double total, String orderId, String currency, List<SyteProduct> products) {
            this.total = total;
            this.orderId = orderId;
            this.currency = currency;
            // The list reference is stored as given, so later changes made by the caller show up
            // in the JSON.
            this.products = products;
        }
    }
}
