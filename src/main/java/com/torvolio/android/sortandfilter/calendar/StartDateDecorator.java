/*
 * Calendar decorator for the first day of a highlighted range. It matches the single day whose
 * date equals startDate and gives that day the left-end selection drawable and the same fixed text
 * color as the end day. A null startDate is compared as null against each day's date, so it
 * matches no day that has a date.
 */
package com.torvolio.android.sortandfilter.calendar;

import android.graphics.drawable.Drawable;
import android.text.style.ForegroundColorSpan;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;

import kotlin.jvm.internal.Intrinsics;

final class StartDateDecorator implements
        DayViewDecorator {

    private final CalendarDay startDate;
    private final Drawable drawable;

    public StartDateDecorator(CalendarDay startDate, Drawable leftDrawable) {
        Intrinsics.checkNotNullParameter(leftDrawable, "leftDrawable");

        this.startDate = startDate;
        this.drawable = leftDrawable;
    }

    @Override
    public boolean shouldDecorate(CalendarDay day) {
        Intrinsics.checkNotNullParameter(day, "day");

        return Intrinsics.areEqual(this.startDate == null ? null : this.startDate.getDate(), day.getDate());
    }

    @Override
    public void decorate(DayViewFacade view) {
        Intrinsics.checkNotNullParameter(view, "view");

        view.setSelectionDrawable(this.drawable);
        view.addSpan(new ForegroundColorSpan(-1));
    }

}
