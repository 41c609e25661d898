package com.torvolio.android.sortandfilter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bluelinelabs.conductor.Conductor;
import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.Router;
import com.mparticle.MParticle;
import com.mparticle.MParticleOptions;
import com.torvolio.android.Screens;
import com.torvolio.android.TorvolioApp;
import com.torvolio.android.api.entities.commerce.TorvolioFilter;
import com.torvolio.android.auth.AuthBackend;
import com.torvolio.android.category.CategoryActivity_;
import com.torvolio.android.category.binding.CategoryListBinding;
import com.torvolio.android.databinding.layout.TextBaseBinding;
import com.torvolio.android.pcf.core.models.PCFFilterEntry;
import com.torvolio.android.sortandfilter.filter.FilterUtils;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

/**
 * Sort and filter from the results page: its filter bar opens the screen, a size choice updates the
 * live count from the backend stand-in, and applying it narrows the results.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = TorvolioApp.class)
public class SortAndFilterScreenTest {

    private AuthBackend backend;
    private ActivityController<CategoryActivity_> resultsPage;

    @Before
    public void setUp() throws Exception {
        backend = new AuthBackend();
        MParticle.start(MParticleOptions.builder(RuntimeEnvironment.getApplication()).credentials("key", "secret").build());
    }

    @After
    public void tearDown() {
        // The results page's wish-list subscriptions on the app-wide EventBus2 end only when the page is destroyed.
        if (resultsPage != null) {
            resultsPage.destroy();
        }
        backend.close();
    }

    @Test
    public void theFilterBarOpensSortAndFilterAndApplyNarrowsTheResults() {
        Intent search = CategoryActivity_.builder(RuntimeEnvironment.getApplication()).setCategoryId("men").setTitle("Men").get();
        resultsPage = Robolectric.buildActivity(CategoryActivity_.class, search).setup();
        Activity results = resultsPage.get();
        shadowOf(Looper.getMainLooper()).idle();
        CategoryListBinding page = DataBindingUtil.getBinding(rootController(results).getView());
        page.countView.performClick();

        ShadowActivity.IntentForResult opened = shadowOf(results).getNextStartedActivityForResult();
        assertEquals(4001, opened.requestCode);
        SortAndFilterActivity screen = Robolectric.buildActivity(SortAndFilterActivity_.class, opened.intent).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        SortAndFilterFragment sortAndFilter = (SortAndFilterFragment) rootController(screen);
        TextBaseBinding showResults = showResultsButton(sortAndFilter.getView());
        assertEquals("Show Results (" + screen.totalResults + ")", showResults.textView.getText().toString());

        // The size filter opens its options; choosing the last size refetches the count.
        int size = FilterUtils.indexOfSizeFilter(screen.filters);
        sortAndFilter.filtersBinder.getLayoutManager().findViewByPosition(size).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Controller options = router(screen).getBackstack().get(1).controller();
        TorvolioFilter filter = screen.filters.get(size);
        PCFFilterEntry entry = filter.getEntries().get(filter.getEntries().size() - 1);
        RecyclerView entries = Screens.find(options.getView(), RecyclerView.class);
        entries.scrollToPosition(filter.getEntries().size() - 1); // the last size is further down the list
        shadowOf(Looper.getMainLooper()).idle();
        entries.getLayoutManager().findViewByPosition(filter.getEntries().size() - 1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(entry.getQuantity() < screen.totalResults);
        screen.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Show Results (" + entry.getQuantity() + ")", showResults.textView.getText().toString());

        // Apply returns the refinement to the results page, which reloads with it.
        ((ViewGroup) showResults.getRoot()).getChildAt(1).performClick();
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        shadowOf(results).receiveResult(opened.intent, Activity.RESULT_OK, shadowOf(screen).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Math.min(24, entry.getQuantity()), page.primaryRecycler.getAdapter().getItemCount());
    }

    private static Router router(Activity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        return Conductor.attachRouter(activity, (ViewGroup) content.getChildAt(0), null);
    }

    private static Controller rootController(Activity activity) {
        return router(activity).getBackstack().get(0).controller();
    }

    private static TextBaseBinding showResultsButton(View screen) {
        ViewGroup root = (ViewGroup) screen;
        return DataBindingUtil.getBinding(root.getChildAt(root.getChildCount() - 1));
    }
}
