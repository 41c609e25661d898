package com.torvolio.android.raffle.registration;

import static com.torvolio.android.Screens.binding;
import static com.torvolio.android.Screens.layOut;
import static com.torvolio.android.Screens.open;
import static com.torvolio.android.Screens.row;
import static com.torvolio.android.Screens.shownTexts;
import static com.torvolio.android.Screens.tapShown;
import static com.torvolio.android.Screens.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.mparticle.MParticle;
import com.mparticle.MParticleOptions;
import com.mukesh.OtpView;
import com.squareup.picasso.PicassoProvider;
import com.torvolio.android.TorvolioApp;
import com.torvolio.android.api.TorvolioApi;
import com.torvolio.android.api.entities.requests.LoginUserRequest;
import com.torvolio.android.api.entities.requests.RaffleRegisterRequest;
import com.torvolio.android.api.entities.stores.TorvolioStore;
import com.torvolio.android.api.entities.releases.RaffleTimelineUserStatus;
import com.torvolio.android.api.session.UserDataStore;
import com.torvolio.android.auth.AuthBackend;
import com.torvolio.android.injection.AppGraph;
import com.torvolio.android.navigation.NavigationActivity_;
import com.torvolio.android.navigation.account.AccountRoute;
import com.torvolio.android.raffle.LaunchProductActivity_;
import com.torvolio.android.raffle.R;
import com.torvolio.android.raffle.binding.CheckoutFormBinding;
import com.torvolio.android.raffle.binding.RaffleFragmentBinding;
import com.torvolio.android.raffle.binding.RaffleRegistrationBinding;
import com.torvolio.android.raffle.binding.RaffleTabsBinding;
import com.torvolio.android.raffle.fairness.FairnessDialog;
import com.torvolio.android.raffle.lightninground.registration.LightningRaffleEntryActivity_;
import com.torvolio.android.raffle.registration.confirmation.RaffleEntryConfirmationActivity_;
import com.torvolio.android.raffle.registration.confirmation.entrydetail.EntryDetailFragment;
import com.torvolio.android.raffle.registration.confirmation.entrydetail.RaffleEntryDetailActivity_;
import com.torvolio.android.raffle.registration.phoneverification.PhoneVerificationActivity_;
import com.torvolio.android.raffle.store.StoreAvailabilityActivity_;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * Signed in, from the Releases tab: an in-store raffle's call to action, size and phone, the code
 * sent to the phone, stores near the device from the store picker, the terms, the confirmation and its
 * text updates, then View entry and the entry's cancel.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = TorvolioApp.class)
