/*
 * Shows one filter's entries, taken from the arguments bundle, as a checkbox or radio list, and
 * writes each tap straight into a shared relay that maps each filter to its chosen entries.
 * onViewBound picks the adapter and wires the list, toolbar and buttons. onAttach loads the rows
 * and restores any saved choice. The adapters call back through FilterSelectionListener, and each
 * callback edits the relay's current map in place, re-emits it and refreshes the checked flag.
 */
package com.torvolio.android.sortandfilter.options;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.jakewharton.rxrelay2.BehaviorRelay;
import com.torvolio.android.analytics.ContentsquareTracker;
import com.torvolio.android.api.entities.commerce.TorvolioFilter;
import com.torvolio.android.base.BaseActivity;
import com.torvolio.android.base.BaseLifecycleFragment;
import com.torvolio.android.base.utils.decoration.DividerDecoration;
import com.torvolio.android.databinding.model.NavigationViewModel;
import com.torvolio.android.databinding.model.RecyclerViewModel;
import com.torvolio.android.di.injector.FragmentInjector;
import com.torvolio.android.pcf.core.models.PCFFilterEntry;
import com.torvolio.android.sortandfilter.AppResources;
import com.torvolio.android.sortandfilter.binding.SortFilterToolbarBinding;
import com.torvolio.android.sortandfilter.options.adapters.BaseFilterEntryAdapter;
import com.torvolio.android.sortandfilter.options.adapters.FilterSelectionListener;
import com.torvolio.android.sortandfilter.options.adapters.MultiSelectListAdapter;
import com.torvolio.android.sortandfilter.options.adapters.SingleSelectListAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class FilterOptionsFragment extends BaseLifecycleFragment<SortFilterToolbarBinding> implements FilterSelectionListener {

    RecyclerViewModel recyclerBinding;
    NavigationViewModel toolbarBinding;
    MultiSelectListAdapter multiSelectAdapter;
    SingleSelectListAdapter singleSelectAdapter;
    LinearLayoutManager layoutManager;
    DividerDecoration decoration;
    /**
     * Every handler here dereferences getValue() without a check, so the relay must already hold a
     * map. Lookups depend on TorvolioFilter equality.
     */
    BehaviorRelay<Map<TorvolioFilter, List<PCFFilterEntry>>> selectionRelay;
    /**
     * Either the checkbox or the radio list adapter, chosen once in onViewBound and later used by
     * showEntries.
     */
    private BaseFilterEntryAdapter activeAdapter;
    private TorvolioFilter filter;

    public FilterOptionsFragment(Bundle args) {
        super(args);
    }

    /**
     * Stored under the "filter" key, which onViewBound, onReset and onAttach read back.
     */
    public static FilterOptionsFragment newInstance(TorvolioFilter torvolioFilter) {
        Bundle args = new Bundle();
        args.putParcelable("filter", torvolioFilter);
        return new FilterOptionsFragment(args);
    }

    @Override
    protected int getLayoutId() {
        return AppResources.Layouts.controllerFilter;
    }

    @Override
    protected void initViews() {
        FragmentInjector.inject(this);
    }

    @Override
    protected void onViewBound() {
        super.onViewBound();

        ContentsquareTracker.sendScreenView("Filter_Options");


        // The adapter choice that follows needs this field, and any filter whose isMultiSelect()
        // is false also gets the single-select adapter.
        this.filter = getArgs().getParcelable("filter");

        //If the filter is of gender type we want to be always be a single select adapter
        activeAdapter = filter.isMultiSelect() && !filter.getId().equals("c_gender") ? multiSelectAdapter : singleSelectAdapter;


        recyclerBinding
                .createBuilder(activeAdapter, layoutManager)
                .withItemDecoration(decoration)
                .build();

        // The toolbar click clears this filter's selection before going back, unlike the apply
        // button.
        toolbarBinding.builder()
                .withClickListener(this::onClearAndClose)
                .withTitle(filter.getName())
                .build();


        binding.setViewModel(toolbarBinding);
        binding.setFilterModel(recyclerBinding);
        binding.setClearListener(this::onReset);
        binding.setApplyListener(this::onCloseClicked);

        // True only when the relay holds a non-empty list for this filter; each change recomputes
        // it the same way.
        binding.setChecked(selectionRelay.getValue().get(filter) != null && !selectionRelay.getValue().get(filter).isEmpty());

    }

    /**
     * Empties this filter's list in place and re-emits the same map, then goes back. An absent or
     * already empty list is left alone and nothing is emitted.
     */
    private void onClearAndClose(View view) {

        if (selectionRelay.getValue().get(filter) != null && !selectionRelay.getValue().get(filter).isEmpty()) {
            selectionRelay.getValue().get(filter).clear();
            selectionRelay.accept(selectionRelay.getValue());
        }
        getActivity().onBackPressed();
    }


    /**
     * Clears like onClearAndClose but stays open. Because the emptied list stays in the map,
     * showEntries hands the adapter an empty selection, which unchecks every row.
     */
    private void onReset(View view) {
        if (selectionRelay.getValue().get(filter) != null && !selectionRelay.getValue().get(filter).isEmpty()) {
            selectionRelay.getValue().get(filter).clear();
            selectionRelay.accept(selectionRelay.getValue());
        }

        binding.setChecked(selectionRelay.getValue().get(filter) != null && !selectionRelay.getValue().get(filter).isEmpty());

        showEntries(((TorvolioFilter) getArgs().getParcelable("filter")).getEntries());
    }

    /**
     * Only navigates back, since each tap was already written to the relay.
     */
    private void onCloseClicked(View view) {
        getActivity().onBackPressed();
    }


    @Override
    protected void onAttach(View view) {
        super.onAttach(view);

        ActionBar actionBar = ((BaseActivity) getActivity()).getSupportActionBar();
        if (actionBar != null) {
            actionBar.setHomeAsUpIndicator(R.drawable.ic_back);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        // Relies on activeAdapter and filter, which onViewBound sets.
        showEntries(((TorvolioFilter) getArgs().getParcelable("filter")).getEntries());
    }

    @Override
    protected void onDetach(View view) {
        super.onDetach(view);
        ActionBar actionBar = ((BaseActivity) getActivity()).getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(false);
        }
    }

    /**
     * The filter's list is created and put into the map on first use. Since the checkbox delegate
     * toggles, taps alternate add and remove: with [A], tapping B gives [A, B] and tapping A then
     * gives [B].
     */
    @Override
    public void onEntrySelected(PCFFilterEntry pcfFilterEntry, boolean isChecked) {
        List<PCFFilterEntry> boundEntries;
        Map<TorvolioFilter, List<PCFFilterEntry>> relayMap = selectionRelay.getValue();
        if (relayMap.containsKey(this.filter)) {
            boundEntries = relayMap.get(this.filter);
        } else {
            boundEntries = new ArrayList<>();
            relayMap.put(this.filter, boundEntries);
        }

        if (isChecked) {
            boundEntries.add(pcfFilterEntry);
        } else {
            boundEntries.remove(pcfFilterEntry);
        }

        selectionRelay.accept(relayMap);
        binding.setChecked(selectionRelay.getValue().get(filter) != null && !selectionRelay.getValue().get(filter).isEmpty());

    }

    /**
     * Clearing first means a check leaves exactly one entry, and an uncheck leaves an empty list
     * that stays in the map.
     */
    @Override
    public void onSingleEntrySelected(PCFFilterEntry pcfFilterEntry, boolean isChecked) {
        List<PCFFilterEntry> boundEntries;

        Map<TorvolioFilter, List<PCFFilterEntry>> relayMap = selectionRelay.getValue();
        if (relayMap.containsKey(this.filter)) {
            boundEntries = relayMap.get(this.filter);
        } else {
            boundEntries = new ArrayList<>();
            relayMap.put(this.filter, boundEntries);
        }

        boundEntries.clear(); //This ensures that there is only one value at a time.
        if (isChecked) {
            boundEntries.add(pcfFilterEntry);
        }

        selectionRelay.accept(relayMap);
        binding.setChecked(selectionRelay.getValue().get(filter) != null && !selectionRelay.getValue().get(filter).isEmpty());
    }

    /**
     * Rows are replaced first, then saved choices are marked. With no key for this filter, nothing
     * is applied and the adapter keeps whatever selection it had.
     */
    private void showEntries(List<PCFFilterEntry> entries) {
        Map<TorvolioFilter, List<PCFFilterEntry>> relayMap = selectionRelay.getValue();
        activeAdapter.setEntries(entries);

        if (relayMap.containsKey(filter)) {
            activeAdapter.applySelection(relayMap.get(filter));
        }
    }

}
