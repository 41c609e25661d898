package com.torvolio.android.navigation.account;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.squareup.picasso.PicassoProvider;
import com.torvolio.android.PlayServicesDevice;
import com.torvolio.android.R;
import com.torvolio.android.Screens;
import com.torvolio.android.auth.login.LoginActivity_;
import com.torvolio.android.injection.AppGraph;
import com.torvolio.android.navigation.NavigationActivity_;
import com.torvolio.android.navigation.account.settings.AccountSettingsActivity_;
import com.torvolio.android.pcf.core.environment.ServerUrl;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;

import stubs.backend.BackendServer;

/** The steps a user takes to the Account tab and through its log-in, tapping only views shown on screen. */
public final class AccountRoute {
    private AccountRoute() {
    }

    /** The launcher, once its intro and first requests are done. */
    public static NavigationActivity_ start() throws Exception {
        PlayServicesDevice.install(org.robolectric.RuntimeEnvironment.getApplication());
        Robolectric.setupContentProvider(PicassoProvider.class);
        NavigationActivity_ shell = Robolectric.buildActivity(NavigationActivity_.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        return shell;
    }

    /** The backend stand-in for one test ({@code @Rule}): started with the app pointed at it before, stopped after. */
    public static final class Backend extends ExternalResource {
        public BackendServer server;

        @Override
        protected void before() throws Exception {
            server = BackendServer.start(0);
            System.setProperty(ServerUrl.SERVER_URL_PROPERTY, server.baseUrl());
        }

        @Override
        protected void after() {
            System.clearProperty(ServerUrl.SERVER_URL_PROPERTY);
            server.stop();
        }
    }

    /** From the start, signed in: the Account tab's settings row opens the settings screen. */
    public static AccountSettingsActivity_ settings() throws Exception {
        NavigationActivity_ shell = start();
        View tab = accountTab(shell);
        logIn(shell, tab);
        tap(tab.findViewById(R.id.account_settings_row));
        return Screens.open(shell, AccountSettingsActivity_.class);
    }

    /** From the start, signed in: the Account tab's row reading {@code row} opens {@code screen}. */
    public static <T extends android.app.Activity> T signedInRow(int row, Class<T> screen) throws Exception {
        NavigationActivity_ shell = start();
        View tab = accountTab(shell);
        logIn(shell, tab);
        tap(shown(tab, shell.getString(row)));
        return Screens.open(shell, screen);
    }

    /** Taps the Account tab and returns the tab's view. */
    public static View accountTab(NavigationActivity_ shell) throws Exception {
        tap(((TabLayout) shell.findViewById(R.id.homeTabs)).getTabAt(3).view);
        return shell.findViewById(R.id.homeContainer);
    }

    /** Log in from the guest Account tab: the login screen opens, the demo user types in and submits. */
    public static void logIn(NavigationActivity_ shell, View tab) throws Exception {
        tap(shown(tab, shell.getString(R.string.loginTitle)));
        LoginActivity_ login = Screens.open(shell, LoginActivity_.class);
        List<EditText> fields = new ArrayList<>();
        collect(login.findViewById(android.R.id.content), EditText.class, fields);
        fields.get(0).setText("demo@example.com");
        fields.get(1).setText("Password1");
        // The login screen's submit button reads the first commit's label for it.
        tap(shown(login.findViewById(android.R.id.content), login.getString(R.string.password_change)));
        waitFor(login::isFinishing);
        assertTrue("the login screen closes once signed in", login.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Taps a view the way a finger can: it must be shown and have a size. */
    public static void tap(View view) throws InterruptedException {
        assertTrue(view + " is shown", isOnScreen(view));
        Screens.tap(view);
    }

    public static boolean isOnScreen(View view) {
        return view != null && view.isShown() && view.getWidth() > 0 && view.getHeight() > 0;
    }

    /** The view showing that text (or the nearest clickable parent of it) under root. */
    public static View shown(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        // A button that reads the text comes before a title that reads it too.
        found.sort((a, b) -> Boolean.compare(b.hasOnClickListeners(), a.hasOnClickListeners()));
        for (View view : found) {
            if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && isOnScreen(view)) {
                View target = view;
                while (!target.hasOnClickListeners() && target.getParent() instanceof View && target != root) {
                    target = (View) target.getParent();
                }
                return target.hasOnClickListeners() ? target : view;
            }
        }
        return null;
    }

    public static <T extends View> void collect(View view, Class<T> type, List<T> into) {
        if (type.isInstance(view)) {
            into.add(type.cast(view));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), type, into);
            }
        }
    }

    /** A request to the stand-in the app points at, through the app's own HTTP client, which sends the session. */
    public static String call(String method, String path, String json) throws Exception {
        okhttp3.Call.Factory client = AppGraph.<retrofit2.Retrofit>get("retrofitProvider").callFactory();
        RequestBody body = json == null ? null : RequestBody.create(MediaType.get("application/json"), json);
        try (okhttp3.Response response = client.newCall(new Request.Builder()
                .url(System.getProperty(ServerUrl.SERVER_URL_PROPERTY) + path).method(method, body).build()).execute()) {
            String text = response.body().string();
            assertTrue(method + " " + path + ": " + text, response.isSuccessful());
            return text;
        }
    }

    /** API answers and posted work come on other threads; the main looper runs what they post. */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }
}
