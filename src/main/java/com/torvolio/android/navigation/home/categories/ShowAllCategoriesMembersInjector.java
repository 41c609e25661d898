/*
 * Writes the given store straight into the delegate's package-private field after construction,
 * with no null check or copying.
 */
package com.torvolio.android.navigation.home.categories;

import com.torvolio.android.api.session.UserDataStore;

public final class ShowAllCategoriesMembersInjector {
  public static void injectCategorySelection(ShowAllCategoriesDelegate instance,
      UserDataStore categorySelection) {
    instance.categorySelection = categorySelection;
  }
}
