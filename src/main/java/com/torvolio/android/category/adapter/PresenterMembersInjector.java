/*
 * Injects a UserDataStore into a ProductDelegate by assigning its package-visible userSession
 * field directly.
 */
package com.torvolio.android.category.adapter;

import com.torvolio.android.api.session.UserDataStore;

public final class PresenterMembersInjector {
  public static void injectApiService(ProductDelegate presenter, UserDataStore apiService) {
    presenter.userSession = apiService;
  }
}
