/*
 * Drives the launch product screen with Robolectric against AuthBackend. The test opens product
 * r500, lays out its image pager so that pages exist as views, clicks the first page and expects
 * an intent for CarouselActivity_. The gallery is then built from that intent and checked to show
 * the same number of images with an indicator. Finishing it reveals the result it sets. setUp
 * prepares the backend, the image loader and analytics before any activity is built.
 */
package com.torvolio.android.carousel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.mparticle.MParticle;
import com.mparticle.MParticleOptions;
import com.squareup.picasso.PicassoProvider;
import com.torvolio.android.TorvolioApp;
import com.torvolio.android.auth.AuthBackend;
import com.torvolio.android.raffle.LaunchProductActivity_;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** A tap on a launch's product image opens the full-screen gallery, which hands back the page it was left on. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TorvolioApp.class)
public class CarouselFromLaunchTest {
    private AuthBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = new AuthBackend();
        // Registers Picasso's provider so the image loading done by the screens has the
        // application context.
        Robolectric.setupContentProvider(PicassoProvider.class);
        // Analytics is started with fixed credentials before any screen is built.
        MParticle.start(MParticleOptions.builder(RuntimeEnvironment.getApplication()).credentials("key", "secret").build());
    }

    @After
    public void tearDown() {
        backend.close();
    }

    @Test
    public void anImageTapOpensTheGalleryAtThatImage() {
        Intent launch = new Intent(RuntimeEnvironment.getApplication(), LaunchProductActivity_.class)
                .putExtra("productId", "r500");
        LaunchProductActivity_ detail = Robolectric.buildActivity(LaunchProductActivity_.class, launch).setup().get();
        // Lets the product load and bind before the pager is read.
        ShadowLooper.idleMainLooper();
        ViewPager images = detail.findViewById(com.torvolio.android.R.id.view_pager);
        // Without a measured layout the pager has no child views to click.
        layout(images);
        images.getChildAt(0).performClick();

        Intent opened = shadowOf(detail).getNextStartedActivity();
        assertEquals(CarouselActivity_.class.getName(), opened.getComponent().getClassName());
        CarouselActivity_ gallery = Robolectric.buildActivity(CarouselActivity_.class, opened).setup().get();
        ViewPager pager = gallery.findViewById(com.torvolio.android.R.id.viewPager);
        assertEquals(images.getAdapter().getCount(), pager.getAdapter().getCount());
        assertNotNull(gallery.findViewById(com.torvolio.android.R.id.pagerIndicator));

        gallery.finish();
        assertEquals(Activity.RESULT_OK, shadowOf(gallery).getResultCode());
        // The default of -1 means a missing position extra fails the check instead of matching
        // page 0.
        assertEquals(pager.getCurrentItem(), shadowOf(gallery).getResultIntent().getIntExtra("position", -1));
    }

    /**
     * Measures the view at an exact 1080 by 1080 square and lays it out at the origin.
     */
    private static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1080);
    }
}
