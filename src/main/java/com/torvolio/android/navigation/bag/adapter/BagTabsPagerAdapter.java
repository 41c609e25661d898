package com.torvolio.android.navigation.bag.adapter;

import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.Router;
import com.bluelinelabs.conductor.RouterTransaction;
import com.torvolio.android.navigation.bag.BagTabsFragment;
import com.torvolio.android.navigation.bag.cart.CartFragment;
import com.torvolio.android.navigation.swipe.OnItemMovedListener;
import com.torvolio.android.navigation.viewmodel.PickupFragment;

import javax.inject.Inject;

/**
 * Two fixed pages. Each is backed by a presenter created once in the constructor and reused.
 */
public class BagTabsPagerAdapter extends com.a.a.d.a_2 {

    private final CartFragment bopisPresenter;
    private final PickupFragment ropisPresenter;

    @Inject BagTabsPagerAdapter(BagTabsFragment bagTabs) {
        super(bagTabs);
        // The fragment passed in is both the parent and the OnItemMovedListener that both
        // presenters report to.
        bopisPresenter = CartFragment.create((OnItemMovedListener) bagTabs);
        ropisPresenter = PickupFragment.create((OnItemMovedListener) bagTabs);
        bopisPresenter.a(Controller.b_2.RETAIN_DETACH);
        ropisPresenter.a(Controller.b_2.RETAIN_DETACH);
    }

    @Override public void a(h child, int position) {
        switch (position) {
            case 0:
                // Position 0 gets the BOPIS presenter. Every other position gets ROPIS.
                if (!child.q()) child.c(i.a(bopisPresenter));
                break;
            default:
                if (!child.q()) child.c(i.a(ropisPresenter));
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
     * False if either presenter is not ready.
     */
    public boolean areBagsReady() {
        return bopisPresenter.isReady() && ropisPresenter.isReady();
    }

    @Override
    public int a() {
        // Matches the two tabs that BagTabsFragment sets up.
        return 2;
    }
}
