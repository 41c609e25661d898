/*
 * Declares the injector for MyLaunchesTabsFragment, with a nested abstract builder that follows
 * the AndroidInjector builder contract.
 */
package com.torvolio.android.mylaunches.injection;

import com.torvolio.android.mylaunches.MyLaunchesTabsFragment;

import dagger.android.AndroidInjector;

public interface MyLaunchesFragmentSubcomponent extends AndroidInjector<MyLaunchesTabsFragment> {

    abstract class MyLaunchesFragmentSubcomponentBuilder extends AndroidInjector.Builder<MyLaunchesTabsFragment> {}

}
