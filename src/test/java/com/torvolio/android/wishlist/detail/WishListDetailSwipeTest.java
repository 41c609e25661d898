package com.torvolio.android.wishlist.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bluelinelabs.conductor.Router;
import com.mparticle.MParticle;
import com.mparticle.MParticleOptions;
import com.prolificinteractive.user.product.attributes.ProductAttributesFragment;
import com.torvolio.android.Screens;
import com.torvolio.android.TorvolioApp;
import com.torvolio.android.api.TorvolioApi;
import com.torvolio.android.api.entities.wishlist.WishList;
import com.torvolio.android.auth.AuthBackend;
import com.torvolio.android.category.adapter.ProductListAdapter;
import com.torvolio.android.category.binding.ProductListItemBinding;
import com.torvolio.android.injection.AppGraph;
import com.torvolio.android.navigation.NavigationActivity_;
import com.torvolio.android.navigation.account.AccountRoute;
import com.torvolio.android.product.ProductScreenTest;
import com.torvolio.android.rewards.PartnerLinkDialogTest;
import com.torvolio.android.wishlist.databinding.WishListDialogBinding;
import com.torvolio.android.wishlist.dialog.WishListDialog;
import com.torvolio.android.wishlist.move.MoveToWishListDialog;
import com.torvolio.android.wishlist.privacy.PrivacySettingsDialog;
import com.torvolio.android.wishlist.R;
import com.yanzhenjie.recyclerview.SwipeMenuView;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Signed in, an item the grid's heart saved is swiped open in its wish list: move takes it to a new list made from the move dialog's first row and back through the first list's row, remove drops it; a tap on it picks its size and puts it in the bag. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TorvolioApp.class, qualifiers = "w411dp-h891dp")
public class WishListDetailSwipeTest {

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
    public void removeOnTheSwipedRowDropsTheItem() throws Exception {
        NavigationActivity_ shell = savedItemsList();
        SwipeRecyclerView items = Screens.find(shell.getWindow().getDecorView(), SwipeRecyclerView.class);
        View row = items.getChildAt(0);
        swipeOpen(shell, row);
        ProductScreenTest.layOut(shell);
        List<SwipeMenuView> menus = new ArrayList<>();
        AccountRoute.collect(row, SwipeMenuView.class, menus);
        // The right menu: move, then remove.
        ProductScreenTest.tap(menus.get(menus.size() - 1).getChildAt(1));
        settle();
        assertEquals(0, items.getAdapter().getItemCount());
        for (WishList wishList : lists()) {
            assertEquals(0, wishList.getProducts().size());
        }
    }

    @Test
    public void moveOnTheSwipedRowTakesTheItemToANewListAndBack() throws Exception {
        NavigationActivity_ shell = savedItemsList();
        String first = lists().get(0).getName();
        SwipeRecyclerView items = Screens.find(shell.getWindow().getDecorView(), SwipeRecyclerView.class);
        // The move dialog's first row starts a new list to move the item into.
        View move = openMoveDialog(shell, items);
        ProductScreenTest.tap(AccountRoute.shown(move, shell.getString(com.torvolio.android.product.R.string.create_wish_list)));
        settle();
        WishListDialog naming = (WishListDialog) shell.getSupportFragmentManager()
                .findFragmentByTag(WishListDialog.class.getSimpleName());
        WishListDialogBinding form = DataBindingUtil.getBinding(naming.getView());
        form.nameInput.setText("Gym");
        ProductScreenTest.tap(((ViewGroup) form.submitButton.getRoot()).getChildAt(1));
        settle();
        ProductScreenTest.layOut(shell);
        assertEquals(0, items.getAdapter().getItemCount());
        // Back on the wish lists, the new list holds the item.
        shell.onBackPressed();
        settle();
        ProductScreenTest.layOut(shell);
        ProductScreenTest.tap(AccountRoute.shown(shell.getWindow().getDecorView(), "Gym"));
        settle();
        ProductScreenTest.layOut(shell);
        SwipeRecyclerView moved = Screens.find(shell.getWindow().getDecorView(), SwipeRecyclerView.class);
        assertEquals(1, moved.getAdapter().getItemCount());
        for (WishList wishList : lists()) {
            assertEquals(wishList.getName(), "Gym".equals(wishList.getName()) ? 1 : 0, wishList.getProducts().size());
        }
        // From the new list the dialog's row of the first list moves it back.
        ProductScreenTest.tap(AccountRoute.shown(openMoveDialog(shell, moved), first));
        settle();
        ProductScreenTest.layOut(shell);
        assertEquals(0, moved.getAdapter().getItemCount());
        for (WishList wishList : lists()) {
            assertEquals(wishList.getName(), first.equals(wishList.getName()) ? 1 : 0, wishList.getProducts().size());
        }
    }

