/*
 * Chooses and returns the server call that places the order for a basket, based on the cart total
 * and its first payment method. Both placeOrder overloads branch the same way. With no payment
 * methods, the order call is made directly. With a zero total, every payment method is first
 * applied through CartPaymentChainer. When the first payment's amount equals the total, the order
 * call is made at once; otherwise the payment is set for the full total and the order call
 * follows. The short overload ends with api.cancelOrder, and the long one ends with api.getOrder
 * carrying the store, rebate and ticket values.
 */
package com.torvolio.android.checkout.payment;

import com.torvolio.android.api.TorvolioApi;
import com.torvolio.android.api.entities.cart.TorvolioCart;
import com.torvolio.android.api.entities.cart.TorvolioOrder;
import com.torvolio.android.api.entities.commerce.TorvolioPaymentMethod;
import com.torvolio.android.api.entities.requests.PaymentRequest;
import com.torvolio.android.api.session.UserDataStore;

import io.reactivex.functions.Function;
import io.reactivex.Single;
import io.reactivex.SingleSource;

import java.util.List;

public final class CheckoutOrderPlacer {

    private final TorvolioApi api;
    private final CartPaymentChainer paymentChainer;
    private final UserDataStore userManager;

    public CheckoutOrderPlacer(TorvolioApi api, CartPaymentChainer paymentChainer, UserDataStore userManager) {
        this.api = api;
        this.paymentChainer = paymentChainer;
        this.userManager = userManager;
    }

    public Single<TorvolioOrder> placeOrder(String basketId, TorvolioCart cart, String sessionId) {
        // total is a boxed Double, so comparing it with 0 unboxes it, and a null total throws
        // NullPointerException.
        Double total = cart.getTotal();

        List<TorvolioPaymentMethod> paymentMethods = cart.getPaymentMethods();
        Single<TorvolioOrder> call;

        if (!paymentMethods.isEmpty()) {
            if (total == 0) {
                call = paymentChainer.chainPayments(basketId, cart)
                    .flatMap((Function<TorvolioCart, SingleSource<TorvolioOrder>>) cart1 -> submitFreeOrder(basketId, sessionId, cart1));


            } else {
                // Only the first payment method is used for the amount check and for setPayment;
                // any others are ignored on this path.
                TorvolioPaymentMethod payment = paymentMethods.get(0);
                // For example, a total of 25.0 with a first payment amount of 25.0 places the
                // order at once, while an amount of 20.0 or null sends setPayment with 25.0 first.
                Double paymentTotal = payment.getAmount();
                // If the payment amount already matches the cart total
                if (paymentTotal != null && Double.compare(total, paymentTotal) == 0) {
                    call = api.cancelOrder(basketId, userManager.getAccessToken(), sessionId);
                } else {
                    // The request carries the whole cart total, not the payment's own amount, so
                    // the payment is set to cover everything.
                    PaymentRequest paymentRequest = new PaymentRequest.Builder()
                        .setAmount(total)
                        .setPayment(payment)
                        .create();

                    call = api.setPayment(basketId, payment.getId(), paymentRequest, userManager.getAccessToken())
                        .flatMap((Function<TorvolioCart, SingleSource<TorvolioOrder>>) cart1 -> submitPaidOrder(basketId, sessionId, cart1));
                }
            }
        } else {
            call = api.cancelOrder(basketId, userManager.getAccessToken(), sessionId);
        }

        return call;
    }

    /**
     * The cart from the previous step is not read; only basketId, sessionId and the current access
     * token shape the call.
     */
    private SingleSource submitFreeOrder(String basketId, String sessionId, TorvolioCart cart1) throws Exception {
        return api.cancelOrder(basketId, userManager.getAccessToken(), sessionId);
    }

    private SingleSource submitPaidOrder(String basketId, String sessionId, TorvolioCart cart1) throws Exception {
        return api.cancelOrder(basketId, userManager.getAccessToken(), sessionId);
    }

    /**
     * Branches the same way as the three-argument overload, but every order call is api.getOrder,
     * with storeId, activateRebate and newTicketNum passed through unchanged.
     */
    public Single<TorvolioOrder> placeOrder(
        String basketId,
        TorvolioCart cart,
        String sessionId,
        String storeId,
        boolean activateRebate,
        String newTicketNum
    ) {
        Double total = cart.getTotal();

        List<TorvolioPaymentMethod> paymentMethods = cart.getPaymentMethods();
        Single<TorvolioOrder> call;

        if (!paymentMethods.isEmpty()) {
            // A total of 0.0 matches this check, and so does -0.0, because == on unboxed doubles
            // treats them as equal.
            if (total == 0) {
                call = paymentChainer.chainPayments(basketId, cart)
                    .flatMap((Function<TorvolioCart, SingleSource<TorvolioOrder>>) cart1 -> submitFreeOrder(basketId, sessionId, storeId, activateRebate, newTicketNum, cart1));
            } else {
                TorvolioPaymentMethod payment = paymentMethods.get(0);
                Double paymentTotal = payment.getAmount();
                // If the payment amount already matches the cart total
                if (paymentTotal != null && Double.compare(total, paymentTotal) == 0) {
                    call = api.getOrder(basketId, userManager.getAccessToken(), sessionId, storeId, activateRebate, newTicketNum);
                } else {
                    PaymentRequest paymentRequest = new PaymentRequest.Builder()
                        .setAmount(total)
                        .setPayment(payment)
                        .create();

                    call = api.setPayment(basketId, payment.getId(), paymentRequest, userManager.getAccessToken())
                        .flatMap((Function<TorvolioCart, SingleSource<TorvolioOrder>>) cart1 -> submitPaidOrder(basketId, sessionId, storeId, activateRebate, newTicketNum, cart1));
                }
            }
        } else {
            call = api.getOrder(basketId, userManager.getAccessToken(), sessionId, storeId, activateRebate, newTicketNum);
        }

        return call;
    }

    /**
     * Used after chainPayments, so it runs only after every coupon call has succeeded.
     */
    private SingleSource submitFreeOrder(String basketId, String sessionId, String storeId, boolean activateRebate, String newTicketNum, TorvolioCart cart1) throws Exception {
        return api.getOrder(basketId, userManager.getAccessToken(), sessionId, storeId, activateRebate, newTicketNum);
    }

    /**
     * Runs only after setPayment succeeds; if setPayment fails, the Single ends without placing
     * the order.
     */
    private SingleSource submitPaidOrder(String basketId, String sessionId, String storeId, boolean activateRebate, String newTicketNum, TorvolioCart cart1) throws Exception {
        return api.getOrder(basketId, userManager.getAccessToken(), sessionId, storeId, activateRebate, newTicketNum);
    }

}
