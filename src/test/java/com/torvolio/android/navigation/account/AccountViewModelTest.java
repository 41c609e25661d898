/*
 * Builds an AccountViewModel directly from a signed-in AuthBackend and a notification repository
 * over the app database, with no screens involved. One notification is seeded and the unread count
 * is loaded. The main looper is then idled so the LiveData values are set before the checks on
 * auth state, launches and the count.
 */
package com.torvolio.android.navigation.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.torvolio.android.auth.AuthBackend;
import com.torvolio.android.base.repository.MyLaunchProductsStoreFactory;
import com.torvolio.android.base.repository.StoreConfigFactory;
import com.torvolio.android.db.AppDatabase;
import com.torvolio.android.db.model.Notification;
import com.torvolio.android.db.model.NotificationTag;
import com.torvolio.android.db.model.NotificationType;
import com.torvolio.android.db.notification.NotificationRepository;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** The account tab's state for the signed-in demo user: sign-in, wins and the unread badge. */
@RunWith(RobolectricTestRunner.class)
public class AccountViewModelTest {
    /**
     * Holds the signed-in API, user store and cart the view model is built from; closed after each
     * test.
     */
    private AuthBackend backend;

    @After
    public void tearDown() {
        backend.close();
    }

    @Test
    public void aSignedInUserGetsWinsLoadedAndTheUnreadCount() throws Exception {
        // Signs the demo account in through the API before anything reads the user store.
        backend = AccountLogin.signedIn();
        NotificationRepository notifications = new NotificationRepository(
                AppDatabase.Companion.getInstance(RuntimeEnvironment.getApplication()).notificationDao());
        // Clearing first makes the seeded row the only one, so the expected count is exactly 1.
        notifications.clearAll().blockingGet();
        // This row must count as unread for the expected count of 1.
        notifications.insert(Notification.Companion.create(NotificationTag.RAFFLE, NotificationType.OTHER, "Won",
                "Body", null, "torvolio://raffle/1", "Open", "m1", null, false, 100L));

        AccountViewModel viewModel = AccountViewModelFactory.provideViewModel(backend.userStore,
                MyLaunchProductsStoreFactory.provideMyLaunchProductsStore(backend.api, StoreConfigFactory.provideStoreConfig()),
                backend.cart, notifications);
        viewModel.loadUnreadCount();
        // Runs the posted work that sets the LiveData values read below.
        ShadowLooper.idleMainLooper();

        assertTrue(viewModel.getUserAuthState().getValue());
        assertNotNull(viewModel.getHasLaunches().getValue());
        assertEquals(Integer.valueOf(1), viewModel.getUnreadCount().getValue());
    }
}
