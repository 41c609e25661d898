/*
 * Drives the store picker end to end from two entry points: the bag's pickup page and home search.
 * Each test first places the device at fixed coordinates with location allowed, then starts the
 * app, signs in and reaches a change-store control that starts StoreSearchActivity_. pick finds
 * that start among the ones the opener recorded and builds the picker from the same intent. It
 * taps the wanted store's clickable text and Continue, then hands the picker's result code and
 * intent back to the opener. The pickup test first reserves two products, checks a refused move,
 * and ends by placing the reservation and checking the confirmation.
 */
package com.torvolio.android.navigation.sms.storesearch;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.squareup.picasso.PicassoProvider;
import com.bluelinelabs.conductor.Router;
import com.prolificinteractive.user.attributes.ButtonAttributeAdapter;
import com.prolificinteractive.user.attributes.OptionAttributeAdapter;
import com.torvolio.android.R;
import com.torvolio.android.Screens;
import com.torvolio.android.checkout.orderconfirmation.RopisOrderConfirmationActivity_;
import com.torvolio.android.navigation.NavigationActivity_;
import com.torvolio.android.navigation.account.AccountRoute;
import com.torvolio.android.product.ProductScreenTest;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** From the start: the store picker from the bag's pickup page (change store) and from home search; the store picked near the device becomes the selected store. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StoreSearchActivityTest {
    @Rule
    public final AccountRoute.Backend backend = new AccountRoute.Backend();

    @Before
    public void setUp() throws Exception {
        Robolectric.setupContentProvider(PicassoProvider.class);
    }

    @Test
    public void theStorePickedFromThePickupBagBecomesItsStore() throws Exception {
        // Set before the app starts, so any location read during start-up already sees this
        // position.
        deviceInChicago();
        NavigationActivity_ shell = AccountRoute.start();
        AccountRoute.logIn(shell, AccountRoute.accountTab(shell));

        // Two pairs reserved at the preferred store, each from its product page (opened by a link).
        reserve("p100");
        // The page opened by the second link is the one used for the rest of the test.
        NavigationActivity_ page = reserve("p101");

        // The bag's pickup page shows the preferred store.
        AccountRoute.tap(((TabLayout) page.findViewById(R.id.homeTabs)).getTabAt(2).view);
        AccountRoute.waitFor(() -> false);
        View bag = page.getWindow().getDecorView();
        Screens.layOut(page);
        // Collects every TabLayout in the window, then keeps only the shown ones other than the
        // home tabs, so tabs.get(0) is the bag's own tab bar.
        java.util.List<TabLayout> tabs = new java.util.ArrayList<>();
        AccountRoute.collect(bag, TabLayout.class, tabs);
        tabs.removeIf(t -> !t.isShown() || t.getId() == R.id.homeTabs);
        AccountRoute.tap(tabs.get(0).getTabAt(1).view);
        // Waiting for a line of the reserved item shows that the pickup page has loaded its items.
        AccountRoute.waitFor(() -> AccountRoute.shown(bag, "Black, size 10") != null);
        Screens.layOut(page);
        assertTrue(AccountRoute.isOnScreen(AccountRoute.shown(bag, "140 N State St, Chicago, IL 60602")));
        assertTrue(AccountRoute.isOnScreen(AccountRoute.shown(bag, "Court Classic Low")));

        // Oak Brook has neither pair: the move is refused, and the page says why.
        changeStore(page, "Oak Brook");
        // The refusal text is awaited first, then checked to be on screen after a fresh layout.
        AccountRoute.waitFor(() -> AccountRoute.shown(bag, "Not enough stock in this store") != null);
        Screens.layOut(page);
        assertTrue(AccountRoute.isOnScreen(AccountRoute.shown(bag, "Not enough stock in this store")));

        changeStore(page, "Lincoln Park");

        // Back on the pickup page, the picked store is the bag's store.
        AccountRoute.waitFor(() -> AccountRoute.shown(bag, "2500 N Clark St, Chicago, IL 60614") != null);
        Screens.layOut(page);
        ProductScreenTest.screenshot(page, "target/picker-pickup.png");
        assertTrue(AccountRoute.isOnScreen(AccountRoute.shown(bag, "2500 N Clark St, Chicago, IL 60614")));
        // The reservation moved as a whole: Lincoln Park has the first pair, not the second.
        assertTrue(AccountRoute.isOnScreen(AccountRoute.shown(bag, "Black, size 10")));
        // Null means no view in the bag shows that product's name at all, not merely that it is
        // off screen.
        assertNull(AccountRoute.shown(bag, "Court Classic Low"));

        // Continue, with a phone, places the reservation at the picked store.
        ((TextView) Screens.find(bag, TextInputEditText.class)).setText("3126420100");
        // Cleared so that the wait below ends only on an activity the Continue tap starts.
        shadowOf(page).clearNextStartedActivities();
        AccountRoute.tap(AccountRoute.shown(bag, page.getString(R.string.full_button_label)));
        AccountRoute.waitFor(() -> shadowOf(page).peekNextStartedActivity() != null);
        RopisOrderConfirmationActivity_ confirmation = Screens.open(page, RopisOrderConfirmationActivity_.class);
        Screens.layOut(confirmation);
        assertTrue(AccountRoute.isOnScreen(AccountRoute.shown(confirmation.getWindow().getDecorView(), "Lincoln Park")));
    }

    /** Change store on the pickup page, confirmed in its dialog, opens the store picker; the store is picked there. */
    private static void changeStore(NavigationActivity_ page, String store) throws Exception {
        // The tap raises a confirming AlertDialog, which ShadowDialog.getLatestDialog returns.
        AccountRoute.tap(AccountRoute.shown(page.getWindow().getDecorView(), page.getString(R.string.pickup_change_store_positive)));
        androidx.appcompat.app.AlertDialog confirm = (androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        View decor = confirm.getWindow().getDecorView();
        // Measures the dialog at 1080 wide and up to 1920 tall and lays it out, so its positive
        // button has a size before it is tapped.
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        decor.layout(0, 0, 1080, decor.getMeasuredHeight());
        AccountRoute.tap(confirm.getButton(android.content.DialogInterface.BUTTON_POSITIVE));
        pick(page, store);
    }

    /** The product's page, opened by its link: size 10, regular width, reserve in store. */
    private static NavigationActivity_ reserve(String productId) throws Exception {
        // Each call opens its own NavigationActivity_ from the product link.
        NavigationActivity_ page = ProductScreenTest.open("https://www.retailer.example/products/" + productId);
        Router home = ProductScreenTest.homeOf(page);
        // The top controller of the home router is the product screen that the link pushed.
        View product = home.getBackstack().get(home.getBackstackSize() - 1).controller().getView();
        ProductScreenTest.layOut(page);
        // Picks size 10 in the option list and then Regular in the button list, with a fresh
        // layout before each tap so the rows are measured.
        ProductScreenTest.tap(ProductScreenTest.rowWithText(ProductScreenTest.listOf(product, OptionAttributeAdapter.class), "10"));
        ProductScreenTest.layOut(page);
        ProductScreenTest.tap(ProductScreenTest.rowWithText(ProductScreenTest.listOf(product, ButtonAttributeAdapter.class), "Regular"));
        ProductScreenTest.layOut(page);
        AccountRoute.tap(AccountRoute.shown(page.getWindow().getDecorView(), page.getString(R.string.ropis_info_title)));
        AccountRoute.waitFor(() -> false);
        return page;
    }

    @Test
    public void theStorePickedFromHomeSearchBecomesItsStore() throws Exception {
        deviceInChicago();
        NavigationActivity_ shell = AccountRoute.start();
        AccountRoute.logIn(shell, AccountRoute.accountTab(shell));

        // Home's search card opens the search, whose store selector shows the preferred store.
        AccountRoute.tap(((TabLayout) shell.findViewById(R.id.homeTabs)).getTabAt(0).view);
        Router home = ProductScreenTest.homeOf(shell);
        Screens.layOut(shell);
        // The parent of launch_title is the view that takes the tap on the search card.
        AccountRoute.tap((View) home.getBackstack().get(0).controller().getView().findViewById(R.id.launch_title).getParent());
        // A second backstack entry means the search screen has been pushed.
        AccountRoute.waitFor(() -> home.getBackstackSize() > 1);
        View search = home.getBackstack().get(home.getBackstackSize() - 1).controller().getView();
        Screens.layOut(shell);
        View selector = AccountRoute.shown(search, "140 N State St, Chicago, IL 60602");
        assertTrue(AccountRoute.isOnScreen(selector));
        View field = search.findViewById(R.id.search_field);
        int[] storeAt = new int[2];
        int[] fieldAt = new int[2];
        selector.getLocationInWindow(storeAt);
        field.getLocationInWindow(fieldAt);
        // The selector's top must be at or below the field's bottom: a field at y 200 with height
        // 120 needs the store at y 320 or lower.
        assertTrue("the store shows under the search field", AccountRoute.isOnScreen(field) && storeAt[1] >= fieldAt[1] + field.getHeight());

        // Its change-store button opens the picker; the store picked there is the one the selector shows.
        java.util.ArrayList<View> change = new java.util.ArrayList<>();
        // The change-store button is matched by content description, not by shown text.
        search.findViewsWithText(change, shell.getString(R.string.pickup_change_store_positive), View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        AccountRoute.tap(change.get(0));
        pick(shell, "Lincoln Park");
        AccountRoute.waitFor(() -> AccountRoute.shown(search, "2500 N Clark St, Chicago, IL 60614") != null);
        Screens.layOut(shell);
        ProductScreenTest.screenshot(shell, "target/picker-search.png");
        assertTrue(AccountRoute.isOnScreen(AccountRoute.shown(search, "2500 N Clark St, Chicago, IL 60614")));
    }

    /** The device is in Chicago, with location allowed. */
    private static void deviceInChicago() {
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        // Both location permissions are granted, and both the GPS and network providers report the
        // same last fix, so either provider the app asks gives this position.
        shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION);
        android.location.LocationManager locations = (android.location.LocationManager) app.getSystemService(android.content.Context.LOCATION_SERVICE);
        android.location.Location here = new android.location.Location(android.location.LocationManager.GPS_PROVIDER);
        here.setLatitude(41.88);
        here.setLongitude(-87.63);
        // A current time keeps the fix recent rather than dated at zero.
        here.setTime(System.currentTimeMillis());
        for (String provider : new String[] {android.location.LocationManager.GPS_PROVIDER, android.location.LocationManager.NETWORK_PROVIDER}) {
            shadowOf(locations).setProviderEnabled(provider, true);
            shadowOf(locations).setLastKnownLocation(provider, here);
        }
    }

    /** In the picker the from screen opened: the stores near the device are listed; the user selects the store and continues. */
    private static void pick(android.app.Activity from, String store) throws Exception {
        android.content.Intent started;
        // Skips started activities until the picker's intent; if none matches, started becomes
        // null and the loop throws.
        do {
            started = shadowOf(from).getNextStartedActivity();
        } while (!StoreSearchActivity_.class.getName().equals(started.getComponent().getClassName()));
        // The picker is built from the exact intent the opener started, so it receives the same
        // extras.
        StoreSearchActivity_ picker = Robolectric.buildActivity(StoreSearchActivity_.class, started).setup().get();
        View screen = picker.getWindow().getDecorView();
        AccountRoute.waitFor(() -> AccountRoute.shown(screen, store) != null);
        Screens.layOut(picker);
        ProductScreenTest.screenshot(picker, "target/store-picker.png");

        View row = AccountRoute.shown(screen, store);
        // Climbs from the matched text to the direct child of the RecyclerView, which is the
        // store's whole row.
        while (!(row.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            row = (View) row.getParent();
        }
        java.util.List<TextView> texts = new java.util.ArrayList<>();
        AccountRoute.collect(row, TextView.class, texts);
        // Keeps only the texts with click listeners, and the first of them is tapped as the row's
        // select control.
        texts.removeIf(text -> !text.hasOnClickListeners());
        AccountRoute.tap(texts.get(0));
        Screens.layOut(picker);
        AccountRoute.tap(AccountRoute.shown(screen, picker.getString(R.string.button_text)));
        // isFinishing is true once the picker has called finish, which shows that Continue closes
        // it.
        assertTrue("Continue closes the picker", picker.isFinishing());
        // Robolectric does not return results on its own: receiveResult delivers the picker's code
        // and intent to the opener's onActivityResult.
        shadowOf(from).receiveResult(started, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }
}
