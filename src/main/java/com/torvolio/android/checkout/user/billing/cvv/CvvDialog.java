/*
 * Asks for the CVV of a stored card, taking the expected length from the card type, and hands a
 * valid entry to the listener before closing. Once the view exists it binds the toolbar, the
 * validation model and the payment. payment comes from the arguments read in CvvDialogInjected,
 * and the two view models come from CvvDialogMembersInjector. Companion.create and newInstance
 * both lead to the same builder.
 */
package com.torvolio.android.checkout.user.billing.cvv;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;

import com.torvolio.android.api.entities.TorvolioCardType;
import com.torvolio.android.api.entities.commerce.TorvolioPaymentMethod;
import com.torvolio.android.base.BaseDialogFragment;
import com.torvolio.android.checkout.R;
import com.torvolio.android.checkout.binding.CheckoutBinding;
import com.torvolio.android.core.StringUtils;
import com.torvolio.android.databinding.model.FieldValidationViewModel;
import com.torvolio.android.databinding.model.NavigationViewModel;

import dagger.android.support.AndroidSupportInjection;

public class CvvDialog extends BaseDialogFragment<CheckoutBinding> {

	public static final Companion Companion = new Companion();

	public FieldValidationViewModel cvvConfig;
	public NavigationViewModel toolbarConfig;
	public TorvolioPaymentMethod payment;

	private CvvSaveListener listener;
	/**
	 * Stays at this default until onViewCreated sets it from the card type.
	 */
	private int cvvLength = 3;

	public final TorvolioPaymentMethod getPayment() {
		return payment;
	}

	public final FieldValidationViewModel getCvvConfig() {
		return cvvConfig;
	}

	public final NavigationViewModel getToolbarConfig() {
		return toolbarConfig;
	}

	public static CvvDialog newInstance(TorvolioPaymentMethod payment) {
		return Companion.create(payment);
	}

	@Override
	protected void setupDependencies() {
		AndroidSupportInjection.inject((Fragment) this);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.dialog_cvv_prompt;
	}

	@Override
	public void onViewCreated(final View view,
														final Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		toolbarConfig.builder()
				.withTitle(getString(R.string.cvv_title))
				.setNavigationClickListener(v -> CvvDialog.this.dismiss())
				.apply();
		if (binding != null) {
			binding.setPaymentModel(cvvConfig);
			binding.setSummary(toolbarConfig);
			binding.setPayment(payment.getPaymentObject());
			// AMEX gives 4 and every other type gives 3. The value is shown through setCount and
			// passed to StringUtils.hasLength in validateCvv.
			cvvLength = TorvolioCardType.from(payment.getPaymentObject().getCardType()) == TorvolioCardType.AMEX ? 4 : 3;
			binding.setCount(cvvLength);
			binding.setClickListener(v -> {
				// Without a listener, or when the entry fails validation, the dialog stays open.
				if (validateCvv() && listener != null) {
					listener.onClickCVVSave(cvvConfig.text.get());
					dismiss();
				}
			});
		}
		// If the dialog or its window is absent, the keyboard mode is not set and the method
		// returns normally.
		if (getDialog() != null) {
			if (getDialog().getWindow() != null) {
				getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
			}
		}
	}

	public void setListener(final CvvSaveListener listener) {
		this.listener = listener;
	}

	private boolean validateCvv() {
		cvvConfig.clearError();
		// Clears any earlier error first so a corrected entry is not still flagged.
		cvvConfig.validate(s -> StringUtils.hasLength(s, cvvLength), getString(R.string.error_invalid_cvv));
		return !cvvConfig.hasError.get();
	}

	public interface CvvSaveListener {
		void onClickCVVSave(String cvv);
	}

	public static final class Companion {

		private Companion() {
		}

		/**
		 * @return new instance
		 */
		public final CvvDialog create(final TorvolioPaymentMethod payment) {
			return CvvDialogInjected.builder().setPayment(payment).build();
		}

	}
}
