package com.torvolio.android.webview;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.torvolio.android.TorvolioApp;
import com.torvolio.android.base.navigation.ShopNavigator;
import com.torvolio.android.injection.AppGraph;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The in-app browser, opened by the app's router: the page and title it is started with. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TorvolioApp.class)
public class WebViewActivityTest {

    @Test
    public void opensThePageUnderItsTitle() {
        // A web row of the Account tab: the app's router opens the in-app browser.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ShopNavigator navigator = AppGraph.get("shopNavigatorProvider");
        navigator.withContext(host).updateTitle("https://www.retailer.example/help", "Help");
        Intent intent = shadowOf(host).getNextStartedActivity();
        WebViewActivity activity = Robolectric.buildActivity(WebViewActivity_.class, intent).setup().get();

        WebView webView = activity.findViewById(WebViewResources.IdResources.webViewId);
        assertEquals("https://www.retailer.example/help", shadowOf(webView).getLastLoadedUrl());
        assertEquals("Help", activity.navigationViewModel.getTitle());
    }
}
