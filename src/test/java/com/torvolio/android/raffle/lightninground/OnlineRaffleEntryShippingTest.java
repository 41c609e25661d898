package com.torvolio.android.raffle.lightninground;

import static com.torvolio.android.Screens.binding;
import static com.torvolio.android.Screens.field;
import static com.torvolio.android.Screens.listener;
import static com.torvolio.android.Screens.open;
import static com.torvolio.android.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.mparticle.MParticle;
import com.mparticle.MParticleOptions;
import com.squareup.picasso.PicassoProvider;
import com.torvolio.android.TorvolioApp;
import com.torvolio.android.api.TorvolioApi;
import com.torvolio.android.api.entities.commerce.TorvolioPaymentMethod;
import com.torvolio.android.api.entities.releases.LaunchProduct;
import com.torvolio.android.api.entities.releases.RaffleRegistration;
import com.torvolio.android.api.entities.requests.LoginUserRequest;
import com.torvolio.android.api.entities.user.TorvolioAddress;
import com.torvolio.android.api.session.UserDataStore;
import com.torvolio.android.auth.AuthBackend;
import com.torvolio.android.base.navigation.ShopNavigator;
import com.torvolio.android.base.repository.CartViewModel;
import com.torvolio.android.base.utils.error.SingleErrorLiveEvent;
import com.torvolio.android.checkout.user.billing.cvv.CvvDialog;
import com.torvolio.android.checkout.methods.ShippingMethodsActivity_;
import com.torvolio.android.checkout.user.billing.BillingActivity_;
import com.torvolio.android.checkout.user.billing.BillingFragment;
import com.torvolio.android.checkout.user.shipping.ShippingAddressActivity_;
import com.torvolio.android.checkout.user.shipping.ShippingAddressFragment;
import com.torvolio.android.di.GsonFactory;
import com.torvolio.android.injection.AppGraph;
import com.torvolio.android.raffle.binding.CheckoutFormBinding;
import com.torvolio.android.raffle.lightninground.registration.LightningRaffleEntryActivity_;
import com.torvolio.android.Screens;
import com.torvolio.android.raffle.registration.confirmation.RaffleEntryConfirmationActivity_;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** An online lightning round entered with a saved address and card: an address that fails the checkout check asks for the CVV. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TorvolioApp.class)
public class OnlineRaffleEntryShippingTest {
    private AuthBackend backend;
    private final Gson gson = GsonFactory.provideGson();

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
    public void theShippingPathPicksAddressAndCardAndTheCvvPromptSubmitsTheEntry() throws Exception {
        TorvolioApi api = AppGraph.get("torvolioApiProvider");
        api.loginUser(new LoginUserRequest("demo@example.com", "Password1")).blockingGet();
        String customer = AppGraph.<UserDataStore>get("userDataStoreProvider").getAccessToken();
        // A saved address (which the checkout check refuses) and a saved card, through the backend's own routes.
        TorvolioAddress address = gson.fromJson(call("POST", "users/" + customer + "/addresses", "{\"firstName\":\"Dana\","
                + "\"lastName\":\"Demo\",\"address1\":\"140 N State St\",\"city\":\"Chicago\",\"state\":\"IL\",\"zip\":\"60602\"}"),
                TorvolioAddress.class);
        backend.server.db().setValidForCheckout(customer, address.getId(), false);
        address = gson.fromJson(call("GET", "users/" + customer + "/addresses", null), TorvolioAddress[].class)[0];
        String nonce = gson.fromJson(call("GET", "users/radial/nonce", null), JsonObject.class).get("nonce").getAsString();
        String token = gson.fromJson(call("POST", "payments/tokenize?nonce=" + nonce,
                "{\"paymentAccountNumber\":\"4111111111111111\"}"), JsonObject.class).get("account_token").getAsString();
        TorvolioPaymentMethod card = gson.fromJson(call("POST", "users/" + customer + "/payment_methods?addressId=" + address.getId(),
                "{\"type\":\"CREDIT_CARD\",\"paymentObject\":{\"number\":\"4111111111111111\",\"creditCardToken\":\"" + token
                + "\",\"expirationMonth\":12,\"expirationYear\":2099,\"cardType\":\"VISA\"}}"), TorvolioPaymentMethod[].class)[0];

        // The online raffle as a lightning round: the opt-in's text-updates choice opens the entry form for a member.
        JsonObject json = gson.fromJson(call("GET", "raffles/r500/users/" + customer, null), JsonObject.class);
        json.addProperty("showLR", true);
        // The profile and the bag's cart, as the app loads them at start.
        CartViewModel cart = AppGraph.get("cartViewModelProvider");
        cart.loadUserInfo(new MutableLiveData<>(), new MutableLiveData<>(), new MutableLiveData<>());
        cart.loadCart(new SingleErrorLiveEvent());
        ShadowLooper.idleMainLooper();
        Activity registration = Robolectric.buildActivity(Activity.class).setup().get();
        AppGraph.<ShopNavigator>get("shopNavigatorProvider").withContext(registration)
                .showLaunchDetailsWithSource("Dana", "Demo", gson.fromJson(json, LaunchProduct.class), "9", true, "3126420100");
        LightningOptInActivity_ optIn = open(registration, LightningOptInActivity_.class);
        listener(binding(optIn), "playListener").onClick(optIn.getWindow().getDecorView());
        LightningRaffleEntryActivity_ entry = open(optIn, LightningRaffleEntryActivity_.class);
        CheckoutFormBinding form = binding(entry);

        // The shipping address, the shipping method and the card are picked on the checkout screens, which keep the picks.
        tap(Screens.<View>field(form, "addressLayout"));
        ShippingAddressActivity_ addresses = open(entry, ShippingAddressActivity_.class);
        ShippingAddressFragment addressList = fragment(addresses);
        addressList.onItemClick(null, 0, address);
        ShadowLooper.idleMainLooper();
        listener(field(addressList, "binding"), "secondaryClickListener").onClick(null);
        tap(Screens.<View>field(form, "shippingMethodLayout"));
        ShippingMethodsActivity_ methods = open(entry, ShippingMethodsActivity_.class);
        listener(field(fragment(methods), "binding"), "clickListener").onClick(null);
        tap(Screens.<View>field(form, "paymentSummaryLayout"));
        BillingActivity_ billing = open(entry, BillingActivity_.class);
        BillingFragment cards = fragment(billing);
        cards.onItemClick(null, 0, address);
        cards.onPaymentMethodClick(null, 0, card);
        ShadowLooper.idleMainLooper();
        listener(field(cards, "binding"), "onAddClick").onClick(null);
        ShadowLooper.idleMainLooper();
        assertTrue(addresses.isFinishing() && methods.isFinishing() && billing.isFinishing());
        assertEquals(address.getId(), form.getAddress().getId());
        assertEquals(card.getId(), form.getPaymentMethod().getId());

        // Terms and submit: the CVV prompt takes the code, then the entry is sent.
        form.termsCheckBox.performClick();
        tap(form.submitButton);
        CvvDialog cvv = (CvvDialog) entry.getSupportFragmentManager().findFragmentByTag(CvvDialog.class.getSimpleName());
        cvv.getCvvConfig().text.set("123");
        listener(field(cvv, "binding"), "clickListener").onClick(cvv.getView());
        ShadowLooper.idleMainLooper();
        open(entry, RaffleEntryConfirmationActivity_.class);
        RaffleRegistration entered = api.getRaffleProduct("r500", customer).blockingGet().getRegistration();
        assertEquals(address.getId(), entered.getShippingAddress().getId());
        assertEquals(card.getId(), entered.getPaymentInstrument().getId());
        assertNotNull(entered.getPaymentInstrument().getPaymentObject().getEncryptedCVNValue());
    }

    @SuppressWarnings("unchecked")
    private static <T> T fragment(FragmentActivity screen) {
        return (T) screen.getSupportFragmentManager().getFragments().get(0);
    }

    /** A request through the app's own HTTP client, which sends the session. */
    private String call(String method, String path, String json) throws Exception {
        okhttp3.RequestBody body = json == null ? null : okhttp3.RequestBody.create(okhttp3.MediaType.get("application/json"), json);
        try (okhttp3.Response response = AppGraph.<retrofit2.Retrofit>get("retrofitProvider").callFactory().newCall(
                new okhttp3.Request.Builder().url(backend.server.baseUrl() + path).method(method, body).build()).execute()) {
            return response.body().string();
        }
    }
}
