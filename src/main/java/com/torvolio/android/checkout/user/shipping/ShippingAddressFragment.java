/*
 * Shows the customer's saved addresses in a selectable list and decides what selecting, saving,
 * adding or editing does, based on requestCode. Mode 2002 only writes the chosen address into the
 * shared CheckoutState and returns. Mode 9008 reports through a ShippingAddressListener. Every
 * other value moves through checkout activities. Dependencies are injected in initViews before
 * onCreate. onViewCreated then builds the view model, configures the toolbar, list and binding,
 * and subscribes to the checkout and view-model LiveData. Child activity results come back through
 * onActivityResult. In mode 9008, setListener must be called before any user action, because the
 * listener is used directly.
 */
package com.torvolio.android.checkout.user.shipping;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;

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
import com.torvolio.android.api.entities.cart.TorvolioShipment;
import com.torvolio.android.api.entities.exceptions.ApiError;
import com.torvolio.android.api.entities.user.TorvolioAddress;
import com.torvolio.android.base.BindingFragment;
import com.torvolio.android.base.navigation.ShopNavigator;
import com.torvolio.android.base.repository.CheckoutState;
import com.torvolio.android.base.utils.PopupMenuFactory;
import com.torvolio.android.base.utils.decoration.DividerDecoration;
import com.torvolio.android.checkout.R;
import com.torvolio.android.checkout.addressvalidation.AddressValidationScreen;
import com.torvolio.android.checkout.binding.FragmentShippingAddressBindingBase;
import com.torvolio.android.checkout.component.CheckoutFlow;
import com.torvolio.android.checkout.component.MapViewModelFactory;
import com.torvolio.android.checkout.methods.ShippingMethodsActivityBase;
import com.torvolio.android.checkout.payment.CheckoutViewModel;
import com.torvolio.android.checkout.user.address.CheckoutAddressActivity;
import com.torvolio.android.checkout.user.shipping.injection.ShippingModule;
import com.torvolio.android.databinding.model.MessageViewModel;
import com.torvolio.android.databinding.model.NavigationViewModel;
import com.torvolio.android.databinding.model.RecyclerViewModel;
import com.torvolio.android.experian.dialog.DialogListener;
import com.torvolio.android.experian.dialog.DialogType;
import com.torvolio.android.experian.dialog.ExperianDialogFragment;
import com.torvolio.android.experian.errors.ApiErrorMapper;
import com.prolificinteractive.user.addressform.list.AddressClickListener;
import com.prolificinteractive.user.addressform.list.SelectableAddressAdapter;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.HttpException;

