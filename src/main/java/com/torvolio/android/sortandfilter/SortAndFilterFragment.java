/*
 * Conductor controller that lists sort options and filters, tracks whether anything is selected,
 * and pushes the user's choices into the relays shared with SortAndFilterActivity. One of two
 * factories packs the arguments into a Bundle; onViewBound reads the flags, builds both lists and
 * the toolbar, and subscribes to filterRelay and the view model's LiveData; onAttach loads sort
 * options and filters from the Bundle. Sort clicks write to sortOptionRelay; a filter click opens
 * either the launch-date picker, whose answer returns through onActivityResult with code 4002, or
 * a pushed FilterOptionsFragment. sortSelected, filtersSelected and the raffle switch together
 * drive binding.setChecked, and Apply and Clear cast the host to SortAndFilterActivity.
 */
package com.torvolio.android.sortandfilter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.torvolio.android.api.entities.commerce.TorvolioFilter;
import com.torvolio.android.base.BaseActivity;
import com.torvolio.android.base.BaseLifecycleFragment;
import com.torvolio.android.base.navigation.ShopNavigator;
import com.torvolio.android.base.utils.ItemClickListener2;
import com.torvolio.android.base.utils.decoration.DividerDecoration;
import com.torvolio.android.core.RxUtils;
import com.torvolio.android.databinding.model.NavigationViewModel;
import com.torvolio.android.databinding.model.RecyclerViewModel;
import com.torvolio.android.di.injector.FragmentInjector;
import com.torvolio.android.pcf.core.environment.ObservableSchedulers;
import com.torvolio.android.pcf.core.models.PCFFilterEntry;
import com.torvolio.android.pcf.core.models.PCFSortOption;
import com.torvolio.android.sortandfilter.filter.adapter.FilterAdapter;
import com.torvolio.android.sortandfilter.sort.adapter.SortOptionListAdapter;
import com.torvolio.android.sortandfilter.binding.SortFilterSwitchBinding;
import com.torvolio.android.sortandfilter.filter.FilterUtils;
import com.torvolio.android.sortandfilter.options.FilterOptionsFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * A controller that displays a list of sort options and a list of filters.
 * <p/>
 * The user selects a sort option and applies filters; the selection is handed back to
 * {@link SortAndFilterActivity}.
 */
public class SortAndFilterFragment extends BaseLifecycleFragment<SortFilterSwitchBinding> implements ItemClickListener2<PCFSortOption> {

    RecyclerViewModel sortOptionsBinder;
    RecyclerViewModel filtersBinder;
    NavigationViewModel toolbarHelper;
    SortAndFilterViewModel viewModel;
    SortOptionListAdapter sortSelection;
    FilterAdapter filterAdapter;
    /**
     * Shared with the activity: the fragment writes here, and the activity reads the latest values
     * when finishing.
     */
    com.jakewharton.rxrelay2.BehaviorRelay<PCFSortOption> sortOptionRelay;
    com.jakewharton.rxrelay2.BehaviorRelay<Map<TorvolioFilter, List<PCFFilterEntry>>> filterRelay;
    /**
     * Providers, not instances, because onViewBound needs one layout manager and one decoration
     * for each of the two lists.
     */
    javax.inject.Provider<LinearLayoutManager> layoutManagerProvider;
    javax.inject.Provider<DividerDecoration> adapterProvider;
    /**
     * Opens the launch-date picker from onFilterClick.
     */
    ShopNavigator launchDateDialogs;

    private String storeId;
    private boolean showRaffleOnly;
    private boolean isRaffle;
    private boolean showSizeFilters;
    /**
     * Subscription to filterRelay; it is disposed before resubscribing in onViewBound, so a
     * rebound view does not leave two subscriptions running.
     */
    private io.reactivex.disposables.Disposable filterSubscription;

    /**
     * These two flags, together with the switch state, decide the value passed to
     * binding.setChecked.
     */
    private boolean sortSelected = false;
    private boolean filtersSelected = false;

