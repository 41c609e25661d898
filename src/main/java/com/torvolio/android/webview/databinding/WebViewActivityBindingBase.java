/*
 * Declares the binding for a screen that holds a WebView. Subclasses receive the view found in the
 * layout, store the navigation model and the progress flag, and schedule a rebind from both
 * setters.
 */
package com.torvolio.android.webview.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.databinding.ViewDataBinding;

import com.torvolio.android.databinding.model.NavigationViewModel;

public abstract class WebViewActivityBindingBase extends ViewDataBinding {
    public final WebView webView;

    /**
     * Written by the subclass setters and read when the bindings execute.
     */
    protected NavigationViewModel viewModel;
    protected boolean showProgress;

    protected WebViewActivityBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , WebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.webView = webView;
    }

    public abstract void setViewModel(NavigationViewModel viewModel);

    public abstract void setShowProgress(boolean showProgress);
}
