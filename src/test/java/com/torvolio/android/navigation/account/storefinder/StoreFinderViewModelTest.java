/*
 * Creates the store finder view model directly from a signed-in backend's API, user store and
 * cart, then loads stores near a coordinate given as strings. It checks the listed stores, the
 * location flag, setting the user's preferred store, and the first store's formatted hours. Each
 * call is followed by idling the main looper, so its LiveData holds a value before it is read, and
 * tearDown closes the backend.
 */
package com.torvolio.android.navigation.account.storefinder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.torvolio.android.auth.AuthBackend;
import com.torvolio.android.navigation.account.AccountLogin;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The store finder lists stores near a point and sets the user's store, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class StoreFinderViewModelTest {
    private AuthBackend backend;

    @After
    public void tearDown() {
        backend.close();
    }

    @Test
    public void nearbyStoresAreListedAndOneBecomesTheUsersStore() throws Exception {
        backend = AccountLogin.signedIn();
        StoreFinderViewModel viewModel = StoreFinderViewModel_Factory.newInstance(backend.api, backend.userStore, backend.cart);

        viewModel.loadStores("41.885", "-87.6277");
        ShadowLooper.idleMainLooper();
        assertFalse(viewModel.stores().getValue().isEmpty());
        assertEquals("s100", viewModel.stores().getValue().get(0).getId());
        // The load used typed coordinates and no device location, and after it the flag must read
        // false.
        assertFalse(viewModel.locationEnabled().getValue());

        viewModel.updateMyStore("s101");
        ShadowLooper.idleMainLooper();
        assertTrue(viewModel.preferredStoreSet().getValue());
        // The preferred store is read back from the server with the stored token, so the check
        // covers more than the view model's flag.
        assertEquals("s101", backend.api.getUserInfo(backend.userStore.getAccessToken()).blockingGet().getPreferredStoreId());
    }

    @Test
    public void aListedStoresHoursEndWithItsLastRunOfDays() throws Exception {
        backend = AccountLogin.signedIn();
        StoreFinderViewModel viewModel = StoreFinderViewModel_Factory.newInstance(backend.api, backend.userStore, backend.cart);

        viewModel.loadStores("41.885", "-87.6277");
        ShadowLooper.idleMainLooper();
        String hours = viewModel.stores().getValue().get(0).formattedStoreWorkingHours();
        assertTrue(hours, hours.endsWith("Fri - Sat \u2022 10:00am - 10:00pm"));
    }
}
