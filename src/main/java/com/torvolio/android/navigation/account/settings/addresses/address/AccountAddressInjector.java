/*
 * Static setters that each write one package-private field of an AccountAddressBaseActivity, which
 * is why those fields are not private. navigationModel, addressManager, presenter and
 * viewModelFactory are read in onCreate, so they must be set before it runs; the subclass arranges
 * this by injecting ahead of the base onCreate.
 */
package com.torvolio.android.navigation.account.settings.addresses.address;

import androidx.lifecycle.ViewModelProvider;

import com.torvolio.android.api.entities.exceptions.ApiError;
import com.torvolio.android.base.navigation.ShopNavigator;
import com.torvolio.android.databinding.model.MessageViewModel;
import com.torvolio.android.databinding.model.NavigationViewModel;
import com.prolificinteractive.user.addressform.AddressForm;

import okhttp3.ResponseBody;

import retrofit2.Converter;

public final class AccountAddressInjector {
    public static void injectBinding(AccountAddressBaseActivity instance, NavigationViewModel navigationModel) {
        instance.navigationModel = navigationModel;
    }

    public static void injectAddressManager(AccountAddressBaseActivity instance, AddressForm addressManager) {
        instance.addressManager = addressManager;
    }

    public static void injectPresenter(AccountAddressBaseActivity instance, MessageViewModel presenter) {
        instance.presenter = presenter;
    }

    /**
     * errorConverter is read only when an HTTP error is mapped to a dialog type.
     */
    public static void injectErrorConverter(AccountAddressBaseActivity instance, Converter<ResponseBody, ApiError> errorConverter) {
        instance.errorConverter = errorConverter;
    }

    public static void injectViewModelFactory(AccountAddressBaseActivity instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

    public static void injectActionHandler(AccountAddressBaseActivity instance, ShopNavigator actionHandler) {
        instance.actionHandler = actionHandler;
    }
}
