/*
 * Walks the payment method screens under Robolectric from account settings. Each test first adds
 * an address through AddressBookRouteTest.add and closes the address book. One test adds two
 * cards, recovering from a refused number, then deletes one through the row menu; the other starts
 * with an empty expiry and completes it on the open form. The add helpers fill the card form by
 * view type, submit it and return it without waiting, and back hands each finished form's result
 * to the payment book, as the address route does.
 */
package com.torvolio.android.navigation.account.settings.payments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.braintreepayments.cardform.view.CardEditText;
import com.braintreepayments.cardform.view.CvvEditText;
import com.braintreepayments.cardform.view.ExpirationDateEditText;
import com.torvolio.android.R;
import com.torvolio.android.Screens;
import com.torvolio.android.navigation.account.AccountRoute;
import com.torvolio.android.navigation.account.settings.AccountSettingsActivity_;
import com.torvolio.android.navigation.account.settings.addresses.AddressBookActivity_;
import com.torvolio.android.navigation.account.settings.addresses.AddressBookRouteTest;
import com.torvolio.android.navigation.account.settings.addresses.address.AccountAddressActivity_;
import com.torvolio.android.navigation.account.settings.payments.payment.AccountPaymentActivity_;

import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/** Signed in, with an address added: Account tab → settings → payment methods: add two cards (an invalid number refused with its message), delete one. */
@RunWith(RobolectricTestRunner.class)
public class PaymentBookRouteTest {
    /**
     * Applied around each test as a JUnit rule.
     */
    @Rule
    public final AccountRoute.Backend backend = new AccountRoute.Backend();

    @Test
    public void addTwoCardsAndDeleteOne() throws Exception {
        AccountSettingsActivity_ settings = AccountRoute.settings();
        AccountRoute.tap(settings.findViewById(R.id.addresses_row));
        AddressBookActivity_ addresses = Screens.open(settings, AddressBookActivity_.class);
        // A valid zip, so the form is expected to finish and the address to be saved before any
        // card is added.
        AccountAddressActivity_ address = AddressBookRouteTest.add(addresses, "Home", "1 Main St", "60601");
        AccountRoute.waitFor(address::isFinishing);
        // Closing the address book returns to settings, so its payments row can be tapped next.
        addresses.finish();

        AccountRoute.tap(settings.findViewById(R.id.payments_row));
        PaymentBookActivity_ book = Screens.open(settings, PaymentBookActivity_.class);
        // 4111111111111112 fails the card number check digit, so the submit inside add leaves the
        // form open with the card form's invalid number message.
        AccountPaymentActivity_ card = add(book, "4111111111111112");
        View content = card.findViewById(android.R.id.content);
        CardEditText number = Screens.find(content, CardEditText.class);
        // The card field reports its error through its TextInputLayout parent.
        assertEquals(card.getString(com.braintreepayments.cardform.R.string.bt_card_number_invalid), String.valueOf(number.getTextInputLayoutParent().getError()));
        assertTrue(!card.isFinishing());
        // The same digits ending in 1 pass the check, and tapping submit again saves the card.
        number.setText("4111111111111111");
        AccountRoute.tap(submit(card));
        AccountRoute.waitFor(card::isFinishing);
        assertTrue(card.isFinishing());
        // Hands the first form's result to the book before the second card is started, keeping
        // results in start order.
        back(book, card);

        AccountPaymentActivity_ second = add(book, "5555555555554444");
        AccountRoute.waitFor(second::isFinishing);
        back(book, second);
        RecyclerView list = Screens.find(book.findViewById(android.R.id.content), RecyclerView.class);
        AccountRoute.waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertEquals(2, list.getAdapter().getItemCount());

        // The row's menu holds one action, which deletes the card.
        AddressBookRouteTest.menu(list, 0, book.getString(R.string.payment_method_action));
        // Polls until the deleted card's row is gone.
        AccountRoute.waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void aCardWithoutExpiryIsRefusedAndTheFormStillSubmits() throws Exception {
        AccountSettingsActivity_ settings = AccountRoute.settings();
        AccountRoute.tap(settings.findViewById(R.id.addresses_row));
        AddressBookActivity_ addresses = Screens.open(settings, AddressBookActivity_.class);
        // Waits for the address form to finish before leaving the address book.
        AccountRoute.waitFor(AddressBookRouteTest.add(addresses, "Home", "1 Main St", "60601")::isFinishing);
        addresses.finish();

        AccountRoute.tap(settings.findViewById(R.id.payments_row));
        // An empty expiry is refused, so the form stays open after the submit inside add.
        AccountPaymentActivity_ card = add(Screens.open(settings, PaymentBookActivity_.class), "4111111111111111", "");
        assertTrue(!card.isFinishing());
        // With the expiry filled, submitting again must now finish the form.
        Screens.find(card.findViewById(android.R.id.content), ExpirationDateEditText.class).setText("1230");
        AccountRoute.tap(submit(card));
        AccountRoute.waitFor(card::isFinishing);
        assertTrue(card.isFinishing());
    }

    /**
     * Public overload that uses the expiry "1230".
     */
    public static AccountPaymentActivity_ add(PaymentBookActivity_ book, String cardNumber) throws Exception {
        return add(book, cardNumber, "1230");
    }

    /**
     * Taps the book's add control, opens the card form and fills it, then taps submit and returns
     * the form whether or not it is finishing, leaving callers to wait or check errors.
     */
    private static AccountPaymentActivity_ add(PaymentBookActivity_ book, String cardNumber, String expiry) throws Exception {
        AccountRoute.tap(AccountRoute.shown(book.findViewById(android.R.id.content), book.getString(R.string.add_payment_title)));
        AccountPaymentActivity_ card = Screens.open(book, AccountPaymentActivity_.class);
        AccountRoute.waitFor(() -> false);
        View content = card.findViewById(android.R.id.content);
        List<EditText> fields = new ArrayList<>();
        AccountRoute.collect(content, EditText.class, fields);
        // The first EditText collected is the holder name field; the card form's own fields are
        // found by type below.
        fields.get(0).setText("Dana Demo");
        Screens.find(content, CardEditText.class).setText(cardNumber);
        Screens.find(content, ExpirationDateEditText.class).setText(expiry);
        Screens.find(content, CvvEditText.class).setText("123");
        AccountRoute.tap(submit(card));
        return card;
    }

    /**
     * The card form's button is found by R.string.button_text, not by the address form's
     * form_button_text.
     */
    private static View submit(AccountPaymentActivity_ card) {
        return AccountRoute.shown(card.findViewById(android.R.id.content), card.getString(R.string.button_text));
    }

    /**
     * The same hand-off as the address route's back: the book's next started-for-result intent
     * receives the card form's result code and data.
     */
    private static void back(PaymentBookActivity_ book, AccountPaymentActivity_ card) {
        Shadows.shadowOf(book).receiveResult(Shadows.shadowOf(book).getNextStartedActivityForResult().intent, Shadows.shadowOf(card).getResultCode(), Shadows.shadowOf(card).getResultIntent());
    }
}
