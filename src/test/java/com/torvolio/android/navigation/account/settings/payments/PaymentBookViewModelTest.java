/*
 * Seeds one gift card for the signed-in backend account through the api. PaymentBookViewModel then
 * lists it and deletes it, with the main looper idled after each call before getPaymentMethods is
 * read.
 */
package com.torvolio.android.navigation.account.settings.payments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.torvolio.android.api.entities.requests.Card;
import com.torvolio.android.api.entities.requests.PaymentRequest;
import com.torvolio.android.auth.AuthBackend;
import com.torvolio.android.navigation.account.AccountLogin;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** Saved cards are listed and deleted against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class PaymentBookViewModelTest {
    private AuthBackend backend;

    @After
    public void tearDown() {
        backend.close();
    }

    @Test
    public void aSavedCardIsListedAndDeleted() throws Exception {
        backend = AccountLogin.signedIn();
        // A gift card: a credit card reaches the server only as a token of the card service.
        backend.api.getPaymentMethods(backend.userStore.getAccessToken(), null, new PaymentRequest.Builder()
                .setType(Card.GIFT_CARD).setName("Dana Demo").setCard("6006491234567890").create()).blockingGet();
        PaymentBookViewModel viewModel = PaymentBookViewModelFactory.newInstance(backend.api, backend.userStore);

        viewModel.loadPaymentMethods();
        ShadowLooper.idleMainLooper();
        // Exactly one method: the account holds only the seeded card.
        assertEquals(1, viewModel.getPaymentMethods().getValue().size());

        // Deletes the listed entry, which must leave an empty list rather than null.
        viewModel.deletePaymentMethod(viewModel.getPaymentMethods().getValue().get(0));
        ShadowLooper.idleMainLooper();
        assertTrue(viewModel.getPaymentMethods().getValue().isEmpty());
    }
}
