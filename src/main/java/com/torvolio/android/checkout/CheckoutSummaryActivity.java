/*
 * Drives the checkout summary screen. It turns each cart into data-binding fields, splits the cart
 * items into two lists with CartItemFilter, and decides which section toggles are selected. The
 * place-order button runs through validateCheckout and then into one of several viewModel order
 * calls. State arrives as LiveData from two objects, viewModel (this package's CheckoutViewModel)
 * and cartRepository (the payment package's CheckoutViewModel), and both cart streams feed
 * bindCart. bindCart sets currentCart, shippingOnly and klarnaAllowed, which the click handlers
 * and handleError read later. Sub-screens started with request code 3001 report back through
 * onActivityResult.
 */
package com.torvolio.android.checkout;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.PhoneNumberUtils;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.torvolio.android.analytics.Analytics;
import com.torvolio.android.analytics.AnalyticsEventsKt;
import com.torvolio.android.analytics.ContentsquareTracker;
import com.torvolio.android.analytics.SdkInitializer;
import com.torvolio.android.api.entities.cart.TorvolioCart;
import com.torvolio.android.api.entities.cart.TorvolioCartItem;
import com.torvolio.android.api.entities.cart.TorvolioOrder;
import com.torvolio.android.api.entities.cart.TorvolioShipment;
import com.torvolio.android.api.entities.commerce.TorvolioAdjustment;
import com.torvolio.android.api.entities.exceptions.ApiError;
import com.torvolio.android.api.entities.user.Award;
import com.torvolio.android.api.entities.user.TorvolioAddress;
import com.torvolio.android.api.entities.user.Loyalty;
import com.torvolio.android.api.session.UserDataStore;
import com.torvolio.android.base.BaseActivity;
import com.torvolio.android.base.navigation.ShopNavigator;
import com.torvolio.android.base.repository.CartViewModel;
import com.torvolio.android.base.utils.CartFlashMessages;
import com.torvolio.android.base.utils.DialogUtils;
import com.torvolio.android.base.utils.HtmlLinkUtils;
import com.torvolio.android.base.utils.ProductAttributeHelper;
import com.torvolio.android.base.utils.cart.CartItemFilter;
import com.torvolio.android.base.utils.decoration.DividerDecoration;
import com.torvolio.android.checkout.binding.ActivityCheckoutSummaryBinding;
import com.torvolio.android.checkout.component.CheckoutFlow;
import com.torvolio.android.checkout.component.MapViewModelFactory;
import com.torvolio.android.checkout.component.module.CheckoutModule;
import com.torvolio.android.checkout.guest.billing.GuestBillingBaseActivity;
import com.torvolio.android.checkout.guest.shipping.ShippingActivity;
import com.torvolio.android.checkout.methods.ShippingMethodsActivityBase;
import com.torvolio.android.checkout.orderconfirmation.OrderConfirmationBaseActivity;
import com.torvolio.android.checkout.user.billing.BillingActivity;
import com.torvolio.android.checkout.user.billing.cvv.CvvDialog;
import com.torvolio.android.checkout.user.shipping.ShippingAddressBaseActivity;
import com.torvolio.android.core.RxUtils;
import com.torvolio.android.core.StringUtils;
import com.torvolio.android.databinding.model.FieldValidationViewModel;
import com.torvolio.android.databinding.model.MessageViewModel;
import com.torvolio.android.databinding.model.NavigationViewModel;
import com.torvolio.android.databinding.model.RecyclerViewModel;
import com.torvolio.android.databinding.model.ToggleViewModel;
import com.torvolio.android.pcf.core.environment.DebounceSchedulers;
import com.jakewharton.rxbinding2.view.RxView;
import com.prolificinteractive.user.award.adapter.LoyaltyAwardsAdapter;
import com.prolificinteractive.user.cart.adapter.CartItemAdapter;
import com.prolificinteractive.user.coupon.CouponCodeFragment;
import com.prolificinteractive.user.cart.adjustment.AdjustmentListAdapter;
import com.prolificinteractive.user.form.FormValidator;
import com.prolificinteractive.user.loyalty.LoyaltyCardState;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Provider;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.HttpException;

public class CheckoutSummaryActivity extends BaseActivity<ActivityCheckoutSummaryBinding> implements CheckoutHost {
    /**
     * This field and the others through accountGate are package-private so CheckoutSummaryBinder
     * can assign them. No code in this class sets them, and onCreate dereferences them.
     */
    NavigationViewModel headerBinding;
    MessageViewModel messageHelper;
    LoyaltyCardState rewardsController;
    Converter<ResponseBody, ApiError> errorConverter5;

