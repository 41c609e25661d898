/*
 * Subclass of WebViewActivity that reads url and title from intent extras and wires the WebView
 * once the content view exists. During onCreate it installs its own notifier, registers itself as
 * the listener and calls setupDependencies, then runs the superclass onCreate and restores the
 * previous notifier. Each setContentView overload fires the notifier, so onViewChanged finds the
 * WebView and calls setupWebView each time a content view is set. A fluent IntentBuilder writes
 * the url and title extras.
 */
package com.torvolio.android.webview;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.builder.PostActivityStarter;

/**
 * @see WebViewActivity
 */
public final class WebViewActivity_ extends WebViewActivity
        implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener {

    /**
     * Notifier that becomes current during onCreate; this activity registers itself on it and is
     * notified after every setContentView.
     */
    private final org.androidannotations.api.view.OnViewChangedNotifier injector = new org.androidannotations.api.view.OnViewChangedNotifier();
    private final Map<Class<?>, Object> instanceCache = new HashMap<>();

    @Override
    public void onCreate(android.os.Bundle savedInstanceState) {
        // The previous notifier is kept so it can be put back once super.onCreate returns.
        org.androidannotations.api.view.OnViewChangedNotifier previousInjector = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(injector);
        initialize(savedInstanceState);
        // Extras and dependencies are already in place here, so the superclass onCreate can build
        // the navigation bar with the title.
        super.onCreate(savedInstanceState);
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousInjector);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    private void initialize(Bundle savedInstanceState) {
        // Must run while injector is the current notifier, so this activity registers on its own
        // notifier and not on another one.
        org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener((org.androidannotations.api.view.OnViewChangedListener) this);
        loadIntentExtras();
        setupDependencies();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Fires onViewChanged only after the layout is inflated, when the WebView id can be found.
        injector.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        injector.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        injector.notifyViewChanged(this);
    }

    public static IntentBuilder intentBuilder(Context context) {
        return new IntentBuilder(context);
    }

    @Override
    public void onViewChanged(org.androidannotations.api.view.HasViews hasViews) {
        // findViewById returns null when the layout lacks this id, and setupWebView would then
        // fail on the null view.
        webView = ((WebView) hasViews.internalFindViewById(WebViewResources.IdResources.webViewId));
        setupWebView();
    }

    private void loadIntentExtras() {
        // With no extras, url and title stay unchanged; the same holds for each key that is
        // absent.
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey("url")) {
                this.url = extras_.getString("url");
            }
            if (extras_.containsKey("title")) {
                this.title = extras_.getString("title");
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Refreshes url and title, but the page is reloaded only if setupWebView runs again.
        loadIntentExtras();
    }

    public static class IntentBuilder
            extends org.androidannotations.api.builder.ActivityIntentBuilder<IntentBuilder> {

        private Fragment fragment;
        private androidx.fragment.app.Fragment supportFragment;

        public IntentBuilder(Context context) {
            super(context, WebViewActivity_.class);
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Launch target, checked in order: support fragment, then platform fragment, then an
            // Activity context through ActivityCompat. Only then does it fall back to a plain
            // start.
            if (supportFragment!= null) {
                supportFragment.startActivityForResult(intent, requestCode);
            } else {
                if (fragment!= null) {
                    fragment.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    if (context instanceof Activity) {
                        Activity activity = ((Activity) context);
                        androidx.core.app.ActivityCompat.startActivityForResult(activity, intent, requestCode, lastOptions);
                    } else {
                        // A context that is not an Activity cannot get a result, so requestCode is
                        // dropped here.
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            return new PostActivityStarter(context);
        }

        public WebViewActivity_.IntentBuilder withUrl(String url) {
            // The "url" key matches the one loadIntentExtras reads.
            return super.extra("url", url);
        }

        public WebViewActivity_.IntentBuilder withTitle(String title) {
            // The "title" key matches the one loadIntentExtras reads.
            return super.extra("title", title);
        }
    }

}
