/*
 * Static setters that each assign one dependency to a package-private field of SearchFragment,
 * which is why they live in the same package. SearchFragment calls none of them itself and only
 * reads the fields once initViews has run injection.
 */
package com.torvolio.android.navigation.home.search2;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.torvolio.android.api.session.UserDataStore;
import com.torvolio.android.base.utils.decoration.DividerDecoration;
import com.torvolio.android.databinding.model.IconButtonViewModel;
import com.torvolio.android.databinding.model.MessageViewModel;
import com.torvolio.android.databinding.model.NavigationViewModel;
import com.torvolio.android.databinding.model.RecyclerViewModel;
import com.torvolio.android.databinding.model.StoreViewModel;
import com.torvolio.android.navigation.home.search.SearchViewModel;
import com.torvolio.android.navigation.home.categories.CategoryPickerAdapter;
import com.torvolio.android.navigation.home.categories.ChevronCategoryAdapter;
import com.torvolio.android.navigation.home.search.categories.suggestions.CategorySuggestionList;

import javax.inject.Provider;

public final class SearchFragmentInjector {
  public static void injectFilterBinding(SearchFragment instance, NavigationViewModel bag) {
    instance.filterBinding = bag;
  }

  public static void injectStoreBinding(SearchFragment instance, MessageViewModel bag) {
    instance.storeBinding = bag;
  }

  /**
   * The three RecyclerViewModel setters fill separate fields for the category list, breadcrumb row
   * and suggestion list, and onViewBound builds a different adapter into each.
   */
  public static void injectShopBinding(SearchFragment instance, RecyclerViewModel bag) {
    instance.shopBinding = bag;
  }

  public static void injectSortBinding(SearchFragment instance, RecyclerViewModel bag) {
    instance.sortBinding = bag;
  }

  public static void injectResultsBinding(SearchFragment instance, RecyclerViewModel bag) {
    instance.resultsBinding = bag;
  }

  public static void injectStoreSelectorState(SearchFragment instance, StoreViewModel bag) {
    instance.storeSelectorState = bag;
  }

  /**
   * Receives the model holding the category unavailable message that clearCategorySelection
   * enables.
   */
  public static void injectFilterChips(SearchFragment instance, IconButtonViewModel bag) {
    instance.filterChipsBinding = bag;
  }

  public static void injectCategoryAdapter(SearchFragment instance, CategoryPickerAdapter bag) {
    instance.categoryAdapter = bag;
  }

  public static void injectSuggestionAdapter(SearchFragment instance, CategorySuggestionList bag) {
    instance.suggestionAdapter = bag;
  }

  public static void injectHierarchyAdapter(SearchFragment instance, ChevronCategoryAdapter bag) {
    instance.hierarchyAdapter = bag;
  }

  public static void injectScrollHelper(SearchFragment instance, DividerDecoration bag) {
    instance.scrollHelper = bag;
  }

  public static void injectItemDecoration(SearchFragment instance, androidx.recyclerview.widget.DividerItemDecoration bag) {
    instance.itemDecoration = bag;
  }

  /**
   * Takes a Provider rather than an instance, since onViewBound calls get() once for each of the
   * two vertical lists.
   */
  public static void injectLayoutManagerProvider(SearchFragment instance,
      Provider<LinearLayoutManager> bag) {
    instance.layoutManagerProvider = bag;
  }

  public static void injectSearchViewModel(SearchFragment instance, SearchViewModel bag) {
    instance.searchViewModel = bag;
  }

  /**
   * The session supplies the preferred store and the flag SearchFragment uses to tell
   * store-specific categories from general ones.
   */
  public static void injectStoreSession(SearchFragment instance, UserDataStore bag) {
    instance.storeSession = bag;
  }
}
