/*
 * Guest checkout billing screen that ties a cart's address and payment state to a form and a
 * payment selector. After injection, onCreate binds navigation, the error model, the address form
 * and the click handlers, then observes the cart, loading, error, save and clear streams exposed
 * by GuestBillingViewModel. A loaded cart fills the shipping address, the form and the shown
 * payment, and decides whether billing entry is enabled. Continue validates, then finishes with
 * RESULT_OK when same-as-shipping is ticked or submits the form address. HTTP errors that map to a
 * dialog type open a verification dialog whose primary button resubmits the address as verified.
 */
package com.torvolio.android.checkout.guest.billing;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProviders;

import com.torvolio.android.analytics.AnalyticsEventsKt;
import com.torvolio.android.analytics.ContentsquareTracker;
import com.torvolio.android.analytics.SdkInitializer;
import com.torvolio.android.api.entities.cart.TorvolioCart;
import com.torvolio.android.api.entities.commerce.TorvolioPaymentMethod;
import com.torvolio.android.api.entities.commerce.TorvolioPaymentObject;
import com.torvolio.android.api.entities.exceptions.ApiError;
import com.torvolio.android.api.entities.user.TorvolioAddress;
import com.torvolio.android.base.BaseActivity;
import com.torvolio.android.base.utils.views.selectiondialog.CodeSelectionAdapter;
import com.torvolio.android.base.utils.views.selectiondialog.SelectionDialogEditText;
import com.torvolio.android.checkout.R;
import com.torvolio.android.checkout.binding.GuestBillingView;
import com.torvolio.android.checkout.component.CheckoutFlow;
import com.torvolio.android.checkout.component.MapViewModelFactory;
import com.torvolio.android.checkout.guest.billing.di.BillingModule;
import com.torvolio.android.checkout.guest.billing.payment.PaymentFormActivity;
import com.torvolio.android.databinding.model.MessageViewModel;
import com.torvolio.android.databinding.model.NavigationViewModel;
import com.torvolio.android.experian.dialog.DialogListener;
import com.torvolio.android.experian.dialog.DialogType;
import com.torvolio.android.experian.dialog.ExperianDialogFragment;
import com.torvolio.android.experian.errors.ApiErrorMapper;
import com.prolificinteractive.user.addressform.ShippingAddressForm;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.HttpException;

public class GuestBillingBaseActivity extends BaseActivity<GuestBillingView> {

    //region [INJECTED]-----------------------------------------------------------------------------
    NavigationViewModel navigation;

    /**
     * GuestBillingInjector has one setter per injected field; every one must be set before
     * onCreate, which calls navigation.builder() and binds error and addressHelper straight away.
     */
    MessageViewModel error;

    ShippingAddressForm addressHelper;
    //endregion-------------------------------------------------------------------------------------

    boolean onlyBopis;

    /**
     * These three fields are copied from the intent extras by injectExtras in
     * GuestBillingActivity_ before onCreate; absent extras leave them false or null.
     */
    boolean isKlarnaPaymentAvailable;

    String errorMessage;

    //region [INJECTED]-----------------------------------------------------------------------------
    MapViewModelFactory viewModelFactory;
    Converter<ResponseBody, ApiError> errorConverter;
    //endregion-------------------------------------------------------------------------------------

