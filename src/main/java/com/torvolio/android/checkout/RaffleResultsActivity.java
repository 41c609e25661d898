/*
 * Runs the raffle checkout screen. Dependency injection fills its fields, and it binds the header,
 * the footer, two recycler lists and three step toggles into the layout. After that it mostly
 * reacts to LiveData from RaffleResultsViewModel and the view model's checkoutViewModel. onCreate
 * computes two flags from the product once, nonLR and ecom; they decide whether confirming needs
 * the terms checkbox and which confirmation screen openOrderScreen opens. Confirming first checks
 * that the cart is ready to pay, then either asks for a CVV or passes null, and the view model
 * places the order. Sharing asks stateHolder to write an image first and completes in onImageSaved
 * once the file arrives.
 */
package com.torvolio.android.checkout;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.torvolio.android.analytics.AnalyticsEventsKt;
import com.torvolio.android.analytics.ContentsquareTracker;
import com.torvolio.android.analytics.SdkInitializer;
import com.torvolio.android.api.entities.cart.TorvolioCart;
import com.torvolio.android.api.entities.cart.TorvolioCartItem;
import com.torvolio.android.api.entities.cart.TorvolioOrder;
import com.torvolio.android.api.entities.cart.TorvolioShipment;
import com.torvolio.android.api.entities.commerce.TorvolioAdjustment;
import com.torvolio.android.api.entities.releases.LaunchProduct;
import com.torvolio.android.api.entities.user.Award;
import com.torvolio.android.api.entities.user.Loyalty;
import com.torvolio.android.api.session.UserDataStore;
import com.torvolio.android.base.BaseActivity;
import com.torvolio.android.base.navigation.ShopNavigator;
import com.torvolio.android.base.repository.CartViewModel;
import com.torvolio.android.base.repository.CheckoutState;
import com.torvolio.android.base.utils.DialogUtils;
import com.torvolio.android.base.utils.HtmlLinkUtils;
import com.torvolio.android.base.utils.PlaceholderResources;
import com.torvolio.android.base.utils.ResourceUtils;
import com.torvolio.android.base.utils.decoration.DividerDecoration;
import com.torvolio.android.checkout.binding.OrderConfirmationBinding;
import com.torvolio.android.checkout.component.CheckoutFlow;
import com.torvolio.android.checkout.component.MapViewModelFactory;
import com.torvolio.android.checkout.component.module.CheckoutModule;
import com.torvolio.android.checkout.guest.billing.GuestBillingBaseActivity;
import com.torvolio.android.checkout.guest.shipping.ShippingActivity;
import com.torvolio.android.checkout.methods.ShippingMethodsActivityBase;
import com.torvolio.android.checkout.orderconfirmation.OrderConfirmationBaseActivity;
import com.torvolio.android.checkout.orderdetails.RaffleEcomNonLrWinConfirmedActivity;
import com.torvolio.android.checkout.user.billing.BillingActivity;
import com.torvolio.android.checkout.user.billing.cvv.CvvDialog;
import com.torvolio.android.checkout.user.shipping.ShippingAddressBaseActivity;
import com.torvolio.android.databinding.model.CloseNavigationViewModel;
import com.torvolio.android.databinding.model.IconButtonViewModel;
import com.torvolio.android.databinding.model.MessageViewModel;
import com.torvolio.android.databinding.model.NavigationViewModel;
import com.torvolio.android.databinding.model.RecyclerViewModel;
import com.torvolio.android.databinding.model.ToggleViewModel;
import com.prolificinteractive.user.award.adapter.LoyaltyAwardsAdapter;
import com.prolificinteractive.user.coupon.CouponCodeFragment;
import com.prolificinteractive.user.cart.adjustment.AdjustmentListAdapter;
import com.prolificinteractive.user.pcf.ProductImages;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.List;

import javax.inject.Provider;

/**
 * Fields without a modifier are package-private so RaffleResultsActivityInjector can assign them,
 * and onCreate dereferences most of them, so setupDependencies has to have run before its body.
 */
