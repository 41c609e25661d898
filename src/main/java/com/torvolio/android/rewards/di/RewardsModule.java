/*
 * Provide methods for the rewards fragment's graph, which the factory classes call. They wrap the
 * fragment's lifecycle, return the fragment itself as the offer listener, build a layout manager
 * and supply a null award listener.
 */
package com.torvolio.android.rewards.di;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.torvolio.android.base.bindings.LifecycleComponent;
import com.torvolio.android.rewards.RewardsFragment;
import com.prolificinteractive.user.award.adapter.AwardClickListener;
import com.prolificinteractive.user.award.adapter.OfferClickListener;

public class RewardsModule {

    static LifecycleComponent provideLifecycleComponent(
            RewardsFragment fragment
    ) {
        return new LifecycleComponent(fragment.getLifecycle());
    }

    static OfferClickListener provideActivityUser(
            RewardsFragment fragment
    ) {
        return fragment;
    }

    /**
     * Unlike the static methods, this needs a module instance, which is why LayoutManagerFactory
     * holds one; the two-argument LinearLayoutManager constructor gives vertical orientation.
     */
    LinearLayoutManager provideLayoutManager(RewardsFragment fragment) {
        return new LinearLayoutManager(fragment.getActivity());
    }

    static AwardClickListener provideNullComponent() {
        // Always returns null, so anything injected with this AwardClickListener receives null.
        return null;
    }

}
