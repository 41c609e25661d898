/*
 * Static provider methods for ReleasesFragment's dependencies: the host activity, a grid layout
 * manager, spacing decoration, a lifecycle wrapper and a ProductAdapter built from four delegates.
 * The fragment itself is returned as ReleaseCallbacks, ContentListener and PlayerListener, so
 * those callbacks land back in it.
 */
package com.torvolio.android.navigation.content.list.adapter;

import android.app.Activity;
import android.content.res.Resources;

import androidx.recyclerview.widget.GridLayoutManager;

import com.torvolio.android.base.bindings.LifecycleComponent;
import com.torvolio.android.base.utils.decoration.GridSpacingDecoration;
import com.torvolio.android.navigation.R;
import com.torvolio.android.navigation.content.list.ImageProductAdapter;
import com.torvolio.android.navigation.content.list.ProductAdapter;
import com.torvolio.android.navigation.content.list.ProductFollowAdapter;
import com.torvolio.android.navigation.content.list.ReleaseVideoAdapter;
import com.torvolio.android.navigation.content.listener.ContentListener;
import com.torvolio.android.navigation.content.listener.PlayerListener;
import com.torvolio.android.navigation.content.listener.ReleaseCallbacks;
import com.torvolio.android.navigation.launch.adapter.LoadingItemDelegate;

class ReleasesFragmentModule
{
    static Activity provideActivity(final ReleasesFragment fragment) {
        return fragment.getActivity();
    }
    
    static GridLayoutManager provideLayoutManager(final Activity context) {
        Resources resources = context.getResources();
        // The column count comes from the grid_span_count integer resource; the fragment also uses
        // it as the paging threshold.
        int integer = resources.getInteger(R.integer.grid_span_count);
        return new GridLayoutManager(context, integer);
    }
    
    static GridSpacingDecoration provideItemDecoration() {
        // Passes the resource id of the spacing dimension, not a resolved pixel value.
        return new GridSpacingDecoration(R.dimen.grid_spacing);
    }
    
    static LifecycleComponent provideLifecycle(final ReleasesFragment fragment) {
        return new LifecycleComponent(fragment.getLifecycle());
    }
    
    static ProductAdapter provideUpcomingAdapter(final ProductFollowAdapter followAdapter, final ImageProductAdapter imageProductAdapter, final ReleaseVideoAdapter videoAdapter, final LoadingItemDelegate loadingItemDelegate) {
        return new ProductAdapter(followAdapter, imageProductAdapter, videoAdapter, loadingItemDelegate);
    }
    
    /**
     * All three listener providers return the same fragment instance, so no separate listener
     * objects exist.
     */
    static ReleaseCallbacks provideItemClickListener(final ReleasesFragment fragment) {
        return fragment;
    }
    
    static ContentListener provideRaffleState(final ReleasesFragment fragment) {
        return fragment;
    }
    
    static PlayerListener provideScrollState(final ReleasesFragment fragment) {
        return fragment;
    }
}