public class RaffleResultsActivity extends BaseActivity<OrderConfirmationBinding> implements CheckoutHost {

    // Request code used when starting the checkout screens for a result.
    private static final int ORDER_CONFIRMATION = 3001;
    ImageView productImage;
    /**
     * Read throughout without null checks, so a product must be set before onCreate.
     */
    LaunchProduct product;
    NavigationViewModel headerBinding;
    MessageViewModel errorView;
    RecyclerViewModel itemsBinding;
    RecyclerViewModel adjustmentsBinding;
    ToggleViewModel itemsCountView;
    ToggleViewModel shippingView;
    ToggleViewModel paymentView;
    /**
     * The cart id given to CouponCodeFragment and to addAwardCode.
     */
    String cartId;
    /**
     * The factory ViewModelProviders uses to build RaffleResultsViewModel.
     */
    MapViewModelFactory rafflePresenter;
    AdjustmentListAdapter adjustmentsListView;
    LoyaltyAwardsAdapter awardsView;
    /**
     * A Provider rather than an instance because each list asks for its own LinearLayoutManager;
     * RecyclerView rejects a layout manager that is already attached to another RecyclerView.
     */
    Provider<LinearLayoutManager> layoutManager;
    Provider<DividerDecoration> imageLoaderProvider;
    ShopNavigator navigator;
    CheckoutState userSession;
    CloseNavigationViewModel footerBinding;
    CartViewModel stateHolder;
    /**
     * May be null; onCreate binds it only when it is set.
     */
    IconButtonViewModel optionalBinding;
    UserDataStore cartRepository;
    Picasso picasso;
    private RaffleResultsViewModel viewModel;
    /**
     * The dialogs are created lazily, reused on later taps and dismissed in onDestroy.
     */
    private Dialog exitDialog;
    private Dialog forfeitDialog;
    private CvvDialog billingDialog;
    private CouponCodeFragment summaryDialog;
    /**
     * Stays null until stateHolder's share-file LiveData emits.
     */
    private File shareImageFile;
    // Set when a share was requested before the share image was available.
    private boolean awaitingShare;

    /**
     * Starts RaffleCheckoutActivity_ through its intent builder with the product as an extra,
     * using ORDER_CONFIRMATION as the request code.
     */
    public static void start(Activity activity, LaunchProduct product) {
        RaffleCheckoutActivity_.intentBuilder(activity).product(product).startForResult(ORDER_CONFIRMATION);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_raffle_checkout;
    }

    @Override
    protected void setupDependencies() {
        // Throws ClassCastException if the application does not implement CheckoutFlow. The
        // subcomponent gets a CheckoutModule built on this activity and then injects the fields
        // declared above.
        CheckoutFlow application = (CheckoutFlow) getApplication();
        application.checkoutComponent().plus(new CheckoutModule(this)).inject(this);
    }

