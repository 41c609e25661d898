/*
 * Static setter that writes the navigation model into the activity's package-private field. It
 * must run before onCreate, which calls builder() on that model.
 */
package com.torvolio.android.product.details;

import com.torvolio.android.databinding.model.NavigationViewModel;

public final class ProductDetailsBindingSetter {

    public static void setBinding(final ProductDetailsBaseActivity activity, final NavigationViewModel binding) {
        activity.navigationViewModel = binding;
    }

}
