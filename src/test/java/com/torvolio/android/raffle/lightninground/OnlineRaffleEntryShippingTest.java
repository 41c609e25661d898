/*
 * An online raffle entry is walked from sign-in to confirmation under Robolectric. The account tab
 * saves an address and a card, then the Releases tab opens launch r500 and a size "9"
 * registration. The entry form takes an address, a shipping method and that card, each from a
 * checkout screen that the form starts for a result and that the helpers below open and read.
 * Shipping is then turned on, the terms are accepted and the entry is submitted. Last, the API's
 * registration is checked for the saved street and a payment instrument.
 */
package com.torvolio.android.raffle.lightninground;

import static com.torvolio.android.Screens.binding;
import static com.torvolio.android.Screens.layOut;
import static com.torvolio.android.Screens.open;
import static com.torvolio.android.Screens.row;
import static com.torvolio.android.Screens.tapShown;
import static com.torvolio.android.raffle.registration.RaffleEntryFlowTest.detail;
import static com.torvolio.android.raffle.registration.RaffleEntryFlowTest.device;
import static com.torvolio.android.raffle.registration.RaffleEntryFlowTest.register;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.mparticle.MParticle;
import com.mparticle.MParticleOptions;
import com.torvolio.android.Screens;
import com.torvolio.android.TorvolioApp;
import com.torvolio.android.api.TorvolioApi;
import com.torvolio.android.api.entities.releases.RaffleRegistration;
import com.torvolio.android.api.session.UserDataStore;
import com.torvolio.android.auth.AuthBackend;
import com.torvolio.android.checkout.R;
import com.torvolio.android.checkout.methods.ShippingMethodsActivity_;
import com.torvolio.android.checkout.user.billing.BillingActivity_;
import com.torvolio.android.checkout.user.shipping.ShippingAddressActivity_;
import com.torvolio.android.injection.AppGraph;
import com.torvolio.android.navigation.NavigationActivity_;
import com.torvolio.android.navigation.account.AccountRoute;
import com.torvolio.android.navigation.account.settings.AccountSettingsActivity_;
import com.torvolio.android.navigation.account.settings.addresses.AddressBookActivity_;
import com.torvolio.android.navigation.account.settings.addresses.AddressBookRouteTest;
import com.torvolio.android.navigation.account.settings.addresses.address.AccountAddressActivity_;
import com.torvolio.android.navigation.account.settings.payments.PaymentBookActivity_;
import com.torvolio.android.navigation.account.settings.payments.PaymentBookRouteTest;
import com.torvolio.android.navigation.account.settings.payments.payment.AccountPaymentActivity_;
import com.torvolio.android.raffle.binding.CheckoutFormBinding;
import com.torvolio.android.raffle.lightninground.registration.LightningRaffleEntryActivity_;
import com.torvolio.android.raffle.registration.confirmation.RaffleEntryConfirmationActivity_;

import java.time.Duration;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

