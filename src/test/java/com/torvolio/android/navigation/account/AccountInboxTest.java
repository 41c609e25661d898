/*
 * Drives the app from launch through sign-in, then sends a push broadcast whose extra holds a JSON
 * text-announcement card, and checks that the inbox repository's unread count reaches 1. It then
 * taps the Account tab's Inbox row and waits for the inbox title. Next it taps the stored
 * notification's row and checks two results: the next started activity is the raffle product
 * screen, carrying the id taken from the card's link, and the count is back at 0. Each step goes
 * through AccountRoute.waitFor because storage and UI updates land on other threads.
 */
package com.torvolio.android.navigation.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.braze.enums.CardKey;
import com.braze.enums.CardType;
import com.torvolio.android.R;
import com.torvolio.android.db.notification.NotificationRepository;
import com.torvolio.android.injection.AppGraph;
import com.torvolio.android.navigation.NavigationActivity_;
import com.torvolio.android.raffle.LaunchProductActivity_;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** From the start: a received push is stored; the signed-in Account tab's Inbox row opens the inbox, whose row opens the push's link. */
@RunWith(RobolectricTestRunner.class)
public class AccountInboxTest {
    /**
     * Starts the backend server before the test and points the app at it through the server URL
     * property, clearing both afterwards.
     */
    @Rule
    public final AccountRoute.Backend backend = new AccountRoute.Backend();

    @Test
    public void theInboxRowOpensTheStoredNotifications() throws Exception {
        NavigationActivity_ shell = AccountRoute.start();
        AccountRoute.logIn(shell, AccountRoute.accountTab(shell));
        // Fetched by its provider name from the app graph; every unread count below is read from
        // it.
        NotificationRepository inbox = AppGraph.get("notificationRepositoryProvider");

        // A push arrives while the app runs; the receiver stores it in the inbox.
        Context app = RuntimeEnvironment.getApplication();
        CardKey.Provider cards = CardKey.Provider.CONTENT_CARDS;
        // Keys come from the card provider's own key names, so the JSON uses the names the card
        // parser reads; the link's last path segment, r501, is the product id checked at the end.
        String payload = new JSONObject().put(cards.getKey(CardKey.ID), "push-1")
                .put(cards.getKey(CardKey.TYPE), cards.getServerKeyFromCardType(CardType.TEXT_ANNOUNCEMENT))
                .put(cards.getKey(CardKey.CREATED), 1700000000L)
                .put(cards.getKey(CardKey.TEXT_ANNOUNCEMENT_TITLE), "Raffle open")
                .put(cards.getKey(CardKey.TEXT_ANNOUNCEMENT_DESCRIPTION), "Enter now")
                .put(cards.getKey(CardKey.TEXT_ANNOUNCEMENT_URL), "https://www.retailer.example/raffles/r501").toString();
        // setPackage limits the broadcast to this app's receivers.
        app.sendBroadcast(new Intent("com.braze.push.intent.NOTIFICATION_RECEIVED").setPackage(app.getPackageName())
                .putExtra("ab_cd", payload));
        // waitFor gives up without failing after 100 rounds, so the assert that follows is what
        // fails if the push was never stored.
        AccountRoute.waitFor(() -> unread(inbox) == 1);
        assertEquals(1, unread(inbox));

        View tab = shell.findViewById(R.id.homeContainer);
        View root = shell.getWindow().getDecorView();
        String title = shell.getString(R.string.notification_screen_title);
        // The title must be absent from the whole window before the tap, so finding it afterwards
        // shows the tap opened the inbox.
        assertNull(AccountRoute.shown(root, title));
        AccountRoute.tap(AccountRoute.shown(tab, shell.getString(R.string.account_row_inbox)));
        AccountRoute.waitFor(() -> AccountRoute.shown(root, title) != null);
        assertNotNull("the inbox screen is shown", AccountRoute.shown(root, title));

        // The stored notification is a row of the inbox; tapping it opens its link and marks it read.
        AccountRoute.waitFor(() -> AccountRoute.shown(root, "Raffle open") != null);
        AccountRoute.tap(AccountRoute.shown(root, "Raffle open"));
        // Robolectric records started activities instead of launching them; the next one is what
        // the row's tap started.
        Intent raffle = org.robolectric.Shadows.shadowOf(shell).getNextStartedActivity();
        assertEquals(LaunchProductActivity_.class.getName(), raffle.getComponent().getClassName());
        assertEquals("r501", raffle.getStringExtra("productId"));
        AccountRoute.waitFor(() -> unread(inbox) == 0);
        assertEquals(0, unread(inbox));
    }

    private static int unread(NotificationRepository inbox) {
        // getCount gives a stream; blockingFirst waits for and returns its first emitted value.
        return inbox.getCount().blockingFirst();
    }
}
