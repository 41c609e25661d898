package com.torvolio.android.checkout.methods;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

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
import com.torvolio.android.api.session.UserDataStore;
import com.torvolio.android.base.BindingFragment;
import com.torvolio.android.base.navigation.ShopNavigator;
import com.torvolio.android.base.repository.CheckoutState;
import com.torvolio.android.base.utils.ItemClickListener2;
import com.torvolio.android.base.utils.decoration.DividerDecoration;
import com.torvolio.android.checkout.R;
import com.torvolio.android.checkout.binding.AbstractCheckoutBinding;
import com.torvolio.android.checkout.component.CheckoutFlow;
import com.torvolio.android.checkout.component.MapViewModelFactory;
import com.torvolio.android.checkout.guest.billing.GuestBillingBaseActivity;
import com.torvolio.android.checkout.methods.shipping.ShippingOptionAdapter;
import com.torvolio.android.checkout.methods.shippingdi.ShippingModule;
import com.torvolio.android.checkout.payment.CheckoutViewModel;
import com.torvolio.android.checkout.user.billing.BillingActivity;
import com.torvolio.android.databinding.model.MessageViewModel;
import com.torvolio.android.databinding.model.NavigationViewModel;
import com.torvolio.android.databinding.model.RecyclerViewModel;
import com.torvolio.android.pcf.core.models.PCFShippingOption;

import java.util.List;

/**
 * Shows the list of shipping options, lets the user pick one and moves checkout on, with behaviour
 * split by flowType. Options come from ShippingMethodsViewModel. In the regular and one-tap flows
 * the selection is stored on the shared CheckoutViewModel cart, whose current choice is
 * preselected. Flow 2002 keeps it in CheckoutState and loads options by launch product and address
 * ids. When nothing matches, the first option is selected automatically. Saving opens billing
 * (regular), returns through Callback (one-tap) or finishes with RESULT_OK (2002).
 */
public class ShippingMethodsFragment extends BindingFragment<AbstractCheckoutBinding> implements ItemClickListener2 {

    private ShippingMethodsViewModel viewModel;

    // 2002: launch-product checkout, 9008: one-tap checkout
    int flowType;

    /**
     * Injections
     */
    NavigationViewModel toolbar;
    MessageViewModel dialogs;
    RecyclerViewModel shippingBinding;
    MapViewModelFactory viewModelFactory;
    ShippingOptionAdapter shippingAdapter;
    LinearLayoutManager layoutManager;
    DividerDecoration itemDecoration;
    UserDataStore authRepository;
    CheckoutViewModel cartModel;
    CheckoutState checkoutModel;
    ShopNavigator navigator;

    /**
     * updateFromCart copies this from the cart and it is passed to the billing screens; it stays
     * false until a cart with a non-null flag arrives.
     */
    private boolean klarnaAllowed = false;

    @Override
    public void onItemClick(View view, int position, Object item) {
        onShippingOptionSelected(view, position, (PCFShippingOption) item);
    }

    /**
     * The request code becomes the fragment argument that sets flowType.
     */
    public static ShippingMethodsFragment newInstance(int requestCread) {
        new ShippingMethodsFragment_();
        return ShippingMethodsFragment_.builder().withRequestCode(requestCread).build();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_shipping_methods;
    }

