package com.torvolio.android.auth.signup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.torvolio.android.auth.AuthBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import retrofit2.HttpException;

/** Sign up against the backend stand-in, with the address check that the override skips. */
@RunWith(RobolectricTestRunner.class)
public class SignUpWishListViewModelTest {
    private AuthBackend backend;
    private SignUpWishListViewModel viewModel;

    @Before
    public void setUp() throws Exception {
        backend = new AuthBackend();
        viewModel = SignUpWishListViewModel_Factory.newInstance(backend.api, backend.cart);
        // The screen observes these first; register writes to them.
        viewModel.getLoading();
        viewModel.getError();
        viewModel.getUser();
    }

    @After
    public void tearDown() {
        backend.close();
    }

    @Test
    public void anAddressThatCannotBeVerifiedIsRefusedUntilTheMemberConfirmsIt() throws Exception {
        viewModel.register("Ana", "Buyer", "ana@example.zz", "3125550100", "Password1", true, false);
        HttpException refused = (HttpException) viewModel.getError().getValue();
        assertEquals(400, refused.code());
        assertTrue(refused.response().errorBody().string().contains("12929"));

        viewModel.register("Ana", "Buyer", "ana@example.zz", "3125550100", "Password1", true, true);
        assertNotNull(viewModel.getUser().getValue());
        assertEquals(Boolean.FALSE, viewModel.getLoading().getValue());
    }
}
