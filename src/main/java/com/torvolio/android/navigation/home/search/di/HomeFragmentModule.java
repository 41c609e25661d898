/*
 * Supplies the list setup for the search-package SearchFragment: a spacing decoration, a divider
 * decoration, a vertical layout manager, and listener bindings for category select, header
 * category and suggestion clicks. All three listener bindings return the fragment, which must
 * implement every one of those interfaces. The context comes from getActivity(), so these only
 * work once the fragment is attached.
 */
package com.torvolio.android.navigation.home.search.di;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.torvolio.android.base.utils.decoration.DividerDecoration;
import com.torvolio.android.navigation.R;
import com.torvolio.android.navigation.home.search.SearchFragment;
import com.torvolio.android.navigation.home.categories.CategoryListAdapter;
import com.torvolio.android.navigation.home.categories.HeaderCategoryAdapter;
import com.torvolio.android.navigation.home.search.categories.suggestions.CategorySuggestionList;

public class HomeFragmentModule {

  DividerDecoration provideItemSpacing(SearchFragment fragment) {
    return new DividerDecoration(fragment.getActivity(), R.dimen.item_spacing);
  }

  DividerItemDecoration provideItemDecoration(SearchFragment fragment) {
    DividerItemDecoration itemDecoration = new DividerItemDecoration(fragment.getActivity(), DividerItemDecoration.HORIZONTAL);
    // Replaces the theme's default divider drawable with list_divider.
    itemDecoration.setDrawable(fragment.getResources().getDrawable(R.drawable.list_divider));
    return itemDecoration;
  }

  LinearLayoutManager provideLayoutManager(SearchFragment fragment) {
    // The false argument means not reversed, so the first item is at the top.
    return new LinearLayoutManager(fragment.getActivity(), LinearLayoutManager.VERTICAL, false);
  }

  CategoryListAdapter.CategorySelectListener provideListener(SearchFragment fragment) {
    // The fragment itself handles category selection.
    return fragment;
  }

  HeaderCategoryAdapter.HeaderCategoryListener provideAdapterListener(SearchFragment fragment) {
    return fragment;
  }

  CategorySuggestionList.OnSuggestionClickListener provideSuggestionListener(SearchFragment fragment) {
    return fragment;
  }
}
