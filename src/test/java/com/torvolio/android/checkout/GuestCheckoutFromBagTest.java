package com.torvolio.android.checkout;

import static com.torvolio.android.checkout.CheckoutSteps.addPairToBag;
import static com.torvolio.android.checkout.CheckoutSteps.field;
import static com.torvolio.android.checkout.CheckoutSteps.find;
import static com.torvolio.android.checkout.CheckoutSteps.open;
import static com.torvolio.android.checkout.CheckoutSteps.rows;
import static com.torvolio.android.checkout.CheckoutSteps.settle;
import static com.torvolio.android.checkout.CheckoutSteps.shot;
import static com.torvolio.android.checkout.CheckoutSteps.tap;
import static com.torvolio.android.checkout.CheckoutSteps.text;
import static com.torvolio.android.checkout.CheckoutSteps.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.braintreepayments.cardform.view.CardForm;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputLayout;
import com.squareup.picasso.PicassoProvider;
import com.torvolio.android.checkout.guest.billing.GuestBillingActivity_;
import com.torvolio.android.checkout.guest.billing.payment.GuestPaymentFormActivity_;
import com.torvolio.android.checkout.guest.shipping.GuestShippingActivity_;
import com.torvolio.android.checkout.klarna.KlarnaCheckoutActivity_;
import com.torvolio.android.checkout.methods.ShippingMethodsActivity_;
import com.torvolio.android.checkout.orderconfirmation.OrderConfirmationActivity_;
import com.torvolio.android.experian.dialog.ExperianDialogFragment;
import com.torvolio.android.navigation.NavigationActivity_;
import com.torvolio.android.navigation.account.AccountRoute;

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
 * A guest with a pair in the bag checks out from the bag tab: shipping (an empty e-mail refused, a street without a
 * house number verified), a shipping method, billing with a new card (a wrong number refused) or the payment
 * provider's option, place order, confirmation.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GuestCheckoutFromBagTest {
    @Rule
    public final AccountRoute.Backend backend = new AccountRoute.Backend();

    @Before
    public void setUp() throws Exception {
        Robolectric.setupContentProvider(PicassoProvider.class);
        android.provider.Settings.Secure.putString(org.robolectric.RuntimeEnvironment.getApplication().getContentResolver(),
                android.provider.Settings.Secure.ANDROID_ID, "device-1");
    }

    @Test
    public void aGuestChecksOutFromTheBagThroughShippingMethodAndCardToTheConfirmation() throws Exception {
        Activity summary = summaryFromTheBag();

        // Shipping: the guest form refuses an empty e-mail with its message.
        Activity shipping = shipping(summary, "N State St");
        tap(text(shipping, shipping.getString(R.string.fullButtonText)));
        TextInputLayout email = field(shipping, R.string.hint_email);
        assertEquals(shipping.getString(R.string.error_field_required), String.valueOf(email.getError()));
        shot(shipping, "guest-shipping-refused");
        // The names typed stay shown in their fields (each field keeps its height, so its text is not scrolled out of it).
        assertShows(field(shipping, R.string.hint_first_name).getEditText(), "Gina");
        assertShows(field(shipping, R.string.hint_last_name).getEditText(), "Guest");
        type(email.getEditText(), "guest@example.com");

        // A street without a house number: the stand-in's soft warning asks to verify it; the guest keeps it.
        tap(text(shipping, shipping.getString(R.string.fullButtonText)));
        settle(1000);
        DialogFragment verify = (DialogFragment) ((FragmentActivity) shipping).getSupportFragmentManager()
                .findFragmentByTag(ExperianDialogFragment.class.getCanonicalName());
        assertNotNull("no address verification prompt", verify);
        View prompt = verify.getDialog().getWindow().getDecorView();
        shot(prompt, "guest-shipping-verify");
        tap(CheckoutSteps.lastClickable(prompt));
        settle(1000);
        Activity billing = billing(shipping);

        // A card: a number that fails its check digit is refused, the right one is taken.
        tap(text(billing, billing.getString(R.string.add_payment_title)));
        Activity card = open(billing, GuestPaymentFormActivity_.class);
        CardForm cardForm = card.findViewById(R.id.card_form);
        type(find(card.getWindow().getDecorView(), TextInputLayout.class).getEditText(), "Gina Guest");
        type(cardForm.getCardEditText(), "4111111111111112");
        type(cardForm.getExpirationDateEditText(), "1230");
        type(cardForm.getCvvEditText(), "123");
        tap(text(card, card.getString(R.string.buttonText)));
        assertFalse(card.isFinishing());
        assertTrue(cardForm.getCardEditText().isError());
        shot(card, "guest-card-refused");
        type(cardForm.getCardEditText(), "4111111111111111");
        tap(text(card, card.getString(R.string.buttonText)));
        settle(1000);
        assertTrue(card.isFinishing());

        // Billing the same as shipping, then back on the summary: the card shows masked; place order.
        CheckoutSteps.back(billing);
        sameAsShipping(billing, summary);
        shot(summary, "guest-summary");
        assertEquals("************1111", ((TextView) summary.findViewById(R.id.payment_text)).getText().toString());
        tap(summary.findViewById(R.id.place_order_button));
        settle(1000);
        Activity confirmation = open(summary, OrderConfirmationActivity_.class);
        assertFalse(((TextView) confirmation.findViewById(R.id.order_number_text)).getText().toString().isEmpty());
    }

    @Test
    public void aGuestPaysWithTheProvidersViewChosenInBilling() throws Exception {
        Activity summary = summaryFromTheBag();
        Activity shipping = shipping(summary, "140 N State St");
        type(field(shipping, R.string.hint_email).getEditText(), "guest@example.com");
        tap(text(shipping, shipping.getString(R.string.fullButtonText)));
        settle(1000);
        Activity billing = billing(shipping);

        // Billing offers the provider's option for this cart; the summary then places the order through its view.
        tap(CheckoutSteps.clickable(text(billing, billing.getString(R.string.klarna_checkout_title))));
        sameAsShipping(billing, summary);
        tap(summary.findViewById(R.id.place_order_button));
        settle(1000);
        Activity provider = open(summary, KlarnaCheckoutActivity_.class);
        // The provider's view shows the payment it offers above its button.
        assertNotNull(text(provider, "pay_later"));
        tap(text(provider, provider.getString(R.string.buttonTextDefault)));
        settle(1000);
        Activity confirmation = open(provider, OrderConfirmationActivity_.class);
        assertFalse(((TextView) confirmation.findViewById(R.id.order_number_text)).getText().toString().isEmpty());
    }

    /** From the start, a guest's bag with a pair, and its checkout button's summary. */
    private static Activity summaryFromTheBag() throws Exception {
        NavigationActivity_ shell = Robolectric.buildActivity(NavigationActivity_.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        tap(((TabLayout) shell.findViewById(com.torvolio.android.R.id.homeTabs)).getTabAt(2).view);
        // A pair added to the guest's bag as the product page adds it, once the bag has loaded.
        addPairToBag();
        settle(1000);
        tap(text(shell, shell.getString(com.torvolio.android.R.string.summary_button_text)));
        Activity summary = open(shell, CommerceCheckoutActivity_.class);
        assertNotNull(text(summary, "Air Strider Running Shoe"));
        return summary;
    }

    /** The summary's shipping row opens the guest form; the address goes in (the e-mail apart). */
    private static Activity shipping(Activity summary, String street) throws Exception {
        tap(summary.findViewById(R.id.items_toggle));
        Activity shipping = open(summary, GuestShippingActivity_.class);
        type(field(shipping, R.string.hint_first_name).getEditText(), "Gina");
        type(field(shipping, R.string.hint_last_name).getEditText(), "Guest");
        type(field(shipping, R.string.hint_address1).getEditText(), street);
        type(field(shipping, R.string.hint_city).getEditText(), "Chicago");
        type(field(shipping, R.string.hint_state).getEditText(), "IL");
        type(field(shipping, R.string.hint_zip).getEditText(), "60602");
        type(field(shipping, R.string.hint_phone).getEditText(), "3126420100");
        return shipping;
    }

    /** The saved address opens the shipping methods: three, the second chosen, then billing. */
    private static Activity billing(Activity shipping) throws Exception {
        Activity methods = open(shipping, ShippingMethodsActivity_.class);
        List<View> options = rows(methods);
        assertEquals(3, options.size());
        tap(options.get(1));
        tap(text(methods, methods.getString(R.string.summary_button_default)));
        return open(methods, GuestBillingActivity_.class);
    }

    private static void assertShows(EditText field, String typed) {
        assertEquals(typed, field.getText().toString());
        assertEquals(typed + " is scrolled out of its field", 0, field.getScrollY());
    }

    /** Billing the same as shipping, continue, and back on the summary. */
    private static void sameAsShipping(Activity billing, Activity summary) throws Exception {
        tap(text(billing, billing.getString(R.string.title_shipping_same)));
        tap(text(billing, billing.getString(R.string.full_button_text)));
        assertTrue(billing.isFinishing());
        CheckoutSteps.back(summary);
    }
}
