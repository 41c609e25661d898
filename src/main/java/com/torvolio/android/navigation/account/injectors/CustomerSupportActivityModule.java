/*
 * Declares the Dagger Android subcomponent that injects CustomerSupportActivity_, together with
 * the nested factory interface that creates that subcomponent for a given activity instance.
 */
package com.torvolio.android.navigation.account.injectors;

import com.torvolio.android.navigation.account.customersupport.CustomerSupportActivity_;

import dagger.android.AndroidInjector;

public abstract class CustomerSupportActivityModule {

    public interface CustomerSupportSubcomponent extends AndroidInjector<CustomerSupportActivity_> {
        interface CustomerSupportSubcomponentBuilder extends AndroidInjector.Factory<CustomerSupportActivity_> {
        }
    }
}
