/*
 * Drives the re-raffle view model against an in-process auth backend after logging the demo user
 * in, with the computation scheduler swapped for a test clock so delayed refreshes run only when
 * the test moves that clock. Two unforced refreshes for the same id must leave the product empty
 * and loading on, and a forced refresh must then load it with no error. A re-raffle that the
 * backend refuses must leave the response empty, post an error and switch loading off.
 */
package com.torvolio.android.mylaunches.reraffle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.torvolio.android.api.entities.requests.LoginUserRequest;
import com.torvolio.android.auth.AuthBackend;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The re-raffle screen's data: a timed refresh that a later request replaces only when forced, and a refused re-raffle. */
@RunWith(RobolectricTestRunner.class)
public class ReRaffleViewModelTest {
    /**
     * Assigned inside the test and closed after it; tearDown relies on the test having set it.
     */
    private AuthBackend backend;

    @After
    public void tearDown() {
        backend.close();
    }

    @Test
    public void aPendingRefreshIsKeptUnlessForcedAndARefusedReRaffleReportsItsError() throws Exception {
        backend = new AuthBackend();
        backend.api.loginUser(new LoginUserRequest("demo@example.com", "Password1")).blockingGet();
        TestScheduler clock = new TestScheduler();
        // From here on every computation-scheduler lookup returns the test clock, so a delayed
        // refresh waits for triggerActions or advanceTimeBy.
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        ReRaffleViewModel viewModel = new ReRaffleViewModel(backend.api, backend.userStore);
        viewModel.observeErrors();

        viewModel.scheduleRefresh("r500", false, 60);
        // This zero-delay call does not replace the pending 60-second one, so triggerActions at
        // time zero loads nothing.
        viewModel.scheduleRefresh("r500", false, 0);
        clock.triggerActions();
        assertNull(viewModel.getProduct().getValue());
        assertEquals(Boolean.TRUE, viewModel.getLoading().getValue());

        // Kotlin default-argument bridge: mask 4 marks the delay argument as defaulted, so the 60
        // passed here is ignored, and the test expects the default delay to fire within the
        // one-second advance.
        ReRaffleViewModel.scheduleRefresh$default(viewModel, "r500", true, 60, 4, null);
        clock.advanceTimeBy(1, TimeUnit.SECONDS);
        // Runs the main looper's pending work so the results reach the LiveData before they are
        // read.
        ShadowLooper.idleMainLooper();
        assertEquals("r500", viewModel.getProduct().getValue().getId());
        assertEquals(Boolean.FALSE, viewModel.getLoading().getValue());
        assertNull(viewModel.getErrors().getValue());

        // The demo customer has no lost entry in r500, so the stand-in refuses the re-raffle.
        viewModel.reRaffle("r500", "s100", "9");
        ShadowLooper.idleMainLooper();
        assertNull(viewModel.getReRaffleResponse().getValue());
        assertNotNull(viewModel.getErrors().getValue());
        assertEquals(Boolean.FALSE, viewModel.getLoading().getValue());
    }
}
