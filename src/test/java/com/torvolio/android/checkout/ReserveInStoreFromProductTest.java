package com.torvolio.android.checkout;

import static com.torvolio.android.checkout.CheckoutSteps.settle;
import static com.torvolio.android.checkout.CheckoutSteps.shot;
import static com.torvolio.android.checkout.CheckoutSteps.tap;
import static com.torvolio.android.checkout.CheckoutSteps.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.squareup.picasso.PicassoProvider;
import com.bluelinelabs.conductor.Router;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.prolificinteractive.user.attributes.ButtonAttributeAdapter;
import com.prolificinteractive.user.attributes.OptionAttributeAdapter;
import com.torvolio.android.api.session.UserDataStore;
import com.torvolio.android.checkout.orderconfirmation.RopisOrderConfirmationActivity_;
import com.torvolio.android.injection.AppGraph;
import com.torvolio.android.navigation.NavigationActivity_;
import com.torvolio.android.navigation.account.AccountRoute;
import com.torvolio.android.navigation.account.settings.addresses.AddressBookRouteTest;
import com.torvolio.android.product.ProductScreenTest;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Reserve in store from the start: log in on the account tab (the preferred store comes with it), reserve a size on
 * the product page, then place the reservation from the bag's pickup page (refused first with the contact toggle on
 * and no phone) and see its confirmation.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ReserveInStoreFromProductTest {
    @Rule
    public final AccountRoute.Backend backend = new AccountRoute.Backend();

    @Before
    public void setUp() throws Exception {
        Robolectric.setupContentProvider(PicassoProvider.class);
    }

    @Test
    public void aPairReservedOnTheProductPageIsPlacedFromThePickupBag() throws Exception {
        NavigationActivity_ page = reserve("10");

        // The bag's pickup page lists the reserved pair at the preferred store.
        View bag = pickup(page);
        shot(page, "pickup-bag");
        assertNotNull(text(page, "140 N State St, Chicago, IL 60602"));
        assertNotNull(text(page, "Black, size 10"));

        // With the contact toggle on and no phone, reserve places nothing.
        View phone = CheckoutSteps.find(bag, TextInputEditText.class);
        tap(CheckoutSteps.clickable(text(page, page.getString(com.torvolio.android.R.string.frame_label))));
        tap(text(page, page.getString(com.torvolio.android.R.string.full_button_label)));
        settle(1000);
        for (android.content.Intent started = shadowOf(page).getNextStartedActivity(); started != null;
                started = shadowOf(page).getNextStartedActivity()) {
            assertNotEquals(RopisOrderConfirmationActivity_.class.getName(), started.getComponent().getClassName());
        }
        shot(page, "pickup-refused");
        assertNotNull(text(page, page.getString(com.torvolio.android.R.string.pickup_invalid_contact)));

        // With the phone, reserve places the reservation and opens its confirmation with the pair and the store.
        ((TextView) phone).setText("3126420100");
        tap(text(page, page.getString(com.torvolio.android.R.string.full_button_label)));
        settle(1500);
        Activity confirmation = CheckoutSteps.open(page, RopisOrderConfirmationActivity_.class);
        assertNotNull(text(confirmation, "Air Strider Running Shoe"));
        assertNotNull(text(confirmation, "State Street"));
    }

    @Test
    public void theRowsMenuRemovesThatReservation() throws Exception {
        // A member with two reserved pairs opens the size 10 row's menu on the pickup page and taps Remove.
        NavigationActivity_ page = reserve("10", "11");
        pickup(page);
        View row = text(page, "Black, size 10");
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        ArrayList<View> options = new ArrayList<>();
        row.findViewsWithText(options, page.getString(com.torvolio.android.R.string.pickup_item_options), View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        tap(options.get(0));
        AddressBookRouteTest.pick(page.getString(com.torvolio.android.R.string.remove_item));
        settle(1000);

        // The stand-in keeps only the size 11 reservation, and the page lists only it.
        String left = AccountRoute.call("GET", "ecommerce/reserve/"
                + AppGraph.<UserDataStore>get("userDataStoreProvider").getAccessToken() + "/items", null);
        assertTrue(left, left.contains("p100-black-11") && !left.contains("p100-black-10"));
        assertNotNull(text(page, "Black, size 11"));
    }

    @Test
    public void aGuestsPickupTabShowsItsEmptyStateWithNoError() throws Exception {
        // From the start as a guest, the bag tab's pickup page: the guest has no reservations.
        NavigationActivity_ shell = AccountRoute.start();
        tap(((TabLayout) shell.findViewById(com.torvolio.android.R.id.homeTabs)).getTabAt(2).view);
        settle(500);
        View bag = shell.getWindow().getDecorView();
        tap(CheckoutSteps.find(bag, TabLayout.class).getTabAt(1).view);
        settle(1000);
        shot(shell, "pickup-guest");
        // No message bar (the failed fetch's message with Retry), and the empty state's button.
        assertNull(CheckoutSteps.find(bag, com.google.android.material.snackbar.Snackbar.SnackbarLayout.class));
        assertNull(AccountRoute.shown(bag, shell.getString(com.torvolio.android.R.string.error_action)));
        assertNotNull(AccountRoute.shown(bag, shell.getString(com.torvolio.android.R.string.shop_now)));
    }

    /** From the start, the demo customer logs in on the account tab (the log-in keeps the preferred store), then reserves the sizes. */
    private static NavigationActivity_ reserve(String... sizes) throws Exception {
        NavigationActivity_ shell = Robolectric.buildActivity(NavigationActivity_.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        tap(((TabLayout) shell.findViewById(com.torvolio.android.R.id.homeTabs)).getTabAt(3).view);
        settle(500);
        tap(buttons(shell.findViewById(com.torvolio.android.navigation.R.id.homeContainer)).get(0));
        Activity login = CheckoutSteps.open(shell, com.torvolio.android.auth.login.LoginActivity_.class);
        List<View> fields = new ArrayList<>();
        collect(login.getWindow().getDecorView(), EditText.class, fields);
        ((TextView) fields.get(0)).setText("demo@example.com");
        ((TextView) fields.get(1)).setText("Password1");
        // The form's full-width button below the app bar's sign-up button.
        tap(buttons(login.getWindow().getDecorView()).get(1));
        settle(2000);
        assertTrue(login.isFinishing());
        assertEquals("s100", AppGraph.<UserDataStore>get("userDataStoreProvider").getPreferredStore().getId());

        // The product page (from a link): each size, regular width, reserve in store.
        NavigationActivity_ page = ProductScreenTest.open("https://www.retailer.example/products/p100");
        settle(1000);
        Router home = ProductScreenTest.homeOf(page);
        View product = home.getBackstack().get(home.getBackstackSize() - 1).controller().getView();
        ProductScreenTest.layOut(page);
        for (String size : sizes) {
            tap(ProductScreenTest.rowWithText(ProductScreenTest.listOf(product, OptionAttributeAdapter.class), size));
            ProductScreenTest.layOut(page);
            tap(ProductScreenTest.rowWithText(ProductScreenTest.listOf(product, ButtonAttributeAdapter.class), "Regular"));
            ProductScreenTest.layOut(page);
            tap(text(page, page.getString(com.torvolio.android.R.string.ropis_info_title)));
            settle(1000);
        }
        return page;
    }

    /** The bag tab's pickup page. */
    private static View pickup(Activity page) throws Exception {
        tap(((TabLayout) page.findViewById(com.torvolio.android.R.id.homeTabs)).getTabAt(2).view);
        settle(1000);
        View bag = page.getWindow().getDecorView();
        tap(CheckoutSteps.find(bag, TabLayout.class).getTabAt(1).view);
        settle(1000);
        return bag;
    }

    /** The shown buttons under root, in the order they are laid out. */
    private static List<View> buttons(View root) {
        List<View> out = new ArrayList<>();
        collect(root, MaterialButton.class, out);
        return out;
    }

    private static void collect(View view, Class<?> type, List<View> out) {
        if (!view.isShown()) {
            return;
        }
        if (type.isInstance(view)) {
            out.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), type, out);
            }
        }
    }

}
