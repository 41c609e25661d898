/*
 * Creates and fills product rows for a RecyclerView list of ShortMyLaunchProduct. Each row is a
 * MyLaunchProductBinding wrapped in a view holder; it is bound to its product, given an image
 * loaded with Picasso and wired with a click handler. Rows whose re-raffle state is AVAILABLE or
 * PREFERENCES_SET_UP respond through the action button; every other row responds to a tap anywhere
 * on it. Both paths end in the same listener call with the holder's current adapter position.
 */
package com.torvolio.android.mylaunches.di.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.torvolio.android.api.entities.releases.RaffleTimelineUserStatus;
import com.torvolio.android.api.entities.releases.ShortMyLaunchProduct;
import com.torvolio.android.base.utils.ItemClickListener2;
import com.torvolio.android.base.utils.PlaceholderResources;
import com.torvolio.android.core.StringUtils;
import com.torvolio.android.mylaunches.binding.MyLaunchProductBinding;
import com.squareup.picasso.Picasso;

import java.util.List;

public class LaunchAdapterDelegate
    extends com.hannesdorfmann.adapterdelegates4.AdapterDelegate<List<ShortMyLaunchProduct>> {
  private final ItemClickListener2<ShortMyLaunchProduct> listener;

  private final Picasso picasso;

  LaunchAdapterDelegate(ItemClickListener2<ShortMyLaunchProduct> listener,
      Picasso picasso) {
    this.picasso = picasso;
    this.listener = listener;
  }

  @Override
  protected boolean isForViewType(List<ShortMyLaunchProduct> items, int pos) {
    // Claims every position inside the list; positions past its end are left to another delegate,
    // such as the loading row.
    return pos < items.size();
  }

  @Override protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
    // attachToRoot is false because RecyclerView adds the row view itself.
    return new ProductViewHolder(
        MyLaunchProductBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
  }

  @Override protected void onBindViewHolder(List<ShortMyLaunchProduct> items, int position,
      RecyclerView.ViewHolder holder,
      List<Object> payloads) {
    final ProductViewHolder productViewHolder = (ProductViewHolder) holder;
    final ShortMyLaunchProduct item = items.get(position);

    // Binds before the image request, and executePendingBindings sets the binding's views right
    // away.
    productViewHolder.bind(item);

    // A missing image resource or an empty URL is replaced by "-" because Picasso rejects an empty
    // path. A failed load then shows the error drawable.
    final String url = (item.getImageResource() != null && StringUtils.isNotEmpty(
        item.getImageResource().getUrl())) ? item.getImageResource().getUrl()
        : "-";
    // Both the placeholder and the error image are chosen from the raffle id, so one raffle always
    // gets the same fallback.
    picasso.load(url)
        .placeholder(PlaceholderResources.getPlaceholderTextResId(item.getRaffleId()))
        .error(PlaceholderResources.getPlaceholderDrawableResId(item.getRaffleId()))
        .fit()
        .centerCrop()
        .into(productViewHolder.binding.productImage);

    if (item.getReRaffleState() == RaffleTimelineUserStatus.AVAILABLE || item.getReRaffleState()
        == RaffleTimelineUserStatus.PREFERENCES_SET_UP) {
      // Holders are recycled, so the row listener is cleared; otherwise a holder that last showed
      // a row-clickable product would keep that handler.
      productViewHolder.itemView.setOnClickListener(null);
      productViewHolder.binding.actionButton.setOnClickListener(
          (v) -> onActionClick(productViewHolder, item, v));
    } else {
      productViewHolder.itemView.setOnClickListener(
          (v) -> onItemRowClick(productViewHolder, item, v));
    }
  }

  private void onItemRowClick(ProductViewHolder holder, ShortMyLaunchProduct item, View source) {
    if (listener != null) {
      // The position is read at click time, so it reflects moves made since binding; it can be
      // RecyclerView.NO_POSITION while the row is being removed.
      listener.onItemClick(source, holder.getBindingAdapterPosition(), item);
    }
  }

  private void onActionClick(ProductViewHolder holder, ShortMyLaunchProduct item, View source) {
    if (listener != null) {
      listener.onItemClick(source, holder.getBindingAdapterPosition(), item);
    }
  }

  private static class ProductViewHolder extends RecyclerView.ViewHolder {

    private final MyLaunchProductBinding binding;

    ProductViewHolder(MyLaunchProductBinding binding) {
      super(binding.getRoot());
      this.binding = binding;
    }

    void bind(ShortMyLaunchProduct product) {
      binding.setProduct(product);
      // Runs bindings now rather than on the next frame, so a recycled row never shows the
      // previous product.
      binding.executePendingBindings();
    }
  }
}
