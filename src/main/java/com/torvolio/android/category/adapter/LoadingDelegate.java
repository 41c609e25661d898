/*
 * Supplies the footer row for a product list: a view inflated from item_category_pagination with
 * nothing bound to it. It matches only positions at or beyond the product list's size, so it
 * appears only while the owning adapter reports more rows than there are products. Instances come
 * from LoadingDelegateFactory, since the constructor is package-private.
 */
package com.torvolio.android.category.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate;
import com.torvolio.android.api.entities.commerce.TorvolioShortProduct;
import com.torvolio.android.category.R;
import com.torvolio.android.category.binding.LayoutBaseBinding;

import java.util.List;

public class LoadingDelegate extends AdapterDelegate<List<TorvolioShortProduct>> {

  LoadingDelegate() {

  }

  // Takes the position right after the last product
  @Override
  protected boolean isForViewType(@NonNull List<TorvolioShortProduct> items, int position) {
    return position >= items.size();
  }

  @NonNull @Override
  protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
    // DataBindingUtil returns the binding class generated for the layout; the cast assumes that
    // class is a LayoutBaseBinding.
    return new LoadingDelegate.LoadingViewHolder((LayoutBaseBinding) DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_category_pagination, parent, false));
  }

  @Override
  protected void onBindViewHolder(@NonNull List<TorvolioShortProduct> items, int position, @NonNull RecyclerView.ViewHolder holder,
      @NonNull List<Object> payloads) {
    // Nothing to bind
  }

  static private class LoadingViewHolder extends RecyclerView.ViewHolder {
    public final LayoutBaseBinding binding;

    LoadingViewHolder(@NonNull final LayoutBaseBinding binding) {
      super(binding.getRoot());
      this.binding = binding;
    }

  }
}
