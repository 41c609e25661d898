/*
 * Runs AddressBookViewModel against the signed-in backend from AccountLogin. One address is seeded
 * through the api, then the view model lists it, flips its primary flag and deletes it. Each call
 * is followed by idling the main looper before getAddresses is read.
 */
package com.torvolio.android.navigation.account.settings.addresses;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.torvolio.android.api.entities.requests.TorvolioAddressRequest;
import com.torvolio.android.api.entities.user.TorvolioAddress;
import com.torvolio.android.auth.AuthBackend;
import com.torvolio.android.navigation.account.AccountLogin;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The address book lists, re-flags and deletes the saved addresses against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AddressBookViewModelTest {
    private AuthBackend backend;

    @After
    public void tearDown() {
        backend.close();
    }

    @Test
    public void addressesAreListedTheirPrimaryFlagFlippedAndDeleted() throws Exception {
        backend = AccountLogin.signedIn();
        // Named user but holds the access token, which updateAddress takes as its first argument.
        String user = backend.userStore.getAccessToken();
        // Seeds the address directly through the api with false as the last flag; blockingGet
        // waits until the server has stored it.
        backend.api.updateAddress(user, new TorvolioAddressRequest.Builder().setFirstName("Dana").setLastName("Demo")
                .setAddress1("1 Main St").setCity("Chicago").setState("IL").setZip("60601").setCountry("US")
                .setPhone("3126420100").create(), false).blockingGet();
        AddressBookViewModel viewModel = AddressBookViewModelFactory.newInstance(backend.api, backend.userStore);

        viewModel.loadAddresses();
        ShadowLooper.idleMainLooper();
        List<TorvolioAddress> addresses = viewModel.getAddresses().getValue();
        assertEquals(1, addresses.size());
        // Records the seeded flag instead of assuming one, so the next check holds whichever value
        // the server gave.
        boolean wasPrimary = addresses.get(0).isPrimary();

        // After the toggle, the first entry must carry the opposite flag: false becomes true and
        // true becomes false.
        viewModel.togglePrimary(addresses.get(0));
        ShadowLooper.idleMainLooper();
        assertEquals(!wasPrimary, viewModel.getAddresses().getValue().get(0).isPrimary());

        // Deletes the entry read from the refreshed list, not the one from before the toggle.
        viewModel.deleteAddress(viewModel.getAddresses().getValue().get(0));
        ShadowLooper.idleMainLooper();
        assertTrue(viewModel.getAddresses().getValue().isEmpty());
    }
}
