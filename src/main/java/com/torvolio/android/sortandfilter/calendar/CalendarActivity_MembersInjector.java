/*
 * Assigns the given navigation view model directly to the activity's public toolbar field, which
 * getToolbar later reads.
 */
package com.torvolio.android.sortandfilter.calendar;

import com.torvolio.android.databinding.model.NavigationViewModel;

public final class CalendarActivity_MembersInjector {

    public static void injectToolbar(CalendarActivity activity, NavigationViewModel toolbar) {
        activity.toolbar = toolbar;
    }

}
