/*
 * Shows a placed order: its title, its items split into two lists, address and pickup details,
 * payment info and sign-in state, all pushed into the data binding in onCreate. Before onCreate
 * runs, the subclass fills the order and raffle flag from the intent and the injector fills the
 * rest. onCreate also sends analytics and the order's items to a tracker. For an authenticated
 * user, Done shows a loader and starts a connection. A matching activity result then brings up a
 * non-cancelable user dialog one second later, and onDestroy drops that pending call.
 */
package com.torvolio.android.checkout.orderconfirmation;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.telephony.PhoneNumberUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.torvolio.android.analytics.AnalyticsEventsKt;
import com.torvolio.android.analytics.ContentsquareTracker;
import com.torvolio.android.analytics.SdkInitializer;
import com.torvolio.android.api.entities.cart.TorvolioCartItem;
import com.torvolio.android.api.entities.cart.TorvolioOrder;
import com.torvolio.android.api.entities.requests.sitevibes.ProductRequest;
import com.torvolio.android.api.entities.user.TorvolioAddress;
import com.torvolio.android.api.session.UserDataStore;
import com.torvolio.android.base.BaseActivity;
import com.torvolio.android.base.navigation.ShopNavigator;
import com.torvolio.android.base.repository.CheckoutState;
import com.torvolio.android.base.sitevibes.SiteVibesTracker;
import com.torvolio.android.base.utils.DeviceIdUtils;
import com.torvolio.android.base.utils.DialogUtils;
import com.torvolio.android.base.utils.ProductAttributeHelper;
import com.torvolio.android.base.utils.cart.CartItemFilter;
import com.torvolio.android.base.utils.decoration.DividerDecoration;
import com.torvolio.android.checkout.R;
import com.torvolio.android.checkout.binding.ActivityOrderConfirmationBinding;
import com.torvolio.android.checkout.component.CheckoutFlow;
import com.torvolio.android.databinding.model.NavigationViewModel;
import com.torvolio.android.databinding.model.RecyclerViewModel;
import com.prolificinteractive.user.cart.adapter.CartItemAdapter;
import com.prolificinteractive.user.dialog.UserDialogFragment;

import dagger.android.AndroidInjection;

import java.util.ArrayList;
import java.util.List;

/**
 * Base activity for showing an order confirmation.
 * This uses {@link TorvolioOrder} as the data model to initialize the views.
 *
 * @see BaseActivity
 * @see OrderConfirmationActivity_
 */
public class OrderConfirmationBaseActivity extends BaseActivity<ActivityOrderConfirmationBinding> {
    /**
     * Only a result with this request code, RESULT_OK and the status extra schedules the dialog.
     */
    private static final int REQUEST_CODE_NIKE_AUTH = 6002;

    /*
     * Members set by the generated subclass and the injector - thus must not be private!
     */
    TorvolioOrder order;
    /**
     * False unless the intent carries the raffle extra. It switches the screen title and sets the
     * raffle flag on the binding.
     */
    boolean isOnlineRaffle;
    NavigationViewModel navigationModel;
    RecyclerViewModel shippingBinding;
    RecyclerViewModel summaryBinding;
    CartItemAdapter orderItemsAdapter;
    CartItemAdapter shippingItemsAdapter;
    /**
     * These are providers rather than instances because each list needs its own layout manager; a
     * RecyclerView rejects a layout manager already attached to another one.
     */
    javax.inject.Provider<LinearLayoutManager> layoutManagerProvider;
    javax.inject.Provider<DividerDecoration> decorationProvider;
    UserDataStore sessionManager;
    ShopNavigator progressController;
    SiteVibesTracker confirmationService;
    /**
     * Its enabled value may be null, which onCreate treats as disabled.
     */
    CheckoutState featureToggles;

