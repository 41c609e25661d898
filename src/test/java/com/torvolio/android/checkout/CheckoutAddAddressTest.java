package com.torvolio.android.checkout;

import static com.torvolio.android.checkout.CheckoutSteps.addPairToBag;
import static com.torvolio.android.checkout.CheckoutSteps.await;
import static com.torvolio.android.checkout.CheckoutSteps.back;
import static com.torvolio.android.checkout.CheckoutSteps.clickable;
import static com.torvolio.android.checkout.CheckoutSteps.open;
import static com.torvolio.android.checkout.CheckoutSteps.rows;
import static com.torvolio.android.checkout.CheckoutSteps.settle;
import static com.torvolio.android.checkout.CheckoutSteps.tap;
import static com.torvolio.android.checkout.CheckoutSteps.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.EditText;

import com.google.android.material.tabs.TabLayout;
import com.squareup.picasso.PicassoProvider;
import com.torvolio.android.api.TorvolioApi;
import com.torvolio.android.api.entities.requests.LoginUserRequest;
import com.torvolio.android.checkout.user.address.CheckoutAddressActivity_;
import com.torvolio.android.checkout.user.shipping.ShippingAddressActivity_;
import com.torvolio.android.injection.AppGraph;
import com.torvolio.android.navigation.NavigationActivity_;
import com.torvolio.android.navigation.account.AccountRoute;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Signed in with no saved address and a pair in the bag: checkout's address list adds one with its "Add address", listed by the name typed for it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CheckoutAddAddressTest {
    @Rule
    public final AccountRoute.Backend backend = new AccountRoute.Backend();

    @Before
    public void setUp() {
        Robolectric.setupContentProvider(PicassoProvider.class);
    }

    @Test
    public void theAddressListAddsANamedAddress() throws Exception {
        NavigationActivity_ shell = Robolectric.buildActivity(NavigationActivity_.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        await(AppGraph.<TorvolioApi>get("torvolioApiProvider").loginUser(new LoginUserRequest("demo@example.com", "Password1")));
        addPairToBag();

        tap(((TabLayout) shell.findViewById(com.torvolio.android.R.id.homeTabs)).getTabAt(2).view);
        settle(1000);
        tap(text(shell, shell.getString(com.torvolio.android.R.string.summary_button_text)));
        Activity summary = open(shell, CommerceCheckoutActivity_.class);
        tap(summary.findViewById(R.id.items_toggle));
        Activity address = open(summary, ShippingAddressActivity_.class);

        tap(clickable(text(address, address.getString(R.string.add_address_title))));
        Activity form = open(address, CheckoutAddressActivity_.class);
        List<EditText> fields = new ArrayList<>();
        AccountRoute.collect(form.findViewById(android.R.id.content), EditText.class, fields);
        // name, phone, street, city, zip, line 2, state, first, last
        fields.get(0).setText("Home");
        fields.get(1).setText("3125550100");
        fields.get(2).setText("1 Main St");
        fields.get(3).setText("Chicago");
        fields.get(4).setText("60601");
        fields.get(6).setText("IL");
        fields.get(7).setText("Dana");
        fields.get(8).setText("Demo");
        tap(clickable(text(form, form.getString(R.string.shipping_secondary_button_title))));
        assertTrue(form.isFinishing());
        shadowOf(address).receiveResult(shadowOf(address).getNextStartedActivityForResult().intent,
                shadowOf(form).getResultCode(), shadowOf(form).getResultIntent());
        back(address);

        assertEquals(1, rows(address).size());
        assertNotNull(text(rows(address).get(0), "Home"));
    }
}
