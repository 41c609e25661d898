/*
 * Writes the injected NavigationViewModel into the activity's package-private field, which is why
 * it lives in the same package.
 */
package com.torvolio.android.raffle.details;

import com.torvolio.android.databinding.model.NavigationViewModel;

public final class ProductDetailsInjector {

    public static void setBinding(ProductDetailsActivity activity, NavigationViewModel binding) {
        activity.navigationViewModel = binding;
    }
}
