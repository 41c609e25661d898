/*
 * Declares the injector subcomponent for the recommended-product activity. Its nested factory
 * builds the injector that fills in that activity's members.
 */
package com.torvolio.android.product.olapic.inject;

import com.torvolio.android.product.olapic.OlapicRecommendedProductActivity_;

import dagger.android.AndroidInjector;

public abstract class ActivityInjectorModule {

    public interface ActivitySubcomponent extends AndroidInjector<OlapicRecommendedProductActivity_> {
        interface ActivitySubcomponentBuilder extends AndroidInjector.Factory<OlapicRecommendedProductActivity_> {
        }
    }

}
