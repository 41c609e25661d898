/*
 * Supplies CartFragment's bindings for FragmentSubcomponent. The static methods build fresh
 * objects from the fragment's lifecycle or activity, or return null for the two nullable
 * listeners. The instance methods bind the fragment itself as each of its listener interfaces, so
 * clicks in the cart and wish-list lists call back into CartFragment.
 */
package com.torvolio.android.navigation.bag.cart;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torvolio.android.api.entities.wishlist.WishListItem;
import com.torvolio.android.base.bindings.LifecycleComponent;
import com.torvolio.android.base.utils.ItemSelectedListener;
import com.torvolio.android.base.utils.decoration.DividerDecoration;
import com.prolificinteractive.user.cart.adjustment.AdjustmentClickListener;
import com.prolificinteractive.user.award.adapter.AwardClickListener;
import com.prolificinteractive.user.award.adapter.OfferClickListener;
import com.prolificinteractive.user.cart.adapter2.CartItemClickListener;
import com.prolificinteractive.user.cart.adapter.sku.SkuCartItemListener;
import com.prolificinteractive.user.wishlist.list.OnItemClickListener;

import dagger.Module;
import dagger.Provides;

@Module
public class BagTabsModule {

    @Provides
    static LifecycleComponent provideLifecycle(CartFragment fragment) {
        return new LifecycleComponent(fragment.getLifecycle());
    }

    @Provides
    static LinearLayoutManager provideLayoutManager(CartFragment fragment) {
        return new LinearLayoutManager(fragment.getActivity());
    }

    /**
     * Despite its name, this returns a divider decoration built from the fragment's activity, not
     * an adapter.
     */
    @Provides
    static RecyclerView.ItemDecoration provideAdapter(CartFragment fragment) {
        return new DividerDecoration(fragment.getActivity());
    }

    @Provides
    @Nullable
    static AwardClickListener provideAwardClickListener() {
        return null;
    }

    /**
     * Always null, handled the same way as the award listener.
     */
    @Provides
    @Nullable
    static OfferClickListener provideOfferClickListener() {
        return null;
    }

    /**
     * Returns the fragment unchanged. This compiles only because CartFragment implements this
     * interface, as it must for each of the listener methods below.
     */
    @Provides
    CartItemClickListener provideCartItemClickListener(CartFragment fragment) {
        return fragment;
    }

    @Provides
    SkuCartItemListener provideSkuCartItemListener(CartFragment fragment) {
        return fragment;
    }

    @Provides
    AdjustmentClickListener provideAdjustmentClickListener(CartFragment fragment) {
        return fragment;
    }

    @Provides
    OnItemClickListener provideOnItemClickListener(CartFragment fragment) {
        return fragment;
    }

    @Provides
    ItemSelectedListener<WishListItem> provideWishListItems(CartFragment fragment) {
        return fragment;
    }
}
