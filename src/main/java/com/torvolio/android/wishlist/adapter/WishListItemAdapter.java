/*
 * Shows each product of one wish list as a detail row with its image, name, stock state, prices
 * and an optional trending label. After setItems, callers can update the list in place.
 * markAddedToBag flags items by id and records the selected index, and applySocialProof copies
 * messages onto items by master id. Both change the WishListItem objects in the list held by the
 * caller and redraw all rows. In each row, a click on the frame goes to the add-to-bag listener
 * and a click on the brand text goes to the size-select listener.
 */
package com.torvolio.android.wishlist.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.torvolio.android.api.entities.bropis.ProductDetailLink;
import com.torvolio.android.api.entities.sitevibes.SocialProofItem;
import com.torvolio.android.api.entities.sitevibes.TrendingType;
import com.torvolio.android.api.entities.wishlist.WishListItem;
import com.torvolio.android.base.utils.ProductAttributeHelper;
import com.torvolio.android.databinding.TextViewBindingAdapter;
import com.torvolio.android.wishlist.R;
import com.torvolio.android.wishlist.databinding.ProductDetailBinding;
import com.torvolio.android.wishlist.detail.WishListItemListener;
import com.torvolio.android.wishlist.viewmodel.WishListUtils;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

public final class WishListItemAdapter extends RecyclerView.Adapter<WishListItemAdapter.WishListItemViewHolder> {
    private final WishListItemListener sizeSelectListener;
    private final com.torvolio.android.wishlist.di.controller.WishListItemListener addToBagListener;

    /**
     * This is the caller's list itself, so item changes made here are visible through that list
     * and getItems.
     */
    private List<WishListItem> items;

    /**
     * RecyclerView.NO_POSITION (-1) means nothing is selected. markAddedToBag sets it and
     * clearSelection resets it; nothing else changes it.
     */
    private int selectedPosition;

    public WishListItemAdapter(WishListItemListener onSizeSelectClickListener,
            com.torvolio.android.wishlist.di.controller.WishListItemListener addToBagClickListener) {
        this.sizeSelectListener = onSizeSelectClickListener;
        this.addToBagListener = addToBagClickListener;
        this.items = Collections.emptyList();
        this.selectedPosition = RecyclerView.NO_POSITION;
    }

    public final void setItems(List<WishListItem> itemList) {
        items = itemList;
        notifyDataSetChanged();
    }

    public final String getItemIdAt(int position) {
        return items.get(position).getId();
    }

    public final WishListItem getItemAt(int position) {
        return items.get(position);
    }

    public final List<WishListItem> getItems() {
        return items;
    }

    /**
     * Every item whose id matches is flagged, and the selection ends at the last match. For
     * example, ids [a, b, a] marked with a flag indices 0 and 2 and select 2. With no match, the
     * selection keeps its old value, but the rows still redraw.
     */
    public final void markAddedToBag(WishListItem addToBagWishListItem) {
        int index = 0;
        for (WishListItem item : items) {
            if (Objects.equals(item.getId(), addToBagWishListItem.getId())) {
                item.setAddedToBag(true);
                selectedPosition = index;
            }
            index++;
        }
        notifyDataSetChanged();
    }

    public final void applySocialProof(List<SocialProofItem> socialProofItemList) {
        if (socialProofItemList != null && !socialProofItemList.isEmpty()) {
            // For each proof entry, only the first item with an equal master id is updated,
            // because of the break. A later item sharing that master id keeps its old proof.
            for (int index = 0; index <= socialProofItemList.size() - 1; index++) {
                for (int itemIndex = 0; itemIndex <= items.size() - 1; itemIndex++) {
                    if (Objects.equals(items.get(itemIndex).getMasterId(), socialProofItemList.get(index).getProduct_id())) {
                        items.get(itemIndex).setSocialProof(
                                String.valueOf(socialProofItemList.get(index).getSocial_proof_message()));
                        items.get(itemIndex).setSocialProofTrendingType(
                                socialProofItemList.get(index).getTrending_type());
                        break;
                    }
                }
            }
            // A null or empty proof list leaves the items untouched and causes no redraw.
            notifyDataSetChanged();
        }
    }