    private UserDialogFragment dialog = null;
    /**
     * Uses a main-looper handler so the delayed dialog runs on the UI thread; onDestroy clears its
     * queue.
     */
    private final Handler dialogHandler = new Handler(Looper.getMainLooper());
    /**
     * FLAG_ACTIVITY_FORWARD_RESULT hands the caller's reply target on to this activity. The raffle
     * flag is left false.
     */
    public static void start(Context context, TorvolioOrder order) {
        OrderConfirmationActivity_.createIntentBuilder(context)
                .setOrder(order)
                .flags(Intent.FLAG_ACTIVITY_FORWARD_RESULT)
                .start();
    }

    /**
     * Unlike the two-argument start, this sets the raffle flag and does not forward the reply
     * target.
     */
    public static void start(Context context, TorvolioOrder order, boolean isOnlineRaffle) {
        OrderConfirmationActivity_.createIntentBuilder(context)
                .setOrder(order)
                .setOnlineRaffle(isOnlineRaffle)
                .start();
    }

    @Override protected int getLayoutId() {
        return R.layout.activity_order_confirmation;
    }

    /**
     * Called by the subclass before super.onCreate. It resets the application's checkout flow and
     * then injects. The application must implement CheckoutFlow, or the cast throws
     * ClassCastException.
     */
    @Override protected void setupDependencies() {
        ((CheckoutFlow) getApplication()).reset();
        AndroidInjection.inject(this);
    }

    @Override public void onBackPressed() {
        // Result code 3 is set on every back press, including the toolbar arrow, which routes here
        // through onBackClicked.
        setResult(3);
        super.onBackPressed();
    }

    @Override protected void onCreate(final Bundle savedInstanceState) {
        // Everything after this reads order and the injected fields. A launch without the order
        // extra leaves order null, which fails at its first use below.
        super.onCreate(savedInstanceState);

        SdkInitializer.trackScreen("Order_Confirmation");
        ContentsquareTracker.sendScreenView("Order_Confirmation");

        trackViewedElements();

        AnalyticsEventsKt.trackOrderConfirmation(ProductAttributeHelper.cartItemsHaveAttributes(order.getOrderItems()));

        NavigationViewModel.NavigationBuilder builder = navigationModel.builder();
        // Raffle orders get their own title; the toolbar's back arrow calls onBackClicked.
        String screenTitle = isOnlineRaffle
                ? getString(R.string.confirmation_title_raffle)
                : getString(R.string.order_confirmation_title);
        builder.withTitle(screenTitle)
                .withClickListener(OrderConfirmationBaseActivity.this::onBackClicked)
                .withIconRes(R.drawable.v2_chevron_left_24_black)
                .build();

        // Each list pulls a fresh layout manager and decoration from its provider.
        // orderItemsAdapter backs the shipping model and shippingItemsAdapter backs the summary
        // model.
        shippingBinding.createBuilder(orderItemsAdapter, layoutManagerProvider.get()).withItemDecoration(decorationProvider.get()).build();
        summaryBinding.createBuilder(shippingItemsAdapter, layoutManagerProvider.get()).withItemDecoration(decorationProvider.get()).build();

        binding.setNavigation(navigationModel);
        binding.setIsOnlineRaffle(isOnlineRaffle);
        binding.setOrder(order);
        binding.setShippingModel(shippingBinding);
        binding.setSummaryModel(summaryBinding);
        // Signed in requires a session that is both non-guest and authenticated; showDialog
        // applies the same rule again.
        binding.setIsSignedIn(!sessionManager.isGuest() && sessionManager.isAuthenticated());
        binding.setShipment(!order.getShipments().isEmpty() ? order.getShipments().get(0) : null);
        binding.setOnDoneClick(OrderConfirmationBaseActivity.this::onDoneClicked);
        boolean abandonCartEnabled = featureToggles.getEnabled().getValue() != null
                ? featureToggles.getEnabled().getValue() : false;
        binding.setAbandonCartEnabled(abandonCartEnabled);

        // The tender type comes from the first payment method, else from the first other payment
        // method, else it is an empty string. For example, no payment methods and one other method
        // of type X gives X.
        AnalyticsEventsKt.trackTenderType(!order.getPaymentMethods().isEmpty()
                ? order.getPaymentMethods().get(0).getType()
                : !order.getOtherPaymentMethods().isEmpty()
                    ? order.getOtherPaymentMethods().get(0).getType() : "");

        // A payment object is set only for a regular payment method. Otherwise the other-method
        // flag is set only when the first other method's type matches the literal below, ignoring
        // case.
        if (!order.getPaymentMethods().isEmpty()) {
            binding.setPaymentObject(order.getPaymentMethods().get(0).getPaymentObject());
        } else if (!order.getOtherPaymentMethods().isEmpty() && order.getOtherPaymentMethods().get(0).getType().equalsIgnoreCase("KLARNA")) {
            binding.setIsKlarna(true);
        }

        orderItemsAdapter.setItems(order.getOrderItems());
        ArrayList<TorvolioCartItem> shippedItems = new ArrayList<>();
        ArrayList<TorvolioCartItem> pickupItems = new ArrayList<>();
        // The same order items are split twice, with opposite flags, into fresh lists; the
        // returned lists feed the adapters and the item counts.
        List<TorvolioCartItem> shippedCartItems = CartItemFilter.collectByStoreId(order.getOrderItems(), shippedItems, false);
        List<TorvolioCartItem> pickedUpCartItems = CartItemFilter.collectByStoreId(order.getOrderItems(), pickupItems, true);

        orderItemsAdapter.setItems(shippedCartItems);
        shippingItemsAdapter.setItems(pickedUpCartItems);
        binding.setShippedItemCount(shippedCartItems.size());
        binding.setPickedUpItemCount(pickedUpCartItems.size());

        if (!pickedUpCartItems.isEmpty()) { populateShippingAddress(order); }

        if (!shippedCartItems.isEmpty()) { populatePickupDetails(order); }

        // Pickup-only is set when there are picked-up items and no shipped ones, for example 2 and
        // 0. With 1 and 1 it stays unset.
        if (!pickedUpCartItems.isEmpty() && shippedCartItems.isEmpty()) {
            binding.setPickupOnly(true);
        }

        //send the ordered products to the tracker
        submitOrderToService(order);
    }

