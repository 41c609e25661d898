/*
 * The PaymentDialog subclass that the builder returns. It stores the payment in the arguments
 * bundle, reads it back into the payment field in onCreate, and keeps the root view for lookups by
 * id. The builder and readArguments use the same key, "payment", and must stay in step.
 */
package com.torvolio.android.checkout.user.billing;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torvolio.android.api.entities.commerce.TorvolioPaymentMethod;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

import java.util.HashMap;
import java.util.Map;

public final class PaymentDialogInjected extends PaymentDialog
		implements HasViews
{
	private final OnViewChangedNotifier componentHolder = new OnViewChangedNotifier();
	private final Map<Class<?>, Object> extras = new HashMap<>();
	private View rootView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The notifier is swapped in only for the length of super.onCreate and then put back, so
		// registrations made during creation go to this fragment's holder. The arguments are read
		// first, so payment is already set when the superclass runs.
		OnViewChangedNotifier previousInjector = OnViewChangedNotifier.replaceNotifier(componentHolder);
		injectArguments(savedInstanceState);
		super.onCreate(savedInstanceState);
		OnViewChangedNotifier.replaceNotifier(previousInjector);
	}

	@SuppressWarnings("unchecked")
	@Override
	public <T extends View> T internalFindViewById(int id) {
		// Returns null before onCreateView and after onDestroyView.
		return rootView == null ? null : (T) rootView.findViewById(id);
	}

	@Override
	public View onCreateView(
			LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = super.onCreateView(inflater, container, savedInstanceState);
		return rootView;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Drops the reference so the fragment does not keep the destroyed view alive.
		rootView = null;
	}

	private void injectArguments(Bundle savedInstanceState) {
		readArguments();
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Listeners are notified only after the superclass has bound the view.
		componentHolder.notifyViewChanged(this);
	}

	public static PaymentDialogBuilder builder() {
		return new PaymentDialogBuilder();
	}

	private void readArguments() {
		Bundle args = getArguments();
		if (args != null) {
			// A missing key leaves payment unchanged.
			if (args.containsKey("payment")) {
				payment = args.getParcelable("payment");
			}
		}
	}

	public static class PaymentDialogBuilder extends FragmentBuilder<PaymentDialogBuilder, PaymentDialog> {
		@Override
		public PaymentDialog build() {
			PaymentDialogInjected fragment_ = new PaymentDialogInjected();
			fragment_.setArguments(args);
			return fragment_;
		}

		public PaymentDialogBuilder setPayment(TorvolioPaymentMethod payment) {
			args.putParcelable("payment", payment);
			return this;
		}
	}

}
