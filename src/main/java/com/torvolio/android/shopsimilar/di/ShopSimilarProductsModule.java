/*
 * Builds the objects ShopSimilarProductsFragment is injected with: a lifecycle wrapper, the
 * fragment cast to its product-click and filter-value listener roles, three layout managers bound
 * to its activity, and a spacing decoration. No provider keeps state, so each call returns a new
 * object or the same fragment.
 */
package com.torvolio.android.shopsimilar.di;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.flexbox.FlexboxLayoutManager;
import com.torvolio.android.api.entities.commerce.TorvolioShortProduct;
import com.torvolio.android.base.bindings.LifecycleComponent;
import com.torvolio.android.base.utils.ItemClickListener2;
import com.torvolio.android.base.utils.decoration.GridSpacingDecoration;
import com.torvolio.android.shopsimilar.FilterValueListener;
import com.torvolio.android.shopsimilar.ShopSimilarProductsFragment;

/**
 * Bindings for ShopSimilarProductsFragment. Every provider except provideItemListProvider takes the
 * fragment being injected.
 */
public final class ShopSimilarProductsModule {
    /**
     * Wraps the fragment's own Lifecycle, so the component follows the fragment rather than its
     * activity.
     */
    public final LifecycleComponent provideLifecycleComponent(ShopSimilarProductsFragment controller) {
        return new LifecycleComponent(controller.getLifecycle());
    }

    // The controller itself acts as the product click listener.
    public final ItemClickListener2<TorvolioShortProduct> provideProductHolder(ShopSimilarProductsFragment controller) {
        return (ItemClickListener2<TorvolioShortProduct>) controller;
    }

    /**
     * Throws ClassCastException during injection if the fragment does not implement
     * FilterValueListener.
     */
    public final FilterValueListener provideHandler(ShopSimilarProductsFragment controller) {
        return (FilterValueListener) controller;
    }

    /**
     * Span count 2 lays products out in two columns, vertical by default for this constructor.
     */
    public final GridLayoutManager provideGridLayoutManager(ShopSimilarProductsFragment controller){
        return new GridLayoutManager((Context) controller.getActivity(), 2);
    }

    public final LinearLayoutManager provideLinearLayoutManager(ShopSimilarProductsFragment controller){
        // Unlike the vertical list in ShopSimilarModule, this one scrolls horizontally and is not
        // reversed.
        return new LinearLayoutManager((Context) controller.getActivity(), LinearLayoutManager.HORIZONTAL, false);
    }

    /**
     * Passes the dimension resource id itself rather than a resolved pixel size.
     */
    public final GridSpacingDecoration provideItemListProvider() {
        return new GridSpacingDecoration(com.torvolio.android.R.dimen.shopSimilarItemOffset);
    }

    /**
     * Same flex settings as the flexbox manager in ShopSimilarModule, bound to this fragment's
     * activity.
     */
    public final FlexboxLayoutManager provideFlexboxLayoutManager(ShopSimilarProductsFragment controller){
        final FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager((Context) controller.getActivity());
        flexboxLayoutManager.setFlexDirection(0);
        flexboxLayoutManager.setJustifyContent(0);
        return flexboxLayoutManager;
    }
}
