/*
 * Drives a search screen that combines a keyword box, a drill-down category list with a breadcrumb
 * row, a suggestion list and a store selector. Typed text is debounced and, at 3 to 50 characters,
 * sent to SearchViewModel for suggestions. The search key or the shop button opens a results
 * screen built from the current text and the last suggestions. The store selector switches between
 * two category sources: getCategoryResult for the general view and getCategories for the preferred
 * store, with storeSession.hasSeenOnboarding() recording which one is active. When either source
 * delivers new data, the breadcrumb path is looked up again so the user stays at the same depth;
 * if the path no longer exists, an unavailable message is shown.
 */
package com.torvolio.android.navigation.home.search2;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.transition.TransitionManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torvolio.android.analytics.Analytics;
import com.torvolio.android.analytics.AnalyticsEventsKt;
import com.torvolio.android.analytics.ContentsquareTracker;
import com.torvolio.android.analytics.SdkInitializer;
import com.torvolio.android.api.entities.commerce.CategorySuggestion;
import com.torvolio.android.api.entities.commerce.SearchSuggestions;
import com.torvolio.android.api.entities.shop.CategoryResultViewState;
import com.torvolio.android.api.entities.shop.TorvolioCategory;
import com.torvolio.android.api.entities.shop.TorvolioShopView;
import com.torvolio.android.api.entities.stores.TorvolioStore;
import com.torvolio.android.api.session.UserDataStore;
import com.torvolio.android.base.BaseLifecycleFragment;
import com.torvolio.android.base.utils.KeyboardUtils;
import com.torvolio.android.base.utils.decoration.DividerDecoration;
import com.torvolio.android.category.CategoryDetailsFragment;
import com.torvolio.android.databinding.model.IconButtonViewModel;
import com.torvolio.android.databinding.model.MessageViewModel;
import com.torvolio.android.databinding.model.NavigationViewModel;
import com.torvolio.android.databinding.model.RecyclerViewModel;
import com.torvolio.android.databinding.model.StoreViewModel;
import com.torvolio.android.di.injector.FragmentInjector;
import com.torvolio.android.navigation.R;
import com.torvolio.android.navigation.binding.ToolbarScreenBinding;
import com.torvolio.android.navigation.home.search.SearchViewModel;
import com.torvolio.android.navigation.home.categories.CategoryPickerAdapter;
import com.torvolio.android.navigation.home.categories.ChevronCategoryAdapter;
import com.torvolio.android.navigation.home.search.categories.suggestions.CategorySuggestionList;
import com.torvolio.android.navigation.sms.storesearch.StoreSearchActivity_;
import com.torvolio.android.pcf.core.environment.ObservableSchedulers;
import com.torvolio.android.core.RxUtils;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Provider;

/**
 * Acts as the listener for suggestion clicks, category picks in the list and breadcrumb clicks, so
 * all three adapters call back into this one controller.
 */
public class SearchFragment extends BaseLifecycleFragment<ToolbarScreenBinding> implements CategorySuggestionList.OnSuggestionClickListener, CategoryPickerAdapter.CategoryPickListener, ChevronCategoryAdapter.ChevronCategoryListener {

    NavigationViewModel filterBinding;
    MessageViewModel storeBinding;
    RecyclerViewModel shopBinding;
    RecyclerViewModel sortBinding;
    RecyclerViewModel resultsBinding;
    StoreViewModel storeSelectorState;
    IconButtonViewModel filterChipsBinding;
    CategoryPickerAdapter categoryAdapter;
    CategorySuggestionList suggestionAdapter;
    ChevronCategoryAdapter hierarchyAdapter;
    DividerDecoration scrollHelper;
    androidx.recyclerview.widget.DividerItemDecoration itemDecoration;
    Provider<LinearLayoutManager> layoutManagerProvider;
    SearchViewModel searchViewModel;
    UserDataStore storeSession;
    /**
     * Both flags are set when a category is picked while the breadcrumb already has entries. They
     * tell showCategoryList and showShopView respectively to rebuild that path when their data
     * reloads, and clearCategorySelection and onAllCategoriesClick reset them.
     */
    private boolean isCategoryListActive = false;
    private boolean isSubCategoryActive = false;
    /**
     * Set by restoreCategoryPath when a two-level path was found, so the caller re-adds the second
     * breadcrumb level after a short delay; it is cleared once that is scheduled.
     */
    private boolean pendingScrollRestore = false;
    /**
     * Set whenever the store-loading state changes and consumed on the next onAttach, which then
     * reapplies the store filter.
     */
    private boolean pendingStoreRefresh = false;
    private Disposable submitDisposable;
    private Disposable textChangeDisposable;
    /**
     * Kept so a later submit can pass the suggested product ids along with the query; it is null
     * before any suggestions arrive.
     */
    private SearchSuggestions lastSuggestions;
    /**
     * Filled only by restoreCategoryPath with the root and second-level categories found in
     * freshly loaded data for the current breadcrumb.
     */
    private TorvolioCategory selectedCategory;
    private TorvolioCategory selectedSubCategory;