    RecyclerViewModel scrollView;
    RecyclerViewModel shippingSection;
    RecyclerViewModel paymentSection;
    RecyclerViewModel rewardsSection;

    ToggleViewModel itemsVisibility;
    ToggleViewModel shippingVisibility;
    ToggleViewModel billingVisibility;

    FieldValidationViewModel formValidator;

    /**
     * Used as the cart key for CouponCodeFragment.newInstance and for cartRepository.addAwardCode.
     */
    String cartId;

    MapViewModelFactory viewModelFactory;
    CartItemAdapter regularItemsAdapter;
    CartItemAdapter specialItemsAdapter;
    AdjustmentListAdapter adjustmentsAdapter;
    LoyaltyAwardsAdapter loyaltyView;

    Provider<LinearLayoutManager> layoutManagerProvider;
    Provider<DividerDecoration> resourceProvider;

    UserDataStore userSession;
    /**
     * This is the payment package's CheckoutViewModel, a different type from the viewModel field
     * below. It supplies the second cart, error and loading streams, the saved payment method and
     * the readiness check.
     */
    com.torvolio.android.checkout.payment.CheckoutViewModel cartRepository;
    ShopNavigator navigator;
    FormValidator accountGate;

    /**
     * Fetched in onCreate through ViewModelProviders with viewModelFactory, so the lifecycle
     * library keeps it across configuration changes of this activity.
     */
    private CheckoutViewModel viewModel;

    /**
     * Created on the first tap of the summary info and reused afterwards. The cart is refreshed
     * before each show.
     */
    private CouponCodeFragment breakdownSheet;
    /**
     * Created once by showConfirmDialog and reused; each call replaces only its message and
     * positive button.
     */
    private AlertDialog alertDialog;
    private CvvDialog billingSheet;

    /**
     * The last cart passed to bindCart. It is null until the first emission, and the analytics
     * calls in the click handlers receive it as is.
     */
    private TorvolioCart currentCart;
    /**
     * Set in bindCart: true only when the cart has special items and no regular items. It is
     * passed to the guest billing screen and to isReadyToPlaceOrder.
     */
    private boolean shippingOnly = false;
    /**
     * Set in bindCart, with a null isKlarnaAllowed treated as false. It is forwarded to both
     * billing screens.
     */
    private boolean klarnaAllowed = false;

    /**
     * Subscription to place-order clicks, created in bindCheckoutClicks and disposed in onDestroy.
     */
    private Disposable disposable;

    /**
     * Starts the activity built by CommerceCheckoutActivity_.createIntent for a result, with
     * request code 3001. This is the same code this screen checks in onActivityResult for its own
     * sub-screens.
     */
    public static void launch(com.bluelinelabs.conductor.Controller controller) {
        controller.startActivityForResult(
                CommerceCheckoutActivity_.createIntent(controller.getActivity()).get(), 3001
        );
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_checkout;
    }

    /**
     * The application object must implement CheckoutFlow, or the cast throws ClassCastException.
     * inject(this) fills the package-private fields above.
     */
    @Override
    protected void setupDependencies() {
        ((CheckoutFlow) getApplication()).checkoutComponent()
                .plus(new CheckoutModule(this))
                .inject(this);
    }

