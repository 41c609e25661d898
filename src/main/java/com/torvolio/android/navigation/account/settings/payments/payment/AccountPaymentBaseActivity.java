/*
 * Lets the user add a card payment method tied to a billing address chosen from a list. onCreate
 * builds the PaymentViewModel, binds the toolbar, address list, card form and message views, and
 * observes LiveData for addresses, loading, errors and payment success. On submit, validateForm
 * checks the card form, name, card type support, duplicates against the passed-in payments and
 * address selection. The raw card number and CVV then go with a CardInfo to tokenizeAndSave. A
 * saved payment finishes the activity with RESULT_OK.
 */
package com.torvolio.android.navigation.account.settings.payments.payment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.PopupMenu;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.braintreepayments.cardform.utils.CardType;
import com.braintreepayments.cardform.view.CardForm;
import com.torvolio.android.analytics.ContentsquareTracker;
import com.torvolio.android.analytics.SdkInitializer;
import com.torvolio.android.api.entities.TorvolioCardType;
import com.torvolio.android.api.entities.commerce.TorvolioPaymentMethod;
import com.torvolio.android.api.entities.requests.Card;
import com.torvolio.android.api.entities.requests.CardInfo;
import com.torvolio.android.api.entities.user.TorvolioAddress;
import com.torvolio.android.api.utils.PaymentUtils;
import com.torvolio.android.base.BaseActivity;
import com.torvolio.android.base.navigation.ShopNavigator;
import com.torvolio.android.base.utils.HtmlLinkUtils;
import com.torvolio.android.base.utils.PopupMenuFactory;
import com.torvolio.android.base.utils.decoration.DividerDecoration;
import com.torvolio.android.core.StringUtils;
import com.torvolio.android.databinding.model.FieldValidationViewModel;
import com.torvolio.android.databinding.model.MessageViewModel;
import com.torvolio.android.databinding.model.NavigationViewModel;
import com.torvolio.android.databinding.model.RecyclerViewModel;
import com.torvolio.android.navigation.R;
import com.torvolio.android.navigation.account.settings.addresses.address.AccountAddressBaseActivity;
import com.torvolio.android.navigation.binding.PaymentFormBinding;
import com.prolificinteractive.user.addressform.list.AddressClickListener;
import com.prolificinteractive.user.addressform.list.SelectableAddressAdapter;

import dagger.android.AndroidInjection;

import java.util.ArrayList;
import java.util.List;

public class AccountPaymentBaseActivity extends BaseActivity<PaymentFormBinding> implements HtmlLinkUtils.LinkActionListener, AddressClickListener {
    /**
     * Set from the layout by the subclass's onViewChanged, not by the injector.
     */
    CardForm cardForm;
    NavigationViewModel pageBinding;
    RecyclerViewModel listBinding;
    MessageViewModel messages;
    FieldValidationViewModel session;
    LinearLayoutManager layoutManager;
    SelectableAddressAdapter addressAdapter;
    DividerDecoration menuProvider;
    ViewModelProvider.Factory viewModelFactory;
    ShopNavigator analytics;
    /**
     * Existing payment methods read from the launch intent; isDuplicatePayment compares each new
     * entry against them.
     */
    ArrayList<TorvolioPaymentMethod> payments;

    /**
     * Obtained in onCreate through viewModelFactory.
     */
    private PaymentViewModel viewModel;

    public static void startForResult(Context context, List<TorvolioPaymentMethod> payments) {
        // Copied into an ArrayList because withPayments takes an ArrayList; a List of two methods
        // becomes a two-element ArrayList in the same order.
        ArrayList<TorvolioPaymentMethod> paymentsArrayList = new ArrayList<>();
        paymentsArrayList.addAll(payments);

        // The caller's onActivityResult receives request code 3005. This activity sets RESULT_OK
        // only after a payment is saved.
        AccountPaymentActivity_
                .builder(context)
                .withPayments(paymentsArrayList)
                .startForResult(3005);
    }
    @Override protected int getLayoutId() { return R.layout.activity_account_payment; }
    @Override protected void setupDependencies() {
        AndroidInjection.inject(this);
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SdkInitializer.trackScreen("Add_Payment");
        ContentsquareTracker.sendScreenView("Add_Payment");
        this.trackPaymentScreen();
        // ViewModelProviders returns the PaymentViewModel already held for this activity, if one
        // survived a configuration change, and otherwise asks viewModelFactory to build one.
        this.viewModel = ViewModelProviders.of(this, viewModelFactory).get(PaymentViewModel.class);

        pageBinding.builder()
                .title(getString(R.string.add_payment_title))
                .onNavigationClick(this::onBackClick)
                .build();

        listBinding.configure(addressAdapter, layoutManager)
                .addItemDecoration(menuProvider)
                .apply();

        // Card number, CVV and expiration are marked required before setup, which decides what
        // cardForm.validate and isValid check later.
        cardForm.cardRequired(true)
                .cvvRequired(true)
                .expirationRequired(true)
                .setup(this);
        // Each card type change is checked at once, so an unsupported brand is flagged while
        // typing as well as on submit.
        cardForm.setOnCardTypeChangedListener(this::validateCardType);

        binding.setCardData(pageBinding);
        binding.setShippingInfo(listBinding);
        binding.setOnPayClick(this::openNewAddress);
        binding.setBillingInfo(messages);
        binding.setCardType(session);
        binding.setOnNextClick(this::onSubmitClicked);

        // The back-click handler is bound only if the save-card checkbox is already checked at
        // this point in onCreate.
        if (cardForm.isSaveCardCheckBoxChecked()) {
            binding.setOnBackClick(this::onScanCardClicked);
        }
        // Pull-to-refresh reloads the address list, not the payments.
        binding.refreshLayout.setOnRefreshListener(this::refreshPayments);

        viewModel.getPaymentSuccess().observe(this, this::onPaymentAdded);
        viewModel.getLoading().observe(this, this::setContentEnabled);
        viewModel.getAddressesLoading().observe(this, this::onRefreshingChanged);
        viewModel.getError().observe(this, this::showError);
        viewModel.getAddresses().observe(this, this::setAddresses);
        // Selections made through onItemClick return here through the view model and are applied
        // to the adapter.
        viewModel.getSelectedAddress().observe(this, this::selectAddress);

        HtmlLinkUtils.setHtmlWithLinks(this, binding.toolbar.text, getString(R.string.payment_info_html));
    }