    @Override
    protected void onDestroy() {
        // Fields for dialogs that were never opened are still null when they are passed here.
        DialogUtils.dismissAlertDialogs(summaryDialog);
        DialogUtils.dismissDialogs(forfeitDialog, exitDialog);
        DialogUtils.dismissAlertDialogs(billingDialog);
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The same screen name is reported to both trackers.
        SdkInitializer.trackScreen("Raffle_Results");
        ContentsquareTracker.sendScreenView("Raffle_Results");

        // ViewModelProviders keeps this instance across configuration changes, so in-flight order
        // and forfeit requests survive a rotation.
        viewModel = ViewModelProviders.of(this, rafflePresenter)
                .get(RaffleResultsViewModel.class);

        headerBinding.builder()
                .title(getString(R.string.raffle_results_title))
                .withClickListener(this::onBackClicked)
                .build();

        // The footer's close action goes through onBackPressed, and its other action starts a
        // share.
        footerBinding.createBuilder()
                .withCloseClickListener(this::onBackTapped)
                .withClickListener(this::onForfeitClicked)
                .build();

        // itemsBinding shows the adjustment list and adjustmentsBinding shows the loyalty awards.
        // Each one calls both providers again, so it gets its own layout manager and divider.
        itemsBinding.createBuilder(adjustmentsListView, layoutManager.get())
                .withItemDecoration(imageLoaderProvider.get())
                .build();

        adjustmentsBinding.createBuilder(awardsView, layoutManager.get())
                .withItemDecoration(imageLoaderProvider.get())
                .build();

        // Each toggle opens the next checkout step: address, then shipping method, then billing.
        // showCart sets their selected state.
        itemsCountView.setClickListener(this::onShippingTapped);
        shippingView.setClickListener(this::onPaymentTapped);
        paymentView.setClickListener(this::onBillingTapped);

        binding.setItemSummary(headerBinding);
        binding.setCostSummary(footerBinding);
        binding.setStoreState(errorView);
        binding.setLaunchProduct(product);
        // The promo code text is resolved from the product's gender value, with a default when no
        // resource matches.
        binding.setPromoCode(ResourceUtils.getStringOrDefault(getResources(), product.getGender()));
        binding.setAdapter(adjustmentsBinding);
        binding.setSectionSummary(itemsCountView);
        binding.setPickupState(shippingView);
        if (optionalBinding != null) {
            binding.setEditState(optionalBinding);
        }
        binding.setStore(cartRepository.getPreferredStore());
        // The two flags cannot both be true, because nonLR requires a non-raffle and ecom requires
        // a raffle. A raffle with an online raffle and showLR false gives ecom true; a non-raffle
        // with showLR false gives nonLR true; any product with showLR true gives both false.
        boolean nonLR = !product.isRaffle() && !product.getShowLR();
        boolean ecom = product.isRaffle() && product.isOnlineRaffle() && !product.getShowLR();
        // isOnlineWin() reads the outcome without a null check. It is reached only when nonLR is
        // false, ecom is true and the outcome is set.
        if (nonLR || (ecom && product.getOutcome() != null && isOnlineWin())) {
            binding.setIsShippingSame(true);
        }
        // Only an ecom raffle whose outcome is present and not an online win sets loading. A null
        // outcome leaves both this flag and the shipping-same flag unset.
        if (product.getOutcome() != null && ecom && (!product.getOutcome().isOnlineWin())) {
            binding.setIsLoading(true);
        }
        // Takes the LiveData's current value, which is null if nothing has been emitted yet.
        binding.setEmail(userSession.getPromoCode().getValue());
        binding.setShippingState(paymentView);
        binding.setBackClickListener(this::onRefreshTapped);
        binding.setClickListener(this::onSummaryTapped);
        binding.setItemsAdapter(itemsBinding);
        // The lambda captures the flags computed above, so later changes to the product do not
        // change how confirming behaves.
        binding.setEditClickListener(v -> onConfirmTapped(nonLR, ecom, v));
        binding.setActionClickListener(this::onForfeitTapped);
        stateHolder.getShareFile().observe(this, this::onImageSaved);

        // isAfter compares instants, so at exactly the launch instant the coupon flag is still set
        // to true.
        if (org.threeten.bp.ZonedDateTime.now().isAfter(product.getLaunchDate())) {
            binding.setIsCouponApplied(false);
        } else {
            binding.setIsCouponApplied(true);
        }

        // The order result uses the same captured flags as confirming, so both agree on the flow.
        viewModel.getOrderResult().observe(this, order -> openOrderScreen(nonLR, ecom, order));
        viewModel.getLoyalty().observe(this, this::showLoyalty);
        viewModel.getCartStatus().observe(this, this::setLoyaltyState);
        // Both the forfeit result and the view model's loading state finish the screen when they
        // emit true.
        viewModel.getForfeitResult().observe(this, this::onFinishRequested);
        viewModel.getOrderLoading().observe(this, this::onRefreshChanged);
        viewModel.getErrorState().observe(this, this::showError);
        viewModel.getForfeitState().observe(this, binding::setIsExpanded);
        viewModel.getLoadingState().observe(this, this::onFinishRequested);
        viewModel.checkoutViewModel.getErrors().observe(this, this::showError);
        viewModel.checkoutViewModel.getCart().observe(this, this::showCart);
        // A service error closes the screen with result code 2.
        viewModel.checkoutViewModel.getServiceError().observe(this, this::onCloseRequested);
        viewModel.getCartAvailable().observe(this, this::onLoadingChanged);
        HtmlLinkUtils.setHtmlWithLinks(this,binding.mCountText, getString(R.string.raffle_disclaimer));
    }

