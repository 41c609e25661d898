/*
 * RecyclerView adapter for category suggestions that hands all row work to the one delegate
 * registered in its constructor. setItems swaps the backing list and redraws, and the nested
 * interface is the click callback the delegate calls.
 */
package com.torvolio.android.navigation.home.search.categories.suggestions;

import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter;
import com.torvolio.android.api.entities.commerce.CategorySuggestion;

import java.util.ArrayList;
import java.util.List;

public class CategorySuggestionList
    extends ListDelegationAdapter<List<CategorySuggestion>> {

  public CategorySuggestionList(CategorySuggestionAdapterDelegate categorySuggestionAdapterDelegate) {
    delegatesManager.addDelegate(categorySuggestionAdapterDelegate);
  }

  public void setItems(List<CategorySuggestion> categorySuggestions) {
    // A null list becomes an empty one, so the delegate's items.size() check never runs on null.
    if (categorySuggestions != null) {
      super.setItems(categorySuggestions);
    } else {
      super.setItems(new ArrayList<>());
    }
    // Redraws every row; there is no diffing, even for a small change.
    notifyDataSetChanged();
  }

  public interface OnSuggestionClickListener {

    void onSuggestionClicked(CategorySuggestion suggestion);
  }
}
