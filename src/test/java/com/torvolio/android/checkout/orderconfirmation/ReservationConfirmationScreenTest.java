/*
 * Checks that a reservation payload handed to the shop navigator opens the reservation variant of
 * the confirmation screen. It also checks that the screen lists the reserved item and the
 * preferred store. Store s100 is fetched from the backend and set on the graph's cart view model
 * first. The navigator then runs with a bare activity as its context, and the intent it starts is
 * replayed into the confirmation activity.
 */
package com.torvolio.android.checkout.orderconfirmation;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.torvolio.android.TorvolioApp;
import com.torvolio.android.api.TorvolioApi;
import com.torvolio.android.auth.AuthBackend;
import com.torvolio.android.base.navigation.ShopNavigator;
import com.torvolio.android.base.repository.CartViewModel;
import com.torvolio.android.injection.AppGraph;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** A placed reservation opens its confirmation the way the pickup screen opens it: the items and the pickup store. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TorvolioApp.class)
public class ReservationConfirmationScreenTest {
    private AuthBackend backend;

    @After
    public void tearDown() {
        backend.close();
    }

    @Test
    public void theReservedItemsAreListedWithThePickupStore() throws Exception {
        // The backend is built inside the test, before any graph provider is read.
        backend = new AuthBackend();
        CartViewModel cart = AppGraph.get("cartViewModelProvider");
        // Fetches store s100 and sets it as the preferred store before navigating; the screen
        // later reports this same id.
        cart.setPreferredStore(AppGraph.<TorvolioApi>get("torvolioApiProvider").getStoreById("s100").blockingGet());
        // One reserve item of quantity 1 for store s100, as a JSON array passed as the link.
        String items = "[{\"id\":\"i1\",\"masterId\":\"p100\",\"priority\":0,\"productId\":\"p100\",\"purchased_quantity\":0,"
                + "\"quantity\":1,\"type\":\"ropis\",\"storeId\":\"s100\",\"imageIds\":[],\"availableForInStorePickup\":true,"
                + "\"isReserveItem\":true}]";

        // The bare activity supplies the context, so the intent the navigator starts can be read
        // from its shadow.
        Activity pickup = Robolectric.buildActivity(Activity.class).setup().get();
        AppGraph.<ShopNavigator>get("shopNavigatorProvider").withContext(pickup).openWebLink(items);
        Intent next = shadowOf(pickup).getNextStartedActivity();
        // The navigator has to route this payload to the reservation variant, not to the plain
        // confirmation screen.
        assertEquals(RopisOrderConfirmationActivity_.class.getName(), next.getComponent().getClassName());
        // The captured intent is used unchanged, so the screen gets exactly what the navigator put
        // in it.
        OrderConfirmationActivity confirmation = Robolectric.buildActivity(RopisOrderConfirmationActivity_.class, next)
                .setup().get();
        ShadowLooper.idleMainLooper();

        // One item in the payload gives one adapter row.
        assertEquals(1, confirmation.adapter.getItemCount());
        assertEquals("s100", confirmation.store.getId());
    }
}
