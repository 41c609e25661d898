/*
 * Puts a product from its link page into the bag, as a guest or as a member when a test logs in
 * first, and exercises the bag's quantity picker, promo sheet, remove, save for later, saved-items
 * carousel, and a second app start. bagWith walks the product page through size, width, add, the
 * added-to-bag dialog and the bag tab. The tests then find views by text with textOf and shown,
 * lay dialogs out 1080 px wide with dialogOf, and tap through tapOnScreen, which first checks that
 * the target sits inside a 1080×1920 screen. Cart state is read from the CartViewModel that
 * AppGraph holds under "cartViewModelProvider", and from backend calls.
 */
package com.torvolio.android.navigation.bag;

import static com.torvolio.android.product.ProductScreenTest.layOut;
import static com.torvolio.android.product.ProductScreenTest.listOf;
import static com.torvolio.android.product.ProductScreenTest.rowWithText;
import static com.torvolio.android.product.ProductScreenTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.ImageButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bluelinelabs.conductor.Router;
import com.google.android.material.tabs.TabLayout;
import com.prolificinteractive.user.attributes.ButtonAttributeAdapter;
import com.prolificinteractive.user.attributes.OptionAttributeAdapter;
import com.prolificinteractive.user.cart.adapter2.CartItemListAdapter;
import com.prolificinteractive.user.coupon.CouponCodeFragment;
import com.prolificinteractive.user.quantity.QuantityFragment;
import com.prolificinteractive.user.sizepicker.SizePickerFragment;
import com.squareup.picasso.PicassoProvider;
import com.torvolio.android.R;
import com.torvolio.android.Screens;
import com.torvolio.android.TorvolioApp;
import com.torvolio.android.api.entities.cart.TorvolioCart;
import com.torvolio.android.auth.AuthBackend;
import com.torvolio.android.base.repository.CartViewModel;
import com.torvolio.android.injection.AppGraph;
import com.torvolio.android.navigation.NavigationActivity_;
import com.torvolio.android.navigation.account.AccountRoute;
import com.torvolio.android.navigation.account.settings.addresses.AddressBookRouteTest;
import com.torvolio.android.product.ProductScreenTest;
import com.torvolio.android.product.b.AddedToBagFragment;
import com.torvolio.android.product.binding.ControllerProductBinding;
import com.torvolio.android.product.binding.ProductItemBindingBase;

