/*
 * Static setters that place each injected dependency into one of ProductInfoFragment's
 * package-private fields. Method names don't match field names: setBinding fills toolbar,
 * setApiService fills productApi, and setSessionManager fills sessionManager with the cart view
 * model. All five have to run before onViewBound, which reads every one of them.
 */
package com.torvolio.android.info.product;

import com.torvolio.android.api.session.UserDataStore;
import com.torvolio.android.base.navigation.ShopNavigator;
import com.torvolio.android.base.repository.CartViewModel;
import com.torvolio.android.databinding.model.NavigationViewModel;
import com.squareup.picasso.Picasso;

public final class ProductInfoFragmentInjector {

    public static void setBinding(ProductInfoFragment instance, NavigationViewModel binding) {
        instance.toolbar = binding;
    }

    public static void setApiService(ProductInfoFragment instance, UserDataStore productApi) {
        instance.productApi = productApi;
    }

    public static void setPicasso(ProductInfoFragment instance, Picasso picasso) {
        instance.picasso = picasso;
    }

    public static void setLoginNavigator(ProductInfoFragment instance,  ShopNavigator loginNavigator) {
        instance.loginNavigator = loginNavigator;
    }

    public static void setSessionManager(ProductInfoFragment instance, CartViewModel sessionManager) {
        instance.sessionManager = sessionManager;
    }
}