    /**
     * Dismisses any open dialogs and stops the debounced click stream before the activity is torn
     * down, so submitOrder is not called on a destroyed screen.
     */
    @Override
    protected void onDestroy() {
        DialogUtils.dismissAlertDialogs(breakdownSheet);
        DialogUtils.dismissDialogs(alertDialog);
        DialogUtils.dismissAlertDialogs(billingSheet);
        RxUtils.dispose(disposable);
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        SdkInitializer.trackScreen("Checkout_Summary");
        // Reads views from binding, so it must run after super.onCreate has created the binding.
        maskSensitiveViews();
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(CheckoutViewModel.class);

        headerBinding.builder()
                .withTitle(getString(R.string.checkout_summary_title))
                .setBackClickListener(this::onBackClicked)
                .apply();

        rewardsController.createBuilder()
                .setClickListener(this::onCloseClicked)
                .apply();

        // Each list asks the providers for its own LinearLayoutManager and DividerDecoration,
        // because a RecyclerView layout manager can be attached to only one RecyclerView at a
        // time.
        scrollView.createBuilder(regularItemsAdapter, layoutManagerProvider.get())
                .withItemDecoration(resourceProvider.get())
                .apply();

        shippingSection.createBuilder(specialItemsAdapter, layoutManagerProvider.get())
                .withItemDecoration(resourceProvider.get())
                .apply();

        paymentSection.createBuilder(adjustmentsAdapter, layoutManagerProvider.get())
                .withItemDecoration(resourceProvider.get())
                .apply();

        rewardsSection.createBuilder(loyaltyView, layoutManagerProvider.get())
                .withItemDecoration(resourceProvider.get())
                .apply();

        itemsVisibility.setClickListener(this::onAddShippingClicked);
        shippingVisibility.setClickListener(this::onAddPaymentClicked);
        billingVisibility.setClickListener(this::onBillingEditClicked);

        binding.setHeader(headerBinding);
        binding.setMessage(messageHelper);
        binding.setRegularItems(scrollView);
        binding.setSpecialItems(shippingSection);
        binding.setRewards(rewardsSection);
        binding.setLoyaltyCard(rewardsController);
        binding.setItemsToggle(itemsVisibility);
        binding.setShippingToggle(shippingVisibility);
        binding.setBillingToggle(billingVisibility);
        binding.setOnSubmitClick(this::onSubmitClicked);
        binding.setOnSummaryInfoClick(this::onSummaryInfoClicked);
        binding.setAdjustments(paymentSection);
        // Clicks on the place-order button are subscribed only after 500 ms. Until then, taps on
        // it reach no handler.
        binding.placeOrderBar.placeOrderButton.postDelayed(this::bindCheckoutClicks, 500L);
        binding.setOnAgreeClick(this::onAgreeClicked);
        binding.setAccountGate(accountGate);
        binding.setOnToggleExpandedClick(this::onToggleExpanded);
        binding.setIsGuest(!userSession.isAuthenticated());
        binding.setFormValidator(formValidator);

        // The viewModel and cartRepository observers follow. Several streams drive the same
        // method: bindCart gets carts from both objects, handleError gets errors from both, and
        // setSummaryExpanded is driven by three streams, so the latest emission from any of them
        // wins.
        viewModel.getOrder()
                .observe(this, this::openOrderConfirmation);

        viewModel.getLoyalty()
                .observe(this, this::showLoyaltyPoints);

        viewModel.getPaymentMethod()
                .observe(this, this::showAdjustmentDetails);
        viewModel.isPaymentRequired()
                .observe(this, this::setSummaryExpanded);
        viewModel.isSignedIn()
                .observe(this, this::setKlarnaEnabled);
        viewModel.isLoading()
                .observe(this, this::setPaymentEnabled);
        viewModel.getError()
                .observe(this, this::handleError);
        viewModel.getCart()
                .observe(this, this::bindCart);

        cartRepository.getErrors()
                .observe(this, this::handleError);
        cartRepository.getLoading()
                .observe(this, this::setSummaryExpanded);
        cartRepository.getCart()
                .observe(this, this::bindCart);
        cartRepository.getServiceError()
                .observe(this, this::finishWithResult);
        cartRepository.getCardTokenized()
                .observe(this, this::setTaxExempt);
        viewModel.canCheckout()
                .observe(this, this::setSummaryExpanded);
        // Every cart viewModel emits is also handed to openKlarnaPayment, in addition to bindCart
        // above.
        viewModel.getCart()
                .observe(this, this::openKlarnaPayment);

        HtmlLinkUtils.setHtmlWithLinks(this, binding.disclaimerText, getString(R.string.checkout_summary_disclaimer));
        HtmlLinkUtils.setHtmlWithLinks(this, binding.legalLinks.privacyPolicyText,
                getString(R.string.checkout_privacy_policy_link));
        HtmlLinkUtils.setHtmlWithLinks(this, binding.legalLinks.termsText, getString(R.string.checkout_terms_link));
    }

    /**
     * Goes through onBackPressed so the loading guard there also applies to the header back
     * button.
     */
    private void onBackClicked(View view) {
        onBackPressed();
    }

    private void onCloseClicked(View view) {
        navigator.withContext(this)
                .showRetry();
    }

    /**
     * Signed-in users get ShippingAddressBaseActivity with request code 3001, so its result
     * reaches onActivityResult. Guests get ShippingActivity without a request code.
     */
    private void onAddShippingClicked(View view) {
        if (userSession.isAuthenticated()) {
            ShippingAddressBaseActivity.start(3001, this);
        } else {
            ShippingActivity.start(this);
        }
        AnalyticsEventsKt.trackCheckoutName("Checkout_Tap Add Shipping Address Button");
        Analytics.logAwardEvent("Add_Shipping_Address", currentCart);
    }

    /**
     * Started with 3001, so result codes 3 and 4 from it are handled in onActivityResult.
     */
    private void onAddPaymentClicked(View view) {
        ShippingMethodsActivityBase.start(3001, this);
        AnalyticsEventsKt.trackShippingMethodTap("Checkout_Summary", null, "regular", currentCart);
    }

