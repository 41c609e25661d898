/*
 * Dagger-style component contract. Its Builder takes the base application and builds the
 * component. The component injects the app class and hands out a builder for the checkout
 * subcomponents.
 */
package com.torvolio.android.injection;

import com.torvolio.android.TorvolioApp;
import com.torvolio.android.TorvolioBaseApplication;
import com.torvolio.android.checkout.component.CheckoutSubcomponents;

public interface AppComponent {

    interface Builder {

        Builder application(TorvolioBaseApplication application);

        AppComponent build();
    }

    void inject(TorvolioApp application);

    CheckoutSubcomponents.SubcomponentBuilder checkoutSubcomponentBuilder();
}
