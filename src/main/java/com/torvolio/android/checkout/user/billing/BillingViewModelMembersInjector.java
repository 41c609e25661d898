/*
 * Sets BillingViewModel's package-private repository field outside the constructor, as the
 * factory's second step.
 */
package com.torvolio.android.checkout.user.billing;

import com.torvolio.android.checkout.payment.CheckoutViewModel;

public final class BillingViewModelMembersInjector {

	public static void injectRepository(BillingViewModel instance, CheckoutViewModel repository) {
		instance.checkoutRepository = repository;
	}
}
