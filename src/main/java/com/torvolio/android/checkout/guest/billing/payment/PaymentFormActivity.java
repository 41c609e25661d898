/*
 * Shows the guest credit card form, validates it and hands the card to PaymentViewModel. onCreate
 * binds navigation, message and field-validation models, makes card number, expiry and CVV
 * required, and observes the view model's save, loading, error, service-error and encryption-error
 * streams. An apply tap runs validateForm; when every check passes, it builds a CardInfo with a
 * masked number and submits the raw number and CVV separately. A save event ends the screen with
 * RESULT_OK. The injected fields must be set by setupDependencies before onCreate reads them.
 */
package com.torvolio.android.checkout.guest.billing.payment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProviders;

import com.braintreepayments.cardform.utils.CardType;
import com.braintreepayments.cardform.view.CardForm;
import com.torvolio.android.analytics.AnalyticsEventsKt;
import com.torvolio.android.analytics.ContentsquareTracker;
import com.torvolio.android.analytics.SdkInitializer;
import com.torvolio.android.api.entities.TorvolioCardType;
import com.torvolio.android.api.entities.requests.Card;
import com.torvolio.android.api.entities.requests.CardInfo;
import com.torvolio.android.api.utils.PaymentUtils;
import com.torvolio.android.base.BaseActivity;
import com.torvolio.android.base.error.EncryptionException;
import com.torvolio.android.base.navigation.ShopNavigator;
import com.torvolio.android.base.utils.HtmlLinkUtils;
import com.torvolio.android.checkout.R;
import com.torvolio.android.checkout.binding.PaymentScreenModel;
import com.torvolio.android.checkout.component.CheckoutFlow;
import com.torvolio.android.checkout.component.MapViewModelFactory;
import com.torvolio.android.checkout.guest.billing.payment.di.PaymentFormModule;
import com.torvolio.android.core.StringUtils;
import com.torvolio.android.databinding.model.FieldValidationViewModel;
import com.torvolio.android.databinding.model.MessageViewModel;
import com.torvolio.android.databinding.model.NavigationViewModel;

public class PaymentFormActivity extends BaseActivity<PaymentScreenModel> implements HtmlLinkUtils.LinkActionListener {

    /**
     * Bound by the generated subclass's onViewChanged, not by injection.
     */
    CardForm cardForm;

    /**
     * This field and the four package-private fields below it are assigned by
     * PaymentFormActivityInjector during dependency setup.
     */
    NavigationViewModel paymentBinding;
    MessageViewModel errorHandler;
    FieldValidationViewModel formState;

    MapViewModelFactory viewModelFactory;

    ShopNavigator tracker;

    private PaymentViewModel viewModel;

    private void onApplyClicked(View view) {
        submitPayment();
    }

