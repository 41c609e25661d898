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
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.braintreepayments.cardform.view.CardForm;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.torvolio.android.api.entities.requests.AddToCartRequest;
import com.torvolio.android.base.repository.CartViewModel;
import com.torvolio.android.base.utils.error.SingleErrorLiveEvent;
import com.torvolio.android.base.utils.error.SingleLiveEvent;
import com.torvolio.android.checkout.user.address.CheckoutAddressActivity_;
import com.torvolio.android.checkout.user.billing.payment.CheckoutPaymentActivity_;
import com.torvolio.android.injection.AppGraph;
import com.torvolio.android.navigation.account.AccountRoute;

import io.reactivex.Single;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/** A user's steps through checkout's screens: wait for the backend, tap what is shown, follow the screen it opens. */
final class CheckoutSteps {
    private static final Map<Activity, ActivityController<?>> SCREENS = new HashMap<>();

    private CheckoutSteps() {
    }

    /** Waits for an API answer, which arrives on the main looper. */
    @SuppressWarnings("unchecked")
    static <T> T await(Single<T> single) throws Exception {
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
    static void settle(long millis) throws InterruptedException {
        for (long t = 0; t < millis; t += 20) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
        }
    }

    /**
     * A pair added to the bag as the product page adds it. The cart repository skips an add while another cart request
     * (such as the sign-in's reload) still runs, so it is asked again until one lands.
     */
    static void addPairToBag() throws Exception {
        addToBag("p100-black-8");
    }

    /** That size of a product (its id is the sku's first part) added to the bag as addPairToBag adds the pair. */
    static void addToBag(String sku) throws Exception {
        AddToCartRequest pair = new Gson().fromJson("{\"cartItems\":[{\"sku\":{\"id\":\"" + sku + "\"},\"quantity\":1,"
                + "\"trackOlapic\":false,\"product\":{\"id\":\"" + sku.split("-")[0] + "\"}}]}", AddToCartRequest.class);
        SingleLiveEvent<Boolean> added = new SingleLiveEvent<>();
        SingleErrorLiveEvent failed = new SingleErrorLiveEvent();
        for (int i = 0; i < 100 && added.getValue() == null && failed.getValue() == null; i++) {
            AppGraph.<CartViewModel>get("cartViewModelProvider").addToCart(pair, added, failed);
            settle(100);
        }
        assertEquals(String.valueOf(failed.getValue()), Boolean.TRUE, added.getValue());
    }

    /** A user's tap: the view is on screen with a size; taps bind after 500 ms and are debounced in real time. */
    static void tap(View view) throws InterruptedException {
        View root = view.getRootView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        root.layout(0, 0, 1080, root.getMeasuredHeight());
        assertTrue(view + " is shown", view.isShown() && view.getWidth() > 0 && view.getHeight() > 0);
        settle(600);
        view.performClick();
        settle(800);
    }

    /**
     * Opens the screen that from started, past the ones it started before (the first start's onboarding); from, when
     * opened here, is stopped under it, as Android stops a covered screen (its observers then miss what the new one
     * handles).
     */
    static <T extends Activity> T open(Activity from, Class<T> type) throws Exception {
        Intent intent;
        do {
            intent = shadowOf(from).getNextStartedActivity();
            assertNotNull(type.getSimpleName() + " was not started", intent);
        } while (!type.getName().equals(intent.getComponent().getClassName()));
        ActivityController<T> screen = Robolectric.buildActivity(type, intent).setup();
        if (SCREENS.containsKey(from)) {
            SCREENS.get(from).pause().stop();
        } else {
            SCREENS.clear();
        }
        SCREENS.put(screen.get(), screen);
        settle(1500);
        shot(screen.get(), type.getSimpleName());
        return screen.get();
    }

