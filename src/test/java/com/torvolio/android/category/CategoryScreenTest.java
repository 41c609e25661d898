/*
 * Tests the category screen in two ways: CategoryActivity_ built directly from a keyword intent,
 * and category links or the signed-in grid opened in the navigation shell through helpers from
 * other tests. Expected contents mostly come from backend.api with matching search parameters, so
 * the screen is compared with the API rather than with fixed lists; the pick-up and size tests
 * also name seeded ids. Views are laid out at exact pixel sizes before they are measured or
 * tapped, and the looper is idled so posted work and responses land. The last test binds
 * TopLevelFilterAdapter by hand, with no screen at all.
 */
package com.torvolio.android.category;

import static com.torvolio.android.injection.AppGraph.adapterOf;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bluelinelabs.conductor.Router;
import com.mparticle.MParticle;
import com.mparticle.MParticleOptions;
import com.torvolio.android.R;
import com.torvolio.android.Screens;
import com.torvolio.android.TorvolioApp;
import com.torvolio.android.api.entities.commerce.TopLevelFilter;
import com.torvolio.android.api.entities.commerce.TorvolioProductSearch;
import com.torvolio.android.api.entities.commerce.TorvolioShortProduct;
import com.torvolio.android.auth.AuthBackend;
import com.torvolio.android.category.adapter.FilterClickListener;
import com.torvolio.android.category.adapter.GenderFilterDelegate;
import com.torvolio.android.category.adapter.PcfFilterEntryListAdapter;
import com.torvolio.android.category.adapter.ProductListAdapter;
import com.torvolio.android.category.adapter.SizeFilterDelegate;
import com.torvolio.android.category.adapter.TopLevelFilterAdapter;
import com.torvolio.android.category.binding.CategoryListBinding;
import com.torvolio.android.category.binding.ItemFiltersBinding;
import com.torvolio.android.navigation.NavigationActivity_;
import com.torvolio.android.navigation.account.AccountRoute;
import com.torvolio.android.pcf.core.models.PCFFilterEntry;
import com.torvolio.android.product.ProductScreenTest;
import com.torvolio.android.wishlist.detail.WishListDetailSwipeTest;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * The search results page: a keyword search fills the product grid and the size bar from the backend stand-in; pick up
 * in store narrows the grid to what the member's store stocks.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = TorvolioApp.class)
public class CategoryScreenTest {

    private AuthBackend backend;
    /**
     * Only tests that build CategoryActivity_ directly set this; the shell-based tests leave it
     * null for tearDown.
     */
    private ActivityController<CategoryActivity_> screen;

    @Before
    public void setUp() throws Exception {
        backend = new AuthBackend();
        MParticle.start(MParticleOptions.builder(RuntimeEnvironment.getApplication()).credentials("key", "secret").build());
    }

    @After
    public void tearDown() {
        // The page's wish-list subscriptions on the app-wide EventBus end only when the page is destroyed.
        if (screen != null) {
            screen.destroy();
        }
        backend.close();
    }

    @Test
    public void aKeywordSearchFillsTheGrid() {
        // Uses the keyword and the first page of 24, so the grid's count can be compared with the
        // result.
        TorvolioProductSearch expected = backend.api.searchProducts("runner", null, new HashMap<>(), null, null,
                "0", "24", null, null).blockingGet();
        assertTrue(expected.getProducts().size() > 0);

        Intent intent = CategoryActivity_.builder(RuntimeEnvironment.getApplication()).setKeyword("runner").get();
        // setup() takes the activity through create, start and resume.
        screen = Robolectric.buildActivity(CategoryActivity_.class, intent).setup();
        CategoryBaseActivity activity = screen.get();
        // Runs queued main-looper work so the search result reaches the adapters.
        shadowOf(Looper.getMainLooper()).idle();

        View root = activity.getWindow().getDecorView();
        RecyclerView.Adapter<?> grid = adapterOf(root, ProductListAdapter.class);
        assertEquals(expected.getProducts().size(), grid.getItemCount());
        // The rows bind: a laid-out grid shows product cards.
        RecyclerView list = recyclerOf(root, grid);
        // At exactly 1080 by 1920 the RecyclerView creates child rows, so the check below sees
        // bound cards.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        assertTrue(list.getChildCount() > 0);
        // The size filter is the one top-level filter the search returns.
        assertEquals(expected.getTopLevelFilters().size(), adapterOf(root, TopLevelFilterAdapter.class).getItemCount());
    }

