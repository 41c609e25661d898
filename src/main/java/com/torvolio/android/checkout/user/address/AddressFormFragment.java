/*
 * Shows a form for adding or editing a shipping or billing address and submits it through
 * AddressFormViewModel. Fields are filled from fragment arguments and by injection before
 * onViewCreated, which binds the view models, observes the saved address, loading, errors and user
 * info, and pre-fills the form. requestCode picks the mode: the one-tap codes report saves and
 * cancels through AddressFormListener, while any other code returns the address to the host
 * activity as its result and finishes it. Some HTTP errors open an Experian dialog, whose soft
 * types resubmit the form as confirmed.
 */
package com.torvolio.android.checkout.user.address;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.torvolio.android.analytics.Analytics;
import com.torvolio.android.analytics.AnalyticsEvents;
import com.torvolio.android.analytics.AnalyticsEventsKt;
import com.torvolio.android.analytics.ContentsquareTracker;
import com.torvolio.android.analytics.SdkInitializer;
import com.torvolio.android.api.entities.exceptions.ApiError;
import com.torvolio.android.api.entities.user.TorvolioAddress;
import com.torvolio.android.api.entities.user.UserInfo;
import com.torvolio.android.base.BindingFragment;
import com.torvolio.android.base.navigation.ShopNavigator;
import com.torvolio.android.base.repository.AddressViewModel;
import com.torvolio.android.base.utils.HtmlLinkUtils;
import com.torvolio.android.base.utils.views.selectiondialog.CodeSelectionAdapter;
import com.torvolio.android.checkout.R;
import com.torvolio.android.checkout.binding.ShippingBaseBinding;
import com.torvolio.android.checkout.component.CheckoutFlow;
import com.torvolio.android.checkout.component.MapViewModelFactory;
import com.torvolio.android.checkout.payment.CheckoutViewModel;
import com.torvolio.android.checkout.user.address.callbacks.AddressFormModule;
import com.torvolio.android.databinding.model.MessageViewModel;
import com.torvolio.android.databinding.model.NavigationViewModel;
import com.torvolio.android.experian.dialog.DialogListener;
import com.torvolio.android.experian.dialog.DialogType;
import com.torvolio.android.experian.dialog.ExperianDialogFragment;
import com.torvolio.android.experian.errors.ApiErrorMapper;
import com.prolificinteractive.user.addressform.AddressForm;

import okhttp3.ResponseBody;

import retrofit2.HttpException;

