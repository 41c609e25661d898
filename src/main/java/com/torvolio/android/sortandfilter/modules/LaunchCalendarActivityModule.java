/*
 * Pairs LaunchCalendarActivity_ with an AndroidInjector and a nested factory type that add no
 * members, so injecting that activity uses only dagger-android's inject and create methods.
 */
package com.torvolio.android.sortandfilter.modules;

import com.torvolio.android.sortandfilter.calendar.LaunchCalendarActivity_;

/**
 * Declares the injector subcomponent for LaunchCalendarActivity_.
 */
public abstract class LaunchCalendarActivityModule {

    public interface LaunchCalendarActivitySubcomponent
            extends dagger.android.AndroidInjector<LaunchCalendarActivity_> {

        interface Builder extends dagger.android.AndroidInjector.Factory<LaunchCalendarActivity_> {}
    }

}
