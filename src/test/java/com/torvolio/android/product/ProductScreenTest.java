/*
 * UI tests of the product page opened from a browsable link, plus helpers that the other product
 * tests use. open resolves and starts the activity for the link, and homeOf reaches the Conductor
 * router whose top controller is the page. layOut measures the window at 1080 by 1920 and pumps
 * the looper. listOf finds a list by its adapter class, and rowWithText finds a row by exact text.
 * tap checks that the view is visible and inside every ancestor before it taps. Tests lay out
 * again after each tap, so lists rebuilt by a choice have rows before the next lookup, and they
 * save screenshots under target.
 */
package com.torvolio.android.product;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bluelinelabs.conductor.Conductor;
import com.bluelinelabs.conductor.Router;
import com.google.android.material.tabs.TabLayout;
import com.prolificinteractive.user.attributes.ButtonAttributeAdapter;
import com.prolificinteractive.user.attributes.CompositeAttributeAdapter;
import com.prolificinteractive.user.attributes.OptionAttributeAdapter;
import com.prolificinteractive.user.productlist.adapter.ProductAdapter;
import com.squareup.picasso.PicassoProvider;
import com.torvolio.android.Screens;
import com.torvolio.android.TorvolioApp;
import com.torvolio.android.api.entities.cart.TorvolioCart;
import com.torvolio.android.auth.AuthBackend;
import com.torvolio.android.base.repository.CartViewModel;
import com.torvolio.android.injection.AppGraph;
import com.torvolio.android.navigation.NavigationActivity_;
import com.torvolio.android.navigation.NavigationFragment;
import com.torvolio.android.navigation.account.AccountRoute;
import com.torvolio.android.product.b.AddedToBagFragment;
import com.torvolio.android.product.binding.ControllerProductBinding;
import com.torvolio.android.product.outfit.OutFitAdapter;
import com.torvolio.android.reviews.ReviewsActivityBase;
import com.torvolio.android.reviews.ReviewsActivity_;
import com.torvolio.android.reviews.adapters.ReviewAdapter;
import com.torvolio.android.stylitics.lightbox.LightBoxActivity;
import com.torvolio.android.stylitics.lightbox.LightBoxActivity_;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The product page: a link opens it; its colour, size and width lists choose a sku that add to bag puts in the bag. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TorvolioApp.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProductScreenTest {

    /**
     * Created before each test and closed after it.
     */
    private AuthBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = new AuthBackend();
        Robolectric.setupContentProvider(PicassoProvider.class);
    }

    @After
    public void tearDown() throws Exception {
        backend.close();
    }

    @Test
    public void aLinkOpensThePageWhereAChosenSizeGoesInTheBag() throws Exception {
        NavigationActivity_ shell = open("https://www.retailer.example/products/p100");
        Router home = homeOf(shell);
        // The product page is the top controller on the home router's backstack.
        View page = home.getBackstack().get(home.getBackstackSize() - 1).controller().getView();
        ControllerProductBinding binding = DataBindingUtil.getBinding(page);
        layOut(shell);
        assertEquals("Air Strider Running Shoe", binding.titleView.getText().toString());
        // The p100 page shows a single image in its pager.
        assertEquals(1, binding.imagePager.getAdapter().getCount());

        // The first colour is chosen; sizes and the width follow it.
        RecyclerView colors = listOf(page, CompositeAttributeAdapter.class);
        // p100 offers two colours, and the first colour has five sizes.
        assertEquals(2, colors.getAdapter().getItemCount());
        RecyclerView sizes = listOf(page, OptionAttributeAdapter.class);
        assertEquals(5, sizes.getAdapter().getItemCount());
        TextView addToBag = binding.infoBinding.secondText;
        // Add to bag stays disabled until both a size and a width are chosen.
        assertTrue(!addToBag.isEnabled());

        // Each tap is followed by a layout, because picking a size rebuilds the width list, and
        // rowWithText only sees rows that are laid out.
        tap(rowWithText(sizes, "10"));
        layOut(shell);
        tap(rowWithText(listOf(page, ButtonAttributeAdapter.class), "Regular"));
        layOut(shell);
        assertTrue(addToBag.isEnabled());
        screenshot(shell, "target/product-page.png");
        tap(addToBag);

        // The cart is read from the app's CartViewModel, the one the page adds to.
        TorvolioCart cart = AppGraph.<CartViewModel>get("cartViewModelProvider").getCart().getValue();
        assertEquals("p100-black-10", cart.getCartItems().get(0).getSku().getId());
        assertNotNull(shell.getSupportFragmentManager().findFragmentByTag(AddedToBagFragment.class.getSimpleName()));
        TabLayout tabs = shell.findViewById(com.torvolio.android.navigation.R.id.homeTabs);
        // The bag tab, at index 2, holds the count badge in its custom view; it shows 1 after one
        // add.
        TextView badge = tabs.getTabAt(2).getCustomView().findViewById(com.torvolio.android.navigation.R.id.badgeCount);
        assertTrue(badge.isShown());
        assertEquals("1", badge.getText().toString());
    }

    @Test
    public void theSecondColourIsChosenAndItsSizeGoesInTheBag() throws Exception {
        NavigationActivity_ shell = open("https://www.retailer.example/products/p100");
        Router home = homeOf(shell);
        View page = home.getBackstack().get(home.getBackstackSize() - 1).controller().getView();
        ControllerProductBinding binding = DataBindingUtil.getBinding(page);
        layOut(shell);

        // Picking White replaces the size list with White's sizes, so the later lookups need the
        // layout between taps.
        tap(rowWithText(listOf(page, CompositeAttributeAdapter.class), "White"));
        layOut(shell);
        tap(rowWithText(listOf(page, OptionAttributeAdapter.class), "10"));
        layOut(shell);
        tap(rowWithText(listOf(page, ButtonAttributeAdapter.class), "Regular"));
        layOut(shell);
        screenshot(shell, "target/product-page-white.png");
        TextView addToBag = binding.infoBinding.secondText;
        assertEquals("Add to Bag", addToBag.getText().toString());
        tap(addToBag);

        TorvolioCart cart = AppGraph.<CartViewModel>get("cartViewModelProvider").getCart().getValue();
        assertEquals("p100-white-10", cart.getCartItems().get(0).getSku().getId());
    }

    @Test
    public void aSizeTappedWhileTheSizesChangeIsIgnored() throws Exception {
        NavigationActivity_ shell = open("https://www.retailer.example/products/p100");
        Router home = homeOf(shell);
        View page = home.getBackstack().get(home.getBackstackSize() - 1).controller().getView();
        layOut(shell);
        RecyclerView sizes = listOf(page, OptionAttributeAdapter.class);
        // This row belongs to the first colour's size list and is captured before the colour
        // changes it.
        View ten = rowWithText(sizes, "10");

        // A colour, then a size of the list that colour replaces, before the list is laid out again.
        rowWithText(listOf(page, CompositeAttributeAdapter.class), "White").performClick();
        ten.performClick();
        layOut(shell);
        // The list still shows five sizes after the stale click.
        assertEquals(5, sizes.getAdapter().getItemCount());
    }

    @Test
    public void aSimilarProductOnThePageOpensThatProduct() throws Exception {
        NavigationActivity_ shell = open("https://www.retailer.example/products/p100");
        Router home = homeOf(shell);
        View page = home.getBackstack().get(home.getBackstackSize() - 1).controller().getView();
        RecyclerView similar = listOf(page, ProductAdapter.class);
        // Similar products load after the page opens, so this waits until the adapter has items.
        AccountRoute.waitFor(() -> !((ProductAdapter) similar.getAdapter()).getItems().isEmpty());
        layOut(shell);
        screenshot(shell, "target/product-page-similar.png");
        tap(rowWithText(similar, "Court Classic Low"));

        ControllerProductBinding opened = DataBindingUtil.getBinding(
                home.getBackstack().get(home.getBackstackSize() - 1).controller().getView());
        // The new page's title is filled in after its product loads, so this waits for it.
        AccountRoute.waitFor(() -> "Court Classic Low".contentEquals(opened.titleView.getText()));
        assertEquals("Court Classic Low", opened.titleView.getText().toString());
    }

    @Test
    public void theRatingOpensTheProductsReviews() throws Exception {
        NavigationActivity_ shell = open("https://www.retailer.example/products/p100");
        Router home = homeOf(shell);
        ControllerProductBinding binding = DataBindingUtil.getBinding(
                home.getBackstack().get(home.getBackstackSize() - 1).controller().getView());
        layOut(shell);
        tap(binding.ratingBar);

        ReviewsActivityBase reviews = Screens.open(shell, ReviewsActivity_.class);
        RecyclerView.Adapter<?> list = AppGraph.adapterOf(reviews.getWindow().getDecorView(), ReviewAdapter.class);
        // Reviews load after the activity opens, so the loop waits up to about two seconds for
        // twelve.
        for (int i = 0; i < 200 && list.getItemCount() < 12; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // As many as the product's review count says.
        assertEquals(12, list.getItemCount());
    }

    @Test
    public void anOutfitOnThePageOpensTheLightBox() throws Exception {
        NavigationActivity_ shell = open("https://www.retailer.example/products/p100");
        Router home = homeOf(shell);
        View page = home.getBackstack().get(home.getBackstackSize() - 1).controller().getView();
        RecyclerView outfits = listOf(page, OutFitAdapter.class);
        // This loop waits on the adapter's item count, and then 100 ms more of looper time let
        // delayed posts run before the layout creates rows.
        for (int i = 0; i < 200 && outfits.getAdapter().getItemCount() == 0; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        layOut(shell);
        assertEquals(1, outfits.getAdapter().getItemCount());
        tap(outfits.getChildAt(0).findViewById(R.id.button));

        LightBoxActivity lightBox = Screens.open(shell, LightBoxActivity_.class);
        assertEquals(1, lightBox.getOutFitsAdapter().getItemCount());
        layOut(lightBox);
        screenshot(lightBox, "target/outfit-light-box.png");
    }

    /** Starts the activity Android picks for a VIEW of the link, and lets its intro end. */
    public static NavigationActivity_ open(String link) {
        Context context = RuntimeEnvironment.getApplication();
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE)
                .setPackage(context.getPackageName());
        // resolveActivity picks the activity in this package that handles a browsable VIEW of the
        // link, and setClassName makes the intent explicit. This means the manifest's link filter
        // decides the activity.
        view.setClassName(context, context.getPackageManager().resolveActivity(view, 0).activityInfo.name);
        // setup() takes the activity through create, start and resume and makes it visible.
        NavigationActivity_ activity = Robolectric.buildActivity(NavigationActivity_.class, view).setup().get();
        // Five seconds of looper time let delayed steps of the intro run before the test
        // continues.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        return activity;
    }

    public static Router homeOf(NavigationActivity_ activity) {
        // Attaching to the same container returns the router Conductor already holds for it; its
        // root controller is the NavigationFragment, which owns the home router.
        Router router = Conductor.attachRouter(activity, activity.findViewById(com.torvolio.android.navigation.R.id.controller_container), null);
        return ((NavigationFragment) router.getBackstack().get(0).controller()).getHomeController();
    }

    public static void layOut(android.app.Activity activity) {
        View root = activity.getWindow().getDecorView();
        // The exact 1080 by 1920 size matches the bitmap that screenshot draws into.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        // Idling after layout runs work posted during layout, such as list updates.
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static RecyclerView listOf(View view, Class<?> adapter) {
        // findList matches the RecyclerView holding this exact adapter instance, not just any list
        // with an adapter of the same class.
        RecyclerView.Adapter<?> found = AppGraph.adapterOf(view, adapter);
        return findList(view, found);
    }

    private static RecyclerView findList(View view, RecyclerView.Adapter<?> adapter) {
        // The search is depth-first in child order, returns the first match and returns null when
        // no list holds the adapter.
        if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() == adapter) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = findList(((ViewGroup) view).getChildAt(i), adapter);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public static View rowWithText(RecyclerView list, String text) {
        // Only attached children are searched, so a row scrolled out of the list cannot be found.
        for (int i = 0; i < list.getChildCount(); i++) {
            java.util.ArrayList<View> found = new java.util.ArrayList<>();
            // FIND_VIEWS_WITH_TEXT matches by case-insensitive containment, so "10" would also
            // find "100"; the equality check below keeps only exact text.
            list.getChildAt(i).findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
            for (View view : found) {
                if (((TextView) view).getText().toString().equals(text)) {
                    // The row itself is returned, not the text view inside it, so taps land on the
                    // clickable row.
                    return list.getChildAt(i);
                }
            }
        }
        throw new AssertionError(text + " not in the list");
    }

    /** A tap on a view a user sees, once scrolled to as a user does: it lies in the window. */
    public static void tap(View view) throws InterruptedException {
        assertTrue(view.isShown());
        assertTrue(view.getWidth() > 0 && view.getHeight() > 0);
        // Passing true asks scrolling ancestors to bring the view's bounds on screen at once,
        // without animation.
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        shadowOf(Looper.getMainLooper()).idle();
        // Within each view around it, the window as laid out last among them.
        Rect shown = new Rect(0, 0, view.getWidth(), view.getHeight());
        // Each step moves the rectangle into the parent's coordinates, taking off the parent's
        // scroll, and clips it to the parent. For example, a 100-high view at top 1900 in a
        // 1920-high parent clips to 1900 through 1920 and passes, while one at top 2000 has no
        // overlap and fails.
        for (View child = view; child.getParent() instanceof View; child = (View) child.getParent()) {
            View parent = (View) child.getParent();
            shown.offset(child.getLeft() - parent.getScrollX(), child.getTop() - parent.getScrollY());
            assertTrue(shown.intersect(0, 0, parent.getWidth(), parent.getHeight()));
        }
        Screens.tap(view);
    }

    public static void screenshot(android.app.Activity activity, String file) throws Exception {
        View root = activity.getWindow().getDecorView();
        // The fixed 1080 by 1920 size matches the size that layOut gives the window.
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new android.graphics.Canvas(bitmap));
        try (FileOutputStream stream = new FileOutputStream(new File(file))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
    }
}
