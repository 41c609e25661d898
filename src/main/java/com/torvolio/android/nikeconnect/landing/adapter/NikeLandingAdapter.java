/*
 * Shows a list of partner offers as cards, copying each offer's title, image resource and
 * description into an inflated card binding.
 */
package com.torvolio.android.nikeconnect.landing.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.torvolio.android.api.entities.nikeconnect.NikeLanding;
import com.torvolio.android.nikeconnect.binding.CardItemBinding;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * The member offers of the partner landing screen, one card each: title, image and description.
 */
public final class NikeLandingAdapter extends RecyclerView.Adapter<NikeLandingAdapter.ViewHolder> {
  /**
   * setItems refills this list from the caller's list, so later changes to the caller's list are
   * not seen here.
   */
  private final List<NikeLanding> items = new ArrayList<>();

  @Inject
  public NikeLandingAdapter() {
  }

  public void setItems(List<NikeLanding> items) {
    this.items.clear();
    this.items.addAll(items);
    // The whole list is redrawn, because the new items are not compared with the old ones.
    notifyDataSetChanged();
  }

  @Override
  public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // attachToParent is false because RecyclerView attaches the item view itself.
    return new ViewHolder(CardItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
  }

  @Override
  public void onBindViewHolder(ViewHolder holder, int position) {
    NikeLanding item = items.get(position);
    holder.binding.titleText.setText(item.getTitle());
    holder.binding.imageView.setImageResource(item.getImageResource());
    holder.binding.detailText.setText(item.getDescription());
  }

  @Override
  public int getItemCount() {
    return items.size();
  }

  static final class ViewHolder extends RecyclerView.ViewHolder {
    /**
     * Kept so that onBindViewHolder reaches the card's views directly, without lookups.
     */
    final CardItemBinding binding;

    ViewHolder(CardItemBinding binding) {
      super(binding.getRoot());
      this.binding = binding;
    }
  }
}
