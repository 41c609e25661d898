package com.torvolio.android.mylaunches.adapter;

import com.bluelinelabs.conductor.Router;
import com.bluelinelabs.conductor.RouterTransaction;
import com.torvolio.android.mylaunches.MyLaunchesTabsFragment;
import com.torvolio.android.mylaunches.di.RegisteredLaunchesFragment;
import com.torvolio.android.mylaunches.ui.WinsFragment;

/**
 * Both pages are created once in the constructor and reused for every later call.
 */
public class LaunchesPagerAdapter extends com.a.a.d.a_2 {

    private final RegisteredLaunchesFragment winsPage;
    private final WinsFragment launchesPage;

    LaunchesPagerAdapter(
            MyLaunchesTabsFragment mainFragment) {

        super(mainFragment);

        winsPage = new RegisteredLaunchesFragment();
        launchesPage = new WinsFragment();

        winsPage.a(com.bluelinelabs.conductor.Controller.b_2.RETAIN_DETACH);
        launchesPage.a(com.bluelinelabs.conductor.Controller.b_2.RETAIN_DETACH);
    }

    @Override
    public int a() {
        // Must match the positions handled in the switch below.
        return 2;
    }

    @Override
    public void a(Router childRouter, int position) {

        switch (position) {

            case 0:
                if (!childRouter.q()) {
                    childRouter.c(RouterTransaction.a(winsPage));
                }
                break;

            // Any position other than 0 shows launchesPage.
            default:
                if (!childRouter.q()) {
                    childRouter.c(RouterTransaction.a(launchesPage));
                }
                break;
        }
    }

    public void releasePages() {
        winsPage.z();
        launchesPage.z();
    }

    public boolean arePagesReady() {
        return winsPage.d() && launchesPage.d();
    }
}
