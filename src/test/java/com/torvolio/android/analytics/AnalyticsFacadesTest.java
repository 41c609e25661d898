/*
 * Drives the app's analytics helpers under Robolectric and reads what reached each SDK through its
 * recorded lists. These are mParticle's logged events, Firebase's logged events and user data, and
 * the Syte client's sent bodies. setUp starts mParticle, initialises Analytics and empties
 * Firebase's event list before each test. Firebase counts and indexes therefore refer only to that
 * test's own calls.
 */
package com.torvolio.android.analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Pair;

import org.robolectric.RuntimeEnvironment;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.lantalio.ai.android_sdk.Syte;
import com.mparticle.BaseEvent;
import com.mparticle.MPEvent;
import com.mparticle.MParticle;
import com.mparticle.MParticleOptions;
import com.mparticle.commerce.CommerceEvent;
import com.prolificinteractive.prefs.BooleanPreference;
import com.torvolio.android.api.entities.cart.TorvolioCart;
import com.torvolio.android.api.entities.cart.TorvolioCartItem;
import com.torvolio.android.api.entities.user.User;
import com.torvolio.android.pcf.core.models.PCFShortProduct;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsFacadesTest {

    private Context context;
    private FirebaseAnalytics firebase;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        // Started here so that MParticle.getInstance() in each test returns an instance.
        MParticle.start(MParticleOptions.builder(context).build());
        Analytics.init();
        firebase = FirebaseAnalytics.getInstance(context);
        // The Firebase instance is shared, so its list is cleared; otherwise events.get(0) and the
        // size checks would see earlier tests' events.
        firebase.getLoggedEvents().clear();
    }

    @Test
    public void removingTheLastCartItemReachesMParticleAndFirebase() {
        // The fourth argument, 64.0, is the unit price the removal event is expected to carry.
        PCFShortProduct product = new PCFShortProduct("P1", "Runner", 80.0, 64.0, "", null,
                Collections.emptyList(), null, null, "Brand");
        // Quantity 2 is the fifth argument; 128.0 and 160.0 equal 2 × 64 and 2 × 80.
        TorvolioCartItem item = new TorvolioCartItem(null, false, null, product, 2, "L1", null, "M1",
                128.0, 160.0, null, null, null, null, null, null, null, null, null, null, null, null,
                null, null);
        // The cart has an empty item list, the state after its last item is removed.
        TorvolioCart emptied = new TorvolioCart(null, null, Collections.emptyList(), null, null, 0, 0,
                Collections.emptyList(), Collections.emptyList(), 0.0, 0.0, 0.0, 0.0, null, "C1", null,
                null, null, null, null, null);

        CartAnalytics.trackRemoveFromCart(item, emptied);

        CommerceEvent event = (CommerceEvent) last(MParticle.getInstance().getLoggedEvents());
        assertEquals("remove_from_cart", event.getProductAction());
        assertEquals("P1", event.getProducts().get(0).getSku());
        assertEquals(64.0, event.getProducts().get(0).getUnitPrice(), 0.0);
        assertEquals(2.0, event.getProducts().get(0).getQuantity(), 0.0);
        // The cart is now empty, so a view-cart event follows the removal.
        List<Pair<String, Bundle>> events = firebase.getLoggedEvents();
        // Firebase gets the removal first and the view-cart event second, in that order.
        assertEquals(FirebaseAnalytics.Event.REMOVE_FROM_CART, events.get(0).first);
        assertEquals(FirebaseAnalytics.Event.VIEW_CART, events.get(1).first);
    }

    @Test
    public void signUpLogsTheUserInAndMarksALoyaltyMember() {
        // The second argument, "42", is what Firebase receives as its user id, while "cust-1"
        // becomes the mParticle customer id.
        User user = new User("cust-1", "42", "jane@example.com", "", "Jane", "Doe", "s", null, null, false);

        // With null as the second argument, the event's "Tap From" attribute comes out as
        // "Unknown".
        SdkInitializer.signUp(user, null);

        assertEquals("cust-1", MParticle.getInstance().Identity().getCurrentUser().getCustomerId());
        assertEquals("Jane", MParticle.getInstance().Identity().getCurrentUser().getUserAttributes()
                .get(MParticle.UserAttributes.FIRSTNAME));
        MPEvent event = (MPEvent) last(MParticle.getInstance().getLoggedEvents());
        assertEquals("Sign Up", event.getEventName());
        assertEquals("Unknown", event.getCustomAttributeStrings().get("Tap From"));
        assertEquals("42", firebase.getUserId());
        assertEquals("true", firebase.getUserProperties().get("loyalty_member"));
    }

    @Test
    public void startResetsTheLoyaltyFlagOnlyWhenTheFirstRunFlagIsFalse() {
        // A separate prefs file, in which both flags default to false.
        SharedPreferences prefs = context.getSharedPreferences("analytics-test", Context.MODE_PRIVATE);
        BooleanPreference messaging = new BooleanPreference(prefs, "messaging", false);
        BooleanPreference firstRun = new BooleanPreference(prefs, "first_run", false);
        firebase.setUserProperty("loyalty_member", "true");

        // On the first start, loyalty_member is reset to "false", and the assertion on firstRun
        // holds afterwards.
        new SdkInitializer(messaging, firstRun, null).start(context);
        assertEquals("false", firebase.getUserProperties().get("loyalty_member"));
        assertTrue(firstRun.a());

        firebase.setUserProperty("loyalty_member", "true");
        // On the second start, with firstRun as the first start left it, the "true" set just
        // before is left alone.
        new SdkInitializer(messaging, firstRun, null).start(context);
        assertEquals("true", firebase.getUserProperties().get("loyalty_member"));
    }

    @Test
    public void aDefaultedLabelAddsNoGoogleLabelFlag() {
        // The non-null label "banner" becomes the Google.Label custom flag, while
        // logCategoryEvent's defaulted label adds no such key.
        AnalyticsEvents.logEvent("Tap", "Home", null, "banner");
        AnalyticsEvents.logCategoryEvent("Log Out", "My Account");

        List<BaseEvent> events = MParticle.getInstance().getLoggedEvents();
        assertEquals("banner", ((MPEvent) events.get(0)).getCustomFlags().get("Google.Label"));
        assertFalse(((MPEvent) events.get(1)).getCustomFlags().containsKey("Google.Label"));
    }

    @Test
    public void scrollDepthLogsEachSeededThresholdOnce() {
        // Only seeded keys are tracked; each starts false.
        HashMap<Integer, Boolean> thresholds = new HashMap<>();
        thresholds.put(10, false);
        thresholds.put(25, false);
        thresholds.put(50, false);

        // A depth of 30 passes 10 and 25, giving two events; 49.4 passes no new threshold, so 50
        // stays false.
        Analytics.trackScrollDepth(30f, thresholds);
        Analytics.trackScrollDepth(49.4f, thresholds);
        assertEquals(2, firebase.getLoggedEvents().size());
        assertFalse(thresholds.get(50));

        // A depth of 100.6 adds no event, so the count stays at 2.
        Analytics.trackScrollDepth(100.6f, thresholds);
        assertEquals(2, firebase.getLoggedEvents().size());
    }

    @Test
    public void aCartItemSearchReachesSyteAsJson() throws Exception {
        SyteSearchTracker tracker = new SyteSearchTracker(context);

        tracker.searchCartItem("SKU-9", 3, 19.5, "pdp");

        // The tracker's private syteClient field is read to get the bodies that were sent.
        Field field = SyteSearchTracker.class.getDeclaredField("syteClient");
        field.setAccessible(true);
        Syte syte = (Syte) field.get(tracker);
        String body = last(syte.getSentBodies());
        // The body doubles as the failure message, so a mismatch prints the JSON that was sent.
        assertTrue(body, body.contains("\"sku\":\"SKU-9\"") && body.contains("\"quantity\":3"));
    }

    /**
     * Returns the last element; an empty list makes get throw.
     */
    private static <T> T last(List<T> list) {
        return list.get(list.size() - 1);
    }
}
