/*
 * Binds each launch product to an inflated release item row: the data binding receives the
 * product, Picasso loads its primary medium image into the row's image view, and a click on the
 * row goes to the listener with the holder's position. It claims every in-range position, so it
 * serves as the only delegate of its adapter.
 */
package com.torvolio.android.navigation.home.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.torvolio.android.api.entities.releases.ShortLaunchProduct;
import com.torvolio.android.base.utils.PlaceholderResources;
import com.torvolio.android.navigation.binding.ReleaseItemBinding;
import com.prolificinteractive.user.pcf.ProductImages;
import com.squareup.picasso.Picasso;

import java.util.List;

public class ShortLaunchProductDelegate extends com.hannesdorfmann.adapterdelegates4.AdapterDelegate<List<ShortLaunchProduct>> {

  private final ProductClickListener listener;
  private final Picasso picasso;

  ShortLaunchProductDelegate(ProductClickListener listener, Picasso picasso) {
    this.listener = listener;
    this.picasso = picasso;
  }

  @Override
  protected boolean isForViewType(@NonNull List<ShortLaunchProduct> items, int position) {
    return position < items.size();
  }

  @NonNull
  @Override
  protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
    return new ShortLaunchViewHolder(
        ReleaseItemBinding.inflate(
            LayoutInflater.from(parent.getContext()), parent, false
        )
    );
  }

  @Override
  protected void onBindViewHolder(@NonNull List<ShortLaunchProduct> items, int position, @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {
    ShortLaunchViewHolder viewHolder = (ShortLaunchViewHolder) holder;
    ShortLaunchProduct item = items.get(position);

    viewHolder.bind(item);
    picasso.load(ProductImages.primaryImageUrl(item, "medium"))
        .placeholder(PlaceholderResources.getPlaceholderTextColor(item.getId()))
        .error(PlaceholderResources.getPlaceholderColor(item.getId()))
        .fit()
        .centerCrop()
        .into(viewHolder.binding.image);

    // The listener is set again on every bind so the lambda captures the item now in this holder,
    // not one from an earlier bind of a recycled view.
    viewHolder.itemView.setOnClickListener(
        view -> dispatchItemClick(
            viewHolder, item, view)
    );
  }

  private void dispatchItemClick(ShortLaunchViewHolder viewHolder, ShortLaunchProduct item, View view) {
    // The constructor does not reject a null listener, in which case clicks are ignored.
    if (listener != null) {
      // The position is read at click time, so it reflects moves since binding; it can be
      // RecyclerView.NO_POSITION while the item is being removed.
      listener.onItemClick(view, viewHolder.getAdapterPosition(), item);
    }
  }

  private static class ShortLaunchViewHolder extends RecyclerView.ViewHolder {

    private final ReleaseItemBinding binding;

    ShortLaunchViewHolder(@NonNull ReleaseItemBinding binding) {
      super(binding.getRoot());
      this.binding = binding;
    }

    void bind(@NonNull ShortLaunchProduct item) {
      binding.setProduct(item);
      // executePendingBindings applies the new product right away instead of on the next frame, so
      // the row is correct before it is measured and drawn.
      binding.executePendingBindings();
    }
  }

}
