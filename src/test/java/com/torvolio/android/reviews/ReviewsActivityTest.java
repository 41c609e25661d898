/*
 * Runs the generated reviews activity against a static review store, which setup fills with 30
 * reviews for one product and teardown empties. The activity's reviews do not arrive
 * synchronously, so waitFor polls the adapter while idling the main looper. The first test checks
 * paging: 24 items at first, the remaining 6 after onLoadMore, and isLastPage marking the end. The
 * second test renders a single review and looks for its title in the laid-out view tree.
 */
package com.torvolio.android.reviews;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.bazaarvoice.bvandroidsdk.Review;
import com.bazaarvoice.bvandroidsdk.ReviewStore;
import com.mparticle.MParticle;
import com.mparticle.MParticleOptions;
import com.torvolio.android.Screens;
import com.torvolio.android.TorvolioApp;

import java.util.ArrayList;
import java.util.Date;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The reviews page: the first page of 24 reviews, then the rest when the list asks for more. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TorvolioApp.class)
public class ReviewsActivityTest {

    @Before
    public void setUp() throws Exception {
        // Starts the analytics library before any activity is built.
        MParticle.start(MParticleOptions.builder(RuntimeEnvironment.getApplication()).credentials("key", "secret").build());
        for (int i = 0; i < 30; i++) {
            // Titles run from "Title 0" to "Title 29" in insertion order, which the last-item
            // check relies on.
            ReviewStore.add(new Review("P1", "Title " + i, "Text " + i, 4, "user" + i, null, new Date(), null));
        }
    }

    @After
    public void tearDown() {
        // Clearing the shared store keeps one test's reviews out of the next.
        ReviewStore.clear();
    }

    @Test
    public void pagesThroughTheProductsReviews() throws Exception {
        Intent intent = ReviewsActivity_.intentBuilder(RuntimeEnvironment.getApplication()).setProductId("P1").get();
        ReviewsActivityBase activity = Robolectric.buildActivity(ReviewsActivity_.class, intent).setup().get();

        waitFor(() -> activity.reviewsAdapter.getItems().size() == 24);
        // 24 of the 30 are shown, so more remain.
        assertFalse(activity.isLastPage());

        activity.onLoadMore();
        waitFor(() -> activity.reviewsAdapter.getItems().size() == 30);
        assertTrue(activity.isLastPage());
        // Index 29 holding "Title 29" shows the second page was appended after the first, in
        // order.
        assertEquals("Title 29", ((Review) activity.reviewsAdapter.getItems().get(29)).getTitle());
    }

    @Test
    public void showsAReviewWhoseNicknameHasAParenthesis() throws Exception {
        // This is the only review for P2, so exactly one item is expected.
        ReviewStore.add(new Review("P2", "Comfy", "Fits well", 5, "Jo :(", null, new Date(), null));
        Intent intent = ReviewsActivity_.intentBuilder(RuntimeEnvironment.getApplication()).setProductId("P2").get();
        ReviewsActivityBase activity = Robolectric.buildActivity(ReviewsActivity_.class, intent).setup().get();

        waitFor(() -> activity.reviewsAdapter.getItems().size() == 1);
        // Lays out the activity and runs pending main-thread work, so the row's views exist before
        // the text search.
        Screens.layOut(activity);
        shadowOf(Looper.getMainLooper()).idle();
        ArrayList<View> shown = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(shown, "Comfy", View.FIND_VIEWS_WITH_TEXT);
        // Exactly one view holds the title, so the row rendered despite the parenthesis in the
        // nickname.
        assertEquals(1, shown.size());
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Up to 200 rounds of a 10 ms sleep followed by a main-looper idle, about two seconds in
        // all; if the condition never holds, the final assert fails.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }
}
