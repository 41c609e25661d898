/*
 * Implemented by a parent controller; TabSwitcher passes it a NavTab's tab id.
 */
package com.torvolio.android.navigation.tabs;

public interface TabSelector {
    void selectTab(int tabId);
}
