/*
 * Exercises the address form view model for a signed-in user against the mock server. Saving a new
 * address posts to the user's address list, and editing one patches that address by id. Either way
 * the returned address is published and loading ends as false. A refused save publishes an error
 * and no address. Each call's result only reaches the LiveData after the main looper is idled.
 */
package com.torvolio.android.checkout.user.address;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.torvolio.android.api.entities.requests.TorvolioAddressRequest;
import com.torvolio.android.checkout.CheckoutTestApi;

import okhttp3.mockwebserver.MockResponse;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** Adding and editing a signed-in user's address, against a MockWebServer. */
@RunWith(RobolectricTestRunner.class)
public class AddressFormViewModelTest {
    private CheckoutTestApi backend;
    private AddressFormViewModel viewModel;

    @Before
    public void setUp() throws Exception {
        backend = new CheckoutTestApi();
        // The user id saved here, u1, is the one the request paths below expect in /users/u1.
        backend.users.saveTokensWithFlag("u1", "r1", "2030-01-01T00:00:00Z", true);
        viewModel = new AddressFormViewModel(backend.api, backend.users, null);
    }

    @After
    public void tearDown() throws Exception {
        backend.close();
    }

    private static TorvolioAddressRequest address() {
        return new TorvolioAddressRequest.Builder().setFirstName("Ann").setAddress1("1 Main St")
                .setCity("Portland").setState("OR").setZip("97201").create();
    }

    @Test
    public void aNewAddressIsAddedAndAnEditedOneUpdatedInPlace() throws Exception {
        backend.server.enqueue(new MockResponse().setBody("{\"id\":\"a1\",\"address1\":\"1 Main St\"}"));
        viewModel.saveNewAddress(address(), true);
        // Idling the main looper runs the work posted to it, so the LiveData values are set before
        // they are read.
        ShadowLooper.idleMainLooper();
        // Passing true shows up as overrideValidation=true; the update below passes false and its
        // request line carries no query.
        assertEquals("POST /users/u1/addresses?overrideValidation=true",
                backend.server.takeRequest().getRequestLine().replace(" HTTP/1.1", ""));
        assertEquals("a1", viewModel.getAddress().getValue().getId());
        assertEquals(Boolean.FALSE, viewModel.getLoading().getValue());

        backend.server.enqueue(new MockResponse().setBody("{\"id\":\"a1\",\"address1\":\"2 Main St\"}"));
        viewModel.updateAddress("a1", address(), false);
        ShadowLooper.idleMainLooper();
        assertEquals("PATCH /users/u1/addresses/a1", backend.nextRequest());
        // The published address is replaced by the PATCH response, so its street changes from 1
        // Main St to 2 Main St.
        assertEquals("2 Main St", viewModel.getAddress().getValue().getAddress1());
    }

    @Test
    public void aRefusedAddressIsReportedAndNotPublished() throws Exception {
        // A 400 with an error-code body makes the save fail; the assertions below check that
        // loading is still reset.
        backend.server.enqueue(new MockResponse().setResponseCode(400).setBody("{\"code\":13010}"));
        viewModel.saveNewAddress(address(), false);
        ShadowLooper.idleMainLooper();

        assertNull(viewModel.getAddress().getValue());
        assertNotNull(viewModel.getError().getValue());
        assertEquals(Boolean.FALSE, viewModel.getLoading().getValue());
    }
}
