/*
 * Lists the child injectors that can be created from the checkout graph, each from the module or
 * holder object that carries its screen-specific inputs. Most of them are overloads of plus, told
 * apart only by parameter type, so one of the two ShippingModule classes has to be written with
 * its full package name. CheckoutFlow's methods return an instance of this interface, and the
 * nested SubcomponentBuilder builds one from a CheckoutKeyValue.
 */
package com.torvolio.android.checkout.component;

import com.torvolio.android.checkout.addressvalidation.module.AddressValidationComponent;
import com.torvolio.android.checkout.addressvalidation.module.AddressValidationModule;
import com.torvolio.android.checkout.component.module.CheckoutModule;
import com.torvolio.android.checkout.component.module.CheckoutViewInjector;
import com.torvolio.android.checkout.cvvvalidation.di.CvvValidationComponent;
import com.torvolio.android.checkout.cvvvalidation.di.CvvValidationModule;
import com.torvolio.android.checkout.guest.billing.di.BillingInjector;
import com.torvolio.android.checkout.guest.billing.di.BillingModule;
import com.torvolio.android.checkout.guest.billing.payment.di.PaymentFormInjector;
import com.torvolio.android.checkout.guest.billing.payment.di.PaymentFormModule;
import com.torvolio.android.checkout.guest.shipping.di.GuestShippingComponent;
import com.torvolio.android.checkout.guest.shipping.di.ShippingCallbackHolder;
import com.torvolio.android.checkout.klarna.di.KlarnaComponent;
import com.torvolio.android.checkout.klarna.session.KlarnaConfigHolder;
import com.torvolio.android.checkout.methods.shippingdi.ShippingInjector;
import com.torvolio.android.checkout.methods.shippingdi.ShippingModule;
import com.torvolio.android.checkout.onetap.OneTapCheckoutFragment;
import com.torvolio.android.checkout.ui.order.callback.OtcFragmentHolder;
import com.torvolio.android.checkout.user.address.callbacks.AddressFormModule;
import com.torvolio.android.checkout.user.address.di.UserAddressComponent;
import com.torvolio.android.checkout.user.billing.dagger.providers.CheckoutInjector;
import com.torvolio.android.checkout.user.billing.dagger.providers.CheckoutProviders;
import com.torvolio.android.checkout.user.billing.payment.injection.PaymentListenerPair;
import com.torvolio.android.checkout.user.billing.payment.injection.PaymentListenerRegistry;
import com.torvolio.android.checkout.user.shipping.injection.ShippingComponent;

public interface CheckoutSubcomponents {
    PaymentFormInjector plus(PaymentFormModule paymentFormModule);

    BillingInjector plus(BillingModule billingModule);

    /**
     * Named paymentComponent rather than plus; its argument is a PaymentListenerPair, not a
     * module.
     */
    PaymentListenerRegistry paymentComponent(PaymentListenerPair paymentListenerPair);

    AddressValidationComponent addressValidationModule(AddressValidationModule addressValidationModule);

    /**
     * Takes a ShippingCallbackHolder, so it does not clash with the two ShippingModule overloads
     * that follow.
     */
    GuestShippingComponent plus(ShippingCallbackHolder shippingCallbackHolder);

    /**
     * This overload and the next are chosen by the package of the ShippingModule argument: the
     * methods.shippingdi one gives a ShippingInjector, and the user.shipping.injection one gives a
     * ShippingComponent.
     */
    ShippingInjector plus(ShippingModule shippingModule);

    ShippingComponent plus(com.torvolio.android.checkout.user.shipping.injection.ShippingModule shippingModule);

    /**
     * Has the same parameter and return types as the plus overload above it; only the name
     * differs.
     */
    ShippingComponent addModule(com.torvolio.android.checkout.user.shipping.injection.ShippingModule shippingModule);

    CheckoutInjector withModule(CheckoutProviders checkoutProviders);

    /**
     * Has the same parameter and return types as withModule; only the name differs.
     */
    CheckoutInjector providers(CheckoutProviders checkoutProviders);

    UserAddressComponent plus(AddressFormModule addressFormModule);

    CheckoutViewInjector plus(CheckoutModule checkoutModule);

    KlarnaComponent plus(KlarnaConfigHolder klarnaConfigHolder);

    /**
     * Returns Dagger Android's AndroidInjector, so the caller injects OneTapCheckoutFragment
     * through its inject method rather than through a checkout-specific interface.
     */
    dagger.android.AndroidInjector<OneTapCheckoutFragment> plus(OtcFragmentHolder otcFragmentHolder);

    CvvValidationComponent plus(CvvValidationModule cvvValidationModule);

    /**
     * keyValue supplies the single CheckoutKeyValue read by CheckoutKeyFactory,
     * CheckoutValueFactory and CheckoutResolvedKeyFactory. build() should follow it, because those
     * factories call methods on the pair without a null check.
     */
    interface SubcomponentBuilder {
        SubcomponentBuilder keyValue(CheckoutKeyValue checkoutKeyValue);

        /**
         * Returns the graph from which every child factory listed above is reached.
         */
        CheckoutSubcomponents build();
    }
}