    private void onBackClicked(final View clicked) {
        onBackPressed();
    }

    private void onDoneClicked(final View clicked) {
        showGuestPrompt();
    }

    /**
     * Acts only for an authenticated session, by showing the loader and starting the connection
     * with this activity. For any other user the Done button does nothing. onActivityResult clears
     * the loader.
     */
    private void showGuestPrompt() {
        if (sessionManager.isAuthenticated()) {
            binding.setLoading(true);
            progressController.withContext(this).startConnection(true);
        }
    }

    /**
     * Masks these views for Contentsquare.
     */
    private void trackViewedElements() {
        ContentsquareTracker.maskView(binding.contactSection.firstLine);
        ContentsquareTracker.maskView(binding.contactSection.secondLine);
        ContentsquareTracker.maskView(binding.contactSection.thirdLine);

        ContentsquareTracker.maskView(binding.detailSection.getRoot());
    }

    private void populateShippingAddress(TorvolioOrder order) {
        // Uses the first shipment whose id is not "me", ignoring case, and stops there even when
        // that shipment has no address.
        if (!order.getShipments().isEmpty()) {
            for (int i = 0; i < order.getShipments().size(); i++) {
                if (!order.getShipments().get(i).getId().equalsIgnoreCase("me")) {
                    TorvolioAddress address = order.getShipments().get(i).getShippingAddress();
                    if (address != null) {
                        binding.setDetailText(formatName(address));

                        // When no name is available, the preferred store's name, if there is one,
                        // fills the detail line.
                        if(binding.getDetailText() == null && sessionManager.getPreferredStore() != null) {
                            binding.setDetailText(sessionManager.getPreferredStore().getName());
                        }

                        binding.setFooterText(address.prettyFormatAddress1());
                        binding.setCaptionText(address.prettyFormatAddress2());

                        binding.setPhoneText(PhoneNumberUtils.formatNumber(address.getPhone(), address.getCountry()));

                        // The section is shown only if the name or either address line is
                        // non-null; a phone number alone does not show it.
                        if ((binding.getDetailText() != null) || (binding.getFooterText() != null) || (binding.getCaptionText() != null)) {
                            binding.setShowShippingAddress(true);
                        }
                    }
                    break;
                }
            }
        }
    }

