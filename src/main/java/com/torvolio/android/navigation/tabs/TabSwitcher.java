package com.torvolio.android.navigation.tabs;

import com.a.a.d_2;
import com.torvolio.android.base.navigation.NavTab;

public final class TabSwitcher {
    /**
     * Sends the tab id to the controller's TabSelector. A null or wrong-type result is logged, not
     * thrown, so the tab silently stays unchanged.
     */
    public static void selectTab(final d_2 controller, final NavTab selectedTab) {
        try {
            final TabSelector tabSelectionListener = (TabSelector) controller.i();
            if (tabSelectionListener != null) {
                tabSelectionListener.selectTab(selectedTab.tabId);
            } else {
                f.a.a_2.d("tab selector is null. could not find a parent controller");
            }
        } catch (final ClassCastException e) {
            f.a.a_2.d(e.getMessage(), "Make sure the parentController implements the TabSelector interface");
        }
    }
}
