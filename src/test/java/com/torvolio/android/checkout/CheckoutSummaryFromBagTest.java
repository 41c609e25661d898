package com.torvolio.android.checkout;

import static com.torvolio.android.checkout.CheckoutSteps.addAddress;
import static com.torvolio.android.checkout.CheckoutSteps.addCard;
import static com.torvolio.android.checkout.CheckoutSteps.addPairToBag;
import static com.torvolio.android.checkout.CheckoutSteps.addToBag;
import static com.torvolio.android.checkout.CheckoutSteps.back;
import static com.torvolio.android.checkout.CheckoutSteps.clickable;
import static com.torvolio.android.checkout.CheckoutSteps.find;
import static com.torvolio.android.checkout.CheckoutSteps.lastClickable;
import static com.torvolio.android.checkout.CheckoutSteps.open;
import static com.torvolio.android.checkout.CheckoutSteps.rows;
import static com.torvolio.android.checkout.CheckoutSteps.settle;
import static com.torvolio.android.checkout.CheckoutSteps.shot;
import static com.torvolio.android.checkout.CheckoutSteps.tap;
import static com.torvolio.android.checkout.CheckoutSteps.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;


import com.google.android.material.tabs.TabLayout;
import com.squareup.picasso.PicassoProvider;
import com.torvolio.android.checkout.methods.ShippingMethodsActivity_;
import com.torvolio.android.checkout.orderconfirmation.OrderConfirmationActivity_;
import com.torvolio.android.checkout.user.billing.BillingActivity_;
import com.torvolio.android.checkout.user.billing.cvv.CvvDialog;
import com.torvolio.android.checkout.user.shipping.ShippingAddressActivity_;
import com.torvolio.android.navigation.NavigationActivity_;
import com.torvolio.android.navigation.account.AccountRoute;
import com.torvolio.android.navigation.home.adapters2.RecentlyPurchasedAdapter;
import com.torvolio.android.product.ProductScreenTest;

import java.util.List;


