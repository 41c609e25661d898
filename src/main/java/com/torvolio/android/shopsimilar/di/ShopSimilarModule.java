/*
 * Supplies the objects ShopSimilarFragment is injected with, each built from the fragment passed
 * in. Three providers return the fragment itself cast to a listener interface, so filter clicks,
 * selections and value changes all reach one object, while the rest wrap its lifecycle or build
 * layout managers against its activity.
 */
package com.torvolio.android.shopsimilar.di;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.flexbox.FlexboxLayoutManager;
import com.torvolio.android.api.shopsimilar.ShopSimilarFilter;
import com.torvolio.android.base.bindings.LifecycleComponent;
import com.torvolio.android.base.utils.ItemClickListener2;
import com.torvolio.android.shopsimilar.FilterSelectionListener;
import com.torvolio.android.shopsimilar.FilterValueListener;
import com.torvolio.android.shopsimilar.ShopSimilarFragment;

public final class ShopSimilarModule {
    /**
     * Each call wraps the fragment's Lifecycle in a new LifecycleComponent, so the component
     * tracks that fragment's lifecycle rather than the activity's.
     */
    public final LifecycleComponent provideLifecycleComponent(ShopSimilarFragment controller) {
        return new LifecycleComponent(controller.getLifecycle());
    }

    // The controller itself acts as the filter click listener.
    public final ItemClickListener2<ShopSimilarFilter> provideFilterHolder(ShopSimilarFragment controller) {
        return (ItemClickListener2<ShopSimilarFilter>) controller;
    }

    /**
     * This cast and the neighbouring ones throw ClassCastException at injection time if the
     * fragment does not implement the target interface.
     */
    public final FilterSelectionListener provideAdapterHost(ShopSimilarFragment controller) {
        return (FilterSelectionListener) controller;
    }

    public final FilterValueListener provideHandler(ShopSimilarFragment controller) {
        return (FilterValueListener) controller;
    }

    public final LinearLayoutManager provideLinearLayoutManager(ShopSimilarFragment controller){
        return new LinearLayoutManager((Context) controller.getActivity(), LinearLayoutManager.VERTICAL, false);
    }

    public final FlexboxLayoutManager provideFlexboxLayoutManager(ShopSimilarFragment controller){
        final FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager((Context) controller.getActivity());
        flexboxLayoutManager.setFlexDirection(0);
        flexboxLayoutManager.setJustifyContent(0);
        return flexboxLayoutManager;
    }
}
