/*
 * Calendar decorator for the last day of a highlighted range. It matches the single day whose date
 * equals endDate and gives that day the right-end selection drawable and a fixed text color.
 * RangeDecorators creates it together with the start and middle decorators.
 */
package com.torvolio.android.sortandfilter.calendar;

import android.graphics.drawable.Drawable;
import android.text.style.ForegroundColorSpan;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;

import kotlin.jvm.internal.Intrinsics;

final class EndDateDecorator implements
        DayViewDecorator {

    private final CalendarDay endDate;
    private final Drawable drawable;

    public EndDateDecorator(CalendarDay endDate, Drawable rightDrawable) {
        Intrinsics.checkNotNullParameter(rightDrawable, "rightDrawable");

        this.endDate = endDate;
        this.drawable = rightDrawable;
    }

    @Override
    public boolean shouldDecorate(CalendarDay day) {
        Intrinsics.checkNotNullParameter(day, "day");

        // Compares the underlying dates; a null endDate is compared as null, so it matches no day
        // that has a date.
        return Intrinsics.areEqual(this.endDate == null ? null : this.endDate.getDate(), day.getDate());
    }

    @Override
    public void decorate(DayViewFacade view) {
        Intrinsics.checkNotNullParameter(view, "view");

        view.setSelectionDrawable(this.drawable);
        view.addSpan(new ForegroundColorSpan(-1));
    }

}
