/*
 * Activity that shows one page in a WebView below a navigation bar whose title comes from the
 * launching intent. url and title are filled from extras, and webView is found after the content
 * view is set; both happen in WebViewActivity_. The navigation view model is injected in
 * setupDependencies. A progress flag on the binding is set true at creation and cleared when a
 * page finishes loading.
 */
package com.torvolio.android.webview;

import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.torvolio.android.base.BaseActivity;
import com.torvolio.android.databinding.model.NavigationViewModel;
import com.torvolio.android.webview.databinding.WebViewActivityBindingBase;

public class WebViewActivity extends BaseActivity<WebViewActivityBindingBase> {

    WebView webView;
    NavigationViewModel navigationViewModel;
    String url;
    String title;

    /**
     * Launches through WebViewActivity_ so the extras are written under the keys that class reads
     * back.
     */
    public static void start(Context context, String url, String title) {
        WebViewActivity_.intentBuilder(context)
                .withUrl(url)
                .withTitle(title)
                .start();
    }

    @Override
    protected int getLayoutId() {
        return WebViewResources.LayoutResources.activityWebViewLayout;
    }

    @Override
    protected void setupDependencies() {
        // Dagger Android injection; it fills navigationViewModel before onCreate uses it below.
        dagger.android.AndroidInjection.inject(this);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The back arrow is routed to onBackPressed, the same as the Up item.
        navigationViewModel.builder()
                .title(title)
                .navigationClickListener(view -> {onBackClicked(view);} )
                .build();
        binding.setViewModel(navigationViewModel);
        // Shown from creation until the WebViewClient's onPageFinished sets it false.
        binding.setShowProgress(true);
    }

    private void onBackClicked(View view) {
        onBackPressed();
    }

    /**
     * Requires webView and url to be set; WebViewActivity_ calls this from onViewChanged after
     * finding the view.
     */
    public void setupWebView() {
        webView.loadUrl(url);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true keeps every link inside this WebView instead of handing it to
                // another app.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                binding.setShowProgress(false);
            }

        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar Up button behaves like the system back button.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

}
