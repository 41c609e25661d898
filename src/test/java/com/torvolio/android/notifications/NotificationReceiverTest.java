/*
 * Tests the push receiver in two ways. With a small test application whose injector gives the
 * receiver an inbox repository over the app database, a received-push broadcast carrying a
 * text-announcement card in the "ab_cd" extra is stored unread, and an opened broadcast with the
 * same payload marks it read. The second test uses the real application and a local backend
 * server. It finds the receiver through the package manager's broadcast lookup and delivers an
 * opened push with a product link. It then follows the started activity into the navigation shell
 * to check that a product detail screen is on top of the home stack.
 */
package com.torvolio.android.notifications;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.braze.enums.CardKey;
import com.braze.enums.CardType;
import com.bluelinelabs.conductor.Conductor;
import com.bluelinelabs.conductor.Router;
import com.squareup.picasso.PicassoProvider;
import com.torvolio.android.R;
import com.torvolio.android.TorvolioApp;
import com.torvolio.android.navigation.NavigationActivity_;
import com.torvolio.android.navigation.NavigationFragment;
import com.torvolio.android.pcf.core.environment.ServerUrl;
import com.torvolio.android.product.ProductDetailFragment;
import com.torvolio.android.db.AppDatabase;
import com.torvolio.android.db.model.Notification;
import com.torvolio.android.db.notification.NotificationRepository;

import dagger.android.AndroidInjector;
import dagger.android.HasAndroidInjector;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.time.Duration;
import java.util.List;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import stubs.backend.BackendServer;

import static org.robolectric.Shadows.shadowOf;

/** A push payload goes through NotificationParser into the local inbox; opening it marks it read. */
@RunWith(RobolectricTestRunner.class)
@Config(application = NotificationReceiverTest.App.class)
public class NotificationReceiverTest {

    /** Injects the receiver as the app's graph does: the inbox repository over the app's database. */
    public static final class App extends Application implements HasAndroidInjector {
        /**
         * Built in onCreate, so it exists before any test reads it; the injector hands this same
         * repository to each receiver.
         */
        NotificationRepository inbox;

        @Override
        public void onCreate() {
            super.onCreate();
            inbox = new NotificationRepository(AppDatabase.Companion.getInstance(this).notificationDao());
        }

        @Override
        public AndroidInjector<Object> androidInjector() {
            // Every injection request is treated as a NotificationReceiver and is given the inbox
            // repository.
            return instance -> NotificationReceiverInjector.injectNotificationStore((NotificationReceiver) instance, inbox);
        }
    }

    @Before
    public void setUp() {
        // The trampoline lets the receiver's Rx database work finish inside onReceive, so the
        // blockingGet reads below see it.
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
    }

    @After
    public void tearDown() {
        RxAndroidPlugins.reset();
        RxJavaPlugins.reset();
    }

    @Test
    public void aReceivedPushIsStoredAndOpeningItMarksItRead() throws Exception {
        App app = (App) RuntimeEnvironment.getApplication();
        // Empties the inbox first, so the single stored row checked below can only be this push.
        app.inbox.clearAll().blockingGet();
        CardKey.Provider cards = CardKey.Provider.CONTENT_CARDS;
        String payload = new JSONObject().put(cards.getKey(CardKey.ID), "push-1")
                .put(cards.getKey(CardKey.TYPE), cards.getServerKeyFromCardType(CardType.TEXT_ANNOUNCEMENT))
                .put(cards.getKey(CardKey.CREATED), 1700000000L)
                .put(cards.getKey(CardKey.TEXT_ANNOUNCEMENT_TITLE), "Raffle open")
                .put(cards.getKey(CardKey.TEXT_ANNOUNCEMENT_DESCRIPTION), "Enter now").toString();

        // onReceive is called directly with the received-push action, and the card JSON travels in
        // the "ab_cd" extra.
        new NotificationReceiver().onReceive(app,
                new Intent("com.braze.push.intent.NOTIFICATION_RECEIVED").putExtra("ab_cd", payload));
        List<Notification> stored = app.inbox.getNotifications().blockingGet();
        assertEquals(1, stored.size());
        assertEquals("Raffle open", stored.get(0).getTitle());
        assertEquals("push-1", stored.get(0).getMessageId());
        // A newly received push starts unread.
        assertFalse(stored.get(0).isRead());

        // A second receiver instance handles the opened action with the same payload, and the
        // stored row becomes read.
        new NotificationReceiver().onReceive(app,
                new Intent("com.braze.push.intent.notification_opened").putExtra("ab_cd", payload));
        assertTrue(app.inbox.getNotifications().blockingGet().get(0).isRead());
    }

    /** A push opened with a link, as the push SDK broadcasts it, reaches the receiver and opens the linked product. */
    @Test
    @Config(application = TorvolioApp.class)
    public void anOpenedPushWithALinkOpensItsScreen() throws Exception {
        // This test runs with the normal schedulers, so the handlers set in setUp are cleared
        // first.
        RxAndroidPlugins.reset();
        RxJavaPlugins.reset();
        // Port 0 lets the server choose a free port; its base URL then overrides the app's server
        // URL through the system property.
        BackendServer server = BackendServer.start(0);
        System.setProperty(ServerUrl.SERVER_URL_PROPERTY, server.baseUrl());
        try {
            // Sets up Picasso's content provider before the screens below are built.
            Robolectric.setupContentProvider(PicassoProvider.class);
            android.app.Application app = RuntimeEnvironment.getApplication();
            // The action and the https product link must both match the receiver's manifest
            // filter, and setPackage limits the lookup to this app.
            Intent push = new Intent("com.torvolio.android.intent.BRAZE_NOTIFICATION_OPENED",
                    Uri.parse("https://www.retailer.example/products/p100")).setPackage(app.getPackageName());
            // Android hands the broadcast to the receivers whose filters match it, the link included.
            List<android.content.pm.ResolveInfo> receivers = app.getPackageManager().queryBroadcastReceivers(push, 0);
            // Exactly one receiver in the app matches both the action and the link.
            assertEquals(1, receivers.size());
            ((android.content.BroadcastReceiver) Class.forName(receivers.get(0).activityInfo.name).getDeclaredConstructor()
                    .newInstance()).onReceive(app, push);
            // Draining the main looper runs the receiver's queued work, which starts the activity.
            shadowOf(Looper.getMainLooper()).idle();

            Intent opened = shadowOf(app).getNextStartedActivity();
            assertEquals(NavigationActivity_.class.getName(), opened.getComponent().getClassName());
            // The navigation activity is built from the started intent, so it receives the link.
            NavigationActivity_ shell = Robolectric.buildActivity(NavigationActivity_.class, opened).setup().get();
            // Advances the main looper's clock by 5 seconds, running delayed startup work before
            // the stack is inspected.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
            // attachRouter on the same container returns the activity's existing router, so its
            // backstack can be inspected.
            Router router = Conductor.attachRouter(shell, shell.findViewById(R.id.controller_container), null);
            // The root controller has its own home router, and the linked product is expected on
            // top of that stack.
            Router home = ((NavigationFragment) router.getBackstack().get(0).controller()).getHomeController();
            assertTrue(home.getBackstack().get(home.getBackstackSize() - 1).controller() instanceof ProductDetailFragment);
        } finally {
            // Stops the server even when an assertion fails.
            server.stop();
        }
    }
}
