/*
 * Drives the store picker's view model against a signed-in test backend: a search around a fixed
 * coordinate, a search around a place given as a lambda returning the same point, then saving a
 * store id. After each step the main looper is drained and the result is read from the view
 * model's live data or from the cart's selected store.
 */
package com.torvolio.android.navigation.sms.storesearch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.location.Location;

import com.google.android.gms.maps.model.LatLng;
import com.torvolio.android.auth.AuthBackend;
import com.torvolio.android.navigation.account.AccountLogin;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The store picker searches by the device location or a picked place and saves the chosen store. */
@RunWith(RobolectricTestRunner.class)
public class StoreSearchViewModelTest {
    private AuthBackend backend;

    @After
    public void tearDown() {
        // Closes the backend opened inside the test, so it doesn't carry over to the next test.
        backend.close();
    }

    @Test
    public void storesNearTheLocationOrAPlaceAreListedAndTheChoiceIsKept() throws Exception {
        backend = AccountLogin.signedIn();
        StoreSearchViewModel viewModel = StoreSearchViewModelFactory.newInstance(backend.api, backend.cart);
        Location here = new Location("test");
        here.setLatitude(41.885);
        here.setLongitude(-87.6277);

        viewModel.searchByLocation(here);
        // The search result is read only after the main looper has run the work the call queued.
        ShadowLooper.idleMainLooper();
        assertEquals("s100", viewModel.getLocationStores().getValue().get(0).getId());

        // The place comes from a supplier of the same coordinate, so this search is expected to
        // find stores too.
        viewModel.searchByPlace(() -> new LatLng(41.885, -87.6277));
        ShadowLooper.idleMainLooper();
        assertFalse(viewModel.getPlaceStores().getValue().isEmpty());

        // The saved id lands on the backend's cart, which is read back once the looper has
        // drained.
        viewModel.saveToken("s102");
        ShadowLooper.idleMainLooper();
        assertEquals("s102", backend.cart.getSelectedStore().getValue().getId());
    }
}
