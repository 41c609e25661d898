/*
 * Builds a single RxJava Single that calls api.applyCoupon once for each payment method on the
 * cart, first the regular ones and then the other payment methods, each list in its own order. The
 * calls are chained with flatMap, so each request starts only after the previous one succeeds, and
 * an error stops the rest. The result is the cart from the last call, or the original cart wrapped
 * in Single.just when both lists are empty.
 */
package com.torvolio.android.checkout.payment;

import com.torvolio.android.api.TorvolioApi;
import com.torvolio.android.api.entities.cart.TorvolioCart;
import com.torvolio.android.api.entities.commerce.TorvolioPaymentMethod;
import com.torvolio.android.api.entities.commerce.OtherPaymentMethods;
import com.torvolio.android.api.session.UserDataStore;

import io.reactivex.functions.Function;
import io.reactivex.Single;
import io.reactivex.SingleSource;

import java.util.List;

public final class CartPaymentChainer {

    private final TorvolioApi api;
    private final UserDataStore userManager;

    public CartPaymentChainer(TorvolioApi api, UserDataStore userManager) {
        this.api = api;
        this.userManager = userManager;
    }

    public Single<TorvolioCart> chainPayments(String basketId, TorvolioCart cart) {
        // obs stays null until the first method is seen. For methods A and B and other method C,
        // the chain is applyCoupon(A), then B, then C.
        Single<TorvolioCart> obs = null;

        List<TorvolioPaymentMethod> paymentMethods = cart.getPaymentMethods();
        for (TorvolioPaymentMethod method : paymentMethods) {
            if (obs == null) {
                obs = api.applyCoupon(basketId, method.getId(), userManager.getAccessToken());
            } else {
                // For later methods the access token is read when the step runs; for the first
                // method it is read when the chain is built.
                obs = obs.flatMap((Function<TorvolioCart, SingleSource<TorvolioCart>>) cart1 -> chainPaymentMethod(basketId, method, cart1));
            }
        }

        List<OtherPaymentMethods> otherPaymentMethods = cart.getOtherPaymentMethods();
        for (OtherPaymentMethods method : otherPaymentMethods) {
            if (obs == null) {
                obs = api.applyCoupon(basketId, method.getId(), userManager.getAccessToken());
            } else {
                obs = obs.flatMap((Function<TorvolioCart, SingleSource<TorvolioCart>>) cart1 -> chainOtherPaymentMethod(basketId, method, cart1));
            }
        }

        if (obs == null) {
            obs = Single.just(cart);
        }

        return obs;
    }

    private SingleSource chainPaymentMethod(String basketId, TorvolioPaymentMethod method, TorvolioCart cart1) throws Exception {
        return api.applyCoupon(basketId, method.getId(), userManager.getAccessToken());
    }

    private SingleSource chainOtherPaymentMethod(String basketId, OtherPaymentMethods method, TorvolioCart cart1) throws Exception {
        return api.applyCoupon(basketId, method.getId(), userManager.getAccessToken());
    }

}
