/*
 * Sets the api field on a ContentViewModel, which getApi then reads and null-checks.
 */
package com.torvolio.android.content;

import com.torvolio.android.api.TorvolioApi;

public final class ContentViewModelMembersInjector {
  public static void injectApi(ContentViewModel instance, TorvolioApi api) {
    instance.api = api;
  }
}
