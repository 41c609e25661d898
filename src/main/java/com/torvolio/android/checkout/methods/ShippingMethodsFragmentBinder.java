package com.torvolio.android.checkout.methods;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.torvolio.android.api.session.UserDataStore;
import com.torvolio.android.base.navigation.ShopNavigator;
import com.torvolio.android.base.repository.CheckoutState;
import com.torvolio.android.base.utils.decoration.DividerDecoration;
import com.torvolio.android.checkout.component.MapViewModelFactory;
import com.torvolio.android.checkout.methods.shipping.ShippingOptionAdapter;
import com.torvolio.android.checkout.payment.CheckoutViewModel;
import com.torvolio.android.databinding.model.MessageViewModel;
import com.torvolio.android.databinding.model.NavigationViewModel;
import com.torvolio.android.databinding.model.RecyclerViewModel;

/**
 * Static setters let dependency injection assign the fragment's package-private fields from
 * outside it; each one writes exactly one field with no checks. They must run before
 * onViewCreated, which dereferences toolbar, shippingBinding, the adapter and the models without
 * null guards. A setter that is never called leaves its field null.
 */
public final class ShippingMethodsFragmentBinder {

    public static void setToolbar(ShippingMethodsFragment target, NavigationViewModel toolbar) {
        target.toolbar = toolbar;
    }

    public static void setDialogs(ShippingMethodsFragment target, MessageViewModel dialogs) {
        target.dialogs = dialogs;
    }

    public static void setShippingBinding(ShippingMethodsFragment target, RecyclerViewModel shippingBinding) {
        target.shippingBinding = shippingBinding;
    }

    public static void setViewModelFactory(ShippingMethodsFragment target, MapViewModelFactory viewModelFactory) {
        target.viewModelFactory = viewModelFactory;
    }

    /**
     * This same adapter instance is handed to the RecyclerViewModel builder and later receives the
     * options and selection updates.
     */
    public static void setShippingAdapter(ShippingMethodsFragment target, ShippingOptionAdapter shippingAdapter) {
        target.shippingAdapter = shippingAdapter;
    }

    public static void setLayoutManager(ShippingMethodsFragment target, LinearLayoutManager layoutManager) {
        target.layoutManager = layoutManager;
    }

    public static void setItemDecoration(ShippingMethodsFragment target, DividerDecoration itemDecoration) {
        target.itemDecoration = itemDecoration;
    }

    /**
     * authRepository decides between the signed-in and guest billing screens when saving.
     */
    public static void setAuthRepository(ShippingMethodsFragment target, UserDataStore authRepository) {
        target.authRepository = authRepository;
    }

    /**
     * cartModel backs the regular and one-tap flows. Flow 2002 uses checkoutModel instead, though
     * onSaveClicked still reads the cart for analytics.
     */
    public static void setCartModel(ShippingMethodsFragment target, CheckoutViewModel cartModel) {
        target.cartModel = cartModel;
    }

    public static void setCheckoutModel(ShippingMethodsFragment target, CheckoutState checkoutModel) {
        target.checkoutModel = checkoutModel;
    }

    public static void setNavigator(ShippingMethodsFragment target, ShopNavigator navigator) {
        target.navigator = navigator;
    }
}