    /**
     * Passes the klarnaAllowed and shippingOnly values from the last bindCart, so these reflect
     * the most recently bound cart.
     */
    private void onBillingEditClicked(View view) {
        if (userSession.isAuthenticated()) {
            BillingActivity.start(this, klarnaAllowed);
        } else {
            GuestBillingBaseActivity.startWithOptions(this, shippingOnly, klarnaAllowed);
        }
        AnalyticsEventsKt.trackPaymentBillingTap("Checkout_Summary", null, "regular", currentCart);
    }

    private void onSubmitClicked(View view) {
        viewModel.clearSession();
    }

    /**
     * The fragment is reused, but setCart runs on every tap with cartRepository's current cart
     * value, which can be null before any cart has loaded.
     */
    private void onSummaryInfoClicked(View view) {
        if (breakdownSheet == null) {
            breakdownSheet = CouponCodeFragment.newInstance(cartId);
        }
        breakdownSheet.setCart(cartRepository.getCart()
                .getValue());
        breakdownSheet.show(getSupportFragmentManager(), CouponCodeFragment.class.getSimpleName());
        AnalyticsEventsKt.trackAddCouponCode("Checkout_Summary", cartRepository.getCart()
                .getValue());
    }

    /**
     * The click stream is debounced by clickTransformer. If submitOrder throws, RxJava routes the
     * exception to ignoreError and the subscription ends, so later taps are not delivered.
     */
    private void bindCheckoutClicks() {
        disposable = RxView.clicks(binding.placeOrderBar.placeOrderButton)
                .compose(DebounceSchedulers.INSTANCE.clickTransformer())
                .subscribe(this::submitOrder, CheckoutSummaryActivity::ignoreError);
    }

    /**
     * Nothing happens unless validateCheckout passes. With Klarna selected, a guest who opted into
     * rewards and entered an email goes to checkoutWithKlarna with that email; every other Klarna
     * case goes to startKlarnaPayment. Without Klarna, a signed-in user with a saved payment
     * method is shown CvvDialog only if createCustomerInfoRequest returns true, and the dialog's
     * listener calls placeOrder. All other cases call placeOrder(null). logBeginCheckout runs
     * after any branch.
     */
    private void submitOrder(Object o) throws Exception {
        if (validateCheckout()) {
            if (binding.isKlarnaSelected()) {
                if (binding.isRewardsOptIn()
                        && StringUtils.isNotEmpty(formValidator.text.get())
                        && !userSession.isAuthenticated()) {
                    viewModel.checkoutWithKlarna(formValidator.text.get());
                } else {
                    viewModel.startKlarnaPayment();
                }
            } else if (userSession.isAuthenticated()
                    && cartRepository.getPaymentMethod() != null
                    && viewModel.createCustomerInfoRequest(binding.getCart(), binding.getPaymentObject())) {
                billingSheet = CvvDialog.newInstance(cartRepository.getPaymentMethod());
                billingSheet.setListener(this::placeOrder);
                billingSheet.show(getSupportFragmentManager(), CvvDialog.class.getSimpleName());
            } else {
                placeOrder(null);
            }

            Analytics.logBeginCheckout(currentCart);
        }
    }

    /**
     * Flips the rewards sign-up flag held in binding; validateCheckout and placeOrder read it
     * back.
     */
    private void onToggleExpanded(View view) {
        binding.setRewardsSignUpChecked(!binding.isRewardsSignUpChecked());
    }

    /**
     * Forces the accountGate input into the valid state.
     */
    private void onAgreeClicked(View view) {
        accountGate.input.valid.set(true);
    }

    /**
     * Finishes this screen after starting the confirmation, so going back from the confirmation
     * does not return to the summary.
     */
    private void openOrderConfirmation(TorvolioOrder order) {
        OrderConfirmationBaseActivity.start(this, order);
        finish();
    }

    /**
     * Updates both the loyalty card state and the awards list from the same Loyalty value.
     */
    private void showLoyaltyPoints(Loyalty loyalty) {
        rewardsController.toBuilder()
                .setLoyalty(loyalty)
                .apply();
        loyaltyView.setAwards(loyalty);
    }

    private void showAdjustmentDetails(CartViewModel.LoyaltyState state) {
        binding.setLoyaltyState(state);
    }

    /**
     * Driven by viewModel.isSignedIn. It sets the loyalty card's connected flag; enabled must not
     * be null, since it is unboxed.
     */
    private void setKlarnaEnabled(Boolean enabled) {
        rewardsController.toBuilder()
                .setConnected(enabled.booleanValue())
                .apply();
    }

