/*
 * Sets PaymentDialog's package-private cvvConfig field, which onViewCreated binds and validateCvv
 * reads.
 */
package com.torvolio.android.checkout.user.billing;

import com.torvolio.android.databinding.model.FieldValidationViewModel;

public final class PaymentDialogMembersInjector {

	public static void injectCvvConfig(PaymentDialog instance, FieldValidationViewModel cvvConfig) {
		instance.cvvConfig = cvvConfig;
	}
}
