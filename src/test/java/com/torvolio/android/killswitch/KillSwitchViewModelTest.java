/*
 * Drives KillSwitchViewModel's scheduled status check against a stub BackendServer through a real
 * Retrofit KillSwitchApi. The computation scheduler is replaced by a TestScheduler, so the test
 * moves time by hand. The io and main schedulers run on the trampoline, so each request and its
 * LiveData update finish inside advanceTimeBy. The test sets the stub's switch state, advances
 * past each poll, and then reads status and retry.
 */
package com.torvolio.android.killswitch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.torvolio.android.api.KillSwitchApi;
import com.torvolio.android.api.SchedulingKillSwitchApi;
import com.torvolio.android.api.entities.killswitch.KillSwitchStatus;
import com.torvolio.android.pcf.core.environment.SingleSchedulers;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.schedulers.TestScheduler;

import java.lang.annotation.Annotation;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import stubs.backend.BackendServer;

/** The kill switch poll against the shop-view status of the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class KillSwitchViewModelTest {
    /**
     * Virtual clock for the computation scheduler: nothing delayed on it runs until advanceTimeBy
     * is called.
     */
    private final TestScheduler clock = new TestScheduler();
    private BackendServer server;
    private KillSwitchViewModel viewModel;

    @Before
    public void setUp() throws Exception {
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        server = BackendServer.start(0);
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(server.baseUrl())
                .addConverterFactory(GsonConverterFactory.create(new Gson()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        // Built with the generated factory; the second argument is the Gson converter for
        // KillSwitchStatus bodies.
        viewModel = KillSwitchViewModel_Factory.newInstance(
                new SchedulingKillSwitchApi(retrofit.create(KillSwitchApi.class), SingleSchedulers.singleIoMainTransformer),
                retrofit.responseBodyConverter(KillSwitchStatus.class, new Annotation[0]));
    }

    @After
    public void tearDown() {
        RxAndroidPlugins.reset();
        RxJavaPlugins.reset();
        server.stop();
    }

    @Test
    public void eachPollPublishesTheReportedStatusUntilTheSwitchIsOffThenAsksToGoOn() {
        server.db().setKillSwitch(true, false, "Maintenance");
        viewModel.scheduleCheck(30);

        // With a 30 second interval, 29 seconds produce no check, and the first status arrives at
        // the 30th second.
        clock.advanceTimeBy(29, TimeUnit.SECONDS);
        assertNull(viewModel.getStatus().getValue());
        clock.advanceTimeBy(1, TimeUnit.SECONDS);
        assertTrue(viewModel.getStatus().getValue().getApiInactive());
        assertEquals("Maintenance", viewModel.getStatus().getValue().getUserMessage());
        // Retry stays unset while the API is reported inactive.
        assertNull(viewModel.getRetry().getValue());

        server.db().setKillSwitch(false, false, "");
        // With the switch off, the next poll 30 seconds later sets retry to true.
        clock.advanceTimeBy(30, TimeUnit.SECONDS);
        assertTrue(viewModel.getRetry().getValue());
    }
}
