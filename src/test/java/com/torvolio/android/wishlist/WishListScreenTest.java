/*
 * Drives the wish-lists screen through real taps, at a fixed screen size, in a NavigationActivity_
 * that WishListDetailSwipeTest's helpers sign in and open. After each step the test reads the
 * lists back from the api through WishListDetailSwipeTest.lists() and checks their names and ids.
 * action() opens a named row's menu dialog and taps one of its items, and submit() checks, fills
 * and confirms the naming dialog. Both let the main looper settle after every tap, so each dialog
 * is showing before it is looked up. Each test gets a new AuthBackend and starts mParticle.
 */
package com.torvolio.android.wishlist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.mparticle.MParticle;
import com.mparticle.MParticleOptions;
import com.torvolio.android.TorvolioApp;
import com.torvolio.android.api.entities.wishlist.WishList;
import com.torvolio.android.auth.AuthBackend;
import com.torvolio.android.navigation.NavigationActivity_;
import com.torvolio.android.navigation.account.AccountRoute;
import com.torvolio.android.product.ProductScreenTest;
import com.torvolio.android.wishlist.databinding.WishListDialogBinding;
import com.torvolio.android.wishlist.detail.WishListDetailSwipeTest;
import com.torvolio.android.wishlist.dialog.WishListDialog;
import com.torvolio.android.wishlist.dialog2.WishListActionsDialog;

import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The wish-lists screen from the Account tab: the toolbar's "+" creates a list, and a list's menu renames and duplicates it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TorvolioApp.class, qualifiers = "w411dp-h891dp")
public class WishListScreenTest {
    /**
     * A new backend is made before each test and closed after it.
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
    public void createRenameAndDuplicateThroughTheScreen() throws Exception {
        // Signs in, hearts the grid's first product and opens the wish lists, so at least one list
        // already exists.
        NavigationActivity_ shell = WishListDetailSwipeTest.wishListsScreen();
        View window = shell.getWindow().getDecorView();
        ArrayList<View> plus = new ArrayList<>();
        // The "+" button is found by its content description; get(0) below throws if it is not
        // found.
        window.findViewsWithText(plus, shell.getString(com.torvolio.android.product.R.string.create_wish_list), View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        ProductScreenTest.tap(plus.get(0));
        // A new list's dialog starts empty, so "" is the name expected to be shown.
        submit(shell, "Trips", "");
        WishList trips = find("Trips");
        assertNotNull(trips);

        action(shell, "Trips", com.torvolio.android.product.R.string.rename_wish_list);
        submit(shell, "Summer", "Trips");
        // The same id proves that the list was renamed in place, not removed and created again.
        assertEquals(trips.getId(), find("Summer").getId());
        assertNull(find("Trips"));

        action(shell, "Summer", R.string.duplicate_wish_list);
        // A null name leaves the prefilled "Summer Copy" and only confirms the dialog.
        submit(shell, null, "Summer Copy");
        assertNotNull(find("Summer Copy"));
        assertNotNull(find("Summer"));
    }

    @Test
    public void aListHoldingTwoPairsOpensAndShowsBoth() throws Exception {
        // The grid's first two cards, p100 and p101, are hearted into one list.
        NavigationActivity_ shell = WishListDetailSwipeTest.wishListsScreen(0, 1);
        View window = shell.getWindow().getDecorView();
        // Both products landed in the same, first, list.
        assertEquals(2, WishListDetailSwipeTest.lists().get(0).getProducts().size());
        ProductScreenTest.tap(AccountRoute.shown(window, WishListDetailSwipeTest.lists().get(0).getName()));
        WishListDetailSwipeTest.settle();
        // Lays out the views after settling, so the on-screen checks below see real positions.
        ProductScreenTest.layOut(shell);
        assertTrue(AccountRoute.isOnScreen(AccountRoute.shown(window, "Air Strider Running Shoe")));
        assertTrue(AccountRoute.isOnScreen(AccountRoute.shown(window, "Court Classic Low")));
    }

    /** Taps the menu icon on the row of the named list, then the menu's action. */
    private static void action(NavigationActivity_ shell, String list, int action) throws Exception {
        // Lays out first, so the on-screen filter below sees current positions.
        ProductScreenTest.layOut(shell);
        ArrayList<View> names = new ArrayList<>();
        shell.getWindow().getDecorView().findViewsWithText(names, list, View.FIND_VIEWS_WITH_TEXT);
        // findViewsWithText matches substrings regardless of case, so "Summer" would also find
        // "Summer Copy"; the exact-text and on-screen filter keeps only the intended row.
        View row = names.stream().filter(v -> list.contentEquals(((TextView) v).getText()) && AccountRoute.isOnScreen(v)).findFirst().get();
        // Walks up from the name to the row that holds the menu icon; if no ancestor has it, the
        // walk runs past the window root and fails.
        while (row.findViewById(com.torvolio.android.R.id.item_image) == null) {
            row = (View) row.getParent();
        }
        ProductScreenTest.tap(row.findViewById(com.torvolio.android.R.id.item_image));
        WishListDetailSwipeTest.settle();
        // The menu dialog is found by its simple class name, which is its fragment tag.
        DialogFragment menu = (DialogFragment) shell.getSupportFragmentManager().findFragmentByTag(WishListActionsDialog.class.getSimpleName());
        ProductScreenTest.tap(AccountRoute.shown(menu.getView(), shell.getString(action)));
        WishListDetailSwipeTest.settle();
    }

    /** Checks the name the dialog starts with, types a new one (unless null) and confirms. */
    private static void submit(NavigationActivity_ shell, String name, String shown) throws Exception {
        // Settles first so the naming dialog is attached before it is looked up.
        WishListDetailSwipeTest.settle();
        WishListDialog dialog = (WishListDialog) shell.getSupportFragmentManager()
                .findFragmentByTag(WishListDialog.class.getSimpleName());
        WishListDialogBinding form = DataBindingUtil.getBinding(dialog.getView());
        assertEquals(shown, String.valueOf(form.nameInput.getText()));
        if (name != null) {
            form.nameInput.setText(name);
        }
        // The button's root holds the tappable view as its second child.
        ProductScreenTest.tap(((ViewGroup) form.submitButton.getRoot()).getChildAt(1));
        WishListDetailSwipeTest.settle();
    }

    /**
     * Returns the first list with that exact name, or null if there is none.
     */
    private static WishList find(String name) {
        for (WishList list : WishListDetailSwipeTest.lists()) {
            if (list.getName().equals(name)) {
                return list;
            }
        }
        return null;
    }
}
