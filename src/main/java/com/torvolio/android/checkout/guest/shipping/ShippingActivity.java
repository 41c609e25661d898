/*
 * Collects a guest's e-mail and shipping address, validates them and saves them through
 * ShippingViewModel, then moves on to shipping methods or to address verification. onCreate
 * attaches the state picker, binds the navigation, message, address form and e-mail models, and
 * observes the cart, save, loading, error and service-error streams. After a save, the stored
 * address decides the next step: a valid one opens shipping methods with request 3001, any other
 * opens the verification screen. An HTTP error that maps to a dialog type opens a dialog that
 * cannot be cancelled; for soft types, its primary button resubmits with warnings overridden.
 */
package com.torvolio.android.checkout.guest.shipping;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.lifecycle.ViewModelProviders;

import com.torvolio.android.analytics.AnalyticsEventsKt;
import com.torvolio.android.analytics.ContentsquareTracker;
import com.torvolio.android.analytics.SdkInitializer;
import com.torvolio.android.api.entities.cart.TorvolioCart;
import com.torvolio.android.api.entities.cart.TorvolioShipment;
import com.torvolio.android.api.entities.exceptions.ApiError;
import com.torvolio.android.api.entities.user.TorvolioAddress;
import com.torvolio.android.base.BaseActivity;
import com.torvolio.android.base.navigation.ShopNavigator;
import com.torvolio.android.base.utils.HtmlLinkUtils;
import com.torvolio.android.base.utils.views.selectiondialog.CodeSelectionAdapter;
import com.torvolio.android.base.utils.views.selectiondialog.SelectionDialogEditText;
import com.torvolio.android.checkout.R;
import com.torvolio.android.checkout.addressvalidation.AddressValidationScreen;
import com.torvolio.android.checkout.binding.CheckoutBaseBinding;
import com.torvolio.android.checkout.component.CheckoutFlow;
import com.torvolio.android.checkout.component.MapViewModelFactory;
import com.torvolio.android.checkout.guest.shipping.di.ShippingCallbackHolder;
import com.torvolio.android.checkout.methods.ShippingMethodsActivityBase;
import com.torvolio.android.core.StringUtils;
import com.torvolio.android.databinding.model.FieldValidationViewModel;
import com.torvolio.android.databinding.model.MessageViewModel;
import com.torvolio.android.databinding.model.NavigationViewModel;
import com.torvolio.android.experian.dialog.DialogListener;
import com.torvolio.android.experian.dialog.DialogType;
import com.torvolio.android.experian.dialog.ExperianDialogFragment;
import com.torvolio.android.experian.errors.ApiErrorMapper;
import com.prolificinteractive.user.addressform.BillingAddressForm;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.HttpException;

public class ShippingActivity extends BaseActivity<CheckoutBaseBinding> implements HtmlLinkUtils.LinkActionListener, DialogListener {

    /**
     * Both view fields are bound by GuestShippingActivity_.onViewChanged, not by injection.
     */
    SelectionDialogEditText stateSelector;
    EditText postalCodeField;

    /**
     * This field and the package-private fields down to tracker are assigned by
     * ShippingActivityInjector during dependency setup.
     */
    NavigationViewModel shippingBinding;
    MessageViewModel errorHandler;

    /**
     * Supplies the address checks in validateForm, the request sent on save and the prefill from
     * the cart.
     */
    BillingAddressForm addressManager;
    /**
     * Holds the e-mail field: it is prefilled from the cart, checked in validateForm, sent with
     * the address and shown in e-mail dialogs.
     */
    FieldValidationViewModel formState;

    /**
     * Turns an HTTP error body into an ApiError for ApiErrorMapper in onError.
     */
    Converter<ResponseBody, ApiError> errorConverter;

    MapViewModelFactory viewModelFactory;

    ShopNavigator tracker;
    /**
     * The most recent dialog, kept so onPrimaryClick can dismiss it; it stays null until the first
     * mapped HTTP error.
     */
    private ExperianDialogFragment experianDialog;