    public SearchFragment(Bundle args) {
        super(args);
    }

    /**
     * The flag is read in onViewBound; true focuses the search field and opens the keyboard
     * shortly after the view is bound.
     */
    public static SearchFragment newInstance(boolean focus) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("search", focus);
        return new SearchFragment(bundle);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.controller_search;
    }

    @Override
    protected void initViews() {
        // Injection runs here so the injected view models and adapters exist before onViewBound
        // uses them.
        FragmentInjector.inject(this);
    }

    @Override
    protected void onViewBound() {
        super.onViewBound();

        SdkInitializer.trackScreen("Search");
        ContentsquareTracker.sendScreenView("Search");

        // Each vertical list asks the provider for its own LinearLayoutManager, since a layout
        // manager serves only one RecyclerView; the breadcrumb row gets a horizontal one.
        shopBinding.createBuilder(categoryAdapter, layoutManagerProvider.get())
                .withItemDecoration(scrollHelper)
                .build();
        sortBinding.createBuilder(hierarchyAdapter, new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false))
                .build();
        resultsBinding.createBuilder(suggestionAdapter, layoutManagerProvider.get())
                .build();

        // Posting with a 500 ms delay defers focus and keyboard instead of doing them during
        // binding; without the flag the field stays unfocused.
        if (getArgs().getBoolean("search"))
            new Handler().postDelayed(this::focusSearchInput, 500);

        filterBinding.builder()
                .title(getResources().getString(R.string.search_title))
                .onNavigationClick(this::onBackClicked)
                .build();

        // This model holds the category unavailable text. clearCategorySelection shows it through
        // enable(), and its action runs onFilterCleared, which hides it and reapplies the store
        // filter.
        filterChipsBinding.createBuilder()
                .withTitle(getActivity().getString(R.string.category_unavailable_title))
                .withSubtitle(getActivity().getString(R.string.category_unavailable_message))
                .withTooltip(getActivity().getString(R.string.category_unavailable_action), this::onFilterCleared)
                .build();

        binding.setSummary(filterBinding);
        binding.setBag(storeBinding);
        binding.setItem(shopBinding);
        binding.setTertiaryItem(sortBinding);
        binding.setAccount(filterChipsBinding);

        storeSelectorState.createBuilder()
                .withClickListener(this::onStoreSearchClicked)
                .withDirectionsListener(this::onToggleStoreFilter)
                .build();

        binding.setHeader(storeSelectorState);
        binding.setSecondaryItem(resultsBinding);
        binding.setClickListener(this::onShopSearchClicked);

        // Any change of scroll state, including the start of a drag, moves focus to the
        // coordinator layout and hides the keyboard.
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                focusAndHideKeyboard();
            }
        });

        // Each observer is tied to this controller's lifecycle; the two loading streams drive the
        // binding's empty and loading flags directly.
        searchViewModel.getCategoryResult().observe(this, this::renderState);
        searchViewModel.getCategories().observe(this, this::showCategoryList);
        searchViewModel.getStoreLoading().observe(this, this::updateStoreSelectorVisibility);
        searchViewModel.getLoading().observe(this, binding::setEmpty);
        searchViewModel.getSuggestions().observe(this, this::showSuggestions);
        searchViewModel.getSuggestionsLoading().observe(this, binding::setLoading);
        searchViewModel.getErrors().observe(this, this::showError);

        // Showing the session's preferred store before observing getStore fills the selector from
        // the session before any value arrives from the view model.
        showStore((TorvolioStore) null);
        searchViewModel.getStore().observe(this, this::showStore);
        // The screen starts in the general mode: selector selected, store cleared in the view
        // model and the store-mode flag false, matching the first branch of refreshStoreFilter.
        storeSelectorState.setSelected(true);
        searchViewModel.clearStore();
        storeSession.setHasSeenOnboarding(false);
    }

    /**
     * focusableInTouchMode must be true for requestFocus to succeed while in touch mode; only then
     * is the soft keyboard shown for the field.
     */
    private void focusSearchInput() {
        binding.searchField.setFocusableInTouchMode(true);
        binding.searchField.requestFocus();
        KeyboardUtils.showKeyboard(binding.searchField);
    }

    private void onBackClicked(View view) {
        getRouter().popCurrentController();
    }

    private void onFilterCleared(View view) {
        filterChipsBinding.disable();
        refreshStoreFilter();
    }

    private void onStoreSearchClicked(View view) {
        openStoreSearch();
    }

    /**
     * Flips the selector, then reloads categories for the new mode, so one tap moves between
     * general and store-specific categories.
     */
    private void onToggleStoreFilter(View view) {
        storeSelectorState.setSelected(!storeSelectorState.isSelected());
        refreshStoreFilter();
    }

    /**
     * Uses the binding title set by showSuggestions, which is the first suggested query or null
     * rather than the typed text, plus the product ids from the last suggestions when present.
     */
    private void onShopSearchClicked(View view) {
        startSearchAction(new CategoryDetailsFragment.CategoryDetailsBuilder()
                .withKeywordResults(binding.getTitle(), lastSuggestions != null ? lastSuggestions.suggestedProductIds() : null, "shop")
                .build());
    }

    /**
     * In the SUCCESS case the general shop view is rendered only while store mode is off, so a
     * general result does not replace store categories.
     */
    private void renderState(CategoryResultViewState state) {
        switch (state.getCurrentState()) {
            case LOADING:
                binding.setEmpty(true);
                break;
            case SUCCESS:
                binding.setEmpty(false);
                if (!storeSession.hasSeenOnboarding())
                    showShopView(state.getData());
                break;
            case FAILED:
                binding.setEmpty(false);
                showErrorMessage(state.getError());
                break;
        }
    }

    private void showError(Throwable error) {
        storeBinding.showErrorWithAction(storeBinding, getErrorMessage(error), getActivity());
    }

    /**
     * True deselects the selector and false selects it; in both cases the store refresh is queued
     * for the next onAttach rather than run here.
     */
    private void updateStoreSelectorVisibility(Boolean storeLoading) {
        if (storeLoading)
            storeSelectorState.setSelected(false);
        else storeSelectorState.setSelected(true);

        pendingStoreRefresh = true;
    }

    /**
     * A null store, as passed during setup, falls back to the session's preferred store. The
     * selector is filled only when that store has a selector address, and its current selected
     * state is kept. With no store at all it is reset to unselected and empty, while a store
     * without an address leaves it unchanged.
     */
    private void showStore(TorvolioStore store) {
        if (store == null)
            store = storeSession.getPreferredStore();

        if (store != null && store.prettyAddressFormatForStoreSelector() != null) {
            storeSelectorState.update(true, storeSelectorState.isSelected(), store, store.prettyAddressFormatForStoreSelector());
        }

        if (store == null)
            storeSelectorState.update(false, false, null, null);
    }

    /**
     * Hides the unavailable message first, then picks the category source from the selector.
     * Selected clears the store and marks general mode; unselected loads categories for the
     * preferred store's id and marks store mode, so that branch requires a preferred store in the
     * session.
     */
    private void refreshStoreFilter() {
        if (filterChipsBinding.isEnabled())
            filterChipsBinding.disable();

        if (storeSelectorState.isSelected()) {
            searchViewModel.clearStore();
            storeSession.setHasSeenOnboarding(false);
        } else {
            searchViewModel.loadCategories(storeSession.getPreferredStore().getId());
            storeSession.setHasSeenOnboarding(true);
        }
    }

    /**
     * Passed to the store search screen as its current selection.
     */
    ArrayList<TorvolioStore> selectedStores = new ArrayList<>();

    @Override
    protected void onAttach(View view) {
        super.onAttach(view);

        // Reacts only to the keyboard's search action when the field is non-empty: it hides the
        // keyboard, then submits the current text. A new subscription is made on each attach and
        // disposed on detach.
        submitDisposable = com.jakewharton.rxbinding2.widget.RxTextView.editorActionEvents(binding.searchField, SearchFragment::isSearchEvent)
                .filter(aTextViewEditorEvent -> hasText(aTextViewEditorEvent))
                .doOnNext(aTextViewEditorEvent -> hideKeyboard(aTextViewEditorEvent))
                .map(aTextViewEditorEvent -> currentText(aTextViewEditorEvent))
                .subscribe(text -> submitSearch(text), error -> logSearchEventError(error));
        // Waits for 250 ms without changes before handling text. Every debounced value updates the
        // binding's enabled flag, but only values of 3 to 50 characters fetch suggestions; for
        // example "ab" fetches nothing, and a 60-character query sets enabled without a fetch.
        textChangeDisposable = com.jakewharton.rxbinding2.widget.RxTextView.textChanges(binding.searchField)
                .debounce(250, TimeUnit.MILLISECONDS)
                .compose(ObservableSchedulers.ioMainTransformer.get())
                .doOnNext(text -> onQueryTyped(text))
                .filter(text -> isValidQuery(text))
                .doOnNext(text -> fetchSuggestions(text))
                .subscribe(text -> logSearchSubmitted(text), error -> logKeywordError(error));

        // A store-loading change seen while detached is applied here once, and the flag is reset
        // so it is not repeated.
        if (pendingStoreRefresh) {
            refreshStoreFilter();
            pendingStoreRefresh = false;
        }
    }

    /**
     * Serves as the handled predicate of editorActionEvents, so only the search action is emitted
     * and consumed; other actions fall through to the field's default handling.
     */
    private static boolean isSearchEvent(com.jakewharton.rxbinding2.widget.TextViewEditorActionEvent ed) throws Exception {
        return ed.actionId() == EditorInfo.IME_ACTION_SEARCH;
    }

    private boolean hasText(com.jakewharton.rxbinding2.widget.TextViewEditorActionEvent ed) throws Exception {
        return !binding.searchField.getText().toString().isEmpty();
    }

    private void hideKeyboard(com.jakewharton.rxbinding2.widget.TextViewEditorActionEvent ed) throws Exception {
        KeyboardUtils.hideKeyboard(binding.searchField);
    }

    /**
     * Reads the field rather than the event, so the submitted value is the field's full content at
     * that moment.
     */
    private String currentText(com.jakewharton.rxbinding2.widget.TextViewEditorActionEvent ed) throws Exception {
        return binding.searchField.getText().toString();
    }

    /**
     * Logs the query as an analytics event before pushing the results screen; unlike the shop
     * button, this searches the typed text.
     */
    private void submitSearch(String text) throws Exception {
        AnalyticsEventsKt.trackLabeledEvent("Internal Search", "Click", text);
        startSearchAction(new CategoryDetailsFragment.CategoryDetailsBuilder()
                .withKeywordResults(text, lastSuggestions != null ? lastSuggestions.suggestedProductIds() : null, "shop")
                .build());
    }

    private static void logSearchEventError(Throwable error) throws Exception {
        timber.log.Timber.e(error, "Error getting action event for search");
    }

    private void onQueryTyped(CharSequence text) throws Exception {
        // Animates the app bar change; enabled needs at least 3 characters, so "abc" enables and
        // "ab" disables.
        TransitionManager.beginDelayedTransition(binding.appBar);
        binding.setEnabled(text != null && text.length() >= 3);
    }

    private void fetchSuggestions(CharSequence text) throws Exception {
        searchViewModel.loadSuggestions(text.toString());
    }

    private static void logSearchSubmitted(CharSequence text) throws Exception { }

    private static void logKeywordError(Throwable error) throws Exception {
        timber.log.Timber.e(error, "Error search keyword");
    }

    @Override
    protected void onDetach(View view) {
        // Disposing in both onDetach and onDestroyView covers the subscriptions made in onAttach
        // whichever callback comes; the next onAttach creates fresh ones.
        RxUtils.disposeAll(submitDisposable, textChangeDisposable);
        super.onDetach(view);
    }

    @Override
    protected void onDestroyView(View view) {
        RxUtils.disposeAll(submitDisposable, textChangeDisposable);
        super.onDestroyView(view);
    }

    @Override
    public boolean handleBack() {
        // The keyboard is hidden before the base class handles the back press.
        KeyboardUtils.hideKeyboard(binding.searchField);
        return super.handleBack();
    }

    @Override
    public void onCategoryPick(TorvolioCategory category) {
        focusAndHideKeyboard();

        // When the breadcrumb already has entries and the category's first tag is not einstein,
        // both restore flags are set, so a later data refresh rebuilds the path. The restore paths
        // also call this method after clearing the breadcrumb.
        if (hierarchyAdapter.getItemCount() > 0 && (category.getTags().isEmpty() || !category.getTags().get(0).equalsIgnoreCase("einstein"))) {
            isSubCategoryActive = true;
            isCategoryListActive = true;
        }

        // A category without children opens its results, passing true as the last argument only
        // when its first tag is einstein, ignoring case. A category with children is added to the
        // breadcrumb and its children are listed.
        if (category.getSubCategories() == null || category.getSubCategories().isEmpty()) {
            startSearchAction(new CategoryDetailsFragment.CategoryDetailsBuilder()
                    .withRecommendation(
                            category.getId(),
                            category.getName(),
                            "shop",
                            !category.getTags().isEmpty() && category.getTags().get(0).equalsIgnoreCase("einstein")
                    )
                    .build());

            Analytics.logSelectCategory(hierarchyAdapter.getCategories(), category);
        } else {
            showSubCategories(category);
            Analytics.logSelectCategory(hierarchyAdapter.getCategories());
        }
    }

    /**
     * Handles a breadcrumb click at position. If the unavailable message is showing, it is hidden
     * and the current path is looked up in the clicked category's children; failure shows the
     * message again and empties the list, while success lists selectedCategory's children.
     * Otherwise the clicked category's children are listed, and in both cases breadcrumb entries
     * after position are dropped.
     */
    @Override
    public void onCategorySelected(TorvolioCategory category, int position) {
        focusAndHideKeyboard();

        if (filterChipsBinding.isEnabled()) {
            filterChipsBinding.disable();

            if (!restoreCategoryPath(category.getSubCategories())) {
                clearCategorySelection();
            } else {
                categoryAdapter.setCategories(selectedCategory.getSubCategories());
            }
        } else {
            categoryAdapter.setCategories(category.getSubCategories());
        }

        hierarchyAdapter.removeCategoriesAfter(position);
        Analytics.logSelectCategory(hierarchyAdapter.getCategories());
    }

    /**
     * Resets to the top level of whichever source is active: store categories when the store-mode
     * flag is set, otherwise the root categories of the last general result, each only when a
     * value exists. The breadcrumb and restore flags are cleared.
     */
    @Override
    public void onAllCategoriesClick() {
        focusAndHideKeyboard();
        isCategoryListActive = false;
        isSubCategoryActive = false;

        if (filterChipsBinding.isEnabled())
            filterChipsBinding.disable();

        if (storeSession.hasSeenOnboarding()) {
            if (searchViewModel.getCategories().getValue() != null)
                categoryAdapter.setCategories(searchViewModel.getCategories().getValue());
        } else if (searchViewModel.getCategoryResult().getValue() != null) {
            categoryAdapter.setCategories(searchViewModel.getCategoryResult().getValue().getData().getRootCategories());
        }

        hierarchyAdapter.clearCategories();
        hierarchyAdapter.notifyDataSetChanged();
    }

    @Override
    public void onSuggestionClicked(CategorySuggestion suggestion) {
        startSearchAction(new CategoryDetailsFragment.CategoryDetailsBuilder()
                .withComingFrom(suggestion.getId(), suggestion.getName(), "shop")
                .build());
    }

    /**
     * Null data is ignored. With restore active, a path found in the new roots is rebuilt by
     * clearing the breadcrumb and re-picking selectedCategory, while a missing path shows the
     * unavailable message. Otherwise the roots are labelled and listed, and the breadcrumb is
     * cleared.
     */
    private void showShopView(TorvolioShopView data) {
        if (data != null) {
            if (isSubCategoryActive) {
                if (restoreCategoryPath(data.getRootCategories())) {
                    hierarchyAdapter.clearCategories();
                    onCategoryPick(selectedCategory);

                    if (pendingScrollRestore) {
                        // Re-adds selectedSubCategory as the second breadcrumb level 100 ms later;
                        // the flag is reset so a later load does not schedule it again.
                        new Handler().postDelayed(this::restoreSelectedSubCategory, 100);
                        pendingScrollRestore = false;
                    }
                } else {
                    clearCategorySelection();
                }
            } else {
                showRootCategories(data.getRootCategories());
                categoryAdapter.setCategories(data.getRootCategories());
                hierarchyAdapter.clearCategories();
                hierarchyAdapter.notifyDataSetChanged();
            }
        }
    }

    private void restoreSelectedSubCategory() { showSubCategories(selectedSubCategory); }

    /**
     * Sets the label for the einstein category in the view model: "For You" by default, or "For "
     * followed by the session's getRefreshToken() value when authenticated.
     */
    private void showRootCategories(List<TorvolioCategory> rootCategories) {
        String einsteinLabel = "For You";
        if (storeSession.isAuthenticated())
            einsteinLabel = "For " + storeSession.getRefreshToken();

        searchViewModel.labelEinsteinCategory(rootCategories, einsteinLabel);
    }

    /**
     * Uses the same restore logic as showShopView, but for the store-specific list and gated by
     * isCategoryListActive; null lists are ignored.
     */
    private void showCategoryList(List<TorvolioCategory> categories) {
        if (categories != null) {
            if (isCategoryListActive) {
                if (restoreCategoryPath(categories)) {
                    hierarchyAdapter.clearCategories();
                    onCategoryPick(selectedCategory);

                    if (pendingScrollRestore) {
                        new Handler().postDelayed(this::restoreSelectedCategory, 100);
                        pendingScrollRestore = false;
                    }
                } else {
                    clearCategorySelection();
                }
            } else {
                categoryAdapter.setCategories(categories);
                hierarchyAdapter.clearCategories();
                hierarchyAdapter.notifyDataSetChanged();
            }
        }
    }

    private void restoreSelectedCategory() {
        showSubCategories(selectedSubCategory);
    }

    /**
     * Only a category with children changes anything: it is appended to the breadcrumb and its
     * children fill the list, while a leaf leaves both as they are.
     */
    private void showSubCategories(TorvolioCategory category) {
        if (category.getSubCategories() != null && !category.getSubCategories().isEmpty()) {
            hierarchyAdapter.addCategory(category);
            categoryAdapter.setCategories(category.getSubCategories());
        }
    }

    // Looks up the current breadcrumb path in a freshly loaded category list.
    private boolean restoreCategoryPath(List<TorvolioCategory> categories) {
        // Only breadcrumbs of depth 1 or 2 can match. At depth 0 or above 2 both ids stay null,
        // findCategoryIndex returns 0 and the method returns false.
        int navigationDepth = hierarchyAdapter.getCategories().size();
        String categoryId = null;
        String subCategoryId = null;

        if (navigationDepth == 1)
            categoryId = hierarchyAdapter.getCategories().get(0).getId();
        if (navigationDepth == 2) {
            categoryId = hierarchyAdapter.getCategories().get(0).getId();
            subCategoryId = hierarchyAdapter.getCategories().get(1).getId();
        }

        // findCategoryIndex is 1-based, so subtracting 1 gives a list index, with -1 for no match.
        // Example: ids A, B, C and breadcrumb root b give 2, then index 1, and selectedCategory
        // becomes B.
        int rootCategoryIndex =  findCategoryIndex(categoryId, categories) - 1;
        if (rootCategoryIndex >= 0) {
            selectedCategory = categories.get(rootCategoryIndex);
            // A depth-1 path only needs its root to exist.
            if (1 == navigationDepth)
                return true;

            List<TorvolioCategory> subCategories = categories.get(rootCategoryIndex).getSubCategories();
            int subCategoryIndex = findCategoryIndex(subCategoryId, subCategories) - 1;

            // A depth-2 path succeeds only when the second-level category is found under the root
            // and has children of its own. The caller is then told through pendingScrollRestore to
            // re-add it later.
            if (subCategoryIndex >= 0) {
                if (subCategories.get(subCategoryIndex).getSubCategories() != null && !subCategories.get(subCategoryIndex).getSubCategories().isEmpty()) {
                    if (navigationDepth == 2) {
                        pendingScrollRestore = true;
                        selectedSubCategory = selectedCategory.getSubCategories().get(subCategoryIndex);
                        return true;
                    }
                }
            }
        }

        return false;
    }

    // Returns the 1-based position of the matching id, or 0 when there is none.
    private int findCategoryIndex(String categoryId, List<TorvolioCategory> categories) {
        // A null id matches nothing; ids compare ignoring case, and the first match wins.
        int matchIndex = 0;
        if (categoryId == null)
            return matchIndex;
        for (int i = 0; i < categories.size(); i++) {
            if (categoryId.equalsIgnoreCase(categories.get(i).getId())) {
                matchIndex = i + 1;
                break;
            }
        }
        return matchIndex;
    }

    /**
     * Shows the unavailable message, stops any path restore and empties the category list; the
     * breadcrumb is left as it is.
     */
    private void clearCategorySelection() {
        filterChipsBinding.enable();
        isSubCategoryActive = false;
        isCategoryListActive = false;
        categoryAdapter.setCategories(null);
    }

    /**
     * The first suggested query becomes the binding title used by the shop button; an empty query
     * list or null suggestions clear it. The suggestions are stored even when null, so a later
     * submit then passes no product ids.
     */
    private void showSuggestions(SearchSuggestions suggestions) {
        if (suggestions != null) {
            if (!suggestions.getQueries().isEmpty())
                binding.setTitle(suggestions.getQueries().get(0));
            else binding.setTitle((String) null);
            suggestionAdapter.setItems(suggestions.getCategories());
        } else {
            binding.setTitle((String) null);
            suggestionAdapter.setItems(null);
        }
        lastSuggestions = suggestions;
    }

    /**
     * Hides the keyboard and sets the pushed controller to keep its view while detached. The
     * controller is pushed with a horizontal change handler for both push and pop.
     */
    private void startSearchAction(CategoryDetailsFragment controller) {
        focusAndHideKeyboard();
        controller.setRetainViewMode(com.bluelinelabs.conductor.Controller.RetainViewMode.RETAIN_DETACH);
        getRouter().pushController(com.bluelinelabs.conductor.RouterTransaction.with(controller)
                .pushChangeHandler(new com.bluelinelabs.conductor.changehandler.HorizontalChangeHandler())
                .popChangeHandler(new com.bluelinelabs.conductor.changehandler.HorizontalChangeHandler()));
    }

    /**
     * Both bounds are inclusive: 3 and 50 characters pass, 2 and 51 do not.
     */
    private boolean isValidQuery(CharSequence text) {
        return text != null && text.length() >= 3 && text.length() <= 50;
    }

    /**
     * Moving focus to the coordinator layout takes it away from the search field before the
     * keyboard is hidden.
     */
    private void focusAndHideKeyboard() {
        binding.coordinatorLayout.requestFocus();
        KeyboardUtils.hideKeyboard(binding.coordinatorLayout);
    }

    /**
     * Runs after the store search screen returns. When the preferred store has a selector address,
     * the mode kept in the store-mode flag is reapplied: store mode deselects the selector and
     * reloads that store's categories, and general mode selects it and clears the store.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (storeSession.getPreferredStore() != null && storeSession.getPreferredStore().prettyAddressFormatForStoreSelector() != null) {
            if (storeSession.hasSeenOnboarding()) {
                storeSelectorState.setSelected(false);
                searchViewModel.loadCategories(storeSession.getPreferredStore().getId());
            } else {
                storeSelectorState.setSelected(true);
                searchViewModel.clearStore();
            }
        }
    }

    /**
     * Shows the same error display as showError; renderState uses it for failed category results.
     */
    public void showErrorMessage(Throwable error) {
        storeBinding.showErrorWithAction(storeBinding, getErrorMessage(error), getActivity());
    }

    private void openStoreSearch() {
        // Request code 2001 is registered first so the result reaches onActivityResult; the store
        // search then starts with selectedStores and the "shop" source.
        registerForActivityResult(2001);
        StoreSearchActivity_.startFromSource(getActivity(), 2001, null, null, selectedStores, "shop");
    }
}
