/*
 * Shows the credit card entry form, validates it and hands a card to PaymentViewModel, then reacts
 * to the model's LiveData to finish, show loading, report errors or pass on a selected card. Most
 * branches depend on requestCode. With 9008 the save-card option is hidden, loading is shown,
 * selections and back presses go to the Listener, and the activity stays open. Otherwise a result
 * finishes the host activity with RESULT_OK and back uses normal navigation. initViews injects the
 * fields before onViewCreated uses them.
 */
package com.torvolio.android.checkout.user.billing.payment;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProviders;

import com.braintreepayments.cardform.utils.CardType;
import com.braintreepayments.cardform.view.CardForm;
import com.google.android.material.appbar.AppBarLayout;
import com.torvolio.android.analytics.Analytics;
import com.torvolio.android.analytics.AnalyticsEventsKt;
import com.torvolio.android.analytics.AnalyticsEvents;
import com.torvolio.android.analytics.ContentsquareTracker;
import com.torvolio.android.analytics.SdkInitializer;
import com.torvolio.android.api.entities.TorvolioCardType;
import com.torvolio.android.api.entities.commerce.TorvolioPaymentMethod;
import com.torvolio.android.api.entities.requests.Card;
import com.torvolio.android.api.entities.requests.CardInfo;
import com.torvolio.android.api.entities.user.TorvolioAddress;
import com.torvolio.android.api.utils.PaymentUtils;
import com.torvolio.android.base.BindingFragment;
import com.torvolio.android.base.navigation.ShopNavigator;
import com.torvolio.android.base.utils.HtmlLinkUtils;
import com.torvolio.android.checkout.R;
import com.torvolio.android.checkout.binding.AddressCardFormBinding;
import com.torvolio.android.checkout.component.CheckoutFlow;
import com.torvolio.android.checkout.component.MapViewModelFactory;
import com.torvolio.android.checkout.payment.CheckoutViewModel;
import com.torvolio.android.checkout.user.billing.payment.injection.PaymentListenerPair;
import com.torvolio.android.core.StringUtils;
import com.torvolio.android.databinding.model.FieldValidationViewModel;
import com.torvolio.android.databinding.model.MessageViewModel;
import com.torvolio.android.databinding.model.NavigationViewModel;

import java.util.ArrayList;
import java.util.List;

