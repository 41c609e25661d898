/*
 * Shows a month calendar in range-selection mode where days from the available-dates list carry a
 * dot, and returns the chosen day or range to the caller as date strings. Both lists are read into
 * fields from the launching intent before onCreate uses them. parseDates turns the available
 * strings into calendar days and records each string against its day text in datesMap. On apply,
 * formatDate can then hand back the caller's own string for a day, or build a new one with the
 * same time and offset. Range highlighting is handled by one RangeDecorators instance, and dots by
 * a DotDecorator that updateCalendar rebuilds on each refresh.
 */
package com.torvolio.android.sortandfilter.calendar;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.torvolio.android.base.BaseActivity;
import com.torvolio.android.base.utils.DateUtils;
import com.torvolio.android.databinding.model.NavigationViewModel;
import com.torvolio.android.sortandfilter.R;
import com.torvolio.android.sortandfilter.binding.SortFilterCalendarBinding;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;
import com.prolificinteractive.materialcalendarview.OnRangeSelectedListener;

import dagger.android.AndroidInjection;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.threeten.bp.Instant;
import org.threeten.bp.LocalDate;
import org.threeten.bp.ZoneId;
import org.threeten.bp.ZoneOffset;
import org.threeten.bp.ZonedDateTime;
import org.threeten.bp.chrono.ChronoLocalDate;
import org.threeten.bp.format.DateTimeFormatter;

