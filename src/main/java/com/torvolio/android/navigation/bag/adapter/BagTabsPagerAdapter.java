/*
 * Supplies the two pages of the bag ViewPager as Conductor controllers: a CartFragment at position
 * 0 and a PickupFragment at every other position. Both are created once in the constructor, with
 * the host fragment as their OnItemMovedListener, so moves on either page reach
 * BagTabsFragment.onItemMoved. The host fragment uses the refresh and readiness methods to drive
 * both pages together.
 */
package com.torvolio.android.navigation.bag.adapter;

import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.Router;
import com.bluelinelabs.conductor.RouterTransaction;
import com.torvolio.android.navigation.bag.BagTabsFragment;
import com.torvolio.android.navigation.bag.cart.CartFragment;
import com.torvolio.android.navigation.swipe.OnItemMovedListener;
import com.torvolio.android.navigation.viewmodel.PickupFragment;

import javax.inject.Inject;

public class BagTabsPagerAdapter extends com.bluelinelabs.conductor.viewpager.RouterPagerAdapter {

    private final CartFragment bopisPresenter;
    private final PickupFragment ropisPresenter;

    /**
     * Both controllers are built up front and kept in fields, so the same instances are reused
     * whenever a page router is configured again. RETAIN_DETACH keeps each controller's view while
     * it is detached.
     */
    @Inject BagTabsPagerAdapter(BagTabsFragment bagTabs) {
        super(bagTabs);
        bopisPresenter = CartFragment.create((OnItemMovedListener) bagTabs);
        ropisPresenter = PickupFragment.create((OnItemMovedListener) bagTabs);
        bopisPresenter.setRetainViewMode(Controller.RetainViewMode.RETAIN_DETACH);
        ropisPresenter.setRetainViewMode(Controller.RetainViewMode.RETAIN_DETACH);
    }

    /**
     * A child router that already has a root keeps it, so revisiting a page never pushes its
     * controller a second time.
     */
    @Override public void configureRouter(Router child, int position) {
        switch (position) {
            case 0:
                if (!child.hasRootController()) child.setRoot(RouterTransaction.with(bopisPresenter));
                break;
            default:
                if (!child.hasRootController()) child.setRoot(RouterTransaction.with(ropisPresenter));
                break;
        }
    }

    public void refreshBoth() {
        bopisPresenter.reloadCart();
        ropisPresenter.reloadData();
    }

    public void refreshRopis() {
        ropisPresenter.reloadData();
    }

    /**
     * True only when both pages report ready. One page that is not ready makes the host skip the
     * refresh.
     */
    public boolean areBagsReady() {
        return bopisPresenter.isReady() && ropisPresenter.isReady();
    }

    @Override
    public int getCount() {
        return 2;
    }
}
