/*
 * Opens the payment explanation through the shop navigator and checks its toolbar's back action.
 * The navigator, taken from the running app graph, starts LightningPaymentInfoActivity_ from a
 * bare host activity. The recorded intent then builds that screen, which must show a Toolbar and
 * finish when its navigation listener fires.
 */
package com.torvolio.android.info.paymentexplanation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.appcompat.widget.Toolbar;

import com.torvolio.android.Screens;
import com.torvolio.android.TorvolioApp;
import com.torvolio.android.base.navigation.ShopNavigator;
import com.torvolio.android.injection.AppGraph;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The payment explanation the lightning raffle's registration opens: its toolbar's back closes it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TorvolioApp.class)
public class PaymentExplanationActivityTest {

    @Test
    public void opensFromTheRegistrationAndItsBackButtonClosesIt() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ShopNavigator navigator = AppGraph.get("shopNavigatorProvider");
        // Robolectric records the started activity instead of launching it, so the intent is read
        // back from the host's shadow.
        navigator.withContext(host).release();
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(LightningPaymentInfoActivity_.class.getName(), intent.getComponent().getClassName());

        // The generated LightningPaymentInfoActivity_ is held as a PaymentExplanationActivity, so
        // that class is its supertype.
        PaymentExplanationActivity activity = Robolectric.buildActivity(LightningPaymentInfoActivity_.class, intent).setup().get();
        assertNotNull(Screens.find(activity.findViewById(android.R.id.content), Toolbar.class));
        // The listener is invoked directly instead of through a real click, so no view is passed.
        activity.toolbar.getClickListener().onClick(null);
        assertTrue(activity.isFinishing());
    }
}