import java.io.FileOutputStream;
import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The bag's dialogs on a pair a guest put in the bag from its product page: the quantity picker and the promo sheet. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TorvolioApp.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BagDialogsTest {
    private AuthBackend backend;

    @Before
    public void setUp() throws Exception {
        // Each test gets a fresh backend, which tearDown closes, so no cart or wishlist carries
        // over between tests.
        backend = new AuthBackend();
        // Picasso's provider is set up before any screen opens, so the images the product and bag
        // screens load have it in place.
        Robolectric.setupContentProvider(PicassoProvider.class);
    }

    @After
    public void tearDown() throws Exception {
        backend.close();
    }

    @Test
    public void theRowsQuantityOpensThePickerAndTwoUpdatesTheRowAndTotal() throws Exception {
        NavigationActivity_ shell = bagWithAPair();
        RecyclerView rows = listOf(shell.getWindow().getDecorView(), CartItemListAdapter.class);
        // Before the change, the row holds one pair at $120.00.
        assertTrue(shown(rows.getChildAt(0), "$120.00"));
        // textOf climbs from the "1" label to the nearest ancestor with a click listener, so the
        // tap reaches whichever view handles it.
        tapOnScreen(textOf(rows.getChildAt(0), "1"), "row");

        // The picker is a DialogFragment tagged with its simple class name, and dialogOf lays it
        // out before its "2" is looked up.
        View dialog = dialogOf(shell.getSupportFragmentManager().findFragmentByTag(QuantityFragment.class.getSimpleName()));
        tapOnScreen(textOf(dialog, "2"), "picker");
        // Picking a quantity dismisses the picker, so its tag no longer finds a fragment.
        assertNull(shell.getSupportFragmentManager().findFragmentByTag(QuantityFragment.class.getSimpleName()));
        // The row is read again only after layOut, so its new quantity and price are checked on
        // laid-out views.
        layOut(shell);

        TorvolioCart cart = AppGraph.<CartViewModel>get("cartViewModelProvider").getCart().getValue();
        assertEquals(2, cart.getCartItems().get(0).getQuantity());
        assertNotNull(textOf(rows.getChildAt(0), "2"));
        // Two pairs at $120.00 each make $240.00.
        assertTrue(shown(rows.getChildAt(0), "$240.00"));
        screenshot(shell.getWindow().getDecorView(), "target/bag-quantity.png");
    }

    @Test
    public void thePromoSheetRefusesAnUnknownCodeWithItsMessageAndAppliesAKnownOne() throws Exception {
        NavigationActivity_ shell = bagWithAPair();
        // The promo label and the apply button text come from the library's resources, not the
        // app's.
        View promo = textOf(shell.getWindow().getDecorView(), shell.getString(com.prolificinteractive.user.R.string.promo_label));
        ProductScreenTest.tap(promo);

        // The sheet puts its keyboard on the field 500 ms after it opens; the user types once it is up (the field's
        // focus clears its error, so a refusal that came before it would vanish).
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        // The sheet is looked up by its tag only after the idle, once it has opened and its field
        // has focus.
        View sheet = dialogOf(shell.getSupportFragmentManager().findFragmentByTag(CouponCodeFragment.class.getSimpleName()));
        EditText code = sheet.findViewById(com.prolificinteractive.user.R.id.code_input);
        String apply = shell.getString(com.prolificinteractive.user.R.string.text_input_button);
        code.setText("NOSUCHCODE");
        tapOnScreen(textOf(sheet, apply), "sheet");
        // The stand-in answers in real time.
        com.torvolio.android.navigation.account.AccountRoute.waitFor(() -> shown(dialogOf(shell.getSupportFragmentManager()
                .findFragmentByTag(CouponCodeFragment.class.getSimpleName())), "The promo code NOSUCHCODE is not valid"));
        screenshot(sheet, "target/bag-promo-refused.png");
        assertTrue(shown(sheet, "The promo code NOSUCHCODE is not valid"));

        code.setText("SAVE10");
        tapOnScreen(textOf(sheet, apply), "sheet");
        // Applying a known code dismisses the sheet, so the wait ends once its tag finds no
        // fragment.
        com.torvolio.android.navigation.account.AccountRoute.waitFor(() -> shell.getSupportFragmentManager()
                .findFragmentByTag(CouponCodeFragment.class.getSimpleName()) == null);
        assertNull(shell.getSupportFragmentManager().findFragmentByTag(CouponCodeFragment.class.getSimpleName()));
        TorvolioCart cart = AppGraph.<CartViewModel>get("cartViewModelProvider").getCart().getValue();
        // The applied code is read from the cart that the shared CartViewModel holds, not from the
        // sheet.
        assertEquals("SAVE10", cart.getAppliedCoupon());
        // The footer shows what the cart holds: the $120.00 pair, $12.00 off, $108.00 to pay.
        layOut(shell);
        assertTrue(shown(shell.getWindow().getDecorView(), "$12.00"));
        assertTrue(shown(shell.getWindow().getDecorView(), "$108.00"));
        // Each of the footer's amounts reads beside its word.
        assertTrue(Screens.shownTexts(shell.getWindow().getDecorView()).containsAll(java.util.List.of("Discount", "$12.00", "Subtotal", "$120.00", "Total", "$108.00")));
    }

    @Test
    public void theRowsRemoveButtonTakesThePairOutOfTheBag() throws Exception {
        NavigationActivity_ shell = bagWithAPair();
        RecyclerView rows = listOf(shell.getWindow().getDecorView(), CartItemListAdapter.class);
        // The row's ImageButton is its remove control, identified here by its content description.
        ImageButton remove = Screens.find(rows.getChildAt(0), ImageButton.class);
        assertEquals(shell.getString(R.string.remove_item), remove.getContentDescription());
        AddressBookRouteTest.menu(rows, 0, shell.getString(R.string.remove_item));
        CartViewModel repository = AppGraph.get("cartViewModelProvider");
        // Removal reaches the server and comes back asynchronously, so the cart is polled until it
        // is empty.
        AccountRoute.waitFor(() -> repository.getCart().getValue().getCartItems().isEmpty());
        layOut(shell);
        assertTrue(repository.getCart().getValue().getCartItems().isEmpty());
        // shown needs a visible match, so a row that is still bound but hidden passes this check.
        assertFalse(shown(rows, "Air Strider Running Shoe"));
    }

    @Test
    public void saveForLaterMovesThePairFromTheBagToTheWishList() throws Exception {
        NavigationActivity_ start = AccountRoute.start();
        // Logging in first makes this a member's bag, so save for later has the member's wishlist
        // to write to.
        AccountRoute.logIn(start, AccountRoute.accountTab(start));
        NavigationActivity_ shell = bagWithAPair();
        // The member's card at the top of the bag names the member.
        assertTrue(shown(shell.getWindow().getDecorView(), "Member c1000"));
        assertFalse(shown(shell.getWindow().getDecorView(), "Member null"));
        // The wishlist must not hold p100 before the save, so the check after it shows the move.
        assertFalse(AccountRoute.call("GET", "users/c1000/wishlists", null).contains("p100"));
        RecyclerView rows = listOf(shell.getWindow().getDecorView(), CartItemListAdapter.class);
        layOut(shell);
        // The save-for-later label is tapped through its clickable ancestor, found by exact text
        // within the first row.
        AccountRoute.tap(textOf(rows.getChildAt(0), shell.getString(com.prolificinteractive.user.R.string.save_for_later)));
        CartViewModel repository = AppGraph.get("cartViewModelProvider");
        AccountRoute.waitFor(() -> repository.getCart().getValue().getCartItems().isEmpty());
        layOut(shell);
        assertTrue(repository.getCart().getValue().getCartItems().isEmpty());
        assertFalse(shown(rows, "Air Strider Running Shoe"));
        assertTrue(AccountRoute.call("GET", "users/c1000/wishlists", null).contains("p100"));
    }

    @Test
    public void aPairSavedForLaterGoesBackToTheBagFromTheSavedItemsCarousel() throws Exception {
        NavigationActivity_ start = AccountRoute.start();
        AccountRoute.logIn(start, AccountRoute.accountTab(start));
        NavigationActivity_ shell = bagWithAPair();
        View bag = shell.getWindow().getDecorView();
        RecyclerView rows = listOf(bag, CartItemListAdapter.class);
        layOut(shell);
        AccountRoute.tap(textOf(rows.getChildAt(0), shell.getString(com.prolificinteractive.user.R.string.save_for_later)));
        CartViewModel repository = AppGraph.get("cartViewModelProvider");
        // The bag empties and its saved-items carousel shows the saved pair with its Add to bag.
        String addToBag = shell.getString(R.string.add_to_bag);
        // Both conditions must hold together, so the test goes on only once the cart is empty and
        // the carousel shows an Add to bag.
        AccountRoute.waitFor(() -> repository.getCart().getValue().getCartItems().isEmpty() && shown(bag, addToBag));
        layOut(shell);
        assertTrue(shown(bag, "Air Strider Running Shoe"));
        // The carousel's padding row beside the one saved pair offers no add of its own.
        ArrayList<View> adds = new ArrayList<>();
        bag.findViewsWithText(adds, addToBag, View.FIND_VIEWS_WITH_TEXT);
        // Only shown views are counted, so a count of 1 means the saved pair's card alone offers
        // the add.
        assertEquals(1, adds.stream().filter(View::isShown).count());
        // This tap skips tapOnScreen's screen-bounds check.
        tap(textOf(bag, addToBag));
        screenshot(bag, "target/bag-saved-carousel.png");
        // Adding from the carousel opens the size picker, found by its tag, and the test waits for
        // it.
        AccountRoute.waitFor(() -> shell.getSupportFragmentManager().findFragmentByTag(SizePickerFragment.class.getSimpleName()) != null);
        // Size 10 is chosen, the size the pair was first added in.
        tapOnScreen(textOf(dialogOf(shell.getSupportFragmentManager().findFragmentByTag(SizePickerFragment.class.getSimpleName())), "10"), "sizes");

        AccountRoute.waitFor(() -> !repository.getCart().getValue().getCartItems().isEmpty() && shown(rows, "Air Strider Running Shoe"));
        layOut(shell);
        // The cart's bag is fetched from the server by its id, and the response must name the
        // variant the test expects.
        assertTrue(AccountRoute.call("GET", "ecommerce/cart/" + repository.getCartId() + "/viewBag", null).contains("p100-black-10"));
        assertTrue(shown(rows, "Air Strider Running Shoe"));
        screenshot(bag, "target/bag-back-from-carousel.png");
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi") // the window Robolectric lays out again on the second start is the 1080x1920 screen the taps check
    public void aGuestWhoComesBackByALinkFindsBothPairsInTheBag() throws Exception {
        // The first start leaves one pair in the guest's bag; bagWith below starts the app again
        // on another product.
        bagWithAPair();
        // The guest leaves and comes back by another product's link: a second start of the app.
        NavigationActivity_ shell = bagWith("p102");
        RecyclerView rows = listOf(shell.getWindow().getDecorView(), CartItemListAdapter.class);
        assertTrue(shown(rows, "Air Strider Running Shoe"));
        assertTrue(shown(rows, "Trail Blazer Hiker"));
        // The error message must not be visible anywhere in the window after the second start.
        assertFalse(shown(shell.getWindow().getDecorView(), "Something went wrong. Please try again."));
    }

    private static NavigationActivity_ bagWithAPair() throws Exception {
        return bagWith("p100");
    }

    /** A guest opens the product's page by its link, chooses size 10 and the regular width, adds it, and opens the bag tab. */
    private static NavigationActivity_ bagWith(String product) throws Exception {
        // The product page is the top entry of the home router's back stack; its view's data
        // binding gives the add control.
        NavigationActivity_ shell = ProductScreenTest.open("https://www.retailer.example/products/" + product);
        Router home = ProductScreenTest.homeOf(shell);
        View page = home.getBackstack().get(home.getBackstackSize() - 1).controller().getView();
        ControllerProductBinding binding = DataBindingUtil.getBinding(page);
        layOut(shell);
        // layOut follows each tap, so the next attribute list and the add control reflect the
        // choice just made.
        tap(rowWithText(listOf(page, OptionAttributeAdapter.class), "10"));
        layOut(shell);
        tap(rowWithText(listOf(page, ButtonAttributeAdapter.class), "Regular"));
        layOut(shell);
        // The add control shows AddedToBagFragment, which is looked up by its simple class name.
        tap(binding.infoBinding.secondText);
        AddedToBagFragment added = (AddedToBagFragment) shell.getSupportFragmentManager()
                .findFragmentByTag(AddedToBagFragment.class.getSimpleName());
        // dialogOf is called only to lay the dialog out, so its button has a size before the tap.
        dialogOf(added);
        tap(((ProductItemBindingBase) DataBindingUtil.getBinding(added.getView())).firstButton);
        layOut(shell);
        // Tab index 2 opens the bag, and the last layOut lets the bag's rows bind before callers
        // read them.
        tap(((TabLayout) shell.findViewById(com.torvolio.android.navigation.R.id.homeTabs)).getTabAt(2).view);
        layOut(shell);
        return shell;
    }

    /** A tap on a view inside its window's 1080×1920 screen, where a user sees it. */
    private static void tapOnScreen(View view, String name) throws Exception {
        View root = view.getRootView();
        // An activity's window fills the screen; a dialog's wraps its content.
        boolean wraps = root.getLayoutParams() != null && root.getLayoutParams().height == android.view.ViewGroup.LayoutParams.WRAP_CONTENT;
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, wraps ? View.MeasureSpec.AT_MOST : View.MeasureSpec.EXACTLY));
        // The root is laid out at its measured height, so the bottom bound in the check below is
        // the dialog's real height.
        root.layout(0, 0, 1080, root.getMeasuredHeight());
        int[] at = new int[2];
        view.getLocationInWindow(at);
        screenshot(root, "target/bag-" + name + ".png");
        // The view must be shown, have a non-zero size, and lie with top ≥ 0 and bottom ≤ the
        // root's height. For example, a 150-px button at y 1800 in a 1920-px root fails, since
        // 1950 > 1920. The screenshot above is written first, so a failing case leaves an image.
        assertTrue(view + " is on screen at " + at[0] + "," + at[1] + " in " + root.getWidth() + "x" + root.getHeight() + " shown " + view.isShown(), view.isShown() && view.getWidth() > 0 && view.getHeight() > 0
                && at[1] >= 0 && at[1] + view.getHeight() <= root.getHeight());
        ProductScreenTest.tap(view);
    }

    /** Lays out a dialog's window as a phone's screen would. */
    private static View dialogOf(Fragment fragment) {
        // The fragment must be a DialogFragment whose dialog already exists, or the cast or the
        // lookup fails.
        View root = ((DialogFragment) fragment).getDialog().getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        // Only the dialog's height follows its content, up to 1920; its width is always 1080.
        root.layout(0, 0, 1080, root.getMeasuredHeight());
        return root;
    }

    /** The shown view under root whose text is exactly text and that takes taps (or its row that does). */
    private static View textOf(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        // FIND_VIEWS_WITH_TEXT matches substrings and ignores case, so "1" would also match
        // "$120.00"; the equals check below keeps exact texts only.
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        for (View view : found) {
            // Every match is cast to TextView, so root is expected to hold only TextViews with
            // matching text.
            if (view.isShown() && ((TextView) view).getText().toString().equals(text)) {
                // Climbs parents until one has click listeners, and stops when the parent is no
                // longer a View, as at the window's root.
                for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
                    if (v.hasOnClickListeners()) {
                        return v;
                    }
                }
            }
        }
        // The failure lists every candidate found, including hidden ones and exact matches with no
        // clickable ancestor.
        throw new AssertionError(text + " is not shown in " + found);
    }

    private static boolean shown(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        // This is true when any view containing the text, in any case, is shown; for example,
        // "$12.00" also matches inside "$120.00".
        return found.stream().anyMatch(View::isShown);
    }

    private static void screenshot(View root, String file) throws Exception {
        // root must already have a non-zero width and height, since createBitmap rejects zero
        // sizes.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream stream = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
    }
}
