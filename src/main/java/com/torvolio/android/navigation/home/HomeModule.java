/*
 * Dagger bindings for the home screen. Some methods build a new object on every call: horizontal
 * LinearLayoutManagers, a PagerSnapHelper or a SpacingDecoration. The listener bindings all return
 * the same HomeFragment under different interfaces, so the fragment must implement every one of
 * them. The three static bindings can be called without a module instance.
 */
package com.torvolio.android.navigation.home;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.SnapHelper;

import com.torvolio.android.api.entities.commerce.TorvolioShortProduct;
import com.torvolio.android.api.entities.olapic.OlapicMedia;
import com.torvolio.android.api.entities.shop.TorvolioStyliticsOutfit;
import com.torvolio.android.base.utils.ItemClickListener2;
import com.torvolio.android.base.utils.ItemLongClickListener2;
import com.torvolio.android.base.utils.ItemTapListener;
import com.torvolio.android.base.utils.decoration.SpacingDecoration;
import com.torvolio.android.navigation.R;
import com.torvolio.android.navigation.home.adapters.ProductClickListener;
import com.torvolio.android.navigation.home.common.PCFNavigationItemListener;
import com.torvolio.android.navigation.home.adapters.outfits.OutfitClickListener;
import com.torvolio.android.navigation.home.trending.listener.TrendingProductListener;

public class HomeModule {
    /**
     * Horizontal, not reversed and bound to the fragment's activity; identical to
     * provideLinearLayoutManager below.
     */
    LinearLayoutManager provideLayoutManager(HomeFragment fragment) {
        return new LinearLayoutManager(fragment.getActivity(), LinearLayoutManager.HORIZONTAL, false);
    }

    /**
     * PagerSnapHelper snaps to at most one item per fling, which gives page-like scrolling.
     */
    SnapHelper provideItemDecoration() {
        return new PagerSnapHelper();
    }

    SpacingDecoration provideDimensions(HomeFragment fragment) {
        // getDimensionPixelOffset converts the dimension to whole pixels by truncation.
        int margin = fragment.getResources().getDimensionPixelOffset(R.dimen.home_item_spacing);
        return new SpacingDecoration(margin, 0);
    }

    LinearLayoutManager provideLinearLayoutManager(HomeFragment fragment) {
        return new LinearLayoutManager(fragment.getActivity(), LinearLayoutManager.HORIZONTAL, false);
    }

    /**
     * Returns the fragment itself, so every listener binding here shares one object.
     */
    PCFNavigationItemListener provideStyleSource(HomeFragment fragment) {
        return fragment;
    }

    TrendingProductListener provideBadgeSource(HomeFragment fragment) {
        return fragment;
    }

    ProductClickListener provideOutfitsSource(HomeFragment fragment) {
        return fragment;
    }

    /**
     * Static, so its factory calls it without a HomeModule instance.
     */
    static ItemTapListener<OlapicMedia> provideOlapicSource(HomeFragment fragment) {
        return fragment;
    }

    static ItemClickListener2<TorvolioShortProduct> provideShortProductSource(HomeFragment fragment) {
        return fragment;
    }

    static ItemLongClickListener2<TorvolioShortProduct> provideShortProductStore(HomeFragment fragment) {
        return fragment;
    }

    OutfitClickListener<TorvolioStyliticsOutfit> provideOutfitsStore(HomeFragment fragment) {
        return fragment;
    }
}
