/*
 * Bundles the observable values that a checkout flow shares: shipping and billing addresses,
 * shipping option, payment method, launch product, promo code and several boolean flags. Each
 * public getter exposes a field only as read-only LiveData, so outside code changes values solely
 * through the setters. Every setter uses postValue, so it can be called from any thread, and
 * observers receive the value later on the main thread. If several posts arrive before delivery,
 * only the newest is seen. The constructor is package-private, so instances come from
 * CheckoutStateFactory or other code in this package.
 */
package com.torvolio.android.base.repository;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.torvolio.android.api.entities.commerce.TorvolioPaymentMethod;
import com.torvolio.android.api.entities.releases.LaunchProduct;
import com.torvolio.android.api.entities.user.TorvolioAddress;
import com.torvolio.android.base.utils.error.SingleErrorLiveEvent;
import com.torvolio.android.base.utils.error.SingleLiveEvent;
import com.torvolio.android.pcf.core.models.PCFShippingOption;

/**
 * All state pertaining to the orchestration of the checkout flow.
 */
public final class CheckoutState {

    /**
     * The only plain MutableLiveData among the fields. It is created with no initial value, so it
     * reads null until set.
     */
    private final MutableLiveData<Boolean> busy;
    private final SingleLiveEvent<TorvolioAddress> shippingAddress;
    private final SingleLiveEvent<TorvolioAddress> billingAddress;
    private final SingleLiveEvent<PCFShippingOption> shippingOption;
    private final SingleLiveEvent<TorvolioPaymentMethod> paymentMethod;
    private final SingleLiveEvent<LaunchProduct> launchProduct;
    /**
     * Error-event holder of its own type, constructed without a type argument, unlike the typed
     * SingleLiveEvent fields.
     */
    private final SingleErrorLiveEvent trigger;
    private final SingleLiveEvent<Boolean> submitting;
    private final SingleLiveEvent<Boolean> enabled;
    private final SingleLiveEvent<Boolean> saving;
    private final SingleLiveEvent<String> promoCode;

    /**
     * Every field starts empty, so each getter reads null until the matching setter's posted value
     * is delivered.
     */
    CheckoutState() {
        this.busy = new MutableLiveData<>();
        this.shippingAddress = new SingleLiveEvent<>();
        this.billingAddress = new SingleLiveEvent<>();
        this.shippingOption = new SingleLiveEvent<>();
        this.paymentMethod = new SingleLiveEvent<>();
        this.launchProduct = new SingleLiveEvent<>();
        this.trigger = new SingleErrorLiveEvent();
        this.submitting = new SingleLiveEvent<>();
        this.enabled = new SingleLiveEvent<>();
        this.saving = new SingleLiveEvent<>();
        this.promoCode = new SingleLiveEvent<>();
    }

    public LiveData<Boolean> getEnabled() {
        return enabled;
    }

    public LiveData<TorvolioAddress> getShippingAddress() {
        return shippingAddress;
    }

    public LiveData<PCFShippingOption> getShippingOption() {
        return shippingOption;
    }

    public LiveData<TorvolioAddress> getBillingAddress() {
        return billingAddress;
    }

    public LiveData<TorvolioPaymentMethod> getPaymentMethod() {
        return paymentMethod;
    }

    public LiveData<LaunchProduct> getLaunchProduct() {
        return launchProduct;
    }

    public LiveData<Boolean> getSubmitting() {
        return submitting;
    }

    public LiveData<String> getPromoCode() {
        return promoCode;
    }

    public void setShippingAddress(TorvolioAddress torvolioAddress) {
        // Because the value is posted rather than set, getShippingAddress().getValue() called
        // right after this still returns the old value until the main thread runs the posted task.
        this.shippingAddress.postValue(torvolioAddress);
    }

    public void setEnabled(boolean _enabled) {
        // The primitive is boxed before posting, so once delivered, observers always see true or
        // false and never null.
        this.enabled.postValue(_enabled);
    }

    public void setSaving(boolean _saving) {
        this.saving.postValue(_saving);
    }

    public void setShippingOption(PCFShippingOption pcfShippingOption) {
        this.shippingOption.postValue(pcfShippingOption);
    }

    public void setBillingAddress(TorvolioAddress torvolioAddress) {
        this.billingAddress.postValue(torvolioAddress);
    }

    public void setPaymentMethod(TorvolioPaymentMethod torvolioPaymentMethod) {
        this.paymentMethod.postValue(torvolioPaymentMethod);
    }

    public void setLaunchProduct(LaunchProduct _launchProduct) {
        this.launchProduct.postValue(_launchProduct);
    }

    public void setSubmitting(boolean _submitting) {
        this.submitting.postValue(_submitting);
    }

    public void setPromoCode(String _promoCode) {
        // The code is posted as given, with no trimming or validation, so null or empty strings
        // reach observers unchanged.
        this.promoCode.postValue(_promoCode);
    }
}