public class CheckoutPaymentFragment extends BindingFragment<AddressCardFormBinding> implements
        HtmlLinkUtils.LinkActionListener {

    /**
     * Callbacks used only when requestCode is 9008; in that mode the host must call setListener
     * before a card is selected or back is pressed.
     */
    public interface Listener {
        void onPaymentMethodSelected(TorvolioPaymentMethod card);

        void onBack();
    }

    ArrayList<TorvolioPaymentMethod> payments;
    TorvolioAddress address;
    boolean hideSaveCard;
    int requestCode;
    CardForm cardForm;
    NavigationViewModel paymentBinding;
    MessageViewModel alertHelper;
    FieldValidationViewModel userHelper;
    MapViewModelFactory viewModelFactory;
    CheckoutViewModel cartProvider;
    ShopNavigator analyticsTracker;

    /**
     * Obtained in onViewCreated from viewModelFactory, so it is null before the view exists.
     */
    private PaymentViewModel viewModel;
    /**
     * Copied from hideSaveCard. True sends the card through submitPaymentRequest; false sends it
     * through submitPayment along with the save switch state.
     */
    private boolean isNewCard;
    private Listener listener;

    public static CheckoutPaymentFragment newInstance(List<TorvolioPaymentMethod> currentPaymentMethods,
                                                      TorvolioAddress shippingAddress,
                                                      boolean hideSaveCard, int requestCode) {
        // Copied into an ArrayList because the argument bundle stores an ArrayList of parcelables;
        // a null input becomes an empty list.
        ArrayList<TorvolioPaymentMethod> cards = new ArrayList<>();
        cards.addAll(currentPaymentMethods != null ? currentPaymentMethods : new ArrayList<>());
        new GeneratedCheckoutPaymentFragment();
        return GeneratedCheckoutPaymentFragment
                .builder()
                .withAddress(shippingAddress)
                .withHideSaveCard(hideSaveCard)
                .withPayments(cards)
                .withRequestCode(requestCode)
                .build();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_checkout_payment;
    }

    /**
     * Injects this fragment through the checkout payment component, passing it as the fragment
     * half of PaymentListenerPair. This must happen before onViewCreated reads viewModelFactory
     * and the view model fields.
     */
    @Override
    protected void initViews() {
        ((CheckoutFlow) getActivity().getApplication()).checkoutComponent()
                .paymentComponent(new PaymentListenerPair(null, this))
                .inject(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        SdkInitializer.trackScreen("Credit_Card_Form");
        ContentsquareTracker.sendScreenView("Credit_Card_Form");
        trackCardFormView();

        // The factory is injected, so this works only after initViews; scoping the model to this
        // fragment keeps the same instance across configuration changes.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(PaymentViewModel.class);
        viewModel.clearLoading();

        isNewCard = hideSaveCard;

        paymentBinding.builder().title(getString(R.string.paymentFormTitle))
                .navigationClick(this::onCancelClicked)
                .apply();

        adjustToolbarLayout();

        cardForm = binding.cardForm;
        // All three fields are required, so cardForm.isValid() later fails unless the number, CVV
        // and expiry are all filled in.
        cardForm
                .cardRequired(true)
                .cvvRequired(true)
                .expirationRequired(true)
                .setup((AppCompatActivity) getActivity());
        cardForm.setOnCardTypeChangedListener(this::onCardTypeChanged);
        binding.setNavigation(paymentBinding);
        binding.setMessage(alertHelper);
        binding.setNameField(userHelper);
        binding.setAddress(address);
        // request code 9008 is the one-tap checkout flow
        binding.setHideSaveCard(hideSaveCard || requestCode == 9008);
        binding.setClickHandler(this::onApplyClicked);
        binding.setShowLoading(requestCode == 9008);

        // Checked once, at view creation; ticking the box later does not add this handler.
        if (cardForm.isSaveCardCheckBoxChecked()) {
            binding.setSecondClickHandler(this::onValidateCardClicked);
        }

        // The observers are tied to the view lifecycle, so they stop when the view is destroyed
        // and attach afresh when it is recreated.
        viewModel.getLoading().observe(getViewLifecycleOwner(), this::onPaymentReady);
        // Processing and cart loading both drive the same loading flag, so whichever updates last
        // decides what is shown.
        viewModel.getProcessing().observe(getViewLifecycleOwner(), this::setLoading);
        viewModel.getCartLoading().observe(getViewLifecycleOwner(), this::setLoading);
        viewModel.getError().observe(getViewLifecycleOwner(), this::showError);
        viewModel.getPaymentMethod().observe(getViewLifecycleOwner(), this::onPaymentMethodSelected);

        // Renders the link text as HTML; taps on its links come back through performAction.
        HtmlLinkUtils.setHtmlWithLinks(this,
                binding.toolbarBinding.text,
                getString(R.string.cardFormLinkText));
    }

    private void onCancelClicked(View view) {
        navigateBack();
    }

    private void onCardTypeChanged(CardType cardType) {
        // Flags numbers the form recognises but PaymentUtils maps to UNKNOWN. EMPTY and UNKNOWN
        // form types are skipped, so blank or too-short input gets no error.
        if (cardType != CardType.EMPTY
                && cardType != CardType.UNKNOWN
                && PaymentUtils.toTorvolioCardType(cardType) == TorvolioCardType.UNKNOWN) {
            binding.cardForm
                    .setCardNumberError(getString(R.string.unsupportedCardError));
        }
    }

    private void onValidateCardClicked(View v) {
        cardForm.setup((AppCompatActivity) getActivity());
    }

    /**
     * A null or false value is ignored; only true finishes the flow.
     */
    private void onPaymentReady(Boolean transaction) {
        if (transaction != null && transaction) {
            finishWithResult();
        }
    }

    private void onPaymentMethodSelected(TorvolioPaymentMethod card) {
        // Only the 9008 mode forwards selections to the Listener, and a null card is ignored.
        if (requestCode == 9008
                && card != null) {
            listener.onPaymentMethodSelected(card);
        }
    }

    private void trackCardFormView() {
        ContentsquareTracker.maskView(binding.headerBinding.getRoot());
    }

    private void onApplyClicked(View v) {
        saveCard();
    }

    /**
     * In 9008 mode the activity stays open, and the card reaches the Listener through
     * onPaymentMethodSelected instead.
     */
    public void finishWithResult() {
        if (requestCode != 9008) {
            getActivity().setResult(Activity.RESULT_OK);
            getActivity().finish();
        }
    }

    public void setLoading(boolean loading) {
        binding.setLoading(loading);
    }

    public void showError(Throwable throwable) {
        // 9008 mode shows the error through the static MessageViewModel helper; the regular flow
        // uses showErrorWithAction with the activity.
        if (requestCode == 9008) {
            MessageViewModel.showError(alertHelper, getErrorMessage(throwable));
        } else {
            alertHelper.showErrorWithAction(alertHelper, getErrorMessage(throwable), getActivity());
        }
    }

    private void saveCard() {
        // The analytics calls below run on every tap, even when validation fails and nothing is
        // submitted.
        if (validateCardForm()) {
            cardForm.closeSoftKeyboard();
            // Only the masked number goes into CardInfo; the raw number and CVV are passed to the
            // view model separately.
            CardInfo cardInfo = new CardInfo(Card.CREDIT_CARD,
                    userHelper.text.get(),
                    TorvolioCardType.from(CardType.forCardNumber(cardForm.getCardNumber())),
                    Integer.valueOf(cardForm.getExpirationMonth()),
                    Integer.valueOf(cardForm.getExpirationYear()),
                    PaymentUtils.maskCardNumber(cardForm.getCardNumber()),
                    address.getId());
            if (isNewCard) {
                viewModel.submitPaymentRequest(cardForm.getCardNumber(), cardForm.getCvv(), cardInfo);
            } else {
                viewModel.submitPayment(cardForm.getCardNumber(),
                        cardForm.getCvv(),
                        cardInfo,
                        binding.saveSwitch.isChecked());
            }
        }

        if (requestCode == 9008) {
            AnalyticsEventsKt.trackCheckoutEventDefault("Checkout_Save New Credit Card",
                    AnalyticsEvents.defaultAttributes());
        } else {
            AnalyticsEventsKt.trackCheckoutName("Checkout_Tap Apply a Credit Card");
        }

        // Logs the step as one_tap for 9008 and regular otherwise, along with the cart's current
        // value.
        Analytics.logCheckoutStep("save_new_payment_card",
                requestCode == 9008 ? "one_tap" : "regular",
                cartProvider.getCart().getValue());
    }

    /**
     * Both validations run first so every field shows its error. One result is then chosen in
     * priority order: unsupported card type, duplicate of a saved card, name error or invalid
     * form; otherwise true.
     */
    private boolean validateCardForm() {
        boolean result;
        userHelper.clearError();
        cardForm.validate();

        userHelper.validate(StringUtils::isNotEmpty,
                getString(R.string.nameRequiredError));

        // The duplicate check runs only on a valid form, because isDuplicateCard parses the expiry
        // strings with Integer.valueOf, which throws NumberFormatException on empty text.
        boolean duplicatePayment = cardForm.isValid() && isDuplicateCard();
        boolean supportedCard = PaymentUtils.toTorvolioCardType(CardType.forCardNumber(cardForm.getCardNumber()))
                != TorvolioCardType.UNKNOWN;
        if (!supportedCard) {
            cardForm.setCardNumberError(getString(R.string.unsupportedCardError));
            result = false;
        } else if (duplicatePayment) {
            MessageViewModel.showErrorSilently(alertHelper,
                    getString(R.string.duplicateCardError));
            result = false;
        } else if (userHelper.hasError.get() || !cardForm.isValid()) {
            result = false;
        } else  {
            result = true;
        }
        return result;
    }

    /**
     * A saved method matches when the name and card type agree ignoring case, the last four digits
     * are equal, and the expiry month and year are equal as numbers. For example, a saved month
     * "03" and an entered "3" both parse to 3 and count as equal.
     */
    private boolean isDuplicateCard() {
        String type = PaymentUtils.toTorvolioCardType(CardType.forCardNumber(cardForm.getCardNumber())).type;
        String lastFour = PaymentUtils.getLastFourDigits(cardForm.getCardNumber());
        int expMonth = Integer.valueOf(cardForm.getExpirationMonth());
        int expYear = Integer.valueOf(cardForm.getExpirationYear());
        // payments is non-null when newInstance built the fragment, since a null list becomes
        // empty there.
        for (TorvolioPaymentMethod paymentMethod : payments) {
            if (StringUtils.equalsIgnoreCase(paymentMethod.getPaymentObject().getNameOnCard(), userHelper.text.get())
                    && StringUtils.equalsIgnoreCase(paymentMethod.getPaymentObject().getCardType(), type)
                    && paymentMethod.getPaymentObject().getNumber().equals(lastFour)
                    && Integer.valueOf(paymentMethod.getPaymentObject().getExpirationMonth())
                    .intValue() == expMonth
                    && Integer.valueOf(paymentMethod.getPaymentObject().getExpirationYear())
                    .intValue() == expYear) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void performAction(String path, String title) {
        // Link taps from the HTML text are passed to the navigator with the link's path and title.
        analyticsTracker.withContext(requireContext()).updateTitle(path, title);
    }

    private void adjustToolbarLayout() {
        // Only 9008 mode resizes the toolbar and content area, using the toolbarHeight,
        // toolbarTopMargin and contentHeight dimensions; the casts assume AppBarLayout and
        // FrameLayout parents.
        if (requestCode == 9008) {
            AppBarLayout.LayoutParams params =
                    ((AppBarLayout.LayoutParams) binding.progressBinding.toolbar.getLayoutParams());
            params.height = (int) getResources().getDimension(R.dimen.toolbarHeight);
            params.topMargin = (int) getResources().getDimension(R.dimen.toolbarTopMargin);
            binding.progressBinding.toolbar.setLayoutParams(params);

            FrameLayout.LayoutParams contentParam =
                    (FrameLayout.LayoutParams) binding.contentLayout.getLayoutParams();
            contentParam.height =
                    (int) getResources()
                            .getDimension(R.dimen.contentHeight);
            binding.contentLayout.setLayoutParams(contentParam);
            binding.contentLayout.requestLayout();
        }
    }

    private void navigateBack() {
        // Back is ignored while a payment is processing, and a null processing value counts as not
        // processing.
        if (viewModel.getProcessing().getValue() == null || !viewModel.getProcessing().getValue()) {
            if (requestCode == 9008) {
                this.listener.onBack();
            } else {
                getActivity().onBackPressed();
            }
        }
    }

    /**
     * Required in 9008 mode, where selection and back are reported here instead of through the
     * activity.
     */
    public void setListener(Listener listener) {
        this.listener = listener;
    }
}
