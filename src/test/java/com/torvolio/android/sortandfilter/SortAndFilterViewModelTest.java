/*
 * Checks that SortAndFilterViewModel keeps its result count in step with the filter selection
 * pushed through a BehaviorRelay, and with the raffle-only switch. Each test first asks the api
 * directly for the totals it expects. It then builds the view model on a relay that starts with an
 * empty map, and reads the count straight after construction, after each relay emission and after
 * setRaffleOnly. A new AuthBackend is made before each test and closed after it, and it supplies
 * the api and user store that the test and the view model both use.
 */
package com.torvolio.android.sortandfilter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.jakewharton.rxrelay2.BehaviorRelay;
import com.torvolio.android.api.TorvolioApi;
import com.torvolio.android.api.entities.commerce.TorvolioFilter;
import com.torvolio.android.api.entities.commerce.TorvolioProductSearch;
import com.torvolio.android.api.session.UserDataStore;
import com.torvolio.android.auth.AuthBackend;
import com.torvolio.android.pcf.core.models.PCFFilterEntry;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The live result count of the sort and filter screen, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class SortAndFilterViewModelTest {
    /**
     * Owns the api and user store read below; tearDown closes it after every test.
     */
    private AuthBackend backend;
    private UserDataStore userStore;
    private TorvolioApi api;

    @Before
    public void setUp() throws Exception {
        backend = new AuthBackend();
        userStore = backend.userStore;
        api = backend.api;
    }

    @After
    public void tearDown() {
        backend.close();
    }

    @Test
    public void resultCountFollowsTheSelectedFilters() {
        // The men's category with an empty refinement map gives the baseline total that the view
        // model's unfiltered count must match, and its filter list supplies the size filter.
        TorvolioProductSearch all = api.searchProducts(null, "men", new HashMap<>(), null, null, "0", "24", null, null)
                .blockingGet();
        TorvolioFilter size = null;
        // Keeps the last filter whose id is "c_size"; if there is none, size stays null and
        // picking an entry below throws a NullPointerException.
        for (TorvolioFilter filter : all.getFilters()) {
            if (filter.getId().equals("c_size")) {
                size = filter;
            }
        }
        // A BehaviorRelay replays its latest value to each new subscriber, so the view model gets
        // the empty selection as soon as it subscribes.
        BehaviorRelay<Map<TorvolioFilter, List<PCFFilterEntry>>> relay = BehaviorRelay.createDefault(new HashMap<>());
        SortAndFilterViewModel viewModel = new SortAndFilterViewModel(api, relay, 0, "men", null, null,
                false, false, userStore);

        // The first emission of the relay (no selection) fetches the whole category.
        assertEquals(all.getTotalResults(), (int) viewModel.getResultCount().getValue());
        // Runs the work posted to the main looper so the loading flag has settled before it is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(viewModel.getLoading().getValue());

        // Choosing one size refetches with the refinement and shows the smaller count.
        PCFFilterEntry entry = size.getEntries().get(size.getEntries().size() - 1);
        // One filter mapped to a one-element list, which is the shape the relay carries for a
        // single chosen entry.
        Map<TorvolioFilter, List<PCFFilterEntry>> selection = new HashMap<>();
        List<PCFFilterEntry> entries = new ArrayList<>();
        entries.add(entry);
        selection.put(size, entries);
        relay.accept(selection);
        int filtered = viewModel.getResultCount().getValue();
        // The entry's own quantity is the count the refined search must report.
        assertEquals(entry.getQuantity(), filtered);
        // A strictly smaller count makes the test fail if the refinement is ignored.
        assertTrue(filtered < all.getTotalResults());

        // Clearing the selection brings the full count back.
        relay.accept(new HashMap<>());
        assertEquals(all.getTotalResults(), (int) viewModel.getResultCount().getValue());
    }

    @Test
    public void raffleOnlySwitchRefetchesTheLaunchCount() {
        // The same launch query with the raffle flag false and then true gives the two counts the
        // view model must show in turn.
        int all = api.searchLaunchProducts("current", "0", "24", new HashMap<>(), false).blockingGet().getTotalResults();
        int rafflesOnly = api.searchLaunchProducts("current", "0", "24", new HashMap<>(), true).blockingGet()
                .getTotalResults();
        BehaviorRelay<Map<TorvolioFilter, List<PCFFilterEntry>>> relay = BehaviorRelay.createDefault(new HashMap<>());
        // With no category and the seventh argument true, the first count must equal the launch
        // total rather than a category total.
        SortAndFilterViewModel viewModel = new SortAndFilterViewModel(api, relay, 0, null, null, null,
                true, false, userStore);
        assertEquals(all, (int) viewModel.getResultCount().getValue());

        // Flipping the switch must refetch, so the count moves to the raffle-only total.
        viewModel.setRaffleOnly(true);
        assertTrue(viewModel.isRaffleOnly());
        assertEquals(rafflesOnly, (int) viewModel.getResultCount().getValue());
    }
}
