package com.torvolio.android.checkout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.squareup.picasso.PicassoProvider;
import com.torvolio.android.api.TorvolioApi;
import com.torvolio.android.api.entities.requests.AddToCartRequest;
import com.torvolio.android.api.entities.requests.LoginUserRequest;
import com.torvolio.android.api.session.UserDataStore;
import com.torvolio.android.base.repository.CartViewModel;
import com.torvolio.android.base.utils.error.SingleErrorLiveEvent;
import com.torvolio.android.base.utils.error.SingleLiveEvent;
import com.torvolio.android.checkout.methods.ShippingMethodsActivity_;
import com.torvolio.android.checkout.orderconfirmation.OrderConfirmationActivity_;
import com.torvolio.android.checkout.user.billing.BillingActivity_;
import com.torvolio.android.checkout.user.billing.cvv.CvvDialog;
import com.torvolio.android.checkout.user.shipping.ShippingAddressActivity_;
import com.torvolio.android.injection.AppGraph;
import com.torvolio.android.navigation.NavigationActivity_;
import com.torvolio.android.pcf.core.environment.ServerUrl;

import io.reactivex.Single;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import stubs.backend.BackendServer;

/**
 * The demo customer, signed in with a saved address and card and a pair in the bag, checks out from the bag tab:
 * address, shipping method, card, CVV (refused once), place order, confirmation with the order's number.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CheckoutSummaryFromBagTest {
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = BackendServer.start(0);
        System.setProperty(ServerUrl.SERVER_URL_PROPERTY, server.baseUrl());
        Robolectric.setupContentProvider(PicassoProvider.class);
        // A device has an id, which the confirmation sends with the order.
        android.provider.Settings.Secure.putString(org.robolectric.RuntimeEnvironment.getApplication().getContentResolver(),
                android.provider.Settings.Secure.ANDROID_ID, "device-1");
    }

    @After
    public void tearDown() {
        System.clearProperty(ServerUrl.SERVER_URL_PROPERTY);
        server.stop();
    }

    @Test
    public void fromTheBagThroughAddressMethodCardAndCvvToTheConfirmation() throws Exception {
        NavigationActivity_ shell = Robolectric.buildActivity(NavigationActivity_.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // Signed in, with the address and card the account keeps, and a pair added to the bag as the product page adds it.
        await(AppGraph.<TorvolioApi>get("torvolioApiProvider").loginUser(new LoginUserRequest("demo@example.com", "Password1")));
        String customer = AppGraph.<UserDataStore>get("userDataStoreProvider").getCustomerId();
        call("POST", "users/" + customer + "/addresses", "{\"firstName\":\"Dana\",\"lastName\":\"Demo\",\"address1\":\"140 N State St\","
                + "\"city\":\"Chicago\",\"state\":\"IL\",\"zip\":\"60602\",\"country\":\"US\",\"phone\":\"3126420100\"}");
        String nonce = new JSONObject(call("GET", "users/radial/nonce", null)).getString("nonce");
        String token = new JSONObject(call("POST", "payments/tokenize?nonce=" + nonce,
                "{\"paymentAccountNumber\":\"4111111111111111\"}")).getString("account_token");
        call("POST", "users/" + customer + "/payment_methods", "{\"type\":\"CREDIT_CARD\",\"paymentObject\":{\"number\":"
                + "\"4111111111111111\",\"creditCardToken\":\"" + token + "\",\"expirationMonth\":12,\"expirationYear\":2099,\"cardType\":\"VISA\"}}");
        SingleLiveEvent<Boolean> added = new SingleLiveEvent<>();
        AppGraph.<CartViewModel>get("cartViewModelProvider").addToCart(new Gson().fromJson("{\"cartItems\":[{\"sku\":{\"id\":"
                + "\"p100-black-8\"},\"quantity\":1,\"trackOlapic\":false,\"product\":{\"id\":\"p100\"}}]}", AddToCartRequest.class),
                added, new SingleErrorLiveEvent());
        settle(1500);
        assertEquals(Boolean.TRUE, added.getValue());

        // The bag tab and its checkout button open the summary with the pair.
        tap(((TabLayout) shell.findViewById(com.torvolio.android.R.id.homeTabs)).getTabAt(2).view);
        settle(1000);
        tap(text(shell, shell.getString(com.torvolio.android.R.string.summary_button_text)));
        Activity summary = open(shell, CommerceCheckoutActivity_.class);
        assertNotNull(text(summary, "Air Strider Running Shoe"));

        // Address: the saved one, then its continue button opens the shipping methods.
        tap(summary.findViewById(R.id.items_toggle));
        Activity address = open(summary, ShippingAddressActivity_.class);
        tap(rows(address).get(0));
        tap(text(address, address.getString(R.string.payment_button_default)));
        Activity methods = open(address, ShippingMethodsActivity_.class);

        // The stand-in's three methods, each with its price; the express one is chosen.
        List<View> options = rows(methods);
        assertEquals(3, options.size());
        assertNotNull(text(methods, "Standard (5-7 business days): $0.00"));
        tap(options.get(1));
        String express = ((TextView) ((ViewGroup) options.get(1)).getChildAt(1)).getText().toString();
        assertTrue(express, express.matches(".+: \\$\\d+\\.\\d\\d"));
        tap(text(methods, methods.getString(R.string.summary_button_default)));
        Activity billing = open(methods, BillingActivity_.class);

        // Billing: the saved card, then its continue button.
        tap(clickable(text(billing, "Card ending in ************1111")));
        tap(text(billing, billing.getString(R.string.payment_button_default_title)));
        settle(500);
        shot(summary, "checkout-summary");
        assertTrue(((TextView) summary.findViewById(R.id.shipping_address_text)).getText().toString().contains("140 N State St"));
        assertEquals("************1111", ((TextView) summary.findViewById(R.id.payment_text)).getText().toString());

        // Place order asks for the card's CVV: two digits are refused with a message, three place the order.
        tap(summary.findViewById(R.id.place_order_button));
        DialogFragment cvv = (DialogFragment) ((FragmentActivity) summary).getSupportFragmentManager()
                .findFragmentByTag(CvvDialog.class.getSimpleName());
        View dialog = cvv.getDialog().getWindow().getDecorView();
        EditText code = find(dialog, EditText.class);
        code.setText("12");
        tap(lastClickable(dialog));
        assertTrue(cvv.isAdded());
        assertEquals(summary.getString(R.string.error_invalid_cvv), String.valueOf(((com.google.android.material.textfield
                .TextInputLayout) find(dialog, com.google.android.material.textfield.TextInputLayout.class)).getError()));
        code.setText("123");
        tap(lastClickable(dialog));
        settle(1000);
        Activity confirmation = open(summary, OrderConfirmationActivity_.class);
        String number = ((TextView) confirmation.findViewById(R.id.order_number_text)).getText().toString();
        assertFalse(number.isEmpty());
    }

    /** Waits for an API answer, which arrives on the main looper. */
    @SuppressWarnings("unchecked")
    private static <T> T await(Single<T> single) throws Exception {
        Object[] result = new Object[2];
        single.subscribe(value -> result[0] = value, error -> result[1] = error);
        for (int i = 0; i < 250 && result[0] == null && result[1] == null; i++) {
            settle(20);
        }
        if (result[1] != null) {
            throw new AssertionError((Throwable) result[1]);
        }
        return (T) result[0];
    }

    /** Lets the backend's answers (on other threads) and the main looper's clock move on together. */
    private static void settle(long millis) throws InterruptedException {
        for (long t = 0; t < millis; t += 20) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
        }
    }

    /** A user's tap: the view is on screen with a size; taps bind after 500 ms and are debounced in real time. */
    private static void tap(View view) throws InterruptedException {
        View root = view.getRootView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        root.layout(0, 0, 1080, root.getMeasuredHeight());
        assertTrue(view + " is shown", view.isShown() && view.getWidth() > 0 && view.getHeight() > 0);
        settle(600);
        view.performClick();
        settle(800);
    }

    /** Opens the screen that from started, past the ones it started before (the first start's onboarding). */
    private static <T extends Activity> T open(Activity from, Class<T> type) throws Exception {
        Intent intent;
        do {
            intent = shadowOf(from).getNextStartedActivity();
            assertNotNull(type.getSimpleName() + " was not started", intent);
        } while (!type.getName().equals(intent.getComponent().getClassName()));
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        settle(1500);
        shot(activity, type.getSimpleName());
        return activity;
    }

    private static View text(Activity activity, String text) {
        ArrayList<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        for (View view : found) {
            if (view.isShown()) {
                return view;
            }
        }
        throw new AssertionError(text + " is not shown on " + activity.getClass().getSimpleName());
    }

    /** The row or button that holds the view and takes its taps. */
    private static View clickable(View view) {
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** The rows of the screen's first list. */
    private static List<View> rows(Activity activity) {
        RecyclerView list = find(activity.getWindow().getDecorView(), RecyclerView.class);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(list.getChildAt(i));
        }
        return rows;
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view) && view.isShown()) {
            return (T) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The last shown view that takes taps (a dialog's button at its bottom). */
    private static View lastClickable(View view) {
        View last = view.isShown() && view.hasOnClickListeners() ? view : null;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = lastClickable(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    last = found;
                }
            }
        }
        return last;
    }

    /** Saves what the screen shows to target/NAME.png. */
    private static void shot(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream stream = new FileOutputStream(new File("target/" + name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
    }

    /** A request through the app's own HTTP client, which sends the session. */
    private String call(String method, String path, String json) throws Exception {
        okhttp3.Call.Factory client = AppGraph.<retrofit2.Retrofit>get("retrofitProvider").callFactory();
        RequestBody body = json == null ? null : RequestBody.create(MediaType.get("application/json"), json);
        try (okhttp3.Response response = client.newCall(new Request.Builder()
                .url(server.baseUrl() + path).method(method, body).build()).execute()) {
            String text = response.body().string();
            assertTrue(method + " " + path + ": " + text, response.isSuccessful());
            return text;
        }
    }
}