public class ShippingAddressFragment
        extends BindingFragment<FragmentShippingAddressBindingBase>
        implements AddressClickListener {
    /**
     * This field and the others through selectedAddressStore are package-private so that
     * ShippingAddressFragmentInjector can assign them. They stay null until initViews runs.
     */
    NavigationViewModel footer;
    MessageViewModel messenger;
    retrofit2.Converter<ResponseBody, ApiError> errorConverter10;
    MapViewModelFactory checkoutRepository;
    SelectableAddressAdapter addressStore;
    RecyclerViewModel addressAdapter;
    CheckoutViewModel checkoutManager;
    DividerDecoration resourceManager;
    javax.inject.Provider<LinearLayoutManager> layoutManagerProvider;
    ShopNavigator analytics;
    /**
     * In mode 2002 this shared state holds the picked address and is the only place a selection
     * goes.
     */
    CheckoutState selectedAddressStore;
    // 2002: address picking only, 9008: one-tap bottom sheet, anything else: regular checkout
    int requestCode;
    /**
     * Created in onViewCreated and null before that, which is why hideLoading and
     * saveSelectedAddress check it.
     */
    private ShippingAddressViewModel viewModel;
    private TorvolioAddress selectedAddress;
    /**
     * Updated by list taps, cart updates and the 2002 reselection. The 3006 result uses it as the
     * id of the address to save.
     */
    private String selectedAddressId;
    /**
     * Read only on mode 9008 paths.
     */
    private ShippingAddressListener listener;

    @Override
    public void onItemClick(View view, int position, TorvolioAddress item) {
        selectAddress(view, position, item);
    }

    /**
     * Goes through the builder so the code is stored in the fragment arguments, which the
     * injecting subclass reads back in onCreate.
     */
    public static ShippingAddressFragment newInstance(int requestCode) {
        return InjectingShippingAddressFragment.builder()
                .setRequestCode(requestCode).build();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_shipping_address;
    }

    /**
     * Called from the subclass onCreate before the base onCreate runs. The application object must
     * implement CheckoutFlow, or the cast fails.
     */
    @Override
    protected void initViews() {
        ((CheckoutFlow) getActivity().getApplication()).checkoutComponent()
                .plus(new ShippingModule(null, this))
                .inject(this);
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        SdkInitializer.trackScreen("Add_Shipping_Address");
        ContentsquareTracker.sendScreenView("Add_Shipping_Address");

        trackScreenView();

        // Scoping to this fragment returns the same instance across view recreation. On first
        // creation the view model's constructor starts loading addresses.
        viewModel = ViewModelProviders.of(this, checkoutRepository).get(ShippingAddressViewModel.class);

        // Setup UI
        footer.builder()
                .withTitle(getString(R.string.shipping_address_title))
                .setOnBackClickListener(this::onBackClick)
                .apply();

        addressAdapter.createBuilder(addressStore, layoutManagerProvider.get())
                .withItemDecoration(resourceManager)
                .apply();

        // Changes sizes only in mode 9008.
        adjustLayoutParams();

        binding.setPaymentHandler(footer);
        binding.setProgressHandler(messenger);
        binding.setCartState(addressAdapter);
        // The bottom-sheet flag is true only in mode 9008.
        binding.setIsSelected(requestCode == 9008);
        binding.setSecondaryClickListener(this::onSaveClick);
        binding.setClickListener(this::onAddNewAddressClick);

        // In picking mode, the checkout error, loading, cart and completion streams are not
        // observed, so they cannot navigate or finish the activity.
        if (requestCode != 2002) {
            checkoutManager.getErrors().observe(getViewLifecycleOwner(), this::onError);
            checkoutManager.getLoading().observe(getViewLifecycleOwner(), this::onPaymentMethodRequired);
            checkoutManager.getCart().observe(getViewLifecycleOwner(), this::onCartUpdated);
            checkoutManager.getServiceError().observe(getViewLifecycleOwner(), this::onFlowComplete);
        } else {
            binding.setIsActivated(true);
        }
        // Registered in every mode, but its handler ignores mode 2002.
        checkoutManager.getPromoApplied().observe(getViewLifecycleOwner(), this::onPaymentMethodRequiredIfNeeded);

        //Observe ViewModel
        viewModel.getLoading().observe(getViewLifecycleOwner(), this::setProgressVisible);
        // Errors from the view model and from checkoutManager share onError, so both can open the
        // verification dialog.
        viewModel.getError().observe(getViewLifecycleOwner(), this::onError);
        viewModel.getAddresses().observe(getViewLifecycleOwner(), this::onAddressesLoaded);
        viewModel.getCompleted().observe(getViewLifecycleOwner(), this::onPaymentMethodRequired);
    }

    private void onBackClick(View view) {
        goBack();
    }

    /**
     * Example in regular mode: a valid address starts shipping methods with code 3001, and its OK
     * result later finishes through onActivityResult. In mode 9008 a valid address closes the
     * sheet instead. An address that is not valid goes to verification in both modes.
     */
    private void onSaveClick(View view) {
        if (requestCode == 2002) {
            // Picking mode checks only the shared state, not checkoutManager.
            if (selectedAddressStore.getShippingAddress().getValue() != null) {
                finishWithResult();
            } else {
                MessageViewModel.showErrorSilently(messenger, getString(R.string.shipping_address_required));
            }
        } else {
            // validateCheckout shows the required-address message itself. A null
            // getShippingAddress2 fails quietly.
            if (validateCheckout() && checkoutManager.getShippingAddress2() != null) {
                if (checkoutManager.isShippingAddressValid()) {

                    // One-tap bottom sheet: close the sheet instead of opening shipping methods
                    if (requestCode == 9008) {
                        goBack();
                        AnalyticsEventsKt.trackCheckoutEvent("Checkout_Tap Save Shipping Address Button", AnalyticsEvents.defaultAttributes(), "Add_Shipping_Address");
                        Analytics.logCheckoutStep("save_shipping_info", "one_tap", checkoutManager.getCart().getValue());
                        // This return skips the tap tracking at the end of the method. Every other
                        // path, including failed validation and picking mode, reaches that
                        // tracking.
                        return;
                    } else {
                        ShippingMethodsActivityBase.start(3001, requireContext());
                        Analytics.logCheckoutStep("save_shipping_info", "regular", checkoutManager.getCart().getValue());
                    }
                } else {
                    if (requestCode == 9008) {
                        listener.onVerifyAddress(checkoutManager.getShippingAddress2());
                    } else {
                        AddressValidationScreen.start(requireContext(), checkoutManager.getShippingAddress2());
                    }
                    AnalyticsEventsKt.trackCheckoutName("Checkout_Tap Continue to Verify Address");
                }
            }
        }

        // The mode label is "one_tap" only for 9008. In practice that branch never gets here after
        // a successful save.
        AnalyticsEventsKt.trackShippingMethodTap("Add_Shipping_Address",
                null,
                requestCode == 9008 ? "one_tap" : "regular",
                checkoutManager.getCart().getValue());

    }

    /**
     * In mode 9008 the early return skips trackAddAddressTap. Picking mode takes the regular
     * branch and logs "regular".
     */
    private void onAddNewAddressClick(View view) {
        if (requestCode == 9008) {
            listener.onAddNewAddress();
            AnalyticsEventsKt.trackCheckoutEventDefault("Checkout_Tap Add New Shipping Address Button", AnalyticsEvents.defaultAttributes());
            Analytics.logCheckoutStep("add_new_shipping_info", "one_tap", checkoutManager.getCart().getValue());
            return;
        } else {
            CheckoutAddressActivity.start(requireContext());
            Analytics.logCheckoutStep("add_new_shipping_info", "regular", checkoutManager.getCart().getValue());
        }
        AnalyticsEventsKt.trackAddAddressTap("Add_Shipping_Address");
    }

    /**
     * Each shipment whose id equals the view model's shipment id reselects its address, so with
     * duplicates the last match wins. getShipmentId must be non-null because equals is called on
     * it.
     */
    private void onCartUpdated(TorvolioCart cart) {
        if (cart != null) {
            for (TorvolioShipment shipment : cart.getShipments()) {
                if (viewModel.getShipmentId().equals(shipment.getId())) {
                    addressStore.selectAddress(shipment.getShippingAddress());
                    selectedAddressId = addressStore.getSelectedId();
                }
            }
        }
    }

    /**
     * A null value counts as false. Completion closes the sheet through the listener, or finishes
     * the hosting activity.
     */
    private void onFlowComplete(Boolean complete) {
        if (complete != null && complete) {
            if (requestCode == 9008) {
                listener.onComplete();
            } else {
                getActivity().finish();
            }
        }
    }

    /**
     * Even when promo-applied fires in picking mode, shipping methods are not opened.
     */
    private void onPaymentMethodRequiredIfNeeded(Boolean required) {
        if (required != null && required && requestCode != 2002) {
            ShippingMethodsActivityBase.start(3001, requireContext());
        }
    }

    /**
     * In the checkout modes, reloading the cart leads to onCartUpdated, which reselects the
     * shipment's address in the new list.
     */
    private void onAddressesLoaded(List<TorvolioAddress> addresses) {
        updateAddressList(addresses);
        if (requestCode != 2002) {
            checkoutManager.loadCart();
        } else {
            if (selectedAddressStore.getShippingAddress().getValue() != null) {
                for (TorvolioAddress oldSelectedAddress : addresses) {
                    // Ids are compared case-insensitively. The stored address is replaced with the
                    // copy from the fresh list, so edits made to it show up. If no id matches, the
                    // store keeps its old value.
                    if (selectedAddressStore.getShippingAddress().getValue().getId().equalsIgnoreCase(oldSelectedAddress.getId())) {
                        selectedAddress = oldSelectedAddress;
                        addressStore.selectAddress(oldSelectedAddress);
                        selectedAddressId = addressStore.getSelectedId();
                        selectedAddressStore.setShippingAddress(oldSelectedAddress);
                    }
                }
            }

        }
    }

    /**
     * Shared by checkoutManager's loading stream and the view model's completion event. Either one
     * reporting true opens shipping methods.
     */
    private void onPaymentMethodRequired(Boolean required) {
        if (required != null && required) {
            ShippingMethodsActivityBase.start(3001, requireContext());
        }
    }

    /**
     * The requestCode parameter here is the child activity's code (3001, 3002, 3006), while the
     * mode is this.requestCode. Any result other than RESULT_OK is ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 3001) {
                // Shipping methods returned OK. finishWithResult either closes the sheet or
                // finishes with RESULT_OK.
                finishWithResult();
            } else if (requestCode == 3002) {
                // Reload the address list
                viewModel.loadAddresses();

                // A new address was created. Checkout modes send its id to checkoutManager, while
                // picking mode stores it as the selection.
                if (intent != null && intent.hasExtra("address")) {
                    TorvolioAddress address = intent.getParcelableExtra("address");
                    if (this.requestCode != 2002) {
                        checkoutManager.applyPromoCode(address.getId());
                    } else {
                        selectedAddressStore.setShippingAddress(address);
                    }
                }
            } else if (requestCode == 3006) {
                if (intent != null && intent.hasExtra("address")) {
                    TorvolioAddress selectedAddress = intent.getParcelableExtra("address");
                    // The returned address takes the id of the current selection, so the save
                    // targets that address. If nothing was selected yet, the id passed is null.
                    selectedAddress.setId(selectedAddressId);
                    viewModel.saveAddress(selectedAddressId, selectedAddress);
                } else if (intent != null && intent.getBooleanExtra("edit", false)) {
                    TorvolioAddress editAddress = addressStore.getSelectedAddress();
                    if (editAddress != null) {
                        CheckoutAddressActivity.startWithAddress(requireContext(), editAddress);
                    }
                } else {
                    ShippingMethodsActivityBase.start(3001, requireContext());
                }
            }
        }
    }

    /**
     * Updates the adapter and both local fields before routing by mode. 2002 touches only the
     * shared state, 9008 calls checkoutManager with the flag set to true, and other modes call it
     * without the flag.
     */
    public void selectAddress(View view, int position, TorvolioAddress address) {
        addressStore.selectAt(position);
        selectedAddress = address;
        selectedAddressId = address.getId();

        switch (requestCode) {
            case 2002:
                selectedAddressStore.setShippingAddress(address);
                break;

            case 9008:
                checkoutManager.selectShippingAddressWithFlag(address, true);
                break;

            default:
                checkoutManager.selectShippingAddress(address);
                break;
        }
    }

    public void updateAddressList(List<TorvolioAddress> addresses) {
        // The second argument is false only in mode 9008.
        addressStore.setAddressesAndPrimary(addresses, requestCode != 9008);
    }

    public void setProgressVisible(boolean visible) {
        binding.setIsLoading(visible);
    }

    /**
     * An HTTP error that ApiErrorMapper turns into a DialogType opens the verification dialog.
     * Every other error, including unmapped HTTP errors, shows a message.
     */
    public void onError(Throwable error) {
        if (error instanceof HttpException) {
            HttpException ex = (HttpException) error;
            DialogType type = ApiErrorMapper.fromHttpException(ex, errorConverter10);
            if (type != null) {
                showAddressVerification(type);
            } else {
                showError(error);
            }
        } else {
            showError(error);
        }
    }

    private void showError(Throwable error) {
        // The bottom sheet gets a plain error. The other modes get an error with an action bound
        // to the activity.
        if (requestCode == 9008) {
            MessageViewModel.showError(messenger, getErrorMessage(error));
        } else {
            messenger.showErrorWithAction(messenger, getErrorMessage(error), getActivity());
        }
    }

    @Override
    public void onItemClick2(View view, int position, TorvolioAddress item) {
        int menu = R.menu.address_options;
        PopupMenu popupMenu = PopupMenuFactory.createPopupMenu(view.getContext(), view, menu);
        popupMenu.setOnMenuItemClickListener((MenuItem menuItem) -> onAddressMenuItemClick(item, menuItem));
        popupMenu.show();
    }

    /**
     * Returns true only for the edit item, so other items are left unconsumed. Mode 9008 logs no
     * checkout step here.
     */
    private boolean onAddressMenuItemClick(TorvolioAddress item, MenuItem menuItem) {
        if (menuItem.getItemId() == R.id.action_edit_address) {
            if (requestCode == 9008) {
                listener.onEditAddress(item);
            } else {
                CheckoutAddressActivity.startWithAddress(requireContext(), item);
                Analytics.logCheckoutStep("edit_saved_shipping_info", "regular", checkoutManager.getCart().getValue());
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Reloads addresses. It does nothing before onViewCreated, and the view model ignores it while
     * a load is already running.
     */
    public void hideLoading() {
        if (viewModel != null) {
            viewModel.loadAddresses();
        }
    }

    public void saveSelectedAddress(TorvolioAddress address) {
        // Both checks keep calls made before injection and view creation from failing.
        if (viewModel != null && checkoutManager != null) {
            checkoutManager.selectShippingAddressWithFlag(address, true);
            viewModel.loadAddresses();
        }
    }

    /**
     * Mode 9008 never touches the activity. The other modes send RESULT_OK to the caller.
     */
    private void finishWithResult() {
        if (requestCode == 9008) {
            listener.onComplete();
        } else {
            getActivity().setResult(Activity.RESULT_OK);
            getActivity().finish();
        }
    }

    private boolean validateCheckout() {
        // Checks checkoutManager's state, not this fragment's selection fields.
        if (!checkoutManager.hasShippingAddress()) {
            MessageViewModel.showErrorSilently(messenger, getString(R.string.shipping_address_required));
            return false;
        }

        return true;
    }

    private void trackScreenView() {
        ContentsquareTracker.maskView(binding.itemList);
    }

    private void showAddressVerification(DialogType type) {
        // The dialog opens only when the selected address has a phone. Otherwise the mapped error
        // produces no message at all.
        if (addressStore.getSelectedAddress() != null && addressStore.getSelectedAddress().getPhone() != null) {
            ExperianDialogFragment dialog = ExperianDialogFragment.newInstance(type,
                    addressStore.getSelectedAddress().getPhone());
            // Not cancelable, so the user has to use one of the two buttons, and both of them lead
            // to the address editor.
            dialog.setCancelable(false);
            dialog.setListener(new DialogListener() {
                @Override
                public void onPrimaryClick(DialogType type) {
                    // Only the primary button dismisses the dialog explicitly before opening the
                    // editor.
                    dialog.dismiss();
                    showAddressEditor();
                }

                @Override
                public void onDismissClick(DialogType type) {
                    showAddressEditor();
                }
            });
            dialog.show(getChildFragmentManager(), ExperianDialogFragment.class.getCanonicalName());
        }
    }

    private void adjustLayoutParams() {
        if (requestCode == 9008) {
            // The cast requires the toolbar's parent to be an AppBarLayout, and the one below
            // requires contentLayout to sit in a FrameLayout. Otherwise a ClassCastException is
            // thrown.
            AppBarLayout.LayoutParams layoutParams = (AppBarLayout.LayoutParams) binding.progressView.toolbar.getLayoutParams();
            layoutParams.height = (int) getResources().getDimension(R.dimen.bottom_sheet_app_bar_height);
            layoutParams.topMargin = (int) getResources().getDimension(R.dimen.bottom_sheet_app_bar_top_margin);
            binding.progressView.toolbar.setLayoutParams(layoutParams);

            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) binding.contentLayout.getLayoutParams();
            params.height = (int) getResources().getDimension(R.dimen.bottom_sheet_content_height);
            binding.contentLayout.setLayoutParams(params);
            binding.contentLayout.requestLayout();
        }
    }

    private void showAddressEditor() {
        if (requestCode == 9008) {
            listener.onEditAddress(addressStore.getSelectedAddress());
        } else {
            CheckoutAddressActivity.startWithAddress(requireContext(), addressStore.getSelectedAddress());
        }
    }

    private void goBack() {
        // Back in mode 9008 ends the sheet flow instead of going through activity back handling.
        if (requestCode == 9008) {
            listener.onComplete();
        } else {
            getActivity().onBackPressed();
        }
    }

    public void setListener(ShippingAddressListener listener) {
        this.listener = listener;
    }

    public interface ShippingAddressListener {
        void onEditAddress(TorvolioAddress address);

        void onVerifyAddress(TorvolioAddress address);

        void onAddNewAddress();

        void onComplete();
    }
}
