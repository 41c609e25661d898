package com.torvolio.android.navigation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import com.bluelinelabs.conductor.Conductor;
import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.Router;
import com.google.android.material.tabs.TabLayout;
import com.squareup.picasso.PicassoProvider;
import com.torvolio.android.auth.login.LoginActivity_;
import com.torvolio.android.category.CategoryDetailsFragment;
import com.torvolio.android.navigation.account.AccountRoute;
import com.torvolio.android.pcf.core.environment.ServerUrl;
import com.torvolio.android.product.ProductDetailFragment;
import com.torvolio.android.raffle.LaunchProductActivity_;

import java.time.Duration;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import stubs.backend.BackendServer;

/** A link opened from outside reaches the launcher, which routes it once the intro has played. */
@RunWith(RobolectricTestRunner.class)
public class NavigationDeepLinkTest {
    private static BackendServer server;

    @BeforeClass
    public static void startBackend() throws Exception {
        server = BackendServer.start(0);
        System.setProperty(ServerUrl.SERVER_URL_PROPERTY, server.baseUrl());
    }

    @AfterClass
    public static void stopBackend() {
        server.stop();
    }

    @Test
    public void linksOpenTheProductCategoryBagTabAndRaffle() {
        Robolectric.setupContentProvider(PicassoProvider.class);

        // Products and categories are pushed on the home tab.
        assertTrue(top(homeOf(open("https://www.retailer.example/products/p100").get())) instanceof ProductDetailFragment);
        assertTrue(top(homeOf(open("https://www.retailer.example/categories/men/shoes").get())) instanceof CategoryDetailsFragment);

        // The bag link brings the launcher back at the bag tab, on its reserve-in-store page.
        ActivityController<NavigationActivity_> shell = open("https://www.retailer.example/tab_bag_ropis");
        shell.newIntent(shadowOf(shell.get()).getNextStartedActivity());
        assertEquals(2, ((TabLayout) shell.get().findViewById(R.id.homeTabs)).getSelectedTabPosition());
        TabLayout bagPages = shell.get().findViewById(R.id.searchContainer).findViewById(R.id.tabs);
        assertEquals(1, bagPages.getSelectedTabPosition());

        // A raffle opens its detail screen.
        Intent raffle = shadowOf(open("https://www.retailer.example/raffles/r501").get()).getNextStartedActivity();
        assertEquals(LaunchProductActivity_.class.getName(), raffle.getComponent().getClassName());
        assertEquals("r501", raffle.getStringExtra("productId"));
    }

    /**
     * A link to a product the shop does not have opens the product page, which shows the load's error message. The app
     * is already open on a product when the link is tapped.
     */
    @Test
    public void aLinkToAnUnknownProductShowsTheErrorMessage() throws Exception {
        Robolectric.setupContentProvider(PicassoProvider.class);
        ActivityController<NavigationActivity_> shell = open("https://www.retailer.example/products/p100");
        AccountRoute.waitFor(() -> false); // the start's answers come and their messages go

        shell.newIntent(link("https://www.retailer.example/products/p999"));
        java.util.List<TextView> messages = new java.util.ArrayList<>();
        AccountRoute.waitFor(() -> {
            messages.clear();
            AccountRoute.collect(shell.get().getWindow().getDecorView(), TextView.class, messages);
            messages.removeIf(view -> view.getId() != R.id.message || !view.isShown());
            return !messages.isEmpty();
        });
        assertTrue(top(homeOf(shell.get())) instanceof ProductDetailFragment);
        assertTrue("the load's message is shown", !messages.isEmpty());
        assertTrue(messages.get(0).getText().length() > 0);
    }

    @Test
    public void theRegisteredLinkAsksAGuestToLogIn() {
        Robolectric.setupContentProvider(PicassoProvider.class);
        NavigationActivity_ shell = open("https://www.retailer.example/registered").get();

        // The handler reads the session store the graph gave it: a guest is sent to log in first.
        java.util.List<String> started = new java.util.ArrayList<>();
        for (Intent next = shadowOf(shell).getNextStartedActivity(); next != null; next = shadowOf(shell).getNextStartedActivity()) {
            started.add(next.getComponent().getClassName());
        }
        assertTrue(String.valueOf(started), started.contains(LoginActivity_.class.getName()));
    }

    /** Starts the activity Android picks for a VIEW of the link, and lets its intro end. */
    private static ActivityController<NavigationActivity_> open(String link) {
        ActivityController<NavigationActivity_> controller = Robolectric.buildActivity(NavigationActivity_.class, link(link)).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        return controller;
    }

    /** A VIEW of the link, sent to the activity Android picks for it. */
    private static Intent link(String link) {
        Context context = RuntimeEnvironment.getApplication();
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE)
                .setPackage(context.getPackageName());
        ResolveInfo target = context.getPackageManager().resolveActivity(view, 0);
        assertEquals(NavigationActivity_.class.getName(), target.activityInfo.name);
        return view.setClassName(context, target.activityInfo.name);
    }

    private static Router homeOf(NavigationActivity_ activity) {
        Router router = Conductor.attachRouter(activity, activity.contentFrame, null);
        return ((NavigationFragment) router.getBackstack().get(0).controller()).getHomeController();
    }

    private static Controller top(Router router) {
        return router.getBackstack().get(router.getBackstackSize() - 1).controller();
    }
}