    @Test
    public void pickUpInStoreNarrowsTheGridToWhatTheMembersStoreStocks() throws Exception {
        // The demo member's store is State Street (s100): of the men's shoes it stocks p100 and p101.
        NavigationActivity_ shell = WishListDetailSwipeTest.signedInGrid();
        RecyclerView grid = WishListDetailSwipeTest.grid(shell);
        // The signed-in grid holds five products before the filter is applied.
        assertEquals(5, grid.getAdapter().getItemCount());
        SwitchCompat pickUp = Screens.find(grid.getRootView(), SwitchCompat.class);
        assertEquals(shell.getString(R.string.bopis_title), pickUp.getText().toString());
        ProductScreenTest.tap(pickUp);
        // Lets the store-filtered search complete before layout.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ProductScreenTest.layOut(shell);

        // The store bar sits above the grid, which shows the store's two products below it.
        assertTrue("the grid is shown", grid.isShown() && grid.getHeight() > 900 && grid.getChildCount() > 0);
        Set<String> ids = new HashSet<>();
        for (TorvolioShortProduct product : ((ProductListAdapter) grid.getAdapter()).getItems()) {
            ids.add(product.getId());
        }
        assertEquals(new HashSet<>(Arrays.asList("p100", "p101")), ids);
    }

    @Test
    public void aSizeInTheSizeRowLeavesTheProductsInThatSize() throws Exception {
        NavigationActivity_ shell = ProductScreenTest.open("https://www.retailer.example/categories/men-shoes/Men's%20shoes");
        ProductScreenTest.layOut(shell);
        Router home = ProductScreenTest.homeOf(shell);
        // The controller on top of the home stack is the category page.
        View page = home.getBackstack().get(home.getBackstackSize() - 1).controller().getView();
        CategoryListBinding binding = DataBindingUtil.getBinding(page);
        RecyclerView grid = binding.primaryRecycler;
        RecyclerView sizes = ProductScreenTest.listOf(page, PcfFilterEntryListAdapter.class);

        // The heading names the grid; the sizes stand in one row as tall as a size, below the Filters card.
        assertTrue(AccountRoute.isOnScreen(AccountRoute.shown(page, "Men")));
        // Every size has a child view, so none lies past the end of the row.
        assertEquals(sizes.getAdapter().getItemCount(), sizes.getChildCount());
        int[] card = new int[2];
        binding.cardView.getLocationInWindow(card);
        int[] row = new int[2];
        sizes.getLocationInWindow(row);
        // The row's top edge must be at or below the Filters card's bottom edge in window
        // coordinates.
        assertTrue(row[1] >= card[1] + binding.cardView.getHeight());
        for (int i = 0; i < sizes.getChildCount(); i++) {
            // Each child has top 0 and the full row height, so all sit in one line.
            assertEquals(0, sizes.getChildAt(i).getTop());
            assertEquals(sizes.getHeight(), sizes.getChildAt(i).getHeight());
        }
        // The grid's first row is on screen below them.
        int[] first = new int[2];
        grid.getChildAt(0).getLocationInWindow(first);
        int[] bottom = new int[2];
        grid.getLocationInWindow(bottom);
        // The first card starts below the size row and ends inside the grid's bounds.
        assertTrue(first[1] >= row[1] + sizes.getHeight()
                && first[1] + grid.getChildAt(0).getHeight() <= bottom[1] + grid.getHeight());

        ProductScreenTest.tap(AccountRoute.shown(sizes, "12"));
        WishListDetailSwipeTest.settle();
        ProductScreenTest.layOut(shell);
        // The Filters card counts the one size chosen; the grid holds what the stand-in finds in that size,
        // without the hiker, which the seed has up to size 11.
        assertTrue(AccountRoute.isOnScreen(AccountRoute.shown(binding.cardView, "1")));
        Set<String> shown = new HashSet<>();
        for (TorvolioShortProduct product : ((ProductListAdapter) grid.getAdapter()).getItems()) {
            shown.add(product.getId());
        }
        Set<String> inSize = new HashSet<>();
        // A c_size=12 refinement sent straight to the API gives the set the grid must match
        // exactly.
        HashMap<String, String> refine = new HashMap<>();
        refine.put("refine_3", "c_size=12");
        for (TorvolioShortProduct product : backend.api.searchProducts(null, "men-shoes", refine, null, null, "0", "24",
                null, null).blockingGet().getProducts()) {
            inSize.add(product.getId());
        }
        assertEquals(inSize, shown);
        assertFalse(shown.contains("p102"));
    }

