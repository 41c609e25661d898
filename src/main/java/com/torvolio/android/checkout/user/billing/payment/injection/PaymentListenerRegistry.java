/*
 * Declares injection entry points, one inject overload for the payment activity and one for the
 * payment fragment, chosen by the argument's static type.
 */
package com.torvolio.android.checkout.user.billing.payment.injection;

import com.torvolio.android.checkout.user.billing.payment.BaseCheckoutPaymentActivity;
import com.torvolio.android.checkout.user.billing.payment.CheckoutPaymentFragment;

public interface PaymentListenerRegistry {

  void inject(BaseCheckoutPaymentActivity listener);

  void inject(CheckoutPaymentFragment listener);

}
