/*
 * Paints a selected range with three decorators, one each for the start day, the days in between
 * and the end day, using the left, middle and right drawables. It remembers the decorators it last
 * added, so applyDecorators can remove them from the calendar before adding the new ones. Callers
 * should reuse one instance per calendar for that removal to work.
 */
package com.torvolio.android.sortandfilter.calendar;

import android.graphics.drawable.Drawable;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class RangeDecorators {

    private final Drawable leftDrawable;
    private final Drawable middleDrawable;
    private final Drawable rightDrawable;
    /**
     * Starts empty and is replaced on each applyDecorators; clearDecorators removes these
     * decorators from the calendar but leaves this list as it is.
     */
    private List<? extends DayViewDecorator> decorators;

    public RangeDecorators(Drawable leftDrawable, Drawable middleDrawable, Drawable rightDrawable) {
        Intrinsics.checkNotNullParameter(leftDrawable, "leftDrawable");
        Intrinsics.checkNotNullParameter(middleDrawable, "middleDrawable");
        Intrinsics.checkNotNullParameter(rightDrawable, "rightDrawable");

        this.leftDrawable = leftDrawable;
        this.middleDrawable = middleDrawable;
        this.rightDrawable = rightDrawable;
        this.decorators = CollectionsKt.emptyList();
    }

    public final void clearDecorators(MaterialCalendarView calendar) {
        Intrinsics.checkNotNullParameter(calendar, "calendar");

        Iterator<? extends DayViewDecorator> iterator = this.decorators.iterator();

        while (iterator.hasNext()) {
            DayViewDecorator decorator = iterator.next();
            calendar.removeDecorator(decorator);
        }

    }

    public final void applyDecorators(MaterialCalendarView calendar,
                                      Collection<CalendarDay> selectedDates) {
        Intrinsics.checkNotNullParameter(calendar, "calendar");
        Intrinsics.checkNotNullParameter(selectedDates, "selectedDates");

        // Clearing first keeps at most one range highlight from this instance on the calendar.
        this.clearDecorators(calendar);
        List<DayViewDecorator> newDecorators = this.createDecorators(selectedDates);
        calendar.addDecorators((Collection) newDecorators);
        this.decorators = newDecorators;
    }

    /**
     * Start and end are the collection's first and last elements in iteration order, so the days
     * must arrive ordered. For example, four consecutive days D1 to D4 give start D1, end D4 and
     * middle {D2, D3}. A single day is both start and end, with an empty middle. An empty
     * collection makes first throw NoSuchElementException.
     */
    private final List<DayViewDecorator> createDecorators(Collection<CalendarDay> selectedDates) {
        Iterable<CalendarDay> dates = selectedDates;
        CalendarDay start = CollectionsKt.first(dates);
        CalendarDay end = CollectionsKt.last(dates);
        // Every selected date except the first and the last one
        Set<CalendarDay> middleDates = CollectionsKt.subtract(dates, CollectionsKt.listOf(new CalendarDay[]{start, end}));
        return CollectionsKt.listOf(new DayViewDecorator[]{(DayViewDecorator) (new StartDateDecorator(start, this.leftDrawable)), (DayViewDecorator) (new MiddleDatesDecorator(middleDates, this.middleDrawable)), (DayViewDecorator) (new EndDateDecorator(end, this.rightDrawable))});
    }

}
