/*
 * Static setters that write each injected dependency into GuestBillingBaseActivity; the fields
 * have no access modifier, so only code in this package can reach them. Each setter stores its
 * argument as-is, with no null check. setErrorDialogHelper fills the error field.
 */
package com.torvolio.android.checkout.guest.billing;

import com.torvolio.android.api.entities.exceptions.ApiError;
import com.torvolio.android.checkout.component.MapViewModelFactory;
import com.torvolio.android.databinding.model.MessageViewModel;
import com.torvolio.android.databinding.model.NavigationViewModel;
import com.prolificinteractive.user.addressform.ShippingAddressForm;

import okhttp3.ResponseBody;

import retrofit2.Converter;

public final class GuestBillingInjector {

    public static void setNavigation(
        GuestBillingBaseActivity object,
        NavigationViewModel navigation
    ) {
        // A null navigation stored here fails later, when onCreate calls navigation.builder().
        object.navigation = navigation;
    }

    public static void setErrorDialogHelper(
        GuestBillingBaseActivity object,
        MessageViewModel error
    ) {
        object.error = error;
    }

    public static void setAddressHelper(
        GuestBillingBaseActivity object,
        ShippingAddressForm addressHelper
    ) {
        object.addressHelper = addressHelper;
    }

    public static void setViewModelFactory(
        GuestBillingBaseActivity object,
        MapViewModelFactory viewModelFactory
    ) {
        object.viewModelFactory = viewModelFactory;
    }

    public static void setErrorConverter(
        GuestBillingBaseActivity object,
        Converter<ResponseBody, ApiError> errorConverter
    ) {
        object.errorConverter = errorConverter;
    }

}
