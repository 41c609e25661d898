/*
 * Static setters that place each dependency into ReleasesFragment's package-private fields, which
 * works only because both classes share a package. The fragment reads repository in onCreateView
 * and the view-related fields in onViewBound, so these setters must have run before then;
 * navigator is read later, on taps and results.
 */
package com.torvolio.android.navigation.content.list.adapter;

import androidx.recyclerview.widget.GridLayoutManager;

import com.torvolio.android.api.session.UserDataStore;
import com.torvolio.android.base.navigation.ShopNavigator;
import com.torvolio.android.base.utils.decoration.GridSpacingDecoration;
import com.torvolio.android.databinding.model.MessageViewModel;
import com.torvolio.android.databinding.model.RecyclerViewModel;
import com.torvolio.android.navigation.content.list.ProductAdapter;

public final class ReleasesFragmentInjector
{
    public static void injectAdapter(final ReleasesFragment fragment, final RecyclerViewModel adapter) {
        fragment.adapter = adapter;
    }
    
    public static void injectFooterAdapter(final ReleasesFragment fragment, final MessageViewModel footerAdapter) {
        fragment.footerAdapter = footerAdapter;
    }
    
    public static void injectViewModel(final ReleasesFragment fragment, final ProductSearchViewModel viewModel) {
        fragment.viewModel = viewModel;
    }
    
    public static void injectRepository(final ReleasesFragment fragment, final UserDataStore repository) {
        fragment.repository = repository;
    }
    
    public static void injectNavigator(final ReleasesFragment fragment, final ShopNavigator navigator) {
        fragment.navigator = navigator;
    }
    
    /**
     * This is the adapter the fragment gives its paging state, fills with search results and scans
     * for video items.
     */
    public static void injectUpcomingAdapter(final ReleasesFragment fragment, final ProductAdapter upcomingAdapter) {
        fragment.upcomingAdapter = upcomingAdapter;
    }
    
    public static void injectLayoutManager(final ReleasesFragment fragment, final GridLayoutManager layoutManager) {
        fragment.layoutManager = layoutManager;
    }
    
    public static void injectItemDecoration(final ReleasesFragment fragment, final GridSpacingDecoration itemDecoration) {
        fragment.itemDecoration = itemDecoration;
    }
}
