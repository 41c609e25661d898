/*
 * Dialog that lists selectable quantities from 1 to a maximum, highlights the current one and
 * passes a picked quantity to an optional listener. Injected fields (adapter, layout manager,
 * spacing, recycler model) are put together in onViewCreated into the recycler binding. This
 * happens after the quantities list has been built or restored. Item clicks arrive through
 * onItemClick, are cast to Integer and go to the listener that setClickListener last installed.
 */
package com.prolificinteractive.user.quantity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.torvolio.android.analytics.ContentsquareTracker;
import com.torvolio.android.base.BaseDialogFragment;
import com.torvolio.android.base.utils.ItemClickListener2;
import com.torvolio.android.base.utils.decoration.SpacingDecoration;
import com.torvolio.android.databinding.model.RecyclerViewModel;
import com.prolificinteractive.user.R;
import com.prolificinteractive.user.binding.QuantityViewModel;
import com.prolificinteractive.user.quantity.adapter.QuantityAdapter;

import dagger.android.support.AndroidSupportInjection;

import java.util.ArrayList;

public class QuantityFragment extends BaseDialogFragment<QuantityViewModel> implements ItemClickListener2 {

    RecyclerViewModel binding2;
    QuantityAdapter adapter;
    LinearLayoutManager layoutManager;
    SpacingDecoration spacingDecoration;

    @Override
    public void onItemClick(View view, int position, Object item) {
        // The item must be an Integer; any other type fails this cast.
        dispatchItemClick(view, position, (Integer) item);
    }

    /**
     * The values travel as fragment arguments through the builder; for example, newInstance(2, 5)
     * shows quantities 1 to 5 with 2 highlighted.
     */
    public static QuantityFragment newInstance(int selected, int count) {
        return InjectableQuantityFragment.builder()
                .maxQuantity(count)
                .currentQuantity(selected)
                .build();
    }

    public QuantityFragment() {
    }

    int currentQuantity;
    int maxQuantity;
    private ItemClickListener2<Integer> clickListener;
    ArrayList<Integer> quantities = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_quantity;
    }

    @Override
    protected void setupDependencies() {
        AndroidSupportInjection.inject(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ContentsquareTracker.sendScreenView("Product_Quantity_Update");
        // Skipped when quantities came from saved state; with maxQuantity at 0 or below the loop
        // adds nothing and the list stays empty.
        if (quantities.isEmpty()) {
            for (int q = 1; q <= maxQuantity; q++) {
                quantities.add(q);
            }
        }
        // The selection is set before the items, so the first bind already marks the current
        // quantity.
        adapter.setSelectedQuantity(currentQuantity);
        adapter.setQuantities(quantities);
        binding2.createBuilder(adapter, layoutManager)
                .withItemDecoration(spacingDecoration)
                .build();

        binding.setViewModel(binding2);
    }

    public void dispatchItemClick(View view, int position, Integer qty) {
            // Clicks are dropped until a listener has been set.
            if (clickListener != null) {
                clickListener.onItemClick(view, position, qty);
            }
    }

    public void setClickListener(ItemClickListener2<Integer> clickListener) {
        this.clickListener = clickListener;
    }
}
