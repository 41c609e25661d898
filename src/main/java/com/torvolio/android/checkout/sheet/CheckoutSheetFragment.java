package com.torvolio.android.checkout.sheet;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.torvolio.android.api.entities.cart.TorvolioOrder;
import com.torvolio.android.api.entities.product.TorvolioProduct;
import com.torvolio.android.api.entities.user.TorvolioAddress;
import com.torvolio.android.base.BaseBottomSheetDialogFragment;
import com.torvolio.android.base.repository.AddressViewModel;
import com.torvolio.android.checkout.CommerceCheckoutActivity_;
import com.torvolio.android.checkout.R;
import com.torvolio.android.checkout.binding.SimpleFrameBinding;
import com.torvolio.android.checkout.cvvvalidation.CvvValidationBaseFragment;
import com.torvolio.android.checkout.onetap.OneTapCheckoutFragment;
import com.torvolio.android.checkout.orderconfirmation.OrderConfirmationBaseActivity;

/**
 * The one-tap checkout sheet opened by buy now: it holds the order summary of the buy-now cart
 * and, when the card needs its security code, the CVV screen in its place. The checkout scope
 * for that cart is open before the sheet is shown.
 */
public abstract class CheckoutSheetFragment extends BaseBottomSheetDialogFragment<SimpleFrameBinding>
        implements OneTapCheckoutFragment.CheckoutActionListener, CvvValidationBaseFragment.CvvActionListener {

    /** Where the CVV screen was opened from. */
    public enum ScreenState {
        SHIPPING_ADDRESS_ADD,
        CVV_VALIDATION_FROM_ORDER
    }

    // One-tap checkout's request code, which the CVV screen checks.
    private static final String REQUEST_CODE = "9008";

    protected TorvolioProduct product;
    CheckoutUserViewModel viewModel;
    AddressViewModel oneTapInteractor;

    private OneTapCheckoutFragment orderFragment;

    /** Runs from the generated subclass's onCreate once its arguments are read. */
    protected void afterInject() {
        dagger.android.support.AndroidSupportInjection.inject((Fragment) this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_one_tap_checkout;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        orderFragment = OneTapCheckoutFragment.Companion.newInstance();
        orderFragment.setCheckoutActionListener(this);
        getChildFragmentManager().beginTransaction()
                .replace(R.id.fragmentContainer, orderFragment)
                .commit();
    }

    private void showCvv(ScreenState from, TorvolioAddress address) {
        CvvValidationBaseFragment cvv = CvvValidationBaseFragment.Factory.create(REQUEST_CODE, from, address);
        cvv.setListener(this);
        getChildFragmentManager().beginTransaction()
                .replace(R.id.fragmentContainer, cvv)
                .addToBackStack(null)
                .commit();
    }

    private void showOrder() {
        getChildFragmentManager().popBackStackImmediate();
    }

    // The address, shipping method and card are chosen on the full checkout screen of the same cart.
    private void openCheckout() {
        CommerceCheckoutActivity_.createIntent(requireContext()).start();
        dismiss();
    }

    @Override
    public void onOrderSuccess(TorvolioOrder order) {
        OrderConfirmationBaseActivity.start(requireContext(), order);
        dismiss();
    }

    @Override
    public void onAddShippingAddress() {
        openCheckout();
    }

    @Override
    public void onSummaryRequested() {
        openCheckout();
    }

    @Override
    public void onSummaryDetailsRequested() {
        openCheckout();
    }

    @Override
    public void onPaymentRequested() {
        showCvv(ScreenState.CVV_VALIDATION_FROM_ORDER, null);
    }

    @Override
    public void onAddressSelected(TorvolioAddress address, boolean isNew) {
        showOrder();
        orderFragment.selectAddress(address);
    }

    @Override
    public void onCvvSubmitted(String cvv) {
        showOrder();
        orderFragment.placeOrder(cvv);
    }

    @Override
    public void onBackRequested(boolean isShippingAdd) {
        showOrder();
    }

    @Override
    public void onOrderBackRequested() {
        showOrder();
    }
}