    /**
     * Driven by viewModel.isLoading: processingOrder in binding is true while loading.
     */
    private void setPaymentEnabled(Boolean enabled) {
        binding.setProcessingOrder(enabled.booleanValue());
    }

    /**
     * A null or false value is ignored; only true sets result code 2 and closes the screen.
     */
    private void finishWithResult(Boolean success) {
        if (success != null && success) {
            setResult(2);
            finish();
        }
    }

    /**
     * When expanded, the screen smoothly scrolls so the top of expandableSection is at the top of
     * summaryScrollView.
     */
    private void setSummaryExpanded(Boolean expanded) {
        binding.setSummaryExpanded(expanded);

        if (expanded) {
            binding.summaryScrollView.smoothScrollTo(0, binding.expandableSection.getTop());
        }
    }

    /**
     * Requires each cart from viewModel.getCart to have at least one entry in
     * getOtherPaymentMethods; with an empty list, get(0) throws IndexOutOfBoundsException.
     */
    private void openKlarnaPayment(TorvolioCart cart) {
        navigator.withContext(this)
                .showKlarnaPayment(cart.getOtherPaymentMethods()
                        .get(0)
                        .getKlarnaObject());
    }

    /**
     * Three cases, checked in order. First, a guest who opted into rewards with a non-empty email
     * calls placeOrderForCustomer with the digits of the rewards number, the sign-up flag, the
     * email and note. Second, an opt-in with a non-empty rewards number calls
     * placeOrderWithPayment, which also takes resolveBillingName. Otherwise placeOrder(note) is
     * called. For example, a rewards value "12-34 56" is sent as "123456". note is null unless it
     * comes from CvvDialog.
     */
    private void placeOrder(String note) {
        if (binding.isRewardsOptIn()
                && StringUtils.isNotEmpty(formValidator.text.get())
                && !userSession.isAuthenticated()) {
            viewModel.placeOrderForCustomer(
                    StringUtils.stripNonDigits(accountGate.getValue()),
                    binding.isRewardsSignUpChecked(),
                    formValidator.text.get(),
                    note
            );
        } else if (binding.isRewardsOptIn()
                && accountGate.getValue() != null
                && StringUtils.isNotEmpty(accountGate.getValue())) {
            String billingName = resolveBillingName();
            viewModel.placeOrderWithPayment(
                    StringUtils.stripNonDigits(accountGate.getValue()),
                    billingName,
                    binding.isRewardsSignUpChecked(),
                    note
            );
        } else {
            viewModel.placeOrder(note);
        }
    }

    /**
     * Registers the payment block and the email, rewards number and name inputs with
     * ContentsquareTracker.maskView.
     */
    private void maskSensitiveViews() {
        ContentsquareTracker.maskView(binding.paymentInfo.getRoot());
        ContentsquareTracker.maskView(binding.customerInfo.emailInput);
        ContentsquareTracker.maskView(binding.customerInfo.rewardsNumberInput);
        ContentsquareTracker.maskView(binding.customerInfo.nameInput);
    }

