/*
 * Paged adapter for release products that keeps only items whose launch date is absent or already
 * reached, filtering both full replacements and appended pages. Products go to
 * LaunchProductAdapter first and the loading delegate second. Both methods remove entries from the
 * list they are given, so the caller's list is changed in place.
 */
package com.torvolio.android.navigation.releases.adapter;

import com.torvolio.android.api.entities.releases.ShortLaunchProduct;
import com.torvolio.android.navigation.launch.LaunchPagedAdapter;
import com.torvolio.android.navigation.launch.adapter.LoadingItemDelegate;

import java.util.ArrayList;
import java.util.List;

import org.threeten.bp.ZonedDateTime;

public class UpcomingProductAdapter extends LaunchPagedAdapter {

    public UpcomingProductAdapter(
            LaunchProductAdapter delegate,
            LoadingItemDelegate loadingItemDelegate) {

        delegatesManager.addDelegate(delegate).addDelegate(loadingItemDelegate);
        // Starting from an empty list means getItems() holds a list before any products arrive.
        setProducts(new ArrayList<>());
    }

     /**
      * We need to remove any launch date from the list that
      * are behind the current date
      *
      * @param products - full list of products
      */
    @Override
    public void setProducts(List<ShortLaunchProduct> products) {
        if (products != null) {
            // Walking from the end lets remove(i) shift only entries already visited. Example: [A
            // past, B future, C no date] checks C (kept), B (removed), A (kept), leaving [A, C].
            for (int i = products.size() - 1; i >= 0; i--) {
                ShortLaunchProduct product = products.get(i);
                if (product.getLaunchDate() != null && ZonedDateTime.now().isBefore(product.getLaunchDate())) {
                    //remove product
                    products.remove(i);
                }
            }
            setItems(products);
        } else {
            // A null list is replaced by an empty one through a recursive call.
            setProducts(new ArrayList<>());
        }

        notifyDataSetChanged();
    }

    public void addProducts(List<ShortLaunchProduct> filteredProducts) {
        List<ShortLaunchProduct> previousProducts = getItems();
        if (filteredProducts != null) {
            for (int i = filteredProducts.size() - 1; i >= 0; i--) {
                ShortLaunchProduct product = filteredProducts.get(i);
                if (product.getLaunchDate() != null && ZonedDateTime.now().isBefore(product.getLaunchDate())) {
                    //remove product
                    filteredProducts.remove(i);
                }
            }
            // start is taken before appending, so it is the index of the first new row; 10 old
            // items and 4 kept new ones insert rows 10 to 13.
            int start = previousProducts.size();

            previousProducts.addAll(filteredProducts);
            setItems(previousProducts);
            if (getItems().size() == previousProducts.size()) {
                notifyDataSetChanged();
            } else {
                notifyItemRangeInserted(start, filteredProducts.size());
            }
        }
    }
}
