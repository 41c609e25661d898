/*
 * Supplies the list setup for the search2 SearchFragment: a spacing decoration, a divider
 * decoration, a vertical layout manager, and three listener bindings that each return the fragment
 * itself. The fragment must therefore implement all three listener interfaces. The decorations and
 * layout manager take the fragment's host activity as their context, and getActivity() is null
 * before the fragment is attached.
 */
package com.torvolio.android.navigation.home.search.di;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.torvolio.android.base.utils.decoration.DividerDecoration;
import com.torvolio.android.navigation.R;
import com.torvolio.android.navigation.home.categories.CategoryPickerAdapter;
import com.torvolio.android.navigation.home.categories.ChevronCategoryAdapter;
import com.torvolio.android.navigation.home.search.categories.suggestions.CategorySuggestionList;
import com.torvolio.android.navigation.home.search2.SearchFragment;

public class HomeActivityModule {

  DividerDecoration provideItemSpacing(SearchFragment activity) {
    return new DividerDecoration(activity.getActivity(), R.dimen.item_spacing);
  }

  DividerItemDecoration provideItemDecoration(SearchFragment activity) {
    DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(
            activity.getActivity(),
            DividerItemDecoration.HORIZONTAL);
    // Replaces the theme's default divider drawable with list_divider.
    dividerItemDecoration.setDrawable(activity.getResources()
            .getDrawable(R.drawable.list_divider));
    return dividerItemDecoration;
  }

  LinearLayoutManager provideLayoutManager(SearchFragment activity) {
    // The false argument means not reversed, so item 0 sits at the top.
    return new LinearLayoutManager(activity.getActivity(), LinearLayoutManager.VERTICAL, false);
  }

  CategoryPickerAdapter.CategoryPickListener provideListener(SearchFragment activity) {
    // The fragment itself serves as the listener, so clicks land in SearchFragment.
    return activity;
  }

  ChevronCategoryAdapter.ChevronCategoryListener provideAdapterListener(SearchFragment activity) {
    return activity;
  }

  CategorySuggestionList.OnSuggestionClickListener provideSuggestionListener(SearchFragment activity) {
    return activity;
  }
}
