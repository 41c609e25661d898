/*
 * Static setters that write injected dependencies into the package-private fields of
 * AccountPaymentBaseActivity, one field per method. They cover every non-private field except
 * cardForm, which is bound from the layout, and payments, which comes from the intent. Each method
 * assigns directly with no null check, so a null argument is stored as is.
 */
package com.torvolio.android.navigation.account.settings.payments.payment;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.torvolio.android.base.navigation.ShopNavigator;
import com.torvolio.android.base.utils.decoration.DividerDecoration;
import com.torvolio.android.databinding.model.FieldValidationViewModel;
import com.torvolio.android.databinding.model.MessageViewModel;
import com.torvolio.android.databinding.model.NavigationViewModel;
import com.torvolio.android.databinding.model.RecyclerViewModel;
import com.prolificinteractive.user.addressform.list.SelectableAddressAdapter;

public final class AccountPaymentInjector {
    /**
     * These fields are read in the activity's onCreate, so they need to be set before it runs.
     */
    public static void injectPageBinding(AccountPaymentBaseActivity instance, NavigationViewModel pageBinding) {
        instance.pageBinding = pageBinding;
    }

    public static void injectListBinding(AccountPaymentBaseActivity instance, RecyclerViewModel listBinding) {
        instance.listBinding = listBinding;
    }

    public static void injectMessages(AccountPaymentBaseActivity instance, MessageViewModel messages) {
        instance.messages = messages;
    }

    public static void injectSession(AccountPaymentBaseActivity instance, FieldValidationViewModel session) {
        instance.session = session;
    }

    public static void injectLayoutManager(AccountPaymentBaseActivity instance, LinearLayoutManager layoutManager) {
        instance.layoutManager = layoutManager;
    }

    public static void injectAddressAdapter(AccountPaymentBaseActivity instance, SelectableAddressAdapter addressAdapter) {
        instance.addressAdapter = addressAdapter;
    }

    public static void injectMenuProvider(AccountPaymentBaseActivity instance, DividerDecoration menuProvider) {
        instance.menuProvider = menuProvider;
    }

    /**
     * onCreate hands this factory to ViewModelProviders to build PaymentViewModel.
     */
    public static void injectViewModelFactory(AccountPaymentBaseActivity instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

    public static void injectAnalytics(AccountPaymentBaseActivity instance, ShopNavigator analytics) {
        instance.analytics = analytics;
    }
}