    private void onBackClick(View view) {
        onBackPressed();
    }

    /**
     * EMPTY and UNKNOWN are skipped, so partial input shows no error. Only a recognised card type
     * with no TorvolioCardType match is flagged.
     */
    private void validateCardType(CardType cardType) {
        if (cardType != CardType.EMPTY &&
                cardType != CardType.UNKNOWN &&
                PaymentUtils.toTorvolioCardType(cardType) == TorvolioCardType.UNKNOWN) {
            cardForm.setCardNumberError(getString(R.string.error_card_type_unsupported));
        }
    }

    /**
     * Starts the address screen with no address, whereas the edit menu item passes the address
     * being edited.
     */
    private void openNewAddress(View view) {
        AccountAddressBaseActivity.start(this, null);
    }
    private void onSubmitClicked(View view) {
        submitPayment();
    }
    private void onScanCardClicked(View view) {
        cardForm.setup(this);
    }
    private void refreshPayments() {
        viewModel.loadAddresses();
    }

    /**
     * The Boolean is not inspected; any emission finishes the activity with RESULT_OK, and
     * PaymentViewModel only ever posts true.
     */
    private void onPaymentAdded(Boolean success) {
        finishWithResult();
    }

    private void onRefreshingChanged(Boolean isLoading) {
        // The same loading value drives both the binding's empty flag and the refresh indicator.
        binding.setEmpty(isLoading);
        binding.refreshLayout.setRefreshing(isLoading);
    }

    private void selectAddress(TorvolioAddress address) {
        addressAdapter.selectAddress(address);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // An OK result for request code 3002 reloads the addresses and shows the address_added
        // message; any other request or result code is ignored here.
        if (requestCode == 3002 &&
                resultCode == Activity.RESULT_OK) {
            this.viewModel.loadAddresses();
            MessageViewModel.showSuccess(messages, getString(R.string.address_added));
        }
    }

