package com.torvolio.android.webview;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.torvolio.android.TorvolioApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The in-app browser: the page and title it is started with. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TorvolioApp.class)
public class WebViewActivityTest {

    @Test
    public void opensThePageUnderItsTitle() {
        Intent intent = WebViewActivity_.intentBuilder(RuntimeEnvironment.getApplication())
                .withUrl("https://www.retailer.example/help")
                .withTitle("Help")
                .get();
        WebViewActivity activity = Robolectric.buildActivity(WebViewActivity_.class, intent).setup().get();

        WebView webView = activity.findViewById(WebViewResources.IdResources.webViewId);
        assertEquals("https://www.retailer.example/help", shadowOf(webView).getLastLoadedUrl());
        assertEquals("Help", activity.navigationViewModel.getTitle());
    }
}
