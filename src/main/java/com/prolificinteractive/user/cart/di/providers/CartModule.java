/*
 * Supplies what a ProductAttributesArgsFragment list needs: a horizontal layout manager, a spacing
 * decoration taken from a dimension resource, and the fragment itself as both listener types. The
 * Factory classes in this package call these static methods.
 */
package com.prolificinteractive.user.cart.di.providers;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.torvolio.android.base.utils.decoration.SpacingDecoration;
import com.prolificinteractive.user.R;
import com.prolificinteractive.user.attributes.OptionSelectListener;
import com.prolificinteractive.user.attributes.ButtonSelectListener;
import com.prolificinteractive.user.product.attributes.ProductAttributesArgsFragment;

public class CartModule {
    /**
     * Horizontal and not reversed. It takes the fragment's context, so the fragment must be
     * attached when this runs.
     */
    static LinearLayoutManager provideLayoutManager(ProductAttributesArgsFragment fragment) {
        return new LinearLayoutManager(fragment.getContext(), LinearLayoutManager.HORIZONTAL, false);
    }

    static SpacingDecoration provideItemDecoration(ProductAttributesArgsFragment host) {
        // The spacing is read in pixels from the dimension resource, and the second
        // SpacingDecoration argument is passed as 0.
        int listItemSpacing = host.getResources().getDimensionPixelSize(R.dimen.list_item_spacing);
        return new SpacingDecoration(listItemSpacing, 0);
    }

    /**
     * Returns the fragment itself, so the fragment type must implement OptionSelectListener; the
     * next method likewise relies on it implementing ButtonSelectListener.
     */
    static OptionSelectListener provideCartListener(ProductAttributesArgsFragment fragment) {
        return fragment;
    }

    static ButtonSelectListener provideScrollListener(ProductAttributesArgsFragment fragment) {
        return fragment;
    }

}