    /**
     * Lists are copied into ArrayLists for putParcelableArrayList; the raffle keys are left out,
     * so they read as false in onViewBound.
     */
    public static SortAndFilterFragment newInstanceForSort(List<PCFSortOption> sortOptions,
                                                           List<TorvolioFilter> filters, String storeId,
                                                           boolean showSizeFilters) {
        Bundle params = new Bundle();
        params.putParcelableArrayList("sort_options", new ArrayList<>(sortOptions));
        params.putParcelableArrayList("filters", new ArrayList<>(filters));
        params.putString("storeId", storeId);
        params.putBoolean("show_size_filters", showSizeFilters);

        return new SortAndFilterFragment(params);
    }

    /**
     * No "sort_options" key is stored, so onAttach gets null for it and setSortOptions ignores
     * that; "show_size_filters" reads as false.
     */
    public static SortAndFilterFragment newInstanceForRaffle(List<TorvolioFilter> filters,
                                                             boolean showRaffleOnly,
                                                             boolean isRaffle) {
        Bundle params = new Bundle();
        params.putParcelableArrayList("filters", new ArrayList<>(filters));
        params.putBoolean("show_raffle_only", showRaffleOnly);
        params.putBoolean("isRaffle", isRaffle);

        return new SortAndFilterFragment(params);
    }

    public SortAndFilterFragment(Bundle args) {
        super(args);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.controller_sort_and_filter;
    }

    @Override
    protected void initViews() {
        // Fills the injected fields that onViewBound and the click handlers use.
        FragmentInjector.inject(this);
    }

    @Override
    protected void onViewBound() {
        super.onViewBound();
        // Missing keys read as false, so each factory only needs to set the flags of its own mode.
        showSizeFilters = getArgs().getBoolean("show_size_filters");
        isRaffle = getArgs().getBoolean("isRaffle");
        showRaffleOnly = getArgs().getBoolean("show_raffle_only");
        // Each list takes its own layout manager from the provider, since a LinearLayoutManager
        // cannot be attached to two RecyclerViews.
        sortOptionsBinder.createBuilder(sortSelection, layoutManagerProvider.get())
                .withItemDecoration(adapterProvider.get())
                .build();
        filtersBinder.createBuilder(filterAdapter, layoutManagerProvider.get())
                .withItemDecoration(adapterProvider.get())
                .build();

        toolbarHelper.builder()
                .withClickListener(this::onBackClicked)
                .withTitle(isRaffle ? getActivity().getString(R.string.raffle_title) :
                        getActivity().getString(R.string.filters_title))
                .withIconRes(R.drawable.ic_close_black)
                .build();

        binding.setViewModel(toolbarHelper);
        binding.setSortModel(sortOptionsBinder);
        binding.setFilterModel(filtersBinder);
        binding.setVisible(isRaffle);
        binding.setApplyListener(this::onApplyClicked);
        binding.setClearListener(this::onClearClicked);
        // The checked state starts true only for a raffle with raffle-only set; the switch is set
        // before its listener is attached at the end, so this does not trigger onRaffleToggled or
        // a reload.
        binding.setChecked(isRaffle && showRaffleOnly);
        binding.switchView.setChecked(showRaffleOnly);
        binding.setVisible(isRaffle);

        // The result count and the loading state come from the view model's LiveData, observed
        // with this controller as lifecycle owner.
        viewModel.getResultCount().observe(this, this::setResultCount);
        viewModel.getLoading().observe(this, this::setLoading);
        RxUtils.dispose(filterSubscription);
        // BehaviorRelay replays its current map on subscribe, so the adapter and checked state
        // update at once; the transformer from ObservableSchedulers is used so updateFilters can
        // touch the binding.
        filterSubscription = filterRelay.compose(ObservableSchedulers.INSTANCE.getIoMainTransformer())
                .subscribe(this::updateFilters, SortAndFilterFragment::logUpdateError);

        binding.switchView.setOnCheckedChangeListener(this::onRaffleToggled);
    }


