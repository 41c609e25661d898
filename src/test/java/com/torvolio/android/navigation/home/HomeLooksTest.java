/*
 * Drives the real navigation activity under Robolectric and checks that tapping a trending look on
 * Home opens the light box on that same look. The test lets the main looper run, then finds the
 * view of Home's first back-stack controller and polls until its trending-looks adapter exists and
 * has items. Next it lays the activity out and taps the second outfit view in the first laid-out
 * page. It then compares the light box's current page with the matching outfit in the adapter's
 * data. Before each test a new AuthBackend is created and Picasso's content provider is
 * registered; after each test the backend is closed.
 */
package com.torvolio.android.navigation.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.bluelinelabs.conductor.Router;
import com.prolificinteractive.user.trendinglooks.TrendingLooksAdapter;
import com.squareup.picasso.PicassoProvider;
import com.torvolio.android.Screens;
import com.torvolio.android.TorvolioApp;
import com.torvolio.android.api.entities.commerce.OutFitForTag;
import com.torvolio.android.auth.AuthBackend;
import com.torvolio.android.injection.AppGraph;
import com.torvolio.android.navigation.NavigationActivity_;
import com.torvolio.android.product.ProductScreenTest;
import com.torvolio.android.stylitics.lightbox.LightBoxActivity;
import com.torvolio.android.stylitics.lightbox.LightBoxActivity_;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** From the start: Home's trending looks show a gallery of four looks; a look opens the light box at it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TorvolioApp.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeLooksTest {

    private AuthBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = new AuthBackend();
        // Picasso's provider supplies the application context that its shared instance needs, so
        // it must be set up before any view binds an image.
        Robolectric.setupContentProvider(PicassoProvider.class);
    }

    @After
    public void tearDown() throws Exception {
        backend.close();
    }

    @Test
    public void aLookOnHomeOpensTheLightBoxAtIt() throws Exception {
        NavigationActivity_ shell = Robolectric.buildActivity(NavigationActivity_.class).setup().get();
        // Moves the paused main looper's clock forward five seconds and runs every task posted for
        // that window, including delayed start-up work.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        Router home = ProductScreenTest.homeOf(shell);
        View feed = home.getBackstack().get(0).controller().getView();
        TrendingLooksAdapter looks = (TrendingLooksAdapter) AppGraph.adapterOf(feed, TrendingLooksAdapter.class);
        for (int i = 0; i < 200 && (looks == null || looks.getItemCount() == 0); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
            looks = (TrendingLooksAdapter) AppGraph.adapterOf(feed, TrendingLooksAdapter.class);
        }
        // RecyclerView creates child views only during a measure and layout pass, so getChildAt
        // below would return null without this step.
        ProductScreenTest.layOut(shell);
        assertEquals(4, looks.getItemCount());
        RecyclerView pages = ProductScreenTest.listOf(feed, TrendingLooksAdapter.class);
        // outfit_2 is the second outfit slot, which is index 1 in the outfit list compared below.
        View look = pages.getChildAt(0).findViewById(com.prolificinteractive.user.R.id.outfit_2);
        ProductScreenTest.screenshot(shell, "target/home-looks.png");
        ProductScreenTest.tap(look);

        // Takes the light box activity that the tap started.
        LightBoxActivity lightBox = Screens.open(shell, LightBoxActivity_.class);
        // The first gallery in the adapter's list is the one backing the page that was tapped.
        OutFitForTag men = (OutFitForTag) looks.getCurrentList().get(0);
        ViewPager2 lightPager = lightBox.findViewById(com.torvolio.android.stylitics.R.id.pager);
        // URLs are compared, not positions, so the check still holds if the light box orders its
        // pages differently from the gallery.
        assertEquals(men.getOutFits().get(1).getOutfitImageUrl(),
                lightBox.getPageItems().get(lightPager.getCurrentItem()).getOutFitImageUrl());
    }
}
