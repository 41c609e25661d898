/*
 * Builds the Dagger app component and injects this object's fields, then starts the third-party
 * SDKs in onCreate. Kill-switch and auth-failure callbacks go to the injected ShopNavigator. A
 * single checkout subcomponent is created by openCheckout, returned by checkoutComponent and
 * cleared by reset.
 */
package com.torvolio.android;

import com.bazaarvoice.bvandroidsdk.BVConfig;
import com.bazaarvoice.bvandroidsdk.BVSDK;
import com.bazaarvoice.bvandroidsdk.BazaarEnvironment;
import com.braze.Braze;
import com.braze.configuration.BrazeConfig;
import com.contentsquare.android.Contentsquare;
import com.torvolio.android.analytics.SdkInitializer;
import com.torvolio.android.api.entities.killswitch.KillSwitchStatus;
import com.torvolio.android.api.interceptors.TokenRefreshInterceptor;
import com.torvolio.android.api.KillSwitchListener;
import com.torvolio.android.base.navigation.ShopNavigator;
import com.torvolio.android.checkout.component.CheckoutFlow;
import com.torvolio.android.checkout.component.CheckoutKeyValue;
import com.torvolio.android.checkout.component.CheckoutSubcomponents;
import com.torvolio.android.injection.AppComponent;
import com.torvolio.android.injection.AppComponentImpl;
import com.library.init.LibraryInitializer;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;

import io.branch.referral.Branch;

import javax.inject.Inject;

import okhttp3.OkHttpClient;

public class TorvolioApp extends TorvolioBaseApplication implements TokenRefreshInterceptor.AuthFailureListener, KillSwitchListener, CheckoutFlow, HasAndroidInjector {

    /**
     * This is null until openCheckout runs and again after reset; checkoutComponent throws while
     * it is null.
     */
    private CheckoutSubcomponents checkoutComponent;

    @Inject DispatchingAndroidInjector<Object> androidInjector;
    @Inject SdkInitializer appInitializer;
    @Inject ShopNavigator killSwitchManager;
    @Inject OkHttpClient httpClient;

    private AppComponent appComponent;

    @Override public void onCreate() {
        super.onCreate();
        LibraryInitializer.init(this);
        // This must precede the SDK setup below, because inject fills httpClient and
        // appInitializer, and those would still be null when BVSDK and appInitializer.start read
        // them.
        initAppComponent();

        // Bazaarvoice
        BVConfig bvConfig = new BVConfig.Builder()
            .clientId("YOUR_BAZAARVOICE_CLIENT_ID")
            .apiKeyConversations("YOUR_BAZAARVOICE_API_KEY")
            .build();
        // Hands the injected OkHttpClient to the Bazaarvoice SDK builder.
        BVSDK.builderWithConfig(this, BazaarEnvironment.PRODUCTION, bvConfig)
            .okHttpClient(httpClient)
            .build();

        // Braze configuration; the same drawable serves as small and large notification icon
        BrazeConfig brazeConfig = new BrazeConfig.Builder()
            .setApiKey("YOUR_BRAZE_API_KEY")
            .setIsFirebaseCloudMessagingRegistrationEnabled(false)
            .setHandlePushDeepLinksAutomatically(true)
            .setSmallNotificationIcon(
                getResources().getResourceEntryName(2131231318)
            )
            .setLargeNotificationIcon(
                getResources().getResourceEntryName(2131231318)
            )
            .build();
        // The numeric resource id is turned into its entry name because the Braze config builder
        // takes icon names as strings.
        Braze.configure(this, brazeConfig);

        appInitializer.start(this);
        Contentsquare.optIn(this);
        Contentsquare.setDefaultMasking(false);
        // Creates or returns the Branch singleton for this context; the result is not kept.
        Branch.getAutoInstance(this);
    }

    @Override public AndroidInjector<Object> androidInjector() {
        return androidInjector;
    }

    @Override public void onKillSwitchStatus(KillSwitchStatus status) {
        // withContext binds this Application to the navigator before the status is applied.
        killSwitchManager.withContext(this).applyKillSwitch(status);
    }

    @Override public void onAuthFailed() {
        killSwitchManager.withContext(this).setVisible(true);
    }

    @Override public CheckoutSubcomponents openCheckout(String userId, String accessToken) {
        // Each call builds a fresh subcomponent with the given credentials and replaces any
        // earlier one, so callers still holding the old reference keep a stale instance.
        checkoutComponent = appComponent.checkoutSubcomponentBuilder()
            .keyValue(new CheckoutKeyValue(userId, accessToken))
            .build();

        return checkoutComponent;
    }

    @Override public CheckoutSubcomponents checkoutComponent() {
        if (checkoutComponent == null) {
            throw new IllegalStateException("CheckoutComponent hasn't been initialized.");
        }
        return checkoutComponent;
    }

    @Override public void reset() {
        // Later checkoutComponent calls throw until openCheckout is called again.
        checkoutComponent = null;
    }

    private void initAppComponent() {
        appComponent = AppComponentImpl.builder().application(this).build();
        // Fills the four @Inject fields on this instance from the built graph.
        appComponent.inject(this);
    }
}
