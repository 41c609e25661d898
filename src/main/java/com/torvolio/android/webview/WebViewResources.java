package com.torvolio.android.webview;

public final class WebViewResources {
  public static final class LayoutResources {
	/**
	 * Must equal the literal returned by WebViewActivity.getLayoutId; keep both in step.
	 */
	public static final int activityWebViewLayout = 2131558503;
  }
  public static final class IdResources {
	public static final int webViewId = 2131363473;
  }
}
