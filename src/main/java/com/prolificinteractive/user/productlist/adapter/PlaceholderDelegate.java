/*
 * Fills product rows with a loading placeholder card while the product list is empty. It claims
 * every position of an empty list, which pairs with ProductAdapter reporting a fixed placeholder
 * count when it has no items. The stored list type chooses the layout: "raffle_confirmation" gives
 * a narrow card with a fixed image width, and any other value gives full-width cards.
 */
package com.prolificinteractive.user.productlist.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate;
import com.torvolio.android.api.entities.commerce.TorvolioShortProduct;
import com.prolificinteractive.user.binding.SquareCardBinding;
import com.prolificinteractive.user.R;

import java.util.List;

public class PlaceholderDelegate extends AdapterDelegate<List<TorvolioShortProduct>> {

    /**
     * Stays null until setListType is called, and null selects the full-width layout.
     */
    private String listType = null;

    PlaceholderDelegate() { }

    @Override
    protected boolean isForViewType(List<TorvolioShortProduct> items, int position) {
        // Every position matches while the list is empty, so a non-empty list never gets
        // placeholders.
        return items.isEmpty();
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new PlaceholderViewHolder(
                DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_loading_recommendations, parent, false));
    }

    @Override
    protected void onBindViewHolder(List<TorvolioShortProduct> list,
                                 int position,
                                 RecyclerView.ViewHolder holder,
                                 List<Object> payloads) {
        PlaceholderViewHolder viewHolder = (PlaceholderViewHolder) holder;
        // Both branches set the widths because holders are recycled, and a holder sized for one
        // list type would otherwise keep that size.
        if ( listType != null && listType.equals("raffle_confirmation") ) {
            viewHolder.binding.cardView.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
            viewHolder.binding.squareImage.getLayoutParams().width = (int) viewHolder.binding.getRoot().getResources().getDimension(R.dimen.raffle_image_width);
        } else {
            viewHolder.binding.cardView.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
            viewHolder.binding.squareImage.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
        }
    }

    public void setListType(String listType) {
        this.listType = listType;
    }

    private static class PlaceholderViewHolder extends RecyclerView.ViewHolder {

        public final SquareCardBinding binding;

        PlaceholderViewHolder(SquareCardBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
