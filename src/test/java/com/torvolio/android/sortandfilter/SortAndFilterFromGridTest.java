/*
 * Opens a category grid by its link and drives the sort and filter screen from it three times: a
 * size choice, a Clear, then a brand together with highest price first. Each round starts the
 * screen from the grid's filter bar (openSortAndFilter) and finishes it through apply. apply hands
 * the screen's result code and intent back to the shell with receiveResult, and the grid then
 * reloads. The field opened is shared between the two helpers, so apply is valid only after
 * openSortAndFilter has recorded the intent. Expected counts and orders come from calling
 * backend.api.searchProducts directly.
 */
package com.torvolio.android.sortandfilter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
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
import com.squareup.picasso.PicassoProvider;
import com.torvolio.android.Screens;
import com.torvolio.android.TorvolioApp;
import com.torvolio.android.api.entities.commerce.TorvolioFilter;
import com.torvolio.android.api.entities.commerce.TorvolioProductSearch;
import com.torvolio.android.api.entities.commerce.TorvolioShortProduct;
import com.torvolio.android.auth.AuthBackend;
import com.torvolio.android.category.adapter.ProductListAdapter;
import com.torvolio.android.category.binding.CategoryListBinding;
import com.torvolio.android.navigation.NavigationActivity_;
import com.torvolio.android.pcf.core.models.PCFFilterEntry;
import com.torvolio.android.product.ProductScreenTest;
import com.torvolio.android.sortandfilter.filter.FilterUtils;

import java.time.Duration;
import java.util.ArrayList;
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

