/*
 * Sets each dependency of MyLaunchesTabsFragment by assigning it directly to the instance's field.
 * The setters have to run before onViewBound reads the fields.
 */
package com.torvolio.android.mylaunches;

import com.torvolio.android.databinding.model.NavigationViewModel;
import com.torvolio.android.databinding.model.ValueViewModel;
import com.torvolio.android.mylaunches.adapter.LaunchesPagerAdapter;

public final class MyLaunchesTabsFragmentInjector {
    public static void setViewModel(MyLaunchesTabsFragment instance,
                                    MyLaunchesViewModel viewModel) {
        instance.viewModel = viewModel;
    }

    public static void setToolbarHelper(MyLaunchesTabsFragment instance,
                                        NavigationViewModel toolbarHelper) {
        instance.toolbarHelper = toolbarHelper;
    }

    public static void setMyLaunchesTab(MyLaunchesTabsFragment instance,
                                        ValueViewModel myLaunchesTab) {
        instance.myLaunchesTab = myLaunchesTab;
    }

    /**
     * winsTab is a separate ValueViewModel from myLaunchesTab. onWinCountChanged writes only to
     * this one.
     */
    public static void setWinsTab(MyLaunchesTabsFragment instance, ValueViewModel winsTab) {
        instance.winsTab = winsTab;
    }

    public static void setPagerAdapter(MyLaunchesTabsFragment instance,
                                       LaunchesPagerAdapter pagerAdapter) {
        instance.pagerAdapter = pagerAdapter;
    }
}
