/*
 * Builds the launched-grid view model on AuthBackend and checks that its first search returns
 * products, none of which launch after now. It then gives those products plus one copy dated
 * tomorrow to an UpcomingProductAdapter and checks that the future launch is left out of the
 * count. A PagingState reads a one-element flag array: while more pages are coming it adds two
 * extra rows, and once the last page is reached there are none.
 */
package com.torvolio.android.navigation.launch.grid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import com.torvolio.android.api.entities.releases.LaunchProductSearch;
import com.torvolio.android.api.entities.releases.ShortLaunchProduct;
import com.torvolio.android.auth.AuthBackend;
import com.torvolio.android.base.utils.paging.PagingState;
import com.torvolio.android.navigation.launch.adapter.LoadingItemDelegateFactory;
import com.torvolio.android.navigation.releases.adapter.LaunchAdapterFactory;
import com.torvolio.android.navigation.releases.adapter.UpcomingProductAdapter;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.threeten.bp.ZonedDateTime;

@RunWith(RobolectricTestRunner.class)
public class LaunchGridTest {

    private AuthBackend backend;

    @After
    public void tearDown() {
        backend.close();
    }

    @Test
    public void theLaunchedGridLoadsPastLaunchesAndKeepsOnlyLaunchedOnes() throws Exception {
        backend = new AuthBackend();
        LaunchGridViewModel viewModel = new LaunchGridViewModel(backend.api);
        // Nothing asks for a load here, so idling runs what the constructor posted before
        // getInitialSearch is read.
        ShadowLooper.idleMainLooper();

        LaunchProductSearch search = viewModel.getInitialSearch().getValue();
        assertNotNull(search);
        assertFalse(viewModel.getInitialLoading().getValue());
        List<ShortLaunchProduct> products = new ArrayList<>(search.getProducts());
        assertFalse(products.isEmpty());
        for (ShortLaunchProduct product : products) {
            assertFalse(product.getLaunchDate().isAfter(ZonedDateTime.now()));
        }

        // The grid's adapter drops a launch that has not happened yet, and adds the paging rows
        // while more pages are coming.
        int launched = products.size();
        // The copy gets the first id with a suffix and a launch date one day ahead, so it is the
        // only product the adapter should drop.
        products.add(products.get(0).copy(products.get(0).getId() + "-next", products.get(0).getName(),
                0, 0, new ArrayList<>(), null, null, null, "", ZonedDateTime.now().plusDays(1), null, null, null,
                null, null, null, false, true, null, null, null, null, null, null, null));
        UpcomingProductAdapter adapter = new UpcomingProductAdapter(
                LaunchAdapterFactory.newInstance(null, null, null),
                LoadingItemDelegateFactory.create().getLoadingDelegate());
        adapter.setProducts(products);
        assertEquals(launched, adapter.getItemCount());
        // An array lets the anonymous PagingState read a flag that the test changes later.
        boolean[] more = {true};
        adapter.setPaginated(new PagingState() {
            @Override public boolean isLastPage() {
                return !more[0];
            }

            @Override public boolean isLoading() {
                return false;
            }

            @Override public boolean isRefreshing() {
                return more[0];
            }

            @Override public int getVisibleThreshold() {
                return 2;
            }
        });
        // With more pages coming, the count is the launched products plus two paging rows: 5
        // launched gives 7.
        assertEquals(launched + 2, adapter.getItemCount());
        more[0] = false;
        // There is no new set call, so the count follows the PagingState's answer at the moment it
        // is asked.
        assertEquals(launched, adapter.getItemCount());
    }
}
