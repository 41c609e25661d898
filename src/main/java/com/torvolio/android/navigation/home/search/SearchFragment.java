/*
 * Drives a search screen made of a search field, a category browser and a store selector toggle.
 * Typed text is debounced into suggestion requests on SearchViewModel, the IME search action opens
 * keyword results, and every navigation goes through navigateTo. The browser keeps the path of
 * opened categories in HeaderCategoryAdapter and the current level in CategoryListAdapter. The
 * toggle switches between store categories (SMS on) and shop categories (SMS off); when a list
 * reloads mid-browse, matchCategoryPath tries to restore a path one or two deep, else a
 * category-unavailable prompt appears. Observers start in onViewBound; Rx subscriptions are remade
 * on each onAttach and disposed in onDestroyView.
 */
package com.torvolio.android.navigation.home.search;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.transition.TransitionManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torvolio.android.analytics.AnalyticsEventsKt;
import com.torvolio.android.analytics.Analytics;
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
import com.torvolio.android.core.RxUtils;
import com.torvolio.android.databinding.model.IconButtonViewModel;
import com.torvolio.android.databinding.model.MessageViewModel;
import com.torvolio.android.databinding.model.NavigationViewModel;
import com.torvolio.android.databinding.model.RecyclerViewModel;
import com.torvolio.android.databinding.model.StoreViewModel;
import com.torvolio.android.di.injector.FragmentInjector;
import com.torvolio.android.navigation.R;
import com.torvolio.android.navigation.binding.ToolbarScreenBinding;
import com.torvolio.android.navigation.home.categories.CategoryListAdapter;
import com.torvolio.android.navigation.home.categories.HeaderCategoryAdapter;
import com.torvolio.android.navigation.home.search.categories.suggestions.CategorySuggestionList;
import com.torvolio.android.navigation.sms.storesearch.StoreSearchActivity_;
import com.torvolio.android.pcf.core.environment.ObservableSchedulers;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class SearchFragment extends BaseLifecycleFragment<ToolbarScreenBinding> implements
        CategoryListAdapter.CategorySelectListener,
        CategorySuggestionList.OnSuggestionClickListener,
        HeaderCategoryAdapter.HeaderCategoryListener {

    /**
     * Package-private so that SearchFragmentInjector, in the same package, can assign these
     * dependencies.
     */
    MessageViewModel errorPresenter;
    NavigationViewModel dialogBuilder;
    RecyclerViewModel categoryBinder;
    RecyclerViewModel storeBinder;
    RecyclerViewModel suggestionBinder;
    StoreViewModel storeSelector;
    IconButtonViewModel categoryPicker;
    CategoryListAdapter categoryNavigator;
    CategorySuggestionList suggestionAdapter;
    HeaderCategoryAdapter categoryAdapter;
    DividerDecoration scrollLoader;
    androidx.recyclerview.widget.DividerItemDecoration dividerDecoration;
    javax.inject.Provider<LinearLayoutManager> layoutManagerProvider;
    SearchViewModel viewModel;
    UserDataStore storeSession;

    private io.reactivex.disposables.Disposable textDisposable;
    private io.reactivex.disposables.Disposable queryDisposable;
    private io.reactivex.disposables.Disposable lifecycleDisposable;

    /**
     * Latest suggestions rendered, or null; keyword searches pass its suggested product ids along.
     */
    private SearchSuggestions lastSuggestions;
    private TorvolioCategory selectedCategory;
    /**
     * Set by onCategoryClick when a path exists, so the next browse-categories result in
     * renderCategories tries to restore that path instead of replacing the list.
     */
    private boolean awaitingCategories = false;
    /**
     * Same role as awaitingCategories, but checked by renderShopView when shop category results
     * arrive.
     */
    private boolean browsingCategories = false;
    /**
     * Set by matchCategoryPath for a restored path two deep; the second-level category is then
     * opened 100 ms later and the flag cleared.
     */
    private boolean pendingCategoryOpen = false;
    private TorvolioCategory pendingCategory;
    /**
     * Set by every store-loading update and consumed once by the next onAttach call.
     */
    private boolean storeRefreshNeeded = false;
    /**
     * Passed unchanged to the store search activity.
     */
    ArrayList<TorvolioStore> selectedStores = new ArrayList<>();
    private Bundle savedBundle = null;

    public SearchFragment(final Bundle args) {
        super(args);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.controller_search;
    }

    @Override
    protected void initViews() {
        FragmentInjector.inject(this);
    }

    @Override
    protected void onViewBound() {
        super.onViewBound();

        SdkInitializer.trackScreen("Search");
        ContentsquareTracker.sendScreenView("Search");

        // The category list and the suggestion list each take their own layout manager from the
        // provider, since a RecyclerView layout manager can serve only one list; the path header
        // gets a horizontal one.
        categoryBinder
                .createBuilder(categoryNavigator, layoutManagerProvider.get())
                .withItemDecoration(scrollLoader)
                .build();

        storeBinder
                .createBuilder(categoryAdapter, new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false))
                .build();

        suggestionBinder
                .createBuilder(suggestionAdapter, layoutManagerProvider.get())
                .build();

        // With the search argument set, the field is focused and the keyboard shown 500 ms after
        // binding.
        if (getArgs().getBoolean("search")) {
            new Handler().postDelayed(this::focusSearchInput, 500);
        }

        dialogBuilder.builder()
                .title(getResources().getString(R.string.search_title))
                .navigationClickListener(this::onMenuClick)
                .build();

        // The category-unavailable prompt; resetCategorySelection enables it and its action button
        // runs onClearFilterClick.
        categoryPicker.createBuilder()
                .title(getActivity().getString(R.string.category_unavailable_title))
                .withSubtitle(getActivity().getString(R.string.category_unavailable_message))
                .action(getActivity().getString(R.string.category_unavailable_action), this::onClearFilterClick)
                .build();

        binding.setSummary(dialogBuilder);
        binding.setBag(errorPresenter);
        binding.setItem(categoryBinder);
        binding.setTertiaryItem(storeBinder);
        binding.setAccount(categoryPicker);
        storeSelector
              .createBuilder()
              .withClickListener(this::onStoreSearchClick)
              .withDirectionsListener(this::onToggleStoreClick)
              .build();
        binding.setHeader(storeSelector);

        binding.setSecondaryItem(suggestionBinder);
        binding.setClickListener(this::onSearchClick);

        // Any scroll state change on the list takes focus away from the search field and hides the
        // keyboard.
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(final RecyclerView recyclerView, final int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                focusAndHideKeyboard();
            }
        });

        viewModel.getCategoryResult().observe(this, this::renderCategoryState);
        viewModel.getBrowseCategories().observe(this, this::renderCategories);
        viewModel.getStoreLoading().observe(this, this::updateStoreToggle);
        // The empty flag is driven both by this loading flag and by the LOADING state in
        // renderCategoryState.
        viewModel.getCategoriesLoading().observe(this, binding::setEmpty);
        viewModel.getSuggestions().observe(this, this::renderSuggestions);
        viewModel.getSuggestionsLoading().observe(this, binding::setLoading);

        viewModel.getErrors().observe(this, this::showError);
        // Passing null shows the preferred store until the view model's store value arrives.
        updateStoreSelector(null);

        viewModel.getStore().observe(this, this::updateStoreSelector);
        // Unselected is the store-categories mode, matching SMS being turned on just below.
        storeSelector.setSelected(false);
        // Make sure SMS is active on Search
        storeSession.setSmsEnabled(true);

        // Without a preferred store no browse categories are requested here.
        if (storeSession.getPreferredStore() != null) {
            viewModel.loadBrowseCategories(storeSession.getPreferredStore().getId());
        }
    }

    private void focusSearchInput() {
        binding.searchField.setFocusableInTouchMode(true);
        binding.searchField.requestFocus();

        KeyboardUtils.showKeyboard(binding.searchField);
    }

    private void onMenuClick(final View v) {
        getRouter().popCurrentController();
    }

    /**
     * Hides the prompt and reloads categories for whichever mode the toggle is in.
     */
    private void onClearFilterClick(final View v) {
        categoryPicker.disable();
        refreshFilters();
    }

    private void onStoreSearchClick(final View view) {
        openStoreSearch();
    }

    /**
     * Flips between store and shop mode; refreshFilters then loads the matching categories.
     */
    private void onToggleStoreClick(final View view) {
        storeSelector.setSelected(!storeSelector.isSelected());
        refreshFilters();
    }

    /**
     * Searches the bound title, which renderSuggestions sets to the first suggested query rather
     * than the raw field text; it may be null.
     */
    private void onSearchClick(final View view) {
        navigateTo(new CategoryDetailsFragment.CategoryDetailsBuilder()
                .withKeywordResults(binding.getTitle(), lastSuggestions != null
                        ? lastSuggestions.suggestedProductIds()
                        : null, "sms")
                .build());
    }

    /**
     * Successful shop results are drawn only while SMS is off; in store mode the list comes from
     * renderCategories instead. Failures show the error through showStoreError.
     */
    private void renderCategoryState(final CategoryResultViewState state) {
        switch (state.getCurrentState()) {
            case LOADING:
                binding.setEmpty(true);
                break;
            case SUCCESS:
                binding.setEmpty(false);
                if(!storeSession.isSmsEnabled()) {
                    renderShopView(state.getData());
                }
                break;
            case FAILED:
                binding.setEmpty(false);
                showStoreError(state.getError());
                break;
        }
    }

    private void showError(final Throwable e) {
        errorPresenter.showErrorWithAction(errorPresenter, getErrorMessage(e), getActivity());

    }

    /**
     * Only sets the selector; the filter refresh for the new state is deferred to the next
     * onAttach.
     */
    private void updateStoreToggle(final Boolean loading) {
        // The selector shows the opposite of the received flag
        if (loading) {
            storeSelector.setSelected(false);
        }
        else {
            storeSelector.setSelected(true);
        }
        // Makes the next onAttach call re-run refreshFilters for the new toggle state.
        storeRefreshNeeded = true;
    }

    /**
     * A null store falls back to the preferred store. A store without a formatted address leaves
     * the selector as it is, and no store at all clears it.
     */
    private void updateStoreSelector(TorvolioStore selectedStore) {
        if (selectedStore == null) {
            selectedStore = storeSession.getPreferredStore();
        }

        if (selectedStore != null && selectedStore.prettyAddressFormatForStoreSelector() != null) {
            storeSelector.update(true,
                    storeSelector.isSelected(),
                    selectedStore,
                    selectedStore.prettyAddressFormatForStoreSelector());
        }

        if(selectedStore == null) {
            storeSelector.update(false, false, null, null);
        }
    }

    /**
     * Applies the toggle: selected means shop mode, so the repository reloads navigation and SMS
     * turns off; unselected means store mode, SMS on and browse categories for the preferred
     * store, which must then exist since its id is read directly.
     */
    private void refreshFilters() {
        if (categoryPicker.isEnabled()) {
            categoryPicker.disable();
        }

        if (storeSelector.isSelected()) {
            viewModel.clearStore();
            storeSession.setSmsEnabled(false);
        }
        else {
            // SMS is active also on Search Fragment
            storeSession.setSmsEnabled(true);
            viewModel.loadBrowseCategories(storeSession.getPreferredStore().getId());
        }

    }

    @Override
    protected void onAttach(final View v) {
        super.onAttach(v);

        // Old subscriptions are dropped first so repeated attaches do not stack handlers on the
        // same field.
        RxUtils.disposeAll(textDisposable, queryDisposable);

        // Only IME search actions are emitted; empty text is dropped, the keyboard hidden, and the
        // current text submitted.
        textDisposable = com.jakewharton.rxbinding2.widget.RxTextView.editorActionEvents(binding.searchField, event -> event.actionId() == EditorInfo.IME_ACTION_SEARCH)
                .filter((Predicate<com.jakewharton.rxbinding2.widget.TextViewEditorActionEvent>) event -> !binding.searchField.getText().toString().isEmpty())
                .doOnNext(event -> KeyboardUtils.hideKeyboard(binding.searchField))
                .map(event -> binding.searchField.getText().toString())
                .subscribe((Consumer<String>) keyword -> onSearchSubmitted(keyword), (Consumer<Throwable>) error -> logActionError(error));

        // textChanges also emits the current text on subscribe. After a 250 ms quiet period,
        // onQueryChanged enables search for three or more characters, then suggestions load only
        // for three to fifty: "ab" does neither, "abc" both, and a 51-character query enables
        // search without loading suggestions.
        queryDisposable = com.jakewharton.rxbinding2.widget.RxTextView.textChanges(binding.searchField)
                .debounce(250L, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .doOnNext(query -> onQueryChanged(query))
                .filter((Predicate<CharSequence>) this::isValidQuery)
                .doOnNext(this::requestSuggestions)
                .compose(ObservableSchedulers.AuthSchedulers.getTransformer())
                .subscribe((Consumer<CharSequence>) SearchFragment::onSearchTextChanged, (Consumer<Throwable>) error -> logQueryError(error));

        // Consumes the flag set by updateStoreToggle, so the refresh runs at most once per update.
        if (storeRefreshNeeded) {
            refreshFilters();
            storeRefreshNeeded = false;
        }
    }

    private static void onSearchTextChanged(final CharSequence query) throws Exception {
    }

    /**
     * Logs the keyword, then opens its results with the product ids of the last suggestions, or
     * null when none arrived.
     */
    private void onSearchSubmitted(final String keyword) throws Exception {
        // Analytics
        AnalyticsEventsKt.trackLabeledEvent("Internal Search", "Click", keyword);

        navigateTo(new CategoryDetailsFragment.CategoryDetailsBuilder()
                .withKeywordResults(keyword, lastSuggestions != null
                        ? lastSuggestions.suggestedProductIds()
                        : null, "sms")
                .build());
    }

    private static void logActionError(final Throwable e) throws Exception {
        timber.log.Timber.e(e, "Error getting action event for search");
    }

    private void onQueryChanged(final CharSequence query) throws Exception {
        // Animates the app bar change caused by toggling the enabled state.
        TransitionManager.beginDelayedTransition(binding.appBar);

        binding.setEnabled(query != null && query.length() >= 3);
    }

    /**
     * Bounds are inclusive: lengths 3 and 50 pass, 2 and 51 do not.
     */
    private boolean isValidQuery(final CharSequence query) {
        return query != null && query.length() >= 3 && query.length() <= 50;
    }

    private void requestSuggestions(final CharSequence query) throws Exception {
        viewModel.loadSuggestions(query.toString());
    }

    private static void logQueryError(final Throwable e) throws Exception {
        timber.log.Timber.e(e, "Error search keyword");
    }

    @Override
    protected void onDestroyView(final View view) {
        // Disposed before super so no Rx handler runs against views being torn down.
        RxUtils.disposeAll(textDisposable, queryDisposable);
        RxUtils.dispose(lifecycleDisposable);

        super.onDestroyView(view);
    }

    @Override
    public boolean handleBack() {
        // Hides the keyboard before the default back handling.
        KeyboardUtils.hideKeyboard(binding.searchField);

        return super.handleBack();
    }

    /**
     * Leaf categories are ignored; otherwise the category joins the header path and its
     * subcategories become the shown level. The delayed pending opens rely on this as well.
     */
    private void openCategory(final TorvolioCategory category) {
        if (category.getSubCategories() != null && !category.getSubCategories().isEmpty()) {
            categoryAdapter.addCategory(category);
            categoryNavigator.setCategories(category.getSubCategories());
        }
    }

    /**
     * Only the first tag is checked for "einstein", case-insensitively, and the tag list must not
     * be null.
     */
    @Override
    public void onCategoryClick(final TorvolioCategory category) {
        focusAndHideKeyboard();
        // Remember the browsing path so it can be restored when the categories reload
        if (categoryAdapter.getItemCount() > 0 &&
                (category.getTags().isEmpty() || !category.getTags().get(0).equalsIgnoreCase("einstein"))) {
            browsingCategories = true;
            awaitingCategories = true;
        }
        // If subcategories are empty, we go directly to product list,
        // otherwise we add this category to the history and show its subs.
        if (category.getSubCategories() == null || category.getSubCategories().isEmpty()) {
            boolean isEinsteinRecommended = !category.getTags().isEmpty() && category.getTags().get(0).equalsIgnoreCase("einstein");
            // A leaf opens product results, flagged as recommended when its first tag is einstein;
            // analytics gets the path plus the leaf.
            navigateTo(new CategoryDetailsFragment.CategoryDetailsBuilder()
                    .withRecommendation(category.getId(), category.getName(), "sms", isEinsteinRecommended)
                    .build());

            Analytics.logSelectCategory(categoryAdapter.getCategories(), category);
        }
        else {
            openCategory(category);
            // The path is logged after openCategory has extended it.
            Analytics.logSelectCategory(categoryAdapter.getCategories());
        }
    }

    /**
     * Handles a tap on a header path item at the given position. With the prompt showing, the
     * tapped category's subcategories are matched against the saved path: on a match the selected
     * category's subcategories are shown, else the selection resets. The path is then cut after
     * the position.
     */
    @Override
    public void onCategorySelected(final TorvolioCategory category, final int position) {
        focusAndHideKeyboard();
        if (categoryPicker.isEnabled()) {
            categoryPicker.disable();
            final boolean isStore = matchCategoryPath(category.getSubCategories());
            if (isStore) {
                categoryNavigator.setCategories(selectedCategory.getSubCategories());
            }
            else {
                resetCategorySelection();
            }
        }
        else {
            categoryNavigator.setCategories(category.getSubCategories());
        }
        categoryAdapter.removeCategoriesAfter(position);
        Analytics.logSelectCategory(categoryAdapter.getCategories());
    }

    @Override
    public void onAllCategoriesClick() {
        focusAndHideKeyboard();
        // Leaving the path cancels any pending restore.
        awaitingCategories = false;
        browsingCategories = false;

        if (categoryPicker.isEnabled()) {
            categoryPicker.disable();
        }

        // Store mode shows the cached browse list and shop mode the cached root categories; when
        // the matching value is null the list is left as is, but the path is cleared either way.
        if (storeSession.isSmsEnabled()) {
            if (viewModel.getBrowseCategories().getValue() != null) {
                categoryNavigator.setCategories(viewModel.getBrowseCategories().getValue());
            }
        }
        else if (viewModel.getCategoryResult().getValue() != null) {
            categoryNavigator.setCategories(viewModel.getCategoryResult().getValue().getData().getRootCategories());
        }
        categoryAdapter.clearCategories();
        categoryAdapter.notifyDataSetChanged();
    }

    @Override
    public void onSuggestionClicked(final CategorySuggestion suggestion) {
        // Suggestions open details by the suggested category's id and name.
        navigateTo(new CategoryDetailsFragment.CategoryDetailsBuilder()
                .withComingFrom(suggestion.getId(), suggestion.getName(), "sms")
                .build());
    }

    /**
     * Shop counterpart of renderCategories, keyed on browsingCategories: a restorable path reopens
     * selectedCategory and, for depth two, its pending child 100 ms later; an unmatched path shows
     * the prompt; otherwise the root categories are labelled and shown with an empty path.
     */
    private void renderShopView(final TorvolioShopView shopView) {
        if (shopView == null) {
            return;
        }

        if (browsingCategories) {
            if (matchCategoryPath(shopView.getRootCategories())) {
                categoryAdapter.clearCategories();
                onCategoryClick(selectedCategory);
                if (pendingCategoryOpen) {
                    new Handler().postDelayed(this::openPendingCategory, 100);
                    pendingCategoryOpen = false;
                }
            }
            else {
                resetCategorySelection();
            }
        }
        else {
            applyEinsteinLabel(shopView.getRootCategories());
            categoryNavigator.setCategories(shopView.getRootCategories());
            categoryAdapter.clearCategories();
            categoryAdapter.notifyDataSetChanged();
        }
    }

    private void openPendingCategory() {
        openCategory(pendingCategory);
    }

    private void applyEinsteinLabel(List<TorvolioCategory> rootCategories) {
        String label = storeSession.isLoggedIn() ? "For " + storeSession.getRefreshToken() : "For You";
        viewModel.labelEinsteinCategory(rootCategories, label);
    }

    /**
     * A null list is ignored. While a restore is awaited, a matched path is rebuilt by clearing
     * the header and replaying onCategoryClick on selectedCategory; otherwise the fresh list
     * replaces the current level and the path is emptied.
     */
    private void renderCategories(final List<TorvolioCategory> categories) {
        if (categories == null) {
            return;
        }

        if (awaitingCategories) {
            if (matchCategoryPath(categories)) {
                categoryAdapter.clearCategories();
                onCategoryClick(selectedCategory);
                if (pendingCategoryOpen) {
                    new Handler().postDelayed(this::openPendingCategoryDelayed, 100);
                    pendingCategoryOpen = false;
                }
            }
            else {

                resetCategorySelection();
            }
        }
        else {
            categoryNavigator.setCategories(categories);
            categoryAdapter.clearCategories();
            categoryAdapter.notifyDataSetChanged();
        }
    }

    private void openPendingCategoryDelayed() {
        openCategory(pendingCategory);
    }

    /**
     * The path is read from the header as one or two ids; any other depth leaves category1 null
     * and the match fails. Worked example: path [A, B] with A third in the list gives index1 3 and
     * selectedCategory A; if B is found among A's subcategories and has its own subcategories, B
     * becomes pendingCategory and true is returned, while a leaf B returns false. selectedCategory
     * is set even when false is returned.
     */
    private boolean matchCategoryPath(List<TorvolioCategory> categories) {
        int size = categoryAdapter.getCategories().size();
        String category1 = (size == 1) ? categoryAdapter.getCategories().get(0).getId() : null;
        String category2 = null;
        if (size == 2) {
            category1 = categoryAdapter.getCategories().get(0).getId();
            category2 = categoryAdapter.getCategories().get(1).getId();
        }

        int index1 = findCategoryIndex(category1, categories);

        // Search if there is other match in the new category
        if (index1 > 0){
            selectedCategory = categories.get(index1 - 1);
            if (1 == size) {
                return true;
            }
            List<TorvolioCategory> subcategories = categories.get(index1 - 1).getSubCategories();
            int index2 = findCategoryIndex(category2, subcategories);
            // Search in the child of the found match
            if (index2 > 0) {
                if (subcategories.get(index2 - 1).getSubCategories().isEmpty()) {
                    return false;
                }

                if (size == 2) {
                    pendingCategoryOpen = true;
                    pendingCategory = selectedCategory.getSubCategories().get(index2 - 1);
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Returns the one-based position of a case-insensitive id match, so 0 means not found: looking
     * for "Y" in ids [x, y, z] gives 2.
     */
    private int findCategoryIndex(final String category1, final List<TorvolioCategory> categories) {
        // No id to look for when the history has an unexpected depth
        if (category1 == null) {
            return 0;
        }
        for (int i = 0; i < categories.size(); i++) {
            if (category1.equalsIgnoreCase(categories.get(i).getId())) {
                return i + 1;
            }
        }

        return 0;
    }

    /**
     * Shows the category-unavailable prompt, drops both restore flags and empties the current
     * level.
     */
    private void resetCategorySelection() {
        categoryPicker.enable();
        browsingCategories = false;
        awaitingCategories = false;
        categoryNavigator.setCategories(null);
    }

    /**
     * loadSuggestions posts null before each request, so the title and list clear while a new
     * query loads.
     */
    private void renderSuggestions(final SearchSuggestions suggestions) {
        if (suggestions != null) {
            if (!suggestions.getQueries().isEmpty()) {
                binding.setTitle(suggestions.getQueries().get(0));
            }
            else {
                binding.setTitle(null);
            }
            suggestionAdapter.setItems(suggestions.getCategories());
        }
        else {
            binding.setTitle(null);
            suggestionAdapter.setItems(null);
        }

        lastSuggestions = suggestions;
    }

    /**
     * RETAIN_DETACH keeps the details view alive while it is detached, and both push and pop slide
     * horizontally.
     */
    private void navigateTo(final CategoryDetailsFragment details) {
        focusAndHideKeyboard();

        details.setRetainViewMode(com.bluelinelabs.conductor.Controller.RetainViewMode.RETAIN_DETACH);
        getRouter().pushController(com.bluelinelabs.conductor.RouterTransaction.with(details)
                .pushChangeHandler(new com.bluelinelabs.conductor.changehandler.HorizontalChangeHandler())
                .popChangeHandler(new com.bluelinelabs.conductor.changehandler.HorizontalChangeHandler()));
    }

    /**
     * Focus moves to the coordinator layout first so the search field loses it before the keyboard
     * is hidden.
     */
    private void focusAndHideKeyboard() {
        binding.coordinatorLayout.requestFocus();
        KeyboardUtils.hideKeyboard(binding.coordinatorLayout);
    }

    /**
     * Request and result codes are not checked. With a preferred store that has a formatted
     * address, the selector and categories are synced to the SMS flag: on means unselected plus
     * browse categories, off means selected plus clearStore.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (storeSession.getPreferredStore() != null &&
                storeSession.getPreferredStore().prettyAddressFormatForStoreSelector() != null) {
            if(storeSession.isSmsEnabled()) {
                storeSelector.setSelected(false);
                viewModel.loadBrowseCategories(storeSession.getPreferredStore().getId());

            }
            else {
                storeSelector.setSelected(true);
                viewModel.clearStore();
            }
        }
    }

    public void showStoreError(final Throwable e) {
        errorPresenter.showErrorWithAction(errorPresenter, getErrorMessage(e), getActivity());
    }

    /**
     * Registers request code 2001 before launching, so the result reaches onActivityResult.
     */
    private void openStoreSearch() {
        registerForActivityResult(2001);
        StoreSearchActivity_.startFromSource(getActivity(), 2001, null, null, selectedStores, "sms");
    }
}
