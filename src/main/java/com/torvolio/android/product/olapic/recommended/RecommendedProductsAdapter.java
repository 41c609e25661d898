package com.torvolio.android.product.olapic.recommended;

import com.c.a.d_2;
import com.torvolio.android.api.entities.olapic.OlapicRecommendedProducts;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter whose single item is the whole product list; the delegate renders one row per product in
 * that list.
 */
public class RecommendedProductsAdapter extends d_2<List<OlapicRecommendedProducts>> {
    public RecommendedProductsAdapter(RecommendedProductsDelegate delegate) {
        a.a(delegate);
        setProducts(new ArrayList<>());
    }

    @Override
    public int getItemCount() {
        return super.getItemCount();
    }

    /**
     * Replaces rather than appends: b is cleared before the new products are added, then every row
     * is redrawn.
     */
    public void setProducts(List<OlapicRecommendedProducts> products) {
        b.clear();
        b.addAll(products);
        notifyDataSetChanged();
    }
}
