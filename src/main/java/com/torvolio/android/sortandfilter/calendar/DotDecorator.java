/*
 * Calendar decorator that adds a dot to each day in a given collection. The constructor copies the
 * days into a hash set, so later changes to the caller's collection have no effect, and
 * shouldDecorate becomes a set lookup that relies on CalendarDay equality. decorate adds one dot
 * span in the ARGB color given at construction.
 */
package com.torvolio.android.sortandfilter.calendar;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;
import com.prolificinteractive.materialcalendarview.spans.DotSpan;

import java.util.Collection;
import java.util.HashSet;

import kotlin.jvm.internal.Intrinsics;

public final class DotDecorator implements
        DayViewDecorator {

    private final HashSet<CalendarDay> dates;
    private final int color;

    public DotDecorator(int color, Collection<CalendarDay> dates) {
        this.color = color;
        this.dates = new HashSet<>(dates);
    }

    @Override
    public boolean shouldDecorate(CalendarDay day) {
        Intrinsics.checkNotNullParameter(day, "day");

        return this.dates.contains(day);
    }

    @Override
    public void decorate(DayViewFacade view) {
        Intrinsics.checkNotNullParameter(view, "view");

        view.addSpan(new DotSpan(5.0F, this.color));
    }

}
