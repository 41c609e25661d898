/*
 * Tests PaymentViewModel against the signed-in backend in two ways. The card test builds a
 * SchedulingCardApi over a Retrofit CreditCardApi aimed at the backend server's base URL, with
 * Gson, RxJava 2 and SingleSchedulers.singleIoMainTransformer, so tokenizing and saving reach the
 * same server. It counts saved cards through listPaymentMethods before and after. The address test
 * seeds an address, lets the view model load it and deletes it.
 */
package com.torvolio.android.navigation.account.settings.payments.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.torvolio.android.api.CreditCardApi;
import com.torvolio.android.api.SchedulingCardApi;
import com.torvolio.android.api.entities.requests.Card;
import com.torvolio.android.api.entities.requests.CardInfo;
import com.torvolio.android.api.entities.requests.TorvolioAddressRequest;
import com.torvolio.android.auth.AuthBackend;
import com.torvolio.android.navigation.account.AccountLogin;
import com.torvolio.android.pcf.core.environment.SingleSchedulers;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/** Add a card from the account's saved cards, tokenized by the card service of the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class PaymentViewModelTest {
    private AuthBackend backend;

    @After
    public void tearDown() {
        backend.close();
    }

    /**
     * Counts by user id through listPaymentMethods, apart from the view model's own state.
     */
    private int savedCards() {
        return backend.api.listPaymentMethods(backend.userStore.getUserId()).blockingGet().size();
    }

    @Test
    public void aValidCardIsSavedAndARefusedNumberIsNot() throws Exception {
        backend = AccountLogin.signedIn();
        SchedulingCardApi cards = new SchedulingCardApi(new Retrofit.Builder().baseUrl(backend.server.baseUrl())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build()
                .create(CreditCardApi.class), SingleSchedulers.singleIoMainTransformer);
        // Counted first, so the checks are relative to whatever the signed-in account already
        // holds.
        int before = savedCards();

        PaymentViewModel saved = PaymentViewModelFactory.newInstance(backend.api, backend.userStore, cards);
        // A valid number must set the success value true and add exactly one saved card.
        saved.tokenizeAndSave("4111111111111111", "123", new CardInfo(Card.CREDIT_CARD, "Dana Demo", "VISA", 1, 2030, "4111111111111111", null));
        ShadowLooper.idleMainLooper();
        assertTrue(saved.getPaymentSuccess().getValue());
        assertEquals(before + 1, savedCards());

        // A number failing the check digit is refused by the tokenizer and nothing is saved.
        PaymentViewModel refused = PaymentViewModelFactory.newInstance(backend.api, backend.userStore, cards);
        refused.tokenizeAndSave("4111111111111112", "123", new CardInfo(Card.CREDIT_CARD, "Dana Demo", "VISA", 1, 2030, "4111111111111112", null));
        ShadowLooper.idleMainLooper();
        // Success stays null because it is never set, and the count stays at before + 1.
        assertNull(refused.getPaymentSuccess().getValue());
        assertEquals(before + 1, savedCards());
    }

    @Test
    public void deletingAnAddressEndsTheLoading() throws Exception {
        backend = AccountLogin.signedIn();
        backend.api.updateAddress(backend.userStore.getAccessToken(), new TorvolioAddressRequest.Builder().setFirstName("Dana").setLastName("Demo")
                .setAddress1("1 Main St").setCity("Chicago").setState("IL").setZip("60601").setCountry("US")
                .setPhone("3126420100").create(), false).blockingGet();
        // Created with no card api; the address path runs without one.
        PaymentViewModel viewModel = PaymentViewModelFactory.newInstance(backend.api, backend.userStore, null);
        // Idled right after creation: the view model loads the addresses on its own, so
        // getAddresses already holds the seeded one.
        ShadowLooper.idleMainLooper();
        viewModel.deleteAddress(viewModel.getAddresses().getValue().get(0));
        ShadowLooper.idleMainLooper();
        assertTrue(viewModel.getAddresses().getValue().isEmpty());
        // Deleting must also end loading, leaving false rather than an unset null.
        assertFalse(viewModel.getLoading().getValue());
    }
}
