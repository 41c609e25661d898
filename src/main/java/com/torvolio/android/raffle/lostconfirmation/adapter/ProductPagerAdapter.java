/*
 * Splits one product list into ViewPager pages of four and shows each page as a RecyclerView with
 * a grid divider. instantiateItem slices out the page's products, builds a new ProductDelegate and
 * ProductAdapter for it, and adds the page root to the pager. That root also serves as the page's
 * key for isViewFromObject and destroyItem. Product clicks from any page come back to this
 * adapter, which is the delegates' listener, and are passed on to the listener given at
 * construction.
 */
package com.torvolio.android.raffle.lostconfirmation.adapter;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import com.torvolio.android.api.entities.commerce.TorvolioShortProduct;
import com.torvolio.android.base.utils.ItemLongClickListener;
import com.torvolio.android.raffle.R;

import com.torvolio.android.raffle.binding.RecyclerListBinding;
import com.torvolio.android.raffle.lostconfirmation.divider.DividerItemDecoration;
import com.squareup.picasso.Picasso;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Pager adapter that shows the products in pages of {@code columns * rows} items.
 */
public final class ProductPagerAdapter extends PagerAdapter implements ItemLongClickListener {
    private final Picasso picasso;
    private final List<TorvolioShortProduct> products;
    private final ItemLongClickListener<TorvolioShortProduct> listener;

    public ProductPagerAdapter(Picasso picasso, List<TorvolioShortProduct> productItems, ItemLongClickListener<TorvolioShortProduct> listener) {
        this.picasso = picasso;
        this.products = productItems;
        this.listener = listener;
}

    /**
     * columns times rows gives 4 products per page, used by both getCount and getPageProducts.
     */
    private final int columns = 2;
    private final int rows = 2;

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object is the page root returned by instantiateItem, so removing it takes the whole
        // page off the pager.
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        final RecyclerListBinding binding = RecyclerListBinding.inflate(
                LayoutInflater.from(container.getContext()), container, false);

        final List<TorvolioShortProduct> pageProducts = getPageProducts(position);
        // Every page gets its own delegate and adapter, and no section is set on them, so rows use
        // the fill-parent widths.
        ProductDelegate delegate = new ProductDelegate((ItemLongClickListener<TorvolioShortProduct>) this, picasso);
        final ProductAdapter adapter = new ProductAdapter(delegate);

        // Set the adapter and the divider decoration.
        RecyclerView recyclerView = binding.list;
        recyclerView.setAdapter(adapter);
        DividerItemDecoration dividerDecoration = new DividerItemDecoration(recyclerView.getContext(), 2);
        Drawable drawDec = ContextCompat.getDrawable(recyclerView.getContext(), R.drawable.gridDivider);
        if (drawDec != null) {
            dividerDecoration.setDrawable2(drawDec);
        }
        recyclerView.addItemDecoration(dividerDecoration);

        // Set the page items
        adapter.setItems(pageProducts);

        // Add to viewpager
        container.addView(binding.getRoot(), 0);

        View view = binding.getRoot();
        return view;
    }

    private List<TorvolioShortProduct> getPageProducts(int position) {
        int itemPerPage = columns * rows;
        // The last page ends at the list size, so a short final page does not overrun. Example
        // with 10 products: there are 3 pages; page 1 is subList(4, 8) and page 2, the last, is
        // subList(8, 10).
        return position == (products.size() / itemPerPage + (products.size() % itemPerPage == 0 ? 0 : 1)) - 1 ? products.subList(position * itemPerPage, products.size()) : products.subList(position
                * itemPerPage, (position + 1) * itemPerPage);
    }

    @Override
    public int getCount() {
        int itemPerPage = columns * rows;
        // Ceiling division of the product count by 4: 10 products give 3 pages, 8 give 2 and 0
        // give 0.
        return products.size() / itemPerPage + (products.size() % itemPerPage == 0 ? 0 : 1);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // A page matches its key only when the key is that same root view.
        return Intrinsics.areEqual(view, object);
    }

    @Override
    public void onItemLongClick(View view, int position, Object o) {
        onProductClick(view, position, (TorvolioShortProduct) o);
    }

    public void onProductClick(View view, int position, TorvolioShortProduct item) {
        this.listener.onItemLongClick(view, position, item);
    }
}
