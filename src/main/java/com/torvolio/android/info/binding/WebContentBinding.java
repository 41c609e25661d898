/*
 * Abstract binding for a WebView layout. It exposes the WebView and holds the view model and the
 * enabled flag, which a subclass's setters store and its executeBindings reads.
 */
package com.torvolio.android.info.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.torvolio.android.databinding.model.NavigationViewModel;

public abstract class WebContentBinding extends ViewDataBinding {

    public final android.webkit.WebView webView;
    protected NavigationViewModel viewModel;
    /**
     * The subclass shown sends this to the included progress layout's visibility.
     */
    protected boolean enabled;

    protected WebContentBinding(Object obj, View view, int i, android.webkit.WebView webView) {
        super(obj, view, i);
        this.webView = webView;
    }


    public abstract void setViewModel(NavigationViewModel navigationViewModel);

    public abstract void setEnabled(boolean enabled);

}
