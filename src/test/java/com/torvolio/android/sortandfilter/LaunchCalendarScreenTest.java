package com.torvolio.android.sortandfilter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import com.bluelinelabs.conductor.Conductor;
import com.bluelinelabs.conductor.Controller;
import com.google.android.material.tabs.TabLayout;
import com.mparticle.MParticle;
import com.mparticle.MParticleOptions;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.squareup.picasso.PicassoProvider;
import com.torvolio.android.Screens;
import com.torvolio.android.TorvolioApp;
import com.torvolio.android.api.entities.commerce.TorvolioFilter;
import com.torvolio.android.auth.AuthBackend;
import com.torvolio.android.base.utils.DateUtils;
import com.torvolio.android.databinding.layout.TextBaseBinding;
import com.torvolio.android.navigation.NavigationActivity_;
import com.torvolio.android.navigation.R;
import com.torvolio.android.navigation.account.AccountRoute;
import com.torvolio.android.navigation.binding.SettingsBindingBase;
import com.torvolio.android.pcf.core.models.PCFFilterEntry;
import com.torvolio.android.product.ProductScreenTest;
import com.torvolio.android.sortandfilter.binding.SortFilterCalendarBinding;
import com.torvolio.android.sortandfilter.calendar.LaunchCalendarActivity_;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.threeten.bp.LocalDate;

