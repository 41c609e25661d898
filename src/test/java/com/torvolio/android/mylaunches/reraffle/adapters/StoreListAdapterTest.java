/*
 * Binds a store-list adapter to a RecyclerView in a Robolectric activity and feeds it three
 * stores, two of which have their last constructor flag set. Only those two must become rows, in
 * input order. A click on the second row must report its store to the listener. After the next
 * layout pass, only that row's radio button may be checked.
 */
package com.torvolio.android.mylaunches.reraffle.adapters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torvolio.android.api.entities.stores.TorvolioRaffleRegisteredStore;
import com.torvolio.android.mylaunches.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The re-raffle store choice: only stores in the re-raffle are listed, and a tap picks one. */
@RunWith(RobolectricTestRunner.class)
public class StoreListAdapterTest {

    @Test
    public void onlyReRaffleStoresAreListedAndATapSelectsOne() {
        List<TorvolioRaffleRegisteredStore> picked = new ArrayList<>();
        // The listener records each store it is given, so the test can read which one the tap
        // reported.
        StoreListAdapter adapter = new StoreListAdapter((view, position, store) -> picked.add(store));
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        activity.setContentView(list);

        // Midtown's flag is false, so two rows remain: Soho at position 0 and Brooklyn at position
        // 1.
        adapter.filterReRaffleStores(Arrays.asList(
                new TorvolioRaffleRegisteredStore(null, "Soho", "s1", true),
                new TorvolioRaffleRegisteredStore(null, "Midtown", "s2", false),
                new TorvolioRaffleRegisteredStore(null, "Brooklyn", "s3", true)));
        // Rows only exist as children once the list is measured and laid out, so this pass is what
        // makes getChildAt(1) return the Brooklyn row.
        layout(list);
        assertEquals(2, adapter.getItemCount());
        assertEquals("Brooklyn", ((TextView) list.getChildAt(1).findViewById(R.id.store_location_name)).getText().toString());

        list.getChildAt(1).performClick();
        // A second pass lets the rows show the new selection before their radio buttons are read.
        layout(list);
        assertEquals("s3", picked.get(0).getStoreId());
        assertTrue(((RadioButton) list.getChildAt(1).findViewById(R.id.store_location_selected)).isChecked());
        assertFalse(((RadioButton) list.getChildAt(0).findViewById(R.id.store_location_selected)).isChecked());
    }

    /**
     * Measures the list at exactly 1080 by 1920 and lays it out at that size, which leaves room
     * for both rows to be created.
     */
    private static void layout(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
    }
}
