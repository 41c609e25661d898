/*
 * Exercises the notification inbox. In the first test, content cards built as JSON are saved
 * through the view model into the app database, loaded back and shown in the adapter, and one row
 * is then deleted from storage and from the adapter. The second test feeds a user store's auth
 * state by hand and checks that the logged-in live data emits one log-in after two login checks.
 * Rx schedulers run on the calling thread in each test and are reset afterwards.
 */
package com.torvolio.android.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.braze.enums.CardKey;
import com.braze.enums.CardType;
import com.braze.models.cards.Card;
import com.braze.models.cards.ShortNewsCard;
import com.braze.models.cards.TextAnnouncementCard;
import com.prolificinteractive.prefs.BooleanPreference;
import com.prolificinteractive.prefs.TrendingChartPreference;
import com.torvolio.android.api.session.UserDataStore;
import com.torvolio.android.db.AppDatabase;
import com.torvolio.android.db.model.Notification;
import com.torvolio.android.db.model.NotificationType;
import com.torvolio.android.db.notification.NotificationRepository;
import com.torvolio.android.notification.adapter.NotificationAdapter;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import java.util.Arrays;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NotificationInboxTest {

    /**
     * All keys and type names come from the content-card provider, so the JSON has the shape
     * Braze's card classes read.
     */
    private static final CardKey.Provider CARDS = CardKey.Provider.CONTENT_CARDS;

    @Before
    public void setUp() {
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
    }

    @After
    public void tearDown() {
        RxAndroidPlugins.reset();
        RxJavaPlugins.reset();
    }

    /**
     * Builds the fields every card needs (id, server type key and creation time); callers add the
     * fields specific to the type.
     */
    private static JSONObject card(CardType type, String id, long created) throws Exception {
        return new JSONObject().put(CARDS.getKey(CardKey.ID), id)
                .put(CARDS.getKey(CardKey.TYPE), CARDS.getServerKeyFromCardType(type))
                .put(CARDS.getKey(CardKey.CREATED), created);
    }

    @Test
    public void syncedCardsFillTheInboxAndASwipedRowIsDeleted() throws Exception {
        NotificationRepository repository = new NotificationRepository(
                AppDatabase.Companion.getInstance(RuntimeEnvironment.getApplication()).notificationDao());
        // Only the repository is given, since saving, loading and deleting need nothing else here.
        NotificationViewModel viewModel = new NotificationViewModel(repository, null, null, null);
        List<Card> cards = Arrays.asList(
                new TextAnnouncementCard(card(CardType.TEXT_ANNOUNCEMENT, "t1", 100L)
                        .put(CARDS.getKey(CardKey.TEXT_ANNOUNCEMENT_TITLE), "Raffle open")
                        .put(CARDS.getKey(CardKey.TEXT_ANNOUNCEMENT_DESCRIPTION), "Enter now"), CARDS),
                new ShortNewsCard(card(CardType.SHORT_NEWS, "n1", 200L)
                        .put(CARDS.getKey(CardKey.SHORT_NEWS_TITLE), "New drop")
                        .put(CARDS.getKey(CardKey.SHORT_NEWS_DESCRIPTION), "Out Friday")
                        .put(CARDS.getKey(CardKey.SHORT_NEWS_IMAGE), "https://img/n1.png"), CARDS));

        // The cards are saved before the load, so the load is expected to return both of them.
        viewModel.saveCards(cards);
        viewModel.loadNotifications();
        // Draining the main looper delivers the save and load results to the live data.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(viewModel.getCardsSaved().getValue());
        List<Notification> inbox = viewModel.getNotifications().getValue();
        assertEquals(2, inbox.size());
        // The click listener does nothing; the adapter is used only for its rows.
        NotificationAdapter adapter = new NotificationAdapter((view, position, item) -> { });
        adapter.setItems(inbox);
        assertEquals(2, adapter.getItemCount());
        // Row 0 is the short news card created at 200, ahead of the announcement created at 100.
        Notification swiped = adapter.getItemAt(0);
        assertEquals("n1", swiped.getMessageId());
        // A short news card with an image is stored with the horizontal captioned-image type.
        assertEquals(NotificationType.CONTENT_CARD_CAPTIONED_IMAGE_HORIZONTAL, swiped.getType());
        assertEquals("Raffle open", adapter.getItemAt(1).getTitle());

        // Deletion goes two ways: through the view model for storage and through the adapter for
        // the visible list.
        viewModel.deleteNotification(swiped);
        adapter.removeItem(0);
        // An index of -1 is passed after the real removal; the count below shows the list is left
        // as it was.
        adapter.removeItem(-1);
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(viewModel.getDeleteSucceeded().getValue());
        assertEquals(1, adapter.getItemCount());
        // Only the announcement remains in the repository, so the delete reached storage.
        assertEquals(1, repository.getNotifications().blockingGet().size());
        // The list given to setItems still has both rows, so the adapter removed the row from its
        // own list.
        assertEquals(2, inbox.size());
    }

    @Test
    public void aLogInAfterRepeatedInboxLoadsIsReportedOnce() {
        // Mode 0 is MODE_PRIVATE.
        android.content.SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("inbox-test", 0);
        TrendingChartPreference s = new TrendingChartPreference(prefs, "s");
        BooleanPreference b = new BooleanPreference(prefs, "b");
        // The constructor takes a long run of preferences; the same string preference s and
        // boolean preference b fill every slot, since this test only uses the auth state.
        UserDataStore userStore = new UserDataStore(s, s, s, s, s, s, s, b, s, s, s, s, s, s, s, b, b, s,
                b, b, b, b, b, b, b, b, b, b);
        PublishSubject<Boolean> authState = PublishSubject.create();
        // A PublishSubject lets the test decide when the log-in arrives.
        userStore.authState = authState;
        // Only the user store is given, since checking the login state needs nothing else here.
        NotificationViewModel viewModel = new NotificationViewModel(null, null, userStore, null);
        List<Boolean> seen = new ArrayList<>();
        viewModel.getLoggedIn().observeForever(seen::add);

        // The inbox checks the login state on each load while its indicator shows; the log-in then comes once.
        viewModel.checkLoginState();
        viewModel.checkLoginState();
        authState.onNext(true);
        shadowOf(Looper.getMainLooper()).idle();

        // Two checks and one true from the subject give exactly one true, so a repeated check
        // doesn't report the same log-in twice.
        assertEquals(Arrays.asList(true), seen);
    }
}
