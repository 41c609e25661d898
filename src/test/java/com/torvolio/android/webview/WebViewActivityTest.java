package com.torvolio.android.webview;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.webkit.WebView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.MergedDataBinderMapper;

import com.torvolio.android.databinding.model.NavigationViewModel;
import com.torvolio.android.databinding.model.NavigationViewModelFactory;

import dagger.android.AndroidInjector;
import dagger.android.HasAndroidInjector;

import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The in-app browser: the page and title it is started with. */
@RunWith(RobolectricTestRunner.class)
@Config(application = WebViewActivityTest.App.class)
public class WebViewActivityTest {

    /** Hands the screen its toolbar model, as the app's injector does. */
    public static class App extends Application implements HasAndroidInjector {
        static final NavigationViewModel toolbar = NavigationViewModelFactory.newInstance();

        @Override
        public AndroidInjector<Object> androidInjector() {
            return instance -> WebViewInjector.setBinding((WebViewActivity) instance, toolbar);
        }
    }

    @Before
    public void setUp() throws Exception {
        Field mapper = DataBindingUtil.class.getDeclaredField("sMapper");
        mapper.setAccessible(true);
        MergedDataBinderMapper merged = new MergedDataBinderMapper();
        merged.addMapper(new DataBinderMapperImpl());
        mapper.set(null, merged);
    }

    @Test
    public void opensThePageUnderItsTitle() {
        Intent intent = WebViewActivity_.intentBuilder(RuntimeEnvironment.getApplication())
                .withUrl("https://www.retailer.example/help")
                .withTitle("Help")
                .get();
        WebViewActivity activity = Robolectric.buildActivity(WebViewActivity_.class, intent).setup().get();

        WebView webView = activity.findViewById(WebViewResources.IdResources.webViewId);
        assertEquals("https://www.retailer.example/help", shadowOf(webView).getLastLoadedUrl());
        assertEquals("Help", App.toolbar.getTitle());
    }
}
