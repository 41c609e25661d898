/*
 * Drives the add-card flow of the payment view model for a signed-in account, using an auth
 * backend and a separate card client on the same server. The count of saved payment methods is
 * compared before and after each submission. A valid number adds exactly one method. A refused
 * number leaves the count unchanged and never sets loading.
 */
package com.torvolio.android.checkout.user.billing.payment;

import static org.junit.Assert.assertEquals;

import com.torvolio.android.api.CreditCardApi;
import com.torvolio.android.api.SchedulingCardApi;
import com.torvolio.android.api.entities.requests.Card;
import com.torvolio.android.api.entities.requests.CardInfo;
import com.torvolio.android.api.entities.requests.LoginUserRequest;
import com.torvolio.android.auth.AuthBackend;
import com.torvolio.android.pcf.core.environment.SingleSchedulers;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/** Adding a card to the signed-in account (nonce, encryption, tokenization, save) on the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class PaymentViewModelTest {
    private AuthBackend backend;
    private SchedulingCardApi cards;

    @Before
    public void setUp() throws Exception {
        backend = new AuthBackend();
        // The card api gets its own Retrofit client on the backend's base URL, with Gson
        // conversion and RxJava2 calls. The scheduler transformer moves its work to IO and
        // delivers results on the main thread, which the looper idling in submit then runs.
        cards = new SchedulingCardApi(new Retrofit.Builder().baseUrl(backend.server.baseUrl())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build()
                .create(CreditCardApi.class), SingleSchedulers.singleIoMainTransformer);
    }

    @After
    public void tearDown() {
        backend.close();
    }

    private int savedCards() {
        // This blocks on the list request for the signed-in customer's id, so it only works after
        // the login below has stored that id.
        return backend.api.listPaymentMethods(backend.userStore.getCustomerId()).blockingGet().size();
    }

    private PaymentViewModel submit(String number) {
        // Each submission gets a fresh view model, so the LiveData read afterwards reflect only
        // that one attempt.
        PaymentViewModel viewModel = new PaymentViewModel(null, backend.api, cards, backend.userStore);
        viewModel.submitPaymentRequest(number, "123",
                new CardInfo(Card.CREDIT_CARD, "Dana Demo", "VISA", 1, 2030, number, null));
        ShadowLooper.idleMainLooper();
        return viewModel;
    }

    @Test
    public void aValidCardIsSavedAndARefusedNumberIsNot() {
        // Logging in comes first because both savedCards and the save itself use the customer id
        // stored by the login.
        backend.api.loginUser(new LoginUserRequest("demo@example.com", "Password1")).blockingGet();
        int before = savedCards();

        PaymentViewModel saved = submit("4111111111111111");
        // After a successful save, processing is back to false while loading is left true.
        assertEquals(Boolean.TRUE, saved.getLoading().getValue());
        assertEquals(Boolean.FALSE, saved.getProcessing().getValue());
        assertEquals(before + 1, savedCards());

        // A number failing the check digit is refused by the tokenizer, and nothing is saved.
        PaymentViewModel refused = submit("4111111111111112");
        assertEquals(Boolean.FALSE, refused.getProcessing().getValue());
        // On refusal loading was never set, so it reads null; the count stays one above the
        // starting value.
        assertEquals(null, refused.getLoading().getValue());
        assertEquals(before + 1, savedCards());
    }
}
