/*
 * Builds the RecyclerView pieces for an InjectableQuantityFragment from its context and resources;
 * each method is wrapped by a factory in this package.
 */
package com.prolificinteractive.user.productlist.di;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.torvolio.android.base.utils.ItemClickListener2;
import com.torvolio.android.base.utils.decoration.SpacingDecoration;
import com.prolificinteractive.user.R;
import com.prolificinteractive.user.quantity.InjectableQuantityFragment;

class RecyclerViewProviders {

    static LinearLayoutManager provideLayoutManager(InjectableQuantityFragment fragment) {
        return new LinearLayoutManager(fragment.getContext(),
                LinearLayoutManager.HORIZONTAL,
                false);
    }

    static SpacingDecoration provideSpacingDecoration(InjectableQuantityFragment fragment) {
        // The item_spacing dimension is converted to whole pixels and passed as the first
        // argument, with 0 as the second.
        int spacing = fragment.getResources().getDimensionPixelSize(R.dimen.item_spacing);
        return new SpacingDecoration(spacing, 0);
    }

    static ItemClickListener2<Integer> provideSpanCount(InjectableQuantityFragment fragment) {
        // Returns the fragment itself, which must implement ItemClickListener2<Integer>.
        return fragment;
    }
}
