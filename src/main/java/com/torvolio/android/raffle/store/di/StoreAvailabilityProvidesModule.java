/*
 * Static provider methods that derive store-screen bindings from the activity itself: the activity
 * serves as the item listener, its intent supplies the select mode, and its lifecycle backs the
 * LifecycleComponent.
 */
package com.torvolio.android.raffle.store.di;

import com.torvolio.android.base.bindings.LifecycleComponent;
import com.torvolio.android.raffle.store.StoreAvailabilityActivity_;
import com.torvolio.android.raffle.store.ui.StoreItemListener;

public class StoreAvailabilityProvidesModule {

    static StoreItemListener provideStoreListener(StoreAvailabilityActivity_ act) {
        return act;
    }

    static boolean provideSelectMode(StoreAvailabilityActivity_ act) {
        // A missing extra yields false, so select mode is off unless the launching intent sets it.
        return act.getIntent().getBooleanExtra("selectMode", false);
    }

    static LifecycleComponent provideLifecycleComponent(StoreAvailabilityActivity_ act) {
        return new LifecycleComponent(act.getLifecycle());
    }
}