    /**
     * Both back handlers go through onBackPressed so that its order-loading guard applies to them.
     */
    private void onBackClicked(View view) {
        onBackPressed();
    }

    private void onForfeitClicked(View view) {
        shareRaffleImage();
    }

    private void onBackTapped(View view) {
        onBackPressed();
    }

    /**
     * A signed-in user is sent to the address list for a result; a guest is sent to the guest
     * shipping form. The analytics event is logged in both cases.
     */
    private void onShippingTapped(View view) {
        if (viewModel.userSession.isAuthenticated()) {
            ShippingAddressBaseActivity.start(ORDER_CONFIRMATION, this);
        } else {
            ShippingActivity.start(this);
        }
        AnalyticsEventsKt.trackCheckoutName("Checkout_Tap Add Shipping Address Button");
    }

    private void onPaymentTapped(View view) {
        ShippingMethodsActivityBase.start(ORDER_CONFIRMATION, this);
        AnalyticsEventsKt.trackShippingTapFrom("Checkout_Summary");
    }

    private void onBillingTapped(View view) {
        if (viewModel.userSession.isAuthenticated()) {
            BillingActivity.start(this, false);
        } else {
            GuestBillingBaseActivity.start(this);
        }
        AnalyticsEventsKt.trackPaymentTapFrom("Checkout_Summary");
    }

    private void onRefreshTapped(View view) {
        viewModel.refreshLoyalty();
    }

    /**
     * The fragment is built once with cartId, but it gets the current cart on every tap; that cart
     * is null if none has loaded yet.
     */
    private void onSummaryTapped(View view) {
        if (summaryDialog == null) {
            summaryDialog = CouponCodeFragment.newInstance(cartId);
        }
        summaryDialog.setCart(viewModel.checkoutViewModel.getCart().getValue());
        summaryDialog.show(getSupportFragmentManager(), CouponCodeFragment.class.getSimpleName());
        AnalyticsEventsKt.trackAddCouponCode("Checkout_Summary", viewModel.checkoutViewModel.getCart().getValue());
    }

    /**
     * Non-raffle and ecom flows skip the terms checkbox. Any other raffle needs it checked:
     * unchecked shows the terms dialog, checked goes on to billing.
     */
    private void onConfirmTapped(boolean nonLR, boolean ecom, View view) {
        if (nonLR || ecom) {
            startBillingFlow();
        } else if (!binding.mCheckBox.isChecked()) {
            if (exitDialog == null) {
                exitDialog = new AlertDialog.Builder(this)
                        .setTitle(getString(R.string.raffle_terms_required_title))
                        .setMessage(getString(R.string.raffle_terms_required_message))
                        .setNegativeButton(getString(android.R.string.ok), null)
                        .create();
            }
            exitDialog.show();
        } else {
            startBillingFlow();
        }
    }

    /**
     * The tap is tracked before the dialog is shown, so a cancelled dialog still counts as a tap.
     */
    private void onForfeitTapped(View view) {
        if (forfeitDialog == null) {
            forfeitDialog = new AlertDialog.Builder(this)
                    .setTitle(getString(R.string.forfeit_dialog_title))
                    .setMessage(getString(R.string.forfeit_dialog_message))
                    .setPositiveButton(getString(R.string.forfeit_confirm), this::onForfeitConfirmed)
                    .setNegativeButton(getString(android.R.string.cancel), null)
                    .create();
        }
        AnalyticsEventsKt.trackRaffleEvent("Raffle_Tap Forfeit Button", product);
        forfeitDialog.show();
    }

