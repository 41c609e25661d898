package com.torvolio.android.killswitch;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import com.torvolio.android.TorvolioApp;
import com.torvolio.android.api.entities.killswitch.KillSwitchStatus;
import com.torvolio.android.base.BaseActivity;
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

/** The kill switch screen: a forced update with its store action, an inactive API without. */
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
        KillSwitchBinding binding = open(new KillSwitchStatus(false, true, "Please update", 3600));
        assertEquals("Please update", binding.titleText.getText().toString());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.force_update_text), binding.messageText.getText().toString());
        assertEquals(View.VISIBLE, actionButton(binding).getVisibility());

        binding = open(new KillSwitchStatus(true, false, "Back soon", 3600));
        assertEquals("Back soon", binding.titleText.getText().toString());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.api_inactive_text), binding.messageText.getText().toString());
        assertEquals(View.GONE, actionButton(binding).getVisibility());
    }

    private static KillSwitchBinding open(KillSwitchStatus status) throws Exception {
        Intent intent = KillSwitchActivity_.intentBuilder(RuntimeEnvironment.getApplication()).setStatus(status).get();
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
