/*
 * Static setters that each write one dependency straight into a package-private field of
 * AddressFormFragment, which is why those fields are not private. Together they fill what
 * onViewCreated, the save path and the error path read.
 */
package com.torvolio.android.checkout.user.address;

import com.torvolio.android.api.entities.exceptions.ApiError;
import com.torvolio.android.base.navigation.ShopNavigator;
import com.torvolio.android.base.repository.AddressViewModel;
import com.torvolio.android.checkout.component.MapViewModelFactory;
import com.torvolio.android.checkout.payment.CheckoutViewModel;
import com.torvolio.android.databinding.model.MessageViewModel;
import com.torvolio.android.databinding.model.NavigationViewModel;
import com.prolificinteractive.user.addressform.AddressForm;

import okhttp3.ResponseBody;

public final class AddressFormFragmentInjector {

    public static void injectLayoutBinding(AddressFormFragment target, NavigationViewModel layoutBinding) {
        target.layoutBinding = layoutBinding;
    }

    public static void injectButtonBinding(AddressFormFragment target, MessageViewModel buttonBinding) {
        target.buttonBinding = buttonBinding;
    }

    public static void injectAddressEditor(AddressFormFragment target, AddressForm addressEditor) {
        target.addressEditor = addressEditor;
    }

    /**
     * Turns an error response body into ApiError. onRequestError hands it to ApiErrorMapper.
     */
    public static void injectErrorConverter(AddressFormFragment target, retrofit2.Converter<ResponseBody, ApiError> errorConverter) {
        target.errorConverter = errorConverter;
    }

    /**
     * Used to obtain AddressFormViewModel in onViewCreated.
     */
    public static void injectViewModelFactory(AddressFormFragment target, MapViewModelFactory viewModelFactory) {
        target.viewModelFactory = viewModelFactory;
    }

    public static void injectConfiguration(AddressFormFragment target, AddressViewModel configuration) {
        target.configuration = configuration;
    }

    /**
     * Supplies the current cart value sent with each checkout analytics step.
     */
    public static void injectCartProvider(AddressFormFragment target, CheckoutViewModel cartProvider) {
        target.cartProvider = cartProvider;
    }

    public static void injectActionHandler(AddressFormFragment target, ShopNavigator actionHandler) {
        target.actionHandler = actionHandler;
    }
}
