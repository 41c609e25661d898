/*
 * Asks a Conductor controller's parent to select a NavTab's tab. If the parent is missing or is
 * not a TabSelector, it logs a Timber warning instead.
 */
package com.torvolio.android.navigation.tabs;

import com.bluelinelabs.conductor.Controller;
import com.torvolio.android.base.navigation.NavTab;

public final class TabSwitcher {
    public static void selectTab(final Controller controller, final NavTab selectedTab) {
        try {
            // Casting null succeeds, so a missing parent reaches the else branch; a parent of the
            // wrong type throws a ClassCastException that is caught below.
            final TabSelector tabSelectionListener = (TabSelector) controller.getParentController();
            if (tabSelectionListener != null) {
                tabSelectionListener.selectTab(selectedTab.tabId);
            } else {
                timber.log.Timber.w("tab selector is null. could not find a parent controller");
            }
        } catch (final ClassCastException e) {
            timber.log.Timber.w(e, "Make sure the parentController implements the TabSelector interface");
        }
    }
}
