/*
 * Runs the raffle entry form. It takes a launch product and entry options from the builder, binds
 * them into the CheckoutFormBinding layout, and sends the user to other screens to pick stores, a
 * shipping address and option, a billing address and a payment method. Store and proxy picks come
 * back through onActivityResult. Address, shipping and payment picks arrive through the
 * CheckoutState LiveData observers set up in onCreate. On submit, validateForm checks the fields
 * the product type needs, a CVV dialog may run, and submitRegistration passes everything to
 * LightningRaffleRegistrationViewModel. That view model's product and success events then send the
 * user to confirmation or phone verification.
 */
package com.torvolio.android.raffle.lightninground.registration;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.CompoundButton;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import com.torvolio.android.analytics.AnalyticsEventsKt;
import com.torvolio.android.analytics.ContentsquareTracker;
import com.torvolio.android.analytics.SdkInitializer;
import com.torvolio.android.api.entities.commerce.TorvolioPaymentMethod;
import com.torvolio.android.api.entities.releases.LaunchProduct;
import com.torvolio.android.api.entities.releases.ProductColors;
import com.torvolio.android.api.entities.releases.RaffleTimelineUserStatus;
import com.torvolio.android.api.entities.requests.ProxyPickUpRequest;
import com.torvolio.android.api.entities.stores.TorvolioStore;
import com.torvolio.android.api.entities.user.TorvolioAddress;
import com.torvolio.android.base.BaseActivity;
import com.torvolio.android.base.navigation.ShopNavigator;
import com.torvolio.android.base.repository.CheckoutState;
import com.torvolio.android.base.utils.DeviceIdUtils;
import com.torvolio.android.base.utils.DialogUtils;
import com.torvolio.android.checkout.methods.ShippingMethodsActivityBase;
import com.torvolio.android.checkout.user.billing.BillingActivity;
import com.torvolio.android.checkout.user.billing.cvv.CvvDialog;
import com.torvolio.android.checkout.user.shipping.ShippingAddressBaseActivity;
import com.torvolio.android.databinding.model.MessageViewModel;
import com.torvolio.android.databinding.model.NavigationViewModel;
import com.torvolio.android.databinding.model.ToggleViewModel;
import com.torvolio.android.pcf.base.models.ImageResource;
import com.torvolio.android.pcf.core.models.PCFShippingOption;
import com.torvolio.android.pcf.formatting.ImageLookupKt;
import com.torvolio.android.raffle.ConfirmationWindowHolder;
import com.torvolio.android.raffle.R;
import com.torvolio.android.raffle.binding.CheckoutFormBinding;
import com.torvolio.android.raffle.registration.confirmation.RaffleConfirmationActivity;
import com.torvolio.android.raffle.registration.phoneverification.PhoneVerificationActivity;
import com.torvolio.android.raffle.store.RaffleStoreSelectActivity;
import com.torvolio.android.raffle.timeline.RaffleDetailsViewModel;

