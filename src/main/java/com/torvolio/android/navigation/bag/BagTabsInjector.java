/*
 * Sets the three injected fields of BagTabsFragment, one static method per field, each doing a
 * plain assignment. The fields are written directly on the instance, so this class has to stay in
 * the fragment's package.
 */
package com.torvolio.android.navigation.bag;

import com.torvolio.android.databinding.model.ValueViewModel;
import com.torvolio.android.navigation.bag.adapter.BagTabsPagerAdapter;

public final class BagTabsInjector {

    public static void injectBopisTab(BagTabsFragment instance, ValueViewModel bopisTab) {
        instance.bopisTab = bopisTab;
    }

    public static void injectRopisTab(BagTabsFragment instance, ValueViewModel ropisTab) {
        instance.ropisTab = ropisTab;
    }

    public static void injectPagerAdapter(BagTabsFragment instance, BagTabsPagerAdapter pagerAdapter) {
        instance.pagerAdapter = pagerAdapter;
    }
}