/**
 * The launch-date calendar: the releases tab's filter bar opens sort and filter for launches, whose
 * launch-date row opens the calendar; the day chosen there narrows the live count.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = TorvolioApp.class)
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
public class LaunchCalendarScreenTest {

    private AuthBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = new AuthBackend();
        MParticle.start(MParticleOptions.builder(RuntimeEnvironment.getApplication()).credentials("key", "secret").build());
        Robolectric.setupContentProvider(PicassoProvider.class);
    }

    @After
    public void tearDown() {
        backend.close();
    }

    @Test
    public void theReleasesFilterOpensTheCalendarAndAChosenRangeNarrowsTheCountAndUpcoming() throws Exception {
        Activity start = Robolectric.buildActivity(NavigationActivity_.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        ProductScreenTest.layOut(start);
        ProductScreenTest.tap(((TabLayout) start.findViewById(com.torvolio.android.navigation.R.id.homeTabs)).getTabAt(1).view);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Controller shell = Conductor.attachRouter(start, start.findViewById(com.torvolio.android.navigation.R.id.controller_container),
                null).getBackstack().get(0).controller();
        Controller releases = shell.getChildRouter(start.findViewById(com.torvolio.android.navigation.R.id.accountContainer))
                .getBackstack().get(0).controller();
        // The releases tab pages between upcoming (page 0) and launched; its filter bar is on upcoming.
        Controller upcoming = releases.getChildRouters().get(0).getBackstack().get(0).controller();
        SettingsBindingBase page = DataBindingUtil.getBinding(upcoming.getView());
        // The start also opened the sign-in screen; only what the filter bar opens counts here.
        shadowOf(start).clearNextStartedActivities();
        ProductScreenTest.layOut(start);
        ProductScreenTest.tap(AccountRoute.shown(upcoming.getView(), start.getString(R.string.filters_title)));

        Intent filters = shadowOf(start).getNextStartedActivityForResult().intent;
        SortAndFilterActivity screen = Robolectric.buildActivity(SortAndFilterActivity_.class, filters).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ViewGroup frame = ((ViewGroup) screen.findViewById(android.R.id.content));
        SortAndFilterFragment sortAndFilter = (SortAndFilterFragment) Conductor.attachRouter(screen,
                (ViewGroup) frame.getChildAt(0), null).getBackstack().get(0).controller();
        TorvolioFilter launchDate = null;
        for (TorvolioFilter filter : screen.filters) {
            if (filter.getId().equals("launchDate")) {
                launchDate = filter;
            }
        }
        ProductScreenTest.layOut(screen);
        ProductScreenTest.tap(AccountRoute.shown(sortAndFilter.getView(), launchDate.getName()));

        ShadowActivity.IntentForResult opened = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(4002, opened.requestCode);
        Activity calendar = Robolectric.buildActivity(LaunchCalendarActivity_.class, opened.intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        SortFilterCalendarBinding days = DataBindingUtil.getBinding(((ViewGroup) calendar.findViewById(android.R.id.content)).getChildAt(0));
        // Two taps choose a range: its first and last launch days come back, not only the last one tapped.
        PCFFilterEntry first = launchDate.getEntries().get(0);
        PCFFilterEntry last = launchDate.getEntries().get(launchDate.getEntries().size() - 1);
        ProductScreenTest.layOut(calendar);
        ProductScreenTest.screenshot(calendar, "target/launch-calendar.png");
        tapDay(days.calendarView, DateUtils.parseZonedDateTime(first.getValue()));
        tapDay(days.calendarView, DateUtils.parseZonedDateTime(last.getValue()));
        Button apply = (Button) ((ViewGroup) days.getRoot()).getChildAt(2);
        assertEquals("Apply", apply.getText().toString());
        assertEquals("Clear", ((Button) ((ViewGroup) days.getRoot()).getChildAt(3)).getText().toString());
        ProductScreenTest.tap(apply);

        // The calendar hands back the launches' own date strings, and sort and filter counts the range's launches.
        Intent chosen = shadowOf(calendar).getResultIntent();
        assertEquals(Arrays.asList(first.getValue(), last.getValue()), chosen.getStringArrayListExtra("filters_launch_date"));
        shadowOf(screen).receiveResult(opened.intent, Activity.RESULT_OK, chosen);
        shadowOf(Looper.getMainLooper()).idle();
        // The range runs from the first launch day to the last, so it holds every launch day's launches.
        int inRange = 0;
        for (PCFFilterEntry day : launchDate.getEntries()) {
            inRange += day.getQuantity();
        }
        ProductScreenTest.layOut(screen);
        View showResults = AccountRoute.shown(sortAndFilter.getView(), "Show Results (" + inRange + ")");

        // Show Results hands the filters back to Upcoming, whose filter card counts the range.
        ProductScreenTest.tap(showResults);
        assertTrue(screen.isFinishing());
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(start).receiveResult(filters, Activity.RESULT_OK, shadowOf(screen).getResultIntent());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(page.headerCard.getLayoutParams() instanceof LinearLayout.LayoutParams);
        // The range's launches, and the story the seed places below one of them, each shown in the list.
        Screens.layOut(start);
        assertEquals(inRange + 1, page.recyclerView.getChildCount());
        for (int i = 0; i < page.recyclerView.getChildCount(); i++) {
            View row = page.recyclerView.getChildAt(i);
            assertTrue(row + " shown", AccountRoute.isOnScreen(row) && row.getBottom() <= page.recyclerView.getHeight());
        }
    }

    /** Pages the calendar forward with its shown arrow to the day's month, then taps the shown day. */
    private static void tapDay(MaterialCalendarView calendar, LocalDate day) throws InterruptedException {
        while (calendar.getCurrentDate().getMonth() != day.getMonthValue() - 1 || calendar.getCurrentDate().getYear() != day.getYear()) {
            View next = ((ViewGroup) ((ViewGroup) calendar.getChildAt(0))).getChildAt(2);
            ProductScreenTest.tap(next);
            shadowOf(Looper.getMainLooper()).idle();
        }
        List<View> found = new ArrayList<>();
        calendar.findViewsWithText((ArrayList<View>) found, String.valueOf(day.getDayOfMonth()), View.FIND_VIEWS_WITH_TEXT);
        // The month pager keeps its neighbours beside the shown page: the day must lie inside the calendar.
        int[] at = new int[2];
        for (View view : found) {
            if (view instanceof CheckedTextView && view.isShown() && atX(view, at) >= 0 && at[0] < calendar.getWidth()
                    && ((CheckedTextView) view).getText().toString().equals(String.valueOf(day.getDayOfMonth()))) {
                ProductScreenTest.tap(view);
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("day " + day + " not shown");
    }

    private static int atX(View view, int[] at) {
        view.getLocationInWindow(at);
        return at[0];
    }
}
