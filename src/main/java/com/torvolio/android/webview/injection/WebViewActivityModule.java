package com.torvolio.android.webview.injection;

import com.torvolio.android.webview.WebViewActivity_;

import dagger.android.AndroidInjector;

/**
 * Injector types for the {@link WebViewActivity_}.
 */
public abstract class WebViewActivityModule {

    // Injector for WebViewActivity_ together with its factory
    public interface WebViewActivitySubcomponent
        extends AndroidInjector<WebViewActivity_> {

        /**
         * Builder is the factory Dagger uses to create one WebViewActivitySubcomponent per
         * WebViewActivity_ instance.
         */
        interface Builder extends AndroidInjector.Factory<WebViewActivity_> {
        }
    }
}
