package com.torvolio.android.checkout.component;

import com.torvolio.android.checkout.addressvalidation.module.AddressValidationComponent;
import com.torvolio.android.checkout.addressvalidation.module.AddressValidationModule;
import com.torvolio.android.checkout.component.module.CheckoutModule;
import com.torvolio.android.checkout.component.module.CheckoutViewInjector;
import com.torvolio.android.checkout.cvvvalidation.di.CvvValidationComponent;
import com.torvolio.android.checkout.cvvvalidation.di.CvvValidationModule;
import com.torvolio.android.checkout.flow.step.di.CheckoutStepComponent;
import com.torvolio.android.checkout.flow.step.di.CheckoutStepModule;
import com.torvolio.android.checkout.guest.billing.di.BillingInjector;
import com.torvolio.android.checkout.guest.billing.di.BillingModule;
import com.torvolio.android.checkout.guest.billing.payment.di.PaymentFormInjector;
import com.torvolio.android.checkout.guest.billing.payment.di.PaymentFormModule;
import com.torvolio.android.checkout.methods.shippingdi.ShippingInjector;
import com.torvolio.android.checkout.guest.shipping.di.ShippingModule;
import com.torvolio.android.checkout.klarna.di.KlarnaComponent;
import com.torvolio.android.checkout.klarna.di.KlarnaModule;
import com.torvolio.android.checkout.methods.di.PaymentMethodsComponent;
import com.torvolio.android.checkout.methods.di.PaymentMethodsModule;
import com.torvolio.android.checkout.user.address.di.UserAddressComponent;
import com.torvolio.android.checkout.user.address.di.UserAddressModule;
import com.torvolio.android.checkout.user.billing.di.UserBillingComponent;
import com.torvolio.android.checkout.user.billing.di.UserBillingModule;
import com.torvolio.android.checkout.user.billing.payment.di.UserPaymentComponent;
import com.torvolio.android.checkout.user.billing.payment.di.UserPaymentModule;
import com.torvolio.android.checkout.user.shipping.di.UserShippingComponent;
import com.torvolio.android.checkout.user.shipping.di.UserShippingModule;

/**
 * Child graphs of the checkout scope, one per screen or flow step. Each method takes the module
 * that configures its child. Adding a screen means adding a method here that takes that screen's
 * module as its only parameter.
 */
public interface CheckoutSubcomponents {
    PaymentFormInjector paymentFormInjector(PaymentFormModule paymentFormModule);

    BillingInjector billingInjector(BillingModule billingModule);

    CvvValidationComponent cvvValidationComponent(CvvValidationModule cvvValidationModule);

    UserPaymentComponent userPaymentComponent(UserPaymentModule userPaymentModule);

    AddressValidationComponent addressValidationComponent(AddressValidationModule addressValidationModule);

    CheckoutStepComponent checkoutStepComponent(CheckoutStepModule checkoutStepModule);

    ShippingInjector shippingInjector(ShippingModule shippingModule);

    UserShippingComponent userShippingComponent(UserShippingModule userShippingModule);

    UserBillingComponent userBillingComponent(UserBillingModule userBillingModule);

    UserAddressComponent userAddressComponent(UserAddressModule userAddressModule);

    CheckoutViewInjector checkoutViewInjector(CheckoutModule checkoutModule);

    PaymentMethodsComponent paymentMethodsComponent(PaymentMethodsModule paymentMethodsModule);

    KlarnaComponent klarnaComponent(KlarnaModule klarnaModule);

    /**
     * setModule supplies the single CheckoutKeyValue read by CheckoutKeyFactory,
     * CheckoutValueFactory and CheckoutResolvedKeyFactory. build() should follow it, because those
     * factories call methods on the pair without a null check.
     */
    interface SubcomponentBuilder {
        SubcomponentBuilder setModule(CheckoutKeyValue checkoutKeyValue);

        CheckoutSubcomponents build();
    }
}
