/*
 * Bindings taken from the running StoreSearchActivity_: its lifecycle wrapped in a
 * LifecycleComponent, the select-mode flag, and the activity itself as the store item listener.
 */
package com.torvolio.android.navigation.sms.storesearch;

import com.torvolio.android.base.bindings.LifecycleComponent;
import com.torvolio.android.raffle.store.ui.StoreItemListener;

public class StoreSearchProviders
{

    public StoreSearchProviders()
    {
    }

    static LifecycleComponent provideLifecycleComponent(StoreSearchActivity_ storesearchactivity_)
    {
        return new LifecycleComponent(storesearchactivity_.getLifecycle());
    }

    static boolean provideSelectMode(StoreSearchActivity_ storesearchactivity_)
    {
        // Reads the intent directly and gives false when the extra is absent.
        return storesearchactivity_.getIntent().getBooleanExtra("selectMode", false);
    }

    static StoreItemListener provideViewContract(StoreSearchActivity_ storesearchactivity_)
    {
        return storesearchactivity_;
    }
}
