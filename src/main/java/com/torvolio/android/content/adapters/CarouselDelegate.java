/*
 * Renders content items of the products type that hold more than one product as a paged carousel
 * with tabs. Each bind builds a fresh ProductsPagerAdapter over the item's products, links the
 * tabs to the pager, and attaches a new page listener that reports forward swipes with the tab
 * count to the PageSwipeListener. Product clicks from any page are passed through to the listener
 * given to the constructor.
 */
package com.torvolio.android.content.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate;
import com.torvolio.android.api.entities.contentlist.ContentItem;
import com.torvolio.android.api.entities.contentlist.ProductsItem;
import com.torvolio.android.base.utils.ItemClickListener2;
import com.torvolio.android.content.bindings.ContentTabsBinding;
import com.torvolio.android.content.types.ContentType;

import java.util.List;
import java.util.Objects;

public final class CarouselDelegate extends AdapterDelegate<List<ContentItem>> {
    /**
     * Handed to every pager adapter built in onBindViewHolder, so product clicks on any page reach
     * it.
     */
    private final ItemClickListener2<ProductsItem> listener;
    private final PageSwipeListener swipeListener;

    public CarouselDelegate(ItemClickListener2<ProductsItem> listener, PageSwipeListener swipeListener) {
        this.listener = listener;
        this.swipeListener = swipeListener;
    }

    @Override
    public boolean isForViewType(List<ContentItem> items, int position) {
        return isCarouselItem(items, position);
    }

    protected boolean isCarouselItem(List<ContentItem> items, int position) {
        // An item with exactly one product fails here and is left to SingleProductDelegate; null
        // or empty products also fail.
        return (position < items.size() && Objects.equals(items.get(position).getType(), ContentType.PRODUCTS.getValue()) && (items.get(position).getProducts() != null && items.get(position).getProducts().size() > 1));
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        ContentTabsBinding binding = ContentTabsBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new CarouselViewHolder(binding);
    }

    @Override
    protected void onBindViewHolder(List<ContentItem> items, int position, RecyclerView.ViewHolder holder, List<Object> payloads) {
        final CarouselViewHolder viewHolder = (CarouselViewHolder) holder;
        ContentItem item = items.get(position);

        viewHolder.bind(item);
        if (item.getProducts() != null) {
            ProductsPagerAdapter pagerAdapter = new ProductsPagerAdapter(item.getProducts(), listener);
            viewHolder.getBinding().contentPager.setAdapter(pagerAdapter);
            // The holder is recycled across items, so listeners added by earlier binds are removed
            // first; without this each rebind would stack another listener and one swipe would be
            // reported several times. Clearing comes before the tab setup and the new listener, so
            // those added afterwards stay.
            viewHolder.getBinding().contentPager.clearOnPageChangeListeners();
            viewHolder.getBinding().contentTabs.setupWithViewPager(viewHolder.getBinding().contentPager);
            viewHolder.getBinding().contentPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                // Starts at 0 on every bind, because each bind creates a new listener object.
                private int currentPage;

                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // Only forward swipes are reported
                    if (currentPage < position) {
                        // With five products the pager has two pages, so moving from page 0 to
                        // page 1 reports (1, 2).
                        swipeListener.onPageSwiped(position, viewHolder.getBinding().contentTabs.getTabCount());
                    }
                    // Also updated on backward moves, so going from 1 to 0 and back to 1 reports
                    // page 1 a second time.
                    currentPage = position;
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        }
    }

    private static final class CarouselViewHolder extends RecyclerView.ViewHolder {
        private final ContentTabsBinding binding;

        public CarouselViewHolder(ContentTabsBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public final ContentTabsBinding getBinding() {
            return this.binding;
        }

        public final void bind(ContentItem contentItem) {
            ContentTabsBinding tabsBinding = getBinding();
            tabsBinding.setItem(contentItem);
            tabsBinding.executePendingBindings();
        }
    }
}
