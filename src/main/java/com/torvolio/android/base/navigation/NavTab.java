package com.torvolio.android.base.navigation;

import android.net.Uri;

import com.torvolio.android.api.utils.FilterUtils;
import com.torvolio.android.base.R;
import com.torvolio.android.core.StringUtils;

/**
 * Each tabId from 0 to 3 is shared by two entries, and declaration order decides which one fromId
 * returns, so reordering entries changes lookup results.
 */
public enum NavTab {
    HOME(0, R.string.tab_shop, "Home"),
    SHOP(0, R.string.tab_shop, "shop"),
    LAUNCHES(1, R.string.tab_launches, "Launch_Calendar"),
    LAUNCH(1, R.string.tab_launch, "launch"),
    MY_BAG(2, R.string.tab_my_bag, "My_Bag"),
    BAG(2, R.string.tab_bag, "bag"),
    MY_ACCOUNT(3, R.string.tab_my_account, "My_Account"),
    ACCOUNT(3, R.string.tab_account, "account");


    /**
     * The tab id mapped to this entry.
     */
    public final int tabId;

    /** The title for the tab menu item. */
    public final int titleResId;

    /**
     * Name matched against the first query parameter of a link.
     */
    public final String path;

    NavTab(int tabId, int titleResId, String path) {
        this.tabId = tabId;
        this.titleResId = titleResId;
        this.path = path;
    }

    /**
     * Find [NavTab] that corresponds to the given tabId.
     *
     * @return the appropriate [NavTab] for given [tabId]
     *         or [HOME] if no match found.
     */
    public static NavTab fromId(int tabId) {
        // values() is in declaration order, so fromId returns the first entry of each pair: 0
        // gives HOME (never SHOP), 2 gives MY_BAG, and an unknown id such as 7 gives HOME.
        for (NavTab tab : NavTab.values()) {
            if (tab.tabId == tabId) {
                return tab;
            }
        }
        return HOME;
    }

    /** Returns the tab named by the link's first query parameter, or [HOME]. */
    public static NavTab fromUri(Uri uri) {
        // uri must not be null, since toString() is called before any check. A link with no '?'
        // skips matching and returns HOME.
        String uriStr = uri.toString();
        if (StringUtils.isNotEmpty(uriStr) && uriStr != null && uriStr.contains("?")) {
            String value2Match = FilterUtils.getFirstQueryParamName(uri);
            for (NavTab tab : NavTab.values()) {
                // Matching ignores case, so "?BAG=1" and "?bag=1" both give BAG. Only the returned
                // name is compared; a null or unmatched name ends the loop and returns HOME.
                if (tab.path.equalsIgnoreCase(value2Match)) {
                    return tab;
                }
            }
        }
        return HOME;
    }

    /** Whether the link's first query parameter names a tab. */
    public static boolean matchesUri(Uri uri) {
        String uriStr = uri.toString();
        // Same test as fromUri. This method tells a real match from the fallback: "?home" returns
        // true here, while an unmatched link returns false, though fromUri gives HOME for both.
        if (StringUtils.isNotEmpty(uriStr) && uriStr != null && uriStr.contains("?")) {
            String value2Match = FilterUtils.getFirstQueryParamName(uri);
            for (NavTab tab : NavTab.values()) {
                if (tab.path.equalsIgnoreCase(value2Match)) {
                    return true;
                }
            }
        }
        return false;
    }

}
