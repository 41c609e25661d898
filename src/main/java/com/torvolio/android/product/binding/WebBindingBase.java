/*
 * Declares the shared form of a web page binding: a public web view plus a navigation view model
 * and a loading flag. Unlike the other bases it declares no setters for these inputs.
 */
package com.torvolio.android.product.binding;

import android.view.View;
import android.webkit.WebView;

import androidx.databinding.ViewDataBinding;

import com.torvolio.android.databinding.model.NavigationViewModel;

public abstract class WebBindingBase extends ViewDataBinding {

  public final WebView webView;

  protected NavigationViewModel viewModel;

  /**
   * A primitive, so it starts false and needs no unboxing.
   */
  protected boolean loading;

  protected WebBindingBase(Object bindingComponent, View root, int localFieldCount,
      WebView webView) {
    super(bindingComponent, root, localFieldCount);
    this.webView = webView;
  }

}