    /**
     * Only the positive button reaches this method; cancel has no listener.
     */
    private void onForfeitConfirmed(DialogInterface dialog, int which) {
        viewModel.forfeitRaffle(product.getId());
    }

    /**
     * The file is always cached for the next share request. A share that was waiting resumes only
     * when the file already exists on disk.
     */
    private void onImageSaved(File file) {
        shareImageFile = file;
        if (shareImageFile.exists() && awaitingShare) {
            awaitingShare = false;
            shareRaffleImage();
        }
    }

    /**
     * Both branches finish, so back on the confirmation screen does not return here. The
     * non-raffle and ecom branch does not use the order.
     */
    private void openOrderScreen(boolean nonLR, boolean ecom, TorvolioOrder order) {
        if (nonLR || ecom) {
            RaffleEcomNonLrWinConfirmedActivity.start(this, product, true, true);
            finish();
        } else {
            OrderConfirmationBaseActivity.start(this, order, product.isOnlineRaffle());
            finish();
        }
    }

    private void showLoyalty(Loyalty loyalty) {
        awardsView.setAwards(loyalty);
    }

    private void setLoyaltyState(CartViewModel.LoyaltyState state) {
        binding.setLoyaltyState(state);
    }

    /**
     * While an order is being placed, the order-loading flag drives the binding's pickup state.
     */
    private void onRefreshChanged(Boolean isLoading) {
        binding.setIsPickup(isLoading);
    }

    /**
     * Null or false is ignored; only true closes the screen.
     */
    private void onCloseRequested(Boolean requested) {
        if (requested != null && requested) {
            setResult(2);
            finish();
        }
    }

    /**
     * When the award-updated flag is true, the scroll view moves to the top of the container.
     */
    private void onLoadingChanged(Boolean isLoading) {
        binding.setIsGift(isLoading);
        if (isLoading) {
            binding.mScrollView.smoothScrollTo(0, binding.mContainer.getTop());
        }
    }

    /**
     * The cvv is null for checkouts that do not need one, as passed by startBillingFlow.
     */
    private void confirmRaffle(String cvv) {
        viewModel.placeOrder(cvv);
        AnalyticsEventsKt.trackRaffleEvent("Raffle_Tap Confirm Button", product);
    }

    /**
     * Loads the product's first large image, scaled to fit inside the view, with a placeholder
     * chosen from the product id.
     */
    public void loadProductImage() {
        picasso.load(ProductImages.imageUrlAt(product, 0, "large"))
                .placeholder(PlaceholderResources.getPlaceholderTextResId(product.getId()))
                .fit()
                .centerInside()
                .into(productImage);
    }

    @Override
    public void performAction(String id, String method) {
        navigator.withContext(this).updateTitle(id, method);
    }

    /**
     * The first shipment and the first payment method are bound, or null when those lists are
     * empty. The toggles then mark progress in order: items present selects the first, a shipping
     * address selects the second, and a shipping option selects the third. For example, items with
     * an address but no option select only the first two.
     */
    public void showCart(TorvolioCart cart) {
        List<TorvolioCartItem> items = cart.getCartItems();
        binding.setCart(cart);
        binding.setShipment(!cart.getShipments().isEmpty() ? cart.getShipments().get(0) : null);
        binding.setPayment(!cart.getPaymentMethods().isEmpty() ? cart.getPaymentMethods().get(0).getPaymentObject() : null);
        adjustmentsListView.setAdjustments(cart.getAdjustments());
        awardsView.applyAdjustments(cart.getAdjustments());
        binding.setTax(cart.getTotalAwards());
        binding.setSubtotal(cart.getTotalDiscounts());
        if (items != null && !items.isEmpty()) {
            itemsCountView.setSelected(true);
            TorvolioShipment shipment = cart.getShipments().get(0);
            if (shipment.getShippingAddress() != null) {
                shippingView.setSelected(true);
                if (shipment.getShippingOption() != null) {
                    paymentView.setSelected(true);
                } else {
                    paymentView.setSelected(false);
                }
            } else {
                shippingView.setSelected(false);
                paymentView.setSelected(false);
            }
        } else {
            itemsCountView.setSelected(false);
            shippingView.setSelected(false);
            paymentView.setSelected(false);
        }
    }

