/*
 * Drives the category grid as a signed-in user, running TorvolioApp under Robolectric on a 411x891
 * dp screen. Both tests start from WishListDetailSwipeTest.signedInGrid and tap the first card's
 * heart through heartFirst, then open AddToWishListFragment from the card's share button. The
 * first test creates a list named Gym through WishListDialog; the second creates Gym on the server
 * first and picks it in the dialog. Each ends by reading every list back and checking that only
 * Gym holds a product. An AuthBackend is opened before each test and closed after it, and
 * mParticle is started with fixed credentials.
 */
package com.torvolio.android.category;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.mparticle.MParticle;
import com.mparticle.MParticleOptions;
import com.torvolio.android.TorvolioApp;
import com.torvolio.android.api.entities.wishlist.WishList;
import com.torvolio.android.auth.AuthBackend;
import com.torvolio.android.category.adapter.ProductListAdapter;
import com.torvolio.android.category.binding.ProductListItemBinding;
import com.torvolio.android.navigation.NavigationActivity_;
import com.torvolio.android.navigation.account.AccountRoute;
import com.torvolio.android.product.ProductScreenTest;
import com.torvolio.android.wishlist.addto.AddToWishListFragment;
import com.torvolio.android.wishlist.databinding.WishListDialogBinding;
import com.torvolio.android.wishlist.detail.WishListDetailSwipeTest;
import com.torvolio.android.wishlist.dialog.WishListDialog;

import java.time.Duration;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Signed in, a grid heart puts the product in the wish list; its add-to-list button moves it into a new list or into another list it shows. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TorvolioApp.class, qualifiers = "w411dp-h891dp")
public class WishListFromGridTest {

    /**
     * Opened fresh in setUp and closed in tearDown, so no server state carries into the next test.
     */
    private AuthBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = new AuthBackend();
        MParticle.start(MParticleOptions.builder(RuntimeEnvironment.getApplication()).credentials("key", "secret").build());
    }

    @After
    public void tearDown() throws Exception {
        backend.close();
    }

    @Test
    public void theHeartAddsAndTheAddToListDialogMovesIntoANewList() throws Exception {
        NavigationActivity_ shell = WishListDetailSwipeTest.signedInGrid();
        // Read from the adapter before the tap, so the list check below can match it against the
        // saved product's master id.
        String productId = ((ProductListAdapter) WishListDetailSwipeTest.grid(shell).getAdapter()).getItems().get(0).getId();
        ProductListItemBinding card = heartFirst(shell);
        List<WishList> lists = WishListDetailSwipeTest.lists();
        // The heart alone produces exactly one list, and that list holds the tapped product.
        assertEquals(1, lists.size());
        assertEquals(productId, lists.get(0).getProducts().get(0).getMasterId());

        ProductScreenTest.layOut(shell);
        ProductScreenTest.tap(card.wishlistBinding.shareButton);
        AddToWishListFragment dialog = (AddToWishListFragment) shell.getSupportFragmentManager()
                .findFragmentByTag(AddToWishListFragment.class.getSimpleName());
        // The dialog is found first; settle then lets it load its lists before the create entry is
        // looked for.
        WishListDetailSwipeTest.settle();
        // The create-list entry is found by its shown text inside the dialog's own view.
        ProductScreenTest.tap(AccountRoute.shown(dialog.getView(), shell.getString(com.torvolio.android.product.R.string.create_wish_list)));

        WishListDialog naming = (WishListDialog) shell.getSupportFragmentManager()
                .findFragmentByTag(WishListDialog.class.getSimpleName());
        WishListDialogBinding form = DataBindingUtil.getBinding(naming.getView());
        form.nameInput.setText("Gym");
        // The submit control is a bound layout, and its second child is the view that takes the
        // tap.
        ProductScreenTest.tap(((android.view.ViewGroup) form.submitButton.getRoot()).getChildAt(1));
        WishListDetailSwipeTest.settle();
        // Every list is checked: Gym must hold one product and every other list none, so the
        // product was moved rather than copied; each list's name is the assertion message.
        for (WishList wishList : WishListDetailSwipeTest.lists()) {
            assertEquals(wishList.getName(), "Gym".equals(wishList.getName()) ? 1 : 0, wishList.getProducts().size());
        }
    }

    @Test
    public void theAddToListDialogShowsTheOtherListAndMovesIntoIt() throws Exception {
        NavigationActivity_ shell = WishListDetailSwipeTest.signedInGrid();
        ProductListItemBinding card = heartFirst(shell);
        // Gym is created on the server after the heart and before the dialog opens, so the dialog
        // finds it when it loads.
        AccountRoute.call("POST", "users/c1000/wishlists", "{\"name\":\"Gym\"}");
        ProductScreenTest.layOut(shell);
        ProductScreenTest.tap(card.wishlistBinding.shareButton);
        WishListDetailSwipeTest.settle();
        AddToWishListFragment dialog = (AddToWishListFragment) shell.getSupportFragmentManager()
                .findFragmentByTag(AddToWishListFragment.class.getSimpleName());
        ProductScreenTest.tap(AccountRoute.shown(dialog.getView(), "Gym"));
        WishListDetailSwipeTest.settle();
        for (WishList wishList : WishListDetailSwipeTest.lists()) {
            assertEquals(wishList.getName(), "Gym".equals(wishList.getName()) ? 1 : 0, wishList.getProducts().size());
        }
    }

    /** Taps the grid's first heart and waits for the card to open with its add-to-list button, as it does for a few seconds. */
    private static ProductListItemBinding heartFirst(NavigationActivity_ shell) throws Exception {
        RecyclerView list = WishListDetailSwipeTest.grid(shell);
        ProductListItemBinding card = DataBindingUtil.getBinding(list.getChildAt(0));
        ProductScreenTest.tap(card.wishlistBinding.favoriteButton);
        // Polls at most 100 times, each pass sleeping 20 ms of real time and advancing the looper
        // 5 ms, so about two seconds; it stops early once the share button shows.
        for (int i = 0; i < 100 && !card.wishlistBinding.shareButton.isShown(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5));
            // The binding is fetched again on each pass because position 0 may be bound to a
            // different view holder after the heart changes the item.
            card = DataBindingUtil.getBinding(list.findViewHolderForAdapterPosition(0).itemView);
        }
        // The loop does not fail on timeout; the card is returned as it is.
        return card;
    }
}
