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
import com.torvolio.android.navigation.R;
import com.torvolio.android.navigation.account.AccountRoute;
import com.torvolio.android.navigation.binding.SettingsBindingBase;
import com.torvolio.android.navigation.home.HomeFragmentTest;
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
 * launch-date row opens the calendar; the range chosen there narrows the live count, and the Filters card counts it.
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
        // The app's answers arrive on the main looper, as on a device.
        Activity start = HomeFragmentTest.startHome();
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
        // Two taps choose a range between launch days, from the day before the first launch to the day after the
        // last (the seed's launches are days from now, so this holds on any day): both ends come back, not only
        // the last one tapped.
        LocalDate from = DateUtils.parseZonedDateTime(launchDate.getEntries().get(0).getValue()).minusDays(1);
        LocalDate to = DateUtils.parseZonedDateTime(launchDate.getEntries().get(launchDate.getEntries().size() - 1).getValue()).plusDays(1);
        ProductScreenTest.layOut(calendar);
        ProductScreenTest.screenshot(calendar, "target/launch-calendar.png");
        tapDay(days.calendarView, from);
        tapDay(days.calendarView, to);
        Button apply = (Button) ((ViewGroup) days.getRoot()).getChildAt(2);
        assertEquals("Apply", apply.getText().toString());
        assertEquals("Clear", ((Button) ((ViewGroup) days.getRoot()).getChildAt(3)).getText().toString());
        ProductScreenTest.tap(apply);

        // The calendar hands back the range's first and last days, and sort and filter counts the range's launches.
        Intent chosen = shadowOf(calendar).getResultIntent();
        List<String> ends = chosen.getStringArrayListExtra("filters_launch_date");
        assertEquals(Arrays.asList(from, to), Arrays.asList(DateUtils.parseZonedDateTime(ends.get(0)), DateUtils.parseZonedDateTime(ends.get(1))));
        shadowOf(screen).receiveResult(opened.intent, Activity.RESULT_OK, chosen);
        shadowOf(Looper.getMainLooper()).idle();
        // The range runs from before the first launch day to after the last, so it holds every launch day's launches.
        int inRange = 0;
        for (PCFFilterEntry day : launchDate.getEntries()) {
            inRange += day.getQuantity();
        }
        String results = "Show Results (" + inRange + ")";
        AccountRoute.waitFor(() -> {
            ProductScreenTest.layOut(screen);
            return AccountRoute.shown(sortAndFilter.getView(), results) != null;
        });
        View showResults = AccountRoute.shown(sortAndFilter.getView(), results);

        // Show Results hands the filters back to Upcoming, whose filter card counts the range.
        ProductScreenTest.tap(showResults);
        assertTrue(screen.isFinishing());
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(start).receiveResult(filters, Activity.RESULT_OK, shadowOf(screen).getResultIntent());
        // Upcoming searches the range again; its progress (the page's last layer) shows until the answer is in.
        shadowOf(Looper.getMainLooper()).idle();
        View progress = ((ViewGroup) upcoming.getView()).getChildAt(1);
        AccountRoute.waitFor(() -> !progress.isShown());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(page.headerCard.getLayoutParams() instanceof LinearLayout.LayoutParams);
        // The Filters card counts the launch-date filter the range set.
        Screens.layOut(start);
        assertEquals(Arrays.asList("1", start.getString(R.string.filters_title)),
                Screens.shownTexts(AccountRoute.shown(upcoming.getView(), start.getString(R.string.filters_title))));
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
