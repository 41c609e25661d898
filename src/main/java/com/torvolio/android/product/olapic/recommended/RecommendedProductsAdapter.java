/*
 * Holds one list of recommended products and gives every row to the single delegate registered in
 * the constructor. setProducts replaces the list contents in place and then redraws every row.
 */
package com.torvolio.android.product.olapic.recommended;

import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter;
import com.torvolio.android.api.entities.olapic.OlapicRecommendedProducts;

import java.util.ArrayList;
import java.util.List;

public class RecommendedProductsAdapter extends ListDelegationAdapter<List<OlapicRecommendedProducts>> {
    public RecommendedProductsAdapter(RecommendedProductsDelegate delegate) {
        delegatesManager.addDelegate(delegate);
        // Starts with an empty mutable list so setProducts always has a list it can clear and
        // refill.
        setItems(new ArrayList<>());
    }

    @Override
    public int getItemCount() {
        return super.getItemCount();
    }

    public void setProducts(List<OlapicRecommendedProducts> products) {
        items.clear();
        items.addAll(products);
        notifyDataSetChanged();
    }
}
