/*
 * Opens the content page through a content deep link in the navigation shell, lays it out on a
 * fixed-size screen and checks its title and rows. Tapping a product row pushes a product page
 * controller onto the page's Conductor router. The back-arrow test finds the toolbar button by its
 * content description and taps it. Each test starts the auth backend, Picasso's content provider
 * and mParticle beforehand.
 */
package com.torvolio.android.content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ImageButton;

import androidx.appcompat.widget.Toolbar;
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
import com.torvolio.android.auth.AuthBackend;
import com.torvolio.android.content.bindings.FrameLayoutBinding;
import com.torvolio.android.navigation.NavigationActivity_;
import com.torvolio.android.navigation.account.AccountRoute;
import com.torvolio.android.product.ProductDetailFragment;
import com.torvolio.android.product.ProductScreenTest;
import com.torvolio.android.product.binding.ControllerProductBinding;

import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A content link opens the content page with the entry's items; a product on it opens the product page; its back arrow closes it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TorvolioApp.class, qualifiers = "w360dp-h640dp-xxhdpi") // the 1080x1920 screen the taps check, also when the window lays the page out again
public class ContentListActivityTest {
    private AuthBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = new AuthBackend();
        // Picasso's provider and mParticle are set up before each test, ahead of any screen being
        // opened.
        Robolectric.setupContentProvider(PicassoProvider.class);
        MParticle.start(MParticleOptions.builder(RuntimeEnvironment.getApplication()).credentials("key", "secret").build());
    }

    @After
    public void tearDown() {
        backend.close();
    }

    @Test
    public void aProductOnTheContentPageOpensItsPage() throws Exception {
        // The shell handles the deep link, and Screens.open hands back the content activity it
        // starts.
        NavigationActivity_ shell = ProductScreenTest.open("https://www.retailer.example/contentdetail/c-crimson");
        ContentListActivity_ page = Screens.open(shell, ContentListActivity_.class);
        // Laying the page out gives its views real sizes, which the isOnScreen checks and taps
        // depend on.
        ProductScreenTest.layOut(page);
        View window = page.getWindow().getDecorView();
        // The entry's name heads the page; its image, text and products are the rows.
        assertEquals("The Crimson story", String.valueOf(Screens.find(window, Toolbar.class).getTitle()));
        assertEquals(3, Screens.find(window, RecyclerView.class).getAdapter().getItemCount());
        // The socks row is checked on screen as well, not just present in the adapter.
        assertTrue(AccountRoute.isOnScreen(AccountRoute.shown(window, "Everyday Crew Socks 3-Pack")));

        ProductScreenTest.tap(Screens.row(window, "Tech Fleece Hoodie"));
        // Conductor returns the router already attached to this frame, so its backstack shows what
        // the tap pushed.
        Router router = Conductor.attachRouter(page, Screens.<FrameLayoutBinding>binding(page).frame, null);
        // The last backstack entry is the controller on top.
        Controller top = router.getBackstack().get(router.getBackstackSize() - 1).controller();
        assertTrue(top instanceof ProductDetailFragment);
        ControllerProductBinding product = DataBindingUtil.getBinding(top.getView());
        // The title is checked only after waiting for it, since it may not be filled in at the
        // moment the page is pushed.
        AccountRoute.waitFor(() -> "Tech Fleece Hoodie".contentEquals(product.titleView.getText()));
        // The product page is laid out again after it was added, so its title has a position to
        // check.
        ProductScreenTest.layOut(page);
        assertTrue(AccountRoute.isOnScreen(product.titleView));
        assertEquals("Tech Fleece Hoodie", product.titleView.getText().toString());
    }

    @Test
    public void theToolbarsBackArrowClosesTheContentPage() throws Exception {
        NavigationActivity_ shell = ProductScreenTest.open("https://www.retailer.example/contentdetail/c-crimson");
        ContentListActivity_ page = Screens.open(shell, ContentListActivity_.class);
        ProductScreenTest.layOut(page);
        ArrayList<View> back = new ArrayList<>();
        // The back button is matched by its content description, using the app's back string.
        Screens.find(page.getWindow().getDecorView(), Toolbar.class)
                .findViewsWithText(back, page.getString(R.string.back), View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        // Exactly one view must match, so the tap lands on the arrow itself.
        assertEquals(1, back.size());
        assertTrue(((ImageButton) back.get(0)).getDrawable() != null); // the arrow, not a blank button
        ProductScreenTest.tap(back.get(0));
        // The tap finishes the content activity rather than popping a controller.
        assertTrue(page.isFinishing());
    }
}