    /**
     * cart must not be null. Every emission rebinds the whole summary and re-runs the analytics,
     * the toggle decisions and the flash-message check, so the confirm dialog can be shown again
     * on a later emission.
     */
    public void bindCart(TorvolioCart cart) {
        currentCart = cart;
        List<TorvolioCartItem> cartItems = cart.getCartItems();
        AnalyticsEventsKt.trackCheckoutSummary(ProductAttributeHelper.cartItemsHaveAttributes(cartItems));
        binding.setCart(cart);
        // Only the first shipment and the first payment method are shown. An empty list binds null
        // instead of throwing.
        binding.setShipment(!cart.getShipments().isEmpty() ? cart.getShipments().get(0) : null);
        binding.setPaymentObject(!cart.getPaymentMethods().isEmpty() ? cart.getPaymentMethods().get(0)
                .getPaymentObject() : null);

        ArrayList<TorvolioCartItem> regularItems = new ArrayList<>();
        ArrayList<TorvolioCartItem> specialItems = new ArrayList<>();

        // The same item list is split twice with the boolean flag set to false and then true. The
        // returned lists, not the empty ArrayLists passed in, are what the adapters and counts
        // use.
        List<TorvolioCartItem> regularCartItems = CartItemFilter.collectByStoreId(cartItems, regularItems, false);

        List<TorvolioCartItem> specialCartItems = CartItemFilter.collectByStoreId(cartItems, specialItems, true);

        regularItemsAdapter.setItems(regularCartItems);
        specialItemsAdapter.setItems(specialCartItems);
        binding.setRegularItemCount(regularCartItems.size());
        binding.setSpecialItemCount(specialCartItems.size());

        klarnaAllowed = cart.isKlarnaAllowed() == null ? false : cart.isKlarnaAllowed();
        binding.setKlarnaAllowed(klarnaAllowed);

        // When the cart disallows Klarna, this clears the tokenized-card flag. The observed
        // getCardTokenized stream is what sets binding's Klarna selection via setTaxExempt.
        if (!klarnaAllowed && cartRepository.isCardTokenized()) {
            cartRepository.setCardTokenized(false);
        }

        if (!specialCartItems.isEmpty()) {
            bindShippingAddress(cart);
            binding.setHasSpecialItems(true);
            accountGate.applyInput(null);
        }

        if (!regularCartItems.isEmpty()) {
            bindBillingAddress(cart);
        }

        // Examples: 2 special and 0 regular items give true; 2 special and 1 regular give false; 0
        // and 0 also give false.
        if (!specialCartItems.isEmpty() && regularCartItems.isEmpty()) {
            binding.setSpecialItemsOnly(true);
            shippingOnly = true;
        } else {
            binding.setSpecialItemsOnly(false);
            shippingOnly = false;
        }

        adjustmentsAdapter.setAdjustments(cart.getAdjustments());
        loyaltyView.applyAdjustments(cart.getAdjustments());

        binding.setTotalAwards(cart.getTotalAwards());
        binding.setTotalDiscounts(cart.getTotalDiscounts());

        // A non-empty cart must have at least one shipment, since get(0) below is unchecked. In
        // shippingOnly mode only the billing toggle can be set here, and only once some pickup
        // field is non-null. Otherwise the shipping toggle follows the first shipment's address
        // and the billing toggle needs both an address and a shipping option. For example, an
        // address with no option selects shipping and clears billing.
        if (cartItems != null && !cartItems.isEmpty()) {
            itemsVisibility.setSelected(true);

            TorvolioShipment shipment = cart.getShipments().get(0);

            if (shippingOnly) {
                if (binding.getPickupName() != null
                        || binding.getPickupAddress1() != null
                        || binding.getPickupAddress2() != null) {
                    billingVisibility.setSelected(true);
                }
            } else {
                if (shipment.getShippingAddress() != null) {
                    shippingVisibility.setSelected(true);
                    if (shipment.getShippingOption() != null) {
                        billingVisibility.setSelected(true);
                    } else {
                        billingVisibility.setSelected(false);
                    }
                } else {
                    shippingVisibility.setSelected(false);
                    billingVisibility.setSelected(false);
                }
            }
        } else {
            itemsVisibility.setSelected(false);
            shippingVisibility.setSelected(false);
            billingVisibility.setSelected(false);
        }

        // When both messages exist they are joined with a blank line into one dialog. The tag
        // passed along goes to viewModel.updateCustomer when the user confirms.
        String sddMessage = CartFlashMessages.Companion.getSddMessage(cart);
        String stsMessage = CartFlashMessages.Companion.getStsMessage(cart);

        if (sddMessage != null && stsMessage != null) {
            showConfirmDialog(sddMessage + "\n\n" + stsMessage, "convertBoth");
        } else if (sddMessage != null) {
            showConfirmDialog(sddMessage, "convertSDD");
        } else if (stsMessage != null) {
            showConfirmDialog(stsMessage, "convertSTS");
        }
    }

    /**
     * Uses only the first shipment whose id is not "me", ignoring case. It returns there even when
     * that shipment has no address. When formatFullName gives null, the pickup name falls back to
     * the preferred store's name. The phone is formatted only when both phone and country are
     * present. hasPickupAddress is only ever set to true here, never cleared.
     */
    private void bindShippingAddress(TorvolioCart cart) {
        if (!cart.getShipments().isEmpty()) {
            for (int i = 0; i < cart.getShipments().size(); i++) {
                if (!cart.getShipments().get(i).getId().equalsIgnoreCase("me")) {
                    TorvolioAddress shippingAddress = cart.getShipments().get(i).getShippingAddress();
                    if (shippingAddress != null) {
                        binding.setPickupName(formatFullName(shippingAddress));
                        if (binding.getPickupName() == null && userSession.getPreferredStore() != null) {
                            binding.setPickupName(userSession.getPreferredStore().getName());
                        }
                        binding.setPickupAddress1(shippingAddress.prettyFormatAddress1());
                        binding.setPickupAddress2(shippingAddress.prettyFormatAddress2());
                        if (shippingAddress.getPhone() != null && shippingAddress.getCountry() != null) {
                            binding.setPickupPhone(PhoneNumberUtils.formatNumber(shippingAddress.getPhone(),
                                    shippingAddress.getCountry()));
                        }
                        if (binding.getPickupName() != null
                                || binding.getPickupAddress1() != null
                                || binding.getPickupAddress2() != null) {
                            binding.setHasPickupAddress(true);
                        }
                    }
                    return;
                }
            }
        }
    }