import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The demo customer, signed in from the Account tab with two pairs in the bag, checks out from the bag tab: adds an
 * address from the address list, a shipping method, adds a card from the billing screen, the summary's totals, place
 * order, the confirmation with the order's number, both pairs and the totals; at the next start home lists the pair
 * under recently purchased, and the next order, with the saved address and card, asks for the card's CVV (refused once).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CheckoutSummaryFromBagTest {
    @Rule
    public final AccountRoute.Backend backend = new AccountRoute.Backend();

    @Before
    public void setUp() throws Exception {
        Robolectric.setupContentProvider(PicassoProvider.class);
        // A device has an id, which the confirmation sends with the order.
        android.provider.Settings.Secure.putString(org.robolectric.RuntimeEnvironment.getApplication().getContentResolver(),
                android.provider.Settings.Secure.ANDROID_ID, "device-1");
    }

    @Test
    public void fromTheBagThroughAddressMethodCardAndCvvToTheConfirmation() throws Exception {
        NavigationActivity_ shell = AccountRoute.start();
        // Signed in from the Account tab (the account keeps no address or card yet), and two pairs added to the bag
        // as the product page adds them.
        AccountRoute.logIn(shell, AccountRoute.accountTab(shell));
        addPairToBag();
        addToBag("p101-white-9");
        Activity summary = summaryWithAddressMethodAndCard(shell, true);
        shot(summary, "checkout-summary");
        assertTrue(((TextView) summary.findViewById(R.id.shipping_address_text)).getText().toString().contains("140 N State St"));
        assertEquals("************1111", ((TextView) summary.findViewById(R.id.payment_text)).getText().toString());
        // The totals: $120.00 and $90.00 at 20% off, express shipping and 7% tax on both.
        View totals = summary.findViewById(R.id.cost_summary);
        for (String amount : new String[]{"$192.00", "$14.99", "$14.49", "$221.48"}) {
            assertNotNull(text(totals, amount));
        }

        // Place order: the card just entered carries its CVV, so the order is placed at once.
        tap(text(summary, summary.getString(R.string.primary_button_label)));
        settle(1000);
        Activity confirmation = open(summary, OrderConfirmationActivity_.class);
        assertFalse(((TextView) confirmation.findViewById(R.id.order_number_text)).getText().toString().isEmpty());
        // Both pairs whole, the order's totals and a worded done button.
        for (String pair : new String[]{"Air Strider Running Shoe", "Court Classic Low"}) {
            assertWhole(text(confirmation, pair));
        }
        for (String amount : new String[]{"$192.00", "$14.99", "$14.49", "$221.48"}) {
            assertNotNull(text(confirmation.findViewById(R.id.cost_summary), amount));
        }
        assertNotNull(text(confirmation, confirmation.getString(R.string.done)));

        // At the app's next start, home lists the pair under recently purchased.
        NavigationActivity_ again = Robolectric.buildActivity(NavigationActivity_.class).setup().get();
        settle(3000);
        shot(again, "home-recently-purchased");
        View purchased = ProductScreenTest.rowWithText(ProductScreenTest.listOf(again.findViewById(android.R.id.content),
                RecentlyPurchasedAdapter.class), "Air Strider Running Shoe");
        assertTrue(purchased.isShown() && purchased.getWidth() > 0 && purchased.getHeight() > 0);

        // The next order takes the saved address and card; place order asks for the saved card's CVV: two digits are
        // refused with a message, three place the order.
        addPairToBag();
        Activity next = summaryWithAddressMethodAndCard(again, false);
        tap(next.findViewById(R.id.place_order_button));
        DialogFragment cvv = (DialogFragment) ((FragmentActivity) next).getSupportFragmentManager()
                .findFragmentByTag(CvvDialog.class.getSimpleName());
        View dialog = cvv.getDialog().getWindow().getDecorView();
        EditText code = find(dialog, EditText.class);
        code.setText("12");
        tap(lastClickable(dialog));
        assertTrue(cvv.isAdded());
        assertEquals(next.getString(R.string.error_invalid_cvv), String.valueOf(((com.google.android.material.textfield
                .TextInputLayout) find(dialog, com.google.android.material.textfield.TextInputLayout.class)).getError()));
        code.setText("123");
        tap(lastClickable(dialog));
        settle(1000);
        assertFalse(((TextView) open(next, OrderConfirmationActivity_.class).findViewById(R.id.order_number_text)).getText()
                .toString().isEmpty());
    }

    /**
     * The bag tab's checkout button opens the summary; its address row opens the address list (where the first order
     * adds the address, which is saved), its continue the shipping methods (express chosen), then billing (where the
     * first order adds the card, saved and chosen, and the next one chooses the saved card); back on the summary.
     */
    private static Activity summaryWithAddressMethodAndCard(NavigationActivity_ shell, boolean first) throws Exception {
        tap(((TabLayout) shell.findViewById(com.torvolio.android.R.id.homeTabs)).getTabAt(2).view);
        // The bag shows its checkout button once its cart has loaded.
        String checkout = shell.getString(com.torvolio.android.R.string.summary_button_text);
        AccountRoute.waitFor(() -> AccountRoute.shown(shell.getWindow().getDecorView(), checkout) != null);
        tap(text(shell, checkout));
        Activity summary = open(shell, CommerceCheckoutActivity_.class);
        assertNotNull(text(summary, "Air Strider Running Shoe"));

        tap(text(summary, summary.getString(R.string.checkout_address_header)));
        Activity address = open(summary, ShippingAddressActivity_.class);
        if (first) {
            addAddress(address);
            assertNotNull("the added address is listed by its name", text(rows(address).get(0), "Home"));
        }
        tap(rows(address).get(0));
        tap(text(address, address.getString(R.string.payment_button_default)));
        Activity methods = open(address, ShippingMethodsActivity_.class);

        // The stand-in's three methods, each with its price; the express one is chosen.
        List<View> options = rows(methods);
        assertEquals(3, options.size());
        assertNotNull(text(methods, "Standard (5-7 business days): $0.00"));
        tap(options.get(1));
        String express = ((TextView) ((ViewGroup) options.get(1)).getChildAt(1)).getText().toString();
        assertTrue(express, express.matches(".+: \\$\\d+\\.\\d\\d"));
        tap(text(methods, methods.getString(R.string.summary_button_default)));
        Activity billing = open(methods, BillingActivity_.class);

        if (first) {
            addCard(billing);
        } else {
            tap(clickable(text(billing, "Card ending in ************1111")));
        }
        tap(text(billing, billing.getString(R.string.payment_button_default_title)));
        back(summary);
        return summary;
    }

    /** The list row that holds the view lies whole inside its list, not cut off at the list's bottom. */
    private static void assertWhole(View inRow) {
        View row = inRow;
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        RecyclerView list = (RecyclerView) row.getParent();
        assertTrue(row.getBottom() + " > " + list.getHeight(), row.getTop() >= 0 && row.getBottom() <= list.getHeight());
    }
}
