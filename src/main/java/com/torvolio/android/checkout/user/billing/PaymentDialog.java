/*
 * Shows a payment method and asks for its CVV, passing a non-empty entry to the registered
 * listener and then closing. payment comes from the fragment arguments, which
 * PaymentDialogInjected reads, and cvvConfig comes through injection. Both are set before the view
 * is bound.
 */
package com.torvolio.android.checkout.user.billing;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import com.torvolio.android.api.entities.commerce.TorvolioPaymentMethod;
import com.torvolio.android.base.BaseFragment;
import com.torvolio.android.checkout.R;
import com.torvolio.android.checkout.binding.PaymentInputBinding;
import com.torvolio.android.core.StringUtils;
import com.torvolio.android.databinding.model.FieldValidationViewModel;

import dagger.android.support.AndroidSupportInjection;

public class PaymentDialog extends BaseFragment<PaymentInputBinding> {

	TorvolioPaymentMethod payment;

	FieldValidationViewModel cvvConfig;

	private CvvSaveListener cvvListener;

	/**
	 * Goes through the builder so the payment is stored in the arguments and is set again when the
	 * fragment is recreated. onViewCreated needs payment and dereferences it.
	 */
	public static PaymentDialog newInstance(TorvolioPaymentMethod payment) {
		return PaymentDialogInjected.builder()
				.setPayment(payment)
				.build();
	}

	@Override
	protected void setupDependencies() {
		AndroidSupportInjection.inject(this);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.dialog_cvv;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		binding.setPaymentModel(cvvConfig);
		binding.setPayment(payment.getPaymentObject());
		binding.setClickListener(this::onSaveClicked);
		getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
	}

	private void onSaveClicked(View view) {
		// With no listener registered, a valid entry is ignored and the dialog stays open.
		if (validateCvv() && cvvListener != null) {
			cvvListener.onClickCVVSave(cvvConfig.text.get());
			dismiss();
		}
	}

	public void setCvvListener(final CvvSaveListener cvvListener) {
		this.cvvListener = cvvListener;
	}

	private boolean validateCvv() {
		// Clears the previous error first so a corrected entry is not still flagged; this check
		// covers emptiness only, not length.
		cvvConfig.clearError();
		cvvConfig.validate(StringUtils::isNotEmpty, getString(R.string.error_empty_cvv));
		return !cvvConfig.hasError.get();
	}

	interface CvvSaveListener {
		void onClickCVVSave(final String cvv);
	}
}