    public void setLoading(boolean finished) {
        binding.setIsReady(finished);
    }

    public void showError(Throwable throwable) {
        errorView.showErrorWithAction(errorView, getErrorMessage(throwable), this);
    }

    @Override
    public void onAdjustmentClicked(TorvolioAdjustment adjustment) {
        viewModel.checkoutViewModel.applyAdjustment(adjustment);
    }


    /**
     * After the activity handles back, the shared cart is refreshed so other screens see its
     * current state.
     */
    @Override
    public void onBackPressed() {
        // Back is ignored while an order is being placed.
        if (viewModel.getOrderLoading().getValue() == null || !viewModel.getOrderLoading().getValue()) {
            super.onBackPressed();
            viewModel.refreshCart();
        }
    }

    /**
     * An applied award is removed through its adjustment. An unapplied one is added by its id and
     * clears the gift flag, the same flag the award-updated observer sets.
     */
    @Override
    public void onAwardClick(View v, int position, Award award, TorvolioAdjustment adjustment) {
        if (award.isApplied()) {
            viewModel.checkoutViewModel.removeAwardCode(adjustment);
        } else {
            viewModel.checkoutViewModel.addAwardCode(cartId, award.getId());
            binding.setIsGift(false);
        }
    }

    private void onFinishRequested(Boolean requested) {
        if (requested != null && requested) {
            finish();
        }
    }

    private boolean isOnlineWin() {
        return product.getOutcome().isOnlineWin();
    }

    /**
     * Shows the not-ready message without a retry action and blocks confirming.
     */
    private boolean checkCartAvailable() {
        if (!viewModel.checkoutViewModel.isReadyToPay()) {
            MessageViewModel.showErrorSilently(errorView, getString(R.string.cart_not_ready_error));
            return false;
        } else {
            return true;
        }
    }

    /**
     * Sharing happens in two phases. With a cached file it sends it right away. Without one it
     * sets awaitingShare, asks stateHolder to write the image into the cache directory, and
     * onImageSaved calls this method again.
     */
    private void shareRaffleImage() {
        if (shareImageFile != null) {
            awaitingShare = false;
            // The authority is the package name plus ".fileprovider", so it must match the
            // provider declared in the manifest. The read-URI grant lets the chosen app open the
            // file.
            Uri uri = FileProvider.getUriForFile(getApplicationContext(), getApplicationContext().getPackageName() + ".fileprovider", shareImageFile);
            Intent share = new Intent(Intent.ACTION_SEND);
            share.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.share_raffle_text, product.getName()));
            share.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            share.putExtra(Intent.EXTRA_STREAM, uri);
            share.setType("image/*");
            startActivity(Intent.createChooser(share, getResources().getString(R.string.share_raffle_chooser_title)));
        } else {
            awaitingShare = true;
            stateHolder.shareProduct(product, getApplicationContext().getCacheDir());
        }
    }

    /**
     * When isGuestCheckout is true, a fresh CVV dialog replaces any earlier one and passes the
     * entered code to confirmRaffle. Otherwise the order is placed with a null cvv.
     */
    private void startBillingFlow() {
        if (checkCartAvailable()) {
            if (isGuestCheckout()) {
                billingDialog = CvvDialog.newInstance(viewModel.checkoutViewModel.getPaymentMethod());
                billingDialog.setListener(this::confirmRaffle);
                billingDialog.show(getSupportFragmentManager(), CvvDialog.class.getSimpleName());
            } else {
                confirmRaffle(null);
            }
        }
    }

    /**
     * A guest checkout is one that checkoutViewModel reports as not ready for checkout.
     */
    boolean isGuestCheckout() {
        return !viewModel.checkoutViewModel.isReadyForCheckout();
    }

    @Override
    public Context getContext() {
        return this;
    }
}
