/*
 * Shows short products in a RecyclerView through ProductDelegate, or placeholder rows through
 * PlaceholderDelegate while no products are set. It keeps both delegates so that a list type can
 * be passed on to them.
 */
package com.prolificinteractive.user.productlist.adapter;

import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter;
import com.torvolio.android.api.entities.commerce.TorvolioShortProduct;

import java.util.ArrayList;
import java.util.List;

public class ProductAdapter extends ListDelegationAdapter<List<TorvolioShortProduct>> {

    // Product delegate declared separately here so we can update its list type
    private ProductDelegate productDelegate;

    // Placeholder delegate declared separately here so we can update its list type
    private PlaceholderDelegate placeholderDelegate;

    private int placeholderCount = 4;

    ProductAdapter(ProductDelegate productDelegate, PlaceholderDelegate placeholderDelegate) {
        delegatesManager.addDelegate(productDelegate)
                .addDelegate(placeholderDelegate);
        setItems(new ArrayList<>());
        this.productDelegate = productDelegate;
        this.placeholderDelegate = placeholderDelegate;
    }

    @Override
    public int getItemCount() {
        // With no items the count is placeholderCount, so four placeholder rows show; once
        // products are set, the real size is used.
        return items.isEmpty()
                ? placeholderCount
                : super.getItemCount();
    }

    public void setProducts(List<TorvolioShortProduct> products) {
        // Replaces the contents in place; passing an empty list brings the placeholder rows back.
        items.clear();
        items.addAll(products);
        notifyDataSetChanged();
    }

    public void setListType(String listType) {
        // The new type takes effect on rows as they are next bound.
        if (productDelegate != null) {
            productDelegate.setListType(listType);
        }
        if (placeholderDelegate != null) {
            placeholderDelegate.setListType(listType);
        }
    }
}