import dagger.android.AndroidInjection;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class LightningRaffleRegistrationActivity extends BaseActivity<CheckoutFormBinding> {

    String entryLocation;
    @Inject MessageViewModel dialogHelper;
    @Inject NavigationViewModel navigationViewModel;
    @Inject ToggleViewModel addShippingAddressButton;
    @Inject ToggleViewModel paymentMethodButton;
    @Inject ToggleViewModel billingAddressButton;
    @Inject ViewModelProvider.Factory viewModelFactory;
    @Inject LightningRaffleRegistrationViewModel viewModel;
    @Inject ShopNavigator checkoutRouter;
    @Inject CheckoutState selectionViewModel;
    @Inject RaffleDetailsViewModel timelineTracker;
    @Inject ConfirmationWindowHolder rafflePreferences;

    /**
     * optedIn, product, referralCode and isRegisteredUser hold the values handed to the builder in
     * start and startForResult. onCreate and most handlers use product without a null check, so it
     * must be set by the time onCreate runs.
     */
    boolean optedIn;
    LaunchProduct product;
    String referralCode;
    boolean isRegisteredUser;
    private CvvDialog billingSheet;
    /**
     * Stays null until a 9006 result carries proxy details. The same object feeds the pick-up
     * request in onContinueClicked and the proxy name and phone fields in submitRegistration.
     */
    private ProxyPickUpRequest proxyPickUpRequest = null;

    /**
     * Replaced as a whole by each 2001 result. It is passed back to the store picker so the picker
     * opens with the current choice, and its size drives the store count shown on screen.
     */
    ArrayList<TorvolioStore> selectedStores = new ArrayList<>();

    // Opens the entry screen for the given product
    public static void start(Context context, LaunchProduct product, String entryLocation, boolean optedIn,
                             String referralCode, boolean isRegisteredUser) {
        // Passes every entry option to the builder so that they reach the new screen as launch
        // values.
        LightningRaffleEntryActivity_.builder(context)
            .product(product)
            .entryLocation(entryLocation)
            .optedIn(optedIn)
            .referralCode(referralCode)
            .isRegisteredUser(isRegisteredUser)
            .start();
    }

    /**
     * Same as start but launched for a result under the given request code. onBackPressed reports
     * RESULT_OK for registered users on an online raffle. optedIn is a boxed Boolean here, unlike
     * in start.
     */
    public static void startForResult(final int code, final Context context, final LaunchProduct product, final String entryLocation, final Boolean optedIn,
                                      final String referralCode, final boolean isRegisteredUser) {
        LightningRaffleEntryActivity_.builder(context)
            .product(product)
            .entryLocation(entryLocation)
            .optedIn(optedIn)
            .referralCode(referralCode)
            .isRegisteredUser(isRegisteredUser)
            .startForResult(code);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_lightning_raffle_entry;
    }

    @Override
    protected void setupDependencies() {
        AndroidInjection.inject(this);
    }

    @Override
    protected void onDestroy() {
        // Dismisses the CVV dialog held in billingSheet before the activity goes away, so the
        // dialog is not left attached to a dead window.
        DialogUtils.dismissAlertDialogs(billingSheet);
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ContentsquareTracker.sendScreenView("Raffle_Entry");
        SdkInitializer.trackScreen("Raffle_Entry");

        // Overwrites the injected viewModel with the instance that ViewModelProviders scopes to
        // this activity. That instance outlives configuration changes, and its LiveData is the one
        // observed at the end of onCreate.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(LightningRaffleRegistrationViewModel.class);

        navigationViewModel.builder().title(getString(R.string.raffle_entry_title)).navigationClickListener(this::onBackClicked).build();
        binding.setNavigation(navigationViewModel);
        binding.setMessage(dialogHelper);
        binding.setRegistered(isRegisteredUser);
        binding.setTimeline(timelineTracker);
        // The confirmation window text is read once here and is not observed, so later changes to
        // it do not reach this screen.
        if (rafflePreferences.getHoursBetweenConfirmation().getValue() != null) {
            binding.setDateText(rafflePreferences.getHoursBetweenConfirmation().getValue());
        }
        if (product.isRaffle()) {
            binding.setProxySelected(false);
        }
        binding.setOnContinueClick(this::onContinueClicked);
        if (product.getImageResources() != null) {
            // Looks up the "medium" image for the product's first image id. The image URL is bound
            // only when a match is found.
            ImageResource resource = ImageLookupKt.findImageResource(product.getImageResources(), product.getImageIds().get(0), "medium");
            if (resource != null) {
                binding.setImageUrl(resource.getUrl());
            }
        }

        // Registered users get the terms text with a tappable, bold legal link from
        // buildTermsText. Everyone else sees the plain registration terms string.
        binding.termsCheckBox.setText(isRegisteredUser ? buildTermsText(R.string.raffle_terms, R.string.legal) : getString(R.string.reg_terms));
        binding.setProduct(product);
        selectionViewModel.setLaunchProduct(product);
        binding.setEntryLocation(entryLocation);
        List<ProductColors> colors = product.getColors();
        // The colour label comes from the first colour only, and only when the list exists, is
        // non-empty and its first entry is non-null.
        if (colors != null && !colors.isEmpty() && colors.get(0) != null) {
            binding.setColorLabel(colors.get(0).getLabel());
        }
        binding.setRaffle(product.isRaffle());
        binding.setAddShippingButton(addShippingAddressButton);
        binding.setPaymentMethodButton(paymentMethodButton);
        binding.setBillingAddressButton(billingAddressButton);
        binding.submitButton.setEnabled(false);

        // Example: a non-raffle product with getShowLR false shows the LR notice. An online raffle
        // with getShowLR false is flagged as an online raffle in the layout. With getShowLR true,
        // neither flag is set.
        final boolean shippingDelivery = !product.isRaffle() && !product.getShowLR();
        final boolean onlineLightningRound = product.isRaffle() && product.isOnlineRaffle() && !product.getShowLR();
        if (onlineLightningRound) {
            binding.setOnlineRaffle(true);
        }

        if (shippingDelivery) {
            binding.setShowLrNotice(true);
        }

        // The toggles are selected in a chain. Add-shipping starts selected, a shipping address
        // selects the payment button, and a shipping option selects the billing button (see the
        // observers below).
        addShippingAddressButton.setSelected(true);
        addShippingAddressButton.setClickListener(this::onAddShippingClicked);
        paymentMethodButton.setClickListener(this::onPaymentMethodClicked);
        billingAddressButton.setClickListener(this::onBillingClicked);

        binding.setOnSelectStoresClick(this::onSelectStoresClicked);
        binding.setOnSubmitClick(this::onSubmitClicked);
        binding.setOnEditClick(this::onEditClicked);

        if (savedInstanceState != null) {
            refreshStoreCount();
        }
        else {
            binding.setStoreCount(selectedStores.size());
        }

        // Submit starts disabled and follows the terms check box from here on. onSubmitClicked
        // still checks the box itself before sending.
        binding.termsCheckBox.setOnCheckedChangeListener(this::onCheckedChanged);

        viewModel.getRegistrationSuccess().observe(this, this::onRegistrationStatusChanged);
        // When registration succeeds, the view model sets the product before the success flag.
        // This observer therefore swaps in the updated product before onRegistrationStatusChanged
        // reads its registration status.
        viewModel.getLaunchProduct().observe(this, this::onProductUpdated);
        viewModel.getIsLoading().observe(this, binding::setLoading);
        viewModel.getError().observe(this, this::showError);

        selectionViewModel.getShippingAddress().observe(this, this::onShippingAddressChanged);
        selectionViewModel.getShippingOption().observe(this, this::onShippingOptionChanged);
        selectionViewModel.getBillingAddress().observe(this, this::onBillingAddressChanged);
        selectionViewModel.getPaymentMethod().observe(this, this::onPaymentMethodChanged);
    }

    private void onBackClicked(final View view) {
        onBackPressed();
    }

    private void onContinueClicked(final View view) {
        // The pick-up request is sent only when the binding's count is above zero.
        // proxyPickUpRequest may still be null at this point.
        if (binding.getCount() > 0) {
            checkoutRouter.withContext(this).submitPickUpRequest(this, proxyPickUpRequest);
        } else {
            MessageViewModel.showErrorSilently(dialogHelper, getString(R.string.no_location_selected));
        }
    }

    private void onAddShippingClicked(final View view) {
        // Request code 2002 is shared by the shipping, payment-method and billing launches.
        // onActivityResult lets 2002 fall to its default case, so those picks reach this screen
        // through the CheckoutState observers instead.
        ShippingAddressBaseActivity.start(2002, this);
        AnalyticsEventsKt.trackCheckoutName("Checkout_Tap Add Shipping Address Button");
    }

    private void onPaymentMethodClicked(final View view) {
        ShippingMethodsActivityBase.start(2002, this);
        AnalyticsEventsKt.trackShippingTapFrom("Checkout_Summary");
    }

    private void onBillingClicked(final View view) {
        BillingActivity.startForResult(2002, this, false);
        AnalyticsEventsKt.trackPaymentTapFrom("Checkout_Summary");
    }

    private void onSelectStoresClicked(final View view) {
        // The current selection is passed in, and the picker's answer comes back under request
        // code 2001 in the "stores_selected" extra.
        RaffleStoreSelectActivity.startForResult(this, 2001, product.getId(),
                product.getName(), product.getLaunchDate(), selectedStores);
        AnalyticsEventsKt.trackRaffleEvent("Raffle_Tap Raffle Select Participating Locations Button", product);
    }

    private void onSubmitClicked(final View view) {
        // The order is: required fields first, then the terms box, then the choice between a CVV
        // prompt and a direct submit. When validation fails, validateForm has already set the flag
        // for the missing field, and the scroll brings the messages into view.
        if (validateForm()) {
            if (!binding.termsCheckBox.isChecked()) {
                MessageViewModel.showErrorSilently(dialogHelper, getString(R.string.must_accept_legal));
                return;
            }
            if (requiresBillingAddress()) {
                // The CVV dialog holds back the submit. Its listener calls submitRegistration with
                // the entered CVV; without the dialog, the CVV is sent as null.
                billingSheet = CvvDialog.newInstance(binding.getPaymentMethod());
                billingSheet.setListener(this::submitRegistration);
                billingSheet.show(getSupportFragmentManager(), CvvDialog.class.getSimpleName());
            }
            else {
                submitRegistration((String) null);
            }
        }
        else {
            // to show error
            binding.scrollView.smoothScrollTo(0, Integer.MAX_VALUE);
        }
    }

    private void onEditClicked(final View view) {
        // Switches between shipping delivery and store pick-up. The stores-empty warning shows
        // only in store mode with no stores chosen.
        binding.setShippingVisible(!binding.isShippingVisible());
        binding.setStoresEmpty(!binding.isShippingVisible() && selectedStores.isEmpty());
    }

    private void onCheckedChanged(final CompoundButton checked, final boolean isChecked) {
        binding.submitButton.setEnabled(isChecked);
    }

    private void onRegistrationStatusChanged(final Boolean success) {
        // Acts only on a true success with a product that has a registration. The product here is
        // the one onProductUpdated just swapped in. Statuses other than ENTERED and UNVERIFIED do
        // nothing.
        if ((success != null) && success && (product != null) && (product.getRegistration() != null)) {
            // ENTERED marks CheckoutState as submitting when getShowLR is true, then closes this
            // screen and opens confirmation. UNVERIFIED opens phone verification with request code
            // 9003 and keeps this screen open.
            if (product.getRegistration().getStatus() == RaffleTimelineUserStatus.ENTERED) {
                if (product.getShowLR()) {
                    selectionViewModel.setSubmitting(true);
                }
                AnalyticsEventsKt.trackRaffleConfirmation(getString(R.string.ga_sku_event_label, product.getId()));
                finish();
                RaffleConfirmationActivity.start(this, product.getId(), product.getName(), !optedIn, isRegisteredUser);
            } else if (product.getRegistration().getStatus() == RaffleTimelineUserStatus.UNVERIFIED) {
                PhoneVerificationActivity.start(this,
                        product.getRegistration().getPhone(), 9003, product.getId(), !optedIn);
            }
        }
    }

    private void onProductUpdated(final LaunchProduct launchProduct1) {
        // The new product is taken only if its id matches ignoring case and it carries a
        // registration. A response without registration data never replaces the current product.
        if (launchProduct1 != null && launchProduct1.getId().equalsIgnoreCase(product.getId())) {
            if (launchProduct1.getRegistration() != null) {
                this.product = launchProduct1;
            }
        }
    }

    private void onShippingAddressChanged(@Nullable final TorvolioAddress address) {
        binding.setShippingAddress(address);
        paymentMethodButton.setSelected(true);
        binding.setShippingEmpty(address == null);
    }

    private void onShippingOptionChanged(@Nullable final PCFShippingOption option) {
        binding.setShippingOption(option);
        billingAddressButton.setSelected(true);
        binding.setShippingOptionEmpty(option == null);
    }

    private void onBillingAddressChanged(@Nullable final TorvolioAddress address) {
        binding.setBillingAddress(address);
    }

    private void onPaymentMethodChanged(@Nullable final TorvolioPaymentMethod paymentMethod) {
        binding.setPaymentMethod(paymentMethod);
        // requiredEmpty tracks the payment method here, while validateForm also sets it for the
        // billing address.
        binding.setRequiredEmpty(paymentMethod == null);
    }

    private void refreshStoreCount() {
        binding.setStoreCount(selectedStores.size());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are read. A cancelled picker leaves the stores and the proxy
        // choice as they were.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 2001:
                    selectedStores = data.getParcelableArrayListExtra("stores_selected");
                    if (selectedStores != null) {
                        refreshStoreCount();
                        // The billing button is selected once stores come back, either for an
                        // online lightning-round raffle or for any registered user.
                        if ((product.isOnlineRaffle() && binding.isLightningRound()) || isRegisteredUser) {
                            billingAddressButton.setSelected(true);
                        }
                        binding.setStoresEmpty(selectedStores.isEmpty());
                    }

                    break;
                case 9006:
                    // With RESULT_OK, returned data means a proxy was chosen, and its details are
                    // kept. No data clears the proxy and the proxy flag.
                    binding.setProxySelected(data != null);
                    if (data != null) {
                        proxyPickUpRequest = data.getParcelableExtra("proxyDetails");
                    } else {
                        proxyPickUpRequest = null;
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Returns false at the first missing item, after setting the binding flag that shows its
     * error. There are three branches: online lightning round with a registered user, online
     * lightning round with a guest, and everything else. Example: a registered user on an online
     * lightning round, in store mode with no stores, gets storesEmpty set to true and false
     * returned.
     */
    private boolean validateForm() {
        if (product.isOnlineRaffle() && binding.isLightningRound() && isRegisteredUser) {
            binding.setStoresEmpty(!binding.isShippingVisible() && selectedStores.isEmpty());

            if (!binding.isShippingVisible() && selectedStores.isEmpty()) {
                return false;
            }
            if (binding.isShippingVisible()) {
                binding.setShippingEmpty(binding.getAddress() == null);
                if (binding.getAddress() == null) {
                    return false;
                }
                binding.setShippingOptionEmpty(binding.getShippingOption() == null);
                if (binding.getShippingOption() == null) {
                    return false;
                }
            }
            else {
                binding.setStoresEmpty(selectedStores.isEmpty());
                if (selectedStores.isEmpty()) {
                    return false;
                }
            }
            // Both the billing and payment checks write requiredEmpty. If the billing address is
            // present, the payment check's value replaces it.
            binding.setRequiredEmpty(binding.getBillingAddress() == null);
            if (binding.getBillingAddress() == null) {
                return false;
            }
            binding.setRequiredEmpty(binding.getPaymentMethod() == null);
            if (binding.getPaymentMethod() == null) {
                return false;
            }
        } else if (product.isOnlineRaffle() && binding.isLightningRound() && !isRegisteredUser) {
            // Guests on an online lightning round only need stores when in store mode. Shipping
            // mode passes with no further checks.
            binding.setStoresEmpty(!binding.isShippingVisible() && selectedStores.isEmpty());
            if (!binding.isShippingVisible() && selectedStores.isEmpty()) {
                return false;
            }
        }
        else {
            // An in-store raffle needs at least one store whatever the user type. Example:
            // isRaffle true, isOnlineRaffle false and no stores set storesEmpty and fail.
            if (product.isRaffle() && !product.isOnlineRaffle() && selectedStores.isEmpty()) {
                binding.setStoresEmpty(true);
                return false;
            }

            // Registered users on an online raffle outside the lightning round need an address, a
            // shipping option, a billing address and a payment method, checked in that order.
            if (product.isOnlineRaffle() && isRegisteredUser) {
                binding.setShippingEmpty(binding.getAddress() == null);
                if (binding.getAddress() == null) {
                    return false;
                }

                binding.setShippingOptionEmpty(binding.getShippingOption() == null);
                if (binding.getShippingOption() == null) {
                    return false;
                }

                binding.setRequiredEmpty(binding.getBillingAddress() == null);
                if (binding.getBillingAddress() == null) {
                    return false;
                }

                binding.setRequiredEmpty(binding.getPaymentMethod() == null);
                if (binding.getPaymentMethod() == null) {
                    return false;
                }

            }
            else if (binding.isLightningRound() && isRegisteredUser) {
                binding.setStoresEmpty(selectedStores.isEmpty());
                if (selectedStores.isEmpty()) {
                    return false;
                }

                binding.setRequiredEmpty(binding.getBillingAddress() == null);
                if (binding.getBillingAddress() == null) {
                    return false;
                }
            }
        }

        return true;
    }

    private void submitRegistration(@Nullable final String cvv) {
        final String productId = product.getId();
        final String loc = entryLocation;
        final ArrayList<TorvolioStore> stores = selectedStores;
        // Example: on an online lightning round the value follows the shipping/store toggle, so
        // store mode sends false. Outside the lightning round it equals isOnlineRaffle.
        final boolean onlineFulfillment = product.isOnlineRaffle() && binding.isLightningRound() ? binding.isShippingVisible() : product.isOnlineRaffle();
        final String referral = referralCode;
        final boolean optIn = optedIn;
        final String deviceId = DeviceIdUtils.getAndroidId(this);

        // Each ID is null when the matching item was never picked, so a guest or store-only entry
        // sends nulls for shipping and payment.
        final String addressId = binding.getAddress() != null ? binding.getAddress().getId() : null;
        final String shippingId = binding.getShippingOption() != null ? binding.getShippingOption().getId() : null;
        final String shippingName = binding.getShippingOption() != null ? binding.getShippingOption().getName() : null;
        final String paymentId = binding.getPaymentMethod() != null ? binding.getPaymentMethod().getId() : null;
        final String billingAddressId = binding.getBillingAddress() != null ? binding.getBillingAddress().getId() : null;
        final String firstNameProxy = proxyPickUpRequest != null ? proxyPickUpRequest.getFirstNameProxy() : null;
        final String lastNameProxy = proxyPickUpRequest != null ? proxyPickUpRequest.getLastNameProxy() : null;
        final String phoneProxy = proxyPickUpRequest != null ? proxyPickUpRequest.getPhoneProxy() : null;

        viewModel.register(productId, loc, stores, onlineFulfillment, referral, optIn, deviceId, addressId,
                shippingId, shippingName, paymentId, billingAddressId, firstNameProxy, lastNameProxy, phoneProxy, cvv, isRegisteredUser);
        // Analytics is sent as soon as the request is handed off, before the outcome is known.
        AnalyticsEventsKt.trackConfirmRaffleEntry(product, entryLocation, selectedStores);
    }

    /**
     * Decides whether onSubmitClicked shows the CVV dialog. It only returns true for registered
     * users with a payment method. Online lightning round: with shipping visible, true if either
     * address fails isValidForCheckout; in store mode, billing alone is checked. Other online
     * raffles check both addresses. A lightning round that is not online always prompts. Every
     * other case is false.
     */
    private boolean requiresBillingAddress() {
        TorvolioAddress shippingAddress = binding.getAddress();
        TorvolioAddress billingAddress = binding.getBillingAddress();
        if (isRegisteredUser && binding.getPaymentMethod() != null) {
            if (product.isOnlineRaffle() && binding.isLightningRound() && binding.isShippingVisible()) {
                return !shippingAddress.isValidForCheckout() || !billingAddress.isValidForCheckout();
            } else if (product.isOnlineRaffle() && binding.isLightningRound() && !binding.isShippingVisible()) {
                return !billingAddress.isValidForCheckout();
            } else if (product.isOnlineRaffle()) {
                return !shippingAddress.isValidForCheckout() || !billingAddress.isValidForCheckout();
            } else if (binding.isLightningRound()) {
                return true;
            }
        }
        return false;
    }

    private SpannableStringBuilder buildTermsText(@StringRes final int main,
                                           @StringRes final int link) {

        final SpannableStringBuilder builder = new SpannableStringBuilder();
        final SpannableString ss1 = new SpannableString(getString(main));
        // The leading space keeps the link text from running into the main text. All spans cover
        // the whole link string, space included.
        final String linkString = " " + getString(link);
        final SpannableString ss2 = new SpannableString(linkString);

        ss2.setSpan(new ClickableSpan() {
            @Override
            public void onClick(final View view) {
                // Drops input events still queued for the view before opening the legal screen
                // through the router.
                view.cancelPendingInputEvents();
                checkoutRouter.withContext(LightningRaffleRegistrationActivity.this).release();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // The link is shown bold and coloured instead of underlined.
                ds.setUnderlineText(false);
            }

        }, 0, linkString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss2.setSpan(new StyleSpan(Typeface.BOLD), 0, linkString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss2.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.blue_tc)), 0, linkString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        builder.append(ss1);
        builder.append(ss2);

        // Without LinkMovementMethod the ClickableSpan would not receive taps inside the check box
        // text.
        binding.termsCheckBox.setMovementMethod(LinkMovementMethod.getInstance());
        return builder;
    }

    public void showError(final Throwable e) {
        // Turns the throwable into a message with getErrorMessage and shows it with an action
        // bound to this screen.
        dialogHelper.showErrorWithAction(dialogHelper, getErrorMessage(e), this);
    }

    @Override
    public void onBackPressed() {
        // The result has to be set before super.onBackPressed finishes the activity, or the caller
        // would not receive RESULT_OK.
        if (isRegisteredUser && product.isOnlineRaffle()) {
            setResult(RESULT_OK);
        }

        super.onBackPressed();
    }
}
