/*
 * Holds the injector interface for MyLaunchesActivity_ and its nested factory; the abstract class
 * has no other members.
 */
package com.torvolio.android.mylaunches.injection;

import com.torvolio.android.mylaunches.MyLaunchesActivity_;

import dagger.android.AndroidInjector;

public abstract class MyLaunchesActivityModule {

    public interface MyLaunchesActivitySubcomponent extends AndroidInjector<MyLaunchesActivity_> {

        interface MyLaunchesActivitySubcomponentBuilder extends AndroidInjector.Factory<MyLaunchesActivity_> {}
    }
}
