/*
 * Calendar decorator for the days strictly inside a highlighted range. It matches any day in the
 * given set and gives it the middle selection drawable and a text color different from the one
 * used by the start and end decorators. The set is stored as the same reference that was passed
 * in, and an empty set matches no day.
 */
package com.torvolio.android.sortandfilter.calendar;

import android.graphics.drawable.Drawable;
import android.text.style.ForegroundColorSpan;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;

import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

final class MiddleDatesDecorator implements
        DayViewDecorator {

    private final Set<CalendarDay> middleDates;
    private final Drawable middleDrawable;

    public MiddleDatesDecorator(Set<CalendarDay> middleDates, Drawable middleDrawable) {
        Intrinsics.checkNotNullParameter(middleDates, "middleDates");
        Intrinsics.checkNotNullParameter(middleDrawable, "middleDrawable");

        this.middleDates = middleDates;
        this.middleDrawable = middleDrawable;
    }

    @Override
    public boolean shouldDecorate(CalendarDay day) {
        Intrinsics.checkNotNullParameter(day, "day");

        return this.middleDates.contains(day);
    }

    @Override
    public void decorate(DayViewFacade view) {
        Intrinsics.checkNotNullParameter(view, "view");

        view.setSelectionDrawable(this.middleDrawable);
        view.addSpan(new ForegroundColorSpan(-16777216));
    }

}
