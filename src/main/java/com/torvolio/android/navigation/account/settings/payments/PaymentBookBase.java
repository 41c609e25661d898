/*
 * Screen that lists the user's saved payment methods, with an add button and a row action that
 * deletes the tapped method. All data comes from PaymentBookViewModel, which starts loading as
 * soon as it is created. onCreate wires the injected toolbar, list, empty-state and message models
 * into the binding and observes the loading, error and list LiveData. Coming back from the add
 * screen with RESULT_OK for request 3005 reloads the list and shows a success message.
 */
package com.torvolio.android.navigation.account.settings.payments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.torvolio.android.analytics.ContentsquareTracker;
import com.torvolio.android.analytics.SdkInitializer;
import com.torvolio.android.api.entities.commerce.TorvolioPaymentMethod;
import com.torvolio.android.base.BaseActivity;
import com.torvolio.android.base.utils.decoration.DividerDecoration;
import com.torvolio.android.databinding.model.IconButtonViewModel;
import com.torvolio.android.databinding.model.MessageViewModel;
import com.torvolio.android.databinding.model.NavigationViewModel;
import com.torvolio.android.databinding.model.RecyclerViewModel;
import com.torvolio.android.navigation.R;
import com.torvolio.android.navigation.account.settings.payments.payment.AccountPaymentBaseActivity;
import com.torvolio.android.navigation.binding.ActionBaseBinding;
import com.prolificinteractive.user.paymentmethods.PaymentMethodActionListener;
import com.prolificinteractive.user.paymentmethods.PaymentMethodListAdapter;

import dagger.android.AndroidInjection;

import java.util.List;

public class PaymentBookBase extends BaseActivity<ActionBaseBinding> implements
	PaymentMethodActionListener
{
	public static void start(Context context)
	{
		com.torvolio.android.navigation.account.settings.payments.PaymentBookActivity_.intentBuilder(context).start();
	}

	ViewModelProvider.Factory viewModelFactory;
	private PaymentBookViewModel viewModel;

	NavigationViewModel toolbar;
	MessageViewModel errorHandler;
	RecyclerViewModel paymentAdapter;
	IconButtonViewModel emptyState;

	// Adapter
	PaymentMethodListAdapter adapter;
	LinearLayoutManager layoutManager;
	DividerDecoration itemDecoration;

	@Override
	protected int getLayoutId()
	{
		return R.layout.l;
	}

	@Override
	protected void setupDependencies()
	{
		AndroidInjection.inject(this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		SdkInitializer.trackScreen("My_Payment");
		ContentsquareTracker.sendScreenView("My_Payment");

		// Creating the view model through the injected factory also fires the first list request,
		// because its constructor calls loadPaymentMethods.
		this.viewModel = ViewModelProviders.of(this, viewModelFactory).get(PaymentBookViewModel.class);

		toolbar.builder().setTitle(getString(R.string.az))
			.setClickListener(this::onBackClick).build();

		// The list model receives the injected adapter, layout manager and divider. showPayments
		// later fills that same adapter.
		paymentAdapter.createBuilder(adapter, layoutManager)
			.setItemDecoration(itemDecoration).build();

		emptyState.createBuilder().setIcon(getDrawable(R.drawable.l))
			.setTitle(getString(R.string.ay)).build();

		binding.setItemInfo(toolbar);
		binding.setItem(errorHandler);
		binding.setItemStatus(paymentAdapter);
		binding.setListItem(emptyState);
		binding.setClickHandler(this::onAddPaymentClick);

		// Setup view model subscribers
		viewModel.getLoadingState().observe(this, this::setLoading);
		viewModel.getErrorEvent().observe(this, this::onError);
		viewModel.getPaymentMethods().observe(this, this::showPayments);
	}

	private void onBackClick(View view)
	{
		onBackPressed();
	}

	private void onAddPaymentClick(View view)
	{
		// Passes the list loaded so far, which is null if the first load has not delivered yet.
		AccountPaymentBaseActivity.startForResult(this, viewModel.getPaymentMethods().getValue());
	}

	/**
	 * Only request code 3005 with RESULT_OK reloads. Any other code, or a cancelled result, does
	 * nothing here.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		// If changes were made, reload payment methods and notify
		if (requestCode == 3005 && resultCode == Activity.RESULT_OK)
		{
			viewModel.loadPaymentMethods();
			MessageViewModel.showSuccess(this.errorHandler, getString(R.string.ax));
		}
	}

	@Override
	public void onPaymentMethodAction(View v, int pos, TorvolioPaymentMethod method)
	{
		// The view and position are ignored, so any action on a row deletes that row's method.
		viewModel.deletePaymentMethod(method);
	}

	public void showPayments(List<TorvolioPaymentMethod> methods)
	{
		// A null list counts as empty for the empty state, but it is still passed to the adapter
		// unchanged.
		if (methods == null || methods.isEmpty())
		{
			this.emptyState.enable();
		}
		else
		{
			this.emptyState.disable();
		}

		this.adapter.setItems(methods);
	}

	public void setLoading(boolean loading)
	{
		binding.setEnabled(loading);
	}

	public void onError(Throwable error)
	{
		errorHandler.showErrorWithAction(errorHandler, getErrorMessage(error), this);
	}
}
