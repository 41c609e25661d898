/*
 * Drives the payment-view checkout screen: it shows the payment widget for a payment object, turns
 * the widget's authorization results into an order submission through KlarnaCheckoutViewModel, and
 * ends with a confirmation screen or an error exit. The subclass supplies the dependencies and
 * paymentObject before onCreate through setupDependencies and the intent extras. onCreate then
 * binds header, footer and click handling, observes the view model's four LiveData streams and
 * initializes the widget. Binding flags carry the flow state: required blocks back navigation
 * while an order is pending, editable decides whether submit resends the stored token or asks the
 * widget to authorize, and message holds that token.
 */
package com.torvolio.android.checkout.klarna;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.torvolio.android.analytics.ContentsquareTracker;
import com.torvolio.android.analytics.SdkInitializer;
import com.torvolio.android.api.entities.cart.TorvolioOrder;
import com.torvolio.android.api.entities.cart.KlarnaOrderRequest;
import com.torvolio.android.api.entities.commerce.KlarnaPaymentObject;
import com.torvolio.android.api.entities.exceptions.ApiError;
import com.torvolio.android.api.entities.exceptions.ApiException;
import com.torvolio.android.base.BaseActivity;
import com.torvolio.android.checkout.R;
import com.torvolio.android.checkout.binding.KlarnaPaymentBinding;
import com.torvolio.android.checkout.component.CheckoutFlow;
import com.torvolio.android.checkout.klarna.session.KlarnaConfig;
import com.torvolio.android.checkout.klarna.session.KlarnaConfigHolder;
import com.torvolio.android.checkout.orderconfirmation.OrderConfirmationBaseActivity;
import com.torvolio.android.checkout.payment.CheckoutViewModel;
import com.torvolio.android.databinding.model.MessageViewModel;
import com.torvolio.android.databinding.model.NavigationViewModel;
import com.selviren.mobile.sdk.api.payments.KlarnaPaymentView;
import com.selviren.mobile.sdk.api.payments.KlarnaPaymentsError;
import com.selviren.mobile.sdk.api.payments.PaymentViewCallback;

