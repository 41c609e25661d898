/*
 * Reports products added to a cart. CartData wraps the product list and the event stores it as
 * rawData, so the Gson JSON nests a products array inside rawData.
 */
package com.torvolio.android.analytics.events;

import java.util.List;

import com.google.gson.Gson;
import com.lantalio.ai.android_sdk.events.BaseSyteEvent;

public final class EventProductsAddedToCart extends BaseSyteEvent {

    private final CartData rawData;

    public EventProductsAddedToCart(CartData rawData, String browsingId) {
        super(
                "products_added_to_cart",
                browsingId,
                "ecommerce"
        );
        this.rawData = rawData;
    }

    @Override
    public String getRequestBodyString() {
        return new Gson().toJson(this, EventProductsAddedToCart.class);
    }

    public static final class CartData {

        private final List<SyteProduct> products;

        public CartData(List<SyteProduct> products) {
            // An empty list yields an empty products array, while a null list drops products from
            // the JSON by default.
            this.products = products;
        }
    }
}
