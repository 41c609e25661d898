/*
 * Static provider methods for the launch grid graph, each wrapped by a matching Dagger factory
 * class.
 */
package com.torvolio.android.navigation.launch.grid;

import android.app.Activity;

import androidx.recyclerview.widget.GridLayoutManager;

import com.torvolio.android.base.bindings.LifecycleComponent;
import com.torvolio.android.base.utils.decoration.GridSpacingDecoration;
import com.torvolio.android.navigation.R;
import com.torvolio.android.navigation.launch.adapter.LoadingItemDelegate;
import com.torvolio.android.navigation.releases.adapter.LaunchProductAdapter;
import com.torvolio.android.navigation.releases.adapter.UpcomingProductAdapter;
import com.torvolio.android.navigation.content.listener.ReleaseCallbacks;

/** Provides the dependencies of the launch grid. */
class LaunchGridModule {
    /**
     * This returns null while the fragment has no activity, and the calling factory then throws.
     */
    static Activity provideActivity(LaunchGridFragment view) {
        return view.getActivity();
    }

    static GridLayoutManager provideLayoutManager(Activity activity) {
        // The span count comes from a resource, so it can differ by device configuration, and it
        // also sets the fragment's visible threshold.
        final int spanCount = activity.getResources().getInteger(R.integer.grid_span_count);
        return new GridLayoutManager(activity, spanCount);
    }

    static GridSpacingDecoration provideSpacingDecoration() {
        // This passes the dimension resource ID, not a pixel value.
        return new GridSpacingDecoration(R.dimen.grid_spacing);
    }

    static LifecycleComponent provideLifecycle(LaunchGridFragment fragment) {
        return new LifecycleComponent(fragment.getLifecycle());
    }

    static UpcomingProductAdapter provideGridAdapter(LaunchProductAdapter launchAdapter, LoadingItemDelegate loadingDelegate) {
        return new UpcomingProductAdapter(launchAdapter, loadingDelegate);
    }

    static ReleaseCallbacks provideView(LaunchGridFragment target) {
        // The fragment itself serves as ReleaseCallbacks, so callbacks reach its onItemClick and
        // onReleaseChanged.
        return target;
    }
}