    public void finishWithResult() {
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onItemClick(View v, int position, TorvolioAddress item) {
        this.viewModel.selectAddressItem(item);
    }

    @Override
    public void onItemClick2(View anchor, final int i, final TorvolioAddress address) {
        // Primary addresses get their own menu resource, so the options offered differ from those
        // of other addresses.
        int menuResId = address.isPrimary() ? R.menu.menu_address_primary :
                R.menu.menu_address;

        PopupMenu popupMenu = PopupMenuFactory.createPopupMenu(anchor.getContext(), anchor, menuResId);
        // The lambda captures address, so the chosen menu item acts on that row's address.
        popupMenu.setOnMenuItemClickListener(item -> this.onAddressMenuItem(address, item));
        popupMenu.show();
    }

    private boolean onAddressMenuItem(TorvolioAddress address, MenuItem item) {
        // Returns true only for edit and delete, telling PopupMenu the click was handled; any
        // other id returns false.
        if (item.getItemId() == R.id.action_edit) {
            AccountAddressBaseActivity.start(this, address);
            return true;
        } else if (item.getItemId() == R.id.action_delete) {
            viewModel.deleteAddress(address);
            return true;
        }
        return false;
    }

    public void setAddresses(List<TorvolioAddress> addresses) {
        // A null list is still passed to the adapter; the primary scan below is skipped for it.
        this.addressAdapter.setAddresses(addresses);

        if (addresses != null) {
            // The first primary address in list order is selected directly on the adapter, which
            // leaves the view model's selectedAddress unchanged. For example, with A, B (primary)
            // and C (primary), B is selected.
            for (TorvolioAddress address : addresses) {
                if (address.isPrimary()) {
                    this.addressAdapter.selectAddress(address);
                    break;
                }
            }
        }
    }

    public void showError(Throwable error) {
        this.messages.showErrorWithAction(this.messages, this.getErrorMessage(error), this);
    }

    public void setContentEnabled(boolean enabled) {
        binding.setLoading(enabled);
    }

    private void submitPayment() {
        // Nothing is sent unless every check in validateForm passes, which also guarantees the
        // selected address used below is non-null.
        if (validateForm()) {
            cardForm.closeSoftKeyboard();
            String originalCardNumber = cardForm.getCardNumber();

            // CardInfo carries only the masked number, while the full number and CVV go to
            // tokenizeAndSave as separate arguments. Expiration month and year are parsed with
            // Integer.valueOf, so "04" becomes 4.
            CardInfo cardInfo = new CardInfo(
                    Card.CREDIT_CARD,
                    session.text.get(),
                    TorvolioCardType.from(CardType.forCardNumber(cardForm.getCardNumber())),
                    Integer.valueOf(cardForm.getExpirationMonth()),
                    Integer.valueOf(cardForm.getExpirationYear()),
                    PaymentUtils.maskCardNumber(originalCardNumber),
                    this.addressAdapter.getSelectedAddress().getId());

            this.viewModel.tokenizeAndSave(cardForm.getCardNumber(), cardForm.getCvv(), cardInfo);
        }
    }

    private void trackPaymentScreen() {
        ContentsquareTracker.maskView(binding.recyclerView);
    }

    private boolean validateForm() {
        // The previous name error is cleared first, so only this run's failures remain.
        session.clearError();
        cardForm.validate();

        // The cardholder name is checked with StringUtils.isNotEmpty, and its outcome reaches the
        // return through session.hasError.
        session.validate(StringUtils::isNotEmpty, getString(R.string.error_name_required));

        // The duplicate check runs only on a valid card form, because it parses the expiration
        // fields as integers.
        boolean isDuplicatePayment = cardForm.isValid() && isDuplicatePayment();
        boolean isCardTypeValid = PaymentUtils
                .toTorvolioCardType(CardType.forCardNumber(cardForm.getCardNumber())) != TorvolioCardType.UNKNOWN;

        // Only the first failing check in this chain shows a message, in the order card type,
        // duplicate, no addresses, no selection. For example, a supported new card with addresses
        // loaded but none selected shows error_select_address.
        if (!isCardTypeValid) {
            cardForm.setCardNumberError(getString(R.string.error_card_type_unsupported));
        } else if (isDuplicatePayment) {
            MessageViewModel.showErrorSilently(messages, getString(R.string.error_duplicate_payment));
        } else if (this.addressAdapter.getItems().isEmpty()) {
            MessageViewModel.showErrorSilently(messages, getString(R.string.error_no_addresses));
        } else if (this.addressAdapter.getSelectedAddress() == null) {
            MessageViewModel.showErrorSilently(messages, getString(R.string.error_select_address));
        }

        // The result repeats every condition, so the form can fail with no message from the chain
        // above. An invalid card form or an empty name does this; their errors come from
        // cardForm.validate and session.validate instead.
        return !isDuplicatePayment &&
                !session.hasError.get() &&
                cardForm.isValid() &&
                isCardTypeValid &&
                addressAdapter.getSelectedAddress() != null;
    }

    private boolean isDuplicatePayment() {
        // The entered card is reduced to its TorvolioCardType string and its last four digits
        // before comparing.
        String cardType = PaymentUtils.toTorvolioCardType(CardType.forCardNumber(cardForm.getCardNumber()))
                .type;
        String creditCardNumber = PaymentUtils.getLastFourDigits(cardForm.getCardNumber());
        int expirationMonth = Integer.valueOf(cardForm.getExpirationMonth());
        int expirationYear = Integer.valueOf(cardForm.getExpirationYear());

        // A stored method is a duplicate only if all five fields match: name and card type
        // ignoring case, last four digits exactly, and expiration month and year as integers. For
        // example, stored name "Ann Lee" with month "4" matches "ann lee" with month "04".
        for (TorvolioPaymentMethod payment : this.payments) {
            if (StringUtils.equalsIgnoreCase(payment.getPaymentObject().getNameOnCard(), session.text.get()) &&
                    StringUtils.equalsIgnoreCase(payment.getPaymentObject().getCardType(), cardType) &&
                    payment.getPaymentObject().getNumber().equals(creditCardNumber) &&
                    Integer.valueOf(payment.getPaymentObject().getExpirationMonth()) == expirationMonth &&
                    Integer.valueOf(payment.getPaymentObject().getExpirationYear()) == expirationYear) {
                return true;
            }
        }

        return false;
    }

    @Override
    public void performAction(String title, String titleName) {
        // Callback from HtmlLinkUtils.LinkActionListener that forwards title and titleName to the
        // ShopNavigator bound to this activity.
        analytics.withContext(this)
                .updateTitle(title, titleName);
    }
}
