package com.torvolio.android.killswitch;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.torvolio.android.TorvolioApp;
import com.torvolio.android.api.TorvolioApi;
import com.torvolio.android.base.BaseActivity;
import com.torvolio.android.injection.AppGraph;
import com.torvolio.android.killswitch.binding.KillSwitchBinding;
import com.torvolio.android.pcf.core.environment.ServerUrl;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Field;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import stubs.backend.BackendServer;

/** The kill switch screen, opened from the shop-view status: a forced update with its store action, an inactive API without. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TorvolioApp.class)
public class KillSwitchActivityTest {

    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        server = BackendServer.start(0);
        System.setProperty(ServerUrl.SERVER_URL_PROPERTY, server.baseUrl());
    }

    @After
    public void tearDown() {
        System.clearProperty(ServerUrl.SERVER_URL_PROPERTY);
        server.stop();
        RxAndroidPlugins.reset();
        RxJavaPlugins.reset();
    }

    @Test
    public void theScreenShowsAForcedUpdateWithItsActionAndAnInactiveApiWithout() throws Exception {
        server.db().setKillSwitch(false, true, "Please update");
        KillSwitchBinding binding = open();
        assertEquals("Please update", binding.titleText.getText().toString());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.force_update_text), binding.messageText.getText().toString());
        assertEquals(View.VISIBLE, actionButton(binding).getVisibility());

        server.db().setKillSwitch(true, false, "Back soon");
        binding = open();
        assertEquals("Back soon", binding.titleText.getText().toString());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.api_inactive_text), binding.messageText.getText().toString());
        assertEquals(View.GONE, actionButton(binding).getVisibility());
    }

    /** The shop view the app loads reports the switch; the app's listener opens the screen. */
    private static KillSwitchBinding open() throws Exception {
        TorvolioApi api = AppGraph.get("torvolioApiProvider");
        api.getShopView().ignoreElement().onErrorComplete().blockingAwait();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        KillSwitchActivity activity = Robolectric.buildActivity(KillSwitchActivity_.class, intent).setup().get();
        Field field = BaseActivity.class.getDeclaredField("binding");
        field.setAccessible(true);
        KillSwitchBinding binding = (KillSwitchBinding) field.get(activity);
        binding.executePendingBindings();
        return binding;
    }

    private static View actionButton(KillSwitchBinding binding) {
        return ((android.view.ViewGroup) binding.messageText.getParent()).getChildAt(3);
    }
}