public class KlarnaCheckoutBase
        extends BaseActivity<KlarnaPaymentBinding>
        implements KlarnaConfig, PaymentViewCallback {

    KlarnaCheckoutViewModel viewModel;
    KlarnaPaymentObject paymentObject;
    NavigationViewModel headerBinding;
    MessageViewModel footerBinding;
    CheckoutViewModel navigator;
    /**
     * Created lazily by showCancelDialog and reused, and dismissed in onDestroy so its window does
     * not outlive the activity.
     */
    private AlertDialog errorDialog;

    public static void start(Context context, KlarnaPaymentObject paymentObject) {
        // Launches with request code 3001; this screen later reports result 3 after a placed order
        // and 4 when the user backs out.
        KlarnaCheckoutActivity_.builder(context).withPaymentObject(paymentObject).startForResult(3001);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_klarna_checkout;
    }

    /**
     * The cast requires the Application class to implement CheckoutFlow; KlarnaConfigHolder wraps
     * this activity as the KlarnaConfig for the subcomponent, which then fills the injected
     * fields.
     */
    @Override
    protected void setupDependencies() {
        ((CheckoutFlow) getApplication()).checkoutComponent()
                .plus(new KlarnaConfigHolder(this))
                .inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        headerBinding.builder()
                .withTitle(getString(R.string.klarna_checkout_title))
                .setNavigationClickListener(this::onBackClicked)
                .setNavigationIcon(R.drawable.ic_back)
                .apply();
        binding.setPaymentInfo(headerBinding);
        binding.setBillingInfo(footerBinding);
        binding.setClickListener(this::onSubmitClicked);
        // Only the first payment-method category is used; an empty category list or a null
        // paymentObject throws here.
        binding.klarnaView.setCategory(paymentObject.getKlarnaPaymentMethodCategories().get(0));
        // Observers are bound to this activity's lifecycle, so updates arrive only while it is
        // started and stop once it is destroyed.
        viewModel.getOrder().observe(this, this::onOrderPlaced);
        viewModel.getError().observe(this, this::showError);
        viewModel.getSubmitting().observe(this, this::setSubmitEnabled);
        viewModel.getLoading().observe(this, this::setLoadingVisible);
        ContentsquareTracker.sendScreenView("Klarna_Checkout");
        SdkInitializer.trackScreen("Klarna_Checkout");
        initPaymentView();
    }

    private void onBackClicked(View v) {
        onBackPressed();
    }

    /**
     * When editable is false, the widget is asked to authorize and its callback later calls
     * startOrder; once startOrder has marked the token editable, a click resends the token kept in
     * message instead.
     */
    private void onSubmitClicked(View v) {
        binding.setExpanded(true);
        if (!binding.isEditable())
            binding.klarnaView.authorize(false, null);
        else
            viewModel.submitOrder(new KlarnaOrderRequest(binding.getMessage()));
    }

    /**
     * Opens confirmation with the created order, then sets result 3 and closes this screen.
     */
    private void onOrderPlaced(TorvolioOrder order) {
        OrderConfirmationBaseActivity.start(this, order);
        setResult(3);
        finish();
    }

    /**
     * The submitting flag drives expanded and the loading flag drives active, so both drop back
     * when a request ends.
     */
    private void setSubmitEnabled(Boolean isActive) {
        binding.setExpanded(isActive);
    }

    private void setLoadingVisible(Boolean isActive) {
        binding.setActive(isActive);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registered here and removed in onPause, so widget callbacks reach the activity only
        // while it is resumed.
        binding.klarnaView.registerPaymentViewCallback(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        binding.klarnaView.unregisterPaymentViewCallback(this);
    }

    @Override
    protected void onDestroy() {
        if (errorDialog != null) {
            errorDialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Back presses are ignored while required is set (from startOrder until an error or
        // resetPayment clears it); otherwise the shared CheckoutViewModel's card-tokenized flag is
        // cleared and result 4 is set before leaving.
        if (!binding.isRequired()) {
            navigator.setCardTokenized(false);
            setResult(4);
            super.onBackPressed();
        }
    }

    private void initPaymentView() {
        binding.setActive(true);
        binding.setLoading(true);
        binding.klarnaView.initialize(paymentObject.getKlarnaClientToken(), getString(R.string.klarna_return_url_scheme) + "://" + getString(R.string.klarna_return_url_host));
    }

    @Override
    public void onPaymentViewReady(KlarnaPaymentView klarnaPaymentView) {
        klarnaPaymentView.load((String)null);
    }

    @Override
    public void onPaymentViewResult(KlarnaPaymentView klarnaPaymentView, boolean approved, String authorizationToken, Boolean finalizeRequired) {
        // A denial without a token runs onBackPressed here and, when finalizeRequired is false,
        // resetPayment below as well.
        if(!approved && authorizationToken == null) {
            onBackPressed();
        }
        // finalizeRequired wins over a returned token: the widget is finalized and no order starts
        // in this call.
        if (finalizeRequired) {
            binding.klarnaView.finalize((String)null);
        } else if (authorizationToken != null) {
            startOrder(authorizationToken);
        } else if(!approved && authorizationToken == null) {
            resetPayment();
        }
    }

    @Override
    public void onPaymentViewFailure(KlarnaPaymentView klarnaPaymentView, boolean approved, String authorizationToken) {
        // Same branching as onPaymentViewResult without the finalize step; an approved callback
        // with no token changes nothing.
        if(!approved && authorizationToken == null) {
            onBackPressed();
        }
        if (authorizationToken != null) {
            startOrder(authorizationToken);
        } else if(!approved && authorizationToken == null) {
            resetPayment();
        }
    }

    @Override
    public void onPaymentViewClosed(KlarnaPaymentView klarnaPaymentView) {
        // Clears the active and loading flags that initPaymentView set.
        binding.setActive(false);
        binding.setLoading(false);
    }

    @Override
    public void onPaymentViewAction(KlarnaPaymentView klarnaPaymentView, boolean approved, String authorizationToken) {
        if(!approved && authorizationToken == null) {
            onBackPressed();
        }
        if (authorizationToken != null) {
            startOrder(authorizationToken);
        } else if(!approved && authorizationToken == null) {
            resetPayment();
        }
    }

    @Override
    public void onPaymentViewError(KlarnaPaymentView klarnaPaymentView, KlarnaPaymentsError klarnaPaymentsError) {
        // Action and name are compared case-insensitively: ShowFormFalseError on Load falls to the
        // footer message, on Authorize opens the cancel dialog, InvalidClientTokenError goes
        // through showError and its timed exit, and any other error shows the widget's message.
        if(klarnaPaymentsError.getAction().equalsIgnoreCase("Load") && klarnaPaymentsError.getName().equalsIgnoreCase("ShowFormFalseError")) {
            // falls through to the generic error message below
        } else if(klarnaPaymentsError.getAction().equalsIgnoreCase("Authorize") && klarnaPaymentsError.getName().equalsIgnoreCase("ShowFormFalseError")) {
            showCancelDialog();
            return;
        } else if(!klarnaPaymentsError.getName().equalsIgnoreCase("ShowFormFalseError") && klarnaPaymentsError.getName().equalsIgnoreCase("InvalidClientTokenError")) {
            showError(new ApiException(-1, new ApiError(getString(R.string.klarna_invalid_token_message), -1)));
            return;
        }
        footerBinding.showErrorWithAction(footerBinding, klarnaPaymentsError.getMessage(), this);
        binding.setExpanded(false);
    }

    @Override
    public void onPaymentViewVisibilityChanged(KlarnaPaymentView klarnaPaymentView, boolean isVisible) {

    }

    /**
     * Locks back navigation, keeps the token in message and marks it editable, so a later submit
     * click resends this token rather than authorizing again.
     */
    private void startOrder(String authorizationToken) {
        binding.setRequired(true);
        binding.setMessage(authorizationToken);
        binding.setEditable(true);
        viewModel.submitOrder(new KlarnaOrderRequest(authorizationToken));
    }

    /**
     * Unlocks back navigation and drops the stored token; editable keeps its value.
     */
    private void resetPayment() {
        binding.setRequired(false);
        binding.setMessage(null);
        binding.setExpanded(false);
    }

    /**
     * Turns off resubmission and clears required, shows the message, then leaves after 2000 ms.
     */
    public void showError(Throwable error) {
        binding.setEditable(false);
        binding.setRequired(false);
        footerBinding.showErrorWithAction(footerBinding, getErrorMessage(error), this);
        // exitAfterError goes through onBackPressed, which leaves only when required is false, as
        // the line above ensures.
        new Handler().postDelayed(this::exitAfterError, 2000L);
    }

    private void exitAfterError() {
        onBackPressed();
    }

    private void showCancelDialog() {
        // One dialog instance serves repeated authorization errors.
        if (errorDialog== null) {
            errorDialog = createCancelDialog();
        }
        errorDialog.show();
        binding.setExpanded(false);
    }

    private AlertDialog createCancelDialog() {
        // Not cancelable, so the dialog closes only through OK, which also leaves the screen.
        return new AlertDialog.Builder(this, R.style.alert_dialog_theme)
                .setMessage(R.string.klarna_authorize_error_message)
                .setCancelable(false)
                .setPositiveButton(R.string.ok, this::onCancelConfirmed)
                .create();
    }

    /**
     * Clearing editable makes any later submit authorize anew before the back navigation runs.
     */
    private void onCancelConfirmed(DialogInterface d, int i) {
        d.dismiss();
        binding.setEditable(false);
        onBackPressed();
    }

}
