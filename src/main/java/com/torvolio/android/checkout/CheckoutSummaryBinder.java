/*
 * Holds one static setter per package-private dependency field of CheckoutSummaryActivity, 24 in
 * all, each writing its argument straight into the matching field. The setters live in the same
 * package because Java package access is what lets them reach those fields. They check nothing, so
 * a null argument stays null until onCreate dereferences it and throws. All of them must run
 * before the activity's onCreate body uses the fields.
 */
package com.torvolio.android.checkout;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.torvolio.android.api.entities.exceptions.ApiError;
import com.torvolio.android.api.session.UserDataStore;
import com.torvolio.android.base.navigation.ShopNavigator;
import com.torvolio.android.base.utils.decoration.DividerDecoration;
import com.torvolio.android.checkout.component.MapViewModelFactory;
import com.torvolio.android.databinding.model.FieldValidationViewModel;
import com.torvolio.android.databinding.model.MessageViewModel;
import com.torvolio.android.databinding.model.NavigationViewModel;
import com.torvolio.android.databinding.model.RecyclerViewModel;
import com.torvolio.android.databinding.model.ToggleViewModel;
import com.prolificinteractive.user.award.adapter.LoyaltyAwardsAdapter;
import com.prolificinteractive.user.cart.adapter.CartItemAdapter;
import com.prolificinteractive.user.cart.adjustment.AdjustmentListAdapter;
import com.prolificinteractive.user.form.FormValidator;
import com.prolificinteractive.user.loyalty.LoyaltyCardState;

import javax.inject.Provider;

import okhttp3.ResponseBody;

import retrofit2.Converter;

/**
 * Final with only static methods, so it is used without instances. Calling a setter twice simply
 * overwrites the field.
 */
public final class CheckoutSummaryBinder {
    public static void injectHeaderBinding(CheckoutSummaryActivity target, NavigationViewModel headerBinding) {
        target.headerBinding = headerBinding;
    }

    public static void injectMessageHelper(CheckoutSummaryActivity target, MessageViewModel messageHelper) {
        target.messageHelper = messageHelper;
    }

    public static void injectRewardsController(CheckoutSummaryActivity target, LoyaltyCardState rewardsController) {
        target.rewardsController = rewardsController;
    }

    /**
     * The converter handleError uses to turn an HttpException error body into an ApiError with a
     * code and message.
     */
    public static void injectErrorConverter5(CheckoutSummaryActivity target,
            Converter<ResponseBody, ApiError> errorConverter5) {
        target.errorConverter5 = errorConverter5;
    }

    public static void injectScrollView(CheckoutSummaryActivity target, RecyclerViewModel scrollView) {
        target.scrollView = scrollView;
    }

    public static void injectShippingSection(CheckoutSummaryActivity target, RecyclerViewModel shippingSection) {
        target.shippingSection = shippingSection;
    }

    public static void injectPaymentSection(CheckoutSummaryActivity target, RecyclerViewModel paymentSection) {
        target.paymentSection = paymentSection;
    }

    public static void injectRewardsSection(CheckoutSummaryActivity target, RecyclerViewModel rewardsSection) {
        target.rewardsSection = rewardsSection;
    }

    public static void injectItemsVisibility(CheckoutSummaryActivity target, ToggleViewModel itemsVisibility) {
        target.itemsVisibility = itemsVisibility;
    }

    public static void injectShippingVisibility(CheckoutSummaryActivity target, ToggleViewModel shippingVisibility) {
        target.shippingVisibility = shippingVisibility;
    }

    public static void injectBillingVisibility(CheckoutSummaryActivity target, ToggleViewModel billingVisibility) {
        target.billingVisibility = billingVisibility;
    }

    public static void injectFormValidator(CheckoutSummaryActivity target, FieldValidationViewModel formValidator) {
        target.formValidator = formValidator;
    }

    /**
     * The cart key later passed to CouponCodeFragment.newInstance and addAwardCode.
     */
    public static void injectCartId(CheckoutSummaryActivity target, String cartId) {
        target.cartId = cartId;
    }

    /**
     * Used once in onCreate to obtain the activity's viewModel.
     */
    public static void injectViewModelFactory(CheckoutSummaryActivity target, MapViewModelFactory viewModelFactory) {
        target.viewModelFactory = viewModelFactory;
    }

    public static void injectRegularItemsAdapter(CheckoutSummaryActivity target, CartItemAdapter regularItemsAdapter) {
        target.regularItemsAdapter = regularItemsAdapter;
    }

    public static void injectSpecialItemsAdapter(CheckoutSummaryActivity target, CartItemAdapter specialItemsAdapter) {
        target.specialItemsAdapter = specialItemsAdapter;
    }

    public static void injectAdjustmentsAdapter(CheckoutSummaryActivity target,
            AdjustmentListAdapter adjustmentsAdapter) {
        target.adjustmentsAdapter = adjustmentsAdapter;
    }

    public static void injectLoyaltyView(CheckoutSummaryActivity target, LoyaltyAwardsAdapter loyaltyView) {
        target.loyaltyView = loyaltyView;
    }

    /**
     * onCreate calls get on this provider four times, giving each result to a different list, so
     * each call must return a distinct LinearLayoutManager.
     */
    public static void injectLayoutManagerProvider(CheckoutSummaryActivity target,
            Provider<LinearLayoutManager> layoutManagerProvider) {
        target.layoutManagerProvider = layoutManagerProvider;
    }

    /**
     * Also called four times in onCreate, once per list decoration.
     */
    public static void injectResourceProvider(CheckoutSummaryActivity target,
            Provider<DividerDecoration> resourceProvider) {
        target.resourceProvider = resourceProvider;
    }

    public static void injectUserSession(CheckoutSummaryActivity target, UserDataStore userSession) {
        target.userSession = userSession;
    }

    public static void injectNavigator(CheckoutSummaryActivity target, ShopNavigator navigator) {
        target.navigator = navigator;
    }

    public static void injectAccountGate(CheckoutSummaryActivity target, FormValidator accountGate) {
        target.accountGate = accountGate;
    }

    /**
     * Receives the payment package's CheckoutViewModel, a different type from the one behind the
     * activity's viewModel field.
     */
    public static void injectCartRepository(CheckoutSummaryActivity target, com.torvolio.android.checkout.payment.CheckoutViewModel cartRepository) {
        target.cartRepository = cartRepository;
    }
}
