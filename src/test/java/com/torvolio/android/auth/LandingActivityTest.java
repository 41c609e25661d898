package com.torvolio.android.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.MergedDataBinderMapper;

import com.mparticle.MParticle;
import com.mparticle.MParticleOptions;
import com.prolificinteractive.prefs.BooleanPreference;
import com.torvolio.android.auth.binding.AuthOptionsBinding;
import com.torvolio.android.auth.login.LoginActivity_;
import com.torvolio.android.base.BaseActivity;
import com.torvolio.android.base.navigation.ShopNavigator;

import dagger.android.AndroidInjector;
import dagger.android.HasAndroidInjector;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

/** Onboarding: log in, continue as guest and sync account from the landing screen. */
@RunWith(RobolectricTestRunner.class)
@Config(application = LandingActivityTest.App.class)
public class LandingActivityTest {

    /** Hands the screen its onboarding flag and a navigator that records the routes asked for. */
    public static class App extends Application implements HasAndroidInjector {
        static final List<String> routes = new ArrayList<>();
        static BooleanPreference onboarding;

        @Override
        public AndroidInjector<Object> androidInjector() {
            return instance -> {
                LandingActivity activity = (LandingActivity) instance;
                LandingActivityInjector.setTracker(activity, onboarding);
                LandingActivityInjector.setAccountSyncManager(activity, (ShopNavigator) Proxy.newProxyInstance(
                        ShopNavigator.class.getClassLoader(), new Class<?>[]{ShopNavigator.class},
                        (proxy, method, args) -> {
                            routes.add(method.getName() + (args != null && args[0] instanceof String ? " " + args[0] : ""));
                            return method.getReturnType() == ShopNavigator.class ? proxy : null;
                        }));
            };
        }
    }

    private SharedPreferences prefs;

    @Before
    public void setUp() throws Exception {
        Field mapper = DataBindingUtil.class.getDeclaredField("sMapper");
        mapper.setAccessible(true);
        MergedDataBinderMapper merged = new MergedDataBinderMapper();
        merged.addMapper(new DataBinderMapperImpl());
        mapper.set(null, merged);
        prefs = RuntimeEnvironment.getApplication().getSharedPreferences("landing-test", Context.MODE_PRIVATE);
        App.onboarding = new BooleanPreference(prefs, "onboarding", true);
        App.routes.clear();
        // The application starts the analytics SDK before any screen; the screen reports to it.
        MParticle.start(MParticleOptions.builder(RuntimeEnvironment.getApplication()).credentials("key", "secret").build());
    }

    @Test
    public void logInOpensTheLoginScreenSyncAsksTheRouterAndGuestEndsOnboarding() throws Exception {
        LandingActivity activity = Robolectric.buildActivity(AuthActivity_.class).setup().get();
        Field field = BaseActivity.class.getDeclaredField("binding");
        field.setAccessible(true);
        AuthOptionsBinding binding = (AuthOptionsBinding) field.get(activity);

        click(binding, "mSecondButtonClickListener");
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(LoginActivity_.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(101, started.requestCode);

        click(binding, "mTitleClickListener");
        assertTrue(App.routes.contains("showMessage my account sync"));

        click(binding, "mContentClickListener");
        assertFalse(App.onboarding.a());
        assertTrue(App.routes.contains("dispose"));
        assertTrue(activity.isFinishing());
    }

    private static void click(AuthOptionsBinding binding, String listener) throws Exception {
        Field field = AuthOptionsBinding.class.getDeclaredField(listener);
        field.setAccessible(true);
        ((View.OnClickListener) field.get(binding)).onClick(binding.getRoot());
    }
}