// Request codes 9010 (shipping) and 9011 (billing) come from the one-tap checkout flow.
public class AddressFormFragment extends BindingFragment<ShippingBaseBinding>
    implements HtmlLinkUtils.LinkActionListener, DialogListener {

    /**
     * Set from the fragment arguments. A null address means a new address is being added; a
     * non-null one is updated by its id.
     */
    TorvolioAddress address;
    int requestCode;
    boolean isBilling;

    /**
     * These package-private fields are written by the static methods of
     * AddressFormFragmentInjector.
     */
    NavigationViewModel layoutBinding;
    MessageViewModel buttonBinding;

    AddressForm addressEditor;

    retrofit2.Converter<ResponseBody, ApiError> errorConverter;

    MapViewModelFactory viewModelFactory;
    AddressViewModel configuration;
    CheckoutViewModel cartProvider;
    ShopNavigator actionHandler;

    private AddressFormViewModel viewModel;
    private ExperianDialogFragment experianDialog;
    /**
     * Used only for the one-tap request codes and called without a null check, so a host in those
     * flows must call setListener before any save or cancel.
     */
    private AddressFormListener listener;

    public interface AddressFormListener {
        void onShippingAddressSaved(TorvolioAddress address);
        void onBillingAddressSaved(TorvolioAddress address);
        void onCancel();
    }

    /**
     * The builder stores the values in the argument Bundle, so they survive recreation and are
     * read back in readArguments.
     */
    public static AddressFormFragment newInstance(
            int requestCode,
            TorvolioAddress address,
            boolean isBilling) {

        new AddressFormFragmentWithArgs();
        return AddressFormFragmentWithArgs.builder()
            .withRequestCode(requestCode)
            .withAddress(address)
            .withBilling(isBilling)
            .build();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_checkout_address;
    }

    /**
     * Runs from AddressFormFragmentWithArgs.initialize before super.onCreate, so the injected
     * fields are set by the time onViewCreated reads them. The fragment is passed to the module as
     * the second argument, while CheckoutAddressActivity passes itself as the first.
     */
    @Override
    protected void initViews() {
        ((CheckoutFlow) getActivity().getApplication())
                .checkoutComponent()
                .plus(new AddressFormModule(null, this))
                .inject(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        SdkInitializer.trackScreen("Address_Form");
        ContentsquareTracker.sendScreenView("Address_Form");
        // Scoped to this fragment, so the same view model, and any request it is running, survives
        // a configuration change.
        viewModel = androidx.lifecycle.ViewModelProviders.of(this, viewModelFactory)
                .get(AddressFormViewModel.class);

        binding.headerBinding.confirmPasswordInput
            .attachDialog(getActivity(), CodeSelectionAdapter.create(requireContext()));

        // The title reads as an edit when an address was passed and as an add otherwise. The
        // navigation click cancels through goBack.
        layoutBinding.builder()
            .withTitle(getString((address != null)
                ? R.string.edit_address_title
                : R.string.add_address_title))
            .withClickListener(view1 -> onCancelClicked(view1))
            .build();

        adjustLayout();
        binding.setPaymentSelection(layoutBinding);
        binding.setCartItem(buttonBinding);
        binding.setUserModel(addressEditor);
        binding.setClickHandler(view1 -> onSaveClicked(view1));
        // True only for the one-tap codes 9010 and 9011.
        binding.setEnabled((requestCode == 9010 ||
                requestCode == 9011));

        // observe the saved address
        viewModel.getAddress()
            .observe(getViewLifecycleOwner(), this::onAddressSubmitted);

        // loading
        viewModel.getLoading().observe(
                getViewLifecycleOwner(),
                binding::setShowLoading
        );

        // error
        viewModel.getError()
                .observe(getViewLifecycleOwner(), this::onRequestError);

        // user info
        viewModel.getUserInfo().observe(
                getViewLifecycleOwner(),
                this::populatePhone
        );

        // prefill
        addressEditor.fillFrom(address);
        // Only a new address loads user info, and populatePhone copies its phone into the form
        // once it arrives.
        if (address == null) {
            viewModel.refreshUserInfo();
        }

        // html text whose links trigger actions
        HtmlLinkUtils.setHtmlWithLinks(
                this,
                binding.toolbarBinding.text,
                getString(R.string.address_form_links)
        );
    }

    private void onCancelClicked(View view) {
        goBack();
    }

    private void onSaveClicked(View view) {
        saveAddress();
    }

    private void adjustLayout() {
        // One-tap mode resizes the toolbar and content to the one-tap dimensions. The casts assume
        // the toolbar sits in an AppBarLayout and the content in a FrameLayout.
        if (requestCode == 9010 ||
                requestCode == 9011) {
            AppBarLayout.LayoutParams mParams = (AppBarLayout.LayoutParams) binding.progressBinding.toolbar.getLayoutParams();
            mParams.height = ((int) getResources().getDimension(R.dimen.one_tap_toolbar_height));
            mParams.topMargin = ((int) getResources().getDimension(R.dimen.one_tap_toolbar_top_margin));
            binding.progressBinding.toolbar.setLayoutParams(mParams);

            FrameLayout.LayoutParams bParams = (FrameLayout.LayoutParams) binding.contentLayout.getLayoutParams();
            bParams.height = ((int) getResources().getDimension(R.dimen.one_tap_content_height));
            binding.contentLayout.setLayoutParams(bParams);
            binding.contentLayout.requestLayout();
        }
    }

    /**
     * Example: code 9011 calls onBillingAddressSaved. The activity's code 3002 falls to the last
     * branch, which returns the address under the "address" extra with RESULT_OK and finishes the
     * activity.
     */
    public void onAddressSubmitted(TorvolioAddress address) {
        if (requestCode == 9010) {
            listener.onShippingAddressSaved(address);
        } else if (requestCode == 9011) {
            listener.onBillingAddressSaved(address);
        } else {
            getActivity().setResult(Activity.RESULT_OK, new Intent()
                    .putExtra("address", address));
            getActivity().finish();
        }
    }

    public void onRequestError(Throwable error) {
        // An HTTP error whose body ApiErrorMapper maps to a dialog type opens the Experian dialog.
        // An unmapped HTTP error, or any other throwable, shows a plain error message.
        if (error instanceof HttpException) {
            DialogType type = ApiErrorMapper.fromHttpException((HttpException) error, errorConverter);
            if (type != null) {
                showExperianDialog(type);
            } else {
                showError(error);
            }
        } else {
            showError(error);
        }
    }

    private void showError(Throwable error) {
        // One-tap mode shows a plain message, while the regular flow shows the message with an
        // action bound to the activity.
        if (requestCode == 9010 ||
                requestCode == 9011) {
            MessageViewModel.showError(buttonBinding, getErrorMessage(error));
        } else {
            buttonBinding.showErrorWithAction(
                buttonBinding,
                getErrorMessage(error),
                getActivity()
            );
        }
    }

    private void saveAddress() {
        submitAddress(false);
    }

    public void populateForm(TorvolioAddress address) {
        addressEditor.fillFrom(address);
        addressEditor.idField.setValid(true);
    }

    /**
     * isConfirmed is false for a Save tap and true when an Experian soft warning is accepted. A
     * request is sent only when the form validates: an existing address is updated by its id,
     * otherwise a new one is created.
     */
    public void submitAddress(boolean isConfirmed) {
        if (addressEditor.validate()) {
            if (address != null) {
                viewModel.updateAddress(
                    address.getId(),
                    addressEditor.buildRequest(false),
                        isConfirmed
                );
            } else {
                viewModel.saveNewAddress(addressEditor.buildRequest(false), isConfirmed);
            }
        }

        // Analytics are logged for every Save tap, whether or not validation passed, and never for
        // the confirmed resubmit. Example: in the regular flow, editing an existing billing
        // address logs "update_saved_billing_info" with "regular".
        if (!isConfirmed) {
            if (requestCode == 9010) {
                AnalyticsEventsKt.trackCheckoutEventDefault(
                        "Checkout_Tap Save New Shipping Address", AnalyticsEvents.defaultAttributes());
                Analytics.logCheckoutStep("save_new_shipping_info",
                        "one_tap",
                        cartProvider.getCart().getValue());
            } else if (requestCode == 9011) {
                AnalyticsEventsKt.trackCheckoutEventDefault(
                        "Checkout_Tap Save Billing address", AnalyticsEvents.defaultAttributes());
                Analytics.logCheckoutStep("save_new_billing_info",
                        "one_tap",
                        cartProvider.getCart().getValue());
            } else {
                AnalyticsEventsKt.trackCheckoutName("Checkout_Tap Save Shipping Address Button");
                if (isBilling) {
                    Analytics.logCheckoutStep(address != null ?
                            "update_saved_billing_info" : "save_new_billing_info",
                            "regular",
                            cartProvider.getCart().getValue());
                } else {
                    Analytics.logCheckoutStep(address != null ?
                            "update_saved_shipping_info" : "save_new_shipping_info",
                            "regular",
                            cartProvider.getCart().getValue());
                }
            }
        }
    }

    @Override
    public void performAction(String url, String action) {
        actionHandler
            .withContext(requireContext())
            .updateTitle(url, action);
    }

    private void populatePhone(UserInfo info) {
        addressEditor.setPhone2(info.getPhone());
    }

    private void showExperianDialog(DialogType type) {
        // The dialog gets the current text of the address input. It cannot be cancelled by back or
        // by an outside touch, so its buttons, which call back here, are the only way out.
        experianDialog = ExperianDialogFragment.newInstance(
                type,
                binding.headerBinding.addressInput.getText().toString()
        );

        experianDialog.setCancelable(false);
        experianDialog.setListener(this);
        experianDialog.show(
                getChildFragmentManager(),
                ExperianDialogFragment.class.getCanonicalName()
        );
    }

    @Override
    public void onPrimaryClick(DialogType type) {
        // Only the soft email and number types resubmit. The dialog is dismissed first and the
        // form is sent again with isConfirmed true; any other type does nothing here.
        if (type == DialogType.EMAIL_SOFT || type == DialogType.NUMBER_SOFT) {
            if (experianDialog != null) {
                experianDialog.dismiss();
            }

            submitAddress(true);
        }
    }

    @Override
    public void onDismissClick(DialogType dialogType) {

    }
    private void goBack() {
        // One-tap hosts handle cancel through the listener. Otherwise cancel acts as the
        // activity's back press.
        if (requestCode == 9010 ||
                requestCode == 9011) {
            listener.onCancel();
        } else {
            getActivity().onBackPressed();
        }
    }

    public void setListener(AddressFormListener listener) {
        this.listener = listener;
    }
}