    @Test
    public void thePrivacySettingsMakeTheListPublicAndPrivate() throws Exception {
        NavigationActivity_ shell = savedItemsList();
        choosePrivacy(shell, R.string.wishlist_public);
        assertTrue(lists().get(0).isPublic());
        // A public list's link can be copied.
        ProductScreenTest.layOut(shell);
        assertTrue(AccountRoute.isOnScreen(AccountRoute.shown(shell.getWindow().getDecorView(), shell.getString(R.string.wishlist_copy_link))));
        choosePrivacy(shell, R.string.wishlist_private);
        assertFalse(lists().get(0).isPublic());
    }

    @Test
    public void aPairSavedWithNoSizeGoesToTheBagOnceItsSizeIsChosen() throws Exception {
        // The grid's second card, Court Classic Low (p101), is hearted with no size.
        NavigationActivity_ shell = wishListsScreen(1);
        View window = shell.getWindow().getDecorView();
        ProductScreenTest.tap(AccountRoute.shown(window, lists().get(0).getName()));
        settle();
        ProductScreenTest.layOut(shell);
        assertTrue(AccountRoute.isOnScreen(AccountRoute.shown(window, "Court Classic Low")));
        SwipeRecyclerView items = Screens.find(window, SwipeRecyclerView.class);
        // A tap on the pair opens the size sheet; its size and width pick the sku.
        ProductScreenTest.tap(items.getChildAt(0).findViewById(R.id.image_frame));
        settle();
        View sheet = ((DialogFragment) shell.getSupportFragmentManager().findFragmentByTag(ProductAttributesFragment.class.getSimpleName())).getDialog().getWindow().getDecorView();
        PartnerLinkDialogTest.layOut(sheet);
        ProductScreenTest.tap(AccountRoute.shown(sheet, "9"));
        settle();
        PartnerLinkDialogTest.layOut(sheet);
        ProductScreenTest.tap(AccountRoute.shown(sheet, "Regular"));
        settle();
        ProductScreenTest.layOut(shell);
        // The row reads the chosen sku (it showed the image's address).
        assertTrue(AccountRoute.isOnScreen(AccountRoute.shown(window, "size: 9 / width: Regular")));
        ProductScreenTest.tap(items.getChildAt(0).findViewById(R.id.image_frame));
        settle();
        ProductScreenTest.layOut(shell);
        ArrayList<View> inBag = new ArrayList<>();
        window.findViewsWithText(inBag, shell.getString(R.string.button_in_bag), View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        assertTrue(AccountRoute.isOnScreen(inBag.get(0)));
        String basket = new org.json.JSONObject(AccountRoute.call("GET", "users/c1000/basketId", null)).getString("basketId");
        assertTrue(AccountRoute.call("GET", "ecommerce/cart/" + basket + "/viewBag", null).contains("p101-white-9"));
    }

    /** The header's privacy button opens the privacy settings, titled, where the option is chosen. */
    private static void choosePrivacy(NavigationActivity_ shell, int option) throws Exception {
        ProductScreenTest.tap(AccountRoute.shown(shell.getWindow().getDecorView(), shell.getString(R.string.wishlist_privacy_settings)));
        settle();
        View dialog = shell.getSupportFragmentManager().findFragmentByTag(PrivacySettingsDialog.class.getSimpleName()).getView();
        assertTrue(AccountRoute.isOnScreen(AccountRoute.shown(dialog, shell.getString(R.string.wishlist_privacy_settings))));
        ProductScreenTest.tap(AccountRoute.shown(dialog, shell.getString(option)));
        settle();
    }

    /** Swipes the list's first row open, taps its move action and returns the move dialog's view. */
    private static View openMoveDialog(NavigationActivity_ shell, SwipeRecyclerView items) throws Exception {
        View row = items.getChildAt(0);
        swipeOpen(shell, row);
        ProductScreenTest.layOut(shell);
        List<SwipeMenuView> menus = new ArrayList<>();
        AccountRoute.collect(row, SwipeMenuView.class, menus);
        ProductScreenTest.tap(menus.get(menus.size() - 1).getChildAt(0));
        settle();
        return shell.getSupportFragmentManager().findFragmentByTag(MoveToWishListDialog.class.getSimpleName()).getView();
    }

    /** Logs in, hearts the grid's first product, and opens the wish list it went in from the Account tab. */
    private static NavigationActivity_ savedItemsList() throws Exception {
        NavigationActivity_ shell = wishListsScreen();
        View window = shell.getWindow().getDecorView();
        ProductScreenTest.tap(AccountRoute.shown(window, lists().get(0).getName()));
        settle();
        ProductScreenTest.layOut(shell);
        // The list's detail shows its item with its price (the grid's heart saves no size, so its range).
        assertTrue(AccountRoute.isOnScreen(AccountRoute.shown(window, "Air Strider Running Shoe")));
        assertTrue(AccountRoute.isOnScreen(AccountRoute.shown(window, "$120.00 - $120.00")));
        assertNull(AccountRoute.shown(window, "$0.00"));
        return shell;
    }

    /** Logs in, hearts the grid's first product, and opens the wish lists from the Account tab's View all. */
    public static NavigationActivity_ wishListsScreen() throws Exception {
        return wishListsScreen(0);
    }

    /** Logs in, hearts the grid's products at those positions, and opens the wish lists from the Account tab's View all. */
    public static NavigationActivity_ wishListsScreen(int... positions) throws Exception {
        NavigationActivity_ shell = signedInGrid();
        for (int position : positions) {
            ProductListItemBinding card = DataBindingUtil.getBinding(grid(shell).getChildAt(position));
            ProductScreenTest.tap(card.wishlistBinding.favoriteButton);
            settle();
        }
        View tab = AccountRoute.accountTab(shell);
        ProductScreenTest.layOut(shell);
        ProductScreenTest.tap(AccountRoute.shown(tab, shell.getString(com.torvolio.android.R.string.wishlist_view_all)));
        settle();
        ProductScreenTest.layOut(shell);
        return shell;
    }

    /** Logs in from the Account tab, then opens the men's shoes grid from its link. */
    public static NavigationActivity_ signedInGrid() throws Exception {
        NavigationActivity_ start = AccountRoute.start();
        AccountRoute.logIn(start, AccountRoute.accountTab(start));
        NavigationActivity_ shell = ProductScreenTest.open("https://www.retailer.example/categories/men-shoes/Men's%20shoes");
        ProductScreenTest.layOut(shell);
        return shell;
    }

    /** The product grid on top of the home stack. */
    public static RecyclerView grid(NavigationActivity_ shell) {
        Router home = ProductScreenTest.homeOf(shell);
        return ProductScreenTest.listOf(home.getBackstack().get(home.getBackstackSize() - 1).controller().getView(), ProductListAdapter.class);
    }

    /** A finger drags the row from its right edge two-thirds across to the left and lifts. */
    private static void swipeOpen(NavigationActivity_ shell, View row) throws Exception {
        int[] at = new int[2];
        row.getLocationInWindow(at);
        float y = at[1] + row.getHeight() / 2f;
        float x = at[0] + row.getWidth() - 10;
        long down = SystemClock.uptimeMillis();
        View window = shell.getWindow().getDecorView();
        window.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            window.dispatchTouchEvent(MotionEvent.obtain(down, down + i * 16, MotionEvent.ACTION_MOVE, x - i * row.getWidth() / 15f, y, 0));
        }
        window.dispatchTouchEvent(MotionEvent.obtain(down, down + 200, MotionEvent.ACTION_UP, x - row.getWidth() * 2 / 3f, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        ProductScreenTest.screenshot(shell, "target/wish-list-swiped.png"); // drawing runs the menu's scroller
    }

    public static List<WishList> lists() {
        TorvolioApi api = AppGraph.get("torvolioApiProvider");
        com.torvolio.android.api.session.UserDataStore user = AppGraph.get("userDataStoreProvider");
        return api.getWishLists(user.getCustomerId()).blockingGet();
    }

    public static void settle() throws InterruptedException {
        for (int i = 0; i < 30; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }
}
