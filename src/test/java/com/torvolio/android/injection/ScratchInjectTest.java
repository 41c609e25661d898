package com.torvolio.android.injection;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;

import com.torvolio.android.TorvolioApp;

import dagger.android.HasAndroidInjector;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = TorvolioApp.class)
public class ScratchInjectTest {
    @Test
    public void all() throws Exception {
        Class<?>[] types = {
            com.torvolio.android.auth.login.LoginActivity_.class,
            com.torvolio.android.auth.AuthActivity_.class,
            com.torvolio.android.auth.forgotpassword.ForgotPasswordActivity_.class,
            com.torvolio.android.auth.sync.SyncRewardsActivity_.class,
            com.torvolio.android.auth.signup.SignUpActivity_.class,
            com.torvolio.android.auth.signup.SignUpSyncActivity_.class,
            com.torvolio.android.rewards.RewardsActivity_.class,
            com.torvolio.android.killswitch.KillSwitchActivity_.class,
            com.torvolio.android.webview.WebViewActivity_.class,
            com.torvolio.android.product.ProductActivity_.class,
            com.torvolio.android.reviews.ReviewsActivity_.class,
            com.torvolio.android.info.paymentexplanation.LightningPaymentInfoActivity_.class,
            com.torvolio.android.checkout.orderconfirmation.OrderConfirmationActivity_.class,
        };
        HasAndroidInjector app = (HasAndroidInjector) RuntimeEnvironment.getApplication();
        for (Class<?> type : types) {
            Activity activity = Robolectric.buildActivity((Class<Activity>) type).get();
            app.androidInjector().inject(activity);
            System.out.println("injected " + type.getSimpleName());
        }
        Activity login = Robolectric.buildActivity(com.torvolio.android.auth.login.LoginActivity_.class).get();
        app.androidInjector().inject(login);
        java.lang.reflect.Field f = com.torvolio.android.auth.login.LoginActivityBase.class.getDeclaredField("sessionManager");
        f.setAccessible(true);
        assertNotNull(((androidx.lifecycle.ViewModelProvider.Factory) f.get(login)).create(com.torvolio.android.auth.login.LoginViewModel.class));
        Object checkout = ((TorvolioApp) app).openCheckout("u", "t");
        assertNotNull(checkout);
        com.torvolio.android.rewards.RewardsFragment rewards = new com.torvolio.android.rewards.RewardsFragment();
        Activity r = Robolectric.buildActivity(com.torvolio.android.rewards.RewardsActivity_.class).get();
        app.androidInjector().inject(r);
        ((com.torvolio.android.di.controller.HasControllerInjector) r).controllerInjector().inject(rewards);
    }
}
