/*
 * Static setters that fill each @Inject field of LightningRaffleRegistrationActivity from outside
 * the class, one field per method, covering all eleven injected fields. They write package-private
 * fields, so this class has to stay in the activity's package.
 */
package com.torvolio.android.raffle.lightninground.registration;

import androidx.lifecycle.ViewModelProvider;

public final class RegistrationActivityFieldSetters {

	/**
	 * Despite its name, this writes the activity's navigationViewModel, not its layout binding.
	 */
	public static void setBinding(final LightningRaffleRegistrationActivity receiver, final com.torvolio.android.databinding.model.NavigationViewModel binding) {
		receiver.navigationViewModel = binding;
	}

	public static void setDialogHelper(final LightningRaffleRegistrationActivity receiver, final com.torvolio.android.databinding.model.MessageViewModel dialogHelper) {
		receiver.dialogHelper = dialogHelper;
	}

	public static void setAddShippingButton(final LightningRaffleRegistrationActivity receiver, final com.torvolio.android.databinding.model.ToggleViewModel addShippingButton) {
		receiver.addShippingAddressButton = addShippingButton;
	}

	public static void setPaymentMethodButton(final LightningRaffleRegistrationActivity receiver, final com.torvolio.android.databinding.model.ToggleViewModel paymentMethodButton) {
		receiver.paymentMethodButton = paymentMethodButton;
	}

	public static void setBillingAddressButton(final LightningRaffleRegistrationActivity receiver, final com.torvolio.android.databinding.model.ToggleViewModel billingAddressButton) {
		receiver.billingAddressButton = billingAddressButton;
	}

	/**
	 * onCreate uses this factory to obtain the activity-scoped view model.
	 */
	public static void setViewModelFactory(final LightningRaffleRegistrationActivity receiver, final ViewModelProvider.Factory viewModelFactory) {
		receiver.viewModelFactory = viewModelFactory;
	}

	/**
	 * The value set here is replaced in onCreate by the instance from ViewModelProviders.
	 */
	public static void setViewModel(final LightningRaffleRegistrationActivity receiver, final com.torvolio.android.raffle.lightninground.registration.LightningRaffleRegistrationViewModel viewModel) {
		receiver.viewModel = viewModel;
	}

	public static void setCheckoutRouter(final LightningRaffleRegistrationActivity receiver, final com.torvolio.android.base.navigation.ShopNavigator checkoutRouter) {
		receiver.checkoutRouter = checkoutRouter;
	}

	/**
	 * The activity observes this CheckoutState for the shipping, billing and payment picks.
	 */
	public static void setSelectionViewModel(final LightningRaffleRegistrationActivity receiver, final com.torvolio.android.base.repository.CheckoutState selectionViewModel) {
		receiver.selectionViewModel = selectionViewModel;
	}

	public static void setTimelineTracker(final LightningRaffleRegistrationActivity receiver, final com.torvolio.android.raffle.timeline.RaffleDetailsViewModel timelineTracker) {
		receiver.timelineTracker = timelineTracker;
	}

	/**
	 * onCreate reads this holder once for the confirmation date text.
	 */
	public static void setRafflePreferences(final LightningRaffleRegistrationActivity receiver, final com.torvolio.android.raffle.ConfirmationWindowHolder rafflePreferences) {
		receiver.rafflePreferences = rafflePreferences;
	}

}