    private ShippingViewModel viewModel;

    /**
     * A normal submit keeps the warnings; only the soft dialog's primary button passes true.
     */
    private void onContinueClicked(View view) { submitAddress(false); }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        SdkInitializer.trackScreen("Checkout_Guest_Shipping_Address");
        ContentsquareTracker.sendScreenView("Checkout_Guest_Shipping_Address");

        // Needs stateSelector and postalCodeField to be bound already; if either is null, these
        // calls throw.
        stateSelector.attachDialog(this, CodeSelectionAdapter.create(this));
        postalCodeField.setImeOptions(EditorInfo.IME_ACTION_NEXT);

        viewModel = ViewModelProviders.of(this, viewModelFactory).get(ShippingViewModel.class);

        shippingBinding.builder()
                .title(getString(R.string.guest_shipping_title))
                .withClickListener(this::onBackClicked)
                .apply();

        // setPaymentInfo receives the navigation model, setBillingInfo the message handler and
        // setViewModel the e-mail field.
        binding.setPaymentInfo(shippingBinding);
        binding.setBillingInfo(errorHandler);
        binding.setAddressForm(addressManager);
        binding.setViewModel(formState);
        binding.setClickListener(view -> onContinueClicked(view));

        viewModel.getCart().observe(this, cart -> onCartLoaded(cart));
        // Every save emission goes to onVerifyRequested, which decides from the repository's
        // stored address, not from the Boolean.
        viewModel.getSaveSuccess().observe(this, saved -> onVerifyRequested(saved));
        viewModel.getLoading().observe(this, this::setLoadingState);
        viewModel.getError().observe(this, this::onError);
        // Only a true value closes the screen, and no result is set.
        viewModel.getValidating().observe(this, value -> onFinishRequested(value));

