/*
 * Static setters that write each injected dependency to a package-private field of
 * PaymentBookBase. These are the toolbar, message, list and empty-state models, the view model
 * factory, and the adapter, layout manager and divider used to build the list. They only assign,
 * so they must run before PaymentBookBase.onCreate, which uses every one of these fields.
 */
package com.torvolio.android.navigation.account.settings.payments;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.torvolio.android.base.utils.decoration.DividerDecoration;
import com.torvolio.android.databinding.model.IconButtonViewModel;
import com.torvolio.android.databinding.model.MessageViewModel;
import com.torvolio.android.databinding.model.NavigationViewModel;
import com.torvolio.android.databinding.model.RecyclerViewModel;
import com.prolificinteractive.user.paymentmethods.PaymentMethodListAdapter;

public final class PaymentBookInjector {
  public static void injectToolbar(PaymentBookBase target, NavigationViewModel toolbar) {
    target.toolbar = toolbar;
  }

  public static void injectErrorHandler(PaymentBookBase target, MessageViewModel errorHandler) {
    target.errorHandler = errorHandler;
  }

  public static void injectPaymentAdapter(PaymentBookBase target,
      RecyclerViewModel paymentAdapter) {
    target.paymentAdapter = paymentAdapter;
  }

  public static void injectEmptyState(PaymentBookBase target, IconButtonViewModel emptyState) {
    target.emptyState = emptyState;
  }

  public static void injectViewModelFactory(PaymentBookBase target,
      ViewModelProvider.Factory viewModelFactory) {
    target.viewModelFactory = viewModelFactory;
  }

  /**
   * The same adapter instance is handed to the list model in onCreate and then filled by
   * showPayments. Replacing it after onCreate would separate the list model from the adapter that
   * gets the items.
   */
  public static void injectAdapter(PaymentBookBase target, PaymentMethodListAdapter adapter) {
    target.adapter = adapter;
  }

  public static void injectLayoutManager(PaymentBookBase target,
      LinearLayoutManager layoutManager) {
    target.layoutManager = layoutManager;
  }

  public static void injectItemDecoration(PaymentBookBase target,
      DividerDecoration itemDecoration) {
    target.itemDecoration = itemDecoration;
  }
}
