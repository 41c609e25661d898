/*
 * Fragment that shows a web page under a toolbar with a title and back button. newInstance stores
 * title and URL in arguments; onCreateView reports the screen to two analytics trackers before
 * inflating, and onViewBound sets up the toolbar, marks the binding enabled and starts loading the
 * page. A WebViewClient keeps followed links inside the same view and clears the enabled flag when
 * a page finishes.
 */
package com.torvolio.android.info.web;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.torvolio.android.analytics.ContentsquareTracker;
import com.torvolio.android.analytics.SdkInitializer;
import com.torvolio.android.base.BaseLifecycleFragment;
import com.torvolio.android.databinding.model.NavigationViewModel;
import com.torvolio.android.info.ResourceIds;
import com.torvolio.android.info.binding.WebContentBinding;

public class WebInfoFragment extends BaseLifecycleFragment<WebContentBinding> {

    NavigationViewModel toolbar;

    public static WebInfoFragment newInstance(String toolbarTitle, String uri) {
        Bundle args = new Bundle();
        args.putString("toolbar_title", toolbarTitle);
        args.putString("page_url", uri);
        return new WebInfoFragment(args);
    }

    public WebInfoFragment(Bundle args) {
        super(args);
    }

    @Override
    protected int getLayoutId() {
        return ResourceIds.Layout.controllerMoreInfo;
    }

    @Override
    protected void initViews() {
        com.torvolio.android.di.injector.FragmentInjector.inject(this);
    }

    @Override
    protected View onCreateView(LayoutInflater inflater, ViewGroup container) {
        // Both screen reports go out on every view creation, so coming back to the fragment after
        // its view was destroyed counts again.
        ContentsquareTracker.sendScreenView("More_Information");
        SdkInitializer.trackScreen("More_Information");
        return super.onCreateView(inflater, container);
    }

    @Override
    protected void onViewBound() {
        super.onViewBound();
        Bundle arguments = getArgs();
        toolbar.builder()
                .title(arguments.getString("toolbar_title"))
                .navigationClickListener(this::onBackClicked)
                .navigationIcon(ResourceIds.Drawable.icon)
                .build();
        binding.setViewModel(toolbar);
        // Enabled stays true from here until the first onPageFinished; nothing sets it back to
        // true when later links load.
        binding.setEnabled(true);
        loadPage(arguments.getString("page_url"));
    }

    private void onBackClicked(View view) {
        getActivity().onBackPressed();
    }

    private void loadPage(String uri) {
        binding.webView.loadUrl(uri);
        binding.webView.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the link here and returning true keeps navigation inside this WebView
                // instead of handing the URL to another app.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Runs after each finished page, including pages reached by following links.
                binding.setEnabled(false);
            }
        });
    }

}