    /**
     * Mirrors bindShippingAddress for the shipment whose id equals "me", ignoring case. It fills
     * binding's shipping name and address lines and stops at the first match.
     */
    private void bindBillingAddress(TorvolioCart cart) {
        if (!cart.getShipments().isEmpty()) {
            for (int i = 0; i < cart.getShipments().size(); i++) {
                if (cart.getShipments().get(i).getId().equalsIgnoreCase("me")) {
                    TorvolioAddress billingAddress = cart.getShipments().get(i).getShippingAddress();
                    if (billingAddress != null) {
                        binding.setShippingName(formatFullName(billingAddress));
                        binding.setShippingAddress1(billingAddress.prettyFormatAddress1());
                        binding.setShippingAddress2(billingAddress.prettyFormatAddress2());
                        if (binding.getShippingName() != null
                                || binding.getShippingAddress1() != null
                                || binding.getShippingAddress2() != null) {
                            binding.setHasShippingAddress(true);
                        }
                    }
                    return;
                }
            }
        }
    }

    /**
     * Joins whichever name parts are non-null: "Ana" and "Li" give "Ana Li", only "Ana" gives
     * "Ana", and neither gives null. Empty strings count as present, so "" and "Li" give " Li".
     */
    private String formatFullName(TorvolioAddress torvolioAddress) {
        if (torvolioAddress.getFirstName() != null && torvolioAddress.getLastName() != null) {
            return torvolioAddress.getFirstName() + " " + torvolioAddress.getLastName();
        } else if (torvolioAddress.getFirstName() != null) {
            return torvolioAddress.getFirstName();
        } else if (torvolioAddress.getLastName() != null) {
            return torvolioAddress.getLastName();
        }
        return null;
    }

    public void setLoadingState(boolean loading) {
        binding.setLoading(loading);
    }

    /**
     * Only HttpException bodies are parsed; other throwables produce no message. Codes 13018 to
     * 13022 reload the cart, reopen the matching billing screen with the message and return early.
     * Codes 13065 to 13068 (for example, 13066) set result 5 with "error_message" and finish, but
     * still fall through to onErrorCode and the message display. Any failure while converting,
     * such as a missing error body, is caught and logged.
     */
    public void handleError(Throwable throwable) {
        try {
            String message = null;

            if (throwable instanceof HttpException) {
                ApiError apiError = errorConverter5.convert(((HttpException) throwable).response().errorBody());
                int errorCode = apiError.getCode();
                message = apiError.getMessage();

                // Payment errors send the user back to the billing screen with the message.
                if (errorCode >= 13018 && errorCode <= 13022) {
                    cartRepository.loadCart();
                    if (userSession.isAuthenticated()) {
                        BillingActivity.startWithError(this, klarnaAllowed, message);
                    } else {
                        GuestBillingBaseActivity.startWithErrorMessage(this, shippingOnly, klarnaAllowed, message);
                    }
                    AnalyticsEventsKt.trackPaymentBillingTap("Checkout_Summary", null, "regular", currentCart);
                    return;
                } else if (errorCode >= 13065 && errorCode <= 13068) {
                    setResult(5, new Intent().putExtra("error_message", message));
                    finish();
                }

                viewModel.onErrorCode(errorCode);
            }

            if (message != null) {
                messageHelper.showErrorWithAction(messageHelper, message, this);
            }
        } catch (Exception e) {
            timber.log.Timber.e(e, "Checkout: Error while converting to the correct error");
        }
    }

    @Override
    public void onAdjustmentClicked(TorvolioAdjustment adjustment) {
        cartRepository.applyAdjustment(adjustment);
    }

    /**
     * Back is swallowed while isLoading is true. A null or false value lets it through.
     */
    @Override
    public void onBackPressed() {
        if (viewModel.isLoading()
                .getValue() == null || !viewModel.isLoading()
                .getValue()) {
            super.onBackPressed();
        }
    }

    /**
     * Only request code 3001 is handled: result 3 is passed up to the caller and closes this
     * screen, 4 reloads the cart, and any other result is ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 3001) {
            switch (resultCode) {
                case 3:
                    setResult(3);
                    finish();
                    break;
                case 4:
                    cartRepository.loadCart();
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void performAction(String title, String message) {
        navigator.withContext(this)
                .updateTitle(title, message);
    }

    /**
     * An applied award is removed through its adjustment. Otherwise it is added by cartId and
     * award id, the summary collapses and the amount is tracked.
     */
    @Override
    public void onAwardClick(View view, int position, Award award, TorvolioAdjustment adjustment) {
        if (award.isApplied()) {
            cartRepository.removeAwardCode(adjustment);
        } else {
            cartRepository.addAwardCode(cartId, award.getId());
            binding.setSummaryExpanded(false);
            AnalyticsEventsKt.trackApplyRewards(award.getAmount());
        }
    }

