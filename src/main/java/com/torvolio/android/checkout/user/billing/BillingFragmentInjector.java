/*
 * Static setters that let code outside the class fill BillingFragment's package-private dependency
 * fields, such as the view models, adapters, providers and error converter. Each setter writes one
 * field with no checks. The setters must run before onViewCreated, which reads every one of these
 * fields.
 */
package com.torvolio.android.checkout.user.billing;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.torvolio.android.api.entities.exceptions.ApiError;
import com.torvolio.android.base.repository.CheckoutState;
import com.torvolio.android.base.utils.decoration.DividerDecoration;
import com.torvolio.android.checkout.component.MapViewModelFactory;
import com.torvolio.android.checkout.payment.CheckoutViewModel;
import com.torvolio.android.databinding.model.MessageViewModel;
import com.torvolio.android.databinding.model.NavigationViewModel;
import com.torvolio.android.databinding.model.RecyclerViewModel;
import com.prolificinteractive.user.addressform.list.SelectableAddressAdapter;
import com.prolificinteractive.user.paymentmethods.PaymentMethodListAdapter;

import javax.inject.Provider;

import okhttp3.ResponseBody;

public final class BillingFragmentInjector {

    public static void setContentBinding(BillingFragment obj, NavigationViewModel value) {
        obj.contentBinding = value;
    }

    public static void setMessageView(BillingFragment obj, MessageViewModel value) {
        obj.messageView = value;
    }

    /**
     * The setter names don't always match the fields: setKlarnaBinding writes klarnaSection and
     * setCardBinding writes cardSection.
     */
    public static void setKlarnaBinding(BillingFragment obj, RecyclerViewModel value) {
        obj.klarnaSection = value;
    }

    public static void setCardBinding(BillingFragment obj, RecyclerViewModel value) {
        obj.cardSection = value;
    }

    public static void setErrorConverter(BillingFragment obj, retrofit2.Converter<ResponseBody, ApiError> value) {
        obj.errorConverter = value;
    }

    public static void setViewModelFactory(BillingFragment obj, MapViewModelFactory value) {
        obj.viewModelFactory = value;
    }

    public static void setKlarnaStore(BillingFragment obj, PaymentMethodListAdapter value) {
        obj.klarnaStore = value;
    }

    public static void setAddressSelector(BillingFragment obj, SelectableAddressAdapter value) {
        obj.addressSelector = value;
    }

    public static void setLayoutManagerProvider(BillingFragment obj, Provider<LinearLayoutManager> value) {
        obj.layoutManagerProvider = value;
    }

    public static void setAdapterProvider(BillingFragment obj, Provider<DividerDecoration> value) {
        obj.adapterProvider = value;
    }

    public static void setCartManager(BillingFragment obj, CheckoutViewModel value) {
        obj.cartManager = value;
    }

    public static void setPaymentStore(BillingFragment obj, CheckoutState value) {
        obj.paymentStore = value;
    }

}
