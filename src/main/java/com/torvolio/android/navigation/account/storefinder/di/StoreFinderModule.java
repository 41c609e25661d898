package com.torvolio.android.navigation.account.storefinder.di;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.torvolio.android.api.entities.stores.TorvolioStore;
import com.torvolio.android.base.utils.ItemClickListener2;
import com.torvolio.android.base.utils.StoreActionListener;
import com.torvolio.android.base.utils.decoration.DividerDecoration;
import com.torvolio.android.navigation.R;
import com.torvolio.android.navigation.account.storefinder.StoreFinderActivity_;

/**
 * Stateless provider methods for the store finder screen; every object is built from the activity
 * passed in.
 */
public final class StoreFinderModule {

    /**
     * The private constructor and the absence of state let one shared instance serve every caller.
     */
    public static final StoreFinderModule INSTANCE = new StoreFinderModule();

    private StoreFinderModule() {
    }

    /**
     * Returns a fresh manager on each call, which matters because one layout manager cannot be
     * attached to two RecyclerViews. The Context constructor gives a vertical list.
     */
    public final LinearLayoutManager provideLayoutManager(StoreFinderActivity_ activity) {
        return new LinearLayoutManager(activity);
    }

    /**
     * The activity must implement StoreActionListener, or this cast throws ClassCastException.
     */
    public final StoreActionListener provideStoreFinderView(StoreFinderActivity_ activity) {
        return (StoreActionListener)activity;
    }

    /**
     * Only the raw interface is checked at runtime; the TorvolioStore type argument is not verified
     * by this cast.
     */
    public final ItemClickListener2<TorvolioStore> provideStoreListView(StoreFinderActivity_ activity) {
        return (ItemClickListener2)activity;
    }

    /**
     * Returns a new DividerDecoration on each call, built with the activity and R.dimen.list_divider.
     */
    public final DividerDecoration provideAdapter(StoreFinderActivity_ activity) {
        return new DividerDecoration(activity, R.dimen.list_divider);
    }
}
