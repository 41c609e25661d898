package com.torvolio.android.checkout;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.prolificinteractive.user.payment.encryption.CardEncryption;
import com.torvolio.android.TorvolioApp;
import com.torvolio.android.api.TorvolioApi;
import com.torvolio.android.api.entities.requests.LoginUserRequest;
import com.torvolio.android.api.entities.requests.RaffleRegisterRequest;
import com.torvolio.android.api.entities.requests.PaymentRequest;
import com.torvolio.android.api.entities.requests.TorvolioAddressRequest;
import com.torvolio.android.api.session.UserDataStore;
import com.torvolio.android.auth.AuthBackend;
import com.torvolio.android.base.repository.CartViewModel;
import com.torvolio.android.di.AccountServiceFactory;
import com.torvolio.android.di.UserApiFactory;
import com.torvolio.android.injection.AppGraph;
import com.torvolio.android.mylaunches.MyLaunchesActivity_;
import com.torvolio.android.mylaunches.ui.adapter.WinsAdapter;
import com.torvolio.android.pcf.core.environment.SingleSchedulers;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** A fresh (unconfirmed) raffle win, tapped in My Launches' wins, opens the raffle result to pay for it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TorvolioApp.class)
public class RaffleResultsFromWinsTest {
    private AuthBackend backend;

    @After
    public void tearDown() {
        backend.close();
    }

    @Test
    public void anUnconfirmedWinOpensItsResultWithTheWonPair() throws Exception {
        backend = new AuthBackend();
        backend.server.db().setSessionSeconds(Duration.ofDays(7).getSeconds());
        TorvolioApi api = AppGraph.get("torvolioApiProvider");
        api.loginUser(new LoginUserRequest("demo@example.com", "Password1")).blockingGet();
        String customer = AppGraph.<UserDataStore>get("userDataStoreProvider").getAccessToken();
        // An online entry, with a saved address and card.
        String address = api.updateAddress(customer, new TorvolioAddressRequest.Builder().setFirstName("Dana")
                .setLastName("Demo").setAddress1("1 Main St").setCity("Portland").setState("OR").setZip("97201")
                .setPhone("5035550100").create(), true).blockingGet().getId();
        String token = CardEncryption.tokenizeCard(api, AccountServiceFactory.provideAccountService(UserApiFactory
                .provideUserApi(AppGraph.get("retrofitProvider")), SingleSchedulers.singleIoMainTransformer),
                "4111111111111111", "123").blockingGet().second.getAccountToken();
        String card = api.getPaymentMethods(customer, address, new PaymentRequest.Builder().setName("Dana Demo")
                .setCard("4111111111111111").setCreditCardToken(token).setExpirationMonth(1).setExpirationYear(2030)
                .create()).blockingGet().get(0).getId();
        api.registerRaffle("r500", customer, RaffleRegisterRequest.create("9", null, "5035550100",
                api.getUserInfo(customer).blockingGet(), true, false, null, address, null, null, card, address,
                null, null, null, "123", false)).blockingGet();
        backend.server.db().advanceClock(Duration.ofHours(40)); // the draw: the only entrant wins

        MyLaunchesActivity_ launches = Robolectric.buildActivity(MyLaunchesActivity_.class,
                MyLaunchesActivity_.builder(RuntimeEnvironment.getApplication()).get()).setup().get();
        ShadowLooper.idleMainLooper();
        View content = launches.findViewById(android.R.id.content);
        // The wins page (laid out beside the registered one) lists the win: tap it.
        for (View item : content.getTouchables()) {
            if (item.getParent() instanceof RecyclerView && ((RecyclerView) item.getParent()).getAdapter() instanceof WinsAdapter) {
                item.performClick();
            }
        }
        ShadowLooper.idleMainLooper();

        Intent next = shadowOf(launches).getNextStartedActivity();
        assertEquals(RaffleCheckoutActivity_.class.getName(), next.getComponent().getClassName());
        RaffleResultsActivity result = Robolectric.buildActivity(RaffleCheckoutActivity_.class, next).setup().get();
        ShadowLooper.idleMainLooper();
        assertEquals("r500", result.product.getId());
        // The screen works on the bag the win was put in: the won size, ready to pay.
        CartViewModel bag = AppGraph.get("cartViewModelProvider");
        assertEquals(bag.getCartId(), result.cartId);
        assertEquals("p500-red-9", bag.getCart().getValue().getCartItems().get(0).getSku().getId());
    }
}