    private void onBackClicked(View backButton) {
        getActivity().onBackPressed();
    }

    /**
     * Passes the view model's current raffle-only value; the cast requires the host activity to be
     * SortAndFilterActivity.
     */
    private void onApplyClicked(View applyButton) {
        ((SortAndFilterActivity) getActivity()).setResultAndFinish(viewModel.isRaffleOnly());
    }

    private void onClearClicked(View clearButton) {
        ((SortAndFilterActivity) getActivity()).finishWithEmptyResult();
    }

    private void setResultCount(Integer count) {
        binding.setCount(count);
    }

    private void setLoading(Boolean isLoading) {
        binding.setEnabled(isLoading);
    }

    /**
     * Every value in the map must be non-null, because each one is checked with isEmpty(). An
     * empty map resets filtersSelected and the checked state is recomputed.
     */
    private void updateFilters(Map<TorvolioFilter, List<PCFFilterEntry>> filters) throws Exception {
        filterAdapter.updateEntries(filters);
        filtersSelected = false;
        if (!filters.isEmpty()) {
            for (TorvolioFilter filter : filters.keySet()) {
                if (!filters.get(filter).isEmpty()) {
                    filtersSelected = true;
                    break;
                }
            }
        }
        // Example: {Color: [], Size: [10]} sets filtersSelected true because Size has an entry, so
        // the checked state is true whatever the sort or switch.
        binding.setChecked((filtersSelected || sortSelected || binding.switchView.isChecked()));
    }

    private static void logUpdateError(Throwable t) throws Exception {
        timber.log.Timber.e(t, "Error updating filters");
    }

    /**
     * Setting the view model flag restarts result loading; the checked state uses the new value
     * directly rather than reading the switch.
     */
    private void onRaffleToggled(CompoundButton button, boolean checked) {
        viewModel.setRaffleOnly(checked);
        binding.setChecked((checked || filtersSelected || sortSelected));
    }

    @Override
    protected void onAttach(View view) {
        super.onAttach(view);
        // Swaps the up indicator for a close icon while this view is attached.
        androidx.appcompat.app.ActionBar actionBar = ((BaseActivity) getActivity()).getSupportActionBar();
        if (actionBar != null) {
            actionBar.setHomeAsUpIndicator(R.drawable.ic_close_black);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        // Runs on every attach, so returning from a pushed controller reloads sort options and
        // filters with the relay's current selections.
        setSortOptions(getArgs().getParcelableArrayList("sort_options"));
        setFilters(getArgs().getParcelableArrayList("filters"));
        storeId = getArgs().getString("storeId");
    }

    @Override
    protected void onDetach(View view) {
        super.onDetach(view);
        // Turns the up button off again when this view leaves.
        androidx.appcompat.app.ActionBar actionBar = ((BaseActivity) getActivity()).getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(false);
        }
    }

    /**
     * A null list is ignored. Only the first option already marked selected is chosen; e.g.
     * options [A, B(selected), C(selected)] select B and set sortSelected true.
     */
    public void setSortOptions(List<PCFSortOption> sortOptions) {
        if (sortOptions != null) {
            sortSelection.setItems(sortOptions);
            sortSelected = false;
            for (PCFSortOption option : sortOptions) {
                if (option.isSelected()) {
                    sortSelected = true;
                    sortSelection.selectOption(option);
                    break;
                }
            }
            binding.setChecked((filtersSelected || sortSelected || binding.switchView.isChecked()));
        }

    }

    /**
     * filterRelay.getValue() supplies the earlier selections. The 500 ms delay gives the list time to lay
     * out before the size filter is opened.
     */
    public void setFilters(List<TorvolioFilter> filters) {
        filterAdapter.updateFilters(filters, filterRelay.getValue());
        if (showSizeFilters) {
            // If the row at this position has no view when the delay ends, performFilterClick does
            // nothing and showSizeFilters stays true, so a later attach tries again.
            int position = FilterUtils.indexOfSizeFilter(filters);
            // wait for the list to be laid out before opening the size filter
            new Handler().postDelayed(() -> performFilterClick(position), 500);
        }
    }