        HtmlLinkUtils.setHtmlWithLinks(this, this.binding.disclaimer.text, getString(R.string.checkout_disclaimer));
    }

    private void onBackClicked(View view) {
        onBackPressed();
    }

    private void onCartLoaded(TorvolioCart cart) {
        // A null cart is ignored, and the e-mail is prefilled only when customer information
        // exists.
        if(cart != null) {

            if(cart.getCustomerInformation() != null) {
                formState.setText(cart.getCustomerInformation().getEmail());
            }

            for (TorvolioShipment shipment : cart.getShipments()) {

                // getSelectedShipmentId must not be null when the cart has shipments, since equals
                // is called on it. If several shipments match, the last one's address is left in
                // the form.
                if(viewModel.getSelectedShipmentId().equals(shipment.getId())) {
                    populateAddress(shipment.getShippingAddress());
                }
            }
        }
    }

    private void onVerifyRequested(Boolean value) {
        // Does nothing while the repository holds no shipping address.
        if(viewModel.getAddress() != null) {

            if (viewModel.isShippingAddressValid()) {
                // Request 3001 is also this screen's own start code. A RESULT_OK from shipping
                // methods is handled in onActivityResult by finishing this screen as well.
                ShippingMethodsActivityBase.start(3001, this);
            } else {
                AddressValidationScreen.start(this, viewModel.getAddress());
                AnalyticsEventsKt.trackCheckoutName("Checkout_Tap Continue to Verify Address");
            }

        }
    }

    private void onFinishRequested(Boolean finish) {
        if (finish != null && finish) {
            this.finish();
        }
    }

    private void submitAddress(boolean overrideWarnings) {
        // Nothing is sent unless validateForm passes; the e-mail text and the address request
        // built from the form travel together.
        if(validateForm()) {
            viewModel.saveAddress(formState.text.get(), addressManager.buildBillingRequest(), overrideWarnings);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_guest_shipping;
    }

    /**
     * The cast requires the Application to implement CheckoutFlow. The subcomponent built with a
     * ShippingCallbackHolder then injects the fields above.
     */
    @Override
    protected void setupDependencies() {

        ((CheckoutFlow) getApplication())
                .checkoutComponent()
                .plus(new ShippingCallbackHolder(this))
                .inject(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any result other than RESULT_OK is ignored for both request codes.
        if(resultCode == RESULT_OK) {
            // Success from shipping methods finishes this screen with RESULT_OK too, which passes
            // the result on to whoever started it with 3001.
            if (requestCode == 3001) {
                finishWithSuccess();

            } else if(requestCode == 3006) {
                // When an address extra is present, it goes to verifyAddress, which reports on the
                // same saveSuccess event, so onVerifyRequested runs again. Without the extra,
                // shipping methods opens unless the edit flag is set.
                if(data != null && data.hasExtra("address")) {
                    TorvolioAddress address = data.getParcelableExtra("address");
                    viewModel.verifyAddress(address);
                } else if(data == null || !data.getBooleanExtra("edit", false)) {
                    //If edit pressed then we simply stay here.
                    ShippingMethodsActivityBase.start(3001, this);
                }
            }
        }

    }

    @Override
    public void performAction(String action, String actionName) {
        tracker.withContext(this).performAction(action, actionName);
    }

    public void populateAddress(TorvolioAddress address) {
        addressManager.fillFrom(address);
    }

    /**
     * Request code 3001 lets the caller match this screen's RESULT_OK.
     */
    public static void start(final Context context) {
        GuestShippingActivity_.builder(context).startForResult(3001);
    }

    public void setLoadingState(boolean currentState) {
        binding.setLoading(currentState);
    }

    public void onError(Throwable error) {

        // Only an HttpException can map to a dialog type, with the mapper reading its body through
        // errorConverter. A null type, or any other error, falls back to the message handler.
        if(error instanceof HttpException) {
            DialogType type = ApiErrorMapper.fromHttpException((HttpException) error, errorConverter);

            if(type != null) {
                showExperianDialog(type);
            } else {
                errorHandler.showMessage(errorHandler, getErrorMessage(error), this);
            }
        } else {
            errorHandler.showMessage(errorHandler, getErrorMessage(error), this);
        }

    }

    private void finishWithSuccess() {
        setResult(RESULT_OK);
        finish();
    }

    private boolean validateForm() {
        //clear previous errors
        formState.clearError();
        formState.validate(StringUtils::isNotEmpty, getString(R.string.error_field_required));

        // The format check runs only when the field is not empty, so an empty field shows just the
        // required error, not both.
        if(!formState.hasError.get()) {
            formState.validate(StringUtils::isValidEmail, getString(R.string.error_invalid_email));
        }

        // addressManager.validate() is evaluated first and always runs, so address errors appear
        // even when the e-mail is wrong.
        return addressManager.validate() && !formState.hasError.get();
    }

    private void showExperianDialog(DialogType dialogType) {
        // The two e-mail types show the e-mail text; every other type shows the postal code.
        String spinnerViewText = dialogType == DialogType.EMAIL_HARD || dialogType == DialogType.EMAIL_SOFT ?
                formState.text.get() : postalCodeField.getText().toString();

        experianDialog = ExperianDialogFragment.newInstance(dialogType, spinnerViewText);
        // Not cancelable, so the back key and taps outside the dialog do not dismiss it.
        experianDialog.setCancelable(false);
        experianDialog.setListener(this);
        experianDialog.show(getSupportFragmentManager(), ExperianDialogFragment.class.getCanonicalName());
    }

    @Override
    public void onPrimaryClick(DialogType dialogType) {

        // Only the three soft types let the user continue, and hard types do nothing here. The
        // address is resubmitted with overrideWarnings true, and validateForm still runs first.
        if(dialogType == DialogType.EMAIL_SOFT || dialogType == DialogType.NUMBER_SOFT || dialogType ==  DialogType.SHIPPING_SOFT) {

            if(experianDialog != null) {
                experianDialog.dismiss();
            }

            submitAddress(true);
        }

    }

    @Override
    public void onDismissClick(DialogType dialogType) {

    }

}
