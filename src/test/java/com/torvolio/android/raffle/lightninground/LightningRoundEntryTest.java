package com.torvolio.android.raffle.lightninground;

import static com.torvolio.android.Screens.binding;
import static com.torvolio.android.Screens.field;
import static com.torvolio.android.Screens.listener;
import static com.torvolio.android.Screens.open;
import static com.torvolio.android.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.mparticle.MParticle;
import com.mparticle.MParticleOptions;
import com.squareup.picasso.PicassoProvider;
import com.torvolio.android.TorvolioApp;
import com.torvolio.android.api.TorvolioApi;
import com.torvolio.android.api.entities.releases.LaunchProduct;
import com.torvolio.android.api.entities.requests.LoginUserRequest;
import com.torvolio.android.api.entities.stores.TorvolioStore;
import com.torvolio.android.api.session.UserDataStore;
import com.torvolio.android.auth.AuthBackend;
import com.torvolio.android.base.navigation.ShopNavigator;
import com.torvolio.android.di.GsonFactory;
import com.torvolio.android.injection.AppGraph;
import com.torvolio.android.raffle.binding.CheckoutFormBinding;
import com.torvolio.android.raffle.binding.RadioChoiceBinding;
import com.torvolio.android.raffle.lightninground.pickup.PickupDetailsActivity_;
import com.torvolio.android.raffle.lightninground.registration.LightningRaffleEntryActivity_;
import com.torvolio.android.raffle.registration.confirmation.RaffleEntryConfirmationActivity_;
import com.torvolio.android.raffle.result.PickUpForm;

import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** A lightning round: the opt-in leads to the entry form, whose proxy pickup comes from the pickup details screen. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TorvolioApp.class)
public class LightningRoundEntryTest {
    private AuthBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = new AuthBackend();
        Robolectric.setupContentProvider(PicassoProvider.class);
        MParticle.start(MParticleOptions.builder(RuntimeEnvironment.getApplication()).credentials("key", "secret").build());
    }

    @After
    public void tearDown() {
        backend.close();
    }

    @Test
    public void theOptInOpensTheEntryFormAndItsProxyPickupIsEntered() throws Exception {
        TorvolioApi api = AppGraph.get("torvolioApiProvider");
        api.loginUser(new LoginUserRequest("demo@example.com", "Password1")).blockingGet();
        String customer = AppGraph.<UserDataStore>get("userDataStoreProvider").getAccessToken();
        Gson gson = GsonFactory.provideGson();
        JsonObject json;
        try (okhttp3.Response response = AppGraph.<retrofit2.Retrofit>get("retrofitProvider").callFactory().newCall(
                new okhttp3.Request.Builder().url(backend.server.baseUrl() + "raffles/r501/users/" + customer).build()).execute()) {
            json = gson.fromJson(response.body().string(), JsonObject.class);
        }
        json.addProperty("showLR", true);
        LaunchProduct product = gson.fromJson(json, LaunchProduct.class);

        // The registration step (its profile loaded into the shared cart) opens the lightning round's opt-in.
        AppGraph.<com.torvolio.android.base.repository.CartViewModel>get("cartViewModelProvider").loadUserInfo(
                new androidx.lifecycle.MutableLiveData<>(), new androidx.lifecycle.MutableLiveData<>(),
                new androidx.lifecycle.MutableLiveData<>());
        ShadowLooper.idleMainLooper();
        Activity registration = Robolectric.buildActivity(Activity.class).setup().get();
        AppGraph.<ShopNavigator>get("shopNavigatorProvider").withContext(registration)
                .showLaunchDetailsWithSource("Dana", "Demo", product, "9", true, "3126420100");
        LightningOptInActivity_ optIn = open(registration, LightningOptInActivity_.class);
        listener(binding(optIn), "thumbnailListener").onClick(optIn.getWindow().getDecorView());

        // Entry form: a store, then continue to the proxy pickup details.
        LightningRaffleEntryActivity_ entry = open(optIn, LightningRaffleEntryActivity_.class);
        CheckoutFormBinding form = binding(entry);
        ArrayList<TorvolioStore> stores = new ArrayList<>();
        stores.add(new Gson().fromJson("{\"id\":\"s102\"}", TorvolioStore.class));
        listener(form, "onCartClick").onClick(form.getRoot());
        shadowOf(entry).receiveResult(shadowOf(entry).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().putExtra("stores_selected", stores));
        listener(form, "ctaListener").onClick(form.getRoot());
        PickupDetailsActivity_ pickup = open(entry, PickupDetailsActivity_.class);
        RadioChoiceBinding choice = binding(pickup);
        choice.optionYes.performClick();
        PickUpForm proxy = field(choice, "result");
        proxy.fill("Sam", "Proxy", "(312) 642-0199");
        listener(choice, "clickListener").onClick(choice.getRoot());
        assertEquals(Activity.RESULT_OK, shadowOf(pickup).getResultCode());
        shadowOf(entry).receiveResult(shadowOf(entry).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                shadowOf(pickup).getResultIntent());

        // Terms and submit: the entry carries the proxy.
        form.termsCheckBox.performClick();
        tap(form.submitButton);
        ShadowLooper.idleMainLooper();
        open(entry, RaffleEntryConfirmationActivity_.class);
        assertEquals("Sam", api.getRaffleProduct("r501", customer).blockingGet().getRegistration().getFirstNameProxy());
    }
}