    /**
     * The subclass calls this from onCreate after reading the arguments, so the injected fields
     * exist before onViewCreated uses them.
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

        SdkInitializer.trackScreen("Shipping_Method");
        ContentsquareTracker.sendScreenView("Shipping_Method");

        // viewModelFactory must already be injected here; the ViewModel is retained across view
        // recreation, so a pending load survives rotation.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(ShippingMethodsViewModel.class);

        toolbar.builder()
                .withTitle(getString(R.string.shippingMethodsTitle))
                .setNavigationListener(this::onNavigationClick)
                .build();

        shippingBinding.createBuilder(shippingAdapter, layoutManager)
                .withItemDecoration(itemDecoration)
                .build();

        adjustLayoutParams();
        binding.setDetails(toolbar);
        binding.setSummary(dialogs);
        binding.setItem(shippingBinding);
        binding.setLoading(flowType == 9008);
        binding.setClickListener(this::onSaveClicked);

        // Flow 2002 does not observe the cart, so cart errors, loading and finish requests never
        // reach this screen there; it only turns on its own progress.
        if (flowType != 2002) {
            cartModel.getErrors().observe(getViewLifecycleOwner(), this::onError);
            cartModel.getLoading().observe(getViewLifecycleOwner(), this::showProgress);
            cartModel.getCart().observe(getViewLifecycleOwner(), this::updateFromCart);
            cartModel.getServiceError().observe(getViewLifecycleOwner(), this::onFinishRequested);
        } else {
            binding.setShowProgress(true);
        }

        viewModel.getShippingOptions().observe(getViewLifecycleOwner(), this::onShippingOptionsLoaded);
        viewModel.getLoading().observe(getViewLifecycleOwner(), this::showProgress);
        viewModel.getError().observe(getViewLifecycleOwner(), this::onError);

        // Flow 2002 needs the launch product and the chosen address in CheckoutState; if either
        // LiveData value is null, getId throws NullPointerException.
        if (flowType != 2002) {
            viewModel.loadShippingOptions();
        } else {
            viewModel.loadShippingOptionsFor(
                    checkoutModel.getLaunchProduct().getValue().getId(),
                    checkoutModel.getShippingAddress().getValue().getId());
        }
    }

    private void onNavigationClick(View view) {
        goBack();
    }

    /**
     * The regular and one-tap flows need a shipping option on the cart. One-tap then returns
     * through goBack, while the regular flow opens the signed-in or guest billing screen with
     * klarnaAllowed. Flow 2002 needs an option in CheckoutState and then finishes with RESULT_OK.
     * A missing option shows a silent error and keeps the screen open.
     */
    private void onSaveClicked(View view) {
        if (flowType != 2002) {
            if (validateCart()) {
                if (flowType == 9008) {
                    goBack();
                    AnalyticsEventsKt.trackCheckoutEvent("Checkout_Save Shipping Method", AnalyticsEvents.tapAttributes("Add_Shipping_Method"), "Add_Shipping_Method");
                    Analytics.logCheckoutStep("save_shipping_method", "one_tap", cartModel.getCart().getValue());
                    return;
                } else {
                    if (authRepository.isAuthenticated()) {
                        BillingActivity.start(getActivity(), klarnaAllowed);
                    } else {
                        GuestBillingBaseActivity.startWithOptions(getActivity(), false, klarnaAllowed);
                    }
                    Analytics.logAddShippingInfo(cartModel.getCart().getValue(), "regular");
                }
            }
        } else {
            if (checkoutModel.getShippingOption().getValue() != null) {
                finishWithResult();
            } else {
                MessageViewModel.showErrorSilently(dialogs, getString(R.string.selectShippingMethodError));
            }
        }
        // Reached on every path except a successful one-tap save, which returns early.
        AnalyticsEventsKt.trackPaymentBillingTap("Add_Shipping_Method", null, flowType != 9008 ? "regular" : "one_tap",cartModel.getCart().getValue());
    }

    /**
     * Each time the cart changes, this reselects the shipment whose id equals the store id; when
     * several match, the last one wins.
     */
    private void updateFromCart(TorvolioCart cart) {
        if (cart != null) {
            for (TorvolioShipment shipment : cart.getShipments()) {
                if (cartModel.getStoreId().equals(shipment.getId())) {
                    shippingAdapter.setSelectedOption(shipment.getShippingOption());
                }
            }
        }

        // A null cart or a null flag both yield false, so the unboxing never sees null.
        klarnaAllowed = cart != null && cart.isKlarnaAllowed() != null ? cart.isKlarnaAllowed() : false;
    }

