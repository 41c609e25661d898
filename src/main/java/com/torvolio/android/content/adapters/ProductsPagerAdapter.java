/*
 * Splits a product list into pages of rows × columns (2 × 2, so four) products for a ViewPager.
 * Each page inflates its own RecyclerView with a new ProductsAdapter and a ProductItemDelegate
 * that knows its page index. Clicks from those cells come back through this class's onItemClick to
 * the outer listener.
 */
package com.torvolio.android.content.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.torvolio.android.api.entities.contentlist.ProductsItem;
import com.torvolio.android.base.utils.ItemClickListener2;
import com.torvolio.android.content.bindings.ContentListItemBinding;

import java.util.List;
import java.util.Objects;

public final class ProductsPagerAdapter extends PagerAdapter implements ItemClickListener2<ProductsItem> {

    private final List<ProductsItem> productItems;
    private final ItemClickListener2<ProductsItem> listener;
    private final int columns;
    private final int rows;

    public ProductsPagerAdapter(List<ProductsItem> productItems, ItemClickListener2<ProductsItem> listener) {
        this.productItems = productItems;
        this.listener = listener;
        rows = 2;
        columns = 2;
    }

    @Override
    public boolean isViewFromObject(View view, Object obj) {
        // instantiateItem returns the page's root view as its key, so a view belongs to a key only
        // when they are the same object.
        return Objects.equals(view, obj);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object obj) {
        container.removeView((View) obj);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ContentListItemBinding binding = ContentListItemBinding.inflate(LayoutInflater.from(container.getContext()), container, false);
        List<ProductsItem> items = getPageItems(position);
        ProductsAdapter adapter = new ProductsAdapter(new ProductItemDelegate(this, position));
        binding.recyclerView.setAdapter(adapter);
        adapter.setItems(items);
        container.addView(binding.getRoot(), 0);
        return binding.getRoot();
    }

    private final List<ProductsItem> getPageItems(int currentPos) {
        final int itemCount = rows * columns;
        final int colCount = 1;
        // A page is the last one when its index equals getCount() - 1. It takes the remainder,
        // while every other page takes exactly four. With 9 products, pages 0 and 1 get items 0–3
        // and 4–7, and page 2 gets subList(8, 9).
        return currentPos == (productItems.size() / itemCount) + ((productItems.size() % itemCount) == 0 ? 0 : colCount) - colCount ?
            productItems.subList(currentPos * itemCount, productItems.size()) :
            productItems.subList(currentPos * itemCount, (currentPos + colCount) * itemCount);
    }

    @Override
    public int getCount() {
        final int itemCount = rows * columns;
        final int colCount = 1;
        // Ceiling of size / 4: 9 products give 2 + 1 = 3 pages, 8 give 2, and an empty list gives
        // none.
        return (productItems.size() / itemCount) + ((productItems.size() % itemCount) == 0 ? 0 : colCount);
    }

    @Override
    public void onItemClick(View view, int position, ProductsItem item) {
        listener.onItemClick(view, position, item);
    }
}
