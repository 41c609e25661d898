package com.torvolio.android.analytics.events;

import java.util.List;

import com.google.gson.Gson;
import com.lantalio.ai.android_sdk.request.a_2;

public final class EventProductsAddedToCart extends a_2 {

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
    public String a() {
        String json = new Gson().toJson(this, EventProductsAddedToCart.class);
        return json;
    }

    /**
     * The list appears as rawData.products in the JSON, and each product is written with sku,
     * quantity and price keys.
     */
    public static final class CartData {

        private final List<Product2> products;

        public CartData(List<Product2> products) {
            this.products = products;
        }
    }
}