    /**
     * Checks run in order and stop at the first failure, so only one error shows. A guest who
     * opted in must enter an email: emptiness is checked first, and the format only if that
     * passed. A non-empty rewards number must pass accountGate.validate. A checked sign-up box
     * needs a valid rewards number even when it is empty. Finally, the cart must be ready for the
     * current shippingOnly and Klarna choice; if not, a scroll to the top is queued and an
     * incomplete-checkout error is shown.
     */
    private boolean validateCheckout() {
        if (!userSession.isAuthenticated() && binding.isRewardsOptIn()) {
            formValidator.clearError();

            formValidator.validate(StringUtils::isNotEmpty, getString(R.string.error_email_required));

            if (!formValidator.hasError.get()) {
                formValidator.validate(StringUtils::isValidEmail, getString(R.string.error_email_invalid));
            }

            if (formValidator.hasError.get()) {
                return false;
            }
        }

        if (binding.isRewardsOptIn()
                && accountGate.getValue() != null
                && StringUtils.isNotEmpty(accountGate.getValue())
                && !accountGate.validate()) {
            MessageViewModel.showErrorSilently(messageHelper, getString(R.string.error_rewards_number_invalid));
            return false;
        }

        if (binding.isRewardsSignUpChecked()
                && !accountGate.validate()) {
            MessageViewModel.showErrorSilently(messageHelper, getString(R.string.error_rewards_number_invalid));
            return false;
        }

        if (!cartRepository.isReadyToPlaceOrder(shippingOnly, binding.isKlarnaSelected())) {
            binding.summaryScrollView.post(this::resetScroll);
            MessageViewModel.showErrorSilently(messageHelper, getString(R.string.error_checkout_incomplete));
            return false;
        }

        return true;
    }

    /**
     * Runs through post from validateCheckout, so it happens after the work already queued on the
     * UI thread. fling(0) is issued before the smooth scroll to the top.
     */
    private void resetScroll() {
        binding.summaryScrollView.fling(0);
        binding.summaryScrollView.smoothScrollTo(0, 0);
    }

    /**
     * A signed-in user with a non-empty refresh token gets that token back. Otherwise the result
     * is the billing first name from cartRepository's current cart, and any exception along that
     * chain, such as a null cart or billing address, yields null.
     */
    private String resolveBillingName() {
        String firstName;

        if (userSession.isAuthenticated()
                && StringUtils.isNotEmpty(userSession.getRefreshToken())) {
            return userSession.getRefreshToken();
        }

        try {
            firstName = cartRepository.getCart()
                    .getValue()
                    .getBillingAddress()
                    .getFirstName();
        } catch (Exception e) {
            firstName = null;
        }

        return firstName;
    }

    /**
     * The dialog cannot be cancelled, so only its positive button closes it. Because the button is
     * reset on every call, a tap always uses the latest from tag, for example "convertSDD".
     */
    private void showConfirmDialog(String message, String from) {
        if (alertDialog == null) {
            alertDialog = new AlertDialog.Builder(this, R.style.CheckoutAlertDialog).setCancelable(false)
                    .create();
        }

        alertDialog.setMessage(message);
        alertDialog.setButton(DialogInterface.BUTTON_POSITIVE,
                getString(R.string.checkout_convert_confirm),
                (dialog, which) -> onConfirmDialogClick(from, dialog, which));
        alertDialog.show();
    }

    private void onConfirmDialogClick(String from, DialogInterface dialog, int which) {
        viewModel.updateCustomer(from);
        alertDialog.dismiss();
    }

    /**
     * Fed by cartRepository.getCardTokenized. The value becomes binding's Klarna selection, which
     * submitOrder and validateCheckout read.
     */
    private void setTaxExempt(boolean exempt) {
        binding.setKlarnaSelected(exempt);
    }

    /**
     * Sends a screen view on every resume, whereas trackScreen in onCreate runs once per creation.
     */
    @Override
    protected void onResume() {
        super.onResume();

        ContentsquareTracker.sendScreenView("Checkout_Summary");
    }

    /**
     * Error handler for the place-order click stream; it discards the throwable.
     */
    private static void ignoreError(Throwable t) throws Exception {
    }
}
