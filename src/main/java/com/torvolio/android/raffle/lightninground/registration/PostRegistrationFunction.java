/*
 * RxJava Function that holds a view model and every registration argument except the user. On
 * apply it forwards them all to postRegistration together with the incoming item cast to UserInfo.
 * This lets a user lookup be chained into the registration call inside a stream, with every other
 * value fixed when the function is built. The constructor only stores references and checks
 * nothing, so nulls pass straight through. The raw Function and List types mean the compiler
 * checks neither the input type nor the element type of stores.
 */
package com.torvolio.android.raffle.lightninground.registration;

import com.torvolio.android.api.entities.user.UserInfo;

import io.reactivex.functions.Function;

import java.util.List;

public final class PostRegistrationFunction
    implements Function
{

    /**
     * These final fields fix the captured values, so each apply call on the same instance passes
     * identical arguments apart from the user.
     */
    public final LightningRaffleRegistrationViewModel viewModel;
    public final String productId;
    public final String accessToken;
    public final String loc;
    public final List stores;
    public final String referral;
    public final boolean onlineFulfillment;
    public final boolean optIn;
    public final String deviceId;
    public final String addressId;
    public final String shippingId;
    public final String shippingName;
    public final String paymentId;
    public final String billingId;
    public final String firstNameProxy;
    public final String lastNameProxy;
    public final String phoneProxy;
    public final String cvv;
    public final boolean isRegisteredUser;

    /**
     * Parameter order here must line up with postRegistration's; because several String parameters
     * sit next to each other, swapping two of them still compiles.
     */
    public PostRegistrationFunction(LightningRaffleRegistrationViewModel viewModel, String productId, String accessToken, String loc, List stores, String referral, boolean onlineFulfillment, boolean optIn, String deviceId, String addressId, String shippingId, String shippingName, String paymentId, String billingId, String firstNameProxy, String lastNameProxy, String phoneProxy, String cvv, boolean isRegisteredUser) {
        this.viewModel = viewModel;
        this.productId = productId;
        this.accessToken = accessToken;
        this.loc = loc;
        this.stores = stores;
        this.referral = referral;
        this.onlineFulfillment = onlineFulfillment;
        this.optIn = optIn;
        this.deviceId = deviceId;
        this.addressId = addressId;
        this.shippingId = shippingId;
        this.shippingName = shippingName;
        this.paymentId = paymentId;
        this.billingId = billingId;
        this.firstNameProxy = firstNameProxy;
        this.lastNameProxy = lastNameProxy;
        this.phoneProxy = phoneProxy;
        this.cvv = cvv;
        this.isRegisteredUser = isRegisteredUser;
    }

    @Override
    public final Object apply(final Object p) throws Exception {
        // Casts the input to UserInfo, so any other item type fails with ClassCastException, which
        // the RxJava operator reports downstream as an error; the return value is whatever
        // postRegistration returns.
        return viewModel.postRegistration(productId, accessToken, loc, stores, referral, onlineFulfillment, optIn, deviceId, addressId, shippingId, shippingName, paymentId, billingId, firstNameProxy, lastNameProxy, phoneProxy, cvv, isRegisteredUser, ((UserInfo) p));
    }
}
