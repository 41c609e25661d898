/*
 * Runs the billing step of checkout: it lists saved payment methods and billing addresses, lets
 * the user pick, add or edit them, and submits the chosen card or finishes the step. The
 * requestCode field picks one of three paths. With 9008, navigation goes through the host's
 * BillingCallbacks and analytics are logged as one_tap. With 2002, choices are written to the
 * CheckoutState in paymentStore and the cart LiveData is not observed. With any other value,
 * address and card screens are started as activities and choices update the cart through
 * CheckoutViewModel. initViews must inject the fields before onViewCreated wires the binding and
 * observers; after that, results arrive through LiveData, adapter click callbacks and
 * onActivityResult.
 */
package com.torvolio.android.checkout.user.billing;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.PopupMenu;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.appbar.AppBarLayout;
import com.torvolio.android.analytics.Analytics;
import com.torvolio.android.analytics.AnalyticsEvents;
import com.torvolio.android.analytics.AnalyticsEventsKt;
import com.torvolio.android.analytics.ContentsquareTracker;
import com.torvolio.android.analytics.SdkInitializer;
import com.torvolio.android.api.entities.cart.TorvolioCart;
import com.torvolio.android.api.entities.commerce.TorvolioPaymentMethod;
import com.torvolio.android.api.entities.exceptions.ApiError;
import com.torvolio.android.api.entities.requests.PaymentRequest;
import com.torvolio.android.api.entities.user.TorvolioAddress;
import com.torvolio.android.api.utils.PaymentUtils;
import com.torvolio.android.base.BindingFragment;
import com.torvolio.android.base.repository.CheckoutState;
import com.torvolio.android.base.utils.DialogUtils;
import com.torvolio.android.base.utils.PopupMenuFactory;
import com.torvolio.android.base.utils.decoration.DividerDecoration;
import com.torvolio.android.checkout.R;
import com.torvolio.android.checkout.binding.PaymentMethodsBinding;
import com.torvolio.android.checkout.component.CheckoutFlow;
import com.torvolio.android.checkout.component.MapViewModelFactory;
import com.torvolio.android.checkout.payment.CheckoutViewModel;
import com.torvolio.android.checkout.user.address.CheckoutAddressActivity;
import com.torvolio.android.checkout.user.billing.dagger.providers.CheckoutProviders;
import com.torvolio.android.checkout.user.billing.payment.BaseCheckoutPaymentActivity;
import com.torvolio.android.databinding.model.MessageViewModel;
import com.torvolio.android.databinding.model.NavigationViewModel;
import com.torvolio.android.databinding.model.RecyclerViewModel;
import com.torvolio.android.experian.dialog.DialogListener;
import com.torvolio.android.experian.dialog.DialogType;
import com.torvolio.android.experian.dialog.ExperianDialogFragment;
import com.torvolio.android.experian.errors.ApiErrorMapper;
import com.torvolio.android.pcf.core.environment.ObservableSchedulers;
import com.prolificinteractive.user.addressform.list.AddressClickListener;
import com.prolificinteractive.user.addressform.list.SelectableAddressAdapter;
import com.prolificinteractive.user.payment.encryption.CardEncryption;
import com.prolificinteractive.user.paymentmethods.PaymentMethodClickListener;
import com.prolificinteractive.user.paymentmethods.PaymentMethodListAdapter;

import java.util.List;

import javax.inject.Provider;

import okhttp3.ResponseBody;

import retrofit2.HttpException;

