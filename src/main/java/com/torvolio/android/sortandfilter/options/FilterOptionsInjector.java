/*
 * Hands each dependency of FilterOptionsFragment to its field, one static setter per field,
 * writing the package-private fields from the same package. No setter checks for null or for an
 * earlier value, so the last call wins. The fragment reads these fields from onViewBound on, so
 * they must be set before then.
 */
package com.torvolio.android.sortandfilter.options;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.jakewharton.rxrelay2.BehaviorRelay;
import com.torvolio.android.api.entities.commerce.TorvolioFilter;
import com.torvolio.android.base.utils.decoration.DividerDecoration;
import com.torvolio.android.databinding.model.NavigationViewModel;
import com.torvolio.android.databinding.model.RecyclerViewModel;
import com.torvolio.android.pcf.core.models.PCFFilterEntry;
import com.torvolio.android.sortandfilter.options.adapters.MultiSelectListAdapter;
import com.torvolio.android.sortandfilter.options.adapters.SingleSelectListAdapter;

import java.util.List;
import java.util.Map;

public final class FilterOptionsInjector {
    public static void injectRecyclerBinding(FilterOptionsFragment target,
      RecyclerViewModel recyclerBinding) {
        target.recyclerBinding = recyclerBinding;
    }

    public static void injectToolbarBinding(FilterOptionsFragment target,
      NavigationViewModel toolbarBinding) {
        target.toolbarBinding = toolbarBinding;
    }

    public static void injectMultiSelectAdapter(FilterOptionsFragment target,
      MultiSelectListAdapter multiSelectAdapter) {
        target.multiSelectAdapter = multiSelectAdapter;
    }

    public static void injectSingleSelectAdapter(FilterOptionsFragment target,
      SingleSelectListAdapter singleSelectAdapter) {
        target.singleSelectAdapter = singleSelectAdapter;
    }

    public static void injectLayoutManager(FilterOptionsFragment target,
      LinearLayoutManager layoutManager) {
        target.layoutManager = layoutManager;
    }

    public static void injectDecoration(FilterOptionsFragment target,
      DividerDecoration decoration) {
        target.decoration = decoration;
    }

    /**
     * Every selection handler in the fragment edits the map held by this relay, so that state is
     * shared with whatever else holds the same relay.
     */
    public static void injectSelectionRelay(FilterOptionsFragment target,
      BehaviorRelay<Map<TorvolioFilter, List<PCFFilterEntry>>> selectionRelay) {
        target.selectionRelay = selectionRelay;
    }
}
