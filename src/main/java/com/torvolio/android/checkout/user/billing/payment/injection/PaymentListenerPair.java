/*
 * Groups a payment activity and a payment fragment in two final fields set once at construction,
 * named as the success listener and the error listener.
 */
package com.torvolio.android.checkout.user.billing.payment.injection;

import com.torvolio.android.checkout.user.billing.payment.BaseCheckoutPaymentActivity;
import com.torvolio.android.checkout.user.billing.payment.CheckoutPaymentFragment;

public class PaymentListenerPair {

  private final BaseCheckoutPaymentActivity successListener;
  private final CheckoutPaymentFragment errorListener;

  public PaymentListenerPair(BaseCheckoutPaymentActivity successListener,
      CheckoutPaymentFragment errorListener) {
    this.successListener = successListener;
    this.errorListener = errorListener;
  }
}
