/*
 * Hosts the sort-and-filter screen as an activity that takes search data through intent extras,
 * mounts one Conductor root controller in its frame, and returns the user's choices as an activity
 * result. Callers use one of the two static starters, which copy filters, sort options and counts
 * into the intent and start the screen for result under request code 4001. In onCreate the
 * isRaffle value picks the raffle or the sort variant of SortAndFilterFragment. The activity and
 * that fragment share the injected sortOptionRelay and filterRelay: the fragment writes selections
 * into them and setResultAndFinish reads their latest values to build the result. Back presses and
 * activity results go to the router first.
 */
package com.torvolio.android.sortandfilter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.torvolio.android.analytics.ContentsquareTracker;
import com.torvolio.android.analytics.SdkInitializer;
import com.torvolio.android.api.entities.commerce.TorvolioFilter;
import com.torvolio.android.api.entities.commerce.TorvolioProductSearch;
import com.torvolio.android.api.entities.releases.LaunchProductSearch;
import com.torvolio.android.api.utils.FilterUtils;
import com.torvolio.android.base.BaseActivity;
import com.torvolio.android.di.controller.HasControllerInjector;
import com.torvolio.android.pcf.core.models.PCFFilterEntry;
import com.torvolio.android.pcf.core.models.PCFSortOption;
import com.torvolio.android.sortandfilter.binding.FrameBinding;

