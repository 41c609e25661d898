package com.torvolio.android.sortandfilter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.bluelinelabs.conductor.Conductor;
import com.bluelinelabs.conductor.Controller;
import com.google.android.material.tabs.TabLayout;
import com.mparticle.MParticle;
import com.mparticle.MParticleOptions;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.squareup.picasso.PicassoProvider;
import com.torvolio.android.TorvolioApp;
import com.torvolio.android.api.entities.commerce.TorvolioFilter;
import com.torvolio.android.auth.AuthBackend;
import com.torvolio.android.base.utils.DateUtils;
import com.torvolio.android.databinding.layout.TextBaseBinding;
import com.torvolio.android.navigation.NavigationActivity_;
import com.torvolio.android.navigation.binding.SettingsBindingBase;
import com.torvolio.android.pcf.core.models.PCFFilterEntry;
import com.torvolio.android.sortandfilter.binding.SortFilterCalendarBinding;
import com.torvolio.android.sortandfilter.calendar.LaunchCalendarActivity_;

import java.time.Duration;
import java.util.Collections;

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
    public void theReleasesFilterOpensTheCalendarAndAChosenDayNarrowsTheCount() {
        Activity start = Robolectric.buildActivity(NavigationActivity_.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        ((TabLayout) start.findViewById(com.torvolio.android.navigation.R.id.homeTabs)).getTabAt(1).select();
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
        page.footerLayout.performClick();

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
        sortAndFilter.filtersBinder.getLayoutManager().findViewByPosition(screen.filters.indexOf(launchDate)).performClick();

        ShadowActivity.IntentForResult opened = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(4002, opened.requestCode);
        Activity calendar = Robolectric.buildActivity(LaunchCalendarActivity_.class, opened.intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        SortFilterCalendarBinding days = DataBindingUtil.getBinding(((ViewGroup) calendar.findViewById(android.R.id.content)).getChildAt(0));
        PCFFilterEntry first = launchDate.getEntries().get(0);
        LocalDate day = DateUtils.parseZonedDateTime(first.getValue());
        days.calendarView.setDateSelected(CalendarDay.from(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth()), true);
        ((ViewGroup) days.getRoot()).getChildAt(2).performClick();

        // The calendar hands back the launch's own date string, and sort and filter counts that day's launches.
        Intent chosen = shadowOf(calendar).getResultIntent();
        assertEquals(Collections.singletonList(first.getValue()), chosen.getStringArrayListExtra("filters_launch_date"));
        shadowOf(screen).receiveResult(opened.intent, Activity.RESULT_OK, chosen);
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup root = (ViewGroup) sortAndFilter.getView();
        TextBaseBinding showResults = DataBindingUtil.getBinding(root.getChildAt(root.getChildCount() - 1));
        assertEquals("Show Results (" + first.getQuantity() + ")", showResults.textView.getText().toString());
    }
}
