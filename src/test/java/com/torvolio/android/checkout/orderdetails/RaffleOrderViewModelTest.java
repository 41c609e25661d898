/*
 * Tests RaffleOrderViewModel fetching the order for raffle r500 after a signed-in customer has
 * entered it online. The entry is created through real API calls in order: saved address,
 * tokenized card, payment method, user info, then registration, with each step's result feeding
 * the next. The backend clock is then advanced, so the same fetch first finds no outcome and later
 * finds a won order with one item.
 */
package com.torvolio.android.checkout.orderdetails;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.prolificinteractive.user.payment.encryption.CardEncryption;
import com.torvolio.android.api.CreditCardApi;
import com.torvolio.android.api.SchedulingCardApi;
import com.torvolio.android.api.entities.requests.LoginUserRequest;
import com.torvolio.android.api.entities.requests.PaymentRequest;
import com.torvolio.android.api.entities.requests.RaffleRegisterRequest;
import com.torvolio.android.api.entities.requests.TorvolioAddressRequest;
import com.torvolio.android.api.entities.user.UserInfo;
import com.torvolio.android.auth.AuthBackend;
import com.torvolio.android.pcf.core.environment.SingleSchedulers;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/** The order of an online raffle win, as the win-confirmed screen loads it from the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class RaffleOrderViewModelTest {
    private AuthBackend backend;

    @After
    public void tearDown() {
        backend.close();
    }

    @Test
    public void anOnlineWinLoadsItsOrder() throws Exception {
        backend = new AuthBackend();
        // Seven days is 604800 seconds, longer than the 40 hours the clock is advanced below.
        backend.server.db().setSessionSeconds(Duration.ofDays(7).getSeconds());
        // The login has to come before enterOnline, which reads the access token from the user
        // store.
        backend.api.loginUser(new LoginUserRequest("demo@example.com", "Password1")).blockingGet();
        enterOnline(backend, "9");
        // Built after the entry exists, over the same API and user store.
        RaffleOrderViewModel viewModel = RaffleOrderViewModelFactory.newInstance(backend.api, backend.userStore);

        // Before the draw there is no outcome: nothing is published as won.
        viewModel.fetchOrder("r500");
        ShadowLooper.idleMainLooper();
        assertNull(viewModel.getOrder().getValue());
        assertNull(viewModel.getOnlineWin().getValue());

        // Advancing the backend clock by 40 hours moves past the draw, so the repeated fetch now
        // returns an outcome.
        backend.server.db().advanceClock(Duration.ofHours(40));
        viewModel.fetchOrder("r500");
        ShadowLooper.idleMainLooper();
        assertEquals(Boolean.TRUE, viewModel.getOnlineWin().getValue());
        // The won order carries exactly one item.
        assertEquals(1, viewModel.getOrder().getValue().getOrderItems().size());
    }

    /** The signed-in customer's online entry to r500 in the size: it needs a saved address and card, and names no store. */
    public static void enterOnline(AuthBackend backend, String size) {
        // The access token is the customer argument for every call below.
        String customer = backend.userStore.getAccessToken();
        // The address is saved with the flag set to true; its returned id is reused for the
        // payment method and twice in the registration.
        String address = backend.api.updateAddress(customer, new TorvolioAddressRequest.Builder().setFirstName("Dana")
                .setLastName("Demo").setAddress1("1 Main St").setCity("Portland").setState("OR").setZip("97201")
                .setPhone("5035550100").create(), true).blockingGet().getId();
        // A separate Retrofit client for the card calls, on the backend's base URL.
        SchedulingCardApi cards = new SchedulingCardApi(new Retrofit.Builder().baseUrl(backend.server.baseUrl())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build()
                .create(CreditCardApi.class), SingleSchedulers.singleIoMainTransformer);
        // Encrypts and tokenizes the card number with security code 123; the second element of the
        // result pair carries the account token.
        String token = CardEncryption.tokenizeCard(backend.api, cards, "4111111111111111", "123").blockingGet()
                .second.getAccountToken();
        // Adds the card with that token and expiry month 1 of 2030; the id of the first returned
        // method becomes the entry's card.
        String card = backend.api.getPaymentMethods(customer, address, new PaymentRequest.Builder()
                .setName("Dana Demo").setCard("4111111111111111").setCreditCardToken(token)
                .setExpirationMonth(1).setExpirationYear(2030).create()).blockingGet().get(0).getId();
        // Current user info is read and passed into the registration request.
        UserInfo info = backend.api.getUserInfo(customer).blockingGet();
        // Security code 123 is sent again with the entry, matching the code tokenized above;
        // blockingGet waits for the registration to finish.
        backend.api.registerRaffle("r500", customer, RaffleRegisterRequest.create(size, null,
                "5035550100", info, true, false, null, address, null,
                null, card, address, null, null, null, "123", false)).blockingGet();
    }
}