import dagger.android.AndroidInjection;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SortAndFilterActivity extends BaseActivity<FrameBinding> implements HasControllerInjector {

    /**
     * Returned by controllerInjector so that Conductor controllers hosted here, such as
     * SortAndFilterFragment, can be injected from this activity.
     */
    DispatchingAndroidInjector<com.bluelinelabs.conductor.Controller> androidInjector;

    /**
     * Holds the last sort option the user clicked, written by the fragment; it has no value at all
     * until some sort option is clicked.
     */
    com.jakewharton.rxrelay2.BehaviorRelay<PCFSortOption> sortOptionRelay;
    /**
     * Current filter selections keyed by filter, written by the fragment and read by
     * setResultAndFinish when the user applies.
     */
    com.jakewharton.rxrelay2.BehaviorRelay<Map<TorvolioFilter, List<PCFFilterEntry>>> filterRelay;
    SortAndFilterViewModel viewModel;

    /**
     * Values passed through the intent builder calls in the starters; onCreate reads them to
     * choose and configure the root controller.
     */
    public ArrayList<PCFSortOption> sortOptions;
    public ArrayList<TorvolioFilter> filters;
    public int totalResults;
    public boolean isRaffle;
    public boolean showRaffleOnly;
    public String categoryId;
    public String searchTerm;
    public String storeId;
    public boolean showSizeFilters;

    /**
     * Router for the controller stack inside binding.frame; it is assigned in onCreate, and both
     * onBackPressed and onActivityResult use it.
     */
    private com.bluelinelabs.conductor.Router controller;

    /**
     * Copies the filters and sort options into new ArrayLists so they can travel as extras, adds
     * the category, search term, store and the flag that auto-opens the size filter, and starts
     * for result under request code 4001 so the host controller receives the selections.
     */
    public static void startWithProductSearch(com.bluelinelabs.conductor.Controller host,
                                              TorvolioProductSearch searchResults,
                                              String categoryId, String searchTerm,
                                              String storeId, boolean showSizeFilters) {
        host.startActivityForResult(SortAndFilterActivity_.intentBuilder(host.getActivity())
                        .filters(new ArrayList<>(searchResults.getFilters()))
                        .sortOptions(new ArrayList<>(searchResults.getSortOptions()))
                        .totalResults(searchResults.getTotalResults())
                        .categoryId(categoryId)
                        .searchTerm(searchTerm)
                        .storeId(storeId)
                        .showSizeFilters(showSizeFilters)
                        .get(),
                4001);
    }

    /**
     * Launch-search variant: it passes counts, filters, sort options and the two raffle flags, but
     * no category, term or store, and uses the same request code 4001.
     */
    public static void startWithLaunchSearch(com.bluelinelabs.conductor.Controller host, LaunchProductSearch searchResults,
                                             boolean isRaffle, boolean showRaffleOnly) {
        host.startActivityForResult(SortAndFilterActivity_.intentBuilder(host.getActivity())
                        .totalResults(searchResults.getTotalResults())
                        .filters(new ArrayList<>(searchResults.getFilters()))
                        .sortOptions(new ArrayList<>(searchResults.getSortOptions()))
                        .showRaffleOnly(isRaffle)
                        .isRaffle(showRaffleOnly)
                        .get(),
                4001);
    }

    /**
     * Conductor controllers look up their injector on the hosting activity through this method.
     */
    @Override
    public AndroidInjector controllerInjector() {
        return androidInjector();
    }

    public DispatchingAndroidInjector<com.bluelinelabs.conductor.Controller> androidInjector() {
        return androidInjector;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sort_and_filter;
    }

    @Override
    protected void setupDependencies() {
        // Dagger fills the relays, the view model and the controller injector on this activity.
        AndroidInjection.inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reports the screen view to both analytics trackers under the same screen name.
        SdkInitializer.trackScreen("Sort_&_Filter");
        ContentsquareTracker.sendScreenView("Sort_&_Filter");
        // attachRouter restores the saved controller stack when the activity is recreated, so a
        // root is set only if none exists; without the check a rotation would stack a second
        // fragment.
        controller = com.bluelinelabs.conductor.Conductor.attachRouter(this, binding.frame, savedInstanceState);
        if (!controller.hasRootController()) {
            SortAndFilterFragment fragment;

            // Raffle mode gets only filters and the raffle flags; the sort variant also gets sort
            // options, the store and the size-filter flag.
            if (isRaffle) {
                fragment = SortAndFilterFragment.newInstanceForRaffle(
                        filters, showRaffleOnly, isRaffle);
            } else {
                fragment = SortAndFilterFragment.newInstanceForSort(
                        sortOptions, filters, storeId, showSizeFilters);
            }

            // RETAIN_DETACH keeps this controller's view while a filter-options controller is
            // pushed over it, so popping back shows the same list state.
            fragment.setRetainViewMode(com.bluelinelabs.conductor.Controller.RetainViewMode.RETAIN_DETACH);
            // The fragment handles request code 4002 for launch-date picks; onActivityResult below
            // passes results through the router so they reach it.
            fragment.registerForActivityResult(4002);
            controller.setRoot(com.bluelinelabs.conductor.RouterTransaction.with(fragment));
        }
    }

    @Override
    public void onBackPressed() {
        // Back reaches the activity only when controller.handleBack() returns false.
        if (!controller.handleBack()) {
            super.onBackPressed();
        }
    }

    /**
     * Builds the result from the shared relays. Example: a clicked sort still selected, filters
     * {Color: [red, blue], launchDate: [from, to]} give an intent with "sort_option", "filters"
     * and filters_size 3. If the sort relay has no value, the filter map is empty and the screen
     * is not in raffle mode, the intent stays null, no result is set and the caller gets Android's
     * default canceled result.
     */
    protected void setResultAndFinish(boolean isRaffleOnly) {
        Intent intent = null;
        // An intent is made once any sort was clicked, but "sort_option" is added only if that
        // option is still selected, so a deselected sort returns an intent without it.
        if (sortOptionRelay.hasValue()) {
            PCFSortOption sortOption = sortOptionRelay.getValue();
            intent = new Intent();
            if (sortOptionRelay.getValue().isSelected()) {
                intent.putExtra("sort_option", sortOption.getSort());
            }
        }

        // The map is read without a hasValue check, so the relay must already hold a map by the
        // time Apply is pressed.
        Map<TorvolioFilter, List<PCFFilterEntry>> filters = filterRelay.getValue();
        if (!filters.isEmpty()) {
            // Both forms go under the same "filters" key: raffle results carry the value-map form,
            // other results a list of query strings.
            if (isRaffle) {
                intent = intent == null ? new Intent() : intent;
                intent.putExtra("filters", FilterUtils.toFilterValueMap(filters));
            } else {
                ArrayList<String> filterValues = new ArrayList<>(FilterUtils.toFilterQueryStrings(filters));
                intent = intent == null ? new Intent() : intent;
                intent.putStringArrayListExtra("filters", filterValues);

            }

            // Example: Color with 2 entries, Size with 1 and launchDate with 2 give 2 + 1 + 1 = 4;
            // a filter whose list is null adds nothing.
            int selectedFiltersSize = 0;
            for (Map.Entry<TorvolioFilter, List<PCFFilterEntry>> entry : filters.entrySet()) {
                List<PCFFilterEntry> filterEntries = entry.getValue();
                if (filterEntries != null) {
                    // a launch date range counts as a single filter
                    if (entry.getKey().getId().equalsIgnoreCase("launchDate")) {
                        selectedFiltersSize += 1;
                    } else {
                        selectedFiltersSize += filterEntries.size();
                    }
                }
            }
            intent.putExtra("filters_size", selectedFiltersSize);
        }

        // In raffle mode the raffle-only flag from the fragment is always returned, even when no
        // sort or filter was chosen.
        if (isRaffle) {
            intent = intent == null ? new Intent() : intent;
            intent.putExtra("filter_show_raffle_only", isRaffleOnly);
        }

        if (intent != null) {
            setResult(Activity.RESULT_OK, intent);
        }

        finish();
    }

    /**
     * Clear returns RESULT_OK with an intent that has no extras, so the caller gets a result with
     * no sort, filters or raffle flag; Back, by contrast, finishes without calling setResult here.
     */
    protected void finishWithEmptyResult() {
        Intent intent = new Intent();
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Conductor passes the result on to controllers that called registerForActivityResult with
        // this request code, such as the root fragment with 4002.
        controller.onActivityResult(requestCode, resultCode, data);
    }

}
