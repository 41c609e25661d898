package com.torvolio.android.auth.sync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.torvolio.android.api.TorvolioApi2;
import com.torvolio.android.api.TorvolioApiImpl;
import com.torvolio.android.pcf.core.environment.SingleSchedulers;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import retrofit2.HttpException;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import stubs.backend.BackendServer;

/** Sync a loyalty account: the member number and phone look the member up at the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SyncRewardsViewModelTest {
    private BackendServer server;
    private SyncRewardsViewModel viewModel;

    @Before
    public void setUp() throws Exception {
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        server = BackendServer.start(0);
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(server.baseUrl())
                .addConverterFactory(GsonConverterFactory.create(new Gson()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        viewModel = SyncRewardsViewModelFactory.newSyncRewardsViewModel(new TorvolioApiImpl(
                SingleSchedulers.singleIoMainTransformer, retrofit.create(TorvolioApi2.class), null, null, null, null));
        // The screen observes these before it can submit; they create the holders the lookup writes to.
        viewModel.getLoadingData();
        viewModel.getErrorData();
        viewModel.getUserInfoData();
    }

    @After
    public void tearDown() {
        RxAndroidPlugins.reset();
        RxJavaPlugins.reset();
        server.stop();
    }

    @Test
    public void aMemberIsFoundByNumberAndPhoneAndTellsWhetherItIsSynced() {
        viewModel.login("MVP10002", "(312) 642-0101");
        ShadowLooper.idleMainLooper();
        assertFalse(viewModel.getUserInfoData().getValue().isSynced());
        assertFalse(viewModel.getLoadingData().getValue());

        viewModel.login("MVP10001", "312-642-0100");
        ShadowLooper.idleMainLooper();
        assertTrue(viewModel.getUserInfoData().getValue().isSynced());
    }

    @Test
    public void anUnknownMemberGivesTheNotFoundError() {
        viewModel.login("MVP99999", "3126420100");
        ShadowLooper.idleMainLooper();

        assertEquals(404, ((HttpException) viewModel.getErrorData().getValue()).code());
    }
}
