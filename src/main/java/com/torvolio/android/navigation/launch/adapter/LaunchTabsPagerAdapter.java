/*
 * Supplies two pages to a ViewPager, each backed by its own Conductor router, and roots each
 * router with one of two controllers that are created once per adapter instance.
 */
package com.torvolio.android.navigation.launch.adapter;

import com.bluelinelabs.conductor.Router;
import com.bluelinelabs.conductor.RouterTransaction;
import com.torvolio.android.navigation.launch.ReleasesFragment;
import com.torvolio.android.navigation.launch.grid.LaunchGridFragment;

/** Pages between the upcoming list (position 0) and the launched grid (any other position). */
public class LaunchTabsPagerAdapter extends com.bluelinelabs.conductor.viewpager.RouterPagerAdapter {

    private final com.torvolio.android.navigation.content.list.adapter.ReleasesFragment upcomingFragment
            = new com.torvolio.android.navigation.content.list.adapter.ReleasesFragment();

    private final LaunchGridFragment launchedFragment
            = new LaunchGridFragment();

    LaunchTabsPagerAdapter(ReleasesFragment parentFragment) {
        super(parentFragment);

        // RETAIN_DETACH keeps each controller's view when its page is detached, so swiping back
        // does not rebuild it.
        upcomingFragment.setRetainViewMode(com.bluelinelabs.conductor.Controller.RetainViewMode.RETAIN_DETACH);
        launchedFragment.setRetainViewMode(com.bluelinelabs.conductor.Controller.RetainViewMode.RETAIN_DETACH);
    }

    @Override public void configureRouter(Router router, int position) {
        switch (position) {
            case 0:
                // A router restored with an existing root keeps that root, and only an empty
                // router gets the controller.
                if (!router.hasRootController()) {
                    router.setRoot(RouterTransaction.with(upcomingFragment));
                }
                break;
            // Every position other than 0, which is only 1 given getCount, maps to the grid.
            default:
                if (!router.hasRootController()) {
                    router.setRoot(RouterTransaction.with(launchedFragment));
                }
                break;
        }
    }

    @Override public int getCount() {
        return 2;
    }
}
