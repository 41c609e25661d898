package com.torvolio.android.checkout;

import static com.torvolio.android.checkout.CheckoutSteps.addAddress;
import static com.torvolio.android.checkout.CheckoutSteps.addCard;
import static com.torvolio.android.checkout.CheckoutSteps.back;
import static com.torvolio.android.checkout.CheckoutSteps.open;
import static com.torvolio.android.checkout.CheckoutSteps.rows;
import static com.torvolio.android.checkout.CheckoutSteps.shot;
import static com.torvolio.android.checkout.CheckoutSteps.tap;
import static com.torvolio.android.checkout.CheckoutSteps.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.torvolio.android.Screens;
import com.torvolio.android.api.session.UserDataStore;
import com.torvolio.android.checkout.methods.ShippingMethodsActivity_;
import com.torvolio.android.checkout.orderdetails.RaffleEcomNonLrWinConfirmedActivity_;
import com.torvolio.android.checkout.user.billing.BillingActivity_;
import com.torvolio.android.checkout.user.shipping.ShippingAddressActivity_;
import com.torvolio.android.injection.AppGraph;
import com.torvolio.android.mylaunches.MyLaunchesActivity_;
import com.torvolio.android.mylaunches.ui.adapter.WinsAdapter;
import com.torvolio.android.navigation.NavigationActivity_;
import com.torvolio.android.navigation.account.AccountRoute;

import java.util.ArrayList;


import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;


/**
 * The demo customer's online raffle win (the seed's drawn entry in r504): from the Account tab's log-in and My launches'
 * wins, the win opens its result, whose checkout adds an address, takes a shipping method, adds a card and places the
 * order; the confirmation shows the paid order's totals.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RaffleResultsFromWinsTest {
    @Rule
    public final AccountRoute.Backend backend = new AccountRoute.Backend();

    @Test
    public void theWinFromMyLaunchesIsPaidThroughItsResult() throws Exception {
        Activity result = placeOrder();
        String customer = AppGraph.<UserDataStore>get("userDataStoreProvider").getCustomerId();
        Activity confirmed = open(result, RaffleEcomNonLrWinConfirmedActivity_.class);
        assertNotNull(text(confirmed, confirmed.getString(R.string.raffle_confirmed_message)));
        // The paid order's totals: $130.00, express shipping and 7% tax; the confirm-by note is gone.
        for (String amount : new String[]{"$130.00", "$14.99", "$10.15", "$155.14"}) {
            assertNotNull(text(confirmed, amount));
        }
        ArrayList<View> confirmBy = new ArrayList<>();
        confirmed.getWindow().getDecorView().findViewsWithText(confirmBy, "Confirm by", View.FIND_VIEWS_WITH_TEXT);
        confirmBy.removeIf(view -> !view.isShown());
        assertTrue(String.valueOf(confirmBy), confirmBy.isEmpty());
        JSONObject outcome = new JSONObject(AccountRoute.call("GET", "raffles/r504/users/" + customer, null)).getJSONObject("outcome");
        assertEquals("paid", outcome.getString("status"));
        assertTrue(outcome.getString("orderId").startsWith("TV"));
    }

    @Test
    public void theConfirmationWithoutAConnectionSaysSo() throws Exception {
        Activity result = placeOrder();
        // The order is placed; the connection is gone when its confirmation loads it: the confirmation says so.
        backend.server.stop();
        Activity confirmed = open(result, RaffleEcomNonLrWinConfirmedActivity_.class);
        assertNotNull(text(confirmed, confirmed.getString(com.torvolio.android.base.R.string.network_error)));
    }

    /** Signed in, the win's result from My launches, with an address, express shipping and a card: place order is tapped. */
    private static Activity placeOrder() throws Exception {
        NavigationActivity_ shell = AccountRoute.start();
        AccountRoute.logIn(shell, AccountRoute.accountTab(shell));

        // Account tab → My launches → Wins: the win's row opens its result.
        shadowOf(shell).clearNextStartedActivities();
        tap(Screens.row(shell.getWindow().getDecorView(), shell.getString(com.torvolio.android.navigation.R.string.my_launches)));
        Activity launches = open(shell, MyLaunchesActivity_.class);
        tap(AccountRoute.shown(launches.getWindow().getDecorView(), launches.getString(com.torvolio.android.mylaunches.R.string.wins_tab_title)));
        tap(winRow(launches));
        // The win is put in the bag first (a fresh basket with the won size), then its result opens.
        AccountRoute.waitFor(() -> shadowOf(launches).peekNextStartedActivity() != null);
        shot(launches, "my-launches-wins");
        Activity result = open(launches, RaffleCheckoutActivity_.class);
        assertNotNull(text(result, "Legacy Court 'Ivory'"));
        assertNotNull(text(result, "Size 9"));

        // Its address row opens the address list, where an address is added and chosen; the continue leads to the
        // methods, then to billing, where a card is added and chosen.
        tap(AccountRoute.shown(result.getWindow().getDecorView(), result.getString(R.string.checkout_address_header)));
        Activity address = open(result, ShippingAddressActivity_.class);
        addAddress(address);
        tap(rows(address).get(0));
        tap(text(address, address.getString(R.string.payment_button_default)));
        Activity methods = open(address, ShippingMethodsActivity_.class);
        tap(rows(methods).get(1));
        tap(text(methods, methods.getString(R.string.summary_button_default)));
        Activity billing = open(methods, BillingActivity_.class);
        addCard(billing);
        assertNotNull(text(billing, "Card ending in ************1111"));
        tap(text(billing, billing.getString(R.string.payment_button_default_title)));
        back(result);
        shot(result, "raffle-result-ready");
        assertNotNull(text(result, "140 N State St"));
        assertNotNull(text(result, "Express (2-3 business days) · $14.99"));

        // Place order pays the win with the saved card (the app asks a signed-in winner no code) and confirms it.
        tap(AccountRoute.shown(result.getWindow().getDecorView(), result.getString(R.string.primary_button_label)));
        return result;
    }

    /** The shown row of the wins list. */
    private static View winRow(Activity launches) {
        ArrayList<View> touchables = launches.findViewById(android.R.id.content).getTouchables();
        for (View item : touchables) {
            if (item.getParent() instanceof RecyclerView && ((RecyclerView) item.getParent()).getAdapter() instanceof WinsAdapter
                    && item.isShown()) {
                return item;
            }
        }
        throw new AssertionError("no win is listed");
    }
}
