/*
 * Opens category links in the navigation shell through ProductScreenTest helpers, then reads the
 * controller on top of the home router's backstack and its product grid. The first test scrolls to
 * the end, checks that each result appears once against the API's total, and checks that tapping
 * the first card pushes a product page with that name. The other tests find a card by predicate,
 * scroll it into view and check it: the outfit tile opens LightBoxActivity at the same look, and
 * the sale card shows a price range. Native graphics mode makes views draw real pixels for the
 * screenshots written under target.
 */
package com.torvolio.android.category;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.Router;
import com.mparticle.MParticle;
import com.mparticle.MParticleOptions;
import com.squareup.picasso.PicassoProvider;
import com.torvolio.android.Screens;
import com.torvolio.android.TorvolioApp;
import com.torvolio.android.api.entities.commerce.TorvolioShortProduct;
import com.torvolio.android.auth.AuthBackend;
import com.torvolio.android.category.adapter.ProductListAdapter;
import com.torvolio.android.navigation.NavigationActivity_;
import com.torvolio.android.product.ProductDetailFragment;
import com.torvolio.android.product.ProductScreenTest;
import com.torvolio.android.product.binding.ControllerProductBinding;
import com.torvolio.android.stylitics.lightbox.LightBoxActivity;
import com.torvolio.android.stylitics.lightbox.LightBoxActivity_;

import java.time.Duration;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Predicate;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A category link opens its category under the category's name, each result once; a product tap loads its page. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TorvolioApp.class)
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
public class CategoryFromLinkTest {

    private AuthBackend backend;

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
    public void aCategoryLinkShowsEachResultOnceAndAProductTapLoadsItsPage() throws Exception {
        // The form of link home's "Spring running" promotion carries.
        NavigationActivity_ shell = ProductScreenTest.open("https://www.retailer.example/categories/men-shoes/Men's%20shoes");
        // Gives the shell real sizes, which visibleText needs since it ignores zero-size views.
        ProductScreenTest.layOut(shell);

        Router home = ProductScreenTest.homeOf(shell);
        Controller grid = top(home);
        // The link lands on the category grid at the top of the home stack.
        assertTrue(grid instanceof CategoryDetailsFragment);
        assertTrue(visibleText(grid.getView(), "Men's shoes"));
        RecyclerView list = ProductScreenTest.listOf(grid.getView(), ProductListAdapter.class);
        // Scrolling to the end asks for no page past the results: each men's shoe shows once.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        ProductScreenTest.layOut(shell);
        // Pulls further past the last row so any load at the end of the list fires; the one-second
        // idle lets its response arrive.
        list.scrollBy(0, 2000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ProductListAdapter adapter = (ProductListAdapter) list.getAdapter();
        // Collects ids of non-outfit rows; add() returns false on a repeat, which fails the
        // assertion.
        Set<String> ids = new HashSet<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // Outfit tiles repeat a product of the page as its look.
            assertTrue(adapter.getItems().get(i).getTypeOutFit() || ids.add(adapter.getItems().get(i).getId()));
        }
        // Queries the API for the same category's first page of 24. totalResults must equal the
        // distinct products shown, so none is missing or repeated.
        assertEquals(backend.api.searchProducts(null, "men-shoes", new java.util.HashMap<>(), null, null, "0", "24",
                null, null).blockingGet().getTotalResults(), ids.size());

        list.scrollToPosition(0);
        ProductScreenTest.layOut(shell);
        // Written after scrolling back and laying out, so the image shows the top of the grid.
        ProductScreenTest.screenshot(shell, "target/category-grid.png");
        ProductScreenTest.tap(list.getChildAt(0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Controller page = top(home);
        assertTrue(page instanceof ProductDetailFragment);
        ControllerProductBinding binding = DataBindingUtil.getBinding(page.getView());
        // The pushed page's title must match the tapped card's product name.
        assertEquals(adapter.getItems().get(0).getName(), binding.titleView.getText().toString());
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void aGridOutfitTileOpensTheLightBoxAtItsLook() throws Exception {
        // The link home's "New arrivals" carries: seven results, so a first page of six with its outfit tiles.
        NavigationActivity_ shell = ProductScreenTest.open("https://www.retailer.example/categories/men/Men");
        ProductScreenTest.layOut(shell);
        RecyclerView list = ProductScreenTest.listOf(top(ProductScreenTest.homeOf(shell)).getView(), ProductListAdapter.class);
        ProductListAdapter adapter = (ProductListAdapter) list.getAdapter();
        // The tile's position is returned after it has been scrolled on screen, so its view holder
        // exists for the tap.
        int tile = scrollToFirst(shell, list, TorvolioShortProduct::getTypeOutFit);
        ProductScreenTest.screenshot(shell, "target/category-outfit-tile.png");
        ProductScreenTest.tap(list.findViewHolderForAdapterPosition(tile).itemView);

        LightBoxActivity lightBox = Screens.open(shell, LightBoxActivity_.class);
        ViewPager2 pager = lightBox.findViewById(com.torvolio.android.stylitics.R.id.pager);
        // The lightbox's current page must show the same outfit image as the tapped tile.
        assertEquals(adapter.getItems().get(tile).getOutfit().getOutfitImageUrl(),
                lightBox.getPageItems().get(pager.getCurrentItem()).getOutFitImageUrl());
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void aGridCardWithASaleReadsItsPriceRange() throws Exception {
        NavigationActivity_ shell = ProductScreenTest.open("https://www.retailer.example/categories/men-shoes/Men's%20shoes");
        ProductScreenTest.layOut(shell);
        RecyclerView list = ProductScreenTest.listOf(top(ProductScreenTest.homeOf(shell)).getView(), ProductListAdapter.class);
        // The card is found by name rather than by position, so its place in the search order does
        // not matter.
        int sale = scrollToFirst(shell, list, product -> "Court Classic Low".equals(product.getName()));
        // A sale card shows its low and high prices joined by a dash.
        assertTrue(visibleText(list.findViewHolderForAdapterPosition(sale).itemView, "$72.00 - $90.00"));
    }

    /** Scrolls the grid to its first product that {@code wanted} accepts, lays it out, and returns its position. */
    private static int scrollToFirst(NavigationActivity_ shell, RecyclerView list, Predicate<TorvolioShortProduct> wanted) {
        ProductListAdapter adapter = (ProductListAdapter) list.getAdapter();
        int position = 0;
        // If no item matches, get() runs past the end and throws IndexOutOfBoundsException, which
        // fails the test.
        while (!wanted.test(adapter.getItems().get(position))) {
            position++;
        }
        // Scrolling and then laying out creates the view holder that callers read with
        // findViewHolderForAdapterPosition.
        list.scrollToPosition(position);
        ProductScreenTest.layOut(shell);
        return position;
    }

    /**
     * The last backstack entry is the controller on screen; an empty backstack makes get(-1)
     * throw.
     */
    private static Controller top(Router router) {
        return router.getBackstack().get(router.getBackstackSize() - 1).controller();
    }

    /**
     * FIND_VIEWS_WITH_TEXT matches case-insensitive substrings, so matches are kept only if shown,
     * nonzero in size and reading exactly text. For example, "Men" also finds "Men's shoes", but
     * only an exact "Men" counts.
     */
    private static boolean visibleText(View root, String text) {
        java.util.ArrayList<View> found = new java.util.ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        for (View view : found) {
            if (view.isShown() && view.getWidth() > 0 && view.getHeight() > 0 && text.equals(((TextView) view).getText().toString())) {
                return true;
            }
        }
        return false;
    }
}
