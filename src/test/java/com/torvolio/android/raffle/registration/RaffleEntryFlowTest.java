package com.torvolio.android.raffle.registration;

import static com.torvolio.android.Screens.open;
import static com.torvolio.android.Screens.binding;
import static com.torvolio.android.Screens.listener;
import static com.torvolio.android.Screens.tap;
import static com.torvolio.android.Screens.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.Gson;
import com.mparticle.MParticle;
import com.mparticle.MParticleOptions;
import com.mukesh.OtpView;
import com.squareup.picasso.PicassoProvider;
import com.torvolio.android.TorvolioApp;
import com.torvolio.android.api.TorvolioApi;
import com.torvolio.android.api.entities.requests.LoginUserRequest;
import com.torvolio.android.api.entities.stores.TorvolioStore;
import com.torvolio.android.auth.AuthBackend;
import com.torvolio.android.injection.AppGraph;
import com.torvolio.android.raffle.LaunchProductActivity_;
import com.torvolio.android.raffle.R;
import com.torvolio.android.raffle.binding.CheckoutFormBinding;
import com.torvolio.android.raffle.binding.RaffleRegistrationBinding;
import com.torvolio.android.raffle.lightninground.registration.LightningRaffleEntryActivity_;
import com.torvolio.android.raffle.registration.confirmation.RaffleEntryConfirmationActivity_;
import com.torvolio.android.raffle.registration.phoneverification.PhoneVerificationActivity_;
import com.torvolio.android.raffle.store.StoreAvailabilityActivity_;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** A signed-in customer enters an in-store raffle from its detail screen: size and phone, the code, stores and terms. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TorvolioApp.class)
public class RaffleEntryFlowTest {
    private AuthBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = new AuthBackend();
        Robolectric.setupContentProvider(PicassoProvider.class);
        MParticle.start(MParticleOptions.builder(RuntimeEnvironment.getApplication()).credentials("key", "secret").build());
        AppGraph.<TorvolioApi>get("torvolioApiProvider").loginUser(new LoginUserRequest("demo@example.com", "Password1"))
                .blockingGet();
    }

    @After
    public void tearDown() {
        backend.close();
    }

    @Test
    public void theCallToActionWalksRegistrationPhoneCodeAndEntryFormToTheConfirmation() throws Exception {
        LaunchProductActivity_ detail = Robolectric.buildActivity(LaunchProductActivity_.class,
                new Intent(RuntimeEnvironment.getApplication(), LaunchProductActivity_.class).putExtra("productId", "r501"))
                .setup().get();
        ShadowLooper.idleMainLooper();
        // The call to action's enter branch (signed in, its label is the binding's fixed text; see the report).
        java.lang.reflect.Method enter = com.torvolio.android.raffle.RaffleDetailActivity.class.getDeclaredMethod("enterRaffle");
        enter.setAccessible(true);
        enter.invoke(detail);

        // Registration: the phone comes from the profile, a size is picked, the button checks the phone.
        RegistrationActivity_ registration = open(detail, RegistrationActivity_.class);
        RaffleRegistrationBinding form0 = binding(registration);
        assertEquals("3126420100", form0.toolbarBinding.emailInput.getText().toString().replaceAll("\\D", ""));
        registration.onItemClick(null, 0, "8");
        tap(form0.progressBinding.switchContainer); // text updates on
        tap(withText(registration, registration.getString(R.string.entry_button_text)));

        // The code sent to the phone verifies it; the registration goes on to the entry form.
        PhoneVerificationActivity_ verification = open(registration, PhoneVerificationActivity_.class);
        ((OtpView) verification.findViewById(R.id.otpView)).setText(backend.server.db().verificationCode("c1000", "3126420100"));
        ShadowLooper.idleMainLooper(1600, TimeUnit.MILLISECONDS);
        assertEquals(Activity.RESULT_OK, shadowOf(verification).getResultCode());
        shadowOf(registration).receiveResult(shadowOf(registration).getNextStartedActivityForResult().intent,
                Activity.RESULT_OK, null);

        // Entry form: stores from the store picker, the terms, submit.
        LightningRaffleEntryActivity_ entry = open(registration, LightningRaffleEntryActivity_.class);
        CheckoutFormBinding form = binding(entry);
        listener(form, "onCartClick").onClick(form.getRoot());
        Intent picker = shadowOf(entry).getNextStartedActivityForResult().intent;
        assertEquals(StoreAvailabilityActivity_.class.getName(), picker.getComponent().getClassName());
        ArrayList<TorvolioStore> stores = new ArrayList<>();
        stores.add(new Gson().fromJson("{\"id\":\"s100\"}", TorvolioStore.class));
        shadowOf(entry).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("stores_selected", stores));
        assertEquals(1, form.getCount());
        form.termsCheckBox.performClick();
        assertTrue(form.submitButton.isEnabled());
        tap(form.submitButton);
        ShadowLooper.idleMainLooper();

        assertTrue(entry.isFinishing());
        open(entry, RaffleEntryConfirmationActivity_.class);
    }
}
