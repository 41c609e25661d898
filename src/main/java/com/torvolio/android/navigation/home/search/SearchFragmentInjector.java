/*
 * Static setters that each store one dependency into a package-private SearchFragment field, which
 * they can reach because they share its package. No argument is checked, so a null is stored as
 * is, and SearchFragment reads most of these fields in onViewBound.
 */
package com.torvolio.android.navigation.home.search;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.torvolio.android.api.session.UserDataStore;
import com.torvolio.android.base.utils.decoration.DividerDecoration;
import com.torvolio.android.databinding.model.IconButtonViewModel;
import com.torvolio.android.databinding.model.MessageViewModel;
import com.torvolio.android.databinding.model.NavigationViewModel;
import com.torvolio.android.databinding.model.RecyclerViewModel;
import com.torvolio.android.databinding.model.StoreViewModel;
import com.torvolio.android.navigation.home.categories.CategoryListAdapter;
import com.torvolio.android.navigation.home.categories.HeaderCategoryAdapter;
import com.torvolio.android.navigation.home.search.categories.suggestions.CategorySuggestionList;

public final class SearchFragmentInjector {
    public static void setDialogBuilder(final SearchFragment target, final NavigationViewModel accessor) {
        target.dialogBuilder = accessor;
    }

    public static void setErrorPresenter(final SearchFragment target, final MessageViewModel accessor) {
        target.errorPresenter = accessor;
    }

    /**
     * Three setters take RecyclerViewModel, so each must get the intended one: this for the
     * category list, setStoreBinder for the horizontal path header, setSuggestionBinder for
     * suggestions.
     */
    public static void setCategoryBinder(final SearchFragment target, final RecyclerViewModel accessor) {
        target.categoryBinder = accessor;
    }

    public static void setStoreBinder(final SearchFragment target, final RecyclerViewModel accessor) {
        target.storeBinder = accessor;
    }

    public static void setSuggestionBinder(final SearchFragment target, final RecyclerViewModel accessor) {
        target.suggestionBinder = accessor;
    }

    public static void setStoreSelector(final SearchFragment target, final StoreViewModel accessor) {
        target.storeSelector = accessor;
    }

    /**
     * Backs the category-unavailable prompt that SearchFragment enables when a browsing path
     * cannot be restored.
     */
    public static void setCategoryPicker(final SearchFragment target, final IconButtonViewModel accessor) {
        target.categoryPicker = accessor;
    }

    /**
     * CategoryListAdapter shows the current category level, while setCategoryAdapter supplies the
     * HeaderCategoryAdapter that holds the opened path.
     */
    public static void setCategoryNavigator(final SearchFragment target, final CategoryListAdapter accessor) {
        target.categoryNavigator = accessor;
    }

    public static void setSuggestionAdapter(final SearchFragment target, final CategorySuggestionList accessor) {
        target.suggestionAdapter = accessor;
    }

    public static void setCategoryAdapter(final SearchFragment target, final HeaderCategoryAdapter accessor) {
        target.categoryAdapter = accessor;
    }

    /**
     * Used as the item decoration of the category list.
     */
    public static void setScrollLoader(final SearchFragment target, final DividerDecoration accessor) {
        target.scrollLoader = accessor;
    }

    public static void setDividerDecoration(final SearchFragment target, final androidx.recyclerview.widget.DividerItemDecoration accessor) {
        target.dividerDecoration = accessor;
    }

    /**
     * A provider, not an instance: SearchFragment calls get() twice and needs a separate layout
     * manager for each list.
     */
    public static void setLayoutManagerProvider(final SearchFragment target, javax.inject.Provider<LinearLayoutManager> provider) {
        target.layoutManagerProvider = provider;
    }

    public static void setViewModel(final SearchFragment target, final SearchViewModel accessor) {
        target.viewModel = accessor;
    }

    /**
     * The session whose SMS flag and preferred store choose between store and shop categories.
     */
    public static void setStoreSession(final SearchFragment target, final UserDataStore accessor) {
        target.storeSession = accessor;
    }
}
