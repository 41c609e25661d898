/*
 * Adapter delegate for every third wish-list row once the list has three or more items, using a
 * layout with a label and an icon. It picks the same image URL as the other wish-list delegates.
 * If a SKU is selected and the item has image ids, it uses the second resource of the first SKU
 * image id the item also has. Otherwise it uses the first resource of the item's first image id.
 * The URL goes into the label, and clicks report the view, the tap-time position and the item to
 * the listener.
 */
package com.prolificinteractive.user.wishlist;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.torvolio.android.api.entities.wishlist.WishListItem;
import com.torvolio.android.base.utils.ItemSelectedListener;
import com.torvolio.android.pcf.core.models.PCFImageResource;
import com.torvolio.android.pcf.core.models.PCFSku;
import com.prolificinteractive.user.R;
import com.prolificinteractive.user.binding.ImageTitleBaseBinding;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class LargeGridWishListDelegate extends com.hannesdorfmann.adapterdelegates4.AdapterDelegate<List<WishListItem>> {
  private final ItemSelectedListener<WishListItem> listener;

  private static final class LargeGridWishListViewHolder extends RecyclerView.ViewHolder {
    private final ImageTitleBaseBinding binding;

    public LargeGridWishListViewHolder(ImageTitleBaseBinding binding) {
      super(binding.getRoot());
      this.binding = binding;
    }

    public final ImageTitleBaseBinding getBinding() {
      return this.binding;
    }
  }

  public LargeGridWishListDelegate(ItemSelectedListener<WishListItem> listener) {
    this.listener = listener;
  }

  @Override
  protected boolean isForViewType(List<WishListItem> item, int position) {
    // This claims positions 2, 5, 8 and so on. With 7 items, positions 2 and 5 match, and the
    // other positions go to the small-grid delegate.
    return item.size() >= 3 && (position + 1) % 3 == 0;
  }

  @Override
  protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
    ImageTitleBaseBinding inflate = ImageTitleBaseBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
    return new LargeGridWishListViewHolder(inflate);
  }

  @Override
  protected void onBindViewHolder(List<WishListItem> items, int position, RecyclerView.ViewHolder viewHolder, List<Object> payloads) {
    LargeGridWishListViewHolder vh = (LargeGridWishListViewHolder) viewHolder;
    WishListItem item = items.get(position);
    PCFSku selectedSku = item.getSku();
    String imageUrl = null;
    // The SKU path needs both a selected SKU and at least one item image id.
    if (selectedSku != null && !item.getImageIds().isEmpty()) {
      // For each image of the selected SKU, the item's matching image id, if any
      List<String> skuImageIds = selectedSku.getImageIds();
      Collection<String> matchingImageIds = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(skuImageIds, 10));
      for (String imageId : skuImageIds) {
        String match = null;
        for (String itemImageId : item.getImageIds()) {
          // Only SKU ids found among the item's ids are kept, in SKU order. For SKU ids [x, y] and
          // item ids [y], the result is [y].
          if (Intrinsics.areEqual((Object) imageId, (Object) itemImageId)) {
            match = itemImageId;
            break;
          }
        }
        if (match != null) {
          matchingImageIds.add(match);
        }
      }
      String firstImageId = (String) CollectionsKt.firstOrNull((List) matchingImageIds);
      if (firstImageId != null) {
        Map<String, List<PCFImageResource>> imageResources = item.getImageResources();
        if (imageResources != null) {
          List<PCFImageResource> resources = imageResources.get(firstImageId);
          if (resources != null) {
            // Index 1 is the second resource. If there is none, the URL stays null.
            PCFImageResource resource = CollectionsKt.getOrNull(resources, 1);
            if (resource != null) {
              imageUrl = resource.getUrl();
            }
          }
        }
      }
      // The label can receive null here, while the fallback branch below sets "" instead.
      vh.getBinding().setLabel(imageUrl);
    } else {
      Map<String, List<PCFImageResource>> imageResources = item.getImageResources();
      if (imageResources != null && !item.getImageIds().isEmpty()) {
        List<PCFImageResource> resources = imageResources.get(item.getImageIds().get(0));
        if (resources != null) {
          // The fallback reads the first resource listed for the item's first image id.
          PCFImageResource resource = resources.get(0);
          if (resource != null) {
            imageUrl = resource.getUrl();
          }
        }
      }
      // A null or empty URL sets an empty label.
      if (imageUrl != null && imageUrl.length() != 0) {
        vh.getBinding().setLabel(imageUrl);
      } else {
        vh.getBinding().setLabel("");
      }
    }
    // The icon is chosen by whether this row is at position 0.
    vh.getBinding().setIcon(position == 0 ? ContextCompat.getDrawable(vh.getBinding().getRoot().getContext(), R.drawable.first_item_icon) : ContextCompat.getDrawable(vh.getBinding().getRoot().getContext(), R.drawable.item_icon));
    // The listener is re-set on every bind, so a reused holder reports its current item.
    vh.itemView.setOnClickListener(view -> onItemClick(this, vh, item, view));
  }

  private static void onItemClick(LargeGridWishListDelegate delegate, LargeGridWishListViewHolder vh, WishListItem item, View it) {
    // The position is read when the click happens, not when the row was bound.
    delegate.listener.onItemSelected(it, vh.getAdapterPosition(), item);
  }
}