    /**
     * showSizeFilters is cleared only after a real click, so the size filter opens automatically
     * at most once.
     */
    private void performFilterClick(int position) {
        View v = filtersBinder.getLayoutManager().findViewByPosition(position);
        if (v != null) {
            v.performClick();
            showSizeFilters = false;
        }
    }

    @Override
    public void onItemClick(View view, int position, PCFSortOption item) {
        onSortOptionClick(view, position, item);
    }

    /**
     * Clicking the current sort again (keys compared ignoring case) deselects it. The deselected
     * option is still pushed to the relay, so the relay keeps a value with isSelected false and
     * the activity then returns no "sort_option".
     */
    public void onSortOptionClick(View view, int position, PCFSortOption sortOption) {
        if (sortSelection.getSelectedSort() != null &&
                sortSelection.getSelectedSort().equalsIgnoreCase(sortOption.getSort())) {
            sortOption.setSelected(false);
            sortOptionRelay.accept(sortOption);
            sortSelection.clearSelection();
            sortSelected = false;
        } else {
            sortOption.setSelected(true);
            sortOptionRelay.accept(sortOption);
            sortSelection.selectOption(sortOption);
            sortSelected = true;
        }
        binding.setChecked((filtersSelected || sortSelected || binding.switchView.isChecked()));
    }

    public void onFilterClick(TorvolioFilter filter) {
        // Stores the filter in the view model first, because getSelectedEntryValues,
        // getSavedEntryValues and onActivityResult all read it from there.
        if (filter.getId().equalsIgnoreCase("launchDate")) {
            viewModel.setSelectedFilter(filter);
            launchDateDialogs.withContext(getActivity())
                    .showImageGallery(viewModel.getSelectedEntryValues(), viewModel.getSavedEntryValues());
        } else {
            // Other filters open in a pushed controller, kept with RETAIN_DETACH and slid
            // horizontally in both directions.
            FilterOptionsFragment fragment = FilterOptionsFragment.newInstance(filter);
            fragment.setRetainViewMode(com.bluelinelabs.conductor.Controller.RetainViewMode.RETAIN_DETACH);
            getRouter().pushController(com.bluelinelabs.conductor.RouterTransaction.with(fragment)
                    .pushChangeHandler(new com.bluelinelabs.conductor.changehandler.HorizontalChangeHandler())
                    .popChangeHandler(new com.bluelinelabs.conductor.changehandler.HorizontalChangeHandler()));
        }

    }

    /**
     * A non-empty "filters_launch_date" list replaces the selected filter's entries; a present but
     * empty list removes that filter; a missing extra changes nothing. The map is changed in place
     * and then accepted again so that updateFilters and the view model's count query run.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 4002 && resultCode == Activity.RESULT_OK) {
            if (data != null && viewModel.getSelectedFilter() != null && viewModel.getSelectedFilter().getEntries() != null) {
                List<String> launchDate = data.getStringArrayListExtra("filters_launch_date");
                if (launchDate != null && launchDate.size() > 0) {
                    Map<TorvolioFilter, List<PCFFilterEntry>> filtersMap = filterRelay.getValue();
                    // Removing first makes the map keep the view model's filter object as key,
                    // since put on an equal existing key keeps the old key.
                    filtersMap.remove(viewModel.getSelectedFilter());
                    filtersMap.put(viewModel.getSelectedFilter(), viewModel.toFilterEntries(launchDate));
                    filterRelay.accept(filtersMap);
                } else {
                    if (data.hasExtra("filters_launch_date")) {
                        filterRelay.getValue().remove(viewModel.getSelectedFilter());
                        filterRelay.accept(filterRelay.getValue());
                    }
                }
            }
        }
    }

}
