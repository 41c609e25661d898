package com.torvolio.android.api.entities.cart;

/**
 * Places an order paid with Klarna, carrying the authorization token that the Klarna view hands
 * back.
 */
public class KlarnaOrderRequest {

    private final String authorizationToken;

    public KlarnaOrderRequest(String authorizationToken) {
        this.authorizationToken = authorizationToken;
    }
}