/**
 * Signed in, with an address and a card saved from the Account tab: the Releases tab's online raffle (r500), its size,
 * the entry form's address, shipping method and card from the checkout screens, shipping on, the confirmation.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = TorvolioApp.class)
public class OnlineRaffleEntryShippingTest {
    /**
     * Made new in setUp and closed in tearDown, so each test gets its own backend; register() also
     * reads the phone's verification code from it.
     */
    private AuthBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = new AuthBackend();
        // The SDK is started in setUp, so it is running before any activity in the test is built.
        MParticle.start(MParticleOptions.builder(RuntimeEnvironment.getApplication()).credentials("key", "secret").build());
        // Grants the location permissions, enables both providers and simulates a fix, the same
        // device setup RaffleEntryFlowTest uses.
        device();
    }

    @After
    public void tearDown() {
        // Closes the backend that setUp opened.
        backend.close();
    }

    /** Signed in from the Account tab, an address and a card saved in its settings; then the Releases tab. */
    public static NavigationActivity_ releasesWithAddressAndCard() throws Exception {
        NavigationActivity_ shell = AccountRoute.start();
        View tab = AccountRoute.accountTab(shell);
        AccountRoute.logIn(shell, tab);
        AccountRoute.tap(tab.findViewById(com.torvolio.android.R.id.account_settings_row));
        AccountSettingsActivity_ settings = open(shell, AccountSettingsActivity_.class);
        AccountRoute.tap(settings.findViewById(com.torvolio.android.R.id.addresses_row));
        AddressBookActivity_ addresses = open(settings, AddressBookActivity_.class);
        // The street saved here, "1 Main St", is the value the test later expects on the submitted
        // registration.
        AccountAddressActivity_ address = AddressBookRouteTest.add(addresses, "Home", "1 Main St", "60601");
        // Waits until the address screen finishes, so the address is saved before the payments row
        // is tapped on the same settings screen.
        AccountRoute.waitFor(address::isFinishing);
        AccountRoute.tap(settings.findViewById(com.torvolio.android.R.id.payments_row));
        PaymentBookActivity_ cards = open(settings, PaymentBookActivity_.class);
        AccountPaymentActivity_ card = PaymentBookRouteTest.add(cards, "4111111111111111");
        AccountRoute.waitFor(card::isFinishing);
        // Drops the activities the account steps started, so later lookups of started activities
        // on the shell do not return a settings screen.
        shadowOf(shell).clearNextStartedActivities();
        layOut(shell);
        // Tab index 1 is the Releases tab; it opens only after the shell has been laid out.
        tapShown(((TabLayout) shell.findViewById(com.torvolio.android.navigation.R.id.homeTabs)).getTabAt(1).view);
        // One second of main-looper time lets the Releases list fill before the next layout.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        layOut(shell);
        return shell;
    }

    /** The checkout screen the entry form's row started for a result, once the stand-in has answered. */
    static <T extends Activity> T screen(Activity from, Class<T> type) throws Exception {
        // Reads the next activity that `from` started for a result; if nothing was started, the
        // dereference on the next line fails the test.
        ShadowActivity.IntentForResult started = shadowOf(from).getNextStartedActivityForResult();
        assertEquals(type.getName(), started.intent.getComponent().getClassName());
        // Builds the screen with the started intent, so it gets the same extras the entry form
        // sent.
        T screen = Robolectric.buildActivity(type, started.intent).setup().get();
        // The condition is never true, so this only runs waitFor for its full span before the
        // screen is laid out.
        AccountRoute.waitFor(() -> false);
        layOut(screen);
        return screen;
    }

    /** The first row of the screen's list. */
    static View firstRow(Activity screen) {
        RecyclerView list = Screens.find(screen.findViewById(android.R.id.content), RecyclerView.class);
        // getChildAt(0) gives the first laid-out child and is null when the list has no rows;
        // screen() has already laid the screen out.
        return list.getChildAt(0);
    }

    /** The screen's shown button that reads one of the texts. */
    static View button(Activity screen, int... texts) {
        // Tries the texts in order, because the button's label depends on its state; for example,
        // the address screen's button reads either the default or the activated payment text.
        for (int text : texts) {
            try {
                return Screens.withText(screen, screen.getString(text));
            } catch (AssertionError e) {
                // the button reads another of the texts
            }
        }
        // Reached only when every text failed in Screens.withText.
        throw new AssertionError("no button on " + screen);
    }

    @Test
    public void theEntryFormTakesTheSavedAddressAMethodAndTheCardAndShipsTheWin() throws Exception {
        // The launch row opens its detail, register() picks size "9" and passes the phone code,
        // and the entry form is the next screen opened.
        LightningRaffleEntryActivity_ entry = open(register(detail(releasesWithAddressAndCard(), "Retro High OG 'Crimson'"), backend, "9"),
                LightningRaffleEntryActivity_.class);
        layOut(entry);
        CheckoutFormBinding form = binding(entry);
        View root = entry.getWindow().getDecorView();

        tapShown(row(root, entry.getString(R.string.add_address_title)));
        ShippingAddressActivity_ address = screen(entry, ShippingAddressActivity_.class);
        // The first row is the address saved in setup, the only one on the account.
        tapShown(firstRow(address));
        tapShown(button(address, R.string.payment_button_default, R.string.payment_button_activated));
        // The address screen finishes only after its button returns the pick; the assert below
        // fails if the wait ran out first.
        AccountRoute.waitFor(address::isFinishing);
        assertTrue(address.isFinishing());
        // The entry form is laid out again so that the method row can be found.
        layOut(entry);

        tapShown(row(root, entry.getString(R.string.shippingMethodsTitle)));
        ShippingMethodsActivity_ methods = screen(entry, ShippingMethodsActivity_.class);
        // The first listed method is picked; which one does not matter to the assertions.
        tapShown(firstRow(methods));
        tapShown(button(methods, R.string.summary_button_default, R.string.summary_button_activated, R.string.summary_button_selected));
        AccountRoute.waitFor(methods::isFinishing);
        assertTrue(methods.isFinishing());

        tapShown(row(root, entry.getString(R.string.add_payment_title)));
        BillingActivity_ billing = screen(entry, BillingActivity_.class);
        // The billing screen's list starts with the billing address, and the card row is found
        // afterwards by its masked text.
        tapShown(firstRow(billing)); // the billing address
        tapShown(row(billing.getWindow().getDecorView(), "Card ending in ************1111"));
        // The first ImageButton in the content is taken as the toolbar's back button, which
        // returns the pick to the entry form.
        tapShown(Screens.find(billing.findViewById(android.R.id.content), android.widget.ImageButton.class)); // back
        layOut(entry);
        assertTrue(form.getPaymentMethod() != null);
        // The payment row reads the chosen card, no longer the add-card prompt.
        assertTrue(AccountRoute.isOnScreen(AccountRoute.shown(root, entry.getString(R.string.cardNumber, "************1111"))));
        assertFalse(Screens.shownTexts(root).contains(entry.getString(R.string.add_payment_title)));
        // The edit row switches the entry from pick-up to shipping; without it the registration
        // would not carry the shipping address checked below.
        tapShown(row(root, entry.getString(R.string.action_edit))); // edit: shipped, not picked up
        layOut(entry);

        tapShown(form.termsCheckBox);
        tapShown(form.submitButton);
        // Submitting closes the form, which then starts the confirmation opened on the next line.
        AccountRoute.waitFor(entry::isFinishing);
        open(entry, RaffleEntryConfirmationActivity_.class);
        // The access token is read from the app's own user store, so the API query sees the same
        // customer who entered.
        String customer = AppGraph.<UserDataStore>get("userDataStoreProvider").getAccessToken();
        RaffleRegistration entered = AppGraph.<TorvolioApi>get("torvolioApiProvider").getRaffleProduct("r500", customer)
                .blockingGet().getRegistration();
        // The registration saved on r500 carries the street picked from the address screen.
        assertEquals("1 Main St", entered.getShippingAddress().getAddress1());
        assertTrue(entered.getPaymentInstrument() != null);
    }
}
