/*
 * Renders each cart item in a RecyclerView row through a data-binding layout, as the delegate that
 * ListDelegationAdapter consults for every in-range position. onCreateViewHolder inflates the row
 * binding tied to the injected lifecycle. onBindViewHolder works out a subtitle and a price flag
 * from the item, passes them with click callbacks to the holder's bind, then starts a Picasso load
 * of the first SKU image. Each click callback forwards to the injected listener with the holder's
 * position read at click time, so a null listener leaves rows read-only.
 */
package com.prolificinteractive.user.cart.adapter2;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate;
import com.torvolio.android.api.entities.cart.TorvolioCartItem;
import com.torvolio.android.api.entities.commerce.TorvolioAdjustment;
import com.torvolio.android.base.bindings.LifecycleComponent;
import com.torvolio.android.core.StringUtils;
import com.torvolio.android.pcf.formatting.ShortProductImagesKt;
import com.prolificinteractive.user.R;
import com.prolificinteractive.user.binding.CartItemRowBinding;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * Binds TorvolioCartItem rows. With a null click listener every row is read-only and gets no row or
 * button clicks.
 */
public class CartItemAdapter extends AdapterDelegate<List<TorvolioCartItem>> {

  /**
   * Shared by every row and fixed after construction, so all binds take the same branch of
   * onBindViewHolder.
   */
  private final CartItemClickListener clickListener;
  /**
   * Passed to each inflated row binding as its lifecycle component.
   */
  private final LifecycleComponent    lifecycle;
  private final Picasso               picasso;
  /**
   * Used only to resolve the adjustment plural string.
   */
  private final Resources             resources;

  CartItemAdapter(CartItemClickListener listener,
                  LifecycleComponent lifecycle,
                  Picasso picasso,
                  Resources resources) {
    this.clickListener = listener;
    this.lifecycle = lifecycle;
    this.picasso = picasso;
    this.resources = resources;
  }

  @Override protected boolean isForViewType(List<TorvolioCartItem> items, int position) {
    // Returns true for any position inside the list, so this one delegate serves all rows.
    return position < items.size();
  }

  @Override protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
    return new CartItemViewHolder(
        CartItemRowBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false, lifecycle));
  }

  @Override protected void onBindViewHolder(List<TorvolioCartItem> items,
                                          final int i,
                                          final RecyclerView.ViewHolder viewHolder,
                                          List<Object> payloads) {
    final CartItemViewHolder holder = (CartItemViewHolder) viewHolder;
    final TorvolioCartItem cartItem = items.get(i);

    // Stays null when the item has no adjustments, so the binding receives no subtitle.
    String subtitle = null;
    if (cartItem.getAdjustments() != null && !cartItem.getAdjustments().isEmpty()) {
      final int size = cartItem.getAdjustments().size();
      final TorvolioAdjustment adjustment = cartItem.getAdjustments().get(0);
      // With several adjustments, show the first one plus a count of the others.
      subtitle = resources.getQuantityString(R.plurals.cart_item_adjustments, size - 1, (size - 1), adjustment.getDescription());
      // With three adjustments the plural is chosen for quantity 2 and formatted with 2 and the
      // first description; with one adjustment the quantity would be 0, so that result is replaced
      // by the bare description.
      if (size <= 1) {
        subtitle = adjustment.getDescription();
      }
    }

    // The null-or-empty check runs first so equals is only called on a non-null number; the result
    // goes to bind as showPrice, so only items with exactly this vendor number get the price
    // shown.
    boolean isDropshipItem = !StringUtils.isNullOrEmpty(cartItem.getDropshipVendorNumber()) &&
                             cartItem.getDropshipVendorNumber().equals("29333");

    if (clickListener != null) {
      holder.bind(cartItem,
                  v -> handleIncrementClick(holder, cartItem, v),
                  v -> handleRemoveClick(holder, cartItem, v),
                  v -> handleDetailsClick(holder, cartItem, v),
                  v -> handleImageClick(holder, cartItem, v),
                  subtitle, isDropshipItem);

      // Row taps go to onItemClick, separately from the details callback wired into the binding.
      holder.itemView.setOnClickListener(v -> handleItemClick(holder, cartItem, v));
    } else {
      // Passing null callbacks also makes bind mark the row as not editable.
      holder.bind(cartItem, null, null, null, null, subtitle, isDropshipItem);
    }

    // Items without a SKU skip the image load.
    if (cartItem.getSku() != null) {
      final List<String> imageIds = cartItem.getSku().getImageIds();
      final String imageId = !imageIds.isEmpty() ? imageIds.get(0) : null;
      String url = imageId != null ? ShortProductImagesKt.getImageUrl(cartItem.getProduct(), imageId, "medium") : null;
      // A missing image id leaves url null, and "-" is passed to Picasso in its place, so the same
      // load call with the product placeholder runs for every item that has a SKU.
      picasso.load(url == null ? "-" : url).placeholder(R.drawable.product_placeholder).fit().centerCrop().into(holder.binding.productImage);
    }
  }

  private void handleIncrementClick(CartItemViewHolder holder, TorvolioCartItem cartItem, View v) {
    // getAdapterPosition is read when the click happens rather than using the bind index i, so a
    // row shifted by later inserts or removals reports its current position; it is
    // RecyclerView.NO_POSITION (-1) once the holder is no longer laid out.
    clickListener.onIncrementClick(v, holder.getAdapterPosition(), cartItem);
  }

  private void handleRemoveClick(CartItemViewHolder holder, TorvolioCartItem cartItem, View v) {
    clickListener.onRemoveClick(v, holder.getAdapterPosition(), cartItem);
  }

  private void handleDetailsClick(CartItemViewHolder holder, TorvolioCartItem cartItem, View v) {
    clickListener.onDetailsClick(v, holder.getAdapterPosition(), cartItem);
  }

  private void handleImageClick(CartItemViewHolder holder, TorvolioCartItem cartItem, View v) {
    clickListener.onImageClick(v, holder.getAdapterPosition(), cartItem);
  }

  private void handleItemClick(CartItemViewHolder holder, TorvolioCartItem cartItem, View v) {
    clickListener.onItemClick(v, holder.getAdapterPosition(), cartItem);
  }

  /**
   * Keeps the row binding so onBindViewHolder can reach productImage for the image load.
   */
  private static class CartItemViewHolder extends RecyclerView.ViewHolder {
    private final CartItemRowBinding binding;

    CartItemViewHolder(CartItemRowBinding binding) {
      super(binding.getRoot());
      this.binding = binding;
    }

    void bind(TorvolioCartItem cartItem,
              View.OnClickListener onIncrementClick,
              View.OnClickListener onRemoveClick,
              View.OnClickListener onDetailsClick,
              View.OnClickListener onImageClick,
              String subtitle,
              boolean showPrice) {
      binding.setSubtitle(subtitle);
      binding.setCartItem(cartItem);
      binding.setRemoveClickListener(onRemoveClick);
      binding.setIncrementClickListener(onIncrementClick);
      binding.setItemClickListener(onDetailsClick);
      binding.setImageClickListener(onImageClick);
      // Editing is enabled exactly when an increment callback is present, which onBindViewHolder
      // supplies only when a listener exists.
      binding.setEditable(onIncrementClick != null);
      binding.setPriceVisible(showPrice);
      // Applies the new variables immediately so a recycled row does not briefly show the previous
      // item's values.
      binding.executePendingBindings();
    }
  }
}
