/*
 * Renders RopisItem rows in a RecyclerView through a data-binding layout, as the delegate that
 * claims every in-range position. With a listener, onBindViewHolder wires details, add-to-bag and
 * remove callbacks through bind plus a row-tap callback; without one it only sets the item through
 * bindBasic. Either way it then loads the first SKU image with Picasso. Each callback forwards to
 * the injected listener with the holder's position read at click time.
 */
package com.prolificinteractive.user.ropis.adapter;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate;
import com.torvolio.android.api.entities.bropis.RopisItem;
import com.torvolio.android.base.bindings.LifecycleComponent;
import com.prolificinteractive.user.R;
import com.prolificinteractive.user.binding.RopisItemBinding;
import com.squareup.picasso.Picasso;

import java.util.List;

public class RopisItemAdapter extends AdapterDelegate<List<RopisItem>> {

  /**
   * Fixed after construction, so every bind takes the same branch of onBindViewHolder.
   */
  private final RopisItemClickListener listener;
  private final LifecycleComponent    lifecycle;
  private final Picasso               picasso;
  private final Resources             resources;

  RopisItemAdapter(RopisItemClickListener listener,
                   LifecycleComponent lifecycle,
                   Picasso picasso,
                   Resources resources) {
    this.listener = listener;
    this.lifecycle = lifecycle;
    this.picasso = picasso;
    this.resources = resources;
  }

  @Override protected boolean isForViewType(List<RopisItem> items,
                                           int position) {
    // Any position inside the list is accepted, so this delegate serves all rows.
    return position < items.size();
  }

  @Override protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
    return new RopisViewHolder(
        RopisItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false,
                                                          lifecycle));
  }

  @Override protected void onBindViewHolder(List<RopisItem> items,
                                          final int i,
                                          final RecyclerView.ViewHolder viewHolder,
                                          List<Object> payloads) {
    final RopisViewHolder holder = (RopisViewHolder) viewHolder;
    final RopisItem cartItem = items.get(i);

    if (listener != null) {
      holder.bind(cartItem,
                  v -> handleDetailsClick(holder, cartItem, v),
                  v -> handleAddToBagClick(holder, cartItem, v),
                  v -> handleRemoveClick(holder, cartItem, v));
      // Row taps go to onItemClick, separately from the details callback held by the binding.
      holder.itemView.setOnClickListener(v -> handleItemClick(holder, cartItem, v));
    } else {
      // bindBasic sets only the item: it leaves the listeners and the editable flag as they were
      // and does not execute pending bindings, so the view updates on the next binding pass.
      holder.bindBasic(cartItem);
    }

    // Items without a SKU skip the image load.
    if (cartItem.getSku() != null) {
      final List<String> imageIds = cartItem.getSku().getImageIds();
      final String imageId = !imageIds.isEmpty() ? imageIds.get(0) : null;
      // Requires getImageResources to hold an entry for the first image id with at least two
      // elements; the URL comes from the element at index 1, and a missing key or a shorter list
      // throws.
      String url = imageId != null ? cartItem.getImageResources().get(imageId).get(1).getUrl() : null;
      // A null url becomes "-" so the same load call with the product placeholder runs for every
      // item that has a SKU.
      picasso.load(url == null ? "-" : url).placeholder(R.drawable.product_placeholder).fit().centerCrop().into(holder.binding.productImage);
    }
  }

  private void handleRemoveClick(RopisViewHolder holder, RopisItem cartItem, View v) {
    // As in each handler here, the position is the holder's current adapter position, which is -1
    // once the row has been removed from the layout.
    listener.onRemoveClick(v, holder.getAdapterPosition(), cartItem);
  }

  private void handleAddToBagClick(RopisViewHolder holder, RopisItem cartItem, View v) {
    listener.onAddToBagClick(v, holder.getAdapterPosition(), cartItem);
  }

  private void handleDetailsClick(RopisViewHolder holder, RopisItem cartItem, View v) {
    listener.onDetailsClick(v, holder.getAdapterPosition(), cartItem);
  }

  private void handleItemClick(RopisViewHolder holder, RopisItem cartItem, View v) {
    listener.onItemClick(v, holder.getAdapterPosition(), cartItem);
  }

  private static class RopisViewHolder extends RecyclerView.ViewHolder {
    private final RopisItemBinding binding;

    RopisViewHolder(RopisItemBinding binding) {
      super(binding.getRoot());
      this.binding = binding;
    }

    void bind(RopisItem item,
              View.OnClickListener onDetailsClick,
              View.OnClickListener onAddToBagClick,
              View.OnClickListener onRemoveClick) {
      binding.setRopisItem(item);
      binding.setRemoveListener(onRemoveClick);
      // The add-to-bag callback goes into the binding's increment listener slot.
      binding.setIncrementListener(onAddToBagClick);
      binding.setDetailsClickListener(onDetailsClick);
      // Editing is keyed to the details callback, which bind always receives together with the
      // other two.
      binding.setEditable(onDetailsClick != null);
      // Applies the new values at once so a recycled row does not show the previous item.
      binding.executePendingBindings();
    }

    void bindBasic(RopisItem item) {
      binding.setRopisItem(item);
    }
  }
}
