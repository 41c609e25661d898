/*
 * Launches the order-confirmation activity on the real application graph, with the order passed
 * through the intent builder the way a caller starts the screen, and checks the views the checkout
 * mapper fills in. Each test opens a checkout session on the app for cart c1000, builds an order
 * from JSON with the app's Gson, sets up the activity and idles the main looper. The first test
 * also checks that showing the screen closes the checkout component, and that the ordered quantity
 * reaches the backend's social-proof count. The second checks that an order with no shipments
 * still shows its number.
 */
package com.torvolio.android.checkout.orderconfirmation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import com.mparticle.MParticle;
import com.mparticle.MParticleOptions;
import com.torvolio.android.TorvolioApp;
import com.torvolio.android.api.SitevibesApi;
import com.torvolio.android.api.entities.cart.TorvolioOrder;
import com.torvolio.android.api.entities.sitevibes.SocialProofItem;
import com.torvolio.android.auth.AuthBackend;
import com.torvolio.android.checkout.R;
import com.torvolio.android.di.GsonFactory;
import com.torvolio.android.injection.AppGraph;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.robolectric.Shadows.shadowOf;

/** The order confirmation screen, opened as the summary opens it, bound through the checkout mapper. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TorvolioApp.class)
public class OrderConfirmationScreenTest {

    private AuthBackend backend;

    @Before
    public void setUp() throws Exception {
        // A fresh auth backend is built for each test, so tearDown can close it.
        backend = new AuthBackend();
        // Gives the device a fixed Android id before MParticle starts.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "device-1");
        // MParticle is started before any activity is launched.
        MParticle.start(MParticleOptions.builder(RuntimeEnvironment.getApplication()).credentials("key", "secret").build());
    }

    @After
    public void tearDown() {
        backend.close();
    }

    @Test
    public void aPlacedOrderIsShownAndEndsTheCheckout() {
        TorvolioApp app = (TorvolioApp) RuntimeEnvironment.getApplication();
        // Opens the checkout scope that the confirmation screen is expected to end.
        app.openCheckout("c1000", "token");
        // Order o42 has one line with quantity 2, an empty paymentMethods list, a single other
        // method of type KLARNA, and one shipment with an address.
        TorvolioOrder order = GsonFactory.provideGson().fromJson("{\"id\":\"o42\",\"itemCount\":1,\"itemTotalCount\":1,"
                + "\"orderItems\":[{\"id\":\"i1\",\"masterId\":\"p100\",\"quantity\":2,\"totalPrice\":40.0,"
                + "\"totalDiscountedPrice\":40.0,\"otherSKUsAvailable\":false,\"storeId\":\"\",\"product\":{\"id\":\"p100\",\"name\":\"Runner\",\"imageIds\":[]}}],"
                + "\"paymentMethods\":[],\"otherPaymentMethods\":[{\"id\":\"k1\",\"type\":\"KLARNA\"}],"
                + "\"shipments\":[{\"id\":\"me\",\"shippingAddress\":{\"firstName\":\"Ada\",\"lastName\":\"Byron\","
                + "\"address1\":\"1 Main St\",\"city\":\"Springfield\",\"state\":\"IL\",\"zip\":\"62701\"}}]}",
                TorvolioOrder.class);
        // The generated builder puts the order into the intent the way callers start the screen.
        Intent intent = OrderConfirmationActivity_.createIntentBuilder(
                RuntimeEnvironment.getApplication()).setOrder(order).get();

        // setup drives the activity through its lifecycle to the resumed, visible state.
        OrderConfirmationBaseActivity activity = Robolectric.buildActivity(OrderConfirmationActivity_.class, intent)
                .setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        View root = activity.getWindow().getDecorView();
        // The confirmation ends the checkout scope.
        assertThrows(IllegalStateException.class, app::checkoutComponent);
        assertEquals("o42", ((TextView) root.findViewById(R.id.order_number_text)).getText().toString());
        // The payment label reads Klarna for an order whose only method is the KLARNA entry in
        // otherPaymentMethods.
        assertEquals("Klarna", ((TextView) root.findViewById(R.id.payment_text)).getText().toString());
        // The shipped count shows 1 while the line quantity is 2, so it does not count units.
        assertEquals("1", ((TextView) root.findViewById(R.id.shipped_count_text)).getText().toString());
        // The ordered lines go to the order tracker: the backend counts the two pairs bought.
        SocialProofItem proof = AppGraph.<SitevibesApi>get("sitevibesApiProvider")
                .getSocialProofSingleProduct("p100", "android").blockingGet().getData();
        // The proof is fetched with blockingGet for product p100 on platform android, after the
        // activity has run and the looper is idle.
        assertEquals("2 people bought this recently", proof.getSocial_proof_message());
    }

    @Test
    public void anOrderWithNoShipmentsYetIsShown() {
        ((TorvolioApp) RuntimeEnvironment.getApplication()).openCheckout("c1000", "token");
        // The second order has empty shipments and no payment methods of either kind, so binding
        // has to work without both.
        TorvolioOrder order = GsonFactory.provideGson().fromJson("{\"id\":\"o43\",\"total\":40.0,\"orderItems\":[{\"id\":\"i1\",\"masterId\":\"p100\",\"quantity\":1,"
                + "\"totalPrice\":40.0,\"totalDiscountedPrice\":40.0,\"otherSKUsAvailable\":false,\"storeId\":\"\",\"product\":{\"id\":\"p100\","
                + "\"name\":\"Runner\",\"imageIds\":[]}}],\"paymentMethods\":[],\"otherPaymentMethods\":[],\"shipments\":[]}", TorvolioOrder.class);
        Intent intent = OrderConfirmationActivity_.createIntentBuilder(
                RuntimeEnvironment.getApplication()).setOrder(order).get();

        OrderConfirmationBaseActivity activity = Robolectric.buildActivity(OrderConfirmationActivity_.class, intent)
                .setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        // Only the order number is checked; the screen has to come up with no shipment to read.
        assertEquals("o43", ((TextView) activity.findViewById(R.id.order_number_text)).getText().toString());
    }
}