/**
 * Sort and filter from a category grid opened by its link: the live count of a size choice and the grid narrowed
 * to it, clearing it all, then a brand with highest price first.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = TorvolioApp.class)
public class SortAndFilterFromGridTest {

    private AuthBackend backend;
    /**
     * Written by openSortAndFilter and read by apply to deliver the result for the same request.
     */
    private ShadowActivity.IntentForResult opened;

    @Before
    public void setUp() throws Exception {
        backend = new AuthBackend();
        Robolectric.setupContentProvider(PicassoProvider.class);
        MParticle.start(MParticleOptions.builder(RuntimeEnvironment.getApplication()).credentials("key", "secret").build());
    }

    @After
    public void tearDown() throws Exception {
        backend.close();
    }

    @Test
    public void aSizeABrandAndHighestPriceFirstReachTheGridAndClearRestoresIt() throws Exception {
        NavigationActivity_ shell = ProductScreenTest.open("https://www.retailer.example/categories/men/Men");
        Router home = ProductScreenTest.homeOf(shell);
        // The grid is the top of the home router's backstack.
        Controller grid = home.getBackstack().get(home.getBackstackSize() - 1).controller();
        CategoryListBinding page = DataBindingUtil.getBinding(grid.getView());
        ProductListAdapter results = (ProductListAdapter) page.primaryRecycler.getAdapter();
        // Item count before any filter, used later to check that Clear restores the grid.
        int all = results.getItemCount();
        // A direct men search with no refinements gives the filters and the total that the screen
        // should show.
        TorvolioProductSearch men = backend.api.searchProducts(null, "men", new java.util.HashMap<>(), null, null, "0", "24", null, null).blockingGet();
        List<TorvolioFilter> filters = men.getFilters();
        int total = men.getTotalResults();

        // The screen counts the grid's results; the size filter opens its options, and its last size refetches the count.
        SortAndFilterActivity screen = openSortAndFilter(shell, page);
        SortAndFilterFragment sortAndFilter = (SortAndFilterFragment) rootController(screen);
        // rowWithText throws when the text is not shown, so this line checks the live count.
        rowWithText(sortAndFilter.getView(), "Show Results (" + total + ")");
        TorvolioFilter size = filters.get(FilterUtils.indexOfSizeFilter(filters));
        PCFFilterEntry last = size.getEntries().get(size.getEntries().size() - 1);
        ProductScreenTest.tap(rowWithText(sortAndFilter.getView(), size.getName()));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Choosing a filter pushes its options as backstack entry 1 over the root list.
        View options = router(screen).getBackstack().get(1).controller().getView();
        RecyclerView entries = Screens.find(options, RecyclerView.class);
        entries.scrollToPosition(size.getEntries().size() - 1); // the last size is further down the list
        shadowOf(Looper.getMainLooper()).idle();
        Screens.layOut(screen);
        Screens.tapShown(rowWithText(options, last.getLabel()));
        // The last size must narrow the results, otherwise the count check below would not tell it
        // apart from the total.
        assertTrue(last.getQuantity() < total);
        // Back pops the options, and the root list then shows the count refetched for the chosen
        // size.
        screen.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();

        // Show Results hands the size back to the grid, which reloads with it.
        apply(shell, screen, rowWithText(rootController(screen).getView(), "Show Results (" + last.getQuantity() + ")"));
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        // The grid holds at most 24 items: a size with 30 results shows 24, and one with 5 shows
        // 5.
        assertEquals(Math.min(24, last.getQuantity()), results.getItemCount());

        // Clear, the button above the lists, restores the whole grid.
        screen = openSortAndFilter(shell, page);
        // Child 1 of the root view is the Clear button.
        apply(shell, screen, ((ViewGroup) rootController(screen).getView()).getChildAt(1));
        assertEquals(all, results.getItemCount());

        screen = openSortAndFilter(shell, page);
        sortAndFilter = (SortAndFilterFragment) rootController(screen);
        ProductScreenTest.tap(rowWithText(sortAndFilter.getView(), "Price: High to Low"));
        ProductScreenTest.tap(rowWithText(sortAndFilter.getView(), "Brand"));
        Controller brands = router(screen).getBackstack().get(1).controller();
        ProductScreenTest.tap(rowWithText(brands.getView(), "Vantage"));
        screen.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        // findViewsWithText matches text that contains the string, ignoring case, so the label is
        // found whatever count follows it.
        apply(shell, screen, rowWithText(rootController(screen).getView(), "Show Results"));

        java.util.HashMap<String, String> vantage = new java.util.HashMap<>();
        // The same brand refinement, with the sort by price-high-to-low, gives the order the grid
        // must show.
        vantage.put("refine_3", "c_brand=Vantage");
        List<String> expected = new ArrayList<>();
        for (TorvolioShortProduct product : backend.api.searchProducts(null, "men", vantage, "price-high-to-low", null,
                "0", "24", null, null).blockingGet().getProducts()) {
            expected.add(product.getId());
        }
        List<String> shown = new ArrayList<>();
        for (TorvolioShortProduct product : results.getItems()) {
            shown.add(product.getId());
        }
        // More than one result makes the order meaningful, and fewer than all shows that the brand
        // really narrowed the grid.
        assertTrue(expected.size() > 1 && expected.size() < all);
        assertEquals(expected, shown);
        // The grid itself is visible after the brand round.
        assertTrue(page.primaryRecycler.isShown());
    }

    private SortAndFilterActivity openSortAndFilter(NavigationActivity_ shell, CategoryListBinding page)
            throws Exception {
        ProductScreenTest.layOut(shell);
        // The filter bar shows its icon, or the count of chosen filters in its place.
        ProductScreenTest.tap(page.imageView.isShown() ? page.imageView : page.countView);
        opened = shadowOf(shell).getNextStartedActivityForResult();
        // The grid starts sort and filter with request code 4001.
        assertEquals(4001, opened.requestCode);
        SortAndFilterActivity screen = Robolectric.buildActivity(SortAndFilterActivity_.class, opened.intent).setup().get();
        // Lets the screen's count request finish before the caller reads the rows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        layOut(screen);
        return screen;
    }

    /** Taps the screen's button and hands its result to the grid. */
    private void apply(NavigationActivity_ shell, SortAndFilterActivity screen, View button) throws Exception {
        layOut(screen);
        ProductScreenTest.tap(button);
        assertTrue(screen.isFinishing());
        // Hands the screen's own result code and intent back to the shell, as the system would
        // after the screen finishes.
        shadowOf(shell).receiveResult(opened.intent, shadowOf(screen).getResultCode(),
                shadowOf(screen).getResultIntent());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ProductScreenTest.layOut(shell);
    }

    /**
     * Lays out at a fixed 1080 by 1920, so views get real bounds and pass the isShown and tap
     * checks.
     */
    private static void layOut(Activity activity) {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The clickable view that shows the text (or holds it). */
    private static View rowWithText(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        for (View view : found) {
            // Walks up from the matching text to the first visible ancestor that has a click
            // listener.
            for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
                if (v.hasOnClickListeners() && v.isShown()) {
                    return v;
                }
                // Stops at a RecyclerView, so a match inside a list never resolves to a view
                // outside that list.
                if (v instanceof RecyclerView) {
                    break;
                }
            }
        }
        // The failure message lists every view that matched, to show what was found without being
        // clickable.
        throw new AssertionError(text + " in " + found);
    }

    private static Router router(Activity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        return Conductor.attachRouter(activity, (ViewGroup) content.getChildAt(0), null);
    }

    private static Controller rootController(Activity activity) {
        return router(activity).getBackstack().get(0).controller();
    }
}
