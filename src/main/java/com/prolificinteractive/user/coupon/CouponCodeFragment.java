/*
 * Dialog that collects a coupon code, checks it locally and asks CouponCodeViewModel to apply it
 * to a cart. Dependencies are injected in setupDependencies. onViewCreated then puts the field
 * view model into the binding and subscribes to the view model's error, loading, completion and
 * cart streams. A tap on apply and the keyboard's done action both go through submitCode, which
 * runs validateCode before calling applyCoupon. A successful apply publishes the updated cart,
 * which is logged, and a completion flag, which dismisses the dialog.
 */
package com.prolificinteractive.user.coupon;

import android.os.Bundle;
import android.os.Handler;
import android.text.InputFilter;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import com.torvolio.android.analytics.Analytics;
import com.torvolio.android.analytics.AnalyticsEventsKt;
import com.torvolio.android.analytics.ContentsquareTracker;
import com.torvolio.android.analytics.SdkInitializer;
import com.torvolio.android.api.entities.cart.TorvolioCart;
import com.torvolio.android.api.entities.commerce.TorvolioAdjustment;
import com.torvolio.android.base.BaseDialogFragment;
import com.torvolio.android.base.utils.KeyboardUtils;
import com.torvolio.android.core.StringUtils;
import com.torvolio.android.databinding.model.FieldValidationViewModel;
import com.prolificinteractive.user.R;
import com.prolificinteractive.user.binding.TextInputWithLoadingBinding;

import dagger.android.support.AndroidSupportInjection;

import javax.inject.Inject;

public class CouponCodeFragment extends BaseDialogFragment<TextInputWithLoadingBinding> implements TextView.OnEditorActionListener {
    @Inject
    ViewModelProvider.Factory viewModelFactory;

    private CouponCodeViewModel viewModel;

    @Inject
    FieldValidationViewModel fieldViewModel;

    EditText codeInput;

    String cartId;
    private TorvolioCart cart;

    /**
     * Builds the fragment through InjectableCouponCodeFragment, so the cart id travels as the
     * "cartId" argument and codeInput is bound once the view exists.
     */
    public static CouponCodeFragment newInstance(String cartId) {
        return InjectableCouponCodeFragment.builder().withCartId(cartId).build();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_add_promocode;
    }

    @Override
    protected void setupDependencies() {
        AndroidSupportInjection.inject(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        SdkInitializer.trackScreen("Coupon_Code");
        ContentsquareTracker.sendScreenView("Coupon_Code");

        viewModel = ViewModelProviders.of(this, viewModelFactory).get(CouponCodeViewModel.class);

        binding.setViewModel(fieldViewModel);
        binding.setClickListener(this::onApplyClicked);
        binding.input.setOnEditorActionListener(this);

        // Upper-cases characters as they are typed, so entering "save10" stores "SAVE10".
        binding.input.setFilters(new InputFilter[]{new InputFilter.AllCaps()});

        // Each observer is tied to this fragment's lifecycle, so it stops receiving values once
        // the fragment is destroyed.
        viewModel.getError().observe(this, this::showError);
        viewModel.isLoading().observe(this, this::setLoading);
        viewModel.isCompleted().observe(this, this::onCloseRequested);
        viewModel.getCart().observe(this, this::onCartUpdated);

        // Shows the keyboard after 500 ms. showKeyboard checks getContext, so it does nothing if
        // the dialog has been detached during the delay.
        new Handler().postDelayed(this::showKeyboard, 500);
    }

    private void onApplyClicked(View view) {
        submitCode();
    }

    private void showError(Throwable throwable) {
        fieldViewModel.setError(getErrorMessage(throwable));
    }

    private void setLoading(Boolean isLoading) {
        binding.setEnabled(isLoading);
    }

    private void onCloseRequested(Boolean shouldClose) {
        if (shouldClose) dismiss();
    }

    private void onCartUpdated(TorvolioCart updatedCart) {
        Analytics.logCouponSaved(updatedCart, fieldViewModel.text.get());
    }

    private void showKeyboard() {
        if (getContext() != null) KeyboardUtils.showKeyboard(codeInput);
    }

    /**
     * Only the done action submits and consumes the event. Any other action returns false, so its
     * default handling still runs.
     */
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            submitCode();

            return true;
        }

        return false;
    }

    public void setCart(TorvolioCart cart) {
        this.cart = cart;
    }

    /**
     * Returns true only when the field has no error after both checks. The duplicate check
     * compares the trimmed input with every adjustment code, ignoring case, so "save10" clashes
     * with an applied "SAVE10". It reads cart, so setCart must have been called first.
     */
    private boolean validateCode() {
        // Clearing first stops an error left from an earlier attempt from blocking this one.
        fieldViewModel.clearError();

        // Ensure that the code is not empty
        fieldViewModel.validate(StringUtils::isNotEmpty, getString(R.string.empty_coupon_code_error));

        String code = codeInput.getText().toString().trim();

        for (TorvolioAdjustment adjustment : cart.getAdjustments()) {
            if (adjustment.getCode().equalsIgnoreCase(code)) {
                fieldViewModel.setError(getString(R.string.coupon_already_applied_error, code));
            }
        }

        return !fieldViewModel.hasError.get();

    }

    /**
     * The keyboard is hidden whether or not validation passes. The request and the analytics event
     * both send the field view model's text, not the trimmed value used in the duplicate check.
     */
    private void submitCode() {
        KeyboardUtils.hideKeyboard(codeInput);

        if (validateCode()) {
            viewModel.applyCoupon(cartId, fieldViewModel.text.get());
            AnalyticsEventsKt.trackSaveCouponCode(fieldViewModel.text.get());
        }
    }
}
