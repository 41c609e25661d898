/*
 * Saves a new address through one AccountAddressViewModel and edits it through a second. Each time
 * it checks the view model's saved flag and what the backend returns from getAddresses. The edit
 * reuses the id the backend assigned and must leave a single address with the new street rather
 * than adding one.
 */
package com.torvolio.android.navigation.account.settings.addresses.address;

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

/** Add an address, then edit it, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AccountAddressViewModelTest {
    private AuthBackend backend;

    @After
    public void tearDown() {
        backend.close();
    }

    /**
     * Builds a request with every field fixed except the street; the caller may set an id before
     * create.
     */
    static TorvolioAddressRequest.Builder address(String street) {
        return new TorvolioAddressRequest.Builder().setFirstName("Dana").setLastName("Demo")
                .setAddress1(street).setCity("Chicago").setState("IL").setZip("60601")
                .setCountry("US").setPhone("3126420100");
    }

    @Test
    public void aNewAddressIsSavedAndAnEditReplacesIt() throws Exception {
        backend = AccountLogin.signedIn();
        AccountAddressViewModel adding = AccountAddressViewModelFactory.newInstance(backend.api, backend.userStore, backend.cart);
        adding.saveAddress(address("1 Main St").create(), false);
        ShadowLooper.idleMainLooper();
        assertTrue(adding.getSaved().getValue());

        // The id is assigned by the backend, so it is read back from the stored list after the
        // first save.
        List<TorvolioAddress> saved = backend.api.getAddresses(backend.userStore.getAccessToken()).blockingGet();
        assertEquals(1, saved.size());
        String id = saved.get(0).getId();

        // A separate view model, so the saved flag checked next comes only from the edit.
        AccountAddressViewModel editing = AccountAddressViewModelFactory.newInstance(backend.api, backend.userStore, backend.cart);
        // The id is passed both as the first argument and inside the request.
        editing.updateAddress(id, address("2 Lake St").setId(id).create(), false);
        ShadowLooper.idleMainLooper();
        assertTrue(editing.getSaved().getValue());
        saved = backend.api.getAddresses(backend.userStore.getAccessToken()).blockingGet();
        // Still one address: the edit with a known id replaces the stored one, changing "1 Main
        // St" to "2 Lake St".
        assertEquals(1, saved.size());
        assertEquals("2 Lake St", saved.get(0).getAddress1());
    }
}
