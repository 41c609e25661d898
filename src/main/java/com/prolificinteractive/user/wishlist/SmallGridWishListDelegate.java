/*
 * Adapter delegate for the small cells of the wish-list grid: with three or more items, it renders
 * every position that is not a multiple-of-three slot. The layout only holds an image URL. The URL
 * is picked as in the other wish-list delegates: the second resource of the first selected-SKU
 * image id the item also has, or else the first resource of the item's first image id. Clicks
 * report the view, the tap-time position and the item to the listener.
 */
package com.prolificinteractive.user.wishlist;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.torvolio.android.api.entities.wishlist.WishListItem;
import com.torvolio.android.base.utils.ItemSelectedListener;
import com.torvolio.android.pcf.core.models.PCFImageResource;
import com.torvolio.android.pcf.core.models.PCFSku;
import com.prolificinteractive.user.binding.ImageUrlBaseBinding;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class SmallGridWishListDelegate extends com.hannesdorfmann.adapterdelegates4.AdapterDelegate<List<WishListItem>> {
  private final ItemSelectedListener<WishListItem> listener;

  private static final class SmallGridWishListViewHolder extends RecyclerView.ViewHolder {
    private final ImageUrlBaseBinding binding;

    public SmallGridWishListViewHolder(ImageUrlBaseBinding binding) {
      super(binding.getRoot());
      this.binding = binding;
    }

    public final ImageUrlBaseBinding getBinding() {
      return this.binding;
    }
  }

  public SmallGridWishListDelegate(ItemSelectedListener<WishListItem> listener) {
    this.listener = listener;
  }

  @Override
  protected boolean isForViewType(List<WishListItem> item, int position) {
    // For example, with 6 items this claims positions 0, 1, 3 and 4, and leaves 2 and 5 to the
    // large-grid delegate.
    return item.size() >= 3 && (position + 1) % 3 != 0;
  }

  @Override
  protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
    ImageUrlBaseBinding inflate = ImageUrlBaseBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
    return new SmallGridWishListViewHolder(inflate);
  }

  @Override
  protected void onBindViewHolder(List<WishListItem> items, int position, RecyclerView.ViewHolder viewHolder, List<Object> payloads) {
    SmallGridWishListViewHolder vh = (SmallGridWishListViewHolder) viewHolder;
    WishListItem item = items.get(position);
    PCFSku selectedSku = item.getSku();
    String imageUrl = null;
    // The SKU path runs only when a SKU is selected and the item has at least one image id.
    if (selectedSku != null && !item.getImageIds().isEmpty()) {
      // For each image of the selected SKU, the item's matching image id, if any
      List<String> skuImageIds = selectedSku.getImageIds();
      Collection<String> matchingImageIds = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(skuImageIds, 10));
      for (String imageId : skuImageIds) {
        String match = null;
        for (String itemImageId : item.getImageIds()) {
          // Kept ids equal the SKU ids that the item shares, in SKU order. The first of them is
          // used below.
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
            // This takes the second resource of that id. A list shorter than two leaves the URL
            // null.
            PCFImageResource resource = CollectionsKt.getOrNull(resources, 1);
            if (resource != null) {
              imageUrl = resource.getUrl();
            }
          }
        }
      }
      // The binding can receive a null URL here. The fallback branch sends "" instead.
      vh.getBinding().setImageUrl(imageUrl);
    } else {
      Map<String, List<PCFImageResource>> imageResources = item.getImageResources();
      if (imageResources != null && !item.getImageIds().isEmpty()) {
        List<PCFImageResource> resources = imageResources.get(item.getImageIds().get(0));
        if (resources != null) {
          // The fallback takes the first resource of the item's first image id.
          PCFImageResource resource = resources.get(0);
          if (resource != null) {
            imageUrl = resource.getUrl();
          }
        }
      }
      // A null or empty URL is passed on as "".
      if (imageUrl != null && imageUrl.length() != 0) {
        vh.getBinding().setImageUrl(imageUrl);
      } else {
        vh.getBinding().setImageUrl("");
      }
    }
    // The listener captures the item bound now and is replaced on each bind.
    vh.itemView.setOnClickListener(view -> onItemClick(this, vh, item, view));
  }

  private static void onItemClick(SmallGridWishListDelegate delegate, SmallGridWishListViewHolder vh, WishListItem item, View it) {
    // The holder's position is read at click time.
    delegate.listener.onItemSelected(it, vh.getAdapterPosition(), item);
  }
}