    SelectionDialogEditText selectionDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_guest_billing;
    }

    /**
     * The cast requires the application class to implement CheckoutFlow, otherwise it throws
     * ClassCastException; the BillingModule subcomponent then fills the injected fields.
     */
    @Override
    protected void setupDependencies() {
        ((CheckoutFlow) getApplication()).checkoutComponent()
                                         .plus(new BillingModule(this)).inject(this);
    }

    /**
     * Assigned only in onCreate; every click handler, observer callback and validate reads it, so
     * none of them may run earlier.
     */
    private GuestBillingViewModel viewModel;

    /**
     * All three starters use request code 3001, which the caller's onActivityResult must match;
     * finishWithResult answers with RESULT_OK.
     */
    public static void start(Context context) {
        GuestBillingActivity_.intentBuilder(context).startForResult(3001);
    }

    public static void startWithOptions(
            Context context, boolean onlyBopis, boolean isKlarnaPaymentAvailable
    ) {
        GuestBillingActivity_.intentBuilder(context)
                             .setOnlyBopis(onlyBopis)
                             .setKlarnaPaymentAvailable(isKlarnaPaymentAvailable)
                             .startForResult(3001);
    }


    public static void startWithErrorMessage(
        Context context,
        boolean onlyBopis,
        boolean isKlarnaPaymentAvailable,
        String errorMessage
    ) {
        // A non-null errorMessage is shown as an error with an action at the end of onCreate.
        GuestBillingActivity_.intentBuilder(context)
                             .setOnlyBopis(onlyBopis)
                             .setKlarnaPaymentAvailable(isKlarnaPaymentAvailable)
                             .setErrorMessage(errorMessage)
                             .startForResult(3001);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        SdkInitializer.trackScreen("Checkout_Guest_Payment_Method");
        ContentsquareTracker.sendScreenView("Checkout_Guest_Payment_Method");

        setupToolbar();

        // viewModelFactory must already be injected here; ViewModelProviders returns the same
        // GuestBillingViewModel to this activity across configuration changes.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(GuestBillingViewModel.class);

        // selectionDialog is bound when the layout is set; if it is still null here, this call
        // throws NullPointerException.
        selectionDialog.attachDialog(this, CodeSelectionAdapter.create(this));
        navigation.builder()
                .withTitle(getString(R.string.guestBillingTitle))
                .setBackListener(v -> onBackClicked(v))
                .build();

        binding.setNavigation(navigation);
        binding.setError(error);
        binding.setAddressForm(addressHelper);

        binding.setOnAddCardClick(v -> onAddCardClicked(v));
        binding.setOnContinueClick(v -> onContinueClicked(v));

        binding.setOnlyBopis(onlyBopis);

        // Unticking the box for pickup-only orders makes proceed save the form address instead of
        // finishing at once.
        if (onlyBopis) {
            binding.sameAsShippingCheckBox.setChecked(false);
        }

        binding.setKlarnaPaymentAvailable(isKlarnaPaymentAvailable);

        binding.setOnPaymentClick(v -> onPaymentClicked(v));

        viewModel.getCart().observe(this, cart -> onCartLoaded(cart));
        // The repository's loading drives the continue button's loading (setBopisChecked, which nothing else calls);
        // it does not clear the card and choose the other payment.
        viewModel.getProgress().observe(this, this::setBopisChecked);
        viewModel.getErrors().observe(this, t -> onError(t));
        viewModel.getLoadingState().observe(this, l -> onOrderPlaced(l));
        viewModel.getSaveState().observe(this, l -> onFinishRequested(l));
        viewModel.getClearEvent().observe(
            this,
            l -> onPaymentCleared(l)
        );

        // This listener only reports the checked state to analytics; proceed and validate read the
        // box directly whenever they run.
        binding.sameAsShippingCheckBox.setOnClickListener(v -> onBopisChecked(v));

        if (errorMessage != null) {
            error.showErrorWithAction(error, errorMessage, this);
        }
    }

    private void setupToolbar() {
        ContentsquareTracker.maskView(binding.sensitiveContent);
    }

    private void onBackClicked(View view) {
        onBackPressed();
    }

    private void onAddCardClicked(View view) {
        PaymentFormActivity.start(this);
        AnalyticsEventsKt.trackCheckoutName("Checkout_Tap Add a Credit Card");
    }

    private void onContinueClicked(View view) {
        proceed();
    }

    private void onPaymentClicked(View view) {
        // When the repository has payment methods, the cart is refreshed and clearEvent later
        // clears the shown payment and enables billing; otherwise billing is enabled immediately.
        if (viewModel.hasBillingAddress()) {
            viewModel.clearPaymentEvent();
        } else {
            setBillingEnabled(true);
        }
    }

    private void onCartLoaded(TorvolioCart cart) {
        // get(0) needs at least one shipment, otherwise IndexOutOfBoundsException; only the first
        // shipment's address is shown.
        setAddress(cart.getShipments().get(0).getShippingAddress());
        validateAddress(cart.getBillingAddress());

        // With, say, two payment methods, the first is shown and billing entry is disabled; with
        // none, the shown payment is cleared and billing is enabled only when hasPaymentMethod
        // reports a tokenized card.
        if (!cart.getPaymentMethods().isEmpty()) {
            setPaymentMethod(cart.getPaymentMethods().get(0));
            setBillingEnabled(false);
        } else {
            binding.setPaymentObject((TorvolioPaymentObject) null);
            if (viewModel.hasPaymentMethod()) {
                setBillingEnabled(true);
            }
        }
    }

    private void onOrderPlaced(Boolean l) {
        // The emitted value is not inspected; any post to loadingState finishes the screen with
        // RESULT_OK.
        finishWithResult();
    }

    private void onFinishRequested(Boolean l) {
        // Only a true emission closes the screen; false and null are ignored, and no result is
        // set.
        if (l != null && l) {
            finish();
        }
    }

    private void onPaymentCleared(Boolean l) {
        binding.setPaymentObject((TorvolioPaymentObject) null);
        setBillingEnabled(true);
    }

    private void onBopisChecked(View view) {
        AnalyticsEventsKt.trackSameAsShippingToggle(binding.sameAsShippingCheckBox.isChecked());
    }

    public void finishWithResult() {
        // The result is set before finish so that it goes back with the closing activity.
        setResult(RESULT_OK);
        finish();
        AnalyticsEventsKt.trackCheckoutName("Checkout_Review Order Button");
    }

    public void setPaymentMethod(TorvolioPaymentMethod paymentMethod) {
        binding.setPaymentObject(paymentMethod.getPaymentObject());
    }

    public void validateAddress(TorvolioAddress address) {
        addressHelper.fillFrom(address);
    }

    public void setAddress(TorvolioAddress address) {
        binding.setShippingAddress(address);
    }

    public void setBopisChecked(boolean isChecked) {
        binding.setBopisChecked(isChecked);
    }

    /**
     * An HttpException that ApiErrorMapper turns into a dialog type opens verification; a null
     * mapping, or any other throwable, shows the generic message with an action.
     */
    public void onError(Throwable throwable) {
        if (throwable instanceof HttpException) {
            DialogType dialogType = ApiErrorMapper.fromHttpException(
                (HttpException) throwable, errorConverter
            );

            if (dialogType != null) {
                showVerificationDialog(dialogType);
            } else {
                error.showErrorWithAction(error, getErrorMessage(throwable), this);
            }
        } else {
            error.showErrorWithAction(error, getErrorMessage(throwable), this);
        }
    }

    /**
     * The same flag goes both to the binding and, through setBopisEnabled, to the repository's
     * setCardTokenized.
     */
    public void setBillingEnabled(boolean enable) {
        binding.setBillingEnabled(enable);
        viewModel.setBopisEnabled(enable);
    }

    private void proceed() {

        if (validate()) {

            // Example: box ticked with a valid cart payment means nothing is saved and the screen
            // closes; unticked means the form is sent with isVerified false, and the screen closes
            // when loadingState posts.
            if (binding.sameAsShippingCheckBox.isChecked()) {
                // Billing is the same as shipping, nothing to save.
                finishWithResult();
            } else {
                // Otherwise save the billing address from the form.
                viewModel.submitAddress(addressHelper.buildShippingRequest(), false);
            }

        }
    }

    /**
     * Checks that the screen has a billing address and a payment method,
     * showing an error when the payment method is missing.
     */
    private boolean validate() {
        // A zero order total passes validation at once, with no address or payment check and no
        // error shown.
        if (viewModel.canProceed()){
            return true;
        }

        // A ticked box counts as an address without checking the form; because || short-circuits,
        // addressHelper.validate runs only when the box is unticked.
        boolean hasBillingAddress =
            binding.sameAsShippingCheckBox.isChecked() ||
            addressHelper.validate();

        // Example: box unticked, form invalid, one cart payment method; hasPaymentMethod is true
        // so no error is shown, but validate still returns false.
        boolean hasPaymentMethod =
            viewModel.hasBillingAddress() ||
            viewModel.hasPaymentMethod();

        if (!hasPaymentMethod) {
            MessageViewModel.showErrorSilently(error, getString(R.string.paymentMethodRequired));
        }

        return hasBillingAddress && hasPaymentMethod;
    }

    private void showVerificationDialog(DialogType dialogType) {
        // Nothing to verify without an address value in the form.
        if (addressHelper.address1.text.get() == null ||
            addressHelper.address1.text.get().isEmpty()
        ) return;

        // The dialog receives the first address line, and it is made non-cancelable so the user
        // has to choose one of its buttons.
        ExperianDialogFragment dialog = ExperianDialogFragment.newInstance(
            dialogType,
            addressHelper.address1.text.get()
        );

        dialog.setCancelable(false);

        dialog.setListener(new DialogListener() {
            @Override
            public void onPrimaryClick(DialogType dialogType) {
                dialog.dismiss();
                // Resubmits the same form with isVerified true; the dismiss button does nothing
                // more, so the form stays open for edits.
                viewModel.submitAddress(addressHelper.buildShippingRequest(), true);
            }

            @Override
            public void onDismissClick(DialogType dialogType) {}
        });

        dialog.show(
            getSupportFragmentManager(),
            ExperianDialogFragment.class.getCanonicalName()
        );
    }
}
