/*
 * Declares an Android injector for RegisteredLaunchesFragment, with a nested abstract builder type
 * through which Dagger creates it.
 */
package com.torvolio.android.mylaunches.di.activity;

import com.torvolio.android.mylaunches.di.RegisteredLaunchesFragment;

import dagger.android.AndroidInjector;

public interface ActivitySubcomponent extends AndroidInjector<RegisteredLaunchesFragment> {

	abstract class ActivitySubcomponentBuilder extends AndroidInjector.Builder<RegisteredLaunchesFragment> {
	}
}
