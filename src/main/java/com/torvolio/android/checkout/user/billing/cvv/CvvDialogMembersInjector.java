/*
 * Sets CvvDialog's two injected fields, the validation model and the toolbar model. onViewCreated
 * uses both, so both calls must come before the view is created.
 */
package com.torvolio.android.checkout.user.billing.cvv;

import com.torvolio.android.databinding.model.FieldValidationViewModel;
import com.torvolio.android.databinding.model.NavigationViewModel;

public final class CvvDialogMembersInjector {

	public static void injectCvvConfig(CvvDialog instance, FieldValidationViewModel cvvConfig) {
		instance.cvvConfig = cvvConfig;
	}

	public static void injectToolbarConfig(CvvDialog instance, NavigationViewModel toolbarConfig) {
		instance.toolbarConfig = toolbarConfig;
	}
}