public class CalendarActivity extends
        BaseActivity<SortFilterCalendarBinding> {

    /**
     * Null until filled from an intent extra; read through getAvailableDates, which throws while
     * it is still null.
     */
    public ArrayList<String> availableDates;
    /**
     * Null until filled from an intent extra; read through getSelectedDates, which throws while it
     * is still null.
     */
    public ArrayList<String> selectedDates;
    /**
     * Assigned by injection; getToolbar throws if injection has not run before it is read.
     */
    public NavigationViewModel toolbar;
    // Maps each original date string to its LocalDate text
    private HashMap<String, String> datesMap = new HashMap<>();

    /**
     * Static entry point callers use to open the screen through start.
     */
    public static final CalendarActivity.Launcher Companion = new CalendarActivity.Launcher((DefaultConstructorMarker) null);

    public static final class Launcher {
        private Launcher() {
        }

        /**
         * Checks all three arguments for null, puts both lists into the intent as extras, and
         * starts the generated subclass for a result with request code 4002; the apply button
         * answers under the extra filters_launch_date.
         */
        public final void start(Context context, ArrayList<String> availableDates, ArrayList<String> selectedDates) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(availableDates, "availableDates");
            Intrinsics.checkNotNullParameter(selectedDates, "selectedDates");
            LaunchCalendarActivity_.builder(context).withAvailableDates(availableDates).withSelectedDates(selectedDates).startForResult(4002);
        }

        /**
         * Public constructor taking an unused marker; it only delegates to the private one so the
         * static instance above can be built.
         */
        public Launcher(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }

    /**
     * Returns the list, or throws UninitializedPropertyAccessException when no intent extra has
     * set it.
     */
    public final ArrayList<String> getAvailableDates() {
        ArrayList<String> availableDates = this.availableDates;
        if (availableDates == null) {
            Intrinsics.throwUninitializedPropertyAccessException("availableDates");
        }

        return availableDates;
    }

    /**
     * Returns the list, or throws UninitializedPropertyAccessException when no intent extra has
     * set it.
     */
    public final ArrayList<String> getSelectedDates() {
        ArrayList<String> selectedDates = this.selectedDates;
        if (selectedDates == null) {
            Intrinsics.throwUninitializedPropertyAccessException("selectedDates");
        }

        return selectedDates;
    }

    /**
     * Returns the injected model, or throws UninitializedPropertyAccessException if injection has
     * not set it.
     */
    public final NavigationViewModel getToolbar() {
        NavigationViewModel toolbar = this.toolbar;
        if (toolbar == null) {
            Intrinsics.throwUninitializedPropertyAccessException("toolbar");
        }

        return toolbar;
    }

    @Override
    protected void onCreate(Bundle savedBundle) {
        super.onCreate(savedBundle);
        String title = this.getString(R.string.launch_calendar_title);
        // Builds the toolbar with the screen title and a navigation click that behaves like the
        // back button, then hands the model to the binding.
        this.getToolbar().builder().title(title).navigationClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                CalendarActivity.this.onBackPressed();
            }
        }).build();
        this.binding.setViewModel(this.getToolbar());
        this.binding.setApplyListener(new View.OnClickListener() {
            public final void onClick(View view) {
                // Copies the selection into a new list, so the sort below does not reorder the
                // calendar's own list.
                List<CalendarDay> dates = new ArrayList<>(CalendarActivity.this.binding.calendarView.getSelectedDates());
                Intrinsics.checkNotNullExpressionValue(dates, "binding.calendarView.selectedDates");
                // The calendar library here keeps the selection in the order days were selected, so a
                // range's ends are sorted to its first and last day.
                Collections.sort(dates, (first, second) -> first.isBefore(second) ? -1 : first.isAfter(second) ? 1 : 0);
                // Because the list is sorted, toDateStrings keeps only its first and last day, so
                // a range of any length becomes one or two strings.
                ArrayList<String> dateStrings = CalendarActivity.this.toDateStrings(dates);
                Intent resultIntent = new Intent();
                // An empty selection still returns RESULT_OK, carrying an empty list.
                resultIntent.putStringArrayListExtra("filters_launch_date", dateStrings);
                CalendarActivity.this.setResult(Activity.RESULT_OK, resultIntent);
                CalendarActivity.this.finish();
            }
        });
        this.binding.setClearListener(new View.OnClickListener() {
            public final void onClick(View view) {
                // Passing true clears the selection as well as every decorator, so the range
                // highlight disappears and only the dots are redrawn.
                CalendarActivity.this.updateCalendar(true);
                // Resets the checked flag that the selection listeners and restoreSelection set to
                // true.
                CalendarActivity.this.binding.setChecked(false);
            }
        });
        Context thisActivity = (Context) this;
        // All three range drawables must exist; checkNotNull throws if any resource lookup returns
        // null.
        Drawable drawable = ContextCompat.getDrawable(thisActivity, R.drawable.calendar_left_drawable);
        Intrinsics.checkNotNull(drawable);
        Intrinsics.checkNotNullExpressionValue(drawable, "getDrawable(this, R.draw…calendar_left_drawable)!!");
        Drawable drawable2 = ContextCompat.getDrawable(thisActivity, R.drawable.calendar_middle_drawable);
        Intrinsics.checkNotNull(drawable2);
        Intrinsics.checkNotNullExpressionValue(drawable2, "getDrawable(this, R.draw…lendar_middle_drawable)!!");
        Drawable drawable3 = ContextCompat.getDrawable(thisActivity, R.drawable.calendar_right_drawable);
        Intrinsics.checkNotNull(drawable3);
        Intrinsics.checkNotNullExpressionValue(drawable3, "getDrawable(this, R.draw…alendar_right_drawable)!!");
        // One instance is shared by the range listener and restoreSelection, so each can remove
        // the highlight the other added.
        final RangeDecorators decorators = new RangeDecorators(drawable, drawable2, drawable3);
        // Runs before restoreSelection, so datesMap is filled and the dot decorator is in place
        // before any range decorators are added; false keeps the current selection.
        this.updateCalendar(false);
        // The calendar library here takes its range mode in code, not from the layout.
        this.binding.calendarView.setSelectionMode(MaterialCalendarView.SELECTION_MODE_RANGE);
        this.binding.calendarView.setOnRangeSelectedListener((OnRangeSelectedListener) (new OnRangeSelectedListener() {
            public final void onRangeSelected(MaterialCalendarView calendar, List<CalendarDay> dates) {
                Intrinsics.checkNotNullParameter(calendar, "calendar");
                Intrinsics.checkNotNullParameter(dates, "dates");
                MaterialCalendarView calendarView = CalendarActivity.this.binding.calendarView;
                Intrinsics.checkNotNullExpressionValue(calendarView, "binding.calendarView");
                // Replaces the previous start, middle and end decorators with new ones for the
                // days the calendar reports.
                decorators.applyDecorators(calendarView, dates);
                CalendarActivity.this.binding.setChecked(true);
            }
        }));
        this.binding.calendarView.setOnDateChangedListener((OnDateSelectedListener) (new OnDateSelectedListener() {
            public final void onDateSelected(MaterialCalendarView calendar, CalendarDay date, boolean selected) {
                Intrinsics.checkNotNullParameter(calendar, "calendar");
                Intrinsics.checkNotNullParameter(date, "date");
                // A single tap marks the screen as checked and refreshes the calendar;
                // updateCalendar removes every decorator, so an earlier range highlight is dropped
                // while the selection and the dots remain.
                CalendarActivity.this.binding.setChecked(true);
                CalendarActivity.this.updateCalendar(false);
            }
        }));
        // Restores the earlier choice last, after range mode is set and the listeners are
        // attached.
        this.restoreSelection(decorators);
    }

    /**
     * Parses each available string to a calendar day and also stores the string against its day
     * text in datesMap; a repeated string overwrites its own entry. The returned list keeps the
     * input order and any duplicates. Entries are only ever added here, never removed.
     */
    private final List<CalendarDay> parseDates(List<String> dates) {
        ArrayList<CalendarDay> calendarDays = new ArrayList<>();
        Iterable<String> dateStrings = (Iterable<String>) dates;
        Collection<String> previousValues = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(dateStrings, 10));
        Iterator<String> iterator = dateStrings.iterator();

        while (iterator.hasNext()) {
            String date = iterator.next();
            // DateUtils.parseZonedDateTime yields a LocalDate, which toCalendarDay converts for
            // the calendar.
            CalendarDay calendarDay = toCalendarDay(DateUtils.parseZonedDateTime(date));
            calendarDays.add(calendarDay);
            previousValues.add(this.datesMap.put(date, toLocalDate(calendarDay).toString()));
        }

        List<String> previousValueList = (List<String>) previousValues;
        return (List<CalendarDay>) calendarDays;
    }

    /**
     * Turns a sorted list into at most two strings: one element gives only its own string, and
     * more give the first and last. For example, three consecutive days give the strings for the
     * first and third day; an empty list gives an empty result.
     */
    private final ArrayList<String> toDateStrings(List<CalendarDay> dates) {
        ArrayList<String> datesList = new ArrayList<>();
        if (!((Collection) dates).isEmpty()) {
            LocalDate start = toLocalDate(CollectionsKt.first(dates));
            Intrinsics.checkNotNullExpressionValue(start, "dates.first().date");
            datesList.add(this.formatDate(start));
            int count = dates.size();
            if (count > 1) {
                LocalDate end = toLocalDate(CollectionsKt.last(dates));
                Intrinsics.checkNotNullExpressionValue(end, "dates.last().date");
                datesList.add(this.formatDate(end));
            }
        }

        return datesList;
    }

    /**
     * Prefers the caller's own string: it scans datesMap for an entry whose day text equals this
     * day and returns that key. When several strings share a day, it takes the first match in
     * HashMap iteration order.
     */
    private final String formatDate(LocalDate date) {
        Iterator<Map.Entry<String, String>> iterator = this.datesMap.entrySet().iterator();

        while (iterator.hasNext()) {
            Map.Entry<String, String> entry = iterator.next();
            String key = entry.getKey();
            String value = entry.getValue();
            if (Intrinsics.areEqual(value, date.toString())) {
                return key;
            }
        }

        // When nothing matches, the new string copies hour, minute and zone from one existing key.
        // That key is the first in HashMap order, not necessarily the first one parsed, and it
        // must be readable by ZonedDateTime.parse or a DateTimeParseException is thrown.
        int hour = 0;
        int minute;
        ZoneId zone;
        if (!((Map) this.datesMap).isEmpty()) {
            Set<Map.Entry<String, String>> entries = this.datesMap.entrySet();
            Intrinsics.checkNotNullExpressionValue(entries, "datesMap.entries");
            String key = CollectionsKt.first(entries).getKey();
            ZonedDateTime zonedDateTime = ZonedDateTime.parse((CharSequence) key);
            hour = zonedDateTime.getHour();
            minute = zonedDateTime.getMinute();
            zone = zonedDateTime.getZone();
            Intrinsics.checkNotNullExpressionValue(zone, "{\n      val zonedDateTim… zonedDateTime.zone\n    }");
        } else {
            // With an empty map, the system's current offset is used and the time stays at
            // midnight.
            ZoneOffset offset = ZoneId.systemDefault().getRules().getOffset(Instant.now());
            Intrinsics.checkNotNullExpressionValue(offset, "{\n      ZoneId.systemDef…fset(Instant.now())\n    }");
            zone = (ZoneId) offset;
            minute = 0;
        }

        // For example, if the sampled key has 10:30 and offset +02:00, a day D is written as D at
        // 10:30 in offset +02:00 in ISO offset form; the toString and parse round trip yields the
        // same day.
        String formatted = LocalDate.parse((CharSequence) date.toString()).atStartOfDay(zone).withHour(hour).withMinute(minute)
                .format(DateTimeFormatter.ISO_OFFSET_DATE_TIME);
        Intrinsics.checkNotNullExpressionValue(formatted, "zonedDateTime.format(Dat…ter.ISO_OFFSET_DATE_TIME)");
        return formatted;
    }

    /**
     * One string selects that single day. Two or more use the first two as range start and end,
     * select both ends and decorate every day between them; strings after the second are not read.
     * An empty list changes nothing and does not set the checked flag.
     */
    private final void restoreSelection(RangeDecorators decorators) {
        if (!((Collection) this.getSelectedDates()).isEmpty()) {
            if (this.getSelectedDates().size() == 1) {
                this.binding.calendarView.setDateSelected(
                        toCalendarDay(DateUtils.parseZonedDateTime(this.getSelectedDates().get(0))), true);
            } else {
                LocalDate startDateLocal = DateUtils.parseZonedDateTime(this.getSelectedDates().get(0));
                LocalDate endDateLocal = DateUtils.parseZonedDateTime(this.getSelectedDates().get(1));
                this.binding.calendarView.setDateSelected(toCalendarDay(startDateLocal), true);
                this.binding.calendarView.setDateSelected(toCalendarDay(endDateLocal), true);
                Intrinsics.checkNotNullExpressionValue(startDateLocal, "startDate");
                Intrinsics.checkNotNullExpressionValue(endDateLocal, "endDate");
                this.restoreRange(startDateLocal, endDateLocal, decorators);
            }

            this.binding.setChecked(true);
        }
    }

    /**
     * Collects each day from startDate to endDate inclusive, so D to D+2 gives three days, then
     * applies the range decorators to them. startDate must not be after endDate, because the loop
     * would then add nothing and createDecorators would throw on the empty list.
     */
    private final void restoreRange(LocalDate startDate, LocalDate endDate, RangeDecorators decorators) {
        ArrayList<CalendarDay> dates = new ArrayList<>();
        LocalDate startDateLocal = startDate;

        while (!startDateLocal.isAfter((ChronoLocalDate) endDate)) {
            dates.add(toCalendarDay(startDateLocal));
            startDateLocal = startDateLocal.plusDays(1L);
            Intrinsics.checkNotNullExpressionValue(startDateLocal, "startDateLocal.plusDays(1)");
        }

        MaterialCalendarView calendarView = this.binding.calendarView;
        Intrinsics.checkNotNullExpressionValue(calendarView, "binding.calendarView");
        decorators.applyDecorators(calendarView, (Collection) dates);
    }

    /**
     * The calendar library here counts months from 0 and works on java.util dates.
     */
    private static CalendarDay toCalendarDay(LocalDate date) {
        return CalendarDay.from(date.getYear(), date.getMonthValue() - 1, date.getDayOfMonth());
    }

    /**
     * Inverse of toCalendarDay: a CalendarDay month of 0 becomes a month value of 1.
     */
    private static LocalDate toLocalDate(CalendarDay day) {
        return LocalDate.of(day.getYear(), day.getMonth() + 1, day.getDay());
    }

    /**
     * With true, first drops the current selection. In either case it then removes every
     * decorator, range ones included, and adds a fresh dot decorator built from the available
     * dates. Each call re-parses availableDates and refills datesMap.
     */
    private final void updateCalendar(boolean fromApply) {
        MaterialCalendarView calendarView = this.binding.calendarView;
        if (fromApply) {
            calendarView.clearSelection();
        }

        calendarView.removeDecorators();
        // The first argument is the ARGB color that DotDecorator paints its dots with.
        calendarView.addDecorator((DayViewDecorator) (new DotDecorator(-12303292, (Collection) this
                .parseDates((List) this.getAvailableDates()))));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_launch_calendar;
    }

    @Override
    protected void setupDependencies() {
        // Runs the injector that sets toolbar; it must happen before onCreate calls getToolbar.
        AndroidInjection.inject((Activity) this);
    }

}