public class BillingFragment extends BindingFragment<PaymentMethodsBinding>
        implements AddressClickListener, PaymentMethodClickListener
{
    /**
     * Mode selector read from the fragment arguments; 9008 and 2002 are compared throughout and
     * any other value takes the default path. onActivityResult has a parameter of the same name,
     * so there the field is reached through this.
     */
    int requestCode;

    /**
     * Becomes the binding's buttonEnabled flag; binding.isButtonEnabled() later picks the KLARNA
     * analytics label and decides whether the tokenized flag is reset.
     */
    boolean klarnaAvailable;
    /**
     * When non-null, shown once as an error at the end of onViewCreated.
     */
    String errorMessage;

    NavigationViewModel contentBinding;
    MessageViewModel messageView;

    RecyclerViewModel klarnaSection;
    RecyclerViewModel cardSection;

    /**
     * Passed to ApiErrorMapper so an HTTP error body can be turned into a DialogType.
     */
    retrofit2.Converter<ResponseBody, ApiError> errorConverter;
    MapViewModelFactory viewModelFactory;

    /**
     * Adapter of payment methods, shown in klarnaSection; isValidForReview checks the method
     * selected in it.
     */
    PaymentMethodListAdapter klarnaStore;
    /**
     * Address adapter, shown in cardSection; its selected address is required before a card can be
     * added or the order submitted.
     */
    SelectableAddressAdapter addressSelector;

    Provider<LinearLayoutManager> layoutManagerProvider;
    /**
     * Gives a fresh DividerDecoration for each list.
     */
    Provider<DividerDecoration> adapterProvider;

    /**
     * Shared checkout state; observed only outside the 2002 mode, but its cart value is still read
     * for analytics in every mode.
     */
    CheckoutViewModel cartManager;
    /**
     * Holds the chosen billing address and payment method in the 2002 mode, in place of the cart.
     */
    CheckoutState paymentStore;

    /**
     * Set through setCallbacks and called only in the 9008 mode, so the host must set it before
     * the user acts in that mode.
     */
    private BillingCallbacks callbacks;

    private BillingViewModel viewModel;
    /**
     * Replaced each time a card without a token is tapped.
     */
    private PaymentDialog cvnDialog;
    /**
     * Built on first use and reused; both dialogs are dismissed in onDestroy.
     */
    private Dialog expiredCardDialog;

    /**
     * Set by onPaymentMethodSaved and cleared only once submitPendingPayment actually submits.
     */
    private boolean cvnPending = false;

    /**
     * The builder packs the three values into the arguments Bundle and returns a
     * BillingFragmentWithArgs, which reads them back into the fields in onCreate.
     */
    public static BillingFragment newInstance(int requestCode, boolean klarnaAvailable, String errorMessage)
    {
        new BillingFragmentWithArgs();
        return BillingFragmentWithArgs.builder()
                .setRequestCode(requestCode)
                .setKlarnaPaymentAvailable(klarnaAvailable)
                .setErrorMessage(errorMessage)
                .build();
    }

    @Override protected int getLayoutId()
    {
        return R.layout.fragment_billing;
    }

    /**
     * Fills the injected fields from the application's CheckoutFlow component, so the application
     * class must implement CheckoutFlow or the cast throws. The subclass calls this from onCreate,
     * before onViewCreated reads any of these fields.
     */
    @Override protected void initViews()
    {
        CheckoutFlow flow = (CheckoutFlow)getActivity().getApplication();
        flow.checkoutComponent()
                .providers(new CheckoutProviders(null, this))
                .inject(this);
    }

    @Override public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        SdkInitializer.trackScreen("Checkout_Payment_Method");
        ContentsquareTracker.sendScreenView("Checkout_Payment_Method");
        logScreenView();

        // Scoped to this fragment and built with the injected factory.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(BillingViewModel.class);

        contentBinding.builder()
                .withTitle(requestCode != 9008
                        ? getString(R.string.paymentMethodsTitle)
                        : getString(R.string.oneTapPaymentMethodsTitle))
                .withClickListener(backView -> goBack())
                .build();

        // Each list gets its own layout manager and decoration from the providers, since a
        // RecyclerView LayoutManager can be attached to only one RecyclerView.
        klarnaSection.createBuilder(klarnaStore, layoutManagerProvider.get())
                .withItemDecoration(adapterProvider.get())
                .build();

        cardSection.createBuilder(addressSelector, layoutManagerProvider.get())
                .withItemDecoration(adapterProvider.get())
                .build();

        adjustLayoutForOneTap();

        // Each binding click slot runs the handler named in its lambda, whatever the slot's name
        // says; for example, onPaymentClick opens the add-address flow and onAddClick reviews the
        // order.
        binding.setPaymentViewModel(contentBinding);
        binding.setAddressViewModel(messageView);
        binding.setItemsModel(klarnaSection);
        binding.setSelectedItemsModel(cardSection);
        // The error area is shown only in the 9008 mode.
        binding.setShowError(requestCode == 9008);
        binding.setOnPaymentClick(addAddressView -> onAddAddressClicked(addAddressView));
        binding.setOnRemoveClick(addPaymentView -> onAddPaymentClicked(addPaymentView));
        binding.setOnAddClick(reviewView -> onReviewOrderClicked(reviewView));
        binding.setButtonEnabled(klarnaAvailable);
        binding.setOnSelectClick(klarnaView -> onPayWithKlarnaClicked(klarnaView));

        // In the 2002 mode the cart is not watched and the selected-method section is shown at
        // once.
        if (requestCode != 2002)
        {
            // Observers use the view lifecycle, so they are dropped with the view and added again
            // when it is recreated, without duplicates.
            cartManager.getErrors().observe(getViewLifecycleOwner(), this::onError);
            cartManager.getLoading().observe(getViewLifecycleOwner(), value -> onKlarnaStateChanged(value));
            cartManager.getServiceError().observe(getViewLifecycleOwner(), value -> onFinishRequested(value));
            cartManager.getCart().observe(getViewLifecycleOwner(), cart -> onCartChanged(cart));
        }
        else
        {
            binding.setShowSelected(true);
        }

        // Either LiveData changing recomputes visibility from both values; the emitted value
        // itself is not used.
        viewModel.getKlarnaEnabled().observe(getViewLifecycleOwner(), this::updateKlarnaVisibility);
        viewModel.getKlarnaAllowed().observe(getViewLifecycleOwner(), this::updateKlarnaVisibility);
        viewModel.getErrors().observe(getViewLifecycleOwner(), this::onError);
        viewModel.getPaymentMethods().observe(getViewLifecycleOwner(), this::onPaymentMethodsLoaded);
        viewModel.getAddresses().observe(getViewLifecycleOwner(), this::onAddressesLoaded);

        viewModel.getPaymentCleared().observe(getViewLifecycleOwner(), value -> onPaymentCleared(value));

        if (errorMessage != null)
        {
            // Wrapping the argument text in a plain Throwable sends it down the non-HTTP branch of
            // onError, straight to showError.
            onError(new Throwable(errorMessage));
        }
    }

    /**
     * Back leaves the whole flow through the callbacks in the 9008 mode and otherwise behaves like
     * the system back button.
     */
    private void goBack()
    {
        if (requestCode == 9008)
        {
            callbacks.finishFlow();
        }
        else
        {
            getActivity().onBackPressed();
        }
    }

    private void onAddAddressClicked(View view)
    {
        if (requestCode == 9008)
        {
            callbacks.addAddress();
            AnalyticsEventsKt.trackCheckoutEvent("Checkout_Tap Add an Address",
                    AnalyticsEvents.tapAttributes("Checkout_Payment_Method"),
                    "Checkout_Payment_Method");
            Analytics.logCheckoutStep("add_new_billing_info", "one_tap", cartManager.getCart().getValue());
        }
        else
        {
            CheckoutAddressActivity.startForBilling(requireContext(), true);
            AnalyticsEventsKt.trackAddAddressTap("Checkout_Payment_Method_Page");
            Analytics.logCheckoutStep("add_new_billing_info", "regular", cartManager.getCart().getValue());
        }
    }

    /**
     * Needs a selected address; without one, only a silent error message appears. Outside 9008 it
     * starts the card screen and passes true as the last argument only in the 2002 mode.
     */
    private void onAddPaymentClicked(View view)
    {
        TorvolioAddress selected = addressSelector.getSelectedAddress();

        if (selected != null)
        {
            if (requestCode == 9008)
            {
                callbacks.addPaymentCard(viewModel.getPaymentMethods().getValue(), selected, false);
                AnalyticsEventsKt.trackCheckoutEventDefault("Checkout_Tap Add a Credit Card", AnalyticsEvents.defaultAttributes());
                Analytics.logCheckoutStep("add_new_payment_card", "one_tap", cartManager.getCart().getValue());
            }
            else
            {
                BaseCheckoutPaymentActivity.start(requireContext(), viewModel.getPaymentMethods().getValue(), selected,
                        requestCode == 2002);
                AnalyticsEventsKt.trackCheckoutName("Checkout_Tap Add a Credit Card");
                Analytics.logCheckoutStep("add_new_payment_card", "regular", cartManager.getCart().getValue());
            }
        }
        else
        {
            MessageViewModel.showErrorSilently(messageView, getString(R.string.addressSelectError));
        }
    }

    /**
     * The 2002 mode checks only the local list selections; other modes check the cart. The
     * analytics label is KLARNA when buttonEnabled is set, otherwise CREDIT_CARD.
     */
    private void onReviewOrderClicked(View view)
    {
        if (requestCode != 2002)
        {
            if (isValidForSubmit())
            {
                completeCheckout();
                AnalyticsEventsKt.trackCheckoutName("Checkout_Review Order Button");
                Analytics.logAddPaymentInfo(cartManager.getCart().getValue(), binding.isButtonEnabled() ? "KLARNA" : "CREDIT_CARD", "regular");
            }
        }
        else
        {
            if (isValidForReview())
            {
                completeCheckout();
                AnalyticsEventsKt.trackCheckoutName("Checkout_Review Order Button");
            }
        }
    }

    /**
     * With nothing selected in the list and no separately shown method, it only shows progress and
     * sets the tokenized flag; otherwise it asks the view model to start the Klarna payment. The
     * analytics event is logged in both cases.
     */
    private void onPayWithKlarnaClicked(View view)
    {
        if (klarnaStore.getSelectedPaymentMethod() == null && binding.getSelectedMethod() == null)
        {
            setLoading();
        }
        else
        {
            viewModel.startKlarnaPayment();
        }

        Analytics.logAwardEvent("pay_with_klarna", cartManager.getCart().getValue());
    }

    /**
     * Drives the same showItems flag as updateKlarnaVisibility, so whichever update arrives last
     * decides what is shown.
     */
    private void onKlarnaStateChanged(Boolean available)
    {
        binding.setShowItems(available);
    }

    private void onFinishRequested(Boolean finish)
    {
        // Guards against a null Boolean before unboxing it.
        if (finish != null && finish)
        {
            if (requestCode == 9008)
            {
                callbacks.finishFlow();
            }
            else
            {
                getActivity().finish();
            }
        }
    }

    /**
     * Mirrors the cart into the lists. The first cart payment method is marked selected in the
     * method list, and it is also shown separately only when it is not among that list's items.
     * For example, if the cart card is missing from the list, selectedMethod is that card; if the
     * card is in the list, selectedMethod is null.
     */
    private void onCartChanged(TorvolioCart cart)
    {
        addressSelector.selectAddress(cart.getBillingAddress());

        if (!cart.getPaymentMethods().isEmpty())
        {
            TorvolioPaymentMethod payment = cart.getPaymentMethods().get(0);

            klarnaStore.setSelectedPaymentMethod(payment);

            TorvolioPaymentMethod paymentMethod = !PaymentUtils.containsPaymentMethod(payment, klarnaStore.getItems()) ?
                    payment : null;
            binding.setSelectedMethod(paymentMethod);
        }
        else
        {
            klarnaStore.setSelectedPaymentMethod(null);

            // With no payment on the cart, progress stays visible while the tokenized flag is set.
            if (cartManager.isCardTokenized())
            {
                setLoading();
            }
        }
    }

    /**
     * The emitted value is not used: progress is always shown, the tokenized flag is set, and any
     * separately shown method is cleared.
     */
    private void onPaymentCleared(Boolean available)
    {
        setLoading();

        if (binding.getSelectedMethod() != null)
        {
            binding.setSelectedMethod(null);
        }
    }

    /**
     * Only RESULT_OK is handled. 3001 completes checkout. 3002 reloads addresses and applies a
     * returned address to the cart by id, or to paymentStore in the 2002 mode; it expects a
     * non-null Intent. 3005 reloads payment methods and, when buttonEnabled is set, clears the
     * tokenized flag and hides progress.
     */
    @Override public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        if (resultCode == Activity.RESULT_OK)
        {
            if (requestCode == 3001)
            {
                completeCheckout();
            }
            else if (requestCode == 3002)
            {
                viewModel.reloadAddresses();

                if (data.hasExtra("address"))
                {
                    TorvolioAddress address = data.getParcelableExtra("address");

                    if (this.requestCode != 2002)
                    {
                        cartManager.updateBillingById(address.getId());
                    }
                    else
                    {
                        paymentStore.setBillingAddress(address);
                    }
                }
            }
            else if (requestCode == 3005)
            {
                viewModel.reloadPaymentMethods();

                if (binding.isButtonEnabled())
                {
                    cartManager.setCardTokenized(false);
                    binding.setShowProgress(false);
                }
            }
        }
    }

    @Override public void onDestroy()
    {
        // The dialogs are dismissed before the superclass tears the fragment down.
        DialogUtils.dismissAlertDialogs(cvnDialog);
        DialogUtils.dismissDialogs(expiredCardDialog);
        super.onDestroy();
    }

    /**
     * The adapter selection is updated first, so the list reflects the tap immediately. The
     * address then goes to the cart, with the flag set to true in the 9008 mode, or to
     * paymentStore in the 2002 mode.
     */
    @Override public void onItemClick(View view, int position, TorvolioAddress address)
    {
        addressSelector.selectAt(position);

        if (requestCode != 2002)
        {
            if (requestCode == 9008)
            {
                cartManager.updateBillingAddressWithFlag(address, true);
            }
            else
            {
                cartManager.updateBillingAddress(address);
            }
        }
        else
        {
            paymentStore.setBillingAddress(address);
        }
    }

    /**
     * Any pending tokenization is reset first when buttonEnabled is set. An expired card shows the
     * dialog and stops; a null expiry flag counts as not expired. A card with a token is submitted
     * at once, or only recorded in the 2002 mode. A card without a token first asks for its CVN.
     */
    @Override public void onPaymentMethodClick(View view, int position, TorvolioPaymentMethod method)
    {
        if (binding.isButtonEnabled())
        {
            cartManager.setCardTokenized(false);
            binding.setShowProgress(false);
        }

        if (method.getPaymentObject().getCreditCardExpired() != null && method.getPaymentObject().getCreditCardExpired())
        {
            if (expiredCardDialog == null)
            {
                expiredCardDialog = new AlertDialog.Builder(requireContext(), R.style.alertDialogTheme)
                        .setTitle(getString(R.string.expiredCardTitle))
                        .setMessage(getString(R.string.expiredCardMessage))
                        .setPositiveButton(getString(R.string.expiredCardOkButton), null)
                        .create();
            }

            expiredCardDialog.show();
            return;
        }

        if (method.getPaymentObject().getCreditCardToken() != null)
        {
            PaymentRequest request = new PaymentRequest.Builder()
                    .setId(method.getId())
                    .setPayment(method)
                    .setAmount(cartManager.getTotal())
                    .create();

            if (requestCode != 2002)
            {
                cartManager.submitPayment(request);
            }
            else
            {
                klarnaStore.setSelectedPaymentMethod(method);
                paymentStore.setPaymentMethod(method);
            }
        }
        else
        {
            cvnDialog = PaymentDialog.newInstance(method);
            cvnDialog.setCvvListener(cvn -> onCvnEntered(method, cvn));
            cvnDialog.show(getChildFragmentManager(), PaymentDialog.class.getSimpleName());
        }
    }

    /**
     * Encryption runs asynchronously and emits into the relay. ioMainTransformer delivers the
     * result on the main thread, where it is submitted with the card.
     */
    private void onCvnEntered(TorvolioPaymentMethod method, String cvn)
    {
        com.jakewharton.rxrelay2.PublishRelay<String> subject = com.jakewharton.rxrelay2.PublishRelay.create();

        CardEncryption.startEncryption(requireContext(), cvn, subject);

        subject
                .compose(ObservableSchedulers.ioMainTransformer.getTransformer())
                .subscribe(encrypted -> submitPaymentWithCvn(method, encrypted));
    }

    /**
     * Builds the same request as the token path in onPaymentMethodClick, plus the encrypted CVN.
     */
    private void submitPaymentWithCvn(TorvolioPaymentMethod method, String cvn) throws Exception
    {
        PaymentRequest request = new PaymentRequest.Builder()
                .setId(method.getId())
                .setPayment(method)
                .setEncryptedCVNValue(cvn)
                .setAmount(cartManager.getTotal())
                .create();

        if (requestCode != 2002)
        {
            cartManager.submitPayment(request);
        }
        else
        {
            klarnaStore.setSelectedPaymentMethod(method);
            paymentStore.setPaymentMethod(method);
        }
    }

    public void onPaymentMethodsLoaded(List<TorvolioPaymentMethod> payments)
    {
        // The selected method is cleared once every cart payment method is part of the loaded list
        boolean hidden = true;

        // Reads the cart's current value, so a cart must already be loaded when methods arrive.
        for (TorvolioPaymentMethod method : cartManager.getCart().getValue().getPaymentMethods())
        {
            if (!PaymentUtils.containsPaymentMethod(method, payments))
            {
                hidden = false;
            }
        }

        if (hidden)
        {
            binding.setSelectedMethod(null);
        }

        // Items are replaced after the check above, because the check compares against the newly
        // loaded list.
        klarnaStore.setItems(payments);

        // In the 2002 mode, the stored method is set again and selected in the replaced list, so a
        // choice made earlier survives a reload.
        if (requestCode == 2002 && paymentStore.getPaymentMethod().getValue() != null)
        {
            paymentStore.setPaymentMethod(paymentStore.getPaymentMethod().getValue());
            klarnaStore.setSelectedPaymentMethod(paymentStore.getPaymentMethod().getValue());
        }
    }

    public void onAddressesLoaded(List<TorvolioAddress> addresses)
    {
        // Passes false as the second argument only in the 9008 mode.
        addressSelector.setAddressesAndPrimary(addresses, requestCode != 9008);

        // In the 2002 mode, the stored billing address is set again and reselected after the list
        // is replaced.
        if (requestCode == 2002 && paymentStore.getBillingAddress().getValue() != null)
        {
            paymentStore.setBillingAddress(paymentStore.getBillingAddress().getValue());
            addressSelector.selectAddress(paymentStore.getBillingAddress().getValue());
        }
    }

    /**
     * The argument is ignored; items show when either Klarna LiveData currently holds true.
     */
    public void updateKlarnaVisibility(boolean available)
    {
        binding.setShowItems(viewModel.getKlarnaEnabled().getValue() || viewModel.getKlarnaAllowed().getValue());
    }

    /**
     * An HTTP error that ApiErrorMapper maps to a DialogType opens the address verification
     * dialog; every other error, including an unmapped HTTP one, becomes a message.
     */
    public void onError(Throwable throwable)
    {
        if (throwable instanceof HttpException)
        {
            HttpException httpException = (HttpException) throwable;
            DialogType dialogType = ApiErrorMapper.fromHttpException(httpException, errorConverter);

            if (dialogType != null)
            {
                showAddressVerification(dialogType);
            }
            else
            {
                showError(throwable);
            }
        }
        else
        {
            showError(throwable);
        }
    }

    /**
     * The 9008 mode shows a plain error; other modes attach an action tied to the host activity.
     */
    private void showError(Throwable throwable)
    {
        if (requestCode == 9008)
        {
            MessageViewModel.showError(messageView, getErrorMessage(throwable));
        }
        else
        {
            messageView.showErrorWithAction(messageView, getErrorMessage(throwable), getActivity());
        }

    }

    /**
     * Shows progress and marks the card as tokenizing. Only onPaymentMethodClick and result 3005
     * undo this, and only while buttonEnabled is set.
     */
    public void setLoading()
    {
        binding.setShowProgress(true);
        cartManager.setCardTokenized(true);
    }

    /**
     * Long-form actions for an address open in a popup menu anchored on the tapped row.
     */
    @Override public void onItemClick2(View view, int position, TorvolioAddress item)
    {
        PopupMenu menu = PopupMenuFactory.createPopupMenu(view.getContext(), view, R.menu.address_menu);
        menu.setOnMenuItemClickListener(menuItem -> onAddressMenuItemClicked(item, menuItem));
        menu.show();
    }

    /**
     * Returns true only for the edit item, which tells the menu the click was consumed.
     */
    private boolean onAddressMenuItemClicked(TorvolioAddress item, MenuItem menuItem)
    {
        if (menuItem.getItemId() == R.id.editAddressMenuItem)
        {
            if (requestCode == 9008)
            {
                callbacks.editAddress(item);
            }
            else
            {
                CheckoutAddressActivity.startWithAddressForBilling(requireContext(), item, true);
                Analytics.logCheckoutStep("edit_billing_info", "regular", cartManager.getCart().getValue());
            }

            return true;
        }
        else
        {
            return false;
        }
    }

    /**
     * Both checks must pass. The address check needs a billing address on the cart and a selection
     * in the list. The payment check accepts cart payment methods or the tokenized flag. A missing
     * address is reported before a missing payment.
     */
    private boolean isValidForSubmit()
    {
        if (cartManager.isTotalZero()) // A zero total needs no payment
        {
            return true;
        }

        boolean hasAddress = cartManager.hasBillingAddress() && addressSelector.getSelectedAddress() != null;
        boolean hasPayment = cartManager.hasPaymentMethods() || cartManager.isCardTokenized();

        if (hasAddress && hasPayment)
        {
            return true;
        }
        else
        {
            if (!hasAddress)
            {
                MessageViewModel.showErrorSilently(messageView, getString(R.string.addressRequiredError));
            }
            else
            {
                MessageViewModel.showErrorSilently(messageView, getString(R.string.paymentRequiredError));
                // fling(0) stops any fling in progress so the smooth scroll can run;
                // Integer.MAX_VALUE scrolls to the end of the content, where the payment section
                // is.
                binding.scrollView.fling(0);
                binding.scrollView.smoothScrollTo(0, Integer.MAX_VALUE);
            }

            return false;
        }
    }

    /**
     * Uses only the local list selections and has no zero-total shortcut; messages and scrolling
     * match isValidForSubmit.
     */
    private boolean isValidForReview()
    {
        boolean hasAddress = addressSelector.getSelectedAddress() != null;
        boolean hasPayment = klarnaStore.getSelectedPaymentMethod() != null;

        if (hasAddress && hasPayment)
        {
            return true;
        }
        else
        {
            if (!hasAddress)
            {
                MessageViewModel.showErrorSilently(messageView, getString(R.string.addressRequiredError));
            }
            else
            {
                MessageViewModel.showErrorSilently(messageView, getString(R.string.paymentRequiredError));
                binding.scrollView.fling(0);
                binding.scrollView.smoothScrollTo(0, Integer.MAX_VALUE);
            }

            return false;
        }
    }

    /**
     * Does nothing until onViewCreated has created the view model; after that, it reloads both
     * lists.
     */
    public void detachViewModel()
    {
        if (viewModel != null)
        {
            viewModel.reloadAddresses();
            viewModel.reloadPaymentMethods();
        }
    }

    /**
     * Points the cart at the new address with the flag set to true and reloads both lists; it is
     * skipped until injection and view creation have happened.
     */
    public void onNewAddressAdded(TorvolioAddress address)
    {
        if (viewModel != null && cartManager != null)
        {
            cartManager.updateBillingAddressWithFlag(address, true);
            viewModel.reloadAddresses();
            viewModel.reloadPaymentMethods();
        }
    }

    /**
     * Marks a payment as pending, then tries to submit it. submitPendingPayment sends it only in
     * the 9008 mode and only when the card has a token; otherwise cvnPending stays true.
     */
    public void onPaymentMethodSaved(TorvolioPaymentMethod method)
    {
        if (viewModel != null)
        {
            cvnPending = true;
            viewModel.reloadAddresses();
            viewModel.reloadPaymentMethods();
            submitPendingPayment(method);
        }
    }

    private void submitPendingPayment(TorvolioPaymentMethod method)
    {
        if (cvnPending && requestCode == 9008 && method.getPaymentObject().getCreditCardToken() != null)
        {
            PaymentRequest request = new PaymentRequest.Builder()
                    .setId(method.getId())
                    .setPayment(method)
                    .setAmount(cartManager.getTotal())
                    .create();

            cartManager.submitPayment(request);
            cvnPending = false;
        }
    }

    /**
     * Marks the binding's recyclerView as masked for ContentsquareTracker.
     */
    private void logScreenView()
    {
        ContentsquareTracker.maskView(binding.recyclerView);
    }

    /**
     * The 9008 mode ends through the callbacks and logs the save step. Other modes set RESULT_OK
     * on the host activity and finish it.
     */
    private void completeCheckout()
    {
        if (requestCode == 9008)
        {
            callbacks.finishFlow();
            AnalyticsEventsKt.trackCheckoutEvent("Checkout_Save Payment & Billing",
                    AnalyticsEvents.tapAttributes("Checkout_Summary"),
                    "Checkout_Summary");
            Analytics.logCheckoutStep("save_payment_info", "one_tap", cartManager.getCart().getValue());
        }
        else
        {
            getActivity().setResult(Activity.RESULT_OK);
            getActivity().finish();
        }
    }

    /**
     * Shown only when a selected address with a phone number exists; otherwise the mapped error
     * produces no UI. The dialog can't be cancelled, so the user must pick a button. Both buttons
     * open the address editor, and the primary button also dismisses the dialog first.
     */
    private void showAddressVerification(DialogType type)
    {
        if (addressSelector.getSelectedAddress() != null && addressSelector.getSelectedAddress().getPhone() != null)
        {
            ExperianDialogFragment dialog = ExperianDialogFragment
                    .newInstance(type, addressSelector.getSelectedAddress().getPhone());
            dialog.setCancelable(false);

            dialog.setListener(new DialogListener()
            {
                @Override public void onPrimaryClick(DialogType type)
                {
                    dialog.dismiss();
                    openAddressEditor();
                }

                @Override public void onDismissClick(DialogType type)
                {
                    openAddressEditor();
                }
            });

            dialog.show(getChildFragmentManager(), ExperianDialogFragment.class.getCanonicalName());

        }
    }

    /**
     * Only the 9008 mode resizes the toolbar and content container from dimension resources. The
     * casts assume the toolbar sits in an AppBarLayout and the container in a FrameLayout.
     */
    private void adjustLayoutForOneTap()
    {
        if (requestCode == 9008)
        {
            AppBarLayout.LayoutParams layoutParams = (AppBarLayout.LayoutParams)binding.includedButton.toolbar.getLayoutParams();
            layoutParams.height = (int)getResources().getDimension(R.dimen.sectionHeight);
            layoutParams.topMargin = (int)getResources().getDimension(R.dimen.sectionTopMargin);
            binding.includedButton.toolbar.setLayoutParams(layoutParams);

            FrameLayout.LayoutParams contentParams = (FrameLayout.LayoutParams)binding.container.getLayoutParams();
            contentParams.height = (int)getResources().getDimension(R.dimen.contentHeight);
            binding.container.setLayoutParams(contentParams);

            binding.container.requestLayout();
        }
    }

    /**
     * Edits the currently selected address through the callbacks in the 9008 mode, or through the
     * address activity otherwise.
     */
    private void openAddressEditor()
    {
        if (requestCode == 9008)
        {
            callbacks.editAddress(addressSelector.getSelectedAddress());
        }
        else
        {
            CheckoutAddressActivity.startWithAddress(requireContext(), addressSelector.getSelectedAddress());
        }
    }

    /**
     * Implemented by the host; the fragment calls these methods only in the 9008 mode.
     */
    public interface BillingCallbacks
    {
        void addPaymentCard(List<TorvolioPaymentMethod> methods, TorvolioAddress selected, boolean hideSaving);
        void editAddress(TorvolioAddress address);
        void addAddress();
        void finishFlow();
    }

    public void setCallbacks(BillingCallbacks callbacks)
    {
        this.callbacks = callbacks;
    }
}