    private void populatePickupDetails(TorvolioOrder order) {
        if (!order.getShipments().isEmpty()) {
            for (int i = 0; i < order.getShipments().size(); i++) {
                // Mirrors the method above, but takes the first shipment whose id is "me",
                // ignoring case.
                if (order.getShipments().get(i).getId().equalsIgnoreCase("me")) {
                    TorvolioAddress address = order.getShipments().get(i).getShippingAddress();
                    if (address != null) {
                        binding.setPrimaryText(formatName(address));
                        binding.setSecondaryText(address.prettyFormatAddress1());
                        binding.setTertiaryText(address.prettyFormatAddress2());

                        // The section is shown only when at least one of the three lines is
                        // non-null.
                        if ((binding.getPrimaryText() != null) || (binding.getSecondaryText() != null) || (binding.getTertiaryText() != null)) { binding.setShowPickupDetails(true); }
                    }

                    break;
                }
            }
        }
    }

    /**
     * Joins the non-null parts with one space. First "A" and last "B" gives "A B", only first "A"
     * gives "A", and neither gives null, which the callers treat as no name.
     */
    private String formatName(TorvolioAddress address) {
        if (address.getFirstName() != null && address.getLastName() != null) {
            return address.getFirstName() + " " + address.getLastName();
        } else if (address.getFirstName() != null) {
            return address.getFirstName();
        } else if (address.getLastName() != null) {
            return address.getLastName();
        } else {
            return null;
        }
    }

    /**
     * Sends the ordered products, with the order id and the device id, to the tracker.
     *
     * @see SiteVibesTracker
     */
    private void submitOrderToService(TorvolioOrder order) {
        final List<TorvolioCartItem> orderItems = order.getOrderItems();
        List<ProductRequest> requests = new ArrayList<>();
        for (TorvolioCartItem item: orderItems) {
            // Builds one request per order item with its master id and quantity; repeated items
            // are sent as separate entries.
            requests.add(new ProductRequest(item.getMasterId(), item.getQuantity()));
        }
        confirmationService.submitOrder(DeviceIdUtils.getAndroidId(this), order.getId(), requests);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // All four checks must hold. data can be null when the launched activity sets no result
        // data.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_NIKE_AUTH
                && data != null && data.hasExtra("nike_connection_status")) {
            // The dialog appears 1000 ms later on the main thread, and the pending call is removed
            // if the activity is destroyed first.
            dialogHandler.postDelayed(OrderConfirmationBaseActivity.this::showDialog, 1000);
        } else {
            // Any other result, including one with another request code, clears the loader shown
            // by showGuestPrompt.
            binding.setLoading(false); //cancel the loader
        }
    }

    private void showDialog() {
        binding.setLoading(false);
        boolean isGuest = sessionManager.isGuest();
        // Recomputes sign-in state from the session at the moment the dialog appears.
        binding.setIsSignedIn(!isGuest && sessionManager.isAuthenticated());
        dialog = UserDialogFragment.factory.newInstance(isGuest);
        dialog.setCancelable(false);
        dialog.show(getSupportFragmentManager(), UserDialogFragment.class.getCanonicalName());
    }

    @Override
    protected void onDestroy() {
        // Removing queued callbacks first keeps showDialog from running on a destroyed activity.
        dialogHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
        // The dialog is dismissed only when the activity is destroyed neither by finishing nor by
        // a configuration change. A null dialog passes null to the helper.
        if (!isFinishing() && !isChangingConfigurations()) DialogUtils.dismissDialogs(dialog != null ? dialog.getDialog() : null);
    }
}
