/*
 * ViewPager adapter in which each page shows one trending group as a five-card layout.
 * instantiateItem inflates a page, adds it to the container and returns the page view as its own
 * key. isViewFromObject compares that key by identity, and destroyItem removes it. Each card's
 * click looks up the product at the matching index in that page's group and hands it to the
 * listener. setProducts replaces the whole list and notifies the pager. Because the keys are
 * views, getItemPosition never finds them among the products, so every page is rebuilt.
 */
package com.torvolio.android.navigation.home.trending;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.torvolio.android.api.entities.shop.TorvolioTrendingProduct;
import com.torvolio.android.navigation.R;
import com.torvolio.android.navigation.binding.TrendingProductListBinding;
import com.torvolio.android.navigation.home.trending.listener.TrendingProductListener;

import java.util.ArrayList;
import java.util.List;

public class TrendingPagerAdapter extends PagerAdapter {

    private final List<TorvolioTrendingProduct> items = new ArrayList<>();
    private final TrendingProductListener listener;
    /**
     * Read only for the next-page label in the fifth card's description.
     */
    private Resources resources;

    public TrendingPagerAdapter(TrendingProductListener listener, Resources resources) {
        this.listener = listener;
        this.resources = resources;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    // Pages that are not in the list are reported as gone so the pager rebuilds them.
    @Override
    public int getItemPosition(Object object) {
        int index = items.indexOf(object);
        if (index == -1) {
            return POSITION_NONE;
        }
        return index;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        TrendingProductListBinding binding = TrendingProductListBinding.inflate(LayoutInflater.from(container.getContext()), container, false);
        // A null group still gets an empty page added, so the pager's count and its views stay in
        // step.
        if (items.get(position) != null) {
            binding.setProduct(items.get(position));
            // Each lambda captures the page position, so a click reads whatever group sits at that
            // index when it happens. Card N reads product N-1, so a group with fewer products
            // throws IndexOutOfBoundsException when that card is clicked.
            binding.firstItem.productCard.setOnClickListener(d -> onFirstClick(position, d));
            binding.secondItem.productCard.setOnClickListener(d -> onSecondClick(position, d));
            binding.thirdItem.productCard.setOnClickListener(d -> onThirdClick(position, d));
            binding.fourthItem.productCard.setOnClickListener(d -> onFourthClick(position, d));
            binding.fifthItem.productCard.setOnClickListener(d -> onFifthClick(position, d));
            // Only the fifth card gets a description, and it also names the next page's group.
            binding.fifthItem.productCard.setContentDescription(getContentDescription(position));
        }
        container.addView(binding.getRoot());
        return binding.getRoot();
    }

    private void onFirstClick(int position, View view) {
        listener.onProductSelected(items.get(position).getProducts().get(0));
    }

    private void onSecondClick(int position, View view) {
        listener.onProductSelected(items.get(position).getProducts().get(1));
    }

    private void onThirdClick(int position, View view) {
        listener.onProductSelected(items.get(position).getProducts().get(2));
    }

    private void onFourthClick(int position, View view) {
        listener.onProductSelected(items.get(position).getProducts().get(3));
    }

    private void onFifthClick(int position, View view) {
        listener.onProductSelected(items.get(position).getProducts().get(4));
    }

    private String getContentDescription(int position) {
        String descriptions = "";
        // With five or more products, page 0 of a two-page list yields "5 " plus product 4's name
        // plus the label and page 1's name. On the last page the label part is left off, and a
        // group with fewer than five products gives an empty string.
        if (items.get(position).getProducts().size() > 4) {
            String nextPageSummary = "";
            if (items.size() > (position + 1)) {
                nextPageSummary = resources.getString(R.string.next_trending_label) + items.get(position + 1).getName();
            }
            return "5 " + items.get(position).getProducts().get(4).getName() + nextPageSummary;
        }
        return descriptions;
    }

    public void setProducts(List<TorvolioTrendingProduct> items) {
        this.items.clear();
        // A null list clears every page instead of being stored.
        if (items != null) {
            this.items.addAll(items);
        }
        notifyDataSetChanged();
    }

    public List<TorvolioTrendingProduct> getProducts() {
        // Returns the live backing list, so changes made through it bypass notifyDataSetChanged.
        return items;
    }
}
