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

import org.a.a.a.f_2;

/**
 * @see WebViewActivity
 */
public final class WebViewActivity_ extends WebViewActivity
        implements org.a.a.b.a_2, org.a.a.b.b_2 {

    private final org.a.a.b.c_2 injector = new org.a.a.b.c_2();
    private final Map<Class<?>, Object> instanceCache = new HashMap<>();

    @Override
    public void onCreate(android.os.Bundle savedInstanceState) {
        // Same swap as in the light box: this injector is current only while creation runs, then
        // the previous one is restored.
        org.a.a.b.c_2 previousInjector = org.a.a.b.c_2.a(injector);
        initialize(savedInstanceState);
        super.onCreate(savedInstanceState);
        org.a.a.b.c_2.a(previousInjector);
    }

    @Override
    public <T extends View> T a(int id) {
        return findViewById(id);
    }

    private void initialize(Bundle savedInstanceState) {
        // Unlike the light box, this activity also passes itself as b_2, the type whose
        // a(hasViews) callback below fills webView.
        org.a.a.b.c_2.a((org.a.a.b.b_2) this);
        loadIntentExtras();
        setupDependencies();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Runs after the content is set, so the webView id lookup in a(hasViews) can find the
        // view.
        injector.a((org.a.a.b.a_2) this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        injector.a((org.a.a.b.a_2) this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        injector.a((org.a.a.b.a_2) this);
    }

    public static IntentBuilder intentBuilder(Context context) {
        return new IntentBuilder(context);
    }

    @Override
    public void a(org.a.a.b.a_2 hasViews) {
        // setupWebView uses both webView and url, so url must already be read from the extras,
        // which initialize does before super.onCreate.
        webView = ((WebView) hasViews.a(WebViewResources.IdResources.webViewId));
        setupWebView();
    }

    private void loadIntentExtras() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            // Each extra is read only when its key is present; a missing key leaves the field
            // unchanged.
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
        // Re-reads url and title when the intent is replaced; absent keys keep their old values.
        loadIntentExtras();
    }

    public static class IntentBuilder
            extends org.a.a.a.a_2<IntentBuilder> {

        private Fragment fragment;
        private androidx.fragment.app.Fragment supportFragment;

        public IntentBuilder(Context context) {
            super(context, WebViewActivity_.class);
        }

        @Override
        public f_2 a(int requestCode) {
            // Launch order: support fragment, then framework fragment, then an Activity context; a
            // plain Context gets no result, so requestCode is not used.
            if (supportFragment!= null) {
                supportFragment.startActivityForResult(c, requestCode);
            } else {
                if (fragment!= null) {
                    fragment.startActivityForResult(c, requestCode, a);
                } else {
                    if (b instanceof Activity) {
                        Activity activity = ((Activity) b);
                        androidx.core.app.a_2.a(activity, c, requestCode, a);
                    } else {
                        b.startActivity(c, a);
                    }
                }
            }
            return new f_2(b);
        }

        public WebViewActivity_.IntentBuilder withUrl(String url) {
            // Keys must match the strings loadIntentExtras reads.
            return super.a("url", url);
        }

        public WebViewActivity_.IntentBuilder withTitle(String title) {
            return super.a("title", title);
        }
    }

}