public class RaffleEntryFlowTest {
    private AuthBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = new AuthBackend();
        Robolectric.setupContentProvider(PicassoProvider.class);
        MParticle.start(MParticleOptions.builder(RuntimeEnvironment.getApplication()).credentials("key", "secret").build());
        device();
    }

    @After
    public void tearDown() {
        backend.close();
    }

    /** The device: location allowed, on, with a fix in Chicago. */
    public static void device() {
        Context app = RuntimeEnvironment.getApplication();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager locations = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(locations).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        Location fix = new Location(LocationManager.NETWORK_PROVIDER);
        fix.setLatitude(41.88);
        fix.setLongitude(-87.63);
        fix.setTime(System.currentTimeMillis());
        shadowOf(locations).simulateLocation(fix);
    }

    /** The start, signed in on the Account tab, on the Releases tab. */
    public static NavigationActivity_ releases() throws Exception {
        NavigationActivity_ shell = AccountRoute.start();
        AccountRoute.logIn(shell, AccountRoute.accountTab(shell));
        shadowOf(shell).clearNextStartedActivities();
        layOut(shell);
        tapShown(((TabLayout) shell.findViewById(com.torvolio.android.navigation.R.id.homeTabs)).getTabAt(1).view);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        layOut(shell);
        return shell;
    }

    /** A launch's row on the Releases tab opens its detail screen. */
    public static LaunchProductActivity_ detail(Activity shell, String name) throws Exception {
        View target = row(shell.getWindow().getDecorView(), name);
        if (target.getParent() instanceof RecyclerView && target.getBottom() > ((View) target.getParent()).getHeight()) {
            // The row is below the list's fold: the user swipes the list up to it.
            ((RecyclerView) target.getParent()).scrollBy(0, target.getBottom() - ((View) target.getParent()).getHeight());
            layOut(shell);
        }
        tapShown(target);
        LaunchProductActivity_ detail = open(shell, LaunchProductActivity_.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        layOut(detail);
        return detail;
    }

    /** The screen a tap started for a result, opened with that intent. */
    public static <T extends Activity> T openForResult(Activity from, Class<T> type, ShadowActivity.IntentForResult[] started) {
        started[0] = shadowOf(from).getNextStartedActivityForResult();
        assertEquals(type.getName(), started[0].intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, started[0].intent).setup().get();
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        layOut(activity);
        return activity;
    }

    /** The call to action, a size with text updates on, and the code sent to the phone: the registration goes on. */
    public static RegistrationActivity_ register(LaunchProductActivity_ detail, AuthBackend backend, String size) throws Exception {
        RaffleFragmentBinding page = binding(detail);
        tapShown(page.overlay);

        // Registration: the phone comes from the profile, a size is picked, the button checks the phone.
        ShadowActivity.IntentForResult[] started = new ShadowActivity.IntentForResult[1];
        RegistrationActivity_ registration = openForResult(detail, RegistrationActivity_.class, started);
        RaffleRegistrationBinding form0 = binding(registration);
        assertEquals("3126420100", form0.toolbarBinding.emailInput.getText().toString().replaceAll("\\D", ""));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        layOut(registration);
        tapShown(row(registration.getWindow().getDecorView(), size));
        tapShown(form0.progressBinding.switchContainer); // text updates on
        assertTrue(shownTexts(registration.getWindow().getDecorView()).contains(registration.getString(R.string.text_updates)));
        tapShown(withText(registration, registration.getString(R.string.entry_button_text)));

        // The code sent to the phone verifies it; the registration goes on to the entry form.
        PhoneVerificationActivity_ verification = openForResult(registration, PhoneVerificationActivity_.class, started);
        ((OtpView) verification.findViewById(R.id.otpView)).setText(backend.server.db().verificationCode("c1000", "3126420100"));
        ShadowLooper.idleMainLooper(1600, TimeUnit.MILLISECONDS);
        assertEquals(Activity.RESULT_OK, shadowOf(verification).getResultCode());
        shadowOf(registration).receiveResult(started[0].intent, Activity.RESULT_OK, shadowOf(verification).getResultIntent());

        return registration;
    }

    /** The entry form's store row opens the store picker, which lists the raffle's stores near the device. */
    public static StoreAvailabilityActivity_ picker(Activity entry, ShadowActivity.IntentForResult[] started) throws Exception {
        tapShown(row(entry.getWindow().getDecorView(), entry.getString(R.string.status_not_shipping)));
        StoreAvailabilityActivity_ picker = openForResult(entry, StoreAvailabilityActivity_.class, started);
        Thread.sleep(500); // the location client connects on its own thread
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        layOut(picker);
        return picker;
    }

    /** The store picker, opened from the entry form: a store picked, then done. */
    public static void pickStore(Activity entry, String store) throws Exception {
        ShadowActivity.IntentForResult[] started = new ShadowActivity.IntentForResult[1];
        StoreAvailabilityActivity_ picker = picker(entry, started);
        tapShown(row(picker.getWindow().getDecorView(), store));
        tapShown(withText(picker, picker.getString(R.string.button_text))); // done
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        shadowOf(entry).receiveResult(started[0].intent, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        ShadowLooper.idleMainLooper();
        layOut(entry);
    }

    @Test
    public void theCallToActionWalksRegistrationPhoneCodeStoresAndTermsToTheConfirmation() throws Exception {
        NavigationActivity_ shell = releases();
        LaunchProductActivity_ detail = detail(shell, "Glide Pro 'Aurora'");
        RaffleFragmentBinding page = binding(detail);
        assertEquals(detail.getString(R.string.enter_raffle), page.emptyText.getText().toString());
        RegistrationActivity_ registration = register(detail, backend, "6");

        // Entry form: the store row opens the store picker, which lists the raffle's stores near the device.
        LightningRaffleEntryActivity_ entry = open(registration, LightningRaffleEntryActivity_.class);
        layOut(entry);
        CheckoutFormBinding form = binding(entry);
        pickStore(entry, "State Street");
        assertEquals(1, form.getCount());

        tapShown(form.termsCheckBox);
        assertTrue(form.submitButton.isEnabled());
        tapShown(form.submitButton);
        ShadowLooper.idleMainLooper();

        assertTrue(entry.isFinishing());
        RaffleEntryConfirmationActivity_ confirmation = open(entry, RaffleEntryConfirmationActivity_.class);
        String customer = AppGraph.<UserDataStore>get("userDataStoreProvider").getAccessToken();
        TorvolioApi api = AppGraph.get("torvolioApiProvider");
        assertEquals("s100", api.getRaffleProduct("r501", customer).blockingGet().getRegistration().getStores().get(0).getStoreId());

        // Text updates, on from registration: the row turns them off; tapped again it opens the phone
        // sheet, whose "not now" keeps them off and whose submit turns them on.
        layOut(confirmation);
        RaffleTabsBinding tabs = binding(confirmation);
        // The confirmation reads its entry window without a "null", and each switch says what it turns on.
        View window = confirmation.getWindow().getDecorView();
        assertFalse(shownTexts(window).toString(), shownTexts(window).toString().contains("null"));
        assertTrue(shownTexts(window).contains(confirmation.getString(R.string.text_updates)));
        assertTrue(shownTexts(window).contains(confirmation.getString(R.string.get_alert)));
        tapShown(tabs.actionBar);
        assertFalse(api.getRaffleProduct("r501", customer).blockingGet().getRegistration().getTextOptIn());
        tapShown(sheetButton(confirmation, tabs, R.string.session_error_dismiss));
        assertFalse(tabs.isMarketingOptIn());
        tapShown(sheetButton(confirmation, tabs, R.string.submit));
        assertTrue(tabs.isMarketingOptIn());
        assertTrue(api.getRaffleProduct("r501", customer).blockingGet().getRegistration().getTextOptIn());

        // Opened again from Releases, the detail's call to action shows View entry, which opens the entry.
        LaunchProductActivity_ again = detail(shell, "Glide Pro 'Aurora'");
        RaffleFragmentBinding entered = binding(again);
        assertTrue(AccountRoute.isOnScreen(entered.emptyText));
        assertEquals(again.getString(R.string.view_entry), entered.emptyText.getText().toString());

        // Its entry details: cancel, confirmed in the dialog, withdraws the entry and closes the details.
        RaffleEntryDetailActivity_ details = entryDetails(again, entered);
        tapShown(withText(details, details.getString(R.string.cancel_raffle_entry_confirm)));
        View dialog = laidOut(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        TextView cancel = (TextView) AccountRoute.shown(dialog, details.getString(R.string.cancel_raffle_entry_confirm));
        // Its button's words show on the white dialog.
        assertNotEquals(Color.WHITE, cancel.getCurrentTextColor());
        AccountRoute.tap(cancel);
        assertTrue(details.isFinishing());
        assertEquals(RaffleTimelineUserStatus.PREFERENCES_NOT_SETUP,
                api.getRaffleProduct("r501", customer).blockingGet().getRegistration().getStatus());
    }

    @Test
    public void anEntryCancelledWithoutAConnectionSaysSo() throws Exception {
        enteredInStore(backend);
        LaunchProductActivity_ detail = detail(releases(), "Glide Pro 'Aurora'");
        RaffleFragmentBinding page = binding(detail);
        assertEquals(detail.getString(R.string.view_entry), page.emptyText.getText().toString());
        RaffleEntryDetailActivity_ details = entryDetails(detail, page);

        // The connection is gone when the customer confirms the cancel: the entry's details stay and say so.
        backend.server.stop();
        tapShown(withText(details, details.getString(R.string.cancel_raffle_entry_confirm)));
        View dialog = laidOut(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        AccountRoute.tap(AccountRoute.shown(dialog, details.getString(R.string.cancel_raffle_entry_confirm)));
        View content = details.findViewById(android.R.id.content);
        String offline = details.getString(com.torvolio.android.base.R.string.network_error);
        AccountRoute.waitFor(() -> {
            layOut(details);
            return AccountRoute.shown(content, offline) != null;
        });
        assertFalse(details.isFinishing());
        assertTrue(shownTexts(content).toString(), AccountRoute.shown(content, offline) != null);
    }

    @Test
    public void anEntryOpenedWithoutAConnectionSaysSo() throws Exception {
        enteredInStore(backend);
        LaunchProductActivity_ detail = detail(releases(), "Glide Pro 'Aurora'");
        RaffleFragmentBinding page = binding(detail);

        // The connection is gone when the customer opens the entry: its screen says so.
        backend.server.stop();
        tapShown(page.overlay);
        RaffleEntryConfirmationActivity_ viewed = openForResult(detail, RaffleEntryConfirmationActivity_.class,
                new ShadowActivity.IntentForResult[1]);
        View content = viewed.findViewById(android.R.id.content);
        String offline = viewed.getString(com.torvolio.android.base.R.string.network_error);
        AccountRoute.waitFor(() -> {
            layOut(viewed);
            return AccountRoute.shown(content, offline) != null;
        });
        assertTrue(shownTexts(content).toString(), AccountRoute.shown(content, offline) != null);
    }

    /** The customer entered the in-store raffle r501 for the State Street store. */
    private static void enteredInStore(AuthBackend backend) {
        backend.api.loginUser(new LoginUserRequest("demo@example.com", "Password1")).blockingGet();
        String customer = backend.userStore.getAccessToken();
        backend.api.registerRaffle("r501", customer, RaffleRegisterRequest.create("8", Collections.singletonList(
                new Gson().fromJson("{\"id\":\"s100\"}", TorvolioStore.class)), backend.api.getUserInfo(customer).blockingGet(),
                false, false)).blockingGet();
    }

    /** The text-updates row opens the phone sheet: its button with that label, as laid out on screen. */
    public static View sheetButton(RaffleEntryConfirmationActivity_ confirmation, RaffleTabsBinding tabs, int label) throws Exception {
        tapShown(tabs.actionBar);
        DialogFragment sheet = (DialogFragment) confirmation.getSupportFragmentManager()
                .findFragmentByTag(EntryDetailFragment.class.getSimpleName());
        assertTrue(sheet.getDialog().isShowing());
        return AccountRoute.shown(laidOut(sheet.getDialog().getWindow().getDecorView()), confirmation.getString(label));
    }

    /** A dialog's window as the screen lays it out: full width, as tall as its content. */
    private static View laidOut(View window) {
        window.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        window.layout(0, 0, 1080, window.getMeasuredHeight());
        return window;
    }

    /** The entered raffle's View entry opens the entry, whose View entry opens its details, laid out. */
    private static RaffleEntryDetailActivity_ entryDetails(LaunchProductActivity_ detail, RaffleFragmentBinding page) throws Exception {
        tapShown(page.overlay);
        RaffleEntryConfirmationActivity_ viewed = openForResult(detail, RaffleEntryConfirmationActivity_.class,
                new ShadowActivity.IntentForResult[1]);
        tapShown(withText(viewed, viewed.getString(R.string.view_entry)));
        RaffleEntryDetailActivity_ details = open(viewed, RaffleEntryDetailActivity_.class);
        layOut(details);
        return details;
    }

    @Test
    public void theStorePickersRetryOpensThisAppsSettings() throws Exception {
        LaunchProductActivity_ detail = detail(releases(), "Glide Pro 'Aurora'");
        RegistrationActivity_ registration = register(detail, backend, "6");
        LightningRaffleEntryActivity_ entry = open(registration, LightningRaffleEntryActivity_.class);
        layOut(entry);
        StoreAvailabilityActivity_ picker = picker(entry, new ShadowActivity.IntentForResult[1]);
        // The raffle has stores near the device but no first-come ones: that prompt's retry opens the settings.
        tapShown(row(picker.getWindow().getDecorView(), picker.getString(R.string.retry)));
        Intent settings = shadowOf(picker).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:" + picker.getPackageName(), settings.getDataString());
    }

    @Test
    public void theFairnessLinkOnTheDetailOpensTheFairnessSheet() throws Exception {
        LaunchProductActivity_ detail = detail(releases(), "Glide Pro 'Aurora'");
        tapShown(row(detail.getWindow().getDecorView(), detail.getString(R.string.fairness_link)));
        shadowOf(Looper.getMainLooper()).idle();
        FairnessDialog sheet = (FairnessDialog) detail.getSupportFragmentManager().findFragmentByTag(FairnessDialog.class.getName());
        assertTrue(sheet.getDialog().isShowing());
        ArrayList<View> shown = new ArrayList<>();
        sheet.getDialog().getWindow().getDecorView().findViewsWithText(shown, detail.getString(R.string.fairness_title_one),
                View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, shown.size());
    }
}
