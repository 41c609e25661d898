/*
 * Static setters that write each injected collaborator into ShippingActivity's package-private
 * fields, one field per method, with no return value. Because they assign the fields directly,
 * those fields cannot be private and this class must stay in ShippingActivity's package. No
 * argument is checked, so a null leaves the field null until the activity dereferences it.
 */
package com.torvolio.android.checkout.guest.shipping;

import com.torvolio.android.api.entities.exceptions.ApiError;
import com.torvolio.android.base.navigation.ShopNavigator;
import com.torvolio.android.checkout.component.MapViewModelFactory;
import com.torvolio.android.databinding.model.FieldValidationViewModel;
import com.torvolio.android.databinding.model.MessageViewModel;
import com.torvolio.android.databinding.model.NavigationViewModel;
import com.prolificinteractive.user.addressform.BillingAddressForm;

import okhttp3.ResponseBody;

import retrofit2.Converter;

public final class ShippingActivityInjector {

    public static void injectShippingBinding(ShippingActivity activity, NavigationViewModel shippingBinding) {
        activity.shippingBinding = shippingBinding;
    }

    public static void injectErrorHandler(ShippingActivity activity, MessageViewModel errorHandler) {
        activity.errorHandler = errorHandler;
    }

    /**
     * The address form provides both validation and the saved request, so it must be set before
     * the continue button can be used.
     */
    public static void injectAddressManager(ShippingActivity activity, BillingAddressForm addressManager) {
        activity.addressManager = addressManager;
    }

    public static void injectFormState(ShippingActivity activity, FieldValidationViewModel formState) {
        activity.formState = formState;
    }

    /**
     * The converter is read only when an HttpException reaches onError.
     */
    public static void injectErrorConverter(ShippingActivity activity, Converter<ResponseBody, ApiError> errorConverter) {
        activity.errorConverter = errorConverter;
    }

    public static void injectViewModelFactory(ShippingActivity activity, MapViewModelFactory viewModelFactory) {
        activity.viewModelFactory = viewModelFactory;
    }

    public static void injectTracker(ShippingActivity activity, ShopNavigator tracker) {
        activity.tracker = tracker;
    }

}
