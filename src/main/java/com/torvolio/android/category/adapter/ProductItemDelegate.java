/*
 * Turns products whose getTypeOutFit() is true into data-bound rows for a delegation adapter.
 * isForViewType claims those positions, and onCreateViewHolder inflates a binding tied to the
 * supplied lifecycle component. onBindViewHolder then pushes the product into that binding and
 * routes row clicks to the listener. The apiService field is filled after construction by
 * ProductItemDelegate_MembersInjector.
 */
package com.torvolio.android.category.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.torvolio.android.api.entities.commerce.TorvolioShortProduct;
import com.torvolio.android.api.session.UserDataStore;
import com.torvolio.android.base.bindings.LifecycleComponent;
import com.torvolio.android.base.utils.ItemClickListener2;
import com.torvolio.android.category.binding.ProductItemBaseBinding;

import java.util.List;

public class ProductItemDelegate extends com.hannesdorfmann.adapterdelegates4.AdapterDelegate<List<TorvolioShortProduct>> {

  /**
   * Written by ProductItemDelegate_MembersInjector after the constructor returns.
   */
  UserDataStore apiService;

  private final ItemClickListener2<TorvolioShortProduct> itemClickListener;

  private final LifecycleComponent lifecycleComponent;

  ProductItemDelegate(final ItemClickListener2<TorvolioShortProduct> itemClickListener,
      final LifecycleComponent lifecycleComponent) {
    this.itemClickListener = itemClickListener;
    this.lifecycleComponent = lifecycleComponent;
  }

  @Override
  protected boolean isForViewType(List<TorvolioShortProduct> items, int position) {
    // The bound is checked first because the adapter can report more rows than the list holds
    // while refreshing. For those positions this returns false instead of throwing.
    return position < items.size() && items.get(position).getTypeOutFit();
  }

  @Override
  protected RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent) {
    return new ProductItemViewHolder(
        ProductItemBaseBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false,
            lifecycleComponent));
  }

  @Override
  protected void onBindViewHolder(
      List<TorvolioShortProduct> items,
      int position,
      final RecyclerView.ViewHolder holder,
      final List<Object> payloads) {
    final ProductItemViewHolder productItemViewHolder = (ProductItemViewHolder) holder;
    final TorvolioShortProduct product = items.get(position);
    productItemViewHolder.bind(product);
    // The listener is set again on each bind so a recycled row reports the product it now shows.
    productItemViewHolder.itemView.setOnClickListener(view -> onItemClicked(holder, product, view));
  }

  private void onItemClicked(
      final RecyclerView.ViewHolder holder,
      final TorvolioShortProduct product,
      final View view) {
    // The position is read at click time, so it follows inserts above the row. It may be
    // RecyclerView.NO_POSITION while the row is being removed.
    itemClickListener.onItemClick(view, holder.getAdapterPosition(), product);
  }

  private static class ProductItemViewHolder extends RecyclerView.ViewHolder {

    private final ProductItemBaseBinding binding;

    ProductItemViewHolder(final ProductItemBaseBinding binding) {
      super(binding.getRoot());
      this.binding = binding;
    }

    void bind(final TorvolioShortProduct product) {
      binding.setProduct(product);
      // Applies the product now rather than on the next frame.
      binding.executePendingBindings();
    }
  }
}
