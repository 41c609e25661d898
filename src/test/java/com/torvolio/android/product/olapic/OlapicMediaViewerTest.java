/*
 * Checks that a photo in the home screen's community grid opens the media viewer. The test starts
 * home and polls until the grid list is laid out, filled and on screen. It then taps the second
 * photo of the first grid row. The viewer activity must show a pager with more than one item,
 * positioned on index 1, whose page lists recommended products. A backend and the Picasso provider
 * are set up for each test and the backend is closed afterwards.
 */
package com.torvolio.android.product.olapic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.PicassoProvider;
import com.torvolio.android.Screens;
import com.torvolio.android.TorvolioApp;
import com.torvolio.android.auth.AuthBackend;
import com.torvolio.android.navigation.NavigationActivity_;
import com.torvolio.android.navigation.account.AccountRoute;
import com.torvolio.android.navigation.home.HomeFragmentTest;
import com.torvolio.android.navigation.home.olapic.grid.OlapicGridAdapter;
import com.torvolio.android.product.ProductScreenTest;
import com.torvolio.android.product.binding.OlapicMediaDetailBinding;
import com.torvolio.android.product.binding.ProductPagerBinding;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The Olapic media viewer: a photo of home's community section opens it on that media, with the section's media to page through and the media's products. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TorvolioApp.class)
public class OlapicMediaViewerTest {

    private AuthBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = new AuthBackend();
        Robolectric.setupContentProvider(PicassoProvider.class);
    }

    @After
    public void tearDown() {
        backend.close();
    }

    @Test
    public void aHomeCommunityPhotoOpensTheViewerOnThatMediaWithItsProducts() throws Exception {
        NavigationActivity_ shell = HomeFragmentTest.startHome();
        // The grid fills asynchronously, so each poll lays the shell out again and requires the
        // grid adapter type, at least one child and visibility before anything is tapped.
        AccountRoute.waitFor(() -> {
            ProductScreenTest.layOut(shell);
            RecyclerView shown = ProductScreenTest.listOf(shell.findViewById(android.R.id.content), OlapicGridAdapter.class);
            return shown != null && shown.getAdapter() instanceof OlapicGridAdapter && shown.getChildCount() > 0 && AccountRoute.isOnScreen(shown);
        });
        // Looked up again because the list found inside the polling lambda is local to it.
        RecyclerView gallery = ProductScreenTest.listOf(shell.findViewById(android.R.id.content), OlapicGridAdapter.class);
        // The assertions below expect the viewer to open at pager index 1 after this tap on the
        // first row's second photo.
        ProductScreenTest.tap(gallery.getChildAt(0).findViewById(com.torvolio.android.R.id.second_photo));

        Activity viewer = Screens.open(shell, OlapicRecommendedProductActivity_.class);
        ProductPagerBinding pages = Screens.binding(viewer);
        assertTrue(pages.pager.getAdapter().getItemCount() > 1);
        assertEquals(1, pages.pager.getCurrentItem());

        // The page lists the media's recommended products.
        ProductScreenTest.layOut(viewer);
        // The pager's first child is cast to its internal RecyclerView.
        // findViewHolderForAdapterPosition(1) only returns a holder for a page that is bound and
        // laid out, which is why the viewer is laid out first.
        RecyclerView pageList = (RecyclerView) pages.pager.getChildAt(0);
        OlapicMediaDetailBinding page = DataBindingUtil.getBinding(pageList.findViewHolderForAdapterPosition(1).itemView);
        assertTrue(page.relatedList.getChildCount() > 0 && page.relatedList.getChildAt(0).isShown());
    }
}
