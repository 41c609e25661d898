/*
 * Pager adapter with two fixed pages, each hosted in its own child router. Position 0 roots the
 * RegisteredLaunchesFragment held in winsPage, and any other position roots the WinsFragment held
 * in launchesPage. Both controllers are created once in the constructor and use RETAIN_DETACH, so
 * their views are kept when detached while paging away.
 */
package com.torvolio.android.mylaunches.adapter;

import com.bluelinelabs.conductor.Router;
import com.bluelinelabs.conductor.RouterTransaction;
import com.torvolio.android.mylaunches.MyLaunchesTabsFragment;
import com.torvolio.android.mylaunches.di.RegisteredLaunchesFragment;
import com.torvolio.android.mylaunches.ui.WinsFragment;

public class LaunchesPagerAdapter extends com.bluelinelabs.conductor.viewpager.RouterPagerAdapter {

    private final RegisteredLaunchesFragment winsPage;
    private final WinsFragment launchesPage;

    LaunchesPagerAdapter(
            MyLaunchesTabsFragment mainFragment) {

        super(mainFragment);

        winsPage = new RegisteredLaunchesFragment();
        launchesPage = new WinsFragment();

        winsPage.setRetainViewMode(com.bluelinelabs.conductor.Controller.RetainViewMode.RETAIN_DETACH);
        launchesPage.setRetainViewMode(com.bluelinelabs.conductor.Controller.RetainViewMode.RETAIN_DETACH);
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public void configureRouter(Router childRouter, int position) {

        switch (position) {

            case 0:
                // The root is set only when the router has none, so reconfiguring a restored
                // router does not replace or stack the page.
                if (!childRouter.hasRootController()) {
                    childRouter.setRoot(RouterTransaction.with(winsPage));
                }
                break;

            default:
                if (!childRouter.hasRootController()) {
                    childRouter.setRoot(RouterTransaction.with(launchesPage));
                }
                break;
        }
    }

    /**
     * Calls refresh on both page controllers; the controllers themselves stay in place.
     */
    public void releasePages() {
        winsPage.refresh();
        launchesPage.refresh();
    }

    public boolean arePagesReady() {
        // True only when both controllers are attached at the same time.
        return winsPage.isAttached() && launchesPage.isAttached();
    }
}
