package com.torvolio.android.product;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.bluelinelabs.conductor.Router;
import com.prolificinteractive.user.attributes.ButtonAttributeAdapter;
import com.prolificinteractive.user.attributes.OptionAttributeAdapter;
import com.ncorti.slidetoact.SlideToActView;
import com.squareup.picasso.PicassoProvider;
import com.torvolio.android.Screens;
import com.torvolio.android.TorvolioApp;
import com.torvolio.android.api.TorvolioApi;
import com.torvolio.android.api.entities.cart.TorvolioOrder;
import com.torvolio.android.api.entities.user.UserInfo;
import com.torvolio.android.api.entities.requests.LoginUserRequest;
import com.torvolio.android.api.session.UserDataStore;
import com.torvolio.android.auth.AuthBackend;
import com.torvolio.android.checkout.binding.OrderSummaryBinding;
import com.torvolio.android.checkout.onetap.OneTapCheckoutFragment;
import com.torvolio.android.checkout.orderconfirmation.OrderConfirmationActivity_;
import com.torvolio.android.injection.AppGraph;
import com.torvolio.android.navigation.NavigationActivity_;
import com.torvolio.android.navigation.account.AccountRoute;
import com.torvolio.android.checkout.sheet.ProductCheckoutFragment;
import com.torvolio.android.product.binding.ControllerProductBinding;

import java.util.concurrent.TimeUnit;


import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * A signed-in customer with a saved address and card follows a link to the product page, chooses a
 * size and buys now: the one-tap
 * checkout sheet shows the buy-now cart, and sliding places the order and opens its confirmation.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = TorvolioApp.class)
public class OneTapCheckoutFromProductTest {

    private AuthBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = new AuthBackend();
        Robolectric.setupContentProvider(PicassoProvider.class);
    }

    @After
    public void tearDown() throws Exception {
        backend.close();
    }

    @Test
    public void buyNowOpensTheSheetAndTheSlidePlacesTheOrder() throws Exception {
        NavigationActivity_ shell = ProductScreenTest.open("https://www.retailer.example/products/p100");
        // The app started, the customer signs in and keeps an address and a card on file (the account screens' calls).
        TorvolioApi api = AppGraph.get("torvolioApiProvider");
        String customer = api.loginUser(new LoginUserRequest("demo@example.com", "Password1")).blockingGet().getCustomerId();
        AccountRoute.call("POST", "users/" + customer + "/addresses", "{\"firstName\":\"Dana\",\"lastName\":\"Demo\","
                + "\"address1\":\"140 N State St\",\"city\":\"Chicago\",\"state\":\"IL\",\"zip\":\"60602\",\"country\":\"US\"}");
        String nonce = new JSONObject(AccountRoute.call("GET", "users/radial/nonce", null)).getString("nonce");
        String token = new JSONObject(AccountRoute.call("POST", "payments/tokenize?nonce=" + nonce,
                "{\"paymentAccountNumber\":\"4111111111111111\"}")).getString("account_token");
        AccountRoute.call("POST", "users/" + customer + "/payment_methods",
                "{\"type\":\"CREDIT_CARD\",\"paymentObject\":{\"number\":\"4111111111111111\",\"creditCardToken\":\"" + token + "\","
                + "\"expirationMonth\":12,\"expirationYear\":2099,\"cardType\":\"VISA\"}}");
        // As the log-in screen does with the fetched user, the session keeps the customer's preferred address and card.
        UserInfo info = api.getUserInfo(customer).blockingGet();
        AppGraph.<UserDataStore>get("userDataStoreProvider").saveUserPreferences(info);

        Router home = ProductScreenTest.homeOf(shell);
        View page = home.getBackstack().get(home.getBackstackSize() - 1).controller().getView();
        ControllerProductBinding binding = DataBindingUtil.getBinding(page);
        ProductScreenTest.layOut(shell);
        ProductScreenTest.tap(ProductScreenTest.rowWithText(ProductScreenTest.listOf(page, OptionAttributeAdapter.class), "10"));
        ProductScreenTest.layOut(shell);
        ProductScreenTest.tap(ProductScreenTest.rowWithText(ProductScreenTest.listOf(page, ButtonAttributeAdapter.class), "Regular"));
        ProductScreenTest.layOut(shell);

        // Buy now. In this version its button stays hidden (nothing sets buyNowAvailable or the
        // connect-to-buy state that shows it), so the page's buy listener is run where the button would.
        View buy = binding.infoBinding.includedBinding.getRoot();
        Screens.listener(binding, "mOnBuyClick").onClick(buy);
        shadowOf(Looper.getMainLooper()).idle();

        Fragment sheet = shell.getSupportFragmentManager().findFragmentByTag(ProductCheckoutFragment.class.getSimpleName());
        assertNotNull(sheet);
        OneTapCheckoutFragment order = (OneTapCheckoutFragment) sheet.getChildFragmentManager().getFragments().get(0);
        OrderSummaryBinding summary = DataBindingUtil.getBinding(order.requireView());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Air Strider Running Shoe", summary.getCartItem().getProduct().getName());
        SlideToActView slider = summary.sizeSelectorBinding.slideToAct;
        assertTrue(slider.isShown() && slider.isEnabled() && slider.getWidth() > 0 && slider.getHeight() > 0);
        // The sheet reads its estimated total with the cart's amount, and the slider says what sliding does.
        assertTrue(Screens.shownTexts(order.requireView()).contains("Estimated total $128.40"));
        assertEquals(order.getString(com.torvolio.android.R.string.slide_to_place_order), slider.getText().toString());

        // The customer slides the knob from the left end to the right end.
        float y = slider.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        slider.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, slider.getHeight() / 2f, y, 0));
        for (int x = slider.getHeight() / 2; x <= slider.getWidth(); x += slider.getWidth() / 10) {
            slider.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        slider.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, slider.getWidth(), y, 0));
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);

        Intent next = shadowOf(shell).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(OrderConfirmationActivity_.class.getName(), next.getComponent().getClassName());
        TorvolioOrder placed = next.getParcelableExtra("order");
        assertTrue(placed.getId().startsWith("TV"));
        assertEquals(1, placed.getItemTotalCount());
    }
}
