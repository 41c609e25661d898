/*
 * Tests the detail screen's WishListViewModel without any UI, over the shared interactor that
 * WishListFactory builds. It signs in, adds a product through the interactor, gives the saved list
 * to the interactor, then builds the detail view model and toggles the item off. Finally it
 * refetches every list from the backend and checks that each one is empty. The main looper is
 * idled after each asynchronous call so its LiveData holds the result.
 */
package com.torvolio.android.wishlist.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.MutableLiveData;

import com.torvolio.android.api.entities.requests.LoginUserRequest;
import com.torvolio.android.api.entities.requests.wishlist.AddToWishListRequest;
import com.torvolio.android.api.entities.wishlist.WishList;
import com.torvolio.android.auth.AuthBackend;
import com.torvolio.android.base.utils.error.SingleErrorLiveEvent;
import com.torvolio.android.wishlist.viewmodel.WishListFactory;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The wish-list detail screen's state (detail/WishListViewModel) over the shared interactor, signed
 * in to the backend stand-in: the swipe menu's remove action takes the item off the list.
 */
@RunWith(RobolectricTestRunner.class)
public class WishListDetailRemoveTest {
    private AuthBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = new AuthBackend();
        // Blocks until sign-in completes, so the wish-list calls that follow run as a signed-in
        // user.
        backend.api.loginUser(new LoginUserRequest("demo@example.com", "Password1")).blockingGet();
    }

    @After
    public void tearDown() {
        backend.close();
    }

    @Test
    public void removingAnItemEmptiesTheListOnTheBackend() {
        // Fully qualified because the detail view model in this package has the same simple name.
        com.torvolio.android.wishlist.viewmodel.WishListViewModel interactor =
                WishListFactory.newInstance(backend.api, backend.userStore);
        MutableLiveData<Boolean> loading = new MutableLiveData<>();
        SingleErrorLiveEvent errors = new SingleErrorLiveEvent();
        MutableLiveData<WishList> saved = new MutableLiveData<>();
        // The saved list arrives in saved only after the main looper runs, which is why idle()
        // follows.
        interactor.addToWishList(new AddToWishListRequest("p100", 1), loading, saved, errors);
        idle();
        // Must come before the detail view model is built, which reads the list from the
        // interactor at once, as the size check right after construction shows.
        interactor.setWishList(saved.getValue());

        WishListViewModel detail = new WishListViewModel(interactor, backend.cart, backend.api, backend.userStore, null);
        assertEquals(1, detail.getWishList().getValue().getProducts().size());
        String itemId = detail.getWishList().getValue().getProducts().get(0).getId();
        // Toggling the item off with false removes it from the list.
        detail.toggleItem(itemId, false);
        idle();

        assertNull(detail.getErrorHandler().getValue());
        assertTrue(detail.getActionInProgress().getValue());
        assertFalse(detail.getLoading().getValue());
        assertTrue(detail.getWishList().getValue().getProducts().isEmpty());
        // The backend no longer holds the item either.
        MutableLiveData<List<WishList>> lists = new MutableLiveData<>();
        // Refetches from the backend, so the check below does not rely on the view model's own
        // copy.
        interactor.fetchWishLists(loading, lists, errors);
        idle();
        for (WishList list : lists.getValue()) {
            assertTrue(list.getProducts().isEmpty());
        }
    }

    private static void idle() {
        // Runs everything posted to the main looper, including LiveData updates from the Rx
        // callbacks.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
