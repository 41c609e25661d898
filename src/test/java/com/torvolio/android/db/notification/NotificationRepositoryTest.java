/*
 * Runs NotificationRepository against the shared AppDatabase instance. The Rx io and main-thread
 * schedulers are swapped for the trampoline, so each call completes on the test thread. The single
 * test clears the table and subscribes to the unread count. It then inserts, marks, lists and
 * deletes, checking both the returned rows and the count stream.
 */
package com.torvolio.android.db.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.torvolio.android.db.AppDatabase;
import com.torvolio.android.db.model.Notification;
import com.torvolio.android.db.model.NotificationTag;
import com.torvolio.android.db.model.NotificationType;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.observers.TestObserver;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NotificationRepositoryTest {

    @Before
    public void setUp() {
        // The trampoline runs scheduled work in place, so inserts and count emissions are done
        // before the next assertion runs.
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
    }

    @After
    public void tearDown() {
        // Resets both plugin hooks so that later tests get the real schedulers back.
        RxAndroidPlugins.reset();
        RxJavaPlugins.reset();
    }

    /**
     * Builds a raffle notification whose title quotes its messageId, so storage must keep the
     * apostrophes; sentAt sets its place in the list order.
     */
    private static Notification notification(String messageId, long sentAt) {
        return Notification.Companion.create(NotificationTag.RAFFLE, NotificationType.OTHER, "Title '" + messageId
                + "'", "Body", null, "torvolio://raffle/1", "Open", messageId, null, false, sentAt);
    }

    @Test
    public void theInboxStoresReadsMarksAndDeletesNotifications() {
        NotificationRepository repository = new NotificationRepository(
                AppDatabase.Companion.getInstance(RuntimeEnvironment.getApplication()).notificationDao());
        repository.clearAll().blockingGet(); // the database is one per process: other tests may have filled it
        // Subscribed right after the clear, so the first recorded value is 0.
        TestObserver<Integer> unread = repository.getCount().test();

        repository.insert(notification("m1", 100L));
        repository.insert(notification("m2", 200L));
        // A freshly built copy with the same messageId and fields is enough to mark the stored m1
        // as read.
        repository.markAsRead(notification("m1", 100L));

        List<Notification> all = repository.getNotifications().blockingGet();
        assertEquals(2, all.size());
        // The list comes back newest first: m2, sent at 200, precedes m1, sent at 100.
        assertEquals("m2", all.get(0).getMessageId());
        assertEquals("Title 'm2'", all.get(0).getTitle());
        assertEquals(NotificationTag.RAFFLE, all.get(0).getTag());
        assertFalse(all.get(0).isRead());
        assertTrue(all.get(1).isRead());
        // The count is 0 at subscription, then 1 and 2 after each insert, then 1 once m1 is read.
        unread.assertValues(0, 1, 2, 1);

        assertEquals(Integer.valueOf(1), repository.deleteById("m2").blockingGet());
        // deleteById returns the number of rows removed: 1 the first time, and 0 once m2 is
        // already gone.
        assertEquals(Integer.valueOf(0), repository.deleteById("m2").blockingGet());
        // Only m1 is left, so clearAll reports a single row.
        assertEquals(Integer.valueOf(1), repository.clearAll().blockingGet());
        assertTrue(repository.getNotifications().blockingGet().isEmpty());
    }
}
