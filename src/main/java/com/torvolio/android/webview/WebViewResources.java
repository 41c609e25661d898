package com.torvolio.android.webview;

public final class WebViewResources {
  public static final class LayoutResources {
	/**
	 * The layout WebViewActivity.getLayoutId returns and DataBinderMapperImpl maps.
	 */
	public static final int activityWebViewLayout = 2131558503;
  }
  public static final class IdResources {
	public static final int webViewId = 2131363473;
  }
}
