/*
 * Tests the raffle view model directly, with no screen. setUp builds a backend, logs the demo user
 * in, and wires RaffleViewModel_Factory with a launch store and a follow repository over the
 * backend's api and user store, a timeline builder, the backend's cart and a token store on
 * private preferences. Each test sets a product id, fetches, and drains the main looper so posted
 * results reach the LiveData values. It then reads those values.
 */
package com.torvolio.android.raffle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.prolificinteractive.prefs.TrendingChartPreference;
import com.torvolio.android.api.entities.requests.LoginUserRequest;
import com.torvolio.android.api.session.SessionTokenStore;
import com.torvolio.android.auth.AuthBackend;
import com.torvolio.android.base.repository.FollowRepositoryFactory;
import com.torvolio.android.base.repository.FollowStoreFactory;
import com.torvolio.android.base.repository.LaunchProductStoreFactory;
import com.torvolio.android.base.repository.StoreConfigFactory;
import com.torvolio.android.raffle.timeline.RaffleTimelineBuilderFactory;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** The launch detail screen's data: the launch with its raffle timeline, and following it. */
@RunWith(RobolectricTestRunner.class)
public class RaffleViewModelTest {
    private AuthBackend backend;
    private RaffleViewModel viewModel;

    @Before
    public void setUp() throws Exception {
        backend = new AuthBackend();
        // The login is awaited so it has completed before the view model is built.
        backend.api.loginUser(new LoginUserRequest("demo@example.com", "Password1")).blockingGet();
        SessionTokenStore tokenStore = new SessionTokenStore(new TrendingChartPreference(RuntimeEnvironment
                .getApplication().getSharedPreferences("raffle-test", Context.MODE_PRIVATE), "basket"));
        viewModel = RaffleViewModel_Factory.newInstance(backend.userStore,
                LaunchProductStoreFactory.provideLaunchProductStore(backend.api,
                        StoreConfigFactory.provideStoreConfig(), backend.userStore),
                FollowRepositoryFactory.newInstance(backend.api, backend.userStore,
                        FollowStoreFactory.provideFollowStore(backend.api, StoreConfigFactory.provideStoreConfig())),
                RaffleTimelineBuilderFactory.newRaffleTimelineBuilder(), null, backend.cart, tokenStore);
    }

    @After
    public void tearDown() {
        backend.close();
    }

    @Test
    public void aRaffleLoadsWithItsTimelineAndCanBeFollowed() {
        viewModel.setProductId("r500");
        // fetchProduct works on the id set just before, so setProductId must come first.
        viewModel.fetchProduct();
        // Values posted to LiveData only arrive once the main looper runs, so they are read after
        // idling.
        ShadowLooper.idleMainLooper();

        assertEquals("r500", viewModel.getProduct().getValue().getId());
        assertNotNull(viewModel.getTimeline().getValue());
        // r500 is a raffle, so the first-come-first-served flag is FALSE, a timeline exists and no
        // error event is raised.
        assertEquals(Boolean.FALSE, viewModel.getFcfs().getValue());
        assertNotNull(viewModel.getRules());
        assertNull(viewModel.getErrorEvent().getValue());

        // blockingFirst waits for the first emission of the follow request built with true, and
        // throws if the stream ends without emitting.
        assertTrue(viewModel.createFollowRequest(true).blockingFirst() != null);
    }

    @Test
    public void aFirstComeFirstServedLaunchHasNoTimeline() {
        viewModel.setProductId("r502");
        viewModel.fetchProduct();
        ShadowLooper.idleMainLooper();

        // For the first-come-first-served launch r502 the flag is TRUE and the timeline value
        // stays null.
        assertEquals(Boolean.TRUE, viewModel.getFcfs().getValue());
        assertNull(viewModel.getTimeline().getValue());
    }
}
