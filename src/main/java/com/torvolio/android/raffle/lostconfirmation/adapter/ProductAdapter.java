/*
 * Holds one page of products for a RecyclerView and hands every row to a single ProductDelegate.
 * setSection passes the section name on to that delegate. setItems replaces the list and redraws
 * the whole page.
 */
package com.torvolio.android.raffle.lostconfirmation.adapter;

import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter;
import com.torvolio.android.api.entities.commerce.TorvolioShortProduct;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter for the products of one page.
 */
public final class ProductAdapter extends ListDelegationAdapter<List<TorvolioShortProduct>> {

    private final ProductDelegate productDelegate;

    public ProductAdapter(ProductDelegate productDelegate) {
        super();
        this.productDelegate = productDelegate;
        delegatesManager.addDelegate(productDelegate);
        super.setItems(new ArrayList<TorvolioShortProduct>());
    }

    public final void setItems(List<TorvolioShortProduct> items) {
        super.setItems(items);
        // A full refresh rebinds every visible row, so each row picks up the current section's
        // widths and the new products.
        notifyDataSetChanged();
    }

    public final void setSection(String section) {
        productDelegate.setSection(section);
    }
}
