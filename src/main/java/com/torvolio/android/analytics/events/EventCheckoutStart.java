/*
 * Reports the start of a checkout. CheckoutStartData carries the total, currency and products, and
 * the event nests it under rawData when Gson turns the event into the JSON request body.
 */
package com.torvolio.android.analytics.events;

import java.util.List;

import com.google.gson.Gson;
import com.lantalio.ai.android_sdk.events.BaseSyteEvent;

public final class EventCheckoutStart extends BaseSyteEvent {

    private final CheckoutStartData rawData;

    public EventCheckoutStart(CheckoutStartData rawData, String browsingId) {
        super(
                "checkout_start",
                browsingId,
                "ecommerce"
        );
        this.rawData = rawData;
    }

    @Override
    public String getRequestBodyString() {
        return new Gson().toJson(this, EventCheckoutStart.class);
    }

    public static final class CheckoutStartData {

        /**
         * total is a double, so an amount such as 19.99 is held as binary floating point rather
         * than as an exact decimal.
         */
        private final double total;
        private final String currency;
        private final List<SyteProduct> products;

        public CheckoutStartData(double total, String currency, List<SyteProduct> products) {
            this.total = total;
            this.currency = currency;
            this.products = products;
        }
    }
}