    /**
     * Attached as the secondary click only when the save-card box was checked during onCreate.
     */
    private void onPaymentSubmitted(View view) {
        cardForm.setup(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The screen name goes to both analytics trackers on every onCreate, so a recreated
        // activity reports it again.
        SdkInitializer.trackScreen("Guest_Credit_Card_Form");
        ContentsquareTracker.sendScreenView("Guest_Credit_Card_Form");

        // viewModelFactory must already be injected at this point, since the provider uses it to
        // create PaymentViewModel.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(PaymentViewModel.class);

        paymentBinding.builder()
            .title(getString(R.string.guest_payment_title))
            .withClickListener(view -> onBackClicked(view))
            .apply();

        // All three fields are marked required before setup, so the form checks number, expiry and
        // CVV.
        cardForm.cardRequired(true).expirationRequired(true).cvvRequired(true).setup(this);
        cardForm.setOnCardTypeChangedListener(cardType -> onCardTypeChanged(cardType));

        binding.setNavigation(paymentBinding);
        binding.setMessage(errorHandler);
        binding.setFieldValidation(formState);
        binding.setOnApplyClick(view -> onApplyClicked(view));

        // The box is checked once, during creation; ticking it later does not attach the secondary
        // click.
        if(cardForm.isSaveCardCheckBoxChecked()) {
            binding.setOnSecondaryClick(view -> onPaymentSubmitted(view));
        }

        // onPaymentSaved ignores the value, so any emission, whether true, false or null, finishes
        // the screen with RESULT_OK.
        viewModel.getSaveSuccess().observe(this, value -> onPaymentSaved(value));
        viewModel.getLoading().observe(this, this::setLoadingState);
        viewModel.getErrors().observe(this, this::onError);
        // This is the repository's service-error stream. Only a true value closes the screen, and
        // no result is set.
        viewModel.getCardValidation().observe(this, value -> onFinishRequested(value));
        viewModel.getNavigationEvents().observe(this, message -> onMessage(message));

        // Passing this as the listener sends link taps in the disclaimer to performAction.
        HtmlLinkUtils.setHtmlWithLinks(this, this.binding.disclaimer.text, getString(R.string.checkout_disclaimer));
    }

    private void onBackClicked(View view) {
        onBackPressed();
    }

    private void onCardTypeChanged(CardType cardType) {
        // EMPTY and UNKNOWN mean the number is not yet recognisable. The unsupported error is
        // shown only for a recognised brand that has no TorvolioCardType mapping.
        if(cardType != CardType.EMPTY && cardType != CardType.UNKNOWN) {
            if(PaymentUtils.toTorvolioCardType(cardType) == TorvolioCardType.UNKNOWN) {
                cardForm.setCardNumberError(getString(R.string.error_card_type_not_supported));
            }
        }
    }

    private void onPaymentSaved(Boolean value) {
        finishWithSuccess();
    }

    private void onFinishRequested(Boolean finish) {
        // The null check comes first, because unboxing a null Boolean would throw.
        if(finish != null && finish) {
            this.finish();
        }
    }

    private void onMessage(EncryptionException message) {
        // Null events are ignored; otherwise the error is shown with its localized text.
        if(message != null){
            errorHandler.showMessage(errorHandler, message.toLocalizedMessage(this), this);
        }
    }

    public void finishWithSuccess() {
        setResult(RESULT_OK);
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_guest_payment_form;
    }

    /**
     * The cast requires the Application to implement CheckoutFlow. The subcomponent built with a
     * PaymentFormModule then fills the injected fields.
     */
    @Override
    protected void setupDependencies() {
        ((CheckoutFlow)getApplication())
            .checkoutComponent()
            .plus(new PaymentFormModule(this))
            .inject(this);
    }

    /**
     * The caller's onActivityResult sees 3005, but only when context is an Activity; see
     * Builder.startForResult.
     */
    public static void start(Context context) {
        GuestPaymentFormActivity_.builder(context).startForResult(3005);
    }

    public void setLoadingState(boolean currentState) {
        binding.setLoading(currentState);
    }

    public void onError(Throwable error) {
        errorHandler.showMessage(errorHandler, getErrorMessage(error), this);
    }

    @Override
    public void performAction(String action, String actionName) {
        // Link actions from the disclaimer are delegated to the navigator, bound to this activity.
        tracker.withContext(this).performAction(action, actionName);
    }

    private void submitPayment() {

        // The submission runs only when validation passes, while the analytics event below fires
        // on every apply tap.
        if ( validateForm() ) {

            cardForm.closeSoftKeyboard();

            //NOTE: Card form has already been validated so safe to cast from text to numbers.
            CardInfo cardInfo = new CardInfo(
                Card.CREDIT_CARD,
                formState.text.get(),
                TorvolioCardType.from(CardType.forCardNumber(cardForm.getCardNumber())),
                Integer.valueOf(cardForm.getExpirationMonth()),
                Integer.valueOf(cardForm.getExpirationYear()),
                PaymentUtils.maskCardNumber(cardForm.getCardNumber()),
                null
            );

            // The raw number and CVV go to the view model separately; CardInfo carries only the
            // masked number, the validated field's text, the brand and the expiry.
            viewModel.submitCard(cardForm.getCardNumber(), cardForm.getCvv(), cardInfo);
        }

        AnalyticsEventsKt.trackCheckoutName("Checkout_Tap Apply a Credit Card");
    }

    /**
     * Runs every check before combining them, so the required-field error, the card form's own
     * errors and the unsupported-brand error can all appear at once.
     */
    private boolean validateForm() {
        //clear previous errors
        formState.clearError();
        // Marks the card form's invalid fields; the outcome is read later through isValid().
        cardForm.validate();

        formState.validate(StringUtils::isNotEmpty, getString(R.string.error_field_required));
        // Example: a number that CardForm recognises but PaymentUtils maps to UNKNOWN gives false
        // here and shows the unsupported-card error, even when the form itself is valid.
        boolean cardTypeIsValid = PaymentUtils.toTorvolioCardType(CardType.forCardNumber(cardForm.getCardNumber())) != TorvolioCardType.UNKNOWN;

        if(!cardTypeIsValid) {
            cardForm.setCardNumberError(getString(R.string.error_card_type_not_supported));
        }

        // The && chain short-circuits, so cardForm.isValid() is not called when the field already has an
        // error.
        return !formState.hasError.get()
                && cardForm.isValid()
                && cardTypeIsValid;
    }

}
