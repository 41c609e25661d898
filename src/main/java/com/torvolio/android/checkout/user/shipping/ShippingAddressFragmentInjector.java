/*
 * Assigns injected dependencies to the package-private fields of ShippingAddressFragment, with one
 * static setter per field, so it has to live in the same package. Each setter writes exactly one
 * field and nothing else, so the order of calls does not matter. Every field that onViewCreated
 * reads must be set before the view is created, because none of them is null-checked there. Some
 * setter names differ from the field they fill. For example, setAddressBinding fills footer,
 * setDialogs fills messenger, and setAdapter fills addressAdapter.
 */
package com.torvolio.android.checkout.user.shipping;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.torvolio.android.api.entities.exceptions.ApiError;
import com.torvolio.android.base.navigation.ShopNavigator;
import com.torvolio.android.base.repository.CheckoutState;
import com.torvolio.android.base.utils.decoration.DividerDecoration;
import com.torvolio.android.checkout.component.MapViewModelFactory;
import com.torvolio.android.checkout.payment.CheckoutViewModel;
import com.torvolio.android.databinding.model.MessageViewModel;
import com.torvolio.android.databinding.model.NavigationViewModel;
import com.torvolio.android.databinding.model.RecyclerViewModel;
import com.prolificinteractive.user.addressform.list.SelectableAddressAdapter;

import okhttp3.ResponseBody;

public final class ShippingAddressFragmentInjector {
    /**
     * Fills footer, which becomes the toolbar model and payment handler in onViewCreated.
     */
    public static void setAddressBinding(ShippingAddressFragment instance, NavigationViewModel value) {
        instance.footer = value;
    }

    /**
     * Fills messenger, which is used for every error and required-address message.
     */
    public static void setDialogs(ShippingAddressFragment instance, MessageViewModel value) {
        instance.messenger = value;
    }

    /**
     * Fills addressAdapter, the RecyclerViewModel that the list builder is configured on, not the
     * list adapter.
     */
    public static void setAdapter(ShippingAddressFragment instance, RecyclerViewModel value) {
        instance.addressAdapter = value;
    }

    /**
     * This converter lets onError map HTTP error bodies to a verification DialogType.
     */
    public static void setErrorConverter10(ShippingAddressFragment instance, retrofit2.Converter<ResponseBody, ApiError> value) {
        instance.errorConverter10 = value;
    }

    /**
     * Fills checkoutRepository, the factory that ViewModelProviders uses to build
     * ShippingAddressViewModel.
     */
    public static void setCheckoutRepository(ShippingAddressFragment instance, MapViewModelFactory value) {
        instance.checkoutRepository = value;
    }

    /**
     * Fills addressStore, the selectable list adapter that holds the current selection.
     */
    public static void setAddressStore(ShippingAddressFragment instance, SelectableAddressAdapter value) {
        instance.addressStore = value;
    }

    /**
     * The fragment calls get() on this provider each time its view is created.
     */
    public static void setLayoutManagerProvider(ShippingAddressFragment instance, javax.inject.Provider<LinearLayoutManager> value) {
        instance.layoutManagerProvider = value;
    }

    public static void setResourceManager(ShippingAddressFragment instance, DividerDecoration value) {
        instance.resourceManager = value;
    }

    public static void setCheckoutManager(ShippingAddressFragment instance, CheckoutViewModel value) {
        instance.checkoutManager = value;
    }

    /**
     * Fills selectedAddressStore, the shared CheckoutState where picking mode keeps its selection.
     */
    public static void setSelectedAddressStore(ShippingAddressFragment instance, CheckoutState value) {
        instance.selectedAddressStore = value;
    }

    public static void setAnalytics(ShippingAddressFragment instance, ShopNavigator value) {
        instance.analytics = value;
    }
}
