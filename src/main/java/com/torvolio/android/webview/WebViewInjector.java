package com.torvolio.android.webview;

import com.torvolio.android.databinding.model.NavigationViewModel;

/*
 * Injector
 * -----------------
 *
 * Supports dependency injection for the matching class.
 *
 */
public final class WebViewInjector {

  /**
   * Despite its name, this sets navigationViewModel, which onCreate dereferences and so must not
   * be null.
   */
  public static void setBinding(WebViewActivity target, NavigationViewModel navigationViewModel) {
    target.navigationViewModel = navigationViewModel;
  }
}
