/*
 * Writes a UserDataStore into ProductItemDelegate's package-visible apiService field;
 * ProductItemDelegate_Factory.get calls it right after construction.
 */
package com.torvolio.android.category.adapter;

import com.torvolio.android.api.session.UserDataStore;

public final class ProductItemDelegate_MembersInjector {
  public static void injectApiService(ProductItemDelegate instance, UserDataStore apiService) {
    instance.apiService = apiService;
  }
}