    public final int getSelectedPosition() {
        return selectedPosition;
    }

    public final void clearSelection() {
        selectedPosition = RecyclerView.NO_POSITION;
    }

    /**
     * Returns the first item whose master id equals the given item's, or null when none matches.
     */
    public final WishListItem findByMasterId(WishListItem sizeSelectWishListItem) {
        for (WishListItem item : items) {
            if (Objects.equals(item.getMasterId(), sizeSelectWishListItem.getMasterId())) {
                return item;
            }
        }
        return null;
    }

    public WishListItemViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        ProductDetailBinding binding = ProductDetailBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false
        );

        return new WishListItemViewHolder(binding);
    }

    public void bindItemViewHolder(WishListItemViewHolder holder, int position) {
        WishListItem item = items.get(position);

        holder.getBinding().setImageUrl(WishListUtils.getImageUrl(item));

        ProductDetailBinding binding = holder.getBinding();
        ProductDetailLink productDetailsLink = item.getProduct_details_link();
        binding.setName(productDetailsLink == null ? null : productDetailsLink.getTitle());
        // Stock is shown as available exactly when the item has a SKU.
        binding.setInStock(item.getSku() != null);
        // The sale flag carries the added-to-bag state set by markAddedToBag.
        binding.setSale(Boolean.valueOf(item.isAddedToBag()));

        holder.getBinding().frame.setOnClickListener(view -> addToBagListener.onItemSelected(item));

        holder.getBinding().brandText.setOnClickListener(view -> sizeSelectListener.onSizeSelect(item));

        if (item.getSku() != null) {
            holder.getBinding().setBrand(ProductAttributeHelper.describeSkuAttributes(item.getSku()));
            // When the discount equals the price, 0.0 is passed instead of the discount. For
            // example, price 50 with discount 50 gives 0.0, while price 50 with discount 40 gives
            // 40; the old price is 50 in both cases.
            holder.getBinding().setPrice(
                    Double.valueOf(item.getDiscountPrice()).equals(Double.valueOf(item.getPrice())) ? 0.0
                    : item.getDiscountPrice());
            holder.getBinding().setOldPrice(item.getPrice());
        } else {
            // Without a SKU, a formatted min to max price range is shown instead of SKU attributes
            // and prices.
            holder.getBinding().setSizeLabel(TextViewBindingAdapter.formatCurrency(item.getMinPrice()) + " - "
                    + TextViewBindingAdapter.formatCurrency(item.getMaxPrice()));
        }

        // The label needs both a trending type and a non-empty message; otherwise it is hidden, so
        // a reused row never shows an earlier item's label.
        if (item.getSocialProofTrendingType() != null && item.getSocialProof().length() > 0) {
            holder.getBinding().nameText.setVisibility(View.VISIBLE);
            holder.getBinding().nameText.setText(item.getSocialProof());

            TrendingType trendingType = item.getSocialProofTrendingType();
            int resId;
            // ADDTOCART and ORDERDATA each have their own background, and any other trending type
            // falls back to the grey one.
            if (trendingType == TrendingType.ADDTOCART) {
                resId = R.drawable.trending_add_to_cart;
            } else if (trendingType == TrendingType.ORDERDATA) {
                resId = R.drawable.trending_order_data;
            } else {
                resId = R.drawable.trending_background_grey_div;
            }

            holder.getBinding().nameText.setBackground(
                    holder.getBinding().getRoot().getResources().getDrawable(resId));
        } else {
            holder.getBinding().nameText.setVisibility(View.GONE);
        }
    }

    @Override
    public WishListItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Type 1 marks items added to the bag and type 2 all others. Both types inflate the same
        // layout, but RecyclerView only reuses a holder for rows of the same type.
        return items.get(position).isAddedToBag() ? 1 : 2;
    }

    @Override
    public void onBindViewHolder(WishListItemViewHolder holder, int position) {
        bindItemViewHolder(holder, position);
    }

    public static final class WishListItemViewHolder extends RecyclerView.ViewHolder {
        private final ProductDetailBinding binding;

        public WishListItemViewHolder(ProductDetailBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public final ProductDetailBinding getBinding() {
            return binding;
        }
    }
}
