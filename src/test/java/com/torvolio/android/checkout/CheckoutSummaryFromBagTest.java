package com.torvolio.android.checkout;

import static com.torvolio.android.checkout.CheckoutSteps.addPairToBag;
import static com.torvolio.android.checkout.CheckoutSteps.await;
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
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.tabs.TabLayout;
import com.squareup.picasso.PicassoProvider;
import com.torvolio.android.api.TorvolioApi;
import com.torvolio.android.api.entities.requests.LoginUserRequest;
import com.torvolio.android.api.session.UserDataStore;
import com.torvolio.android.checkout.methods.ShippingMethodsActivity_;
import com.torvolio.android.checkout.orderconfirmation.OrderConfirmationActivity_;
import com.torvolio.android.checkout.user.billing.BillingActivity_;
import com.torvolio.android.checkout.user.billing.payment.CheckoutPaymentActivity_;
import com.torvolio.android.checkout.user.billing.cvv.CvvDialog;
import com.torvolio.android.checkout.user.shipping.ShippingAddressActivity_;
import com.torvolio.android.injection.AppGraph;
import com.torvolio.android.navigation.NavigationActivity_;
import com.torvolio.android.navigation.account.AccountRoute;
import com.torvolio.android.navigation.home.adapters2.RecentlyPurchasedAdapter;
import com.torvolio.android.product.ProductScreenTest;

import java.time.Duration;
import java.util.List;


import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The demo customer, signed in with a saved address and card and a pair in the bag, checks out from the bag tab:
 * address, shipping method, card (the billing screen's "Add card" opens the card form), CVV (refused once), place order,
 * confirmation with the order's number; at the next start home lists the pair under recently purchased.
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
        NavigationActivity_ shell = Robolectric.buildActivity(NavigationActivity_.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // Signed in, with the address and card the account keeps, and a pair added to the bag as the product page adds it.
        await(AppGraph.<TorvolioApi>get("torvolioApiProvider").loginUser(new LoginUserRequest("demo@example.com", "Password1")));
        String customer = AppGraph.<UserDataStore>get("userDataStoreProvider").getCustomerId();
        AccountRoute.saveAddressAndCard(customer);
        addPairToBag();

        // The bag tab and its checkout button open the summary with the pair.
        tap(((TabLayout) shell.findViewById(com.torvolio.android.R.id.homeTabs)).getTabAt(2).view);
        settle(1000);
        tap(text(shell, shell.getString(com.torvolio.android.R.string.summary_button_text)));
        Activity summary = open(shell, CommerceCheckoutActivity_.class);
        assertNotNull(text(summary, "Air Strider Running Shoe"));

        // Address: the saved one, then its continue button opens the shipping methods.
        tap(summary.findViewById(R.id.items_toggle));
        Activity address = open(summary, ShippingAddressActivity_.class);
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

        // Its "Add card" opens the card form for a new card.
        tap(text(billing, billing.getString(R.string.paymentFormTitle)));
        Activity cardForm = open(billing, CheckoutPaymentActivity_.class);
        assertNotNull(text(cardForm, cardForm.getString(R.string.paymentFormTitle)));

        // Billing: the saved card, then its continue button.
        tap(clickable(text(billing, "Card ending in ************1111")));
        tap(text(billing, billing.getString(R.string.payment_button_default_title)));
        back(summary);
        shot(summary, "checkout-summary");
        assertTrue(((TextView) summary.findViewById(R.id.shipping_address_text)).getText().toString().contains("140 N State St"));
        assertEquals("************1111", ((TextView) summary.findViewById(R.id.payment_text)).getText().toString());

        // Place order asks for the card's CVV: two digits are refused with a message, three place the order.
        tap(summary.findViewById(R.id.place_order_button));
        DialogFragment cvv = (DialogFragment) ((FragmentActivity) summary).getSupportFragmentManager()
                .findFragmentByTag(CvvDialog.class.getSimpleName());
        View dialog = cvv.getDialog().getWindow().getDecorView();
        EditText code = find(dialog, EditText.class);
        code.setText("12");
        tap(lastClickable(dialog));
        assertTrue(cvv.isAdded());
        assertEquals(summary.getString(R.string.error_invalid_cvv), String.valueOf(((com.google.android.material.textfield
                .TextInputLayout) find(dialog, com.google.android.material.textfield.TextInputLayout.class)).getError()));
        code.setText("123");
        tap(lastClickable(dialog));
        settle(1000);
        Activity confirmation = open(summary, OrderConfirmationActivity_.class);
        String number = ((TextView) confirmation.findViewById(R.id.order_number_text)).getText().toString();
        assertFalse(number.isEmpty());

        // At the app's next start, home lists the pair under recently purchased.
        NavigationActivity_ again = Robolectric.buildActivity(NavigationActivity_.class).setup().get();
        settle(3000);
        shot(again, "home-recently-purchased");
        View purchased = ProductScreenTest.rowWithText(ProductScreenTest.listOf(again.findViewById(android.R.id.content),
                RecentlyPurchasedAdapter.class), "Air Strider Running Shoe");
        assertTrue(purchased.isShown() && purchased.getWidth() > 0 && purchased.getHeight() > 0);
    }
}