    @Test
    public void theFirstSizePickedIsInSightWhenTheSizeRowComesBack() throws Exception {
        // Every product's description has "by": more sizes than a 320 px row shows.
        Intent intent = CategoryActivity_.builder(RuntimeEnvironment.getApplication()).setKeyword("by").get();
        screen = Robolectric.buildActivity(CategoryActivity_.class, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        View root = screen.get().getWindow().getDecorView();
        RecyclerView sizes = ProductScreenTest.listOf(root, PcfFilterEntryListAdapter.class);
        // Starts at the row's beginning so that the first label is on screen at a width of 320 px.
        sizes.scrollToPosition(0);
        layOut(root, 320, 1920);
        String first = ((PCFFilterEntry) ((List<?>) ((PcfFilterEntryListAdapter) sizes.getAdapter()).getItems()).get(0)).getLabel();
        // Fewer children than items proves the row overflows 320 px, which is what makes the
        // scroll position matter.
        assertTrue(sizes.getChildCount() < sizes.getAdapter().getItemCount());

        ProductScreenTest.tap(AccountRoute.shown(sizes, first));
        WishListDetailSwipeTest.settle();
        layOut(root, 320, 1920);
        // The row is looked up again after the refilter so the check reads the one now on screen.
        sizes = ProductScreenTest.listOf(root, PcfFilterEntryListAdapter.class);
        assertTrue(AccountRoute.isOnScreen(AccountRoute.shown(sizes, first)));
    }

    @Test
    public void theGenderRowAddsOneAllEntryHoweverOftenItIsBound() {
        // Two gender entries with no "All" entry among them.
        List<PCFFilterEntry> genders = new ArrayList<>(Arrays.asList(new PCFFilterEntry(false, "men", "Men", 3, "", null),
                new PCFFilterEntry(false, "women", "Women", 2, "", null)));
        // A listener that ignores clicks, since the test only counts entries.
        FilterClickListener none = (entry, id, position) -> { };
        TopLevelFilterAdapter adapter = new TopLevelFilterAdapter(new SizeFilterDelegate(none), new GenderFilterDelegate(none));
        adapter.setItems(Collections.singletonList(new TopLevelFilter(genders, "c_gender", false, "Gender", 0)));
        RecyclerView row = new RecyclerView(RuntimeEnvironment.getApplication());
        row.setLayoutManager(new LinearLayoutManager(RuntimeEnvironment.getApplication()));
        // The holder is created for position 0's view type, which belongs to the single gender
        // filter.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(row, adapter.getItemViewType(0));

        // Scrolled away and back: the row is bound a second time.
        adapter.bindViewHolder(holder, 0);
        adapter.bindViewHolder(holder, 0);
        ItemFiltersBinding binding = DataBindingUtil.getBinding(holder.itemView);
        // Two genders plus one added entry give 3, even after two binds.
        assertEquals(3, binding.categoryList.getAdapter().getItemCount());
        // The caller's list keeps its two entries, so the added entry is not written back into it.
        assertEquals(2, genders.size());
    }

    /**
     * Measures and lays out the root at an exact size, then idles so work posted during layout
     * runs.
     */
    private static void layOut(View root, int width, int height) {
        root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, width, height);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Depth-first search for the RecyclerView holding this exact adapter instance; returns null if
     * none is in the tree.
     */
    private static RecyclerView recyclerOf(View view, RecyclerView.Adapter<?> adapter) {
        if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() == adapter) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = recyclerOf(((ViewGroup) view).getChildAt(i), adapter);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