    /** The address list's "Add address": the form, filled in with the demo customer's address, saves it and comes back. */
    static void addAddress(Activity list) throws Exception {
        tap(text(list, list.getString(R.string.add_address_title)));
        Activity form = open(list, CheckoutAddressActivity_.class);
        type(field(form, R.string.hint_address_id).getEditText(), "Home");
        type(field(form, R.string.hint_first_name).getEditText(), "Dana");
        type(field(form, R.string.hint_last_name).getEditText(), "Demo");
        type(field(form, R.string.hint_address1).getEditText(), "140 N State St");
        type(field(form, R.string.hint_city).getEditText(), "Chicago");
        type(field(form, R.string.hint_state).getEditText(), "IL");
        type(field(form, R.string.hint_zip).getEditText(), "60602");
        type(field(form, R.string.hint_phone).getEditText(), "3126420100");
        tap(text(form, form.getString(R.string.shipping_secondary_button_title)));
        AccountRoute.waitFor(form::isFinishing);
        backWithResult(list, form);
    }

    /** The billing screen's "Add card": the card form, filled in with a test card to be saved too, takes it and comes back. */
    static void addCard(Activity billing) throws Exception {
        tap(text(billing, billing.getString(R.string.paymentFormTitle)));
        Activity form = open(billing, CheckoutPaymentActivity_.class);
        CardForm card = form.findViewById(R.id.card_form);
        type(field(form, R.string.hint_card_name).getEditText(), "Dana Demo");
        type(card.getCardEditText(), "4111111111111111");
        type(card.getCvvEditText(), "123");
        // Applied with the expiry still empty, the form stays open to be completed.
        tap(text(form, form.getString(R.string.full_button_text)));
        assertFalse(form.isFinishing());
        type(card.getExpirationDateEditText(), "1230");
        tap(text(form, form.getString(R.string.card_details_button)));
        tap(text(form, form.getString(R.string.full_button_text)));
        AccountRoute.waitFor(form::isFinishing);
        backWithResult(billing, form);
    }

    /** Back on from once screen, started from it for a result, has finished: as Android does, from gets the result first. */
    static void backWithResult(Activity from, Activity screen) throws Exception {
        assertTrue(screen + " has finished", screen.isFinishing());
        shadowOf(from).receiveResult(screen.getIntent(), shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        back(from);
    }

    /** Back on a screen opened here, once the ones over it have finished (and are gone, as Android destroys them). */
    static void back(Activity screen) throws Exception {
        for (Iterator<ActivityController<?>> over = SCREENS.values().iterator(); over.hasNext(); ) {
            ActivityController<?> finished = over.next();
            if (finished.get().isFinishing()) {
                finished.pause().stop().destroy();
                over.remove();
            }
        }
        SCREENS.get(screen).restart().resume();
        settle(1000);
    }

    static View text(Activity activity, String text) {
        return text(activity.getWindow().getDecorView(), text);
    }

    static View text(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        for (View view : found) {
            if (view.isShown()) {
                return view;
            }
        }
        throw new AssertionError(text + " is not shown");
    }

    /** The row or button that holds the view and takes its taps. */
    static View clickable(View view) {
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** The rows of the screen's first list. */
    static List<View> rows(Activity activity) {
        RecyclerView list = find(activity.getWindow().getDecorView(), RecyclerView.class);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(list.getChildAt(i));
        }
        return rows;
    }

    /** The first shown view of that type, depth first. */
    @SuppressWarnings("unchecked")
    static <T extends View> T find(View view, Class<T> type) {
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

    /** The last shown view that takes taps (a form's or dialog's button at its bottom). */
    static View lastClickable(View view) {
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

    /** The shown field with that hint. */
    static TextInputLayout field(Activity activity, int hint) {
        List<TextInputLayout> found = new ArrayList<>();
        AccountRoute.collect(activity.getWindow().getDecorView(), TextInputLayout.class, found);
        for (TextInputLayout view : found) {
            if (view.isShown() && activity.getString(hint).equals(String.valueOf(view.getHint()))) {
                return view;
            }
        }
        throw new AssertionError(activity.getString(hint) + " is not shown");
    }

    /** Types into a field the user sees. */
    static void type(EditText field, String value) {
        assertTrue(field + " is shown", field.isShown() && field.getWidth() > 0);
        field.requestFocus();
        field.setText(value);
    }

    /** Saves what the screen shows to target/NAME.png. */
    static void shot(Activity activity, String name) throws Exception {
        shot(activity.getWindow().getDecorView(), name);
    }

    /** Saves what a window (a dialog's) shows to target/NAME.png. */
    static void shot(View root, String name) throws Exception {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream stream = new FileOutputStream(new File("target/" + name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
    }
}
