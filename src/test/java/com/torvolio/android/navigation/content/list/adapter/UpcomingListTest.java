/*
 * Checks the upcoming-launch list end to end. ProductSearchViewModel loads launches from an
 * AuthBackend, ShortLaunchThumbnailsKt.assignThumbnailTypes turns each launch into typed cells,
 * and ProductAdapter gives each cell a view type and binds it through one of four delegates. The
 * withContent helpers copy a loaded launch with a chosen Content or launch date, so one real
 * product can be shaped into each case. adapter() and cell() build an adapter and view holders
 * without any activity.
 */
package com.torvolio.android.navigation.content.list.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torvolio.android.api.entities.releases.Content;
import com.torvolio.android.api.entities.releases.LaunchProductSearch;
import com.torvolio.android.api.entities.releases.ShortLaunchProduct;
import com.torvolio.android.api.entities.releases.ThumbnailType;
import com.torvolio.android.auth.AuthBackend;
import com.torvolio.android.navigation.content.list.ImageProductAdapterFactory;
import com.torvolio.android.navigation.content.list.ProductAdapter;
import com.torvolio.android.navigation.content.list.ProductFollowAdapterFactory;
import com.torvolio.android.navigation.content.list.ReleaseVideoAdapter;
import com.torvolio.android.navigation.content.listener.ShortLaunchThumbnailsKt;
import com.torvolio.android.navigation.launch.adapter.LoadingItemDelegateFactory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class UpcomingListTest {

    /**
     * Every test creates it before tearDown closes it, either directly or through firstLaunch.
     */
    private AuthBackend backend;

    @After
    public void tearDown() {
        backend.close();
    }

    @Test
    public void theUpcomingPageLoadsCurrentLaunchesAndShowsEachThumbnailInItsOwnCell() throws Exception {
        backend = new AuthBackend();
        // No search call follows, so the load starts when the view model is built; idling the main
        // looper delivers the results to getSearchResults.
        ProductSearchViewModel viewModel = new ProductSearchViewModel(backend.api);
        ShadowLooper.idleMainLooper();
        LaunchProductSearch search = viewModel.getSearchResults().getValue();
        assertNotNull(search);
        assertFalse(search.getProducts().isEmpty());

        // A video placed above the product gives a video cell before the product cell; one placed
        // below gives an image cell after it (only "video" is a video).
        ShortLaunchProduct product = search.getProducts().get(0);
        // Two copies of the same product: one with video content above, one with gif content
        // below.
        List<ShortLaunchProduct> feed = new ArrayList<>();
        feed.add(withContent(product, "above", "video"));
        feed.add(withContent(product, "below", "gif"));
        // Each launch with content yields two cells, so these 2 launches give 4: VIDEO then
        // PRODUCT for the first, PRODUCT then IMAGE for the second.
        List<ShortLaunchProduct> cells = ShortLaunchThumbnailsKt.assignThumbnailTypes(feed);
        assertEquals(4, cells.size());
        assertEquals(ThumbnailType.VIDEO, cells.get(0).getType());
        assertEquals(ThumbnailType.PRODUCT, cells.get(1).getType());
        assertEquals(ThumbnailType.PRODUCT, cells.get(2).getType());
        assertEquals(ThumbnailType.IMAGE, cells.get(3).getType());

        // The adapter hands each cell to the delegate of its type, in the order they were added
        // (follow 0, image 1, video 2), and the rows past the list to the loading delegate (3).
        ProductAdapter adapter = adapter();
        // Position 0 (VIDEO) reads type 2, position 1 (PRODUCT) reads 0 and position 3 (IMAGE)
        // reads 1.
        adapter.setProducts(cells);
        assertEquals(2, adapter.getItemViewType(0));
        assertEquals(0, adapter.getItemViewType(1));
        assertEquals(1, adapter.getItemViewType(3));
        // With no cells, position 0 lies past the list and so gets the loading delegate's type 3.
        adapter.setProducts(Collections.emptyList());
        assertEquals(3, adapter.getItemViewType(0));
    }

    @Test
    public void anImageCellWithAnEmptyThumbnailUrlListBinds() throws Exception {
        // Creates the backend and takes the first loaded launch.
        ShortLaunchProduct product = firstLaunch();
        // The content has an empty URL list but a thumbnail path; being "below" with type "gif"
        // makes the second cell an image cell.
        List<ShortLaunchProduct> cells = ShortLaunchThumbnailsKt.assignThumbnailTypes(new ArrayList<>(Collections.singletonList(
                withContent(product, new Content("below", "c1", "r1", "gif", Collections.emptyList(), "/thumb.png", "caption", null)))));
        ProductAdapter adapter = adapter();
        adapter.setProducts(cells);
        // Position 1 is the image cell, after the product cell.
        assertEquals(1, adapter.getItemViewType(1));
        // The image cell binds from its thumbnail; the empty list is no error.
        adapter.bindViewHolder(cell(adapter, 1), 1);
    }

    @Test
    public void aVideoCellPlaysItsThumbnailUrlNotItsCaption() throws Exception {
        ShortLaunchProduct product = firstLaunch();
        ProductAdapter adapter = adapter();
        // Video content above the product puts the video cell at position 0; the URL list holds
        // the clip, the thumbnail field a still and the caption a sentence.
        adapter.setProducts(ShortLaunchThumbnailsKt.assignThumbnailTypes(new ArrayList<>(Collections.singletonList(
                withContent(product, new Content("above", "c1", "r1", "video", Collections.singletonList("/clip.mp4"),
                        "/still.png", "The story", null))))));
        assertEquals(2, adapter.getItemViewType(0));
        // A holder of view type 2, the video delegate's.
        RecyclerView.ViewHolder cell = cell(adapter, 2);
        adapter.bindViewHolder(cell, 0);

        // The video cell's item view is a StyledPlayerView, and binding attaches a player to it.
        com.google.android.exoplayer2.Player player =
                ((com.google.android.exoplayer2.ui.StyledPlayerView) cell.itemView).getPlayer();
        assertNotNull(player);
        // The player's media item uri is the first entry of the URL list, not the still or the
        // caption.
        assertEquals("/clip.mp4", player.getCurrentMediaItem().playbackProperties.uri.toString());
        // Releases the player the bind created once the check is done.
        player.release();
    }

    @Test
    public void aLaunchAFewHoursAwayIsMarkedAsLaunchingWithinTheDay() throws Exception {
        ShortLaunchProduct product = firstLaunch();
        // A copy launching three hours from now, with no content.
        ShortLaunchProduct soon = withContent(product, org.threeten.bp.ZonedDateTime.now().plusHours(3), null);
        ProductAdapter adapter = adapter();
        // With no content the launch gives only its product cell, so a holder of type 0 is created
        // and bound at position 0.
        adapter.setProducts(ShortLaunchThumbnailsKt.assignThumbnailTypes(new ArrayList<>(Collections.singletonList(soon))));
        RecyclerView.ViewHolder cell = cell(adapter, 0);
        // A payload other than "auth" binds only the product.
        adapter.onBindViewHolder(cell, 0, Collections.singletonList("product"));

        // Collects views whose text matches the within-a-day label; exactly one must be found.
        ArrayList<android.view.View> label = new ArrayList<>();
        cell.itemView.findViewsWithText(label, RuntimeEnvironment.getApplication().getString(
                com.torvolio.android.navigation.R.string.launch_date_within_day), android.view.View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, label.size());
    }

    /** The first launch the stand-in lists on the upcoming page. */
    private ShortLaunchProduct firstLaunch() throws Exception {
        // Assigns the shared field, so tearDown closes the backend this call created.
        backend = new AuthBackend();
        ProductSearchViewModel viewModel = new ProductSearchViewModel(backend.api);
        ShadowLooper.idleMainLooper();
        // The first product of the loaded search results.
        return viewModel.getSearchResults().getValue().getProducts().get(0);
    }

    /** A cell of the given view type, created for a plain vertical list. */
    private static RecyclerView.ViewHolder cell(ProductAdapter adapter, int viewType) {
        // The RecyclerView with a linear layout manager is the parent the delegates create their
        // views in.
        RecyclerView list = new RecyclerView(RuntimeEnvironment.getApplication());
        list.setLayoutManager(new LinearLayoutManager(RuntimeEnvironment.getApplication()));
        return adapter.createViewHolder(list, viewType);
    }

    /**
     * Content at the given position and type, with one URL in its list and the same path as its
     * thumbnail.
     */
    private static ShortLaunchProduct withContent(ShortLaunchProduct product, String position, String type) {
        return withContent(product, new Content(position, "c1", "r1", type, Collections.singletonList("/thumb.png"),
                "/thumb.png", "caption", null));
    }

    private static ShortLaunchProduct withContent(ShortLaunchProduct product, Content content) {
        // Keeps the product's own launch date.
        return withContent(product, product.getLaunchDate(), content);
    }

    private static ShortLaunchProduct withContent(ShortLaunchProduct product, org.threeten.bp.ZonedDateTime launchDate, Content content) {
        // Copies every product field except launch date and content, which come from the
        // arguments; the last argument is passed as null.
        return product.copy(product.getId(), product.getName(), product.getPrice(), product.getDiscountedPrice(),
                product.getImageIds(), product.getImageResources(), product.getCategoryIds(), product.getWishlistIds(),
                product.getDescription(), launchDate, content, product.getMinPrice(), product.getMaxPrice(),
                product.getMasterId(), product.getRaffleId(), product.getPromotionDescription(), product.isSeePriceInBag(),
                product.isLaunchProduct(), product.getRegistration(), product.getOutcome(), product.getBadge(),
                product.getOtcEligible(), product.getMemberGated(), product.getProductLabel(), null);
    }

    /** The list's adapter with its four delegates, in the order the feed adds them. */
    private static ProductAdapter adapter() {
        // The constructor order fixes the view types: follow 0, image 1, video 2, loading 3. The
        // follow factory gets nulls and the callbacks do nothing, which is enough to create and
        // bind cells.
        return new ProductAdapter(
                ProductFollowAdapterFactory.provideAdapter(null, null, null, null, null),
                ImageProductAdapterFactory.provideAdapter(item -> { }),
                new ReleaseVideoAdapter(item -> { }, position -> { }),
                LoadingItemDelegateFactory.create().getLoadingDelegate());
    }
}