    /**
     * Acts only on true: one-tap hands control back through callback, and the other flows close
     * the activity.
     */
    private void onFinishRequested(Boolean requestFinish) {
        if (requestFinish != null && requestFinish) {
            if (flowType == 9008) {
                callback.onDone();
            } else {
                getActivity().finish();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Relayed from the host activity; a successful result for request 3001 closes this screen
        // with RESULT_OK as well.
        if (requestCode == 3001 && resultCode == Activity.RESULT_OK) {
            finishWithResult();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the retained list stops the next view from replaying stale options when it
        // observes the LiveData again.
        viewModel.clearShippingOptions();
    }

    /**
     * The adapter highlights the row at once, and the choice is stored where the current flow
     * keeps it: on the cart for regular and one-tap, in CheckoutState for 2002.
     */
    public void onShippingOptionSelected(View view, int position, PCFShippingOption shippingOption) {
        shippingAdapter.selectAt(position);

        if (flowType != 2002) {
            cartModel.selectShippingOption(shippingOption);
        } else {
            checkoutModel.setShippingOption(shippingOption);
        }
    }

    public void showProgress(boolean isLoading) {
        binding.setShowToolbar(isLoading);
    }

    /**
     * Null options, as after clearShippingOptions, are ignored. Otherwise the stored selection is
     * restored; if none is found, the first option is chosen and saved. For example, options [A,
     * B] with no cart selection selects A at position 0 and writes A back.
     */
    public void onShippingOptionsLoaded(List<PCFShippingOption> options) {
        showProgress(false);
        if (options == null) {
            return;
        }

        shippingAdapter.setOptions(options);

        boolean isSelected = false;

        if (flowType != 2002) {
            // Assumes the cart LiveData already holds a cart; only its shipments list is
            // null-checked.
            List<TorvolioShipment> shipments = cartModel.getCart().getValue().getShipments();

            if (shipments != null) {
                for (TorvolioShipment shipment : shipments) {
                    // A later matching shipment overrides isSelected from an earlier one, so the
                    // last match decides.
                    if (cartModel.getStoreId().equals(shipment.getId())) {
                        if (shipment.getShippingOption() != null) {
                            shippingAdapter.setSelectedOption(shipment.getShippingOption());

                            isSelected = true;
                        } else {
                            isSelected = false;
                        }
                    }
                }
            }
        } else {
            if (checkoutModel.getShippingOption().getValue() != null) {
                for (PCFShippingOption shippingOption : options) {
                    // Matching is by id, and the instance from the fresh list replaces the stored
                    // one so that later reads see current data.
                    if (checkoutModel.getShippingOption().getValue().getId().equals(shippingOption.getId())) {
                        shippingAdapter.setSelectedOption(shippingOption);
                        checkoutModel.setShippingOption(shippingOption);
                        isSelected = true;
                    }
                }
            }
        }

        // An empty list leaves nothing selected.
        if (!isSelected && !options.isEmpty()) {
            shippingAdapter.selectAt(0);

            if (flowType != 2002) {
                cartModel.selectShippingOption(options.get(0));
            } else {
                checkoutModel.setShippingOption(options.get(0));
            }
        }
    }

    /**
     * Stops the progress state before reporting the failure.
     */
    public void onError(Throwable error) {
        showProgress(false);
        showError(error);
    }

    /**
     * One-tap shows a plain error; the other flows show an error with an action tied to the
     * activity.
     */
    private void showError(Throwable error) {
        if (flowType == 9008) {
            MessageViewModel.showError(dialogs, getErrorMessage(error));
        } else {
            dialogs.showErrorWithAction(dialogs, getErrorMessage(error), getActivity());
        }
    }

    /**
     * Only the one-tap flow resizes the toolbar and the list to fixed dimension resources; the
     * other flows keep the layout's sizes.
     */
    private void adjustLayoutParams() {
        if (flowType == 9008) {
            AppBarLayout.LayoutParams toolbarParams = (AppBarLayout.LayoutParams) binding.buttonBinding.toolbar.getLayoutParams();
            toolbarParams.height = (int) getResources().getDimension(R.dimen.oneTapToolbarHeight);
            toolbarParams.topMargin = (int) getResources().getDimension(R.dimen.oneTapToolbarTopMargin);

            binding.buttonBinding.toolbar.setLayoutParams(toolbarParams);

            FrameLayout.LayoutParams listParams = (FrameLayout.LayoutParams) binding.container.getLayoutParams();
            listParams.height = (int) getResources().getDimension(R.dimen.oneTapListHeight);

            binding.container.setLayoutParams(listParams);
            binding.container.requestLayout();
        }
    }

    /**
     * The result is set before finish so the caller receives RESULT_OK in its onActivityResult.
     */
    private void finishWithResult() {
        getActivity().setResult(Activity.RESULT_OK);
        getActivity().finish();
    }

    private boolean validateCart() {
        if (cartModel.hasShippingOption()) {
            return true;
        }
        MessageViewModel.showErrorSilently(dialogs, getString(R.string.selectShippingMethodError));
        return false;
    }

    /**
     * One-tap requires setCallback to have been called; the other flows defer to the activity's
     * back handling.
     */
    private void goBack() {
        if (flowType == 9008) {
            callback.onDone();
        } else {
            getActivity().onBackPressed();
        }
    }

    /**
     * Set by the host of the one-tap flow, and used by goBack and onFinishRequested only when
     * flowType is 9008.
     */
    private Callback callback;
    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public interface Callback {
        void onDone();
    }
}
